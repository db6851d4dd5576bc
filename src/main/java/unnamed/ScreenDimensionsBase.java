package unnamed;

import android.content.res.Resources;

/** The screen's size in dp, as ScreenDimensions reads it from the configuration. */
abstract class ScreenDimensionsBase
{
  ScreenDimensionsBase(byte unused)
  {
  }

  public abstract int getScreenHeightDp(Resources res);

  public abstract int getScreenWidthDp(Resources res);

  public abstract int getSmallestScreenWidthDp(Resources res);
}
