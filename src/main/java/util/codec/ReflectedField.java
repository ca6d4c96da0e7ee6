/*
 * Describes a field of a type by its declared type, name and owning ChainEvent for the Result5
 * contract, with no reflective Field or Member behind it. Text for exception messages and toString
 * is held as int arrays and turned into strings by decodeString, which runs a 16-round block loop
 * whose key words and per-round steps come from static methods fetched once by reflection and
 * cached in RuntimeLoader.methods. toString and getRawType both go through dispatch, which picks
 * describe or the owner's raw type from the sum of two ints. Equality depends on type and name,
 * hashing on name alone.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

/* Named field of a type; reading or writing its value always throws IllegalArgumentException.
 */
public final class ReflectedField extends Result5 implements Serializable {
    /**
     * Key words for decodeString; each entry is passed through the cached "z" method before use,
     * and the 18 entries fill schedule slots 0 to 15 for the rounds plus 16 and 17 for the final
     * XORs.
     */
    private static int[] __encrypted = new int[] { 
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    
    /**
     * type and name decide equals, while name alone feeds hashCode and both exception messages, so
     * name must be non-null or hashCode throws NullPointerException.
     */
    private Class<?> type;
    private ChainEvent owner;
    private java.lang.String name;

    // Runs describe() unless selector + offset equals 1, in which case it returns the owner's value type.
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        Object result;
        // Worked sums: toString passes 1606204878 and -1606204878, giving 0 and so describe;
        // getRawType passes -1843951211 and 1843951212, giving 1 and so the owner's raw type. In
        // either branch args[0] must be a ReflectedField.
        if (selector + offset != 1) {
            result = describe(args);
        } else {
            ReflectedField field = (ReflectedField) args[0];
            result = field.owner.getRawType();
        }
        return result;
    }
    
    /**
     * Always null, since resolveField returns null, so callers get no element to read annotations
     * from.
     */
    @Override
    public final AnnotatedElement getAnnotatedElement() {
        return resolveField();
    }

