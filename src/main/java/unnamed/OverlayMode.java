package unnamed;

/** The four overlay modes, numbered as SwitchMapHolder maps them. */
public final class OverlayMode {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    private static final int[] VALUES = {FIRST, SECOND, THIRD, FOURTH};

    public static int[] values() {
        return VALUES.clone();
    }
}
