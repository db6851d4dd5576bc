package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

public final class SlotClickListener3
  implements View.OnClickListener
{
  private ChangeButtonImageActivity activity;

  public SlotClickListener3(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    this.activity.startActivityForResult(intent, 3);
  }
}
