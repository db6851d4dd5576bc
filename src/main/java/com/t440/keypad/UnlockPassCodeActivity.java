/*
 * Shows a passcode lock screen: onCreate reads the saved passcode and appearance settings,
 * inflates one of four layouts with a wallpaper and key images, and adds it as a full-screen
 * overlay through the WindowManager. Key and delete listeners receive this activity, whose public
 * appendDigit and checkPassCode and whose static accessors expose the shared enteredDigits and
 * digitCount state to code outside the class. appendDigit feeds updateDots, which fills as many
 * PIN dots as digits entered and shows or hides the delete label and key hints. The activity also
 * replaces the system screen-off timeout, listens for call state, may load a banner ad, and
 * removes the overlay, listener and dialog in onDestroy.
 */
package com.t440.keypad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.t440.main.R;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.LegacyNavHelper;
import unnamed.UnlockKey1Listener;
import unnamed.UnlockKey0Listener;
import unnamed.UnlockBackspaceListener;
import unnamed.UnlockClearListener;
import unnamed.UnlockBannerCallback;
import unnamed.ClearPassCodeRunnable;
import unnamed.CheckPassCodeRunnable;
import unnamed.UnlockKey2Listener;
import unnamed.UnlockKey3Listener;
import unnamed.UnlockKey4Listener;
import unnamed.UnlockKey5Listener;
import unnamed.UnlockKey6Listener;
import unnamed.UnlockKey7Listener;
import unnamed.UnlockKey8Listener;
import unnamed.UnlockKey9Listener;
import unnamed.CallStateListener;
import unnamed.BitmapUtils;
import unnamed.LockDialogHolder;
import unnamed.FullscreenLockDialog;

/**
 * Most of the work happens in onCreate. Of the other lifecycle overrides, only onKeyDown,
 * onWindowFocusChanged and onDestroy add behaviour; the rest defer to the superclass.
 */
