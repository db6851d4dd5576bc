/*
 * Runs on the thread started by CropSaveListener and reaches the crop screen only through
 * owner.cropImage. It takes the cropped bitmap from the crop view, scales it to a square 74 dp
 * wide and writes it as a PNG under external storage, named after the button_num extra. It then
 * opens ChangeButtonImageActivity with that path and button number and finishes the crop screen.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.t440.main.ChangeButtonImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class SaveCroppedImageTask implements Runnable {
    @Override
    public final void run() {
    	// When the intent has no button_num, 9999 is used, giving the file lockscreen_9999.png.
    	int buttonNum = owner.cropImage.getIntent().getIntExtra("button_num", 9999);
    	
    	Resources resources = owner.cropImage.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float widthF = 74;
		float widthborder = 2;
		// Converts 74 dp to pixels at the screen density: at density 2.0 this gives 148 px.
		widthF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthF, metrics);
		widthborder = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthborder, metrics);
		int width = Math.round(widthF);
		int border = Math.round(widthborder);
		
        // An IllegalArgumentException from here on, or a failed write, skips the new screen and
        // finish(), so the crop screen stays open.
        try {
        	
        	Bitmap b = owner.cropImage.cropImageView.getBitmap();
			// Scaled to width x width, so a non-square crop is stretched into a square.
			b = Bitmap.createScaledBitmap(b, width, width,
					true);

			try {
				// create directory
				File dirs = new File(BitmapUtils.externalDir + "/demoapps_love_keypad");
				// If the folder can't be created, opening the stream below throws
				// FileNotFoundException, which ends the task.
				dirs.mkdirs();
				
				OutputStream out = new FileOutputStream(BitmapUtils.externalDir + "/demoapps_love_keypad/lockscreen_" + buttonNum + ".png");
				// The quality value 100 has no effect for PNG, which is lossless.
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (FileNotFoundException e) {
					Log.d("fixbug", "file not found");
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			
			// The screen is launched only once the file is written.
			Intent ii = new Intent(owner.cropImage.context, ChangeButtonImageActivity.class);
			// Built from the same parts as the path written above, so it points at the file just
			// saved.
			ii.putExtra("img_direction_after_crop", BitmapUtils.externalDir + "/demoapps_love_keypad/lockscreen_" + buttonNum + ".png");
			ii.putExtra("number_btn_crop", buttonNum);
			
			// open the button image screen with the saved file
			owner.cropImage.startActivity(ii);
			
			owner.cropImage.finish();
		} catch (IllegalArgumentException e) {
		}
    }

    private CropSaveListener owner;

    SaveCroppedImageTask(CropSaveListener cropSaveListener) {
        owner = cropSaveListener;
    }
}
