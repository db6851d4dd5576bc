/*
 * On a long press, wipes the unlock entry by zeroing the count and swapping in a new empty
 * builder, then redraws the dots for zero digits.
 */
package unnamed;

import android.view.View;

import com.t440.keypad.UnlockPassCodeActivity;

public final class UnlockClearListener
  implements View.OnLongClickListener
{
  private UnlockPassCodeActivity activity;

  public UnlockClearListener(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onLongClick(View paramView)
  {
    UnlockPassCodeActivity.setDigitCount(this.activity, 0);
    UnlockPassCodeActivity.setEnteredDigits(this.activity, new StringBuilder());
    this.activity.updateDots(Integer.valueOf(UnlockPassCodeActivity.getDigitCount(this.activity)));
    // Returning false leaves the long press unconsumed, so a click listener on the same view may
    // still fire.
    return false;
  }
}
