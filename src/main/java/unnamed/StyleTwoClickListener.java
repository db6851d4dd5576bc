package unnamed;

import android.view.View;

import com.t440.main.ChangeStyleActivity;

/**
 * Shows style 2 in the activity and saves 2 under style_setting_num through the activity's shared
 * editor, committing at once; that editor must already exist.
 */
public final class StyleTwoClickListener implements View.OnClickListener
{
  private ChangeStyleActivity activity;

  public StyleTwoClickListener(ChangeStyleActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.showStyle2();
    this.activity.editor.putInt("style_setting_num", 2);
    this.activity.editor.commit();
  }
}
