/*
 * Holds and serializes the single mode byte of a TLS heartbeat extension. parse reads one unsigned
 * byte from a stream and turns a value HeartbeatMode.isValid rejects into a TlsFatalAlert.
 * Otherwise it passes the byte to the constructor, which checks it again and stores it in mode,
 * and encode writes that byte back with TlsUtils.writeUint8. The constructor builds its error
 * message with decodeString, which maps an input array through a char table and a seed using
 * methods fetched by reflection and cached in the shared ReflectionCache.methods map. The public
 * members also advance the static counters stateCounterA and stateCounterB, which every instance
 * shares without synchronization.
 */
package org.spongycastle.crypto.tls;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class HeartbeatExtension {

/**
 * decodeString copies this table into a fresh array on each call and passes every entry through a
 * reflected int-to-char method, so the static array itself is never written.
 */
private static char[] charTable = { };

/**
 * Passed through a reflected int-to-int method once per decodeString call; the result is
 * subtracted from every char that decodeString produces.
 */
private static int seedValue = -1232098076;

/**
 * Validates mode before storing it, so an invalid value ends in an exception and never reaches the
 * field; any Throwable raised inside, checked or not, leaves through sneakyThrow as it is.
 */
public HeartbeatExtension(short mode) {

        super();

        try {
            if (!HeartbeatMode.isValid(mode)) {
                byte[] encoded = {};

                Object[] objArray = new Object[1];

                // The key passed here is 127, because View.MeasureSpec.getSize(0) masks the mode
                // bits off 0 and returns 0; decodeString places its result in objArray[0].
                decodeString(encoded, null, null, (127 - View.MeasureSpec.getSize(0)), objArray);

                String decodedStr = ((String) objArray[0]).intern();

                // stateCounterA becomes stateCounterB plus one, reduced mod 128 so the counters
                // stay in 0..127, and the parity of the unreduced sum picks the exit path; with
                // the initial stateCounterB of 1 the sum is 2, so the plain throw just below is
                // taken.
                int counter = stateCounterB + 1;
                stateCounterA = counter % 128;
                if (counter % 2 == 0) {
                    throw new IllegalArgumentException(decodedStr);
                }

                // The argument arrays are empty, so this path ends in an ArrayIndexOutOfBoundsException
                Object[] args = new Object[0];
                args[0] = decodedStr;
                Class<?>[] types = new Class<?>[0];
                types[0] = String.class;
                throw IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(args);
            }

            // Reached only after HeartbeatMode.isValid accepted mode, so the field never holds a
            // value this check rejected.
            this.mode = mode;

            int counter = stateCounterA + 97;
            stateCounterB = counter % 128;
            if (counter % 2 == 0) {
                int unused = 24 / 0;
            }
        } catch (Throwable thrown) {
            // This catch also covers the validation throws above, so the IllegalArgumentException
            // reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * @return {@link HeartbeatMode}
     */
    public short getMode() {
        // Reads stateCounterA and writes stateCounterB, so even this getter changes static state
        // shared by all instances.
        int counter = stateCounterA + 111;
        stateCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        short result = mode;
        int next = stateCounterB + 91;
        stateCounterA = next % 128;
        if (next % 2 != 0) {
            int unused = 11 / 0;
        }
        return result;
    }

    public void encode(OutputStream output) {
        try {
            int counter = stateCounterB + 93;
            stateCounterA = counter % 128;
            // Writes mode as exactly one unsigned byte, the same width parse reads back; an
            // IOException from output escapes through sneakyThrow without a throws clause.
            TlsUtils.writeUint8(mode, output);
            if (counter % 2 != 0) {
                int unused = 85 / 0;
            }
            int next = stateCounterA + 107;
            stateCounterB = next % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigned only by the constructor, after validation.
     */
    protected short mode;

    public static HeartbeatExtension parse(InputStream input) {
        try {
            int counter = stateCounterB + 75;
            stateCounterA = counter % 128;
            if (counter % 2 != 0) {
                HeartbeatMode.isValid(TlsUtils.readUint8(input));
                throw null;
            }

            // The byte is read as an unsigned value into a short, so a wire byte of 0xFF gives 255
            // rather than -1.
            short mode = TlsUtils.readUint8(input);

            // A bad value from the peer is reported as a TLS illegal_parameter alert here, before
            // the constructor could reject it with an IllegalArgumentException.
            if (!HeartbeatMode.isValid(mode)) {
                throw new TlsFatalAlert(AlertDescription.illegal_parameter);
            }

            // The constructor repeats the isValid check that has just passed for this value.
            HeartbeatExtension extension = new HeartbeatExtension(mode);

            int next = stateCounterB + 9;
            stateCounterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }

            return extension;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * decodeString alone updates decodeIndex and decodeState, using the same add-then-mod-128
     * pattern the public members apply to stateCounterA and stateCounterB.
     */
    private static int decodeIndex;

    /**
     * These counters are static, so all instances and threads calling the public members advance
     * the same pair with no locking.
     */
    private static int stateCounterA;

    private static int stateCounterB = 1;

    private static int decodeState = 1;

    /**
     * Puts in output[0] a String built from one of the three input arrays; only the array for the
     * branch taken is read, so callers pass null for the others. key offsets each input value into
     * the char table, and the resolved seed is subtracted from each table char.
     */
    private static void decodeString(byte[] bytesData, int[] intsData, char[] charsData, int key, Object[] output) {
        try {
            // cur carries the length and the current index between this method and the reflected
            // step method called inside the loops.
            Cursor2 cur = new Cursor2();

            char[] tmpCharTable = HeartbeatExtension.charTable;

            if (tmpCharTable != null) {
                int counter = decodeState + 67;
                decodeIndex = counter % 128;

                int tmpSize = tmpCharTable.length;
                char[] tmpCharTableOld = tmpCharTable;
                // Works on a fresh copy so the static table keeps its stored values; each copy
                // entry becomes the char the reflected method returns for the original.
                tmpCharTable = new char[tmpSize];
                int i = 0;
                while (i < tmpSize) {
                    int step = decodeState + 83;
                    decodeIndex = step % 128;
                    if (step % 2 != 0) {
                        char decodedChar;
                        try {
                            // The method is resolved on first use and then reused from
                            // ReflectionCache.methods under this key; HeartbeatMessage uses the
                            // same key, so whichever class runs first fills the entry for both.
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, (int) tmpCharTableOld[i]);
                        } catch (Throwable failure) {
                            // Method.invoke wraps what its target throws in an
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error; a failure with no cause, such as a failed lookup, is
                            // rethrown itself.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        tmpCharTable[i] = decodedChar;
                        // this branch restarts the table from the first entry
                        i = 0;
                        continue;
                    }
                    char decodedChar;
                    try {
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "");
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class<?>) ReflectionCache.loadClass(indexOf,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 54146), 11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, (int) tmpCharTableOld[i]);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tmpCharTable[i] = decodedChar;
                    i++;
                }
            }

            int tmpSeed = seedValue;

            int tmpSeedResolved;
            try {
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                            View.MeasureSpec.getMode(0) + 11)).getMethod("", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                // The seed goes through a second cached reflected method, and its int result is
                // what the loops subtract from every decoded char.
                tmpSeedResolved = (Integer) ((Method) method).invoke(null, tmpSeed);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            boolean bytes = decodeEnabled;

            // decodeEnabled is true (see its initializer), so this byte-array branch is the one
            // that runs.
            if (!!bytes) {
                cur.length = bytesData.length;
                cur.index = 0;

                char[] data = new char[cur.length];

                while (cur.index < cur.length) {
                    // The input is read from the end: for a three-element array, data[0] comes
                    // from bytesData[2] and data[2] from bytesData[0]. With key 127, a byte of
                    // -127 selects table entry 0 and a byte of 0 selects entry 127.
                    data[cur.index] = (char) (tmpCharTable[(int) bytesData[cur.length - 1 - cur.index] + key] - tmpSeedResolved);
                    try {
                        // Nothing else in this loop changes cur.index, so the loop ends only
                        // through this reflected call, which receives cur as both arguments.
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cur, cur);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }

                // An empty input array skips the loop and leaves a zero-length string in
                // output[0].
                output[0] = new String(data);
                return;
            }

            boolean chars = useSeedFlag;

            // Reached only if decodeEnabled is false; this branch subtracts key from each char
            // input instead of adding it.
            if (chars) {
                int counter = decodeIndex + 15;
                decodeState = counter % 128;

                cur.length = charsData.length;
                cur.index = 0;

                char[] data = new char[cur.length];

                while (cur.index < cur.length) {
                    int step = decodeIndex + 45;
                    decodeState = step % 128;
                    data[cur.index] = (char) (tmpCharTable[(int) charsData[cur.length - 1 - cur.index] - key] - tmpSeedResolved);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (54145 - View.getDefaultSize(0, 0)),
                                    10 - android.os.Process.getGidForName("")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cur, cur);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }

                output[0] = new String(data);
                return;
            }

            // Fallback when both flags are false: the same back-to-front mapping over intsData,
            // with the index advanced here instead of by the reflected call.
            cur.length = intsData.length;
            cur.index = 0;

            char[] data = new char[cur.length];

            while (cur.index < cur.length) {
                data[cur.index] = (char) (tmpCharTable[(int) intsData[cur.length - 1 - cur.index] - key] - tmpSeedResolved);
                ++cur.index;
            }

            output[0] = new String(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * (133 + 108) / 2 is 120 in integer division, so this flag is true.
     */
    private static boolean useSeedFlag = (((133 + 108) / 2) == 120);

    /**
     * (77 + 66) / 3 is 47 in integer division, and 47 - 7 is 40, which is not 23, so this flag is
     * true.
     */
    private static boolean decodeEnabled = ((((77 + 2*33) / 3) - 7) != 23);

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased and unchecked, so any Throwable, checked or
        // not, is thrown without a throws clause; the RuntimeException return type lets callers
        // write throw sneakyThrow(t) so the compiler sees that path end.
        throw (T) thrown;
    }

}
