/*
 * Builds a NullPointerException whose message joins a caller-supplied head and tail around a
 * string produced by decodeMessage, and whose stack-trace printing writes a stored prefix first.
 * decodeMessage passes a static character table and a key character through static methods that it
 * looks up by reflection and caches in ReflectionCache.cache under fixed integer keys. It then
 * builds the output from the input buffer two characters at a time and XORs every output character
 * with a constant. The static counters ticketA, ticketB, indexA and indexB are shared by all
 * instances and calls; each is rewritten modulo 128 as the code runs, and its parity chooses
 * between branches.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

final class DecodedNullPointerException extends NullPointerException {
    /**
     * These counters stay in 0..127 because of the % 128 updates inside decodeMessage; the parity
     * of their sums decides which arm of several conditionals runs.
     */
    private static int ticketA;
    private static int ticketB = 1;
    /**
     * The constructor and both printStackTrace overrides update these counters in the same
     * modulo-128 way as ticketA and ticketB.
     */
    private static int indexB = 1;
    private static int indexA;
    /**
     * This is the source table for decodeMessage; it is never written here, because decodeMessage
     * maps a local copy.
     */
    private static char[] table = {};
    /**
     * This key goes through the same cached reflective method as the table; the result is the
     * width used for the row and column index arithmetic in decodeMessage.
     */
    private static char gridKey = '\u67ef';
    /**
     * Both printStackTrace overrides print this before the standard stack trace; it is set once,
     * in the constructor.
     */
    private String prefix;

    /**
     * str and str2 frame the decoded middle of the message, str3 becomes the printed prefix, and
     * th, if non-null, becomes the cause.
     */
    DecodedNullPointerException(String str, String str2, String str3, Throwable th) {
        // The message is fixed at construction, so decoding runs once per exception and not on
        // each getMessage call.
        super(decodeHead(str, str2));
        // The cause is attached only when one is supplied; Throwable.initCause may succeed only
        // once, and the String-only super constructor leaves the cause unset, so this call cannot
        // hit the already-set case.
        if (th != null) {
            initCause(th);
            int i = indexB + 29;
            indexA = i % 128;
            int i2 = i % 2;
            int i3 = 2 % 2;
        }
        // The prefix is stored separately from the message, so getMessage and toString do not
        // include it.
        this.prefix = str3;
        int i4 = indexA + 109;
        indexB = i4 % 128;
        int i5 = i4 % 2;
    }

    private static String decodeHead(String str, String str2) {
        char[] cArr = {};
        int indexOf = TextUtils.indexOf("", '0', 0, 0) + 10;
        byte key = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 64);
        Object[] objArr = new Object[1];
        decodeMessage(cArr, indexOf, key, objArr);
        // The decoded middle string is interned, so equal results share one String instance, and
        // NativeErrors.concatWithSuffix places it between str and str2.
        return NativeErrors.concatWithSuffix(str, ((String) objArr[0]).intern(), str2);
    }

    @Override // java.lang.Throwable
    public final void printStackTrace(PrintStream printStream) {
        int i = 2 % 2;
        int i2 = indexB + 105;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
            printStream.print(this.prefix);
            super.printStackTrace(printStream);
            int i3 = 46 / 0;
        } else {
            // print adds no line break, so the prefix runs straight into the first line of the
            // standard trace unless it ends with its own separator.
            printStream.print(this.prefix);
            super.printStackTrace(printStream);
        }
        int i4 = indexB + 31;
        indexA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    @Override // java.lang.Throwable
    public final void printStackTrace(PrintWriter printWriter) {
        int i = 2 % 2;
        int i2 = indexB + 61;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
            printWriter.print(this.prefix);
            super.printStackTrace(printWriter);
            int i3 = 77 / 0;
        } else {
            // This follows the same order as the PrintStream overload: the prefix first, then the
            // inherited trace, both written to the same writer.
            printWriter.print(this.prefix);
            super.printStackTrace(printWriter);
        }
        int i4 = indexB + 117;
        indexA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated message into out[0] using a digraph table; the static table is only transformed in a local copy.
    private static void decodeMessage(char[] buffer, int length, byte key, Object[] out) {
        try {
            int i = 2 % 2;
            // This is scratch state for the pair loop: left is the index of the current pair and
            // topEdge and leftEdge hold its two input characters. The other fields that select
            // table entries are read after the reflective calls that receive region.
            ScanRegion region = new ScanRegion();
            // This local shadows the static field, and the mapped copy replaces only the local, so
            // each call starts again from the unmapped static table.
            char[] table = DecodedNullPointerException.table;
            if (table != null) {
                int i2 = ticketB + 33;
                ticketA = i2 % 128;
                int length2 = i2 % 2 != 0 ? table.length : table.length;
                // Each table character is passed as an int to the one-int static method cached
                // under -61759546, and the Character result is stored at the same index.
                char[] converted = new char[length2];
                for (int i3 = i2 % 2 != 0 ? 1 : 0; i3 < length2; i3++) {
                    char c = table[i3];
                    try {
                        Object[] args = {(int) c};
                        Object obj = ReflectionCache.cache.get(-61759546);
                        // The method is resolved once through ReflectionCache.lookupClass and
                        // getMethod and then reused from the cache; the key-character lookup below
                        // uses the same cache key, so whichever runs first fills it for both.
                        if (obj == null) {
                            Class cls = (Class) ReflectionCache.lookupClass(View.resolveSizeAndState(0, 0, 0), (char) (54144 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11);
                            Class<?>[] clsArr = new Class[1];
                            clsArr[0] = Integer.TYPE;
                            obj = cls.getMethod("", clsArr);
                            ReflectionCache.cache.put(-61759546, obj);
                        }
                        converted[i3] = (Character) ((Method) obj).invoke(null, args);
                    } catch (Throwable th2) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause brings out the target's
                        // own exception, and anything without a cause, such as a lookup failure,
                        // is rethrown as is.
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                    int i4 = ticketA + 37;
                    ticketB = i4 % 128;
                    int i5 = i4 % 2;
                }
                table = converted;
            }
            // gridKey goes through the same cached method as the table; the result, decoded, is
            // the width in every row-times-width index below.
            char keyChar = gridKey;
            char decoded;
            try {
                Object[] keyArgs = {(int) keyChar};
                Object keyMethod = ReflectionCache.cache.get(-61759546);
                if (keyMethod == null) {
                    int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class keyClass = (Class) ReflectionCache.lookupClass(fadingEdge, (char) ((packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1) + 54145), 12 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1));
                    Class[] keyClsArr = new Class[1];
                    keyClsArr[0] = Integer.TYPE;
                    keyMethod = keyClass.getMethod("", keyClsArr);
                    ReflectionCache.cache.put(-61759546, keyMethod);
                }
                decoded = (Character) ((Method) keyMethod).invoke(null, keyArgs);
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
            // The output has exactly length characters, and the buffer is read only at indices
            // below length.
            char[] result = new char[length];
            int evenLength;
            // An odd length leaves one unpaired last character, which is decoded by subtracting
            // key alone. For length 5, result[4] = buffer[4] - key, and the loop then handles the
            // pairs starting at 0 and 2.
            if (length % 2 != 0) {
                evenLength = length - 1;
                result[evenLength] = (char) (buffer[evenLength] - key);
            } else {
                evenLength = length;
            }
            // When evenLength is 0 (length 0 or 1), the pair loop is skipped and only the XOR pass
            // runs.
            if (evenLength > 1) {
                int i6 = ticketB + 15;
                ticketA = i6 % 128;
                int i7 = i6 % 2;
                region.left = 0;
                while (region.left < evenLength) {
                    int i8 = ticketA + 33;
                    ticketB = i8 % 128;
                    int i9 = i8 % 2;
                    // Each pair is the characters at left and left + 1; left advances by two per
                    // pass, so every pair lies below evenLength.
                    region.topEdge = buffer[region.left];
                    region.leftEdge = buffer[region.left + 1];
                    if (region.topEdge == region.leftEdge) {
                        int i10 = ticketB + 7;
                        ticketA = i10 % 128;
                        if (i10 % 2 != 0) {
                            result[region.left] = (char) (region.topEdge * key);
                            result[region.left % 0] = (char) (region.leftEdge + key);
                        } else {
                            // When both characters of a pair are the same, the table is skipped
                            // and each is shifted down by key on its own.
                            result[region.left] = (char) (region.topEdge - key);
                            result[region.left + 1] = (char) (region.leftEdge - key);
                        }
                    } else {
                        int scanCode;
                        try {
                            // The scan method takes thirteen arguments, region in nine slots and
                            // decoded in four. Its int result is compared with region.bottom to
                            // choose one of three ways to pick table entries.
                            Object[] scanArgs = {region, region, (int) decoded, region, region, (int) decoded, region, region, (int) decoded, region, region, (int) decoded, region};
                            Object scanMethod = ReflectionCache.cache.get(1683327277);
                            if (scanMethod == null) {
                                int mode = View.MeasureSpec.getMode(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class scanClass = (Class) ReflectionCache.lookupClass(mode, (char) ((packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1) + 54146), 11 - TextUtils.getCapsMode("", 0, 0));
                                Class[] scanClsArr = new Class[13];
                                scanClsArr[0] = Object.class;
                                scanClsArr[1] = Object.class;
                                scanClsArr[2] = Integer.TYPE;
                                scanClsArr[3] = Object.class;
                                scanClsArr[4] = Object.class;
                                scanClsArr[5] = Integer.TYPE;
                                scanClsArr[6] = Object.class;
                                scanClsArr[7] = Object.class;
                                scanClsArr[8] = Integer.TYPE;
                                scanClsArr[9] = Object.class;
                                scanClsArr[10] = Object.class;
                                scanClsArr[11] = Integer.TYPE;
                                scanClsArr[12] = Object.class;
                                scanMethod = scanClass.getMethod("", scanClsArr);
                                ReflectionCache.cache.put(1683327277, scanMethod);
                            }
                            scanCode = (Integer) ((Method) scanMethod).invoke(null, scanArgs);
                        } catch (Throwable th2) {
                            Throwable cause = th2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th2;
                        }
                        // In this case the wrap method, cached under 2135900775, gives the first
                        // output's table index, and the second output uses region.bottom +
                        // region.depth * decoded.
                        if (scanCode == region.bottom) {
                            int wrapCode;
                            try {
                                Object[] wrapArgs = {region, region, (int) decoded, (int) decoded, region, region, (int) decoded, (int) decoded, region, (int) decoded, region};
                                Object wrapMethod = ReflectionCache.cache.get(2135900775);
                                if (wrapMethod == null) {
                                    Class wrapClass = (Class) ReflectionCache.lookupClass(ViewConfiguration.getEdgeSlop() >> 16, (char) (-16723071 - Color.rgb(0, 0, 0)), 11 - TextUtils.indexOf("", "", 0, 0));
                                    Class[] wrapClsArr = new Class[11];
                                    wrapClsArr[0] = Object.class;
                                    wrapClsArr[1] = Object.class;
                                    wrapClsArr[2] = Integer.TYPE;
                                    wrapClsArr[3] = Integer.TYPE;
                                    wrapClsArr[4] = Object.class;
                                    wrapClsArr[5] = Object.class;
                                    wrapClsArr[6] = Integer.TYPE;
                                    wrapClsArr[7] = Integer.TYPE;
                                    wrapClsArr[8] = Object.class;
                                    wrapClsArr[9] = Integer.TYPE;
                                    wrapClsArr[10] = Object.class;
                                    wrapMethod = wrapClass.getMethod("", wrapClsArr);
                                    ReflectionCache.cache.put(2135900775, wrapMethod);
                                }
                                wrapCode = (Integer) ((Method) wrapMethod).invoke(null, wrapArgs);
                            } catch (Throwable th2) {
                                Throwable cause = th2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th2;
                            }
                            int leftIndex = region.bottom + (region.depth * decoded);
                            result[region.left] = table[wrapCode];
                            result[region.left + 1] = table[leftIndex];
                        } else if (region.right == region.depth) {
                            int i16 = ticketA + 11;
                            ticketB = i16 % 128;
                            int i17 = i16 % 2;
                            // When right equals depth, column and bottom each step back by one
                            // modulo decoded, so 0 wraps to decoded - 1. With decoded 5 and column
                            // 0, (0 + 5 - 1) % 5 = 4. The indices are then right * decoded +
                            // column and depth * decoded + bottom.
                            region.column = (region.column + decoded) - 1;
                            region.column %= decoded;
                            region.bottom = (region.bottom + decoded) - 1;
                            region.bottom %= decoded;
                            int topRightIndex = (region.right * decoded) + region.column;
                            int bottomRightIndex = (region.depth * decoded) + region.bottom;
                            result[region.left] = table[topRightIndex];
                            result[region.left + 1] = table[bottomRightIndex];
                        } else {
                            // Otherwise the two outputs swap column values, pairing right with
                            // bottom and depth with column; each index is row * decoded + column
                            // into the table.
                            int topRightIndex2 = (region.right * decoded) + region.bottom;
                            int bottomRightIndex2 = region.column + (region.depth * decoded);
                            result[region.left] = table[topRightIndex2];
                            result[region.left + 1] = table[bottomRightIndex2];
                        }
                    }
                    // This moves to the next pair; the loop ends once left reaches evenLength, and
                    // any odd last character keeps the value set before the loop.
                    region.left += 2;
                }
            }
            // The XOR pass covers all length characters, including the odd last one and the
            // key-shifted pairs, after every table lookup is done.
            for (int i21 = 0; i21 < length; i21++) {
                int i22 = ticketB + 99;
                ticketA = i22 % 128;
                int i23 = i22 % 2;
                result[i21] ^= 0x359a;
            }
            // The result goes back through out[0] because the method returns void; decodeHead
            // casts it to String.
            out[0] = new String(result);
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves through rethrow unchanged, so callers see the
            // original exception type.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown with no throws clause at call
     * sites. The RuntimeException return type only lets callers write throw rethrow(th); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
