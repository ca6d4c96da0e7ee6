/*
 * ControlsProcessed wraps an ASN1Sequence of BodyPartReference values and encodes it as a
 * one-element DER sequence whose only element is that inner sequence. The public constructors
 * build the inner sequence from one reference or from an array of them. getInstance returns an
 * existing instance or parses other input through the private constructor, which requires exactly
 * one element and unwraps it. getBodyList converts each inner element back with
 * BodyPartReference.getInstance on every call. A sequence of the wrong size is rejected with an
 * IllegalArgumentException whose message is assembled by the private decode helper. Static
 * counters shared by all instances are advanced along the way.
 */
package org.spongycastle.asn1.cmc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class ControlsProcessed
    extends ASN1Object
{
    /**
     * decodeStateA and decodeStateB are moved only by decode, and flowStateA and flowStateB by the
     * other methods. Each write is taken modulo 128.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * builderKey, indexKey and lengthKey are keys that decode passes to its helpers or XORs with a
     * fixed constant to derive positions and lengths.
     */
    private static int builderKey = 1863328098;
    private static int indexKey = -1552726883;
    private static int lengthKey = 851192941;
    private static short[] shortTable;
    private static int flowStateA;
    private static int flowStateB = 1;
    /**
     * decode reads byteTable as its byte source whenever it is non-null. Otherwise it reads
     * shortTable.
     */
    private static byte[] byteTable = {};

    /**
     * This holds the inner sequence only. toASN1Primitive adds the outer layer and the private
     * constructor strips it.
     */
    private final ASN1Sequence bodyPartReferences;

    public ControlsProcessed(BodyPartReference bodyPartReference)
    {
        // A single reference becomes a one-element inner sequence.
        this.bodyPartReferences = new DERSequence(bodyPartReference);
    }

    public ControlsProcessed(BodyPartReference[] bodyPartReferences)
    {
        this.bodyPartReferences = new DERSequence(bodyPartReferences);
    }

    /**
     * A ControlsProcessed argument is returned as the same object. Other non-null input is parsed
     * through ASN1Sequence.getInstance and the private constructor.
     */
    public static ControlsProcessed getInstance(Object o)
    {
        int ignored = 2 % 2;
        int step = flowStateA + 61;
        int state = step % 128;
        flowStateB = state;
        found:
        {
            if (step % 2 == 0)
            {
                boolean matches = o instanceof ControlsProcessed;
                int trap = 40 / 0;
                if (!matches)
                {
                    break found;
                }
            }
            else if (!(o instanceof ControlsProcessed))
            {
                break found;
            }
            state += 45;
            flowStateA = state % 128;
            if (state % 2 != 0)
            {
                ControlsProcessed processed = (ControlsProcessed)o;
                throw null;
            }
            return (ControlsProcessed)o;
        }
        // Anything that is not already a ControlsProcessed is treated as an encoded sequence.
        if (o != null)
        {
            return new ControlsProcessed(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    private ControlsProcessed(ASN1Sequence seq)
    {
        try
        {
            // Exactly one element is accepted, and that element must itself convert to an
            // ASN1Sequence.
            if (seq.size() == 1)
            {
                this.bodyPartReferences = ASN1Sequence.getInstance(seq.getObjectAt(0));
                int step = flowStateA + 29;
                flowStateB = step % 128;
                if (step % 2 == 0)
                {
                    throw null;
                }
                return;
            }
            // Each argument for decode is derived from platform values. The string decode produces
            // becomes the exception message.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1848678220;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int lengthSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 44;
            float minVolume = AudioTrack.getMinVolume();
            byte xorMask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1);
            int builderSeed = KeyEvent.normalizeMetaState(0) - 1571556579;
            short shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(start, lengthSeed, xorMask, builderSeed, shift, result);
            String message = ((String) result[0]).intern();
            int step = flowStateA + 125;
            flowStateB = step % 128;
            int parity = step % 2;
            int ignored = 2 % 2;
            try
            {
                Object[] args = {message};
                // The exception is created reflectively and thrown at once. The catch block
                // rethrows it, or the cause of a failed construction.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable thrown)
        {
            // rethrow carries any Throwable out of a constructor that declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    public BodyPartReference[] getBodyList()
    {
        int ignored = 2 % 2;
        int step = flowStateB + 79;
        flowStateA = step % 128;
        // Each call allocates a new array, so replacing entries in the returned array does not
        // change this object.
        BodyPartReference[] res = new BodyPartReference[bodyPartReferences.size()];

        for (int i = 0; i != bodyPartReferences.size(); i++)
        {
            int loopStep = flowStateA + 75;
            flowStateB = loopStep % 128;
            int parity = loopStep % 2;
            // Each element is converted with BodyPartReference.getInstance. For example, an inner
            // sequence of two references yields an array of length 2 in the same order.
            res[i] = BodyPartReference.getInstance(bodyPartReferences.getObjectAt(i));
        }

        return res;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int ignored = 2 % 2;
        // Wrapping the inner sequence gives an outer sequence of size 1, which is exactly what the
        // private constructor checks. Two references encode as SEQUENCE { SEQUENCE { r1, r2 } }.
        DERSequence sequence = new DERSequence(bodyPartReferences);
        int step = flowStateA + 65;
        flowStateB = step % 128;
        int parity = step % 2;
        return sequence;
    }

    // Decodes an obfuscated string from the static tables and stores it in out[0].
    private static void decode(int start, int lengthSeed, byte xorMask, int builderSeed, short shift, Object[] out)
    {
        try
        {
            // decode assembles a string character by character into builder, using slot to carry
            // the read position, the current and previous characters, and a count.
            int ignored = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // The string length comes from a reflectively resolved helper applied to lengthSeed
            // and lengthKey. The helper is cached under key 2058506984.
            int lengthKeyValue = lengthKey;
            int length;
            try
            {
                Object[] args = {lengthSeed, lengthKeyValue};
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null)
                {
                    int classSeed = -16777216 - Color.rgb(0, 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass(classSeed,
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                            11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            // Only when the helper returns -1, and the counter parity allows it, does decode
            // recompute the length from the static tables.
            if (length == -1)
            {
                int step = decodeStateB + 5;
                decodeStateA = step % 128;
                if (step % 2 == 0)
                {
                    useTable = 1;
                }
                else
                {
                    useTable = 0;
                }
            }
            else
            {
                useTable = 0;
            }
            Throwable failure;
            decoding:
            {
                if (useTable != 0)
                {
                    int step = decodeStateA + 93;
                    decodeStateB = step % 128;
                    if (step % 2 == 0)
                    {
                        throw null;
                    }
                    // Each byte of byteTable is passed through another cached helper into
                    // decodedTable. Any failure from a helper is saved in failure, and control
                    // leaves the decoding block.
                    byte[] table = byteTable;
                    if (table != null)
                    {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++)
                        {
                            byte encodedByte = table[i];
                            byte byteValue;
                            try
                            {
                                Object[] args = {(int) encodedByte};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null)
                                {
                                    int mode = View.MeasureSpec.getMode(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(mode,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                            12 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable caught)
                            {
                                failure = caught;
                                break decoding;
                            }
                            decodedTable[i] = byteValue;
                        }
                        table = decodedTable;
                    }
                    if (table != null)
                    {
                        byte[] tableValue = byteTable;
                        int indexKeyValue = indexKey;
                        int index;
                        try
                        {
                            Object[] args = {start, indexKeyValue};
                            // The same cache key and (int, int) signature as the length helper are
                            // used here, so once either lookup has run, this call reuses the same
                            // Method.
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null)
                            {
                                int green = Color.green(0);
                                char classChar = (char) (Color.alpha(0) + 54145);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(green, classChar,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable caught)
                        {
                            failure = caught;
                            break decoding;
                        }
                        // On the table path, the new length is the table entry at the computed
                        // index XORed with the constant, plus the lengthKey value derived the same
                        // way, truncated to a byte.
                        length = (byte) ((byte) (int) (tableValue[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (indexKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all character work, so decode returns an empty
                // string.
                if (length > 0)
                {
                    int step = decodeStateB + 119;
                    decodeStateA = step % 128;
                    int position;
                    int adjust;
                    if (step % 2 != 0)
                    {
                        position = (start << length) % 2 >>> (int) (indexKey - -2744358456319529938L);
                        if (useTable == 0)
                        {
                            adjust = 0;
                        }
                        else
                        {
                            adjust = 1;
                        }
                    }
                    else
                    {
                        // The read position starts at start + length - 2 plus an offset derived
                        // from indexKey. It rises by one when the table path was taken.
                        position = start + length - 2 + (int) (indexKey ^ 0xd9ea148632bc2c2eL);
                        if ((useTable ^ 1) == 1)
                        {
                            adjust = 0;
                        }
                        else
                        {
                            adjust = 1;
                        }
                    }
                    slot.position = position + adjust;
                    int builderKeyValue = builderKey;
                    Object built;
                    try
                    {
                        // This helper receives the slot, builderSeed, builderKey and builder. Its
                        // result is cast to StringBuilder, and slot.current is appended to it as
                        // the first character.
                        Object[] args = {slot, builderSeed, builderKeyValue, builder};
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null)
                        {
                            int classSeed = KeyEvent.getMaxKeyCode() >> 16;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.resolveClass(classSeed,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    Color.green(0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        built = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable caught)
                    {
                        failure = caught;
                        break decoding;
                    }
                    ((StringBuilder) built).append(slot.current);
                    slot.previous = slot.current;
                    byte[] table = byteTable;
                    if (table != null)
                    {
                        int tableStep = decodeStateB + 69;
                        decodeStateA = tableStep % 128;
                        int tableParity = tableStep % 2;
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++)
                        {
                            decodedTable[i] = (byte) (int) (table[i] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decodedTable;
                    }
                    // hasTable chooses whether the remaining characters are read from byteTable or
                    // from shortTable.
                    int hasTable = table != null ? 1 : 0;
                    // count starts at 1 because the first character has already been appended, so
                    // the loop adds length - 1 more.
                    slot.count = 1;
                    while (slot.count < length)
                    {
                        if (hasTable != 0)
                        {
                            byte value = (byte) (int) (byteTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus ((value + shift) ^ xorMask),
                            // where the source is read backwards from position. For example,
                            // previous 'a' (97) and a mixed value of 1 give 'b' (98).
                            slot.current = (char) (slot.previous + ((byte) (value + shift) ^ xorMask));
                        }
                        else
                        {
                            short value = (short) (int) (shortTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + shift) ^ xorMask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                // The finished builder is returned through out[0], since decode is void.
                String decoded = builder.toString();
                int finalStep = decodeStateA + 59;
                decodeStateB = finalStep % 128;
                if (finalStep % 2 == 0)
                {
                    int trap = 69 / 0;
                    out[0] = decoded;
                    return;
                }
                out[0] = decoded;
                return;
            }
            // A failure saved from any helper call is unwrapped: its cause is thrown if present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The return
        // type exists only so callers can write "throw rethrow(x)".
        throw (T) thrown;
    }
}
