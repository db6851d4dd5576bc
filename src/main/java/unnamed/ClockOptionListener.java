/*
 * Handles every button of the clock style dialog. The colour starts as the stored
 * KEY_CLOCK_TEXT_COLOR, or white. Option buttons change only that field and the preview. Save
 * writes the colour, rewrites the size unchanged, and applies the colour to the clock and status
 * views before closing.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.TextView;

/**
 * Serves the style dialog in clock mode. Any option button picks its own text colour for the
 * preview; save stores it for the clock and date, cancel stores nothing.
 */
public final class ClockOptionListener
  implements View.OnClickListener
{
  private final DigitalClock clock;
  private final DigitalClock preview;
  private final TextView status;
  private final Dialog dialog;
  private final SharedPreferences preferences;
  private final SharedPreferences.Editor editor;
  /**
   * Pending colour; it reaches the preferences only through save.
   */
  private int color;

  public ClockOptionListener(DigitalClock clock, DigitalClock preview, TextView status, Dialog dialog, SharedPreferences preferences, SharedPreferences.Editor editor)
  {
    this.clock = clock;
    this.preview = preview;
    this.status = status;
    this.dialog = dialog;
    this.preferences = preferences;
    this.editor = editor;
    this.color = preferences.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE);
  }

  public final void onClick(View view)
  {
    if (view.getId() == R.id.dialog_save) {
      this.editor.putInt("KEY_CLOCK_TEXT_COLOR", this.color);
      // Writes back the stored size, or 35 when none is saved, so the key exists after the first
      // save.
      this.editor.putInt("KEY_CLOCK_TEXT_SIZE", this.preferences.getInt("KEY_CLOCK_TEXT_SIZE", 35));
      this.editor.commit();
      this.clock.setTextColor(this.color);
      this.status.setTextColor(this.color);
      this.dialog.dismiss();
    } else if (view.getId() == R.id.dialog_cancel) {
      this.dialog.dismiss();
    } else {
      // Any id other than save or cancel is treated as a colour option and cast to TextView.
      this.color = ((TextView) view).getCurrentTextColor();
      this.preview.setTextColor(this.color);
    }
  }
}