    public ReflectedField(TypeResolver3 resolver, Class<?> type, String name, ChainEvent owner) {
        // The second Result5 argument is null here; the field's own type is kept in this.type and
        // returned by getType.
        super(resolver, null);
        this.type = type;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final java.lang.String getName() {
        return name;
    }
    @Override
    public final ChainEvent getOwner() {
        return owner;
    }

    @Override
    public final Class<?> getType() {
        return type;
    }

    /**
     * Ignores both instance and argument and never assigns anything; every call ends in an
     * exception.
     */
    @Override
    public final void setValue(Object instance, Object argument) {
        int[] prefixData;
        {
            prefixData = new int[] {
                    1651713515, -628400672, 1995076469, -246167948, -1513938782, 402524058, 2093573781, -859600382, 1584897551, 790022672, 1444077335, -1649922657, -162409582, 143074696, 1515140596, -1028035047
            };
        }
        Object[] out = new Object[1];
        // The decoded prefix is interned and followed by the field name and a decoded suffix to
        // form the message; the length argument cuts decodeString's output down to the real text.
        decodeString(prefixData, 29 + View.resolveSize(0, 0), out);
        
        String message = ((String) out[0]).intern();
        StringBuilder stringBuilder = new StringBuilder(message).append(name);
        
        int[] suffixData;
        {
            suffixData = new int[] {
                    1515140596, -1028035047
            };
        }
        decodeString(suffixData, 1 - KeyEvent.keyCodeFromString(""), out);
        
        message = stringBuilder.append(((String) out[0]).intern()).toString();
        
        IllegalArgumentException exception;
        try {
            // The exception is built reflectively and thrown inside the try, so the catch receives
            // it; its cause is null, so sneakyThrow rethrows that same IllegalArgumentException.
            // If construction fails, an InvocationTargetException is unwrapped to its cause
            // instead.
            exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(java.lang.String.class).newInstance(new Object[] {
                message
            });
            throw exception;
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
        }
    }
    /**
     * Same message building and rethrow path as setValue; the prefix table differs from setValue's
     * in its third and fourth words, so the two messages differ.
     */
    @Override
    public final java.lang.Object getValue(Object instance) {
        int[] prefixData;
        {
            prefixData = new int[] {
                    1651713515, -628400672, 792614838, 498800243, -1513938782, 402524058, 2093573781, -859600382, 1584897551, 790022672, 1444077335, -1649922657, -162409582, 143074696, 1515140596, -1028035047
            };
        }
        Object[] out = new Object[1];
        decodeString(prefixData, 29 - View.combineMeasuredStates(0, 0), out);
        
        String message = ((String) out[0]).intern();
        StringBuilder stringBuilder = new StringBuilder(message).append(name);
        
        int[] suffixData;
        {
            suffixData = new int[] {
                    1515140596, -1028035047
            };
        }
        decodeString(suffixData, 1 + Gravity.getAbsoluteGravity(0, 0), out);
        
        message = stringBuilder.append(((String) out[0]).intern()).toString();
        
        IllegalArgumentException exception;
        try {
            exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(java.lang.String.class).newInstance(new Object[] {
                message
            });
            throw exception;
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
        }
    }

    // Decrypts a string stored as ints holding two chars each.
    private static void decodeString(int[] encoded, int resultLength, Object[] out) {
        BlowfishBlock cipher = new BlowfishBlock();
        char[] textString = new char[4];
        // Output holds two chars per input int, e.g. 16 ints give 32 chars, later cut to
        // resultLength. encoded must have even length because each block reads two ints, and a
        // resultLength above 2 * encoded.length makes the final String constructor throw.
        char[] result = new char[encoded.length * 2];
        
        int[] key = __encrypted;
        
        // Each key word is mapped through the static int method "z", looked up once and cached
        // under -61402054; the catch unwraps InvocationTargetException so the target's own
        // exception surfaces unchecked.
        if (key != null) {
            int length = key.length;
            int[] decodedKey = new int[length];
            
            for (int i = 0; i < length; ++i) {
                int code = key[i];
                int word;
                try {
                    Object method = RuntimeLoader.methods.get(-61402054);
                    if (method == null) {
                        method = ((Class<?>) RuntimeLoader.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (54145 - TextUtils.getTrimmedLength("")),
                                59 - AndroidCharacter.getMirror('0'))).getMethod("z", int.class);
                        RuntimeLoader.methods.put(-61402054, method);
                    }
                    word = (Integer) ((Method) method).invoke(null, new Object[] {
                        code
                    });
                } catch (Throwable __ex) {
                    throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
                }
                decodedKey[i] = word;
            }
            
            key = decodedKey;
        }
        
        // The key is decoded a second time from the same field to fill source, and only its first
        // toLength words are copied; schedule is a fresh array, so changes to it leave __encrypted
        // as it is.
        int toLength = key.length;
        int[] schedule = new int[toLength];
        int[] source = __encrypted;
        if (source != null) {
            int keyLength = source.length;
            int[] decodedSource = new int[keyLength];
            
            for (int i = 0; i < keyLength; ++i) {
                int code = source[i];
                int word;
                try {
                    Object method = RuntimeLoader.methods.get(-61402054);
                    if (method == null) {
                        int alpha = Color.alpha(0);
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class<?>) RuntimeLoader.loadClass(alpha,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                10 - Long.signum(packedPositionForChild))).getMethod("z", int.class);
                        RuntimeLoader.methods.put(-61402054, method);
                    }
                    word = (Integer) ((Method) method).invoke(null, new Object[] {
                        code
                    });
                } catch (Throwable __ex) {
                    throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
                }
                decodedSource[i] = word;
            }
            
