package unnamed;

import android.view.View;

import com.t440.keypad.UnlockPassCodeActivity;

/**
 * Appends digit 0 to the unlock entry, then checks the passcode, so a match is found on the key
 * press that completes it.
 */
public final class UnlockKey0Listener
  implements View.OnClickListener
{
  private UnlockPassCodeActivity activity;

  public UnlockKey0Listener(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.appendDigit("0");
    this.activity.checkPassCode();
  }
}
