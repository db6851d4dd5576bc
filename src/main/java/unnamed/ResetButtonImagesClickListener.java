/*
 * Asks for confirmation before resetting button images and related settings. A click builds an
 * alert whose OK button runs a ResetButtonImagesRunnable and whose cancel button runs a
 * NoOpRunnable. Both runnables are stored in one DialogCallbacks object that the two button
 * listeners receive, so each button reaches its action through it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.t440.main.ChangeButtonImageActivity;

public final class ResetButtonImagesClickListener implements View.OnClickListener {
  private ChangeButtonImageActivity activity;

  public ResetButtonImagesClickListener(ChangeButtonImageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView) {
	  DialogCallbacks dialogCallbacks = new DialogCallbacks();
	  Resources localResources = activity.getResources();
	  String title = localResources.getString(R.string.reset_button_image_title);
	  String message = localResources.getString(R.string.reset_button_image_message);
	  String negative = localResources.getString(R.string.btn_cancel);
	  String positive = localResources.getString(R.string.btn_ok);
	  // Both actions are created before the dialog is shown; neither runs until a button is
	  // pressed.
	  ResetButtonImagesRunnable resetAction = new ResetButtonImagesRunnable(activity);
	  NoOpRunnable cancelAction = new NoOpRunnable(activity);
	  dialogCallbacks.positiveAction = resetAction;
	  dialogCallbacks.negativeAction = cancelAction;
	  AlertDialog alert = new AlertDialog.Builder(activity).create();
	  alert.setTitle(title);
	  alert.setMessage(message);
	  // Not cancelable, so back or outside taps do not dismiss it; the user has to pick one of the
	  // two buttons.
	  alert.setCancelable(false);
	  alert.setButton(DialogInterface.BUTTON_POSITIVE, positive,
			  new PositiveClickListener(dialogCallbacks));
  alert.setButton(DialogInterface.BUTTON_NEGATIVE, negative,
		  new NegativeClickListener(dialogCallbacks));
  alert.setIcon(android.R.drawable.ic_dialog_alert);
  alert.show();
  }
}
