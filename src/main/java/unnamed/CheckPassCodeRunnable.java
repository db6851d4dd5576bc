/*
 * Checks the digits typed on the unlock screen against the stored passcode, reading and writing
 * the activity's fields directly. On a match it records unlock stats in a separate preferences
 * file, restores a saved screen-off timeout if it differs from the lock screen's own, and closes
 * the activity. On a mismatch, once enough digits are typed, it vibrates, shakes the dots row and
 * schedules the activity's clear task; shorter input is left alone so typing can go on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.t440.keypad.UnlockPassCodeActivity;

public final class CheckPassCodeRunnable
  implements Runnable
{
  private UnlockPassCodeActivity activity;

  public CheckPassCodeRunnable(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    Vibrator localVibrator = (Vibrator)this.activity.getSystemService("vibrator");
    this.activity.appPrefs = this.activity.getSharedPreferences(UnlockPassCodeActivity.prefsName, Context.MODE_PRIVATE);
    // enteredDigits is a builder, so it is turned into a string before comparing with the stored
    // password.
    if (this.activity.enteredDigits.toString().equals(this.activity.password))
    {
      long now = System.currentTimeMillis();
      this.activity.statsPrefs = this.activity.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE);
      SharedPreferences.Editor localEditor = this.activity.statsPrefs.edit();
      localEditor.putString("current_state", "unlock");
      localEditor.putBoolean("incomming_state", false);
      localEditor.putLong("recent_unlock", now);
      // count_unlock is written as unlockCount + 1 only while unlockCount is at most
      // unlockThreshold; with a threshold of 5, a count of 5 writes 6 and a count of 6 writes
      // nothing.
      if (this.activity.unlockCount <= this.activity.unlockThreshold)
        localEditor.putInt("count_unlock", this.activity.unlockCount + 1);
      localEditor.commit();
      // A missing key defaults to lockScreenTimeout, so a missing key and a stored value equal to
      // it both leave the system setting untouched.
      int savedTimeout = this.activity.appPrefs.getInt("system_turn_off_time", UnlockPassCodeActivity.lockScreenTimeout);
      if (savedTimeout != UnlockPassCodeActivity.lockScreenTimeout)
        try
        {
          Settings.System.putInt(this.activity.getContentResolver(), "screen_off_timeout", savedTimeout);
        }
        catch (Exception localException)
        {
          // unlocking goes on even if the timeout cannot be restored
        }
      this.activity.finish();
      this.activity.onDestroy();
    }
    else if ((this.activity.enteredDigits.length() >= this.activity.passwordLength) && (this.activity.enteredDigits.length() >= 4))
    {
      // This branch runs only when at least passwordLength digits and at least four are entered;
      // with a 4-digit passcode and 3 typed, nothing happens yet.
      Log.d("pwd_length", "pwd_length: " + this.activity.passwordLength);
      localVibrator.vibrate(200L);
      Handler localHandler = new Handler();
      Animation localAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.shake_animation);
      this.activity.rootView.findViewById(R.id.dotsLayout).startAnimation(localAnimation);
      // The clear runs 220 ms after the shake starts, so the wrong digits stay on screen while it
      // plays.
      localHandler.postDelayed(this.activity.clearPassCodeTask, 220L);
    }
  }
}