public class UnlockPassCodeActivity extends Activity
{
    /**
     * Name of the private SharedPreferences file that onCreate reads the passcode, layout style,
     * colours, custom text, wallpaper and key image settings from.
     */
    public static String prefsName = "MY_PREFS";
    /**
     * Value written to the system screen_off_timeout setting while the lock is created. onCreate
     * saves the user's previous value under system_turn_off_time only when it differs from this
     * one.
     */
    public static int lockScreenTimeout = 15005;
    /**
     * Read only by isExpired, with the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. The banner ad is
     * requested only after this moment has passed.
     */
    private static String expiryDate = "2016-12-01T09:27:37Z";
    /**
     * The key hint views are looked up again each time they are shown or hidden, so these fields
     * are only set once updateDots has run.
     */
    private TextView keyHint4;
    private TextView keyHint5;
    private TextView keyHint6;
    private TextView keyHint7;
    private TextView keyHint8;
    private TextView keyHint9;
    private TextView keyHint0;
    private TextView keyHint3;
    /**
     * Round image views that show the face of each key. keyFace10 is bound to key_face_0, so it is
     * the 0 key, not a tenth digit.
     */
    private CircularImageView keyFace1;
    private CircularImageView keyFace3;
    private CircularImageView keyFace4;
    private CircularImageView keyFace5;
    private CircularImageView keyFace6;
    private CircularImageView keyFace7;
    private CircularImageView keyFace2;
    private CircularImageView keyFace8;
    private CircularImageView keyFace9;
    private CircularImageView keyFace10;
    /**
     * Number of digits entered. appendDigit keeps it equal to enteredDigits.length() and caps it at
     * maxPinLength.
     */
    private int digitCount;
    /**
     * Shows the decoded wallpaper. onWindowFocusChanged also applies the system UI visibility
     * flags to this view.
     */
    private ImageView backgroundView;
    /**
     * Set once in onCreate with the current date. It is not refreshed while the lock stays up.
     */
    private TextView dateView;
    /**
     * Eight PIN indicator dots. Dots 1 to 4 always stay in the layout. Dots 5 to 8 are removed
     * from pin_dots_extra in onCreate when the saved password is shorter, and updateDots only
     * touches a dot whose index is at most passwordLength.
     */
    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;
    /**
     * Digits typed so far, created empty in onCreate. appendDigit appends at most maxPinLength of
     * them. The field is public and also reachable through the static accessors.
     */
    public StringBuilder enteredDigits;
    private ImageView pinDot5;
    private ImageView pinDot6;
    private ImageView pinDot7;
    private ImageView pinDot8;
    /**
     * Used to add rootView as an overlay in onCreate and to remove it in onDestroy. The instance
     * kept is the application context's window manager.
     */
    private WindowManager windowManager;
    /**
     * Same delete_label view as resetButton. updateDots shows it while any digit is entered and
     * hides it otherwise.
     */
    private TextView resetLabel;
    /**
     * Holds the full-screen dialog created at the end of onCreate. onDestroy dismisses it and
     * clears the reference.
     */
    private LockDialogHolder dialogHolder;
    /**
     * Call-state listener registered in onCreate and unregistered in onDestroy.
     */
    private CallStateListener phoneStateListener;
    /**
     * Raw colon-separated list of key image paths from list_image_btns. An empty string is read
     * when the key is missing.
     */
    private String keyImageList;
    /**
     * Root of the inflated lock layout. Every view lookup in this class goes through it, and it is
     * the view added to and removed from the WindowManager.
     */
    public View rootView;
    /**
     * MY_PREFS preferences, holding the passcode and the appearance settings.
     */
    public SharedPreferences appPrefs;
    /**
     * Separate t440soft.preferences file that holds count_unlock. It is also exposed through the
     * static accessors below.
     */
    public SharedPreferences statsPrefs;
    /**
     * Length of the saved password, fixed in onCreate. It decides how many PIN dots stay in the
     * layout and which of dots 5 to 8 updateDots may change. A missing or empty password gives 0.
     */
    public int passwordLength;
    /**
     * Saved passcode read from MY_PREFS. The empty string is used when none is stored.
     */
    public String password;
    /** ADMOB **/
    public AdView adView;
    /** ADMOB **/
    private RelativeLayout keyLayout1;
    private RelativeLayout keyLayout2;
    private RelativeLayout keyLayout3;
    private RelativeLayout keyLayout4;
    private RelativeLayout keyLayout5;
    private RelativeLayout keyLayout6;
    private RelativeLayout keyLayout7;
    private RelativeLayout keyLayout8;
    private RelativeLayout keyLayout9;
    private RelativeLayout keyLayout10;
    /**
     * The delete label. A tap goes to UnlockBackspaceListener and a long press goes to
     * UnlockClearListener.
     */
    private TextView resetButton;
    private TextView keyHint1;
    private TextView keyHint2;
    /**
     * Upper bound on digitCount, enforced by appendDigit. It matches the eight PIN dots that
     * updateDots can fill.
     */
    private int maxPinLength = 8;
    int spareCounter = 0;
    /**
     * Starts true. If it were false, onCreate would skip the whole lock setup and only create the
     * dialog, and rootView would stay null.
     */
    private boolean lockEnabled = true;
    /**
     * Loaded from count_unlock in statsPrefs. A banner ad is only considered once this reaches
     * unlockThreshold.
     */
    public int unlockCount = 0;
    /**
     * Replaced in onCreate by style_setting_num, which defaults to 2. It picks one of the
     * lock_style_1 to lock_style_4 layouts.
     */
    private int layoutStyle = 1;
    public int unlockThreshold = 100;
    /**
     * Decoded wallpaper shown in backgroundView. onCreate recycles any previous bitmap before
     * decoding a new one.
     */
    private Bitmap backgroundBitmap = null;
    /**
     * File paths of custom key images, in key order 1 to 9 and then 0. "None" selects the default
     * green slot drawable. All of them stay "None" unless list_image_btns holds at least ten
     * entries.
     */
    private String keyImagePath1 = "None";
    private String keyImagePath2 = "None";
    private String keyImagePath3 = "None";
    private String keyImagePath4 = "None";
    private String keyImagePath5 = "None";
    private String keyImagePath6 = "None";
    private String keyImagePath7 = "None";
    private String keyImagePath8 = "None";
    private String keyImagePath9 = "None";
    private String keyImagePath10 = "None";
    /**
     * Runnable bound to this activity. It is public, so code outside the class can post it.
     */
    public Runnable clearPassCodeTask = new ClearPassCodeRunnable(this);
    /**
     * Posted by checkPassCode after a short delay, not run directly.
     */
    private Runnable checkPassCodeTask = new CheckPassCodeRunnable(this);

    /**
     * Sets digitCount to 0 and returns 0.
     */
    public static int setDigitCount(UnlockPassCodeActivity activity, int value)
    {
        activity.digitCount = 0;
        return 0;
    }

    /**
     * Replaces statsPrefs and returns the same object, so the call can be used inside an
     * expression.
     */
    public static SharedPreferences setStatsPrefs(UnlockPassCodeActivity activity, SharedPreferences prefs)
    {
        activity.statsPrefs = prefs;
        return prefs;
    }

    /**
     * Returns the activity's buffer itself, so changes made through the returned object are seen
     * by appendDigit.
     */
    public static StringBuilder getEnteredDigits(UnlockPassCodeActivity activity)
    {
        return activity.enteredDigits;
    }

    /**
     * digitCount is not changed here. A caller that swaps the buffer must also set digitCount to
     * keep the two in step.
     */
    public static StringBuilder setEnteredDigits(UnlockPassCodeActivity activity, StringBuilder digits)
    {
        activity.enteredDigits = digits;
        return digits;
    }

