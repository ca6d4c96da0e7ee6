/*
 * Collects X.509 extensions keyed by object identifier and builds an X509Extensions from them.
 * Each add records the identifier twice: once in a Vector that keeps insertion order, and once in
 * a Hashtable that maps it to an X509Extension holding the critical flag and the DER octet-string
 * value. generate hands both collections to X509Extensions, and reset replaces them with empty
 * ones. Collection calls and exception construction go through reflection, and message and
 * encoding strings come from decodeString. Static counters, shared by all instances, are advanced
 * on most calls.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DEROctetString;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class X509ExtensionsGenerator
{
    /**
     * Maps each ASN1ObjectIdentifier to its X509Extension; holds exactly the identifiers listed in
     * extOrdering, because addExtension only ever adds to both together.
     */
    private Hashtable  extensions;
    /**
     * Identifiers in the order they were first added; this order is what generate passes on, since
     * the Hashtable keeps none.
     */
    private Vector    extOrdering;

    /**
     * Starts with an empty table and an empty ordering, the same state reset produces.
     */
    public X509ExtensionsGenerator()
    {
        try {
            int i = 2 % 2;
            Hashtable hashtable;
            try {
                hashtable = (Hashtable) Hashtable.class.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                // Reflection wraps exceptions thrown by the invoked code, so the cause is rethrown
                // when present so callers see the underlying exception rather than the wrapper.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            this.extensions = hashtable;
            this.extOrdering = new Vector();
            // Advances the shared static counters; the parity of the sum decides which branch
            // runs.
            int guard = guardState + 13;
            guardIndex = guard % 128;
            if (guard % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions from the reflective calls escape a
            // constructor that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * reset the generator
     */
    public void reset() {
        try {
            int i = 2 % 2;
            int current = guardIndex;
            // Shares the counter scheme with the constructor; the values are kept in the range 0
            // to 127 by the modulo.
            guardState = (current + 125) % 128;
            if ((current + 125) % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            guardState = (current + 43) % 128;
            if ((current + 43) % 2 != 0) {
                int unused = 5 / 2;
            }
            Hashtable hashtable;
            try {
                // Fresh instances are assigned rather than the old ones cleared, so a table or
                // vector already passed to generate is not emptied by reset.
                hashtable = (Hashtable) Hashtable.class.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            this.extensions = hashtable;
            this.extOrdering = new Vector();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Add an extension with the given oid and the passed in value to be included
     * in the OCTET STRING associated with the extension.
     *
     * @param oid OID for the extension.
     * @param critical true if critical, false otherwise.
     * @param value the ASN.1 object to be included in the extension.
     */
    public void addExtension(ASN1ObjectIdentifier oid, boolean critical, ASN1Encodable value) {
        try {
            int i = 2 % 2;
            int guard = guardIndex + 47;
            guardState = guard % 128;
            int parity = guard % 2;
            try {
                // The value is reduced to its primitive form so it can be encoded to bytes and
                // handed to the byte-array overload.
                ASN1Object primitive = value.toASN1Primitive();
                char[] data = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int count = (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 2;
                byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 54);
                Object[] decoded = new Object[1];
                // The encoding name passed to getEncoded is produced at run time by decodeString
                // into decoded[0].
                decodeString(data, count, shift, decoded);
                // Delegates to the byte-array overload, so duplicate detection and ordering are
                // handled in one place.
                addExtension(oid, critical, primitive.getEncoded(((String) decoded[0]).intern()));
            } catch (IOException e) {
                char[] data = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                int count = 22 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
                byte shift = (byte) (52 - android.os.Process.getGidForName(""));
                Object[] decoded = new Object[1];
                decodeString(data, count, shift, decoded);
                String prefix = ((String) decoded[0]).intern();
                String message = new StringBuilder(prefix).append(e).toString();
                try {
                    throw ((Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message));
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            int next = guardState + 55;
            guardIndex = next % 128;
            int nextParity = next % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Add an extension with the given oid and the passed in byte array to be wrapped
     * in the OCTET STRING associated with the extension.
     *
     * @param oid OID for the extension.
     * @param critical true if critical, false otherwise.
     * @param value the byte array to be wrapped in the extension.
     */
    public void addExtension(
        ASN1ObjectIdentifier oid,
        boolean              critical,
        byte[]               value)
    {
        try {
            int i = 2 % 2;
            int guard = guardState + 7;
            guardIndex = guard % 128;
            if (guard % 2 == 0) {
                throw null;
            }
            // A duplicate check comes first so an identifier is never listed twice in extOrdering.
            Hashtable hashtable = this.extensions;
            boolean present;
            try {
                // containsKey is called reflectively on the Hashtable; a true result sends control
                // to the exception path below.
                present = (Boolean) Hashtable.class.getMethod("containsKey", Object.class).invoke(hashtable, oid);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (!present) {
                // The identifier is appended to the ordering before the map entry is stored,
                // keeping both collections in step for isEmpty and generate.
                this.extOrdering.addElement(oid);
                Hashtable target = this.extensions;
                // The raw bytes are wrapped in a DER octet string, and the critical flag travels
                // with them in the extension.
                X509Extension x509Extension = new X509Extension(critical, new DEROctetString(value));
                int next = guardIndex + 51;
                guardState = next % 128;
                int parity = next % 2;
                try {
                    if (parity != 0) {
                        Object[] args = new Object[5];
                        args[1] = x509Extension;
                        args[1] = oid;
                        Class[] types = new Class[5];
                        types[1] = Object.class;
                        types[1] = Object.class;
                        Dictionary.class.getMethod("put", types).invoke(target, args);
                    } else {
                        // Hashtable inherits put from Dictionary, so the method looked up there
                        // stores the extension under its identifier.
                        Dictionary.class.getMethod("put", Object.class, Object.class).invoke(target, oid, x509Extension);
                    }
                    return;
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Reached only when the identifier is already present; the message is built as a
            // decoded prefix, the identifier, then a decoded suffix.
            char[] prefixData = {};
            int prefixCount = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float complexToFloat = TypedValue.complexToFloat(0);
            byte prefixShift = (byte) ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 81);
            Object[] prefixDecoded = new Object[1];
            decodeString(prefixData, prefixCount, prefixShift, prefixDecoded);
            StringBuilder builder = new StringBuilder(((String) prefixDecoded[0]).intern()).append(oid);
            char[] suffixData = {};
            int suffixCount = 14 - View.combineMeasuredStates(0, 0);
            byte suffixShift = (byte) (4 - TextUtils.getOffsetBefore("", 0));
            Object[] suffixDecoded = new Object[1];
            decodeString(suffixData, suffixCount, suffixShift, suffixDecoded);
            String message = builder.append(((String) suffixDecoded[0]).intern()).toString();
            int next = guardState + 57;
            guardIndex = next % 128;
            int nextParity = next % 2;
            try {
                // The exception is created through its String constructor by reflection and
                // thrown; the existing entry is left unchanged.
                throw ((Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message));
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Return true if there are no extension present in this generator.
     *
     * @return true if empty, false otherwise
     */
    public boolean isEmpty()
    {
        int i = 2 % 2;
        int guard = (guardIndex + 9) % 128;
        guardState = guard;
        int parity = guard % 2;
        // Emptiness is judged from the ordering vector, which always grows together with the
        // table.
        Vector vector = this.extOrdering;
        if (parity != 0) {
            vector.isEmpty();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return vector.isEmpty();
    }

    /**
     * Generate an X509Extensions object based on the current state of the generator.
     *
     * @return an X509Extensions object
     */
    public X509Extensions generate()
    {
        int i = 2 % 2;
        // The generator's own vector and table are passed directly; the constructor is not shown
        // copying them here.
        X509Extensions x509Extensions = new X509Extensions(this.extOrdering, this.extensions);
        int guard = guardState + 73;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return x509Extensions;
    }

    /**
     * Static counters shared across all instances, each updated by adding a constant and reducing
     * modulo 128, so they stay in 0 to 127.
     */
    private static int guardIndex = 1;
    private static int guardState;

    /**
     * Character table that decodeString maps through a reflected method before indexing into it by
     * row and column.
     */
    private static char[] alphabet = {};
    /**
     * Seed that decodeString converts through the same reflected method to obtain the table width.
     */
    private static char keySeed = '\u67e9';

    /**
     * A second pair of modulo-128 counters, used only inside decodeString to choose among its
     * branches.
     */
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;

    /**
     * Decodes the first {@code count} characters of {@code data} into a string stored in {@code out[0]}.
     */
    private static void decodeString(char[] data, int count, byte shift, Object[] out) {
        try {
            int i = 2 % 2;
            // ScanRegion carries the pair being decoded and its row and column positions between
            // this method and the reflected helpers.
            ScanRegion scanRegion = new ScanRegion();
            char[] table = alphabet;
            // Every table entry is converted through a cached reflected method, building a mapped
            // copy that the lookups below use.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char entry = table[index];
                    char converted;
                    try {
                        Object[] args = {(int) entry};
                        // The looked-up Method is cached under a fixed integer key so the class
                        // load and lookup happen once per process.
                        Object method = ReflectionCache.cache.get(-61759546);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float pointLength = PointF.length(0.0f, 0.0f);
                            method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1),
                                    (char) ((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 54145),
                                    11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61759546, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    mapped[index] = converted;
                }
                table = mapped;
            }
            char width;
            try {
                // The seed goes through the same cached method; its result is the row width used
                // for all index arithmetic below.
                Object[] args = {(int) keySeed};
                Object method = ReflectionCache.cache.get(-61759546);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                            (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                    ReflectionCache.cache.put(-61759546, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            char[] result = new char[count];
            int limit;
            // An odd count leaves one character without a partner, so the last position is filled
            // on its own before pairs are processed.
            if (count % 2 != 0) {
                int guard = guardCounterB + 73;
                guardCounterA = guard % 128;
                if (guard % 2 != 0) {
                    limit = count + 3;
                    result[limit] = (char) (data[limit] >>> shift);
                } else {
                    limit = count - 1;
                    result[limit] = (char) (data[limit] - shift);
                }
            } else {
                limit = count;
            }
            // Characters are taken two at a time; left marks the first of the pair and steps by 2.
            if (limit > 1) {
                scanRegion.left = 0;
                while (scanRegion.left < limit) {
                    scanRegion.top = data[scanRegion.left];
                    scanRegion.leftEdge = data[scanRegion.left + 1];
                    // A pair of equal characters bypasses the table and is reduced by the shift
                    // directly.
                    if (scanRegion.top == scanRegion.leftEdge) {
                        int guard = guardCounterA + 47;
                        guardCounterB = guard % 128;
                        if (guard % 2 == 0) {
                            result[scanRegion.left] = (char) (scanRegion.top << shift);
                            result[scanRegion.left] = (char) (scanRegion.leftEdge >> shift);
                        } else {
                            result[scanRegion.left] = (char) (scanRegion.top - shift);
                            result[scanRegion.left + 1] = (char) (scanRegion.leftEdge - shift);
                        }
                    } else {
                        int position;
                        try {
                            // A reflected helper fills in the row and column fields of scanRegion
                            // and returns a position that selects the lookup rule.
                            Object[] args = {scanRegion, scanRegion, (int) width, scanRegion, scanRegion, (int) width,
                                    scanRegion, scanRegion, (int) width, scanRegion, scanRegion, (int) width, scanRegion};
                            Object method = ReflectionCache.cache.get(1683327277);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                        (char) ((android.os.Process.myTid() >> 22) + 54145),
                                        11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1683327277, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // When the returned position equals firstColumn, another helper supplies
                        // the first index, and the second comes from secondRow and firstColumn.
                        if (position == scanRegion.firstColumn) {
                            int guard = guardCounterA + 107;
                            guardCounterB = guard % 128;
                            int parity = guard % 2;
                            int firstIndex;
                            try {
                                Object[] args = {scanRegion, scanRegion, (int) width, (int) width, scanRegion,
                                        scanRegion, (int) width, (int) width, scanRegion, (int) width, scanRegion};
                                Object method = ReflectionCache.cache.get(2135900775);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54145 - Color.alpha(0)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.cache.put(2135900775, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Index is row times width plus column; with width 5, row 2 and column
                            // 3 give 13.
                            int secondIndex = scanRegion.secondRow * width + scanRegion.firstColumn;
                            result[scanRegion.left] = table[firstIndex];
                            result[scanRegion.left + 1] = table[secondIndex];
                        } else if (scanRegion.firstRow == scanRegion.secondRow) {
                            int guard = guardCounterB + 83;
                            guardCounterA = guard % 128;
                            int parity = guard % 2;
                            // Adding width minus 1 before the modulo avoids a negative column;
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            scanRegion.secondColumn = (scanRegion.secondColumn + width - 1) % width;
                            scanRegion.firstColumn = (scanRegion.firstColumn + width - 1) % width;
                            int firstIndex = scanRegion.firstRow * width + scanRegion.secondColumn;
                            int secondIndex = scanRegion.secondRow * width + scanRegion.firstColumn;
                            result[scanRegion.left] = table[firstIndex];
                            result[scanRegion.left + 1] = table[secondIndex];
                        } else {
                            // Otherwise each character is read from its own row and column
                            // unchanged, then written to the result.
                            int firstIndex = scanRegion.firstRow * width + scanRegion.firstColumn;
                            int secondIndex = scanRegion.secondRow * width + scanRegion.secondColumn;
                            result[scanRegion.left] = table[firstIndex];
                            result[scanRegion.left + 1] = table[secondIndex];
                        }
                    }
                    scanRegion.left += 2;
                }
            }
            int guard = guardCounterA + 37;
            guardCounterB = guard % 128;
            int parity = guard % 2;
            // A final pass XORs every output character with 0x359a, including any handled by the
            // odd-count step.
            for (int index = 0; index < count; index++) {
                int step = guardCounterB + 101;
                guardCounterA = step % 128;
                int stepParity = step % 2;
                result[index] ^= 0x359a;
            }
            // The result goes into out[0] because the method returns nothing; callers cast it to
            // String and intern it.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; callers write throw before the call so the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
