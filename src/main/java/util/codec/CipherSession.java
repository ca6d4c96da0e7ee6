/*
 * Binds a chain entry's configuration to a per-instance SecureStore and sends key, input and
 * output handling through that store. setCallback opens the session when isValid() is false: it
 * takes the entry's scope or CodecConfig.DEFAULT and writes the entry into the store under
 * describe(). verify then passes both arrays and that config to the store and calls close().
 * prepareKey, prepareInput and finishOutput each make one store call, and onOpen and onClose wipe
 * or close the store. Error messages are built at runtime by decodeString, and many methods also
 * advance the static counters stepIndex and stepCount, which all instances share.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class CipherSession extends BaseCipherSession {
    /**
     * Counter that decodeString advances from tableIndex while it builds the mapped table.
     */
    private static int tableStep;
    private static int tableIndex = 1;
    /**
     * Character grid that decodeString reads. initTable sets it, and decodeString maps each entry
     * into a local copy, leaving this array unchanged.
     */
    private static char[] table;
    private static int stepCount;
    /**
     * Mapped through the same cached reflective method as the table entries, and the result is
     * used as the grid width.
     */
    private static char gridKey;
    /**
     * Assigned once in the static initializer and returned by algorithm().
     */
    private static final String EMPTY;
    private static int stepIndex;
    /**
     * Stays null until setCallback succeeds. After that it holds the entry's scope or
     * CodecConfig.DEFAULT, and verify passes it to the store.
     */
    private CodecConfig config;
    /**
     * Initialized after the superclass constructor returns, so describe() is called on a fully
     * constructed base.
     */
    private SecureStore cipher = new SecureStore(describe());

    static {
        stepIndex = 1;
        // Must run before any decodeString call, because decodeString reads table and gridKey.
        initTable();
        EMPTY = new String(new byte[]{});
        // stepCount is still 0 here, so i is 33 and stepIndex becomes 33. Since 33 is odd, the
        // branch below is skipped.
        int i = stepCount + 33;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Entry point used by the call-number dispatch; forwards to doOpen.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The three int arguments are ignored. args[0] must hold the CipherSession whose store
        // doOpen wipes.
        return doOpen(args);
    }

    CipherSession(String str) {
        super(str);
    }

    @Override
    public final void setCallback(ChainEntry chain) {
        try {
            // Opening proceeds only when isValid() returns false. Otherwise the call falls through
            // to the exception built further down.
            if (!isValid()) {
                // The parameter is already typed ChainEntry, so this test fails only for a null
                // chain. A null chain ends in a CipherException.
                if (chain instanceof ChainEntry) {
                    // Holding lock makes the config assignment, the store write and the open flag
                    // happen together, so another thread that synchronizes on lock never sees open
                    // set with an old config.
                    synchronized (lock) {
                        CodecConfig scope = ((ChainEntry) chain).getScope();
                        // The null fallback guarantees that verify never passes a null config to
                        // the store.
                        config = scope == null ? CodecConfig.DEFAULT : scope;
                        cipher.write(describe(), chain);
                        open = true;
                    }
                    return;
                }
                // Builds the message for the null-chain case with decodeString and throws it as a
                // CipherException.
                char[] cs = {};
                int i = Drawable.resolveOpacity(0, 0) + 73;
                byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 10);
                Object[] out = new Object[1];
                decodeString(cs, i, b, out);
                String message = ((String) out[0]).intern();
                throw new CipherException(message);
            }
            // Reached when isValid() already returns true. The call is rejected with its own
            // decoded message.
            char[] cs = {};
            int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 70;
            byte b = (byte) (109 - View.resolveSizeAndState(0, 0, 0));
            Object[] out = new Object[1];
            decodeString(cs, i, b, out);
            String message = ((String) out[0]).intern();
            throw new CipherException(message);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave the method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean verify(byte[] bArr, byte[] bArr2) {
        try {
            int i = 2 % 2;
            // Example: with stepIndex at 33, i1 is 100 and stepCount becomes 100.
            int i1 = stepIndex + 67;
            CipherSession.stepCount = i1 % 128;
            int i2 = i1 % 2;
            // Verification needs isValid() to be true, and both arrays must be non-null and
            // non-empty. Any other combination ends in a CipherException.
            if (isValid()) {
                int stepCount = CipherSession.stepCount;
                int i3 = stepCount + 37;
                stepIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                if (bArr != null) {
                    int i4 = stepCount + 29;
                    stepIndex = i4 % 128;
                    if (i4 % 2 == 0) {
                        int length = bArr.length;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (bArr.length != 0) {
                        stepCount += 29;
                        int i5 = stepCount % 128;
                        stepIndex = i5;
                        int i6 = stepCount % 2;
                        if (bArr2 != null) {
                            i5 += 57;
                            CipherSession.stepCount = i5 % 128;
                            int i7 = i5 % 2;
                            if (bArr2.length != 0) {
                                SecureStore cipher = this.cipher;
                                // The two int constants and the store's identity hash are the
                                // routing arguments for SecureStore.dispatch. The store receives
                                // both arrays and the config, and its Boolean result becomes the
                                // return value.
                                boolean result = (Boolean) SecureStore.dispatch(new Object[]{cipher, bArr, bArr2, config},
                                        337339258, -337339256, System.identityHashCode(cipher));
                                // close() runs only on this success path. A thrown exception skips
                                // it, so a failed verify leaves the session as it was.
                                close();
                                return result;
                            }
                        }
                    }
                }
                // Message used when either array is null or empty.
                char[] cs = {};
                int i4 = 47 - ExpandableListView.getPackedPositionType(0L);
                byte b = (byte) (108 - KeyEvent.keyCodeFromString(""));
                Object[] out = new Object[1];
                decodeString(cs, i4, b, out);
                String message = ((String) out[0]).intern();
                throw new CipherException(message);
            }
            // Message used when isValid() is false.
            char[] cs = {};
            int i3 = 54 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte b = (byte) (15 - Color.green(0));
            Object[] out = new Object[1];
            decodeString(cs, i3, b, out);
            String message = ((String) out[0]).intern();
            throw new CipherException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final String algorithm() {
        int c = 2 % 2;
        int i = stepIndex + 109;
        stepCount = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return EMPTY;
    }

    @Override
    protected final byte[] prepareKey(byte[] bArr) {
        int c = 2 % 2;
        int i = stepCount + 43;
        stepIndex = i % 128;
        int i2 = i % 2;
        // Key preparation is the store's unwrap of the caller's bytes. The counter updates around
        // it do not change the result.
        byte[] key = cipher.unwrap(bArr);
        int i3 = stepIndex + 73;
        stepCount = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return key;
    }

    @Override
    protected final byte[] prepareInput(byte[] bArr) {
        int c = 2 % 2;
        int i = stepIndex + 25;
        stepCount = i % 128;
        int i2 = i % 2;
        SecureStore cipher = this.cipher;
        // Input preparation is a SecureStore.dispatch call carrying the store and the bytes. The
        // constants select the operation, and the result is cast to byte[].
        byte[] input = (byte[]) SecureStore.dispatch(new Object[]{cipher, bArr}, 884049582, -884049581,
                System.identityHashCode(cipher));
        int i3 = stepCount + 33;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return input;
    }

    @Override
    protected final byte[] finishOutput(byte[] bArr) {
        int c = 2 % 2;
        int i = stepCount + 85;
        stepIndex = i % 128;
        int i2 = i % 2;
        // Output is whatever the store's decrypt returns for the given bytes.
        byte[] output = cipher.decrypt(bArr);
        if (i2 == 0) {
            int i3 = 52 / 0;
        }
        return output;
    }

    /**
     * Runs when onOpen routes through dispatch. The value of describe() is discarded, and the
     * store is wiped, so each open starts from a cleared store.
     */
    private static Object doOpen(Object[] args) {
        CipherSession cipherSession = (CipherSession) args[0];
        int c = 2 % 2;
        int i = stepIndex + 39;
        stepCount = i % 128;
        int i2 = i % 2;
        SecureStore cipher = cipherSession.cipher;
        cipherSession.describe();
        cipher.wipe();
        int i3 = stepIndex + 15;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    @Override
    protected final void onClose() {
        int c = 2 % 2;
        int i = stepIndex + 81;
        stepCount = i % 128;
        int i2 = i % 2;
        // Closing the session closes the store. The counter updates around it have no other
        // effect.
        cipher.close();
        int i3 = stepIndex + 35;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string: a digraph substitution over the character table, then an XOR mask.
    private static void decodeString(char[] encoded, int length, byte offset, Object[] out) {
        try {
            int c = 2 % 2;
            // Holds the pair position, both characters and their rows and columns. It is passed to
            // the reflective helpers so they can read and fill it.
            DecodeState state = new DecodeState();
            char[] table = CipherSession.table;
            Throwable error;
            decoding: {
                // When the table is non-null, every character is mapped through a cached static
                // method, and the local table is replaced by the mapped copy.
                if (table != null) {
                    int i2 = tableStep + 13;
                    tableIndex = i2 % 128;
                    int tableLength;
                    char[] mapped;
                    if (i2 % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    }
                    int i3 = 0;
                    while (i3 < tableLength) {
                        char ch = table[i3];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // ReflectCache.methods keys Method objects by an int, so loadClass and
                            // getMethod run only on the first lookup for each key.
                            Object method = ReflectCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectCache.loadClass(Drawable.resolveOpacity(0, 0),
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                                ReflectCache.methods.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        mapped[i3] = charValue;
                        i3++;
                        int i4 = tableIndex + 57;
                        tableStep = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    table = mapped;
                }
                // The mapped gridKey gives the grid width. A cell index is row times width plus
                // column.
                char key = CipherSession.gridKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (Drawable.resolveOpacity(0, 0) + 54145), Color.red(0) + 11))
                                .getMethod("", int.class);
                        ReflectCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length the last character has no partner and is only shifted down by
                // offset. Example: length 5 gives pairLength 4, and decoded[4] becomes encoded[4]
                // minus offset.
                if (length % 2 != 0) {
                    int i3 = tableIndex + 15;
                    tableStep = i3 % 128;
                    int i4 = i3 % 2;
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of equal characters bypasses the grid, and both characters are
                        // only shifted by offset.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectCache.methods.get(1683327277);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int i3 = degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1;
                                    char ch = (char) (View.combineMeasuredStates(0, 0) + 54145);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectCache.loadClass(i3, ch,
                                            12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.methods.put(1683327277, method);
                                }
                                // The helper receives state and width. Its int result is compared
                                // with state.secondColumn to choose among the column, row and
                                // rectangle cases.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            if (column == state.secondColumn) {
                                // Same column: take the cells above.
                                int firstCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                                10 - TextUtils.lastIndexOf("", '0')))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectCache.methods.put(2135900775, method);
                                    }
                                    // The helper returns the first output cell. The second cell is
                                    // then computed directly from the second row and column.
                                    firstCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decoding;
                                }
                                int secondCell = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstCell];
                                decoded[state.index + 1] = table[secondCell];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: take the cells to the left.
                                int i3 = tableIndex + 115;
                                tableStep = i3 % 128;
                                int i4 = i3 % 2;
                                // Columns step one to the left and wrap within the row. Example:
                                // width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstCell = state.firstRow * width + state.firstColumn;
                                int secondCell = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstCell];
                                decoded[state.index + 1] = table[secondCell];
                            } else {
                                // Rectangle: swap the columns.
                                int firstCell = state.firstRow * width + state.secondColumn;
                                int secondCell = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstCell];
                                decoded[state.index + 1] = table[secondCell];
                            }
                        }
                        // Advancing by two keeps the index on pair boundaries. This holds because
                        // pairLength is always even.
                        state.index += 2;
                    }
                }
                // The mask applies to every decoded character, including the shifted odd tail and
                // any shifted equal pairs.
                for (int i3 = 0; i3 < length; i3++) {
                    decoded[i3] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflective failures arrive wrapped, so the cause is thrown when one exists, which
            // surfaces the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets the table and the grid key. It is called from the static initializer before any
     * message is decoded.
     */
    static void initTable() {
        table = new char[]{};
        gridKey = '\u67ea';
    }

    @Override
    protected final int blockSize() {
        int c = 2 % 2;
        int i = stepCount + 91;
        int i2 = stepIndex = i % 128;
        int i3 = i % 2;
        int i4 = i2 + 65;
        stepCount = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        // Reports Integer.MAX_VALUE as the block size. The counter updates before this line do not
        // affect the value.
        return Integer.MAX_VALUE;
    }

    @Override
    protected final void onOpen() {
        // Runs doOpen on this instance through the static dispatch entry, which wipes the store
        // whenever the session opens.
        dispatch(new Object[]{this}, -40717086, 40717086, System.identityHashCode(this));
    }

    /**
     * Because of erasure, the cast to T is unchecked and T becomes Throwable. Any exception is
     * therefore rethrown as is, and the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
