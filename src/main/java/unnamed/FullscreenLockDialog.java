/*
 * A full-screen dialog window that shows over the lock screen and consumes every touch. The
 * constructor sets the window type, zero dim and bottom gravity, applies the show-when-locked and
 * not-touch-modal flags, and makes the dialog non-cancelable. onCreate gives it an empty
 * transparent content view. dispatchTouchEvent returns true without passing events on, and
 * onWindowFocusChanged re-applies the immersive navigation-hiding flags each time the window gains
 * focus.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.t440.main.R;

public final class FullscreenLockDialog extends AlertDialog {
    public FullscreenLockDialog(Activity activity) {
        super(activity, R.style.FullscreenTheme);
        
        WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
        // TYPE_SYSTEM_ALERT places the window above normal app windows; this window type requires
        // the system alert window permission on Android.
        wmlp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmlp.dimAmount = 0.0f;
        wmlp.width = 0;
        wmlp.height = 0;
        wmlp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(wmlp);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                0x00ffffff);
        
        setOwnerActivity(activity);
        // With cancelable off, the back key does not dismiss the dialog.
        setCancelable(false);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        FrameLayout child = new FrameLayout(this.getContext());
        child.setBackgroundColor(Color.TRANSPARENT);
        
        this.setContentView(child);
    }
    
    // swallow all touches
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Reapplied on each focus gain because the system can clear these flags. The next call
            // adds 8 to these flags instead of replacing them.
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | 8);
        }
        // The super call runs on focus loss as well as gain.
        super.onWindowFocusChanged(hasFocus);
    }
}
