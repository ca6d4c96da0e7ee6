package util.codec;

/** Kind of the token a Request2 stands on, and the states a read passes through. */
public enum Handler3 {
    START,
    END,
    DONE,
    EMPTY,
    START_OBJECT,
    END_ARRAY,
    NULL_VALUE,
    STRING_VALUE,
    INT_VALUE,
    DOUBLE_VALUE,
    TRUE_VALUE,
    FALSE_VALUE
}
