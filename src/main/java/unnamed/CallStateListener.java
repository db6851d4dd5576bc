/*
 * Closes the passcode unlock screen as soon as the phone starts ringing or a call goes off-hook,
 * by finishing the held activity and then calling its onDestroy directly.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.t440.keypad.UnlockPassCodeActivity;

public final class CallStateListener extends PhoneStateListener {
	
	private UnlockPassCodeActivity activity;

	public CallStateListener(UnlockPassCodeActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {
		// Ringing and off-hook take the same path; idle and any other state change are ignored.
		case TelephonyManager.CALL_STATE_RINGING:
			this.activity.finish();
			this.activity.onDestroy();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			this.activity.finish();
			this.activity.onDestroy();
			break;
		default:
			break;
		}
	}
}
