/*
 * Robolectric tests of the lock screen. Each launch stores a passcode in MY_PREFS and builds
 * UnlockPassCodeActivity, whose views are found through its rootView field, and that view's
 * attachment to the window shows whether the lock is up. Helpers tap digit keys by index, move the
 * paused main looper clock, read the resource a drawable was inflated from, and check the entry
 * dots. The cases cover what the screen shows, unlocking with its stats and restored timeout,
 * wrong entries and deletion, phone calls, key styles, the banner, the dot count, the eight-digit
 * cap and the background's fallback order.
 */
package com.t440.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.t440.main.ChangeStyleActivity;
import com.t440.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import unnamed.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class UnlockPassCodeActivityTest
{
    /**
     * Indexed by digit, so KEYS[d] is the key for d; tap depends on this order.
     */
    private static final int[] KEYS = {R.id.key_layout_0, R.id.key_layout_1, R.id.key_layout_2, R.id.key_layout_3, R.id.key_layout_4,
            R.id.key_layout_5, R.id.key_layout_6, R.id.key_layout_7, R.id.key_layout_8, R.id.key_layout_9};
    /**
     * FACES and DEFAULT_FACES use the same order, with entry 0 for key 0.
     */
    private static final int[] FACES = {R.id.key_face_0, R.id.key_face_1, R.id.key_face_2, R.id.key_face_3, R.id.key_face_4,
            R.id.key_face_5, R.id.key_face_6, R.id.key_face_7, R.id.key_face_8, R.id.key_face_9};
    private static final int[] DEFAULT_FACES = {R.drawable.button_slot_0_green, R.drawable.button_slot_1_green,
            R.drawable.button_slot_2_green, R.drawable.button_slot_3_green, R.drawable.button_slot_4_green, R.drawable.button_slot_5_green,
            R.drawable.button_slot_6_green, R.drawable.button_slot_7_green, R.drawable.button_slot_8_green, R.drawable.button_slot_9_green};
    /**
     * DOTS[i] is dot i + 1; there are eight entries because the longest code tested has eight
     * digits.
     */
    private static final int[] DOTS = {R.id.pin_dot_1, R.id.pin_dot_2, R.id.pin_dot_3, R.id.pin_dot_4,
            R.id.pin_dot_5, R.id.pin_dot_6, R.id.pin_dot_7, R.id.pin_dot_8};

    private static Context app()
    {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences myPrefs()
    {
        return app().getSharedPreferences("MY_PREFS", 0);
    }

    /**
     * This is a separate prefs file that holds the unlock count, the time of the last unlock and
     * the current state.
     */
    private static SharedPreferences stats()
    {
        return app().getSharedPreferences("t440soft.preferences", 0);
    }

    /**
     * The code is stored before the activity is built; each call makes a new activity that reads
     * the same prefs.
     */
    private static UnlockPassCodeActivity launch(String password)
    {
        myPrefs().edit().putString("password", password).commit();
        return Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
    }

    private static View view(UnlockPassCodeActivity activity, int id)
    {
        // Every lookup goes through rootView, the view whose attachment the tests check, instead
        // of the activity's content view.
        return activity.rootView.findViewById(id);
    }

    private static void tap(UnlockPassCodeActivity activity, String digits)
    {
        for(char digit : digits.toCharArray())
        {
            // digit - '0' gives the index, for example '7' - '0' = 7; a non-digit character would
            // fall outside KEYS.
            view(activity, KEYS[digit - '0']).performClick();
        }
    }

    private static void idle(long millis)
    {
        // Moves the main looper clock forward by millis and runs every task that falls due, such
        // as the delayed passcode check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int resOf(Drawable drawable)
    {
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    /** The first `shown` dots are there, the first `filled` of them filled; the others are gone. */
    private static void assertDots(UnlockPassCodeActivity activity, int filled, int shown)
    {
        // All eight slots are checked every time, so a dot beyond shown must be missing from the
        // layout (null), not merely hidden.
        for(int i = 0; i < 8; i++)
        {
            ImageView dot = (ImageView)view(activity, DOTS[i]);
            if(i >= shown)
            {
                assertNull("dot " + (i + 1), dot);
            }
            else
            {
                // For example, filled 2 and shown 4 means dots 1 and 2 are filled, dots 3 and 4
                // are empty, and dots 5 to 8 are null.
                assertEquals("dot " + (i + 1), i < filled ? R.drawable.pin_dot_filled : R.drawable.pin_dot_empty, resOf(dot.getDrawable()));
            }
        }
    }

    private static File pngFile(String name, int color) throws Exception
    {
        // A 40 by 40 image in one colour, so a test can recognise it later by any pixel.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static Bitmap background(UnlockPassCodeActivity activity)
    {
        Drawable drawable = ((ImageView)view(activity, R.id.lock_background)).getDrawable();
        // The cast assumes the background is a BitmapDrawable; if no drawable is set, the result
        // is null.
        return drawable == null ? null : ((BitmapDrawable)drawable).getBitmap();
    }

    private static Bitmap asset(String name)
    {
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        // Decodes the expected asset with BitmapUtils at the screen's pixel size, so sameAs can
        // compare it with the background that is shown.
        return BitmapUtils.decodeSampledFromAsset(app(), "wallpaper/" + name, metrics.widthPixels, metrics.heightPixels);
    }

    @Test
    public void lockScreenShowsBackgroundTextsKeyFacesAndDots() throws Exception
    {
        File keyOneImage = pngFile("key1.png", Color.MAGENTA);
        // The image list has ten colon-separated fields: field i holds key i + 1 and the last
        // field holds key 0. Here key 1 gets a real file, None means no image, and key 0 names a
        // file that doesn't exist.
        myPrefs().edit().putString("KEY_CUSTOM_TEXT_CONTENT", "Good morning").putInt("KEY_CUSTOM_TEXT_COLOR", Color.RED)
                .putInt("KEY_CLOCK_TEXT_COLOR", Color.BLUE)
                .putString("list_image_btns", keyOneImage.getPath() + ":None:None:None:None:None:None:None:None:/gone.png").commit();
        UnlockPassCodeActivity activity = launch("1234");

        // The lock view is added to the window; isAttachedToWindow tells whether it is showing.
        assertTrue(activity.rootView.isAttachedToWindow());
        assertNotNull(background(activity));
        TextView date = (TextView)view(activity, R.id.lock_date);
        // No date format is stored, so the expected text uses the pattern EEE, yyyy MMM dd.
        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(new Date()), date.getText().toString());
        // The clock colour is expected on the date as well as on the clock.
        assertEquals(Color.BLUE, date.getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView)view(activity, R.id.lock_clock)).getCurrentTextColor());
        TextView custom = (TextView)view(activity, R.id.lock_custom_text);
        assertEquals("Good morning", custom.getText().toString());
        assertEquals(Color.RED, custom.getCurrentTextColor());
        assertEquals(View.VISIBLE, custom.getVisibility());
        // key 1 shows its file, the others (missing file for key 0) their default face
        assertTrue(((ImageView)view(activity, FACES[1])).getDrawable() instanceof BitmapDrawable);
        for(int key = 0; key < 10; key++)
        {
            if(key != 1)
            {
                // Faces are compared by resource id, which proves the default face is shown, not
                // just some drawable.
                assertEquals("key " + key, DEFAULT_FACES[key], resOf(((ImageView)view(activity, FACES[key])).getDrawable()));
            }
        }
        // Code 1234 gives four dots, none of them filled.
        assertDots(activity, 0, 4);
        // the touch-swallowing dialog keeps the navigation bar hidden
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The focus change is delivered by hand, and the flags are read after it.
        dialog.onWindowFocusChanged(true);
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masking keeps only the four immersive bits, so any other flags on the decor view don't
        // affect the check.
        assertEquals(immersive, dialog.getWindow().getDecorView().getSystemUiVisibility() & immersive);

        myPrefs().edit().putBoolean("KEY_CUSTOM_TEXT_VISIBLE", false).commit();
        // A stored false gives INVISIBLE, not GONE, so the text still takes up its space in the
        // layout.
        assertEquals(View.INVISIBLE, view(launch("1234"), R.id.lock_custom_text).getVisibility());
    }

    @Test
    public void rightPassCodeUnlocksRecordsStatsAndRestoresTimeout() throws Exception
    {
        ContentResolver resolver = app().getContentResolver();
        // A known user timeout, to compare against after the unlock.
        Settings.System.putInt(resolver, "screen_off_timeout", 30000);
        UnlockPassCodeActivity activity = launch("2580");
        // While locked, the screen-off timeout is 15005 ms; the unlock must put 30000 back.
        assertEquals(15005, Settings.System.getInt(resolver, "screen_off_timeout"));

        tap(activity, "25");
        // After the two digits 2 and 5, two of the four dots are filled.
        assertDots(activity, 2, 4);
        assertEquals(View.VISIBLE, view(activity, R.id.delete_label).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.key_hint_5).getVisibility());
        tap(activity, "80");
        // The check runs a short time after the last digit, not inside the click, so the clock has
        // to move before the results are checked.
        idle(80);

        assertEquals("unlock", stats().getString("current_state", null));
        assertEquals(1, stats().getInt("count_unlock", 0));
        // The last-unlock time only has to be set, so any positive value passes.
        assertTrue(stats().getLong("recent_unlock", 0) > 0);
        assertEquals(30000, Settings.System.getInt(resolver, "screen_off_timeout"));
        assertTrue(activity.isFinishing());
        // Finishing alone isn't enough; the lock view must also be removed from the window.
        assertFalse(activity.rootView.isAttachedToWindow());
    }

    @Test
    public void wrongPassCodeShakesAndClearsDeleteAndLongPressEdit()
    {
        UnlockPassCodeActivity activity = launch("1234");
        // frames wait for the clock, so the 200 ms shake is still running after the check
        ShadowChoreographer.setPaused(true);
        tap(activity, "1235");
        idle(80);
        // A wrong code vibrates for 200 ms.
        assertEquals(200, Shadows.shadowOf((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNotNull(view(activity, R.id.dotsLayout).getAnimation());
        // 80 ms into the 200 ms shake, the wrong digits are still kept.
        assertEquals("1235", activity.enteredDigits.toString());
        assertFalse(activity.isFinishing());
        // Another 220 ms, 300 ms in all, passes the end of the shake; after that the entry, the
        // dots, the delete label and the hint are reset.
        idle(220);
        assertEquals("", activity.enteredDigits.toString());
        assertDots(activity, 0, 4);
        assertEquals(View.GONE, view(activity, R.id.delete_label).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.key_hint_5).getVisibility());

        tap(activity, "12");
        view(activity, R.id.delete_label).performClick();
        // A click on delete removes one digit, so 12 becomes 1.
        assertEquals("1", activity.enteredDigits.toString());
        assertDots(activity, 1, 4);
        tap(activity, "23");
        // A long press on delete clears every digit, so 123 becomes empty.
        view(activity, R.id.delete_label).performLongClick();
        assertEquals("", activity.enteredDigits.toString());
        assertDots(activity, 0, 4);
    }

    @Test
    public void incomingCallClosesLockScreen()
    {
        // Both a ringing call and an answered call must close the lock.
        for(int state : new int[] {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK})
        {
            UnlockPassCodeActivity activity = launch("1234");
            ShadowTelephonyManager phone = Shadows.shadowOf((TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE));
            phone.setCallState(state);
            // idle(0) runs what the state change posted, without moving the clock.
            idle(0);
            assertTrue(activity.isFinishing());
            assertFalse(activity.rootView.isAttachedToWindow());
            // Returns to idle so the next pass starts with no call in progress.
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        }
        // a lock screen that is gone no longer hears calls
        ActivityController<UnlockPassCodeActivity> gone = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().destroy();
        // A ringing call after destroy must leave the activity unfinished.
        Shadows.shadowOf((TelephonyManager)gone.get().getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(gone.get().isFinishing());
    }

    @Test
    public void keyStyleChosenInStyleScreenShowsOnLockScreen()
    {
        // nothing chosen yet: style 2, as the style screen's default
        assertEquals(R.drawable.lock_key_circle, resOf(view(launch("1234"), R.id.key_layout_1).getBackground()));
        // The choose buttons and the frames they should produce, in matching order: style 1 is
        // square, 2 circle, 3 rounded and 4 leaf.
        int[] buttons = {R.id.style_1_choose_btn, R.id.style_2_choose_btn, R.id.style_3_choose_btn, R.id.style_4_choose_btn};
        int[] frames = {R.drawable.lock_key_square, R.drawable.lock_key_circle, R.drawable.lock_key_rounded, R.drawable.lock_key_leaf};
        for(int style = 0; style < 4; style++)
        {
            // A new style screen for each pass; its click stores the choice, and the next lock
            // screen launch must show it.
            ChangeStyleActivity styles = Robolectric.buildActivity(ChangeStyleActivity.class).setup().get();
            styles.findViewById(buttons[style]).performClick();
            UnlockPassCodeActivity activity = launch("1234");
            for(int key : KEYS)
            {
                // Every key, not only key 1, must carry the chosen frame.
                assertEquals("style " + (style + 1), frames[style], resOf(view(activity, key).getBackground()));
            }
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void bannerOnlyOnLargeScreenAfterEnoughUnlocks()
    {
        stats().edit().putInt("count_unlock", 99).commit();
        // 99 unlocks is one short of the 100 that the banner needs.
        assertNull(launch("1234").adView);

        stats().edit().putInt("count_unlock", 100).commit();
        UnlockPassCodeActivity activity = launch("1234");
        assertNotNull(activity.adView);
        // The banner is the layout's ad_view itself.
        assertEquals(view(activity, R.id.ad_view), activity.adView);
        // no ad ever loads here, so the banner stays hidden
        assertEquals(View.GONE, activity.adView.getVisibility());

        // On a smaller screen of 320 by 470 dp, no banner appears even past 100 unlocks.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        assertNull(launch("1234").adView);
    }

    @Test
    public void oneDotPerDigitFromFourToEight()
    {
        for(int length = 4; length <= 8; length++)
        {
            // substring gives 8765, 87654 and so on up to 87654321, so one dot per digit is
            // expected for lengths 4 to 8.
            assertDots(launch("87654321".substring(0, length)), 0, length);
        }
    }

    @Test
    public void entryStopsAtEightDigits()
    {
        UnlockPassCodeActivity activity = launch("12345678");
        // Nine taps on an eight-digit code: the ninth is ignored, and all eight dots fill.
        tap(activity, "999999999");
        assertEquals("99999999", activity.enteredDigits.toString());
        assertDots(activity, 8, 8);
    }

    @Test
    public void backgroundFallsBackFromAssetToDeviceFileToDefault() throws Exception
    {
        // neither set: the default wallpaper
        assertTrue(asset("a1.jpg").sameAs(background(launch("1234"))));

        // a device file only
        File file = pngFile("background.png", Color.GREEN);
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app());
        // The device file path goes in the default prefs, a different file from MY_PREFS, which
        // holds the asset name.
        defaults.edit().putString("deviceimagebackground", file.getPath()).commit();
        // A green corner pixel proves the device file is what's shown.
        assertEquals(Color.GREEN, background(launch("1234")).getPixel(0, 0));

        // a device file that is gone: the default wallpaper
        assertTrue(file.delete());
        // The path still points at the deleted file, so the default a1.jpg shows.
        assertTrue(asset("a1.jpg").sameAs(background(launch("1234"))));

        // both set: the default wallpaper again
        myPrefs().edit().putString("imagebackground", "a2.jpg").commit();
        // The device path (to the deleted file) and the asset a2.jpg are both set, and the
        // expected result is the default a1.jpg.
        assertTrue(asset("a1.jpg").sameAs(background(launch("1234"))));

        // an asset only: that asset
        defaults.edit().remove("deviceimagebackground").commit();
        Bitmap shown = background(launch("1234"));
        assertTrue(asset("a2.jpg").sameAs(shown));
        // This proves a1.jpg and a2.jpg differ, so the match above really means a2.jpg is shown.
        assertFalse(asset("a1.jpg").sameAs(shown));
    }
}
