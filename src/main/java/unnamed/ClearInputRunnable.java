package unnamed;

import com.t440.main.ChangeButtonImageActivity;

public final class ClearInputRunnable
  implements Runnable
{
  private ChangeButtonImageActivity activity;

  public ClearInputRunnable(ChangeButtonImageActivity paramInputSetPassActivity)
  {
    this.activity = paramInputSetPassActivity;
  }

  public final void run()
  {
	  ChangeButtonImageActivity.getBuilder(activity).setLength(0);
  }
}
