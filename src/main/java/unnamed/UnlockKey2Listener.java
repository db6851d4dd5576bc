package unnamed;

import android.view.View;

import com.t440.keypad.UnlockPassCodeActivity;

/**
 * Appends digit 2 to the unlock entry, then checks the passcode, so a match is found on the key
 * press that completes it.
 */
public final class UnlockKey2Listener
  implements View.OnClickListener
{
  private UnlockPassCodeActivity activity;

  public UnlockKey2Listener(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.appendDigit("2");
    this.activity.checkPassCode();
  }
}
