/*
 * Preference click handler that starts ThemeActivity from the Wallpaper activity it was built
 * with. It returns true to mark the click as handled.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.t440.wallpaper.ThemeActivity;
import com.t440.wallpaper.Wallpaper;

/**
 * Opens the bundled wallpapers.
 */
public final class BackgroundClickListener implements Preference.OnPreferenceClickListener {
	private Wallpaper activity;

	public BackgroundClickListener(final Wallpaper activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(activity, ThemeActivity.class));
		return true;
	}
}
