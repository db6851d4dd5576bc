/*
 * Empties the activity's text builder, reached through the static getBuilder accessor, by setting
 * its length to zero so the same instance is reused.
 */
package unnamed;

import com.t440.main.ChangeButtonImageActivity;

public final class ClearInputRunnable
  implements Runnable
{
  private ChangeButtonImageActivity activity;

  public ClearInputRunnable(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
	  ChangeButtonImageActivity.getBuilder(activity).setLength(0);
  }
}
