package unnamed;

/**
 * This holder class contains the static sSwitchMap, which is initialized
 * by the static initializer block below.
 */
public final class SwitchMapHolder {
    /** This is the switch map for the OverlayMode values. */
    public static final int sSwitchMap[]
            = new int[OverlayMode.values().length];

    static {
        // Each slot is set in its own try, so a constant missing at run time (NoSuchFieldError)
        // only leaves that slot at 0 instead of failing class initialization.
        try {
            sSwitchMap[OverlayMode.FIRST] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            sSwitchMap[OverlayMode.SECOND] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            sSwitchMap[OverlayMode.THIRD] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            sSwitchMap[OverlayMode.FOURTH] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
