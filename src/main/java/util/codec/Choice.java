package util.codec;

/** How a piece of background work backs off before a retry, stored by {@link ModeCodec} as 0 or 1. */
public enum Choice {
    CODE_0,
    CODE_1
}
