/*
 * Robolectric tests of the key-image editor. They seed MY_PREFS, build ChangeButtonImageActivity,
 * click slots, dialogs and buttons, and check the prefs, the started intents and the shown images
 * and texts. The image list is ten colon-separated fields: field i holds key i + 1, the last field
 * holds key 0, and None means no image. A pick starts ACTION_GET_CONTENT with the slot as its
 * request code, the picked image goes to uCrop under the slot plus ten, and only the crop result
 * writes the list. Helpers write test PNGs and compare drawables by rendering both at 32 by 32.
 */
package com.t440.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.LockScreenStyleDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeButtonImageActivityTest {

    /**
     * The same prefs file the editor reads and writes.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Activity.MODE_PRIVATE);
    }

    /** A w x h PNG, blue with a red centre half, written to the app's cache dir. */
    static File writeImage(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        // The red part runs from w/4 to 3w/4, for example 10 to 30 on a 40 px image, so the centre
        // of any scaled copy is red.
        new Canvas(b).drawRect(w / 4, h / 4, w * 3 / 4, h * 3 / 4, red);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /**
     * Rendering at one fixed size lets drawables of different types and sizes be compared with
     * sameAs.
     */
    static Bitmap render(Drawable d) {
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 32, 32);
        d.draw(new Canvas(b));
        return b;
    }

    static boolean showsDefault(Activity a, int imageId, int drawableId) {
        Drawable shown = ((ImageView) a.findViewById(imageId)).getDrawable();
        // Pixels are compared rather than resource ids, because a slot may hold a bitmap decoded
        // from a file.
        return render(shown).sameAs(render(a.getResources().getDrawable(drawableId, null)));
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSavedImagesDefaultsDateClockAndText() throws Exception {
        File image = writeImage("key3.png", 40, 40);
        // Field index 2 is key 3, which gets the test image.
        prefs().edit().putString("list_image_btns", "None:None:" + image.getPath() + ":None:None:None:None:None:None:None")
                .putString("KEY_CUSTOM_TEXT_CONTENT", "Hello keys").putInt("KEY_CLOCK_TEXT_COLOR", Color.RED).commit();
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();

        Bitmap slot3 = render(((ImageView) a.findViewById(R.id.slot_image_3)).getDrawable());
        // The centre pixel (16, 16) of the render lies in the red half, so the file is shown, not
        // the default face.
        assertEquals(Color.RED, slot3.getPixel(16, 16));
        assertFalse(showsDefault(a, R.id.slot_image_3, R.drawable.button_slot_3_green));
        assertTrue(showsDefault(a, R.id.slot_image_1, R.drawable.button_slot_1_green));
        assertTrue(showsDefault(a, R.id.slot_image_0, R.drawable.button_slot_0_green));
        assertEquals("Hello keys", ((TextView) a.findViewById(R.id.customTextButtonImageView)).getText().toString());
        TextView date = (TextView) a.findViewById(R.id.dateButtonImageTextView);
        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(Calendar.getInstance().getTime()), date.getText().toString());
        assertEquals(Color.RED, date.getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.clockButtonImageDigitalClockView)).getCurrentTextColor());
    }

    @Test
    public void listWithFewerThanTenFieldsShowsDefaultsAndIsRewritten() throws Exception {
        File image = writeImage("key1.png", 40, 40);
        // With only three fields the list is not used: key 1 shows its default even though field 0
        // names a real file, and the list is rewritten as ten Nones.
        prefs().edit().putString("list_image_btns", image.getPath() + ":None:None").commit();
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();

        assertTrue(showsDefault(a, R.id.slot_image_1, R.drawable.button_slot_1_green));
        assertEquals("None:None:None:None:None:None:None:None:None:None", prefs().getString("list_image_btns", null));
    }

    @Test
    public void slotZeroAndNinePickWithTheirOwnRequestCodes() {
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);

        a.findViewById(R.id.slot0).performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        // Slot 0 picks with request 0, not 10.
        assertEquals(0, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        a.findViewById(R.id.slot9).performClick();
        assertEquals(9, sa.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pickedImageIsCroppedByUCropStoredAndShown() throws Exception {
        File source = writeImage("picked.png", 300, 200);
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);

        a.findViewById(R.id.slot3).performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // The pick result is delivered directly, as if the user had chosen this file.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        // The crop request is the slot plus ten, so 3 becomes 13.
        assertEquals(13, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The cropped file goes to a fixed name for each slot, lockscreen_3.png for slot 3.
        assertTrue(output.getPath().endsWith("/zipo_love_keypad/lockscreen_3.png"));

        // The real uCrop screen: wait for its image, then press its crop menu item.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // uCrop loads its image asynchronously, so the test polls up to 200 times, sleeping 20 ms
        // and running the looper each time (about 4 s at most).
        UCropView view = (UCropView) cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        for (int i = 0; i < 200 && view.getCropImageView().getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Pressing the crop menu item starts the crop; the next loop waits in the same way for the
        // cropper to finish.
        cropper.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        for (int i = 0; i < 200 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // uCrop's own result intent is handed back under request 13.
        sa.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        String[] fields = prefs().getString("list_image_btns", "").split(":");
        // fields[2], key 3, now holds the cropped path, and the other fields stay None.
        assertEquals(output.getPath(), fields[2]);
        assertEquals("None", fields[0]);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(output.getPath());
        // The saved image is square and at most 100 px wide, although the source was 300 by 200.
        assertTrue(saved.getWidth() <= 100 && saved.getWidth() == saved.getHeight());
        assertFalse(showsDefault(a, R.id.slot_image_3, R.drawable.button_slot_3_green));
    }

    @Test
    public void cancelledPickChangesNothing() {
        prefs().edit().putString("list_image_btns", "None:None:None:None:None:None:None:None:None:/x/kept.png").commit();
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);

        a.findViewById(R.id.slot3).performClick();
        // A cancelled pick with null data must not start a crop.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A long press picks for the app's own cropper, and its cancel is checked the same way.
        a.findViewById(R.id.slot3).performLongClick();
        Intent longPick = sa.getNextStartedActivityForResult().intent;
        // Empties the queue so the null checks below see only what the cancelled long-press result
        // starts.
        sa.clearNextStartedActivities();
        sa.receiveResult(longPick, Activity.RESULT_CANCELED, null);

        assertNull(sa.getNextStartedActivityForResult());
        assertNull(sa.getNextStartedActivity());
        assertEquals("None:None:None:None:None:None:None:None:None:/x/kept.png", prefs().getString("list_image_btns", null));
    }

    @Test
    public void resetDialogOkClearsAndCancelKeeps() {
        String list = "None:None:None:None:None:None:None:None:None:/x/zero.png";
        prefs().edit().putString("list_image_btns", list).putString("KEY_CUSTOM_TEXT_CONTENT", "Mine")
                .putInt("KEY_CLOCK_TEXT_COLOR", Color.RED).putBoolean("KEY_CUSTOM_TEXT_VISIBLE", false).commit();
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();

        a.findViewById(R.id.reset_buttons_image_button).performClick();
        // Cancel leaves the list, the text and the activity as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(list, prefs().getString("list_image_btns", null));
        assertEquals("Mine", prefs().getString("KEY_CUSTOM_TEXT_CONTENT", null));
        assertFalse(a.isFinishing());

        a.findViewById(R.id.reset_buttons_image_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After OK the list is the empty string, not ten Nones; both colours become -1 (white) and
        // the custom text becomes visible.
        assertEquals("", prefs().getString("list_image_btns", null));
        assertFalse(prefs().contains("KEY_CUSTOM_TEXT_CONTENT"));
        assertEquals(-1, prefs().getInt("KEY_CLOCK_TEXT_COLOR", 0));
        assertEquals(-1, prefs().getInt("KEY_CUSTOM_TEXT_COLOR", 0));
        assertTrue(prefs().getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false));
        // The editor starts a new copy of itself and finishes, so the reset values are shown.
        assertEquals(ChangeButtonImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void customTextStyleIsStoredOnSave() {
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        TextView custom = (TextView) a.findViewById(R.id.customTextButtonImageView);

        custom.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edittext_custome)).setText("See you");
        d.findViewById(R.id.btn_number).performClick();
        // Together with the typed text, these clicks must end up stored as red, hidden and size 25
        // once saved.
        d.findViewById(R.id.dialog_lockstyle_notext).performClick();
        d.findViewById(R.id.dialog_save).performClick();

        int red = a.getResources().getColor(R.color.colour_red, null);
        assertEquals("See you", prefs().getString("KEY_CUSTOM_TEXT_CONTENT", null));
        assertEquals(red, prefs().getInt("KEY_CUSTOM_TEXT_COLOR", 0));
        assertFalse(prefs().getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true));
        assertEquals(25, prefs().getInt("KEY_CUSTOM_TEXT_SIZE", 0));
        // Save also closes the dialog, and the editor's text view takes on the new text and
        // colour.
        assertFalse(d.isShowing());
        assertEquals("See you", custom.getText().toString());
        assertEquals(red, custom.getCurrentTextColor());
    }

    @Test
    public void clockStyleIsStoredOnSaveAndCancelStoresNothing() {
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        TextView date = (TextView) a.findViewById(R.id.dateButtonImageTextView);

        date.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_alalog).performClick();
        // A choice followed by cancel stores no colour at all.
        d.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(prefs().contains("KEY_CLOCK_TEXT_COLOR"));

        // The clock view opens the style dialog, just as the date does.
        a.findViewById(R.id.clockButtonImageDigitalClockView).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_text).performClick();
        d.findViewById(R.id.dialog_save).performClick();

        int green = a.getResources().getColor(R.color.colour_green, null);
        assertEquals(green, prefs().getInt("KEY_CLOCK_TEXT_COLOR", 0));
        // The clock size is 35, against 25 for the custom text.
        assertEquals(35, prefs().getInt("KEY_CLOCK_TEXT_SIZE", 0));
        assertEquals(green, date.getCurrentTextColor());
        // The dialog reads the stored colour back.
        date.performClick();
        // The reopened dialog must show the stored green.
        assertEquals(green, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.clock)).getCurrentTextColor());
    }

    @Test
    public void dateFormatIsChosenAndStoredInDateMode() {
        ChangeButtonImageActivity a = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        TextView date = (TextView) a.findViewById(R.id.dateButtonImageTextView);
        String before = date.getText().toString();

        // Built directly instead of by a click, with 2 as its mode and the editor's clock and date
        // views as targets.
        Dialog d = new LockScreenStyleDialog(a, 2, prefs(), prefs().edit(), null, a.clockView, date);
        d.findViewById(R.id.ex_date4).performClick();
        d.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel stores no format and leaves the editor's date text unchanged.
        assertFalse(prefs().contains("KEY_DATE_FORMAT_TEXT"));
        assertEquals(before, date.getText().toString());

        d = new LockScreenStyleDialog(a, 2, prefs(), prefs().edit(), null, a.clockView, date);
        TextView third = (TextView) d.findViewById(R.id.ex_date3);
        third.performClick();
        // Choosing a format previews it at once in the dialog's date view.
        assertEquals(third.getText(), ((TextView) d.findViewById(R.id.date)).getText());
        d.findViewById(R.id.dialog_save).performClick();
        assertFalse(d.isShowing());
        // ex_date3 is stored as the pattern EEE, dd MMM yyyy.
        assertEquals("EEE, dd MMM yyyy", prefs().getString("KEY_DATE_FORMAT_TEXT", null));
        assertEquals(third.getText().toString(), date.getText().toString());
        // The dialog shows the stored format next time.
        d = new LockScreenStyleDialog(a, 2, prefs(), prefs().edit(), null, a.clockView, date);
        // A new dialog starts from the stored format.
        assertEquals(third.getText().toString(), ((TextView) d.findViewById(R.id.date)).getText().toString());
    }
}
