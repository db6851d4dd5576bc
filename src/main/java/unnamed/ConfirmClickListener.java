/*
 * Click handler for the lock screen confirm screen. When the activity has a confirmTarget, it
 * applies that target through LockScreenConfirmActivity and then closes the confirm screen; with
 * no target, a click does nothing.
 */
package unnamed;

import android.view.View;

import com.t440.main.LockScreenConfirmActivity;

public final class ConfirmClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (activity.confirmTarget != null) {
            LockScreenConfirmActivity.applyConfirmTarget(activity, activity.getApplicationContext(), activity.confirmTarget);
            LockScreenConfirmActivity.closeConfirm(activity);
        }
    }

    private LockScreenConfirmActivity activity;

    public ConfirmClickListener(LockScreenConfirmActivity a) {
        this.activity = a;
    }
}
