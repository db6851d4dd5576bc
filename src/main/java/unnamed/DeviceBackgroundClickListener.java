/*
 * Preference click handler that asks for any image through ACTION_GET_CONTENT and starts that
 * request for a result on the Wallpaper activity. It returns true to mark the click as handled.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.t440.wallpaper.Wallpaper;

/**
 * Picks an image on the device; Wallpaper.onActivityResult handles request 1002.
 */
public final class DeviceBackgroundClickListener implements Preference.OnPreferenceClickListener {
	private Wallpaper activity;

	public DeviceBackgroundClickListener(final Wallpaper activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(intent, 1002);
		return true;
	}
}
