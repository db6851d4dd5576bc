/*
 * Runnable that does nothing when run; the activity argument is ignored.
 */
package unnamed;

import com.t440.main.ChangeButtonImageActivity;

public final class NoOpRunnable
  implements Runnable
{
  NoOpRunnable(ChangeButtonImageActivity activity)
  {
  }

  public final void run()
  {
  }
}
