package util.codec;

/** The categories EnumOrdinalMap's switch table maps. */
enum Category {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH
}
