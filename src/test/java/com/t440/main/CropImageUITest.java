/*
 * Tests the crop screen, which opens the image given as intent data for the key given in the
 * "button_num" extra. Each rotation button adds its angle, and the total wraps at 360. A long
 * press on a key in ChangeButtonImageActivity first starts a content picker. The picked file then
 * goes to the cropper. Saving writes a square PNG named after the key and records its path in
 * "list_image_btns". The key screen that opens next shows that PNG. The test images come from
 * ChangeButtonImageActivityTest.writeImage, and the assertions expect a blue rim around a red
 * centre. A file that is not an image makes the cropper finish at once.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class CropImageUITest {

    /**
     * Builds the intent that the key screen would send, then runs create, start and resume through
     * setup().
     */
    static CropImageUI open(File image, int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageUI.class)
                .setData(Uri.fromFile(image)).putExtra("button_num", key);
        return Robolectric.buildActivity(CropImageUI.class, intent).setup().get();
    }

    @Test
    public void turnsAddUpAndWrapAt360() throws Exception {
        CropImageUI crop = open(ChangeButtonImageActivityTest.writeImage("turn.png", 1200, 600), 4);

        // The frame is 250 px; the wide 400 x 200 preview leaves its top and bottom rows empty.
        Bitmap framed = crop.cropImageView.getBitmap();
        assertEquals(250, framed.getWidth());
        // The 1200 x 600 source scales to 400 x 200, centred in the 250 px frame, which leaves
        // (250 - 200) / 2 = 25 empty rows above and below. So (125, 5) is transparent, while (5,
        // 125) falls on the blue left edge.
        assertEquals(Color.BLUE, framed.getPixel(5, 125));
        assertEquals(Color.TRANSPARENT, framed.getPixel(125, 5));

        int[] buttons = {R.id.crop_rotate_90, R.id.crop_rotate_90, R.id.crop_rotate_90, R.id.crop_rotate_15,
                R.id.crop_rotate_5, R.id.crop_rotate_30, R.id.crop_rotate_30, R.id.crop_rotate_15};
        // Running totals: three 90s make 270, then +15 makes 285, +5 makes 290, +30 twice makes
        // 350, and the last +15 gives 365, which wraps to 5.
        int[] angles = {90, 180, 270, 285, 290, 320, 350, 5};
        for (int i = 0; i < buttons.length; i++) {
            crop.findViewById(buttons[i]).performClick();
            assertEquals(angles[i], crop.rotationDegrees);
            if (i == 0) {
                // Turned upright, the preview fills the frame's height instead.
                framed = crop.cropImageView.getBitmap();
                assertEquals(Color.TRANSPARENT, framed.getPixel(5, 125));
                assertEquals(Color.BLUE, framed.getPixel(125, 5));
            }
        }
    }

    @Test
    public void longPressOnAKeyCropsTurnsAndSavesItsImage() throws Exception {
        File source = ChangeButtonImageActivityTest.writeImage("save.png", 1200, 1200);
        ChangeButtonImageActivity keys = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        ShadowActivity shadowKeys = shadowOf(keys);

        // performLongClick returns true only if a long-click listener handled the event.
        assertTrue(keys.findViewById(R.id.slot4).performLongClick());
        ShadowActivity.IntentForResult pick = shadowKeys.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returning the file as the picker's result makes the key screen start the cropper with
        // the same URI. The next two assertions check that.
        shadowKeys.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        Intent started = shadowKeys.getNextStartedActivity();
        assertEquals(CropImageUI.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(source), started.getData());

        // The started intent is used unchanged, so the key number it carries decides the name of
        // the saved file.
        CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, started).setup().get();
        crop.findViewById(R.id.crop_rotate_90).performClick();
        assertEquals(90, crop.rotationDegrees);
        crop.findViewById(R.id.crop_save).performClick();
        // The save runs on its own thread, which starts the next screen and then finishes.
        for (int i = 0; i < 250 && !crop.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(crop.isFinishing());
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertNotNull(next);
        // Key 4 maps to "lockscreen_4.png" in the app's folder under the external directory.
        String path = BitmapUtils.externalDir + "/demoapps_love_keypad/lockscreen_4.png";
        assertEquals(path, next.getStringExtra("img_direction_after_crop"));

        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved square is 74 dp converted to pixels for the current density; at a density of
        // 2.0 that would be 148 px.
        int side = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74, crop.getResources().getDisplayMetrics()));
        assertEquals(side, saved.getWidth());
        assertEquals(side, saved.getHeight());
        // The frame holds the red centre of the image with a rim of the blue border.
        assertEquals(Color.RED, saved.getPixel(side / 2, side / 2));
        assertEquals(Color.BLUE, saved.getPixel(1, 1));

        ChangeButtonImageActivity screen = Robolectric.buildActivity(ChangeButtonImageActivity.class, next).setup().get();
        // The value is split on ':', and key 4's path sits in the fourth field, index 3.
        String[] fields = ChangeButtonImageActivityTest.prefs().getString("list_image_btns", "").split(":");
        assertEquals(path, fields[3]);
        // The key screen is rebuilt from the intent the cropper started, and its key 4 image must
        // now be the red centre of the saved crop.
        Bitmap shown = ChangeButtonImageActivityTest.render(((ImageView) screen.findViewById(R.id.slot_image_4)).getDrawable());
        assertEquals(Color.RED, shown.getPixel(16, 16));
    }

    @Test
    public void unreadableImageClosesTheCropper() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-an-image.txt");
        java.nio.file.Files.write(text.toPath(), "text".getBytes());
        // A file that does not decode as an image makes the cropper finish during setup.
        assertTrue(open(text, 4).isFinishing());
    }
}
