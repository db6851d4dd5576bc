/*
 * Clears the saved button image list and resets the custom text, the text and clock colours and
 * text visibility in the activity's preferences. It then starts ChangeButtonImageActivity again
 * and finishes the current instance so the screen reloads with the defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.t440.main.ChangeButtonImageActivity;

public final class ResetButtonImagesRunnable implements Runnable {
  private ChangeButtonImageActivity activity;

  ResetButtonImagesRunnable(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    ChangeButtonImageActivity.setPrefs(this.activity, activity.getSharedPreferences(ChangeButtonImageActivity.PREFS_NAME, Activity.MODE_PRIVATE));
    activity.editor = ChangeButtonImageActivity.getPrefs(this.activity).edit();
    this.activity.editor.putString("list_image_btns", "");
    // Putting null for a string key removes that entry when the edit is committed.
    this.activity.editor.putString("KEY_CUSTOM_TEXT_CONTENT", null);
    this.activity.editor.putInt("KEY_CUSTOM_TEXT_COLOR", -1);
    this.activity.editor.putInt("KEY_CLOCK_TEXT_COLOR", -1);
    this.activity.editor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
    this.activity.editor.commit();
    Intent localIntent = new Intent(this.activity.getBaseContext(), ChangeButtonImageActivity.class);
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
