/*
 * Holds the two actions that PositiveClickListener and NegativeClickListener run; both start null.
 */
package unnamed;

public final class DialogCallbacks {

    public Runnable positiveAction = null;
    public Runnable negativeAction = null;
}
