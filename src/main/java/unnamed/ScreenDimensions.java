/*
 * Reads the current screen height, width and smallest width in dp from the configuration of the
 * given Resources; each call queries it anew, so nothing is cached.
 */
package unnamed;

import android.content.res.Resources;

class ScreenDimensions extends ScreenDimensionsBase
{
  private ScreenDimensions()
  {
    super((byte) 0);
  }

  ScreenDimensions(byte unused)
  {
    this();
  }

  @Override
  public final int getScreenHeightDp(Resources res)
  {	  
    return res.getConfiguration().screenHeightDp;
  }

  @Override
  public final int getScreenWidthDp(Resources res)
  {
    return res.getConfiguration().screenWidthDp;
  }

  @Override
  public final int getSmallestScreenWidthDp(Resources res)
  {
    return res.getConfiguration().smallestScreenWidthDp;
  }
}
