/*
 * Click handler that opens a LockScreenStyleDialog with 3 as its second argument. It also passes
 * the preferences from ChangeButtonImageActivity.getPrefs, the given editor, null, and the
 * activity's clockView and customTextView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

public final class CustomTextStyleClickListener
  implements View.OnClickListener
{
  private final Context context;
  private final SharedPreferences.Editor editor;
  private ChangeButtonImageActivity activity;

  public CustomTextStyleClickListener(ChangeButtonImageActivity outer, ChangeButtonImageActivity activity, Context context, SharedPreferences.Editor editor)
  {
    this.activity = activity;
    this.context = context;
    this.editor = editor;
  }

  public final void onClick(View paramView)
  {
    new LockScreenStyleDialog(this.context, 3, ChangeButtonImageActivity.getPrefs(activity), this.editor, null, activity.clockView,
      activity.customTextView);
  }
}
