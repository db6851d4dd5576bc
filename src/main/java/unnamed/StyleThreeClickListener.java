package unnamed;

import android.view.View;

import com.t440.main.ChangeStyleActivity;

/**
 * Shows style 3 in the activity and saves 3 under style_setting_num through the activity's shared
 * editor, committing at once; that editor must already exist.
 */
public final class StyleThreeClickListener
  implements View.OnClickListener
{
  private ChangeStyleActivity activity;

  public StyleThreeClickListener(ChangeStyleActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.showStyle3();
    this.activity.editor.putInt("style_setting_num", 3);
    this.activity.editor.commit();
  }
}
