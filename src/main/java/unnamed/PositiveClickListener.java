/*
 * Dialog button handler that runs callbacks.positiveAction; that field starts null, so it must be
 * set before the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callbacks.positiveAction.run();
    }

    private DialogCallbacks callbacks;

    PositiveClickListener(DialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
