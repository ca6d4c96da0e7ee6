package util.codec;

/** What expedited work does when it is out of quota, stored by {@link ModeCodec} as 0 or 1. */
public enum Flag {
    CODE_0,
    CODE_1
}
