/*
 * Removes the last entered digit on the unlock screen, lowering the digit count and redrawing the
 * dots with the new count.
 */
package unnamed;

import android.view.View;

import com.t440.keypad.UnlockPassCodeActivity;

public final class UnlockBackspaceListener
  implements View.OnClickListener
{
  private UnlockPassCodeActivity activity;

  public UnlockBackspaceListener(UnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    // An empty entry is left untouched, which keeps deleteCharAt from getting index -1 and the
    // count from dropping below zero.
    if (UnlockPassCodeActivity.getEnteredDigits(this.activity).length() > 0)
    {
      UnlockPassCodeActivity.decrementDigitCount(this.activity);
      UnlockPassCodeActivity.getEnteredDigits(this.activity).deleteCharAt(UnlockPassCodeActivity.getEnteredDigits(this.activity).length() - 1);
      this.activity.updateDots(Integer.valueOf(UnlockPassCodeActivity.getDigitCount(this.activity)));
    }
  }
}
