package util.i;

// Maps each getPss constant's ordinal to the case number of BitSetTypeAdapter's switch: a number,
// a boolean or a string is a bit value; 0 for every other token.
final class CipherModeSwitchMap {
    static final int[] $SwitchMap$util$i$getPss = new int[getPss.values().length];
    // The case numbers of ContextMenuResultCodec's switch: number, boolean, string, null, array, object.
    static final int[] $SwitchMap$util$core$TokenKind = new int[getPss.values().length];

    static {
        $SwitchMap$util$i$getPss[getPss.createUser.ordinal()] = 1;
        $SwitchMap$util$i$getPss[getPss.getUserConsent.ordinal()] = 2;
        $SwitchMap$util$i$getPss[getPss.getVersion.ordinal()] = 3;
        $SwitchMap$util$core$TokenKind[getPss.createUser.ordinal()] = 1;
        $SwitchMap$util$core$TokenKind[getPss.getUserConsent.ordinal()] = 2;
        $SwitchMap$util$core$TokenKind[getPss.getVersion.ordinal()] = 3;
        $SwitchMap$util$core$TokenKind[getPss.cancelCreation.ordinal()] = 4;
        $SwitchMap$util$core$TokenKind[getPss.writeReplace.ordinal()] = 5;
        $SwitchMap$util$core$TokenKind[getPss.valueOf.ordinal()] = 6;
    }

    private CipherModeSwitchMap() {
    }
}
