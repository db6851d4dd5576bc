/*
 * Handles every button of the custom text style dialog. It starts from the stored colour (white by
 * default) and visibility (true by default). Colour options change the pending colour and tint the
 * text field, and the notext checkbox sets visibility. Save writes the text, colour, unchanged
 * size and visibility, then updates the status view and closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Serves the style dialog in custom text mode. Any option button picks its own text colour for the
 * preview; save stores the text, its colour, size and visibility, cancel stores nothing.
 */
public final class CustomTextOptionListener
  implements View.OnClickListener
{
  private final TextView status;
  private final EditText name;
  private final Dialog dialog;
  private final SharedPreferences preferences;
  private final SharedPreferences.Editor editor;
  private int color;
  /**
   * Pending visibility, taken from the checkbox state on each click; if the checkbox is never
   * clicked, the stored value is kept.
   */
  private boolean visible;

  public CustomTextOptionListener(TextView status, EditText name, Dialog dialog, SharedPreferences preferences, SharedPreferences.Editor editor)
  {
    this.status = status;
    this.name = name;
    this.dialog = dialog;
    this.preferences = preferences;
    this.editor = editor;
    this.color = preferences.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE);
    this.visible = preferences.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
  }

  public final void onClick(View view)
  {
    if (view.getId() == R.id.dialog_save) {
      String text = this.name.getText().toString();
      this.editor.putString("KEY_CUSTOM_TEXT_CONTENT", text);
      this.editor.putInt("KEY_CUSTOM_TEXT_COLOR", this.color);
      // Rewrites the stored size as is, or 25 if none was saved.
      this.editor.putInt("KEY_CUSTOM_TEXT_SIZE", this.preferences.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
      this.editor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", this.visible);
      this.editor.commit();
      this.status.setText(text);
      this.status.setTextColor(this.color);
      this.dialog.dismiss();
    } else if (view.getId() == R.id.dialog_cancel) {
      this.dialog.dismiss();
    } else if (view.getId() == R.id.dialog_lockstyle_notext) {
      // This check must come before the fallback branch. A CheckBox is a TextView, so the fallback
      // would otherwise treat it as a colour option.
      this.visible = ((CheckBox) view).isChecked();
    } else {
      this.color = ((TextView) view).getCurrentTextColor();
      this.name.setTextColor(this.color);
    }
  }
}
