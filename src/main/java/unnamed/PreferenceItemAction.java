/*
 * Runs the settings item the user picked once an interstitial ad is closed, by extending
 * AdListener. onAdClosed checks uninstallRequest, passwordRequest, galleryRequest,
 * pickImageRequest, buttonImageRequest and styleRequest in that order, and only the first one
 * equal to 0 runs. The actions are: clear this package's device admins and set the uninstall flag,
 * open a passcode screen, open the in-app background gallery, pick a device image, or open
 * button-image or style screens. MainPreferenceActivity.onItemHandled is called afterwards whether
 * or not any branch ran.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.t440.keypad.ActivityPassCodeChange;
import com.t440.keypad.ActivityPassCodeNew;
import com.t440.main.ChangeButtonImageActivity;
import com.t440.main.ChangeStyleActivity;
import com.t440.main.MainPreferenceActivity;
import com.t440.wallpaper.GalleryBackground;

import java.util.List;

/** 詳細設定アイテム押下時の処理 */
public final class PreferenceItemAction extends AdListener {
	/** インスタンスを保持 */
	private MainPreferenceActivity activity;
	
	public PreferenceItemAction(final MainPreferenceActivity activity) {
		this.activity = activity;
	}

	/**
	 * 実行
	 */
	@Override
    public final void onAdClosed() {
		
		// アンインストールの案内を実行
		if (activity.uninstallRequest == 0) {
			// Device admin status must be removed before the package can be uninstalled through
			// normal means.
			final DevicePolicyManager policyManager = (DevicePolicyManager) activity
			        .getSystemService(Context.DEVICE_POLICY_SERVICE);
			// This app's device admins are removed first; the "uninstall" flag is committed only
			// after these calls return.
			List<ComponentName> admins = policyManager.getActiveAdmins();
			// getActiveAdmins returns null when no admin is active, hence the check.
			if (admins != null) {
				for (ComponentName admin : admins) {
					// Only admins whose package matches this app's package are removed.
					if (admin.getPackageName().equals(activity.getPackageName())) {
						policyManager.removeActiveAdmin(admin);
					}
				}
			}
			
			// アンインストールフラグを立てる
			SharedPreferences.Editor editor = MainPreferenceActivity.getServicePrefs(activity).edit();
			editor.putBoolean("uninstall", true);
			// commit writes synchronously, so the flag is stored before onItemHandled runs.
			editor.commit();

		}
		
		// パスワードの実行
		else if (activity.passwordRequest == 0) {
			// パスワード変更を押したときの処理	
			SharedPreferences db = activity
					.getSharedPreferences(
							MainPreferenceActivity.passwordPrefsName,
					        Context.MODE_PRIVATE);
			// The password preferences are reloaded onto the activity before reading, and the
			// empty default below means a missing key counts as no password.
			MainPreferenceActivity.setPasswordPrefs(activity, db);

			Intent intent;
			String pass = MainPreferenceActivity.getPasswordPrefs(activity).getString(
					"password", "");
			// パスワードが設定されている場合
			if ((pass != null) && !pass.isEmpty()) {
				// 現在のパスワード入力画面より遷移
				intent = new Intent(activity.context,
						ActivityPassCodeChange.class);
				activity.startActivity(intent);
			}

			// パスワードが未設定の場合
			else {
				// 新規パスワード作成画面より遷移
				intent = new Intent(activity.context,
						ActivityPassCodeNew.class);
				activity.startActivity(intent);
			}
		}
		
		// アプリ内の背景画像を選ぶ場合
		else if (activity.galleryRequest == 0) {
			// 壁紙画面に遷移
			Intent intent = new Intent(activity.context,
					GalleryBackground.class);
			// GalleryBackground shows the app's own backgrounds, started without a result request.
			activity.startActivity(intent);
		}
		
		// 端末内の画像を選ぶ場合
		else if (activity.pickImageRequest == 0) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// Request code 1 routes the chosen image back to the activity's onActivityResult; the
			// chooser lists every app able to return content of an image MIME type.
			activity.startActivityForResult(Intent.createChooser(intent,
						"Select Picture"), 1);
		}

		// ボタン画像選択
		else if (activity.buttonImageRequest == 0) {
			/* ボタン画像変更 */
			Intent intent = new Intent(activity.context,
					ChangeButtonImageActivity.class);
			// Opens the button-image screen without a result request.
			activity.startActivity(intent);
		}

		// スタイル選択
		else if (activity.styleRequest == 0) {
			Intent intent = new Intent(activity.context,
					ChangeStyleActivity.class);
			// Opens the style screen without a result request.
			activity.startActivity(intent);
		}
		
		// 処理後は常に呼ぶ
		MainPreferenceActivity.onItemHandled(activity);
	}

}
