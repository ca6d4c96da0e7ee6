/*
 * Models a data item that holds one of three alternatives: raw message bytes as an octet string, a
 * DigestInfo imprint, or a sequence of TargetEtcChain certs. getInstance turns an existing object
 * into a Data by its ASN.1 shape, and toASN1Primitive writes it back in the matching shape. The
 * cert sequence goes out as an implicit [0] tag, which the tagged-object branch reads back. Text
 * for toString and for error messages is built at run time by decryptString. Every public method
 * also steps a pair of shared static counters.
 */
package org.spongycastle.asn1.dvcs;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.x509.DigestInfo;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Each public constructor fills exactly one of the three alternative fields and leaves the others
 * null. The encoder and toString test those fields in a fixed order.
 */
public class Data
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * Used only inside decryptString. Each update is a sum taken modulo 128, so while they start
     * non-negative they stay between 0 and 127.
     */
    private static int guardState;
    private static int guardIndex = 1;
    /**
     * Passed to the cached length lookup in decryptString and also XORed with a long constant
     * there. The int cast keeps only the low 32 bits of that XOR.
     */
    private static int keyOffset = 851192885;
    private static int xorKey = 701339308;
    private static int indexOffset = -1293448166;
    private static short[] shortTable;
    /**
     * stateCounter and stateFlag are stepped by the getInstance overloads, toASN1Primitive,
     * toString and the getters. Each step adds a constant and reduces the sum modulo 128.
     */
    private static int stateCounter;
    private static int stateFlag = 1;
    /* Encoded string table */
    private static byte[] byteTable = {1, 50, -27, 18, -22, 10, -26, -30, -62, 50, -24, 25, -96, 86, 28, -77, 91, 24, 22, -25,
            -20, 27, -20, 10, -27, -76, 75, -10, 25, 28, -17, 20, -88, 85, 16, -17, -26, -28, 26, -2, 71, -109, 119, 37,
            -37, -43, 108, 46, 46, 46};
    /**
     * The message alternative, the raw bytes as an OCTET STRING.
     */
    private ASN1OctetString    message;
    /**
     * The cert alternative, a sequence of TargetEtcChain elements written as implicit [0].
     */
    private ASN1Sequence       certs;
    /**
     * The imprint alternative, a message hash together with its algorithm.
     */
    private DigestInfo         messageImprint;

    /**
     * Wraps the array in a DEROctetString, so the message alternative is the one that is set.
     */
    public Data(
        byte[]              message)
    {
        this.message = new DEROctetString(message);
    }

    public Data(
        ASN1OctetString     message)
    {
        this.message = message;
    }

    public Data(
        DigestInfo          messageImprint)
    {
        this.messageImprint = messageImprint;
    }

    /**
     * A single chain becomes a one-element sequence, so getCerts on the result returns an array of
     * length 1.
     */
    public Data(TargetEtcChain    cert)
    {
        this.certs = new DERSequence(cert);
    }

    public Data(TargetEtcChain[]  certs)
    {
        this.certs = new DERSequence(certs);
    }

    /**
     * Reached only from the tagged-object branch of getInstance, because an untagged sequence
     * passed there is read as a DigestInfo instead.
     */
    private Data(
        ASN1Sequence    certs)
    {
        this.certs = certs;
    }

    /**
     * Returns an existing Data as is, and turns an octet string into the message alternative. An
     * untagged sequence becomes a DigestInfo and a tagged object becomes the cert sequence. Any
     * other type throws IllegalArgumentException, and a null argument fails at o.getClass() with
     * NullPointerException.
     */
    public static Data getInstance(
        Object    o)
    {
        int unused = 2 % 2;
        // Worked example: with stateCounter 0, counter is 65 and stateFlag becomes 65. A Data
        // input then sets stateCounter to (65 + 39) % 128 = 104.
        int counter = stateCounter + 65;
        int next = counter % 128;
        stateFlag = next;
        int parity = counter % 2;
        if (!(o instanceof Data))
        {
            if (o instanceof ASN1OctetString)
            {
                Data ret = new Data((ASN1OctetString)o);
                int step = stateFlag + 61;
                stateCounter = step % 128;
                int stepParity = step % 2;
                return ret;
            }
            if (o instanceof ASN1Sequence)
            {
                // Any plain sequence is taken as a DigestInfo here, so a cert list must arrive
                // tagged to be read as certs.
                DigestInfo digest = DigestInfo.getInstance(o);
                return new Data(digest);
            }
            if (o instanceof ASN1TaggedObject)
            {
                // Passes false because toASN1Primitive writes the cert sequence under an implicit
                // tag. Reading it as explicit would take the sequence content itself as the inner
                // object.
                ASN1Sequence instance = ASN1Sequence.getInstance((ASN1TaggedObject)o, false);
                return new Data(instance);
            }
            // The message prefix is decoded at run time into text[0], and the class name of the
            // rejected object is appended to it.
            Object[] text = new Object[1];
            decryptString(TextUtils.indexOf("", '0') + 2141478861,
                    14 - Gravity.getAbsoluteGravity(0, 0),
                    (byte) (View.resolveSizeAndState(0, 0, 0) - 55),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 460438061,
                    (short) Color.red(0),
                    text);
            String prefix = ((String) text[0]).intern();
            throw new IllegalArgumentException(prefix + o.getClass().getName());
        }
        next += 39;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return (Data)o;
    }

    /**
     * Unwraps the tagged object and hands its inner object to getInstance(Object), so the
     * alternative chosen depends on what sits inside the tag.
     */
    public static Data getInstance(
        ASN1TaggedObject     obj,
        boolean             explicit)
    {
        int unused = 2 % 2;
        int counter = stateCounter + 89;
        stateFlag = counter % 128;
        int parity = counter % 2;
        ASN1Primitive inner = obj.getObject();
        if (parity == 0) {
            getInstance(inner);
            ((Object) null).hashCode();
            throw null;
        }
        Data instance = getInstance(inner);
        int step = stateFlag + 101;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return instance;
    }

    /**
     * Encodes whichever alternative is set, checking message, then imprint, then certs.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int unused = 2 % 2;
        if (message != null)
        {
            int counter = stateCounter + 55;
            stateFlag = counter % 128;
            int parity = counter % 2;
            // The message is written as the bare OCTET STRING, which matches the ASN1OctetString
            // branch of getInstance.
            return message.toASN1Primitive();
        }
        else if (messageImprint != null)
        {
            int counter = stateCounter + 85;
            stateFlag = counter % 128;
            int parity = counter % 2;
            // The imprint is written as its own SEQUENCE, which getInstance reads back through its
            // untagged-sequence branch.
            return messageImprint.toASN1Primitive();
        }
        // Reached when message and imprint are both null. Tag number 0 and the implicit form must
        // stay in step with the ASN1TaggedObject branch of getInstance, or decoding would not
        // round-trip.
        return new DERTaggedObject(false, 0, certs);
    }

    /**
     * Wraps the string form of the chosen alternative between a prefix and a suffix made by
     * decryptString. It uses the same alternative order as toASN1Primitive.
     */
    @Override
    public String toString()
    {
        int unused = 2 % 2;
        int counter = stateCounter + 85;
        stateFlag = counter % 128;
        int parity = counter % 2;
        if (message != null)
        {
            Object[] prefix = new Object[1];
            // Each argument is a fixed offset adjusted by an Android call made on zero or empty
            // inputs. decryptString writes its text into prefix[0], which is read and interned on
            // the next line.
            decryptString((ViewConfiguration.getTouchSlop() >> 8) + 2141478900,
                    -21 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (byte) (-26 - View.MeasureSpec.getSize(0)),
                    -460438078 - (ViewConfiguration.getTouchSlop() >> 8),
                    (short) View.MeasureSpec.makeMeasureSpec(0, 0),
                    prefix);
            StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(message);
            Object[] suffix = new Object[1];
            decryptString(Drawable.resolveOpacity(0, 0) + 2141478906,
                    -25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (byte) (-49 - View.MeasureSpec.getMode(0)),
                    Color.alpha(0) - 460438021,
                    (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    suffix);
            return builder.append(((String) suffix[0]).intern()).toString();
        }
        else if (messageImprint != null)
        {
            // The three-way sign of this fraction is folded into the seed argument for the prefix.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] prefix = new Object[1];
            decryptString(Gravity.getAbsoluteGravity(0, 0) + 2141478900,
                    TextUtils.getOffsetAfter("", 0) - 20,
                    (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 26),
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 460438078,
                    (short) ExpandableListView.getPackedPositionType(0L),
                    prefix);
            StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(messageImprint);
            // The suffix arguments are computed into locals first, then passed in the same order
            // as in the other branches.
            int suffixIndex = 2141478906 - TextUtils.indexOf("", "");
            int suffixLength = -25 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] suffix = new Object[1];
            decryptString(suffixIndex,
                    suffixLength,
                    (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 50),
                    -460438021 - View.combineMeasuredStates(0, 0),
                    (short) View.resolveSize(0, 0),
                    suffix);
            String result = builder.append(((String) suffix[0]).intern()).toString();
            int step = stateFlag + 7;
            stateCounter = step % 128;
            int stepParity = step % 2;
            return result;
        }
        else
        {
            // The cert branch builds its prefix in the same way and then appends the string form
            // of the sequence itself.
            int prefixIndex = Color.rgb(0, 0, 0) - 2136711180;
            int prefixLength = -20 - (ViewConfiguration.getPressedStateDuration() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] prefix = new Object[1];
            decryptString(prefixIndex,
                    prefixLength,
                    (byte) (-25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    -460438078 - ExpandableListView.getPackedPositionGroup(0L),
                    (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    prefix);
            StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(certs);
            Object[] suffix = new Object[1];
            decryptString(KeyEvent.keyCodeFromString("") + 2141478906,
                    -26 - TextUtils.indexOf("", '0'),
                    (byte) (-49 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                    -460438021 - View.combineMeasuredStates(0, 0),
                    (short) View.combineMeasuredStates(0, 0),
                    suffix);
            return builder.append(((String) suffix[0]).intern()).toString();
        }
    }

    /**
     * Returns the message alternative, or null when this Data was built with another alternative.
     */
    public ASN1OctetString getMessage() {
        int unused = 2 % 2;
        int counter = stateFlag + 19;
        stateCounter = counter % 128;
        int parity = counter % 2;
        ASN1OctetString message = this.message;
        if (parity != 0) {
            int fault = 10 / 0;
        }
        return message;
    }

    /**
     * Returns the imprint alternative, or null when another alternative was chosen.
     */
    public DigestInfo getMessageImprint() {
        int unused = 2 % 2;
        int counter = stateFlag + 53;
        int next = stateCounter = counter % 128;
        int parity = counter % 2;
        DigestInfo messageImprint = this.messageImprint;
        int step = next + 107;
        stateFlag = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return messageImprint;
    }

    /**
     * Converts the stored sequence one element at a time. It returns null when this Data holds no
     * cert alternative, and a zero-length array for an empty sequence.
     */
    public TargetEtcChain[] getCerts()
    {
        int unused = 2 % 2;
        int counter = stateCounter + 19;
        int next = counter % 128;
        stateFlag = next;
        int parity = counter % 2;
        ASN1Sequence certs = this.certs;
        if (certs == null)
        {
            next += 99;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        // The array size is fixed from the sequence before the loop, so the sequence must not
        // change while it is being converted.
        int size = certs.size();
        TargetEtcChain[] result = new TargetEtcChain[size];
        int step = stateCounter + 77;
        stateFlag = step % 128;
        int stepParity = step % 2;

        for (int i = 0; i != size; i++)
        {
            int loopStep = stateCounter + 75;
            stateFlag = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each element is parsed by TargetEtcChain.getInstance. this.certs is the same object
            // as the local certs read above.
            result[i] = TargetEtcChain.getInstance(this.certs.getObjectAt(i));
        }

        return result;
    }

    /**
     * Decodes an obfuscated string from the encoded tables into out[0].
     */
    private static void decryptString(
        int index,
        int lengthKey,
        byte mask,
        int seed,
        short shift,
        Object[] out) {
        // The whole body sits in one try, so any Throwable, checked or not, leaves through rethrow
        // without needing a throws clause.
        try {
            int unused = 2 % 2;
            CharSlot sequence = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = Data.keyOffset;
            Throwable failure;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Reflected methods are cached by integer key in ReflectionCache.methodCache,
                    // so loadClass and getMethod run only on the first call for each key. This key
                    // is reused below for the offset lookup.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // invoke returns Object, and the result is unboxed as the string length. Any
                    // failure in loading, lookup or invocation is kept in failure, and the block
                    // is left through the label.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int shared;
                // A length of -1 switches to reading the length from the tables. shared records
                // that choice because it also affects the start adjustment further down.
                if (length == -1) {
                    shared = 1;
                } else {
                    shared = 0;
                }
                if (shared != 0) {
                    int counter = guardIndex + 23;
                    int next = counter % 128;
                    guardState = next;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    byte[] dataCopy = Data.byteTable;
                    if (dataCopy != null) {
                        int tableLength = dataCopy.length;
                        byte[] decoded = new byte[tableLength];
                        next += 105;
                        guardIndex = next % 128;
                        int parity = next % 2;
                        // Each table byte goes through the cached single-int method and lands in a
                        // new array, so byteTable itself is not changed by this pass.
                        for (int pos = 0; pos < tableLength; pos++) {
                            int step = guardIndex + 101;
                            guardState = step % 128;
                            int stepParity = step % 2;
                            byte raw = dataCopy[pos];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[pos] = value;
                        }
                        dataCopy = decoded;
                    }
                    if (dataCopy != null) {
                        byte[] source = Data.byteTable;
                        int offset = Data.indexOffset;
                        int byteOffset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = index;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            // byteOffset is the table position that holds the length entry, looked
                            // up from index and indexOffset.
                            byteOffset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The entry is XORed and added to the XORed keyOffset, then narrowed to a
                        // byte. The length therefore falls between -128 and 127.
                        length = (byte) ((byte) (int) (source[byteOffset] ^ 0xd9ea148632bc2c2eL)
                                + (int) (Data.keyOffset ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // The short-table path builds the length the same way but narrows it to a
                        // short.
                        length = (short) ((short) (int) (Data.shortTable[index + (int) (Data.indexOffset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (Data.keyOffset ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or below skips decoding, so out[0] receives the empty string.
                if (length > 0) {
                    // start sets where the read cursor begins. Later characters move the cursor
                    // down, so the table is read from higher positions toward lower ones.
                    int start = index + length - 2 + (int) (Data.indexOffset ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    if (shared != 0) {
                        int step = guardState + 95;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        int step = guardState + 71;
                        guardIndex = step % 128;
                        int stepParity = step % 2;
                        adjust = 0;
                    }
                    // weight is the read cursor. adjust adds one in odd counter states, and only
                    // when the length came from the tables.
                    sequence.weight = start + adjust;
                    int shuffle = Data.xorKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = shuffle;
                        args[1] = seed;
                        args[0] = sequence;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (54145 - (android.os.Process.myTid() >> 22)),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // The first character comes from the cached four-argument method, which
                        // receives the slot, the seed, xorKey and the builder. Its return value is
                        // cast to StringBuilder, and the slot's marker is appended to it.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(sequence.marker);
                    // sortKey holds the previous character, because each later character is that
                    // previous code plus a masked delta.
                    sequence.sortKey = sequence.marker;
                    byte[] dataCopy = Data.byteTable;
                    if (dataCopy != null) {
                        int step = guardIndex + 37;
                        guardState = step % 128;
                        int tableLength;
                        byte[] decoded;
                        int pos;
                        if (step % 2 != 0) {
                            tableLength = dataCopy.length;
                            decoded = new byte[tableLength];
                            pos = 1;
                        } else {
                            tableLength = dataCopy.length;
                            decoded = new byte[tableLength];
                            pos = 0;
                        }
                        for (; pos < tableLength; pos++) {
                            // Each byte is XORed with the long constant and cast to byte, so only
                            // the low 8 bits of the constant affect the result.
                            decoded[pos] = (byte) (int) (dataCopy[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        dataCopy = decoded;
                    }
                    int fromBytes = dataCopy != null ? 1 : 0;
                    // position starts at 1 because one character is already in the builder. The
                    // loop adds length - 1 more, giving a string of length characters.
                    sequence.position = 1;
                    while (sequence.position < length) {
                        if (fromBytes != 0) {
                            byte b = (byte) (int) (Data.byteTable[sequence.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The delta is the XOR-decoded entry plus shift, narrowed to a byte
                            // and XORed with mask. Adding it to the previous code as a char wraps
                            // modulo 65536. For example, a previous 'a' (97) with a delta of 1
                            // yields 'b' (98).
                            sequence.marker = (char) (sequence.sortKey + ((byte) (b + shift) ^ mask));
                        } else {
                            short s = (short) (int) (Data.shortTable[sequence.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Same step for the short table, except the entry plus shift is
                            // narrowed to a short before the mask is applied.
                            sequence.marker = (char) (sequence.sortKey + ((short) (s + shift) ^ mask));
                        }
                        builder.append(sequence.marker);
                        sequence.sortKey = sequence.marker;
                        sequence.position++;
                    }
                }
                // The text leaves through the array slot because the method returns void. Every
                // caller reads out[0] right after the call.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is thrown when present so the underlying error reaches the caller;
            // otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow throws t itself, so the caller receives the original throwable with its type
            // unchanged.
            throw rethrow(t);
        }
    }

    /* Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the object is thrown as it is, whatever its
        // real type, without a throws clause for checked types. The RuntimeException return type
        // lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