    /**
     * Post-decrement: returns the count before it is lowered. For example, 3 is returned and
     * digitCount becomes 2. No lower bound is checked, so calling it at 0 returns 0 and leaves -1.
     */
    public static int decrementDigitCount(UnlockPassCodeActivity activity)
    {
        return activity.digitCount--;
    }

    public static int getDigitCount(UnlockPassCodeActivity activity)
    {
        return activity.digitCount;
    }

    public static SharedPreferences getStatsPrefs(UnlockPassCodeActivity activity)
    {
        return activity.statsPrefs;
    }

    /**
     * Builds the whole lock screen in a fixed order: timeout swap, layout, wallpaper, overlay
     * window, date and custom text, keys and key images, PIN dots, call listener and optional
     * banner. The dialog is created last, even when lockEnabled is false.
     */
    @SuppressLint({"NewApi"}) @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be requested before any content is added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(this.lockEnabled)
        {
            // A missing password reads as the empty string, which gives passwordLength 0 and
            // leaves only the first four dots.
            this.appPrefs = this.getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE);
            this.password = this.appPrefs.getString("password", "");
            this.passwordLength = this.password.length();
            // -1 is the fallback when the setting can't be read. In that case both the save and
            // the overwrite below are skipped.
            int screenTimeout = Settings.System.getInt(this.getContentResolver(), "screen_off_timeout", -1);
            SharedPreferences.Editor prefEditor = this.appPrefs.edit();
            // Saving only a value that differs from lockScreenTimeout keeps system_turn_off_time
            // from being overwritten by the lock's own timeout if that is still in force from an
            // earlier run. commit() writes synchronously.
            if((screenTimeout != -1) && (screenTimeout != UnlockPassCodeActivity.lockScreenTimeout))
            {
                prefEditor.putInt("system_turn_off_time", screenTimeout);
                prefEditor.commit();
            }

            if(screenTimeout != -1)
            {
                // Writing a system setting can throw, for example a SecurityException when the app
                // may not modify system settings. The exception is dropped and the lock continues
                // with the current timeout.
                try
                {
                    Settings.System.putInt(this.getContentResolver(), "screen_off_timeout", UnlockPassCodeActivity.lockScreenTimeout);
                }
                catch(Exception ignored)
                {
                }
            }

            // Only values 1 to 4 inflate a layout. rootView must be set for every lookup that
            // follows, starting with lock_background.
            this.layoutStyle = this.appPrefs.getInt("style_setting_num", 2);
            if(this.layoutStyle == 1)
            {
                this.rootView = View.inflate(this, R.layout.lock_style_1, null);
            }
            else
            {
                if(this.layoutStyle == 2)
                {
                    this.rootView = View.inflate(this, R.layout.lock_style_2, null);
                }
                else
                {
                    if(this.layoutStyle == 3)
                    {
                        this.rootView = View.inflate(this, R.layout.lock_style_3, null);
                    }
                    else
                    {
                        if(this.layoutStyle == 4)
                        {
                            this.rootView = View.inflate(this, R.layout.lock_style_4, null);
                        }
                    }
                }
            }

            this.backgroundView = ((ImageView)this.rootView.findViewById(R.id.lock_background));
            String imageBackground = this.appPrefs.getString("imagebackground", "");
            // The device wallpaper path lives in the default shared preferences, not in MY_PREFS.
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            String deviceImageBackground = defaultPrefs.getString("deviceimagebackground", "");
            // Releases the bitmap from an earlier decode before a new one is assigned. On a new
            // instance the field is still null and nothing is recycled.
            if(this.backgroundBitmap != null)
            {
                this.backgroundBitmap.recycle();
                this.backgroundBitmap = null;
            }

            // Chooses the background. Only an asset name set: decode that asset. Only a device
            // file set: decode the file, and fall back to the a1.jpg asset if that gives no bitmap.
            // Both empty or both set: use a1.jpg. The image is sampled to the display size.
            if(imageBackground.equals("") == false && deviceImageBackground.equalsIgnoreCase(""))
            {
                Display defaultDisplay = ((WindowManager)this.getSystemService("window")).getDefaultDisplay();
                // The asset path is wallpaper/ followed by the stored name, sampled to the default
                // display's width and height.
                this.backgroundBitmap = BitmapUtils.decodeSampledFromAsset(this, "wallpaper/" + imageBackground, defaultDisplay.getWidth(), defaultDisplay.getHeight());
            }
            else if((deviceImageBackground.equalsIgnoreCase("") == false) && imageBackground.equals(""))
            {
                Display defaultDisplay = ((WindowManager)this.getSystemService("window")).getDefaultDisplay();
                // Width and height are fetched once so that the fallback decode in the catch block
                // uses the same target size.
                int width = defaultDisplay.getWidth();
                int height = defaultDisplay.getHeight();
                try
                {
                    this.backgroundBitmap = BitmapUtils.decodeSampledFromUri(this, Uri.fromFile(new File(deviceImageBackground)), width, height);
                    // A null result is turned into an exception so the catch block applies the
                    // same fallback as a decode failure.
                    if(this.backgroundBitmap == null) throw new Exception("No bitmap from " + deviceImageBackground);
                }
                catch(Exception ex)
                {
                    this.backgroundBitmap = BitmapUtils.decodeSampledFromAsset(this, "wallpaper/a1.jpg", width, height);
                }
            }
            else
            {
                Display defaultDisplay = ((WindowManager)this.getSystemService("window")).getDefaultDisplay();
                this.backgroundBitmap = BitmapUtils.decodeSampledFromAsset(this, "wallpaper/a1.jpg", defaultDisplay.getWidth(), defaultDisplay.getHeight());
            }

