/*
 * Exposes the body of an ASN.1 octet string, held in a DefiniteLengthInputStream, in two forms.
 * getOctetStream hands back the stream object itself, and getLoadedObject reads its bytes into a
 * new DEROctetString. toASN1Primitive wraps getLoadedObject and turns its IOException into an
 * ASN1ParsingException whose message is a prefix built by decodeString followed by the cause's own
 * message. Every method steps static counters modulo 128, and those counters are shared by all
 * instances. The parity of each step picks between branches.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class DEROctetStringParser implements ASN1OctetStringParser {
    /**
     * Step counters used only by decodeString. Each step adds a constant, stores the sum modulo
     * 128 in the other counter and tests the sum's parity, so the two counters feed each other
     * across calls and threads.
     */
    private static int stepIndex;
    private static int phase = 1;
    /**
     * Step counters for the instance methods, advanced the same way. Their starting values, 0 and
     * 1, fix which branch the first calls take.
     */
    private static int wrapIndex;
    private static int wrapCounter = 1;
    /**
     * Source characters for decodeString, read at the offset minus or plus the current position.
     */
    private static char[] charTable = {};
    /**
     * Seed passed unchanged with every position to the second reflective step in decodeString.
     */
    private static long xorKey = 505198418046713778L;
    /**
     * Body of the octet string: returned directly by getOctetStream and read into bytes by
     * getLoadedObject.
     */
    private DefiniteLengthInputStream stream;

    /**
     * Keeps the stream without reading it; nothing is consumed until an accessor runs.
     */
    DEROctetStringParser(DefiniteLengthInputStream stream) {
        this.stream = stream;
    }

    @Override
    public InputStream getOctetStream() {
        int zero = 2 % 2;
        int counter = DEROctetStringParser.wrapCounter;
        int step = counter + 95;
        wrapIndex = step % 128;
        int parity = step % 2;
        // Returns the same stream object that getLoadedObject reads from, so both accessors work
        // on one stream.
        DefiniteLengthInputStream stream = this.stream;
        int nextStep = counter + 9;
        wrapIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return stream;
    }

    @Override
    public ASN1Primitive getLoadedObject() throws IOException {
        int zero = 2 % 2;
        // The bytes are read before any counter moves, so a read failure leaves as IOException
        // with wrapIndex unchanged.
        DEROctetString string = new DEROctetString(stream.toByteArray());
        // With wrapCounter at its starting value 1, step is 8 and wrapIndex becomes 8; the even
        // sum skips the branch below and the string is returned. When called from toASN1Primitive,
        // wrapCounter is 81, giving 88, also even.
        int step = wrapCounter + 7;
        wrapIndex = step % 128;
        if (step % 2 != 0) {
            int unreachable = 85 / 0;
        }
        return string;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        try {
            int zero = 2 % 2;
            // With wrapIndex at its starting value 0, step is 81, so wrapCounter becomes 81 and
            // the odd parity takes the path that keeps getLoadedObject's result.
            int step = wrapIndex + 81;
            wrapCounter = step % 128;
            int parity = step % 2;
            ASN1Primitive loadedObject;
            // The labelled block sets loadedObject only on the path that breaks out of it; every
            // other path through it ends in a throw.
            loaded: {
                try {
                    if (parity != 0) {
                        loadedObject = getLoadedObject();
                        break loaded;
                    }
                    getLoadedObject();
                } catch (IOException e) {
                    // The three decodeString arguments are computed from platform calls. The call
                    // fills result[0] with the text placed in front of the cause's message.
                    int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    char key = (char) (20347 - TextUtils.indexOf("", "", 0, 0));
                    int length = View.resolveSize(0, 0) + 45;
                    Object[] result = new Object[1];
                    decodeString(offset, key, length, result);
                    // Interned, so repeated failures share one String instance for the prefix.
                    String prefix = ((String) result[0]).intern();
                    StringBuilder builder = new StringBuilder(prefix);
                    String message;
                    try {
                        // getMessage is reached by reflection. If that call fails, the failure's
                        // cause is rethrown in place of the wrapper when it has one, and the
                        // wrapper itself otherwise.
                        message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    String text = builder.append(message).toString();
                    // The original IOException is passed along with the combined text, so the
                    // low-level failure travels with the parsing exception.
                    throw new ASN1ParsingException(text, e);
                }
                throw null;
            }
            // With wrapCounter at 81 from above, nextStep is 152 and wrapIndex becomes 24; the
            // even sum skips the branch and the loaded object is returned.
            int nextStep = wrapCounter + 71;
            wrapIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return loadedObject;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rebuilds an obfuscated string from charTable and stores it in result[0].
    private static void decodeString(int offset, char key, int length, Object[] result) {
        // Works in two passes, both indexed by state.timeoutMs. The first pass turns each source
        // character into a long through two cached reflective methods, and the second narrows each
        // long to a char. Neither loop changes state.timeoutMs itself, so each pass relies on the
        // third cached method, called with state as both arguments, to move the position on.
        try {
            int zero = 2 % 2;
            ScanOptions state = new ScanOptions();
            // One slot per output character, so length is both the number of source characters
            // read and the length of the resulting string.
            long[] values = new long[length];
            state.timeoutMs = 0;
            while (true) {
                Throwable failure;
                failed: {
                    if (state.timeoutMs < length) {
                        // The parity of this step only decides the direction of reading. An even
                        // sum reads at offset minus the position and an odd sum at offset plus it;
                        // the remaining steps are the same in both branches.
                        int step = stepIndex + 87;
                        phase = step % 128;
                        if (step % 2 == 0) {
                            int index = state.timeoutMs;
                            char encoded = charTable[offset - state.timeoutMs];
                            long charCode;
                            try {
                                Object[] args = {(int) encoded};
                                // Each method is looked up once under a fixed integer key in
                                // ReflectionCache.methodCache and reused after that. The loadClass
                                // arguments are built from platform calls only on the first
                                // lookup.
                                Object method = ReflectionCache.methodCache.get(-61670173);
                                if (method == null) {
                                    int classId = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classId,
                                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                            + 54145), 11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61670173, method);
                                }
                                // Turns the source character into a long code, which becomes the
                                // first argument of the next call.
                                charCode = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Any failing reflective step breaks out of the labelled block to
                                // the shared handler at the end of the loop body.
                                failure = error;
                                break failed;
                            }
                            long position = state.timeoutMs;
                            long seed = DEROctetStringParser.xorKey;
                            long decoded;
                            try {
                                // The second method receives the code, the current position, the
                                // xorKey seed and key widened to int. Its long result is stored at
                                // this position.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = charCode;
                                Object method = ReflectionCache.methodCache.get(1857306722);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1,
                                            (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methodCache.put(1857306722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            values[index] = decoded;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    int classId = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 54145);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                            12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        } else {
                            int index = state.timeoutMs;
                            char encoded = charTable[offset + state.timeoutMs];
                            long charCode;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methodCache.get(-61670173);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61670173, method);
                                }
                                charCode = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            long position = state.timeoutMs;
                            long seed = DEROctetStringParser.xorKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = charCode;
                                Object method = ReflectionCache.methodCache.get(1857306722);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methodCache.put(1857306722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            values[index] = decoded;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                            TextUtils.indexOf("", '0', 0, 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                        // Steps phase from stepIndex before the next iteration re-tests the loop
                        // bound.
                        int nextStep = stepIndex + 115;
                        phase = nextStep % 128;
                        int parity = nextStep % 2;
                        continue;
                    }
                    char[] chars = new char[length];
                    // Reset to 0 so the same state object indexes the second pass from the start.
                    state.timeoutMs = 0;
                    while (true) {
                        if (state.timeoutMs >= length) {
                            // Once every position is filled, the string goes into result[0], which
                            // is the caller's only way to receive it.
                            result[0] = new String(chars);
                            return;
                        }
                        int step = phase + 25;
                        stepIndex = step % 128;
                        if (step % 2 != 0) {
                            // The long is cast to int and then to char, keeping only its low 16
                            // bits.
                            chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(
                                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // In this branch a failure is rethrown on the spot, its cause
                                // first when present, instead of going through the shared handler.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Same narrowing and advancing as above, taken when the step sum is even.
                        chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                int classId = ViewConfiguration.getPressedStateDuration() >> 16;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Leaves the inner loop for the shared handler below.
                            failure = error;
                            break;
                        }
                    }
                }
                // Reached only from a failing reflective step. The cause is preferred because
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked, so a checked
     * exception passes through. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
