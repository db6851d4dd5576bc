package unnamed;

import android.telephony.PhoneStateListener;

import com.t440.keypad.UnlockPassCodeActivity;

public final class CallStateListener extends PhoneStateListener {
	
	private UnlockPassCodeActivity activity;

	public CallStateListener(UnlockPassCodeActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onCallStateChanged(int paramInt, String paramString) {
		super.onCallStateChanged(paramInt, paramString);
		switch (paramInt) {
		case 1:
			this.activity.finish();
			this.activity.onDestroy();
			break;
		case 2:
			this.activity.finish();
			this.activity.onDestroy();
			break;
		default:
			break;
		}
	}
}
