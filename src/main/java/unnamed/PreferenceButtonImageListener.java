/*
 * Click handler that opens ChangeButtonImageActivity from the settings screen, using the
 * activity's context field for the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.ChangeButtonImageActivity;
import com.t440.main.MainPreferenceActivity;

/**
 * カスタムボタン画像 Listener
 * 
 */
public final class PreferenceButtonImageListener implements View.OnClickListener {
	/** インスタンスを保持 */
	private MainPreferenceActivity activity;

	public PreferenceButtonImageListener(
			final MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		/* ボタン画像変更 */
		Intent intent = new Intent(activity.context,
				ChangeButtonImageActivity.class);
		// No result is requested, so the listener keeps no state beyond the activity reference.
		activity.startActivity(intent);
	}
}
