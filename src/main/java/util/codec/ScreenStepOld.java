package util.codec;

/** Switch for the internal consistency checks of ListNode: on when the JVM runs with assertions. */
public final class ScreenStepOld {
    private static final boolean CHECKS = ScreenStepOld.class.desiredAssertionStatus();

    private ScreenStepOld() {
    }

    public static boolean isMultiTouch() {
        return CHECKS;
    }
}
