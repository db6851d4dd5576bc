package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.t440.wallpaper.ViewerActivity;

/**
 * Sets the shown wallpaper as the lock screen background and drops the device image.
 */
public final class NextButtonClickListener implements View.OnClickListener {
	private ViewerActivity activity;

	public NextButtonClickListener(final ViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String fileName = ((WallpaperItem) activity.adapter.wallpapers.get(activity.viewPager.getCurrentItem())).fileName;
		SharedPreferences.Editor editor = ViewerActivity.setPrefs(activity,
				activity.getSharedPreferences(ViewerActivity.prefsName, Context.MODE_PRIVATE)).edit();
		editor.putString("imagebackground", fileName);
		editor.commit();
		// The lock screen uses the asset only while "deviceimagebackground" is empty.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("deviceimagebackground", "").commit();
		Toast.makeText(activity, activity.getString(R.string.background_saved), Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