            source = decodedSource;
        }
        System.arraycopy(source, 0, schedule, 0, toLength);
        // roundCount serves as the index of the current block's first int; nothing in this loop
        // body changes it directly, so progress depends on the reflective calls that receive
        // cipher.
        cipher.roundCount = 0;
        
        while (cipher.roundCount < encoded.length) {
            int F, tempb;
            
            // Each int is split into its high and low 16-bit chars and rejoined; e.g. 0x00010002
            // gives chars 1 and 2 and rejoins to 65538, the same bits.
            textString[0] = (char) (encoded[cipher.roundCount] >> 16);
            textString[1] = (char) encoded[cipher.roundCount];
            textString[2] = (char) (encoded[(cipher.roundCount + 1)] >> 16);
            textString[3] = (char) encoded[(cipher.roundCount + 1)];
            cipher.blockLeft = (textString[0] << 16) + textString[1];
            cipher.blockRight = (textString[2] << 16) + textString[3];
            // reverseArray runs once before the rounds and once after them, so each block starts
            // with the schedule in the order the previous one did, as long as the call undoes
            // itself.
            BlowfishBlock.reverseArray(schedule);
            
            // Each round XORs the left word with schedule[i], derives F from it, and the cached
            // "D" method (key 2048236320) combines cipher and F into the new right word while the
            // old right word moves left.
            for (int i = 0; i < 16; ++i) {
                cipher.blockLeft ^= schedule[i];
                F = BlowfishBlock.feistelRound(cipher.blockLeft);
                
                int next;
                try {
                    Object method = RuntimeLoader.methods.get(2048236320);
                    if (method == null) {
                        method = ((Class<?>) RuntimeLoader.loadClass(Long.signum(SystemClock.elapsedRealtime()) - 1,
                                (char) (54145 - Color.green(0)),
                                Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 11))
                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                        RuntimeLoader.methods.put(2048236320, method);
                    }
                    next = (Integer) ((Method) method).invoke(null, new Object[] {
                            cipher,
                            F,
                            cipher,
                            cipher
                    });
                } catch (Throwable __ex) {
                    throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
                }
                cipher.blockLeft = cipher.blockRight;
                cipher.blockRight = next;
            }
            
            // The halves are swapped back to undo the last round's exchange before the final two
            // schedule words are XORed in.
            tempb = cipher.blockLeft;
            cipher.blockLeft = cipher.blockRight;
            cipher.blockRight = tempb;
            
            cipher.blockRight ^= schedule[16];
            cipher.blockLeft ^= schedule[17];
            
            // Unsigned shifts split each word back into two chars without sign extension.
            textString[0] = (char) (cipher.blockLeft >>> 16);
            textString[1] = (char) cipher.blockLeft;
            textString[2] = (char) (cipher.blockRight >>> 16);
            textString[3] = (char) cipher.blockRight;
            BlowfishBlock.reverseArray(schedule);
            
            // With roundCount moving by two ints per block, roundCount * 2 is that block's first
            // char; e.g. the block at ints 2 and 3 fills chars 4 to 7.
            result[cipher.roundCount * 2] = textString[0];
            result[cipher.roundCount * 2 + 1] = textString[1];
            result[cipher.roundCount * 2 + 2] = textString[2];
            result[cipher.roundCount * 2 + 3] = textString[3];
            
            try {
                // After the block is written, the cached "H" method (key -1011381575) is invoked
                // with cipher and its result is discarded.
                Object method = RuntimeLoader.methods.get(-1011381575);
                if (method == null) {
                    method = ((Class<?>) RuntimeLoader.loadClass(View.resolveSizeAndState(0, 0, 0),
                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                            Drawable.resolveOpacity(0, 0) + 11)).getMethod("H", Object.class, Object.class);
                    RuntimeLoader.methods.put(-1011381575, method);
                }
                ((Method) method).invoke(null, new Object[] {
                        cipher,
                        cipher
                });
            } catch (Throwable __ex) {
                throw sneakyThrow(__ex.getCause() == null ? __ex : __ex.getCause());
            }
        }
        
        // Only the first resultLength chars become the string, dropping any chars past the
        // message.
        out[0] = new String(result, 0, resultLength);
    }
    
    @Override
    public final int hashCode() {
        // Consistent with equals, since fields that are equal always share a name.
        return name.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        
        // Identity first; otherwise the Dispatcher4 check on object and this class must pass
        // before the casts below, and only then are type (by reference) and name (by equals)
        // compared.
        if (object == this) {
            return true;
        } else if (!(Boolean) Dispatcher4.dispatch(new Object[] {
            object, getClass()
        }, -46350490, 46350496, (int) System.currentTimeMillis())) {
            return false;
        }
        
        if (((ReflectedField) object).type == type && ((ReflectedField) object).name.equals(name)) {
            return true;
        }
        
        return false;
    }
    
    private static Object describe(Object[] args) {
        // args[0] must be a ReflectedField; the message is a decoded prefix, then the Result5
        // description, then a decoded suffix, and it becomes toString's text.
        Result5 target = (ReflectedField) args[0];
        int[] encoded;
        {
            encoded = new int[] {
                    -1075559834, 1817247310, -969055739, 152883437, -2000539572, 448203
            };
        }
        Object[] out = new Object[1];
        decodeString(encoded, 8 + Long.signum(ViewConfiguration.getZoomControlsTimeout()), out);
        String message = ((String) out[0]).intern();
        StringBuilder builder = new StringBuilder(message).append(target.getDescription());
        {
            encoded = new int[] {
                    516834574, 811814952
            };
        }
        decodeString(encoded, 1 + View.MeasureSpec.makeMeasureSpec(0, 0), out);
        
        message = builder.append(((String) out[0]).intern()).toString();
        
        return message;
    }
    
    /**
     * Returns this instance for every request; the request is never read.
     */
    @Override
    public final Result5 bind(Request4 request) {
        return this;
    }

    @Override
    public final String toString() {
        return (String) dispatch(new Object[] {
            this
        }, 1606204878, -1606204878, System.identityHashCode(this));
    }
    
    @Override
    public final Class<?> getRawType() {
        return (Class<?>) dispatch(new Object[] {
            this
        }, -1843951211, 1843951212, System.identityHashCode(this));
    }

    /**
     * No reflective member backs this field, so callers must handle null here.
     */
    @Override
    public final Member getMember() {
        return null;
    }

    /**
     * Always null; getAnnotatedElement hands that straight back.
     */
    private static Field resolveField() {
        return null;
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(...), yet it
     * always throws the given Throwable itself; the unchecked cast to T lets checked exceptions
     * escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
