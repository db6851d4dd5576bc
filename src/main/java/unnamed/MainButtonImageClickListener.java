/*
 * Click handler that opens ChangeButtonImageActivity from the main activity, using the activity's
 * context field for the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.ChangeButtonImageActivity;
import com.t440.main.MainActivity;

/**
 * カスタムボタン画像 ClickListener
 * 
 */
public final class MainButtonImageClickListener implements View.OnClickListener {
	/** インスタンスを保持 */
	private MainActivity activity;

	public MainButtonImageClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		/* ボタン画像変更 */
		Intent intent = new Intent(activity.context,
		        ChangeButtonImageActivity.class);
		// No result is requested, so nothing returns to this listener.
		activity.startActivity(intent);
	}
}