            // If the decode gives null, backgroundView keeps whatever image the layout itself
            // defines.
            if(this.backgroundBitmap != null)
            {
                this.backgroundView.setImageBitmap(this.backgroundBitmap);
            }

            this.windowManager = (WindowManager)this.getSystemService("window");
            // The constructor builds full-size system-alert parameters with watch-outside and
            // not-touch-modal flags and a translucent format. They are applied to the activity's
            // own window before being changed for the overlay below.
            WindowManager.LayoutParams winParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            // The overlay is added through the application context's window manager, which
            // replaces the instance fetched a few lines above.
            this.windowManager = ((WindowManager)this.getApplicationContext().getSystemService("window"));
            this.getWindow().setAttributes(winParams);
            // Portrait orientation, full size and an opaque format are set on the parameters used
            // for the overlay.
            winParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            winParams.format = PixelFormat.OPAQUE;
            // From API 21 the overlay uses TYPE_PHONE with only FLAG_LAYOUT_IN_SCREEN. Older versions
            // use TYPE_SYSTEM_ALERT and keep the flags from the constructor, and API 19 and 20 also
            // get FLAG_TRANSLUCENT_STATUS added. Below API 21 the LegacyNavHelper tint views are
            // shown when its status bar or navigation bar flags are true.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                winParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            else
            {
                winParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Plain assignment drops the flags given in the constructor, leaving only
                // FLAG_LAYOUT_IN_SCREEN.
                winParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
            else
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    // The |= keeps the constructor flags and adds the translucent status flag on
                    // API 19 and 20.
                    winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                }

                // The tint views of LegacyNavHelper are only made visible when it reports that the
                // bar is present.
                LegacyNavHelper legacyNavHelper = new LegacyNavHelper(this);
                if(legacyNavHelper.statusBarAvailable)
                {
                    legacyNavHelper.statusBarTintView.setVisibility(View.VISIBLE);
                }

