package util.codec;

/** What a pressed key shows. */
public enum TouchEffect {
    HIGHLIGHT,
    RIPPLE
}
