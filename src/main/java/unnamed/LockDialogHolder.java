/*
 * Mutable holder for one FullscreenLockDialog reference, null until assigned.
 */
package unnamed;

public final class LockDialogHolder {

    public FullscreenLockDialog dialog;
}
