package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Used below API 21 only. Translucent system bars exist from API 19; then a tint view is laid
 * over the status bar, and one over the navigation bar when the device has no hardware menu key.
 * Both views are added to the activity's decor hidden; the caller shows the available ones.
 */
public final class LegacyNavHelper
{
    public boolean statusBarAvailable;
    public boolean navBarAvailable;
    public View statusBarTintView;
    public View navBarTintView;

    public LegacyNavHelper(Activity activity)
    {
        this.statusBarAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        this.navBarAvailable = this.statusBarAvailable && !ViewConfiguration.get(activity).hasPermanentMenuKey();
        ViewGroup decor = (ViewGroup)activity.getWindow().getDecorView();
        this.statusBarTintView = LegacyNavHelper.addTintView(activity, decor, "status_bar_height", Gravity.TOP);
        this.navBarTintView = LegacyNavHelper.addTintView(activity, decor, "navigation_bar_height", Gravity.BOTTOM);
    }

    private static View addTintView(Activity activity, ViewGroup decor, String heightName, int gravity)
    {
        Resources res = activity.getResources();
        int heightId = res.getIdentifier(heightName, "dimen", "android");
        View tintView = new View(activity);
        tintView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightId > 0 ? res.getDimensionPixelSize(heightId) : 0, gravity));
        tintView.setBackgroundColor(0x99000000);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
        return tintView;
    }
}
