/*
 * Save button handler for the crop screen. It starts SaveCroppedImageTask on a new thread, and
 * that task reaches cropImage through this listener.
 */
package unnamed;

import android.view.View;

import com.t440.main.CropImageUI;

public final class CropSaveListener implements android.view.View.OnClickListener {
    final CropImageUI cropImage;

    public CropSaveListener(CropImageUI cropImg) {
        cropImage = cropImg;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new SaveCroppedImageTask(this)).start();
    }

}
