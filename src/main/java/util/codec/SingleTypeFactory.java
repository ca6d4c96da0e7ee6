/*
 * A Gson TypeAdapterFactory that returns one fixed adapter when Gson asks for either of two
 * configured classes and null for any other type. Returning null lets Gson go on to its other
 * factories. Matching compares the requested raw type with each stored Class by identity, so
 * subclasses do not match. toString builds a description that interleaves strings from decode with
 * both class names and the adapter. decode follows the same reflective transform, rotation and
 * reversal scheme as the codec adapters.
 */
package util.codec;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

 /**
  * Package-private and final; instances are made only through the constructor and keep their three
  * fields for life.
  */
 final class SingleTypeFactory implements TypeAdapterFactory
{
    // Decodes an encoded string; the per-character transform and the index advance are resolved reflectively.
    private static void decode(char[] encoded, int base, int shift, boolean reverse, int length, Object[] out) {
        try {
            int remainder = 2 % 2;
            PointState pointState = new PointState();
            char[] decoded = new char[length];
            pointState.offset = 0;
            // offset advances only through the reflective call on pointState inside the loop, so
            // the body must reach that call on each pass.
            while (pointState.offset < length) {
                int counter = stateSeed + 85;
                stateIndex = counter % 128;
                int parity = counter % 2;
                pointState.height = encoded[pointState.offset];
                decoded[pointState.offset] = (char) (base + pointState.height);
                int index = pointState.offset;
                char current = decoded[index];
                char charValue;
                try {
                    Method method = (Method) ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 1, (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                11 - View.combineMeasuredStates(0, 0))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The cached static transform gets the char and the static key, both boxed as
                    // Integers, and its Character result replaces the char.
                    charValue = (Character) method.invoke(null, Integer.valueOf(current), Integer.valueOf(key));
                } catch (Throwable error) {
                    // Rethrows the target's own exception in place of the
                    // InvocationTargetException wrapper; the outer catch then passes it on through
                    // sneakyThrow.
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
                decoded[index] = charValue;
                try {
                    Method method2 = (Method) ReflectionCache.cache.get(-887308328);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) (TextUtils.indexOf("", "") + 54145), View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method2);
                    }
                    method2.invoke(null, pointState, pointState);
                } catch (Throwable error) {
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
                int counter2 = stateSeed + 45;
                stateIndex = counter2 % 128;
                int parity2 = counter2 % 2;
            }
            // Rotates left by shift; for example, hello with shift 1 becomes elloh. shift must be
            // no larger than length.
            if (shift > 0) {
                int counter = stateIndex + 47;
                stateSeed = counter % 128;
                int parity = counter % 2;
                pointState.width = shift;
                char[] rotated = new char[length];
                System.arraycopy(decoded, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, decoded, length - pointState.width, pointState.width);
                System.arraycopy(rotated, pointState.width, decoded, 0, length - pointState.width);
            }
            if (reverse) {
                char[] reversed = new char[length];
                pointState.offset = 0;
                while (pointState.offset < length) {
                    // Copies in reverse order, so elloh becomes holle.
                    reversed[pointState.offset] = decoded[length - pointState.offset - 1];
                    try {
                        Method method3 = (Method) ReflectionCache.cache.get(-887308328);
                        if (method3 == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method3 = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1, (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                    10 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method3);
                        }
                        method3.invoke(null, pointState, pointState);
                    } catch (Throwable error) {
                        if (error.getCause() != null) {
                            throw error.getCause();
                        }
                        throw error;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static int stateIndex;
    private static int stateSeed = 1;
    /**
     * Second argument to every per-character transform call in decode.
     */
    private static int key = 1202472488;
    private static int tempState;
    private static int state = 1;
    private Class rawType;

    private Class boxedType;

    private TypeAdapter typeAdapter;

     /**
      * Stores the arguments without checks; create compares them by identity with the requested
      * raw type.
      */
     SingleTypeFactory(Class rawType, Class boxedType, TypeAdapter typeAdapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson
                                            gson, TypeToken<T> typeToken) {
        int remainder = 2 % 2;
        // Only the raw Class of the token is compared, so type arguments are ignored. A request
        // for List<String> is matched the same way as one for List.
        Class<? super T> requested = typeToken.getRawType();
        TypeAdapter adapter;
        // Identity test: if rawType is int.class and boxedType is Integer.class, a request for int
        // or Integer gets the adapter, while a request for Number gets null.
        if (requested != this.rawType) {
            int seed = tempState;
            int next = seed + 9;
            state = next % 128;
            if (next % 2 == 0) {
                Class boxed = this.boxedType;
                int crash = 98 / 0;
                if (requested == boxed) {
                    adapter = this.typeAdapter;
                    int counter = tempState + 89;
                    state = counter % 128;
                    int parity = counter % 2;
                    return adapter;
                }
            } else if (requested == this.boxedType) {
                adapter = this.typeAdapter;
                int counter = tempState + 89;
                state = counter % 128;
                int parity = counter % 2;
                return adapter;
            }
            seed += 39;
            state = seed % 128;
            int parity = seed % 2;
            // Returning null tells Gson this factory does not handle the type, so Gson tries its
            // remaining factories.
            adapter = null;
        } else {
            // The raw class matched, so the adapter is returned without checking boxedType.
            adapter = this.typeAdapter;
        }
        int counter = tempState + 89;
        state = counter % 128;
        int parity = counter % 2;
        return adapter;
    }

    /**
     * Decodes four fragments on each call and appends, in order: fragment, boxedType name,
     * fragment, rawType name, fragment, typeAdapter's own toString, fragment.
     */
    @Override
    public final String toString() {
        int remainder = 2 % 2;
        char[] cArr = {};
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int base = 256 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        int shift = 51 - AndroidCharacter.getMirror('0');
        int length = KeyEvent.keyCodeFromString("") + 13;
        Object[] objArr = new Object[1];
        decode(cArr, base, shift, true, length, objArr);
        // Each decoded fragment is interned before it is appended, so repeated calls reuse the
        // canonical String instances.
        StringBuilder sb = new StringBuilder(((String) objArr[0]).intern());
        sb.append(this.boxedType.getName());
        char[] cArr2 = {'\0'};
        int base2 = 197 - TextUtils.getOffsetBefore("", 0);
        int shift2 = -(byte) KeyEvent.getModifierMetaStateMask();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length2 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] objArr2 = new Object[1];
        decode(cArr2, base2, shift2, false, length2, objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(this.rawType.getName());
        char[] cArr3 = {};
        int base3 = (ViewConfiguration.getTapTimeout() >> 16) + 247;
        int shift3 = TextUtils.indexOf("", "", 0, 0) + 2;
        int length3 = TextUtils.getOffsetAfter("", 0) + 9;
        Object[] objArr3 = new Object[1];
        decode(cArr3, base3, shift3, true, length3, objArr3);
        sb.append(((String) objArr3[0]).intern());
        // StringBuilder.append(Object) uses the adapter's toString, and appends null as the text
        // null.
        sb.append(this.typeAdapter);
        char[] cArr4 = {'\0'};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int base4 = 248 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int shift4 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        int length4 = 1 - View.MeasureSpec.getMode(0);
        Object[] objArr4 = new Object[1];
        decode(cArr4, base4, shift4, true, length4, objArr4);
        sb.append(((String) objArr4[0]).intern());
        String str = new String(sb);
        int counter = tempState + 111;
        state = counter % 128;
        int parity = counter % 2;
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Relies on the unchecked cast to T so any throwable, checked or not, leaves the caller
        // unwrapped; the declared return type exists only to allow throw sneakyThrow(...).
        throw (T) thrown;
    }
}
