/*
 * Reacts to the unlock screen's banner ad events. A loaded ad is made visible and a failed load
 * destroys the ad view. Opening the ad stores the time of day in seconds in the stats preferences,
 * then destroys the ad view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.t440.keypad.UnlockPassCodeActivity;

import java.util.Calendar;

public final class UnlockBannerCallback extends AdListener {
	
	private UnlockPassCodeActivity activity;
	
	public UnlockBannerCallback(UnlockPassCodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		this.activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		if (this.activity.adView != null) {
			this.activity.adView.destroy();
		}
	}

	@Override
	public final void onAdOpened() {
		if (this.activity.adView != null) {
			Calendar cal = Calendar.getInstance();
			// HOUR runs 0 to 11, so 3:25:10 PM gives 3*3600 + 25*60 + 10 = 12310.
			int hour = cal.get(Calendar.HOUR);
			int minute = cal.get(Calendar.MINUTE);
			int seconds = cal.get(Calendar.SECOND);
			// seconds elapsed in the current 12-hour period
			seconds += 60 * minute + 3600 * hour;
			// The stats preferences are reloaded into the activity before editing, so the editor
			// always comes from the current file handle.
			UnlockPassCodeActivity.setStatsPrefs(this.activity, this.activity
					.getSharedPreferences("t440soft.preferences", Context.MODE_PRIVATE));
			SharedPreferences.Editor localEditor = UnlockPassCodeActivity.getStatsPrefs(this.activity).edit();
			localEditor.putInt("recent_open_banner", seconds);
			localEditor.commit();
			this.activity.adView.destroy();
		}
	}

}
