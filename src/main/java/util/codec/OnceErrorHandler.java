/*
 * Wraps a throwable mapper so that it runs at most once per instance. handle flips the volatile
 * _invoked flag from 0 to 1 with an AtomicIntegerFieldUpdater, and only the caller whose
 * compare-and-set succeeds forwards the throwable, so repeated or concurrent failures reach the
 * mapper a single time. apply casts its argument to Throwable, calls handle and returns
 * StringDecoder.INSTANCE. The static initializer builds the updater from a field name produced by
 * the private decode routine, which reads keyChars and fillChar, so init must set those first.
 * Static tick counters, shared by all methods, pick branches by parity.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class OnceErrorHandler extends AbstractHandler {

    private static int tickA;
    private static int tickB = 1;
    /**
     * decode maps this char through the same helper as the table entries, and the result becomes
     * gridSize, the row width.
     */
    private static char fillChar;
    /**
     * decode reads this table row by row with width gridSize, so an index is row * gridSize +
     * column.
     */
    private static char[] keyChars;
    private static int tickD = 1;
    private static final AtomicIntegerFieldUpdater invokedUpdater;
    private static int tickC;
    /**
     * This flag is 0 until the first handle call claims it and 1 after that. newUpdater accepts
     * only a volatile int instance field, so the field must keep that form.
     */
    private volatile int _invoked;
    private final Mapper<Throwable, StringDecoder> handler;

    static {
        // init must run before decode, because keyChars and fillChar stay null and '\0' until init
        // assigns them.
        init();
        char[] encoded = {};
        // View.MeasureSpec.getMode(0) and Gravity.getAbsoluteGravity(0, 0) both return 0 here, so
        // length is 8 and shift is 18.
        int length = 8 - View.MeasureSpec.getMode(0);
        byte shift = (byte) (18 - Gravity.getAbsoluteGravity(0, 0));
        Object[] out = new Object[1];
        decode(encoded, length, shift, out);
        // The decoded text is the name of the guarded field
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceErrorHandler.class, ((String) out[0]).intern());
        int next = tickD + 21;
        tickC = next % 128;
        if (next % 2 != 0) {
            int unused = 9 / 0;
        }
    }

    // Decodes an encoded string constant pairwise through the key table and stores it in out[0]
    private static void decode(char[] chars, int length, byte shift, Object[] out) {
        // Any throwable from the helpers leaves through rethrow unchanged, which lets the method
        // avoid a throws clause.
        try {
            int unused = 2 % 2;
            // region carries the current pair's start index in left and its two chars in topEdge
            // and leftEdge. The reflective helpers read and update region.
            ScanRegion region = new ScanRegion();
            char[] table = keyChars;
            Throwable failure;
            decoding: {
                // Each table entry is mapped into a fresh array, so keyChars itself is never
                // modified. When the table is null, table stays null.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char item = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) item};
                            Object method = Reflector.cache.get(-61759546);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) Reflector.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54145 - TextUtils.indexOf("", "", 0, 0)), 11 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("", int.class);
                                Reflector.cache.put(-61759546, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                char fill = fillChar;
                char gridSize;
                try {
                    Object[] args = {(int) fill};
                    Object method = Reflector.cache.get(-61759546);
                    if (method == null) {
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        char classKey = (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) Reflector.loadClass(absoluteGravity, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", int.class);
                        Reflector.cache.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // chars must hold at least length entries, and result has exactly length entries.
                char[] result = new char[length];
                int pairEnd;
                // With an odd length, the last char has no partner and is only reduced by shift.
                // For example, with length 5, index 4 is shifted and the pairs 0-1 and 2-3 go
                // through the grid.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (chars[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // A pairEnd below 2 (length 0 or 1) skips pair handling completely.
                if (pairEnd > 1) {
                    region.left = 0;
                    while (region.left < pairEnd) {
                        region.topEdge = chars[region.left];
                        region.leftEdge = chars[region.left + 1];
                        // A pair of two equal chars is not looked up in the grid; each char is
                        // just reduced by shift.
                        if (region.topEdge == region.leftEdge) {
                            int tick = tickA + 85;
                            tickB = tick % 128;
                            int parity = tick % 2;
                            result[region.left] = (char) (region.topEdge - shift);
                            result[region.left + 1] = (char) (region.leftEdge - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridSize;
                                args[1] = region;
                                args[0] = region;
                                // This helper returns a column, and the branches below read
                                // region.firstRow, secondRow, top and right, none of which this
                                // method assigns itself.
                                Object method = Reflector.cache.get(1683327277);
                                if (method == null) {
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) Reflector.loadClass(defaultSize,
                                            (char) (54145 - (decDegrees > 0.0 ? 1
                                            : decDegrees == 0.0 ? 0 : -1)),
                                            11 - View.resolveSize(0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    Reflector.cache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // When the returned column equals region.right, the same-column rule
                            // applies. firstIndex comes from a second helper, and secondIndex is
                            // computed directly from secondRow and right.
                            if (column == region.right) {
                                int tick = tickA + 3;
                                tickB = tick % 128;
                                int parity = tick % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridSize;
                                    args[8] = region;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = Reflector.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) Reflector.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                                11 - View.MeasureSpec.getSize(0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        Reflector.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = region.secondRow * gridSize + region.right;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                region.top = (region.top + gridSize - 1) % gridSize;
                                region.right = (region.right + gridSize - 1) % gridSize;
                                int firstIndex = region.firstRow * gridSize + region.top;
                                int secondIndex = region.secondRow * gridSize + region.right;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            } else {
                                int firstIndex = region.firstRow * gridSize + region.right;
                                int secondIndex = region.secondRow * gridSize + region.top;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            }
                        }
                        // Pairs advance two positions at a time, and index left always stays even.
                        region.left += 2;
                    }
                }
                // The final pass XORs result characters with a constant that counter parity picks.
                int position = 0;
                while (position < length) {
                    int tick = tickB + 73;
                    tickA = tick % 128;
                    if (tick % 2 != 0) {
                        result[position] ^= 0x1352;
                        position += 32;
                        continue;
                    }
                    result[position] ^= 0x359a;
                    position++;
                }
                out[0] = new String(result);
                return;
            }
            // This point is reached only when a helper threw. The cause of a reflective wrapper
            // exception is rethrown when there is one, and otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object apply(Object o) {
        int unused = 2 % 2;
        int next = tickC + 111;
        tickD = next % 128;
        int parity = next % 2;
        // handle decides whether the mapper runs. apply returns the same value either way.
        handle((Throwable) o);
        StringDecoder result = StringDecoder.INSTANCE;
        int after = tickD + 1;
        tickC = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public OnceErrorHandler(Mapper<? super Throwable, StringDecoder> handler) {
        // The unchecked cast narrows a mapper that accepts any supertype of Throwable to one typed
        // on Throwable. Only Throwables are ever passed to it.
        this.handler = (Mapper<Throwable, StringDecoder>) handler;
    }

    @Override
    public final void handle(Throwable e) {
        int unused = 2 % 2;
        // Only the first invocation reaches the handler
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            int next = tickD + 71;
            tickC = next % 128;
            int parity = next % 2;
            // At most one caller per instance reaches this point, even under concurrent calls,
            // because compareAndSet succeeds only while _invoked is 0.
            handler.apply(e);
            int after = tickC + 51;
            tickD = after % 128;
            if (after % 2 == 0) {
                int unusedQuotient = 5 / 2;
            }
        }
    }

    /**
     * Sets the inputs that decode reads. The static block calls this before building the updater.
     */
    static void init() {
        keyChars = new char[]{};
        fillChar = '\u67ef';
    }

    /**
     * Erasure turns the cast to T into a no-op, so checked throwables pass through undeclared. The
     * return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
