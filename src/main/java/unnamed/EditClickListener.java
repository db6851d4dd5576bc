/*
 * Click handler on the lock screen confirm screen. It opens LockScreenEditActivity with a plain
 * intent and does not finish the confirm activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.LockScreenConfirmActivity;
import com.t440.main.LockScreenEditActivity;

public final class EditClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LockScreenEditActivity.class);
        activity.startActivity(intent);
    }

    private LockScreenConfirmActivity activity;

    public EditClickListener(LockScreenConfirmActivity a) {
        this.activity = a;
    }
}
