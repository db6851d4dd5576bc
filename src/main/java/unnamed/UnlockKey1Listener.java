package unnamed;

import android.view.View;

import com.t440.keypad.UnlockPassCodeActivity;

/**
 * Appends digit 1 to the unlock entry, then checks the passcode, so a match is found on the key
 * press that completes it.
 */
public final class UnlockKey1Listener
  implements View.OnClickListener
{
  private UnlockPassCodeActivity activity;

  public UnlockKey1Listener(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.appendDigit("1");
    this.activity.checkPassCode();
  }
}
