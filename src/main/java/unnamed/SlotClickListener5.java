/*
 * Click handler that ignores the clicked view and asks the held ChangeButtonImageActivity to pick
 * an image with request 5, so its crop returns as 15.
 */
package unnamed;

import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

public final class SlotClickListener5
  implements View.OnClickListener
{
  private ChangeButtonImageActivity activity;

  public SlotClickListener5(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.pickImage(5);
  }
}
