/*
 * Rotates the crop preview by 5 more degrees on each click. It reloads the source image, scales it
 * to two thirds of its size, applies the total rotation, and hands the result to the crop view
 * with fixed 250 and 250 arguments. Any failure, such as a load error, is printed and leaves the
 * view unchanged.
 */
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
  private CropImageUI cropImage;

  public RotateCropClickListener(CropImageUI cropImage)
  {
    this.cropImage = cropImage;
  }

  public final void onClick(View view)
  {
    try
    {
      // Starting from the source each time means rotations do not compound on an already rotated
      // bitmap; rotationDegrees carries the total.
      Bitmap b0 = this.cropImage.loadBitmap(this.cropImage.sourceUri);
      int w0 = b0.getWidth();
      int h0 = b0.getHeight();
      // Dividing by 1.5 and truncating: a 900x600 image becomes 600x400.
      int w = (int)(w0 / 1.5D);
      int h = (int)(h0 / 1.5D);
      Bitmap bs = Bitmap.createScaledBitmap(b0, w, h, true);
      Matrix matrix = new Matrix();
      Log.d("hanvcrop", "w before: " + w);
      Log.d("hanvcrop", "h before: " + h);
      this.cropImage.rotationDegrees = (5 + this.cropImage.rotationDegrees);
      // Keeps the angle in 0 to 359: 355 plus 5 gives 360, which wraps to 0.
      if (this.cropImage.rotationDegrees >= 360)
        this.cropImage.rotationDegrees -= 360;
      matrix.postRotate(this.cropImage.rotationDegrees);
      Bitmap b = Bitmap.createBitmap(bs, 0, 0, w, h, matrix, true);
      Drawable drawable = new BitmapDrawable(this.cropImage.getResources(), b);
      Log.d("hanvcrop", "width after: " + drawable.getIntrinsicWidth());
      Log.d("hanvcrop", "height after: " + drawable.getIntrinsicHeight());
      this.cropImage.cropImageView.setDrawable(drawable, 250, 250);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
