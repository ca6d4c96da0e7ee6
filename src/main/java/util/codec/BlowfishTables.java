package util.codec;

/**
 * The S-box table that BlowfishBlock and BlowfishBlock2 read for the hidden-string decoder.
 * Like the char tables of the first commit it ships empty: four boxes of 256 zeros, filled by
 * nothing in this build.
 */
public final class BlowfishTables {
    public static final BlowfishTables instance = new BlowfishTables();
    public static final BlowfishTables shared = instance;

    public final int[][] sBoxes = new int[4][256];

    private BlowfishTables() {
    }
}
