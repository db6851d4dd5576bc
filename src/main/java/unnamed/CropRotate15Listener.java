/*
 * Reloads the crop source from cropImage.sourceUri on every click, scales it to two thirds,
 * rotates it by the shared accumulated angle, and hands the result to cropImageView. Because the
 * source is reloaded each time, a click rotates the original image to the new total angle instead
 * of stacking a rotation on the previous preview.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.t440.main.CropImageUI;

/**
 * Each click turns the crop preview a further 15 degrees. The angle lives in
 * cropImage.rotationDegrees, which the 5, 30 and 90 degree listeners also change.
 */
public final class CropRotate15Listener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
        try {
            Bitmap b0 = cropImage.loadBitmap(cropImage.sourceUri);
            int w0 = b0.getWidth();
            int h0 = b0.getHeight();
            // scale down to two thirds before rotating
            int w = (int)(w0 / 1.5);
            int h = (int)(h0 / 1.5);
            Bitmap bs = Bitmap.createScaledBitmap(b0, w, h, true);
            
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            
            Log.d("cropdebug", "w before: " + w);
            Log.d("cropdebug", "h before: " + h);
            
            // calculate rotation
            cropImage.rotationDegrees += 15;
            // With the stored angle below 360 before the click, one subtraction keeps it in
            // 0..359: from 345, the sum 360 wraps to 0.
            if(cropImage.rotationDegrees >= 360){
            	cropImage.rotationDegrees -= 360;
            }
            matrix.postRotate(cropImage.rotationDegrees);
            
            // createBitmap sizes the result to the bounds of the rotated rectangle. At angles that
            // aren't multiples of 90, the preview is therefore larger than w x h.
            Bitmap b = Bitmap.createBitmap(bs, 0, 0, w, h, matrix, true);
            BitmapDrawable drawable = new BitmapDrawable(cropImage.getResources(), b);
            
            cropImage.cropImageView.setDrawable(drawable, 250, 250);
            
        } catch (Exception e) {
            // Any failure, such as a null bitmap from loadBitmap, is only logged, and the preview
            // stays as it was.
            e.printStackTrace();
        }
    }

    private CropImageUI cropImage;
    
    public CropRotate15Listener(CropImageUI cropImg) {
        this.cropImage = cropImg;
    }
}
