package unnamed;

import android.view.View;

import com.t440.main.ChangeStyleActivity;

/**
 * Shows style 4 in the activity and saves 4 under style_setting_num through the activity's shared
 * editor, committing at once; that editor must already exist.
 */
public final class StyleFourClickListener
  implements View.OnClickListener
{
  private ChangeStyleActivity activity;

  public StyleFourClickListener(ChangeStyleActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.showStyle4();
    this.activity.editor.putInt("style_setting_num", 4);
    this.activity.editor.commit();
  }
}
