/*
 * Resets the unlock entry: empties the entered-digits builder, redraws the dots for zero digits
 * and zeroes the digit count, keeping builder, dots and counter in step.
 */
package unnamed;

import com.t440.keypad.UnlockPassCodeActivity;

public final class ClearPassCodeRunnable
  implements Runnable
{
  private UnlockPassCodeActivity activity;

  public ClearPassCodeRunnable(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    UnlockPassCodeActivity.getEnteredDigits(this.activity).setLength(0);
    this.activity.updateDots(Integer.valueOf(0));
    UnlockPassCodeActivity.setDigitCount(this.activity, 0);
  }
}
