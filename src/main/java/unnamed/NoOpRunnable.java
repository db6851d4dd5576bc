package unnamed;

import com.t440.main.ChangeButtonImageActivity;

public final class NoOpRunnable
  implements Runnable
{
  NoOpRunnable(ChangeButtonImageActivity paramInputSetPassActivity)
  {
  }

  public final void run()
  {
  }
}
