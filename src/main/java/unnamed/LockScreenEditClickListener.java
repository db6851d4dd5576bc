/*
 * Click handler for the lock-screen edit activity that hands the activity's text view to the
 * activity's static save and finish methods.
 */
package unnamed;

import android.view.View;

import com.t440.main.LockScreenEditActivity;

/**
 * LockScreenEditActivityのClickListener
 */
public final class LockScreenEditClickListener implements View.OnClickListener {
    /** インスタンスを持っておく */
    private LockScreenEditActivity activity;

    /**
     * コンストラクタ
     * 
     * @param activity インスタンス
     */
    public LockScreenEditClickListener(final LockScreenEditActivity activity) {
        this.activity = activity;
    }

    /**
     * OnClick
     * 
     * @param v ボタン
     */
    @Override
    public void onClick(View v) {
        // saveEdit runs before finishEdit; when textView is null the click does nothing.
        if (activity.textView != null) {
            LockScreenEditActivity.saveEdit(activity, activity
                    .getApplicationContext(), activity
                    .textView);
            LockScreenEditActivity.finishEdit(activity);
        }
    }
}
