package util.i;

// Maps each getPss constant's ordinal to the case number of BitSetTypeAdapter's switch: a number,
// a boolean or a string is a bit value; 0 for every other token.
final class CipherModeSwitchMap {
    static final int[] $SwitchMap$util$i$getPss = new int[getPss.values().length];

    static {
        $SwitchMap$util$i$getPss[getPss.createUser.ordinal()] = 1;
        $SwitchMap$util$i$getPss[getPss.getUserConsent.ordinal()] = 2;
        $SwitchMap$util$i$getPss[getPss.getVersion.ordinal()] = 3;
    }

    private CipherModeSwitchMap() {
    }
}
