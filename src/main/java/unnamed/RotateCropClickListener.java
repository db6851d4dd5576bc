package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.t440.main.CropImageUI;

public final class RotateCropClickListener
  implements View.OnClickListener
{
  private CropImageUI cropView;

  public RotateCropClickListener(CropImageUI paramCropImageActivity)
  {
    this.cropView = paramCropImageActivity;
  }

  public final void onClick(View paramView)
  {
    try
    {
      Bitmap localBitmap1 = this.cropView.loadBitmap(this.cropView.sourceUri);
      int i = localBitmap1.getWidth();
      int j = localBitmap1.getHeight();
      int k = (int)(i / 1.5D);
      int m = (int)(j / 1.5D);
      Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, k, m, true);
      Matrix localMatrix = new Matrix();
      Log.d("hanvcrop", "w before: " + k);
      Log.d("hanvcrop", "h before: " + m);
      this.cropView.rotationDegrees = (5 + this.cropView.rotationDegrees);
      if (this.cropView.rotationDegrees >= 360)
        this.cropView.rotationDegrees -= 360;
      localMatrix.postRotate(this.cropView.rotationDegrees);
      Bitmap localBitmap3 = Bitmap.createBitmap(localBitmap2, 0, 0, k, m, localMatrix, true);
      Drawable localBitmapDrawable = new BitmapDrawable(this.cropView.getResources(), localBitmap3);
      Log.d("hanvcrop", "width after: " + localBitmapDrawable.getIntrinsicWidth());
      Log.d("hanvcrop", "height after: " + localBitmapDrawable.getIntrinsicHeight());
      this.cropView.cropImageView.setDrawable(localBitmapDrawable, 250, 250);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
