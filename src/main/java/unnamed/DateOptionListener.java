package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

/**
 * Serves the style dialog in date mode. An example button picks the date format held in its tag
 * for the preview; save stores it, cancel stores nothing.
 */
public final class DateOptionListener
  implements View.OnClickListener
{
  private final TextView preview;
  private final TextView status;
  private final Dialog dialog;
  private final SharedPreferences.Editor editor;
  private String format;

  public DateOptionListener(TextView preview, TextView status, Dialog dialog, SharedPreferences preferences, SharedPreferences.Editor editor)
  {
    this.preview = preview;
    this.status = status;
    this.dialog = dialog;
    this.editor = editor;
    this.format = preferences.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
  }

  public final void onClick(View view)
  {
    if (view.getId() == R.id.dialog_save) {
      this.editor.putString("KEY_DATE_FORMAT_TEXT", this.format);
      this.editor.commit();
      this.status.setText(this.preview.getText());
      this.dialog.dismiss();
    } else if (view.getId() == R.id.dialog_cancel) {
      this.dialog.dismiss();
    } else {
      this.format = (String) view.getTag();
      this.preview.setText(((TextView) view).getText());
    }
  }
}
