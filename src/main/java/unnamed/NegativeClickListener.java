/*
 * Dialog button handler that runs callbacks.negativeAction; that field starts null, so it must be
 * set before the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callbacks.negativeAction.run();
    }

    private DialogCallbacks callbacks;

    NegativeClickListener(DialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
