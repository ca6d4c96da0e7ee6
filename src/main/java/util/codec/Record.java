package util.codec;

/** A record whose state EnumOrdinalMap's switch table maps; only the states are named. */
final class Record {

    enum State {
        FIRST, SECOND, THIRD, FOURTH, FIFTH
    }

    private Record() {
    }
}
