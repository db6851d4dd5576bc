package unnamed;

import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

public final class SlotClickListener10
  implements View.OnClickListener
{
  private ChangeButtonImageActivity activity;

  public SlotClickListener10(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // The 0 key picks with request 0, so its crop comes back as 10.
    this.activity.pickImage(0);
  }
}
