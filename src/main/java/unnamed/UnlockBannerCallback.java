package unnamed;

import android.content.SharedPreferences;

import com.t440.keypad.UnlockPassCodeActivity;

import java.util.Calendar;

public final class UnlockBannerCallback extends BannerCallbackBase {
	
	private UnlockPassCodeActivity activity;
	
	public UnlockBannerCallback(UnlockPassCodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void showBanner() {
		this.activity.adView.setVisibility(0);
		super.showBanner();
	}

	@Override
	public final void hideBanner() {
		if (this.activity.adView != null) {
			this.activity.adView.destroy();
		}
	}

	@Override
	public final void recordBannerTime() {
		if (this.activity.adView != null) {
			Calendar cal = Calendar.getInstance();
			int i = cal.get(Calendar.HOUR);
			int j = cal.get(Calendar.MINUTE);
			int k = cal.get(Calendar.SECOND);
			// seconds elapsed in the current 12-hour period
			k += 60 * j + 3600 * i;
			UnlockPassCodeActivity.setStatsPrefs(this.activity, this.activity
					.getSharedPreferences("t440soft.preferences", 0));
			SharedPreferences.Editor localEditor = UnlockPassCodeActivity.getStatsPrefs(this.activity).edit();
			localEditor.putInt("recent_open_banner", k);
			localEditor.commit();
			this.activity.adView.destroy();
		}
	}

}
