package org.spongycastle.asn1;

import java.io.IOException;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.Arrays;
import org.spongycastle.util.Strings;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public class DERVisibleString
    extends ASN1Primitive
    implements ASN1String
{

    private static int decodeCursor;
    private static int decodeCursorNext = 1;
    private static int nextCursor = 1;
    private static int lastCursor;
    private static char[] encodedChars = {'\ua893', '\ua85a', '\ua888', '\ua895', '\ua85a', '\ua88c', '\ua88b', '\ua88c', '\ua88c',
            '\ua891', '\ua85a', '\ua893', '\ua888', '\ua895', '\ua89e', '\ua88b', '\ua89f', '\ua888', '\ua891',
            '\ua85a', '\ua844', '\ua891', '\ua89f', '\ua888', '\ua89d', '\ua88e', '\ua88f', '\ua888', '\ua8b5',
            '\ua88e', '\ua891', '\ua829', '\ua87e', '\ua851', '\ua85f', '\ua85e', '\ua85d', '\ua852', '\ua873',
            '\ua87d', '\ua852', '\ua87e', '\ua87a', '\ua85f', '\ua855', '\ua867', '\ua862', '\ua849', '\ua84a',
            '\ua853', '\ua85e', '\ua851', '\ua85d', '\ua876', '\ua814', '\ua87d', '\ua853', '\ua855', '\ua851',
            '\ua85f', '\ua85d', '\ua85f'};
    private final byte[] string;

    public static DERVisibleString getInstance(Object obj)
    {
        try {
            int zero = 2 % 2;
            if (obj != null) {
                int cursor = DERVisibleString.nextCursor;
                int step = cursor + 101;
                lastCursor = step % 128;
                int parity = step % 2;
                if (!(obj instanceof DERVisibleString)) {
                    Throwable failure;
                    if (obj instanceof byte[]) {
                        cursor += 47;
                        lastCursor = cursor % 128;
                        int parity2 = cursor % 2;
                        try {
                            return (DERVisibleString) fromByteArray((byte[]) obj);
                        } catch (Exception ex) {
                            int[] range = {0, 31, 67, 19};
                            Object[] out = new Object[1];
                            decodeString(range, null, true, out);
                            String prefix = ((String) out[0]).intern();
                            String message = new StringBuilder(prefix).append(ex.toString()).toString();
                            try {
                                Object[] args = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                    } else {
                        int[] range = {31, 31, 0, 24};
                        byte[] mask = {0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1,
                                0, 0, 1};
                        Object[] out = new Object[1];
                        decodeString(range, mask, false, out);
                        String prefix = ((String) out[0]).intern();
                        String message = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                        int step2 = lastCursor + 85;
                        DERVisibleString.nextCursor = step2 % 128;
                        int parity2 = step2 % 2;
                        try {
                            if (parity2 != 0) {
                                Object[] args = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(args);
                            }
                            Object[] args = {message};
                            Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                            Class[] parameterTypes = new Class[1];
                            parameterTypes[1] = String.class;
                            throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            return (DERVisibleString) obj;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static DERVisibleString getInstance(ASN1TaggedObject object, boolean explicit)
    {
        int zero = 2 % 2;
        int step = lastCursor + 27;
        nextCursor = step % 128;
        if (step % 2 == 0) {
            object.getObject();
            throw null;
        }
        ASN1Primitive inner = object.getObject();
        if (!!explicit || inner instanceof DERVisibleString) {
            DERVisibleString instance = getInstance(inner);
            int step2 = nextCursor + 121;
            lastCursor = step2 % 128;
            int parity = step2 % 2;
            return instance;
        }
        return new DERVisibleString(ASN1OctetString.getInstance(inner).getOctets());
    }

    DERVisibleString(byte[] string)
    {
        this.string = string;
    }

    public DERVisibleString(String s)
    {
        string = Strings.toByteArray(s);
    }

    @Override
    public String getString()
    {
        int zero = 2 % 2;
        int step = lastCursor + 5;
        nextCursor = step % 128;
        int parity = step % 2;
        String s = Strings.fromByteArray(string);
        int step2 = lastCursor + 27;
        nextCursor = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    @Override
    public String toString()
    {
        int zero = 2 % 2;
        int step = lastCursor + 99;
        nextCursor = step % 128;
        int parity = step % 2;
        String string = getString();
        int step2 = lastCursor + 45;
        nextCursor = step2 % 128;
        int parity2 = step2 % 2;
        return string;
    }

    public byte[] getOctets()
    {
        int zero = 2 % 2;
        int step = nextCursor + 91;
        lastCursor = step % 128;
        int parity = step % 2;
        byte[] octets = Arrays.clone(string);
        int step2 = lastCursor + 113;
        nextCursor = step2 % 128;
        int parity2 = step2 % 2;
        return octets;
    }

    @Override
    int encodedLength()
    {
        int zero = 2 % 2;
        int step = nextCursor + 41;
        lastCursor = step % 128;
        int parity = step % 2;
        int length = StreamUtil.calculateBodyLength(string.length) + 1 + string.length;
        int step2 = nextCursor + 99;
        lastCursor = step2 % 128;
        int parity2 = step2 % 2;
        return length;
    }

    @Override
    void encode(ASN1OutputStream stream)
        throws IOException
    {
        int zero = 2 % 2;
        int step = lastCursor + 3;
        nextCursor = step % 128;
        if (step % 2 == 0) {
            stream.writeEncoded(106, string);
        } else {
            stream.writeEncoded(26, string);
        }
    }

    @Override
    boolean asn1Equals(ASN1Primitive primitive)
    {
        int zero = 2 % 2;
        if (primitive instanceof DERVisibleString) {
            return Arrays.areEqual(string, ((DERVisibleString) primitive).string);
        }
        int cursor = DERVisibleString.nextCursor;
        int step = cursor + 89;
        lastCursor = step % 128;
        int parity = step % 2;
        int step2 = cursor + 97;
        lastCursor = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int zero = 2 % 2;
        int step = nextCursor + 85;
        lastCursor = step % 128;
        int parity = step % 2;
        int hashCode = Arrays.hashCode(string);
        int step2 = nextCursor + 97;
        lastCursor = step2 % 128;
        int parity2 = step2 % 2;
        return hashCode;
    }

    // Decodes a slice of the encoded character table into out[0].
    private static void decodeString(int[] range, byte[] mask, boolean reverse, Object[] out)
    {
        try {
            int zero = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int start = range[0];
            int count = range[1];
            int delta = range[2];
            int rotation = range[3];
            char[] table = DERVisibleString.encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int size = table.length;
                    char[] decodedTable = new char[size];
                    for (int index = 0; index < size; index++) {
                        int step = decodeCursorNext + 63;
                        decodeCursor = step % 128;
                        int parity = step % 2;
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                int defaultSize = View.getDefaultSize(0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.resolveClass(defaultSize,
                                        (char) (54144
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        TextUtils.indexOf("", '0') + 12)).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[count];
                System.arraycopy(table, start, chars, 0, count);
                if (mask != null) {
                    int step = decodeCursor + 97;
                    decodeCursorNext = step % 128;
                    char[] masked;
                    char previous;
                    if (step % 2 == 0) {
                        masked = new char[count];
                        frame.frameId = 0;
                        previous = '\u0001';
                    } else {
                        masked = new char[count];
                        frame.frameId = 0;
                        previous = '\0';
                    }
                    while (frame.frameId < count) {
                        int step2 = decodeCursorNext + 123;
                        decodeCursor = step2 % 128;
                        if (step2 % 2 != 0 ? mask[frame.frameId] == 1 : mask[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(-1 - android.os.Process.getGidForName(""),
                                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = decoded;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 54145), 11 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = decoded;
                        }
                        previous = masked[frame.frameId];
                        try {
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        int step = decodeCursorNext + 103;
                        decodeCursor = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            reversed[frame.frameId] = chars[frame.frameId * count];
                            next = frame.frameId << 1;
                        } else {
                            reversed[frame.frameId] = chars[count - frame.frameId - 1];
                            next = frame.frameId + 1;
                        }
                        frame.frameId = next;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        chars[frame.frameId] = (char) (chars[frame.frameId] - range[2]);
                        frame.frameId++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    boolean isConstructed()
    {
        int zero = 2 % 2;
        int step = lastCursor + 57;
        int cursor = nextCursor = step % 128;
        int parity = step % 2;
        int step2 = cursor + 3;
        lastCursor = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
