package unnamed;

import android.view.View;

import com.t440.main.ChangeStyleActivity;

/**
 * Shows style 1 and saves 1 under style_setting_num through the activity's shared editor,
 * committing at once; that editor must already exist.
 */
public final class StyleOneClickListener
  implements View.OnClickListener {

  private ChangeStyleActivity activity;

  public StyleOneClickListener(ChangeStyleActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    activity.showStyle1();
    activity.editor.putInt("style_setting_num", 1);
    activity.editor.commit();
  }
}
