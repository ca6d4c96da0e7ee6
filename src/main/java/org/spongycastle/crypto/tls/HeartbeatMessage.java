/*
 * Holds one TLS heartbeat message (a type byte, a payload and a padding length) and converts it to
 * and from the wire. encode writes the type, a 16-bit payload length, the payload and then
 * paddingLength random bytes. parse reads the type and length, buffers the rest of the stream in a
 * PayloadBuffer, keeps the first payload-length bytes and counts whatever follows as padding. The
 * constructor enforces the limits both directions rely on: a valid type, a non-null payload under
 * 65536 bytes and at least 16 bytes of padding. Error messages come from decodeString, which
 * shares reflected-method cache keys with HeartbeatExtension.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.spongycastle.util.Arrays;
import org.spongycastle.util.io.Streams;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class HeartbeatMessage {

    /**
     * True, but decodeString consults it only when decodeEnabled is false.
     */
    private static boolean useSeedFlag = true;

    /**
     * decodeString copies this table on every call and maps each entry of the copy through a
     * reflected method, so this array is never written.
     */
    private static char[] charTable = {};

    /**
     * Resolved through a reflected int-to-int method in each decodeString call; the result is
     * subtracted from every output char.
     */
    private static int seedValue = -1232098077;

    /**
     * A HeartbeatMessageType code that the constructor accepted.
     */
    protected short type;
    /**
     * Stored by reference as passed in, not copied, so later changes to the caller's array show up
     * in encode.
     */
    protected byte[] payload;
    /**
     * Number of random padding bytes encode appends; at least 16 once construction succeeds.
     */
    protected int paddingLength;

    /**
     * @param type
     *            {@link HeartbeatMessageType}
     */
    public HeartbeatMessage(short type, byte[] payload, int paddingLength) {
        try {
            if (!HeartbeatMessageType.isValid(type)) {
                byte[] encoded = {};

                final Object[] objArray = new Object[1];

                decodeString(encoded, null, null, ((ViewConfiguration.getLongPressTimeout() >> 16) + 127), objArray);

                final String decodedStr = ((String) objArray[0]).intern();

                throw new IllegalArgumentException(decodedStr);
            }

            // 1 << 16 is 65536, one more than the largest value the 16-bit length field written by
            // encode can hold; a null payload also fails here, before encode could dereference it.
            if (payload == null || payload.length >= 1 << 16) {
                byte[] encoded = {};

                final Object[] objArray = new Object[1];

                decodeString(encoded, null, null, (TextUtils.indexOf("", '0') + 128), objArray);

                final String decodedStr = ((String) objArray[0]).intern();

                int counter = stateCounterB + 53;
                stateCounterA = counter % 128;

                throw new IllegalArgumentException(decodedStr);
            }

            /*
             * Padding length should be at least 16
             */
            if (paddingLength < 16) {
                byte[] encoded = {};

                final Object[] objArray = new Object[1];

                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                decodeString(encoded, null, null,
                        (128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), objArray);

                final String decodedStr = ((String) objArray[0]).intern();

                // Updates stateCounterB from stateCounterA; with the initial stateCounterA of 0
                // the sum is 107, which is odd, so the plain throw just below is taken.
                int counter = stateCounterA + 107;
                stateCounterB = counter % 128;
                if (counter % 2 != 0) {
                    throw new IllegalArgumentException(decodedStr);
                }

                // The argument arrays are empty, so this path ends in an ArrayIndexOutOfBoundsException
                Object[] args = new Object[0];
                args[1] = decodedStr;
                Class<?>[] types = new Class<?>[0];
                types[1] = String.class;
                throw IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(args);
            }

            this.type = type;
            this.payload = payload;
            this.paddingLength = paddingLength;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Output layout is 1 type byte, 2 length bytes, the payload, then paddingLength bytes; a
     * 5-byte payload with 16 bytes of padding gives 24 bytes.
     */
    public void encode(TlsContext context, OutputStream output) {
        try {
            int counter = stateCounterB + 63;
            stateCounterA = counter % 128;

            TlsUtils.writeUint8(type, output);

            // Checks that the length fits the 16-bit field written on the next line.
            TlsUtils.checkUint16(payload.length);
            TlsUtils.writeUint16(payload.length, output);
            output.write(payload);

            // Padding is newly drawn from the context's nonce generator on each call, so two
            // encodes of the same message differ in their last paddingLength bytes.
            byte[] padding = new byte[paddingLength];
            context.getNonceRandomGenerator().nextBytes(padding);
            output.write(padding);

            int next = stateCounterA + 71;
            stateCounterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null instead of throwing when the stream holds too few bytes, so callers must check
     * the result.
     */
    public static HeartbeatMessage parse(InputStream input) {
        try {
            int counter = stateCounterB + 99;
            stateCounterA = counter % 128;

            final short type = TlsUtils.readUint8(input);

            if (!HeartbeatMessageType.isValid(type)) {
                // An unknown type from the peer becomes an illegal_parameter alert rather than the
                // constructor's IllegalArgumentException.
                throw new TlsFatalAlert(AlertDescription.illegal_parameter);
            }

            // A 16-bit length is at most 65535, which is under the constructor's 65536 payload
            // limit.
            final int payload_length = TlsUtils.readUint16(input);

            PayloadBuffer buf = new PayloadBuffer();

            // Copies input to its end into buf, so parse consumes everything after the length
            // field, and any bytes past this message in the stream are counted as padding.
            Streams.pipeAll(input, buf);

            // Example: payload_length 5 with 30 bytes buffered yields the first 5 bytes; with 20
            // bytes buffered, fewer than 5 + 16, it yields null.
            byte[] payload = buf.toTruncatedByteArray(payload_length);

            if (payload == null) {
                /* Not enough bytes for the payload and the minimum padding */
                int next = stateCounterA + 117;
                stateCounterB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return null;
            }

            // Everything after the payload counts as padding, 25 in the 30-byte example; the
            // length + 16 check guarantees at least 16, which the constructor accepts. Only the
            // count is kept, not the padding bytes.
            final int padding_length = buf.size() - payload.length;

            return new HeartbeatMessage(type, payload, padding_length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * decodeIndex and decodeState change only inside decodeString, while the constructor, encode
     * and parse advance stateCounterA and stateCounterB; all four are static and unsynchronized.
     */
    private static int decodeIndex;

    private static int stateCounterA;

    private static int stateCounterB = 1;

    private static int decodeState = 1;

    /**
     * Uses the same scheme as HeartbeatExtension: copy and map the char table, resolve the seed,
     * then build output[0] from the chosen input array read from the back.
     */
    private static void decodeString(byte[] bytesData, int[] intsData, char[] charsData, int key, Object[] output) {
        try {
            final Cursor2 cur = new Cursor2();

            char[] tmpCharTable = HeartbeatMessage.charTable;

            if (tmpCharTable != null) {

                int counter = decodeIndex + 91;
                decodeState = counter % 128;

                int tmpSize = tmpCharTable.length;
                char[] tmpCharTableOld = tmpCharTable;
                tmpCharTable = new char[tmpSize];
                // Each table entry goes through the reflected int-to-char method cached under the
                // key HeartbeatExtension also uses.
                for (int i = 0; i < tmpSize; i++) {
                    char decodedChar;
                    try {
                        // Resolved on first use and then reused from the shared
                        // ReflectionCache.methods map.
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            int mode = View.MeasureSpec.getMode(0);
                            char classKey = (char) (View.getDefaultSize(0, 0) + 54145);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class<?>) ReflectionCache.loadClass(mode, classKey,
                                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, (int) tmpCharTableOld[i]);
                    } catch (Throwable failure) {
                        // Unwraps the InvocationTargetException that Method.invoke produces, so
                        // the target's own exception propagates; a failure without a cause is
                        // rethrown as it is.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tmpCharTable[i] = decodedChar;
                }
            }

            int tmpSeed = seedValue;

            final int tmpSeedResolved;
            try {
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                            (char) (54145 - Color.blue(0)), 10 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                // The resolved seed is subtracted from each table char in the loops that follow.
                tmpSeedResolved = (Integer) ((Method) method).invoke(null, tmpSeed);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            boolean bytes = decodeEnabled;

            // decodeEnabled is true (see its initializer), so this byte-array branch runs.
            if (!!bytes) {

                int counter = decodeIndex + 47;
                decodeState = counter % 128;

                cur.length = bytesData.length;

                final char[] data = new char[cur.length];

                cur.index = (counter % 2 == 0) ? 1 : 0;

                while (cur.index < cur.length) {

                    int step = decodeIndex + 99;
                    decodeState = step % 128;

                    if (step % 2 == 0) {
                        data[cur.index] = (char) (tmpCharTable[(int) bytesData[cur.length << 1 >> cur.index] / key] * tmpSeedResolved);
                        try {
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                        (char) (54145 - Color.argb(0, 0, 0, 0)),
                                        (android.os.Process.myPid() >> 22) + 11))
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
                    } else {
                        // Reads from the back with key added: data[0] uses the last input byte
                        // plus key as its table index.
                        data[cur.index] = (char) (tmpCharTable[(int) bytesData[cur.length - 1 - cur.index] + key] - tmpSeedResolved);
                        try {
                            // cur.index is moved only by this reflected call, which receives cur
                            // as both arguments, so the loop ends through it.
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class<?>) ReflectionCache.loadClass(packedPositionGroup, classKey,
                                        11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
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
                }

                // An empty input array leaves a zero-length string in output[0].
                output[0] = new String(data);
                return;
            }

            boolean chars = useSeedFlag;

            // Reached only if decodeEnabled were false; here key is subtracted from each char
            // input.
            if (chars) {

                int counter = decodeState + 5;
                decodeIndex = counter % 128;

                cur.length = charsData.length;
                cur.index = 0;

                final char[] data = new char[cur.length];

                while (cur.index < cur.length) {

                    data[cur.index] = (char) (tmpCharTable[(int) charsData[cur.length - 1 - cur.index] - key] - tmpSeedResolved);

                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class<?>) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                    (char) (View.getDefaultSize(0, 0) + 54145), Color.argb(0, 0, 0, 0) + 11))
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

            // Last fallback, used when neither flag is set.
            cur.length = intsData.length;

            char[] data = new char[cur.length];

            cur.index = 0;

            while (cur.index < cur.length) {

                int step = decodeState + 3;
                decodeIndex = step % 128;

                int nextIndex;

                if (step % 2 != 0) {

                    data[cur.index] = (char) (tmpCharTable[(int) intsData[cur.length / 0 % cur.index] / key] >>> tmpSeedResolved);

                    nextIndex = cur.index;

                } else {

                    // Same back-to-front mapping with key subtracted, after which nextIndex moves
                    // the index on by one.
                    data[cur.index] = (char) (tmpCharTable[(int) intsData[cur.length - 1 - cur.index] - key] - tmpSeedResolved);

                    nextIndex = cur.index + 1;

                }

                cur.index = nextIndex;
            }

            output[0] = new String(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * (77 + 66) / 3 - 7 is 40 in integer division, not 23, so this is true and decodeString takes
     * its byte-array branch.
     */
    private static boolean decodeEnabled = ((((77 + 2*33) / 3) - 7) != 23);

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable escape without a throws clause, and the declared
        // RuntimeException lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Subclasses ByteArrayOutputStream to read its protected buf and count directly, without the
     * full copy that toByteArray would make.
     */
    static class PayloadBuffer extends ByteArrayOutputStream {

        /**
         * Returns a copy of the first truncateBytes bytes of the buffer, or null
         * if fewer than truncateBytes + 16 bytes have been written.
         */
        byte[] toTruncatedByteArray(int truncateBytes) {
            // 16 is the minimum padding the constructor demands, so a payload is returned only
            // when valid padding can follow it.
            int truncateLength = truncateBytes + 16;
            if (count < truncateLength) {
                return null;
            }

            // buf may be longer than count, but here count is at least truncateBytes + 16, so
            // every copied byte was written; copyOf returns a new array of exactly truncateBytes
            // bytes.
            return Arrays.copyOf(buf, truncateBytes);
        }
    }

}
