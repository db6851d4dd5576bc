/*
 * Click handler that advances the crop preview's shared rotation by 30 degrees and redraws it. It
 * reloads the source image from cropImage.sourceUri, scales it to two thirds, rotates it by the
 * total stored angle and sets it on cropImageView with 250, 250. Starting from the reloaded source
 * each time keeps rotations from compounding on an already rotated preview. The angle in
 * cropImage.rotationDegrees is shared with the other rotate listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.t440.main.CropImageUI;

public final class CropRotate30Listener implements android.view.View.OnClickListener {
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
            
            // calculate rotation
            cropImage.rotationDegrees += 30;
            // With the angle below 360 before the click, one subtraction keeps it in 0..359: from
            // 330, the sum 360 wraps to 0.
            if(cropImage.rotationDegrees >= 360){
            	cropImage.rotationDegrees -= 360;
            }
            matrix.postRotate(cropImage.rotationDegrees);
            
            // createBitmap sizes the result to the rotated bounds, so at 30 or 60 degrees the
            // bitmap is larger than w x h.
            Bitmap b = Bitmap.createBitmap(bs, 0, 0, w, h, matrix, true);
            Drawable drawable = new BitmapDrawable(cropImage.getResources(), b);
            Log.d("cropdebug", "width after: " + drawable.getIntrinsicWidth());
            Log.d("cropdebug", "height after: " + drawable.getIntrinsicHeight());
            
            cropImage.cropImageView.setDrawable(drawable, 250, 250);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CropImageUI cropImage;
    
    public CropRotate30Listener(CropImageUI cropImg) {
        this.cropImage = cropImg;
    }
}