                if(legacyNavHelper.navBarAvailable)
                {
                    legacyNavHelper.navBarTintView.setVisibility(View.VISIBLE);
                }
            }

            // Adds the overlay. rootView then stays shown over other windows until onDestroy
            // removes it.
            this.windowManager.addView(this.rootView, winParams);
            this.dateView = ((TextView)this.rootView.findViewById(R.id.lock_date));
            Calendar calendar = Calendar.getInstance();
            // Formatted once in the default locale. It is not updated if the day changes while the
            // lock is showing.
            String dateStr = new SimpleDateFormat("EEE, yyyy MMM dd").format(calendar.getTime());
            this.dateView.setText(dateStr);
            TextView customTextView = (TextView)this.rootView.findViewById(R.id.lock_custom_text);
            DigitalClock customClock = (DigitalClock)this.rootView.findViewById(R.id.lock_clock);
            // The null default means a missing key keeps the text defined in the layout.
            String customText = this.appPrefs.getString("KEY_CUSTOM_TEXT_CONTENT", null);
            if(customText != null)
            {
                customTextView.setText(customText);
            }

            // -1 is read as "not set" and leaves the layout colour. As an ARGB int, -1 is opaque
            // white.
            int customTextColor = this.appPrefs.getInt("KEY_CUSTOM_TEXT_COLOR", -1);
            if(customTextColor != -1)
            {
                customTextView.setTextColor(customTextColor);
            }

            // One stored colour applies to both the date and the clock.
            int dateTextColor = this.appPrefs.getInt("KEY_CLOCK_TEXT_COLOR", -1);
            if(dateTextColor != -1)
            {
                this.dateView.setTextColor(dateTextColor);
                customClock.setTextColor(dateTextColor);
            }

            boolean customTextVisible = this.appPrefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
            if(customTextVisible == false)
            {
                // The text stays invisible but keeps its space in the layout.
                customTextView.setVisibility(View.INVISIBLE);
            }

            // A new, empty buffer is made each time the activity is created. The listeners below
            // receive this activity and reach the buffer through it.
            this.enteredDigits = new StringBuilder();
            // Each key pairs a touch area with its face image. Keys 1 to 9 use key_layout_n and
            // key_face_n, and the tenth pair is bound to the 0 ids.
            this.keyLayout1 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_1));
            this.keyFace1 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_1));
            this.keyLayout1.setOnClickListener(new UnlockKey1Listener(this));
            this.keyLayout2 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_2));
            this.keyFace2 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_2));
            this.keyLayout2.setOnClickListener(new UnlockKey2Listener(this));
            this.keyLayout3 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_3));
            this.keyFace3 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_3));
            this.keyLayout3.setOnClickListener(new UnlockKey3Listener(this));
            this.keyLayout4 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_4));
            this.keyFace4 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_4));
            this.keyLayout4.setOnClickListener(new UnlockKey4Listener(this));
            this.keyLayout5 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_5));
            this.keyFace5 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_5));
            this.keyLayout5.setOnClickListener(new UnlockKey5Listener(this));
            this.keyLayout6 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_6));
            this.keyFace6 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_6));
            this.keyLayout6.setOnClickListener(new UnlockKey6Listener(this));
            this.keyLayout7 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_7));
            this.keyFace7 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_7));
            this.keyLayout7.setOnClickListener(new UnlockKey7Listener(this));
            this.keyLayout8 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_8));
            this.keyFace8 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_8));
            this.keyLayout8.setOnClickListener(new UnlockKey8Listener(this));
            this.keyLayout9 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_9));
            this.keyFace9 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_9));
            this.keyLayout9.setOnClickListener(new UnlockKey9Listener(this));
            this.keyLayout10 = ((RelativeLayout)this.rootView.findViewById(R.id.key_layout_0));
            this.keyFace10 = ((CircularImageView)this.rootView.findViewById(R.id.key_face_0));
            this.keyLayout10.setOnClickListener(new UnlockKey0Listener(this));
            // resetButton and, further down, resetLabel both point to the same delete_label view.
            this.resetButton = ((TextView)this.rootView.findViewById(R.id.delete_label));
            this.resetButton.setOnClickListener(new UnlockBackspaceListener(this));
            this.resetButton.setOnLongClickListener(new UnlockClearListener(this));
            this.keyImageList = this.appPrefs.getString("list_image_btns", "");
            // Entries are split on ':' in key order 1 to 9 and then 0. For example, ten paths
            // joined by colons fill keyImagePath1 to keyImagePath10. An empty string splits into a
            // single empty entry, so every key keeps "None". Entries after the tenth are ignored.
            String[] keyImagePaths = this.keyImageList.split(":");
            if(keyImagePaths.length > 9)
            {
                this.keyImagePath1 = keyImagePaths[0];
                this.keyImagePath2 = keyImagePaths[1];
                this.keyImagePath3 = keyImagePaths[2];
                this.keyImagePath4 = keyImagePaths[3];
                this.keyImagePath5 = keyImagePaths[4];
                this.keyImagePath6 = keyImagePaths[5];
                this.keyImagePath7 = keyImagePaths[6];
                this.keyImagePath8 = keyImagePaths[7];
                this.keyImagePath9 = keyImagePaths[8];
                this.keyImagePath10 = keyImagePaths[9];
            }

            Drawable keyDrawable;
            // Every key follows the same rule. "None" gives its default green slot drawable, an
            // existing file is loaded with Drawable.createFromPath, and a path whose file is
            // missing also falls back to the default.
            if((this.keyImagePath1.equals("None")) || (this.keyImagePath1 == null))
            {
                this.keyFace1.setImageResource(R.drawable.button_slot_1_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath1);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath1);
                    this.keyFace1.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace1.setImageResource(R.drawable.button_slot_1_green);
                }
            }

            if((this.keyImagePath2.equals("None")) || (this.keyImagePath2 == null))
            {
                this.keyFace2.setImageResource(R.drawable.button_slot_2_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath2);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath2);
                    this.keyFace2.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace2.setImageResource(R.drawable.button_slot_2_green);
                }
            }

            if((this.keyImagePath3.equals("None")) || (this.keyImagePath3 == null))
            {
                this.keyFace3.setImageResource(R.drawable.button_slot_3_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath3);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath3);
                    this.keyFace3.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace3.setImageResource(R.drawable.button_slot_3_green);
                }
            }

            if((this.keyImagePath4.equals("None")) || (this.keyImagePath4 == null))
            {
                this.keyFace4.setImageResource(R.drawable.button_slot_4_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath4);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath4);
                    this.keyFace4.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace4.setImageResource(R.drawable.button_slot_4_green);
                }
            }

            if((this.keyImagePath5.equals("None")) || (this.keyImagePath5 == null))
            {
                this.keyFace5.setImageResource(R.drawable.button_slot_5_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath5);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath5);
                    this.keyFace5.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace5.setImageResource(R.drawable.button_slot_5_green);
                }
            }

            if((this.keyImagePath6.equals("None")) || (this.keyImagePath6 == null))
            {
                this.keyFace6.setImageResource(R.drawable.button_slot_6_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath6);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath6);
                    this.keyFace6.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace6.setImageResource(R.drawable.button_slot_6_green);
                }
            }

            if((this.keyImagePath7.equals("None")) || (this.keyImagePath7 == null))
            {
                this.keyFace7.setImageResource(R.drawable.button_slot_7_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath7);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath7);
                    this.keyFace7.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace7.setImageResource(R.drawable.button_slot_7_green);
                }
            }

            if((this.keyImagePath8.equals("None")) || (this.keyImagePath8 == null))
            {
                this.keyFace8.setImageResource(R.drawable.button_slot_8_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath8);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath8);
                    this.keyFace8.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace8.setImageResource(R.drawable.button_slot_8_green);
                }
            }

            if((this.keyImagePath9.equals("None")) || (this.keyImagePath9 == null))
            {
                this.keyFace9.setImageResource(R.drawable.button_slot_9_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath9);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath9);
                    this.keyFace9.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace9.setImageResource(R.drawable.button_slot_9_green);
                }
            }

            // The 0 key uses keyImagePath10 and the button_slot_0 drawable.
            if((this.keyImagePath10.equals("None")) || (this.keyImagePath10 == null))
            {
                this.keyFace10.setImageResource(R.drawable.button_slot_0_green);
            }
            else
            {
                File imgFile = new File(this.keyImagePath10);
                if(imgFile.exists())
                {
                    keyDrawable = Drawable.createFromPath(this.keyImagePath10);
                    this.keyFace10.setImageDrawable(keyDrawable);
                }
                else
                {
                    this.keyFace10.setImageResource(R.drawable.button_slot_0_green);
                }
            }

            // All eight dots are looked up before any are removed, so the fields for removed dots
            // still hold their views. updateDots guards dots 5 to 8 by passwordLength.
            this.pinDot1 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_1));
            this.pinDot2 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_2));
            this.pinDot3 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_3));
            this.pinDot4 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_4));
            this.pinDot5 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_5));
            this.pinDot6 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_6));
            this.pinDot7 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_7));
            this.pinDot8 = ((ImageView)this.rootView.findViewById(R.id.pin_dot_8));
            this.resetLabel = ((TextView)this.rootView.findViewById(R.id.delete_label));
            RelativeLayout extraDotsLayout = (RelativeLayout)this.rootView.findViewById(R.id.pin_dots_extra);
            // Keeps max(4, passwordLength) dots, up to 8. For example, passwordLength 6 removes
            // dots 7 and 8. A length of 4 or less, including 0, removes dots 5 to 8. A length of 8
            // or more removes none.
            if(this.passwordLength < 5)
            {
                Log.d("pwd_length", "<5");
                extraDotsLayout.removeView(this.pinDot5);
                extraDotsLayout.removeView(this.pinDot6);
                extraDotsLayout.removeView(this.pinDot7);
                extraDotsLayout.removeView(this.pinDot8);
            }
            else if(this.passwordLength < 6)
            {
                Log.d("pwd_length", "<6");
                extraDotsLayout.removeView(this.pinDot6);
                extraDotsLayout.removeView(this.pinDot7);
                extraDotsLayout.removeView(this.pinDot8);
            }
            else if(this.passwordLength < 7)
            {
                Log.d("pwd_length", "<7");
                extraDotsLayout.removeView(this.pinDot7);
                extraDotsLayout.removeView(this.pinDot8);
            }
            else if(this.passwordLength < 8)
            {
                Log.d("pwd_length", "<8");
                extraDotsLayout.removeView(this.pinDot8);
            }

            // Registered for call-state changes only. onDestroy unregisters it by listening with
            // LISTEN_NONE.
            this.phoneStateListener = new CallStateListener(this);
            TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService("phone");
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            this.statsPrefs = this.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
            this.unlockCount = this.statsPrefs.getInt("count_unlock", 0);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The actual display size in pixels, taken from the activity's own window manager.
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Log.d("count_unlock", "count_unlock: " + this.unlockCount);
            // A banner is requested only when the screen is at least 480 by 800 pixels,
            // unlockCount has reached unlockThreshold and isExpired returns true. For example, a
            // 720 by 1280 screen with count 120 loads an ad once the expiry has passed. Otherwise
            // adView stays null.
            if((width >= 480) && ((height >= 800)) && ((this.unlockCount >= this.unlockThreshold)) && ((UnlockPassCodeActivity.isExpired())))
            {
                this.adView = ((AdView)this.rootView.findViewById(R.id.ad_view));
                // The banner starts hidden.
                this.adView.setVisibility(View.GONE);
                // UnlockBannerCallback receives the ad events for this activity while the banner
                // starts hidden.
                this.adView.setAdListener(new UnlockBannerCallback(this));
                // The request is built with two registered test device ids.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("56CE1D2EC476BDD050532C5D84A5D642").build();
                adView.loadAd(adRequest);
            }
        }

        // Runs whether or not lockEnabled holds. A new holder is made on each creation, and its
        // dialog is created and shown only if the holder has none.
        this.dialogHolder = new LockDialogHolder();
        if(this.dialogHolder.dialog == null)
        {
            this.dialogHolder.dialog = new FullscreenLockDialog(this);
            this.dialogHolder.dialog.show();
        }
    }

    /**
     * Returns false when expiryDate is at or after the current time, because before() is then
     * false. Otherwise it returns true. For example, an expiry one second in the past gives true.
     * A parse failure leaves the initial true.
     */
    private static boolean isExpired()
    {
        boolean returnValue = true;
        // The 'Z' is a quoted literal, so the string is parsed in the device's default time zone,
        // not as UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'");
        try
        {
            Date expiry = format.parse(UnlockPassCodeActivity.expiryDate);
            Date currentDate = new Date();
            if(expiry.before(currentDate) == false)
            {
                returnValue = false;
            }
        }
        catch(Exception ignored)
        {
        }

        return returnValue;
    }

    /**
     * Shows the hint text under every key once at least one digit has been entered.
     */
    private void showKeyHints()
    {
        this.keyHint1 = ((TextView)this.rootView.findViewById(R.id.key_hint_1));
        this.keyHint1.setVisibility(View.VISIBLE);
        this.keyHint2 = ((TextView)this.rootView.findViewById(R.id.key_hint_2));
        this.keyHint2.setVisibility(View.VISIBLE);
        this.keyHint3 = ((TextView)this.rootView.findViewById(R.id.key_hint_3));
        this.keyHint3.setVisibility(View.VISIBLE);
        this.keyHint4 = ((TextView)this.rootView.findViewById(R.id.key_hint_4));
        this.keyHint4.setVisibility(View.VISIBLE);
        this.keyHint5 = ((TextView)this.rootView.findViewById(R.id.key_hint_5));
        this.keyHint5.setVisibility(View.VISIBLE);
        this.keyHint6 = ((TextView)this.rootView.findViewById(R.id.key_hint_6));
        this.keyHint6.setVisibility(View.VISIBLE);
        this.keyHint7 = ((TextView)this.rootView.findViewById(R.id.key_hint_7));
        this.keyHint7.setVisibility(View.VISIBLE);
        this.keyHint8 = ((TextView)this.rootView.findViewById(R.id.key_hint_8));
        this.keyHint8.setVisibility(View.VISIBLE);
        this.keyHint9 = ((TextView)this.rootView.findViewById(R.id.key_hint_9));
        this.keyHint9.setVisibility(View.VISIBLE);
        this.keyHint0 = ((TextView)this.rootView.findViewById(R.id.key_hint_0));
        this.keyHint0.setVisibility(View.VISIBLE);
    }

    /**
     * The check runs 80 ms after this method returns, on the looper of the calling thread. The
     * calling thread must therefore have a looper, as the UI thread does.
     */
    public final void checkPassCode()
    {
        new Handler().postDelayed(this.checkPassCodeTask, 80);
    }

    /**
     * Increments first and undoes the increment when the cap is passed. With maxPinLength 8: at 7
     * digits the count becomes 8, dot 8 fills and the digit is appended. At 8 digits the count
     * becomes 9, fails the check and drops back to 8, and the digit is discarded.
     */
    public final void appendDigit(String digit)
    {
        this.digitCount++;
        if(this.digitCount <= this.maxPinLength)
        {
            // Dots are updated before the digit is appended. updateDots reads only the count it is
            // given, not the buffer.
            this.updateDots(Integer.valueOf(digitCount));
            this.enteredDigits.append(digit);
        }
        else
        {
            digitCount--;
        }
    }

    /**
     * A count from 1 to 8 fills that many dots, empties the rest, and shows the delete label and
     * key hints. Any other value, including 0, empties every dot and hides them again. For
     * example, with passwordLength 6 and count 5, dots 1 to 5 are filled, dot 6 is emptied, and
     * the removed dots 7 and 8 are left alone.
     */
    public final void updateDots(Integer count)
    {
        Log.d("setButtonState", "length: " + count);
        if(count.intValue() == 1)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot3.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot4.setImageResource(R.drawable.pin_dot_empty);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 2)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot4.setImageResource(R.drawable.pin_dot_empty);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 3)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_empty);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 4)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_filled);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 5)
        {
            // With passwordLength 4, counts 5 to 8 still show only the first four dots filled,
            // because dots 5 to 8 are skipped.
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_filled);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 6)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_filled);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 7)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_filled);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else if(count.intValue() == 8)
        {
            this.pinDot1.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot2.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot3.setImageResource(R.drawable.pin_dot_filled);
            this.pinDot4.setImageResource(R.drawable.pin_dot_filled);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_filled);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_filled);
            }

            this.resetLabel.setVisibility(View.VISIBLE);
            this.showKeyHints();
        }
        else
        {
            // Reached for a count of 0 or any value outside 1 to 8.
            this.pinDot1.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot2.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot3.setImageResource(R.drawable.pin_dot_empty);
            this.pinDot4.setImageResource(R.drawable.pin_dot_empty);
            if(this.passwordLength > 4)
            {
                this.pinDot5.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 5)
            {
                this.pinDot6.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 6)
            {
                this.pinDot7.setImageResource(R.drawable.pin_dot_empty);
            }

            if(this.passwordLength > 7)
            {
                this.pinDot8.setImageResource(R.drawable.pin_dot_empty);
            }

            // The reset label and the hints no longer take layout space while no digits are entered.
            this.resetLabel.setVisibility(View.GONE);
            this.keyHint1 = ((TextView)this.rootView.findViewById(R.id.key_hint_1));
            this.keyHint1.setVisibility(View.GONE);
            this.keyHint2 = ((TextView)this.rootView.findViewById(R.id.key_hint_2));
            this.keyHint2.setVisibility(View.GONE);
            this.keyHint3 = ((TextView)this.rootView.findViewById(R.id.key_hint_3));
            this.keyHint3.setVisibility(View.GONE);
            this.keyHint4 = ((TextView)this.rootView.findViewById(R.id.key_hint_4));
            this.keyHint4.setVisibility(View.GONE);
            this.keyHint5 = ((TextView)this.rootView.findViewById(R.id.key_hint_5));
            this.keyHint5.setVisibility(View.GONE);
            this.keyHint6 = ((TextView)this.rootView.findViewById(R.id.key_hint_6));
            this.keyHint6.setVisibility(View.GONE);
            this.keyHint7 = ((TextView)this.rootView.findViewById(R.id.key_hint_7));
            this.keyHint7.setVisibility(View.GONE);
            this.keyHint8 = ((TextView)this.rootView.findViewById(R.id.key_hint_8));
            this.keyHint8.setVisibility(View.GONE);
            this.keyHint9 = ((TextView)this.rootView.findViewById(R.id.key_hint_9));
            this.keyHint9.setVisibility(View.GONE);
            this.keyHint0 = ((TextView)this.rootView.findViewById(R.id.key_hint_0));
            this.keyHint0.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the default back handling. onKeyDown already reports a key-down BACK as handled
     * without calling super.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Returns true for HOME, BACK and MENU and false for every other key. super.onKeyDown is not
     * called in either case. Both log calls write the same fixed text.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean eventHandled = true;
        Log.d("HOME", "okxxxxx");
        if(keyCode == KeyEvent.KEYCODE_HOME)
        {
            Log.d("HOME", "okxxxxx");
        }
        else if(keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU)
        {
            eventHandled = false;
        }

        return eventHandled;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Stops the call listener, removes the overlay window added in onCreate and dismisses the
     * dialog. Any exception is printed and not rethrown, so super.onDestroy() always runs.
     */
    @Override
    public void onDestroy()
    {
        try
        {
            if(this.phoneStateListener != null)
            {
                ((TelephonyManager)this.getSystemService("phone")).listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            // rootView stays null when the lock setup in onCreate is skipped, and nothing is
            // removed in that case.
            if((this.rootView != null) && (this.windowManager != null))
            {
                this.windowManager.removeView(this.rootView);
            }

            // Clearing the reference after dismissing means a later check on the holder sees that
            // no dialog is open.
            if(this.dialogHolder.dialog != null)
            {
                this.dialogHolder.dialog.dismiss();
                this.dialogHolder.dialog = null;
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Losing focus triggers a status bar collapse. Regaining focus reapplies the system UI
     * visibility flags to both the decor view and the background view.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus)
        {
            // Collapse the status bar through the hidden StatusBarManager API
            try
            {
                Object sbservice = this.getSystemService("statusbar");
                // StatusBarManager and its collapse method are looked up by reflection. Any
                // failure, such as a missing class or method or a security error, is ignored.
                Class statusbarManager = Class.forName("android.app.StatusBarManager");
                Method collapseStatusbarMethod = statusbarManager.getMethod("collapse");
                collapseStatusbarMethod.setAccessible(true);
                collapseStatusbarMethod.invoke(sbservice);
            }
            catch(Exception ex)
            {
            }
        }

        if(hasFocus)
        {
            // The same flag value goes to the decor view and to the background view each time
            // focus returns.
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            this.backgroundView.setSystemUiVisibility(5894);
        }
    }

    /**
     * Only defers to the superclass. Leaving the app is not handled separately here.
     */
    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    /**
     * Only defers to the superclass. The lock screen is built only in onCreate, so a new intent
     * does not rebuild it.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }
}
