package unnamed;

import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

/**
 * A long press on a key slot picks an image for the app's own cropper (CropImageUI) instead of
 * uCrop. The pick returns under CROP_UI_REQUEST plus the slot.
 */
public final class SlotLongClickListener
  implements View.OnLongClickListener
{
  private ChangeButtonImageActivity activity;
  private int slot;

  public SlotLongClickListener(ChangeButtonImageActivity activity, int slot)
  {
    this.activity = activity;
    this.slot = slot;
  }

  public final boolean onLongClick(View view)
  {
    this.activity.pickImage(ChangeButtonImageActivity.CROP_UI_REQUEST + this.slot);
    return true;
  }
}
