/*
 * Click handler that opens the Wallpaper activity from the settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.t440.main.MainPreferenceActivity;
import com.t440.wallpaper.Wallpaper;

/** 
 * 詳細設定 壁紙 Listener
 * 
 */
public final class PreferenceWallpaperListener implements View.OnClickListener {
	/** インスタンスを保持する */
	private MainPreferenceActivity activity;
	
	public PreferenceWallpaperListener (
			final MainPreferenceActivity activity){
			this.activity = activity;
	}

	/**
	 * 詳細設定画面の
	 * 新しい背景の設定を押したときの処理
	 */
	@Override
	public final void onClick(View v) {
		// This Intent uses the activity itself as its context, where the other listeners use
		// activity.context.
		Intent intent = new Intent(activity, Wallpaper.class);
		activity.startActivity(intent);
	}

}
