package util.codec;

/**
 * The network a piece of background work requires. ModeCodec stores it by ordinal (TYPE_0 ..
 * TYPE_5); the constraint rules name the kinds they check.
 */
public enum Category2 {
    TYPE_0,
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5;

    /** Any connected network. */
    public static final Category2 SOURCE = TYPE_1;
    /** An unmetered network. */
    public static final Category2 STANDARD = TYPE_2;
    /** A network that is not roaming. */
    public static final Category2 LEGACY = TYPE_3;
    /** A metered network. */
    public static final Category2 SDK_CHECK = TYPE_4;
    /** A network that is unmetered for now (API 30 on). */
    public static final Category2 EXTENDED = TYPE_5;
}
