/*
 * Click handler that opens the Wallpaper activity from the main screen, using the activity's
 * context field for the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.MainActivity;
import com.t440.wallpaper.Wallpaper;

/**
 * 壁紙 ClickListener
 * 
 */
public final class MainWallpaperClickListener implements View.OnClickListener {
	/** インスタンスを保持 */
	private MainActivity activity;

	public MainWallpaperClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * メインアプリ画面の
	 * 新しい背景の設定を押したときの処理
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, Wallpaper.class);
		// Started without a result request, so nothing returns here.
		activity.startActivity(intent);
	}
}
