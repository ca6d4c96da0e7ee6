/*
 * Loads classes by name through a caller-supplied ClassLoader, keeps each loaded Class in a static
 * map keyed by name, and exposes them as BaseFragment types or as fresh instances built with a
 * public no-argument constructor. Every loading or construction failure becomes a
 * BaseFragment.PluginException whose message is a prefix string, the class name and a suffix
 * string. decodeString builds those two strings from the static tables that initTables fills when
 * the class initializes. decodeString gets its helper methods by reflection through
 * ReflectionCache and stores them in ReflectionCache.methodCache, so each helper is looked up once
 * and reused.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Used to load plugin components.
 */
public class PluginLoader {
    static {
        // The static block runs before the later field declarations because static initializers
        // run in textual order. This matters because offsetD, saltC, saltE and encodedBytes have
        // no initializers of their own, so the values set here are kept. classCache and stepB = 1
        // are assigned after this call.
        initTables();
    }

    /**
     * Tests whether the named class, loaded with the given Class Loader, is a BaseFragment.
     * 
     * @param loader ClassLoader used to load the class.
     * @param fullyQualifiedName fully qualifiedName of a Class.
     * 
     * @return true if its a Plugin Class
     */
    static boolean isPluginClass(ClassLoader loader, String fullyQualifiedName) {
        try{
            // isAssignableFrom is true for BaseFragment itself as well as its subclasses. Only
            // ClassNotFoundException maps to false; a LinkageError from Class.forName propagates
            // to the caller.
            return BaseFragment.class.isAssignableFrom(loadCached(loader, fullyQualifiedName));
        }
        catch(ClassNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Load a Java Plugin class with the correct Class Loader.
     * 
     * @param classLoader ClassLoader used to load the class.
     * @param fullyQualifiedName fully qualifiedName of a Class.
     * 
     * @throws BaseFragment.PluginException if the class can't be found or cast.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends BaseFragment> loadPluginClass(ClassLoader classLoader, String fullyQualifiedName) {
        try {
            // Because of erasure this cast is not checked at runtime, so the returned Class is not
            // verified here to extend BaseFragment; isPluginClass is the method that tests that.
            return (Class<? extends BaseFragment>) loadCached(classLoader, fullyQualifiedName);
        } catch (ClassNotFoundException e) {
            // The arguments mix fixed constants with platform calls that only feed decodeString's
            // numeric parameters; the resulting text is written into prefix[0].
            float zeroLength = PointF.length(0.0F, 0.0F);
            Object[] prefix = new Object[1];
            decodeString(TextUtils.indexOf("", "") + 1330559886, TextUtils.indexOf("", "", 0, 0) - 62,
                    (byte) (android.os.Process.myPid() >> 22), TextUtils.getOffsetAfter("", 0) + 1566361028,
                    (short) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1), prefix);
            // The message is built in three parts: decoded prefix, the requested class name, then
            // the decoded suffix. intern() returns the pooled copy of each decoded string.
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            Object[] suffix = new Object[1];
            decodeString(Color.alpha(0) + 1330559966, -62 - Gravity.getAbsoluteGravity(0, 0),
                    (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    1566361001 - Gravity.getAbsoluteGravity(0, 0), (short) View.MeasureSpec.getMode(0), suffix);
            // The original exception is kept as the cause, so the underlying loader failure stays
            // visible in the stack trace.
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        } catch (ClassCastException e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] prefix = new Object[1];
            decodeString(1330559886 - Drawable.resolveOpacity(0, 0), View.MeasureSpec.getMode(0) - 62,
                    (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1566361028,
                    (short) (ViewConfiguration.getTouchSlop() >> 8), prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            Object[] suffix = new Object[1];
            decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 1330559917, TextUtils.getTrimmedLength("") - 62,
                    (byte) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                    1566361000 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16), suffix);
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        }
    }
    
    /**
     * Load a plugin class with the correct Class Loader and return a new instance.
     * 
     * @param classLoader ClassLoader used to load the class.
     * @param fullyQualifiedName fully qualifiedName of a Class.
     * 
     * @throws BaseFragment.PluginException if the class can't be loaded or instantiated.
     */
    public BaseFragment newPlugin(ClassLoader classLoader, String fullyQualifiedName) {
        try {
            // A PluginException from loadPluginClass passes through unchanged. getConstructor
            // finds only a public no-argument constructor, and NoSuchMethodException is thrown
            // when there is none. An abstract class gives InstantiationException, an inaccessible
            // one gives IllegalAccessException, and an exception thrown by the constructor arrives
            // wrapped in InvocationTargetException.
            return loadPluginClass(classLoader, fullyQualifiedName).getConstructor().newInstance();
        } catch (InstantiationException e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] prefix = new Object[1];
            decodeString(1330559886 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    -62 - TextUtils.indexOf("", ""),
                    (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    1566361028 - (ViewConfiguration.getEdgeSlop() >> 16), (short) TextUtils.indexOf("", "", 0), prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            Object[] suffix = new Object[1];
            decodeString(1330560082 - TextUtils.getTrimmedLength(""),
                    -62 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (byte) (ViewConfiguration.getTouchSlop() >> 8),
                    (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 1566361001,
                    (short) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)), suffix);
            // Each catch branch follows the same pattern: decode a prefix, append the name, decode
            // a suffix, and wrap the caught exception as the cause.
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        } catch (IllegalAccessException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] prefix = new Object[1];
            decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 1330559886,
                    -61 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                    (byte) KeyEvent.getModifierMetaStateMask() + 1566361029, (short) KeyEvent.keyCodeFromString(""),
                    prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            float minVolume = AudioTrack.getMinVolume();
            long uptimeMillis1 = SystemClock.uptimeMillis();
            Object[] suffix = new Object[1];
            decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1330560082,
                    (ViewConfiguration.getJumpTapTimeout() >> 16) - 62,
                    (byte) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1566361001,
                    (short) (ViewConfiguration.getLongPressTimeout() >> 16), suffix);
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        } catch (NoSuchMethodException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] prefix = new Object[1];
            decodeString(1330559885 - TextUtils.lastIndexOf("", '0', 0, 0), -62 - TextUtils.getCapsMode("", 0, 0),
                    (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    1566361027 - TextUtils.indexOf("", '0', 0, 0), (short) (-1 - TextUtils.lastIndexOf("", '0')),
                    prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] suffix = new Object[1];
            decodeString(TextUtils.indexOf("", '0', 0) + 1330560046, (android.os.Process.myPid() >> 22) - 62,
                    (byte) (ViewConfiguration.getTapTimeout() >> 16), View.combineMeasuredStates(0, 0) + 1566361001,
                    (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), suffix);
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        } catch (InvocationTargetException e) {
            Object[] prefix = new Object[1];
            decodeString(1330559885 - MotionEvent.axisFromString(""), -62 - ExpandableListView.getPackedPositionType(0L),
                    (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                    1566361027 - (byte) KeyEvent.getModifierMetaStateMask(), (short) View.resolveSizeAndState(0, 0, 0),
                    prefix);
            StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(fullyQualifiedName);
            float maxVolume = AudioTrack.getMaxVolume();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] suffix = new Object[1];
            decodeString(View.resolveSizeAndState(0, 0, 0) + 1330559995,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 63,
                    (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    1566361002 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), suffix);
            throw new BaseFragment.PluginException(message.append(((String) suffix[0]).intern()).toString(), e);
        }   
    }

    // Caches loaded classes by name
    private static final androidx.collection.SimpleArrayMap<String,Class<?>> classCache = new androidx.collection.SimpleArrayMap<String,Class<?>>();
    /**
     * The cache key is the name alone, so the first ClassLoader to resolve a name decides the
     * Class returned for every later call with that name, whatever loader those calls pass. A
     * failed lookup throws before put, so no null entry is ever stored.
     */
    private static Class<?> loadCached(ClassLoader classLoader, String fullyQualifiedName) throws ClassNotFoundException {
        Class<?> clazz = classCache.get(fullyQualifiedName);
        if(clazz == null) {
            // Passing false for initialize loads the class without running its static
            // initializers; they run later, for example when newPlugin constructs an instance.
            clazz = Class.forName(fullyQualifiedName, false, classLoader);
            classCache.put(fullyQualifiedName, clazz);
        }
       return clazz;
    }
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * Before use these values are combined with the long constant by XOR and then narrowed to int.
     * saltC feeds the length computation, offsetD shifts table indexes, and saltE is passed to
     * helper v.
     */
    private static int saltC, offsetD, saltE;
    /**
     * These counters are static and shared by every decodeString call. Each update keeps them in
     * the range 0 to 127 through % 128.
     */
    private static int stepA, stepB = 1;

    /**
     * Decodes an obfuscated string from the tables and stores it in out[0].
     */
    private static void decodeString(int start, int lengthSeed, byte xorKey, int seed, short shift, Object[] out) {
        try {
            // CharSlot carries the loop state. weight is the index of the next table entry to
            // read, marker is the current character, sortKey is the previous character, and
            // position counts the characters produced.
            CharSlot accumulator = new CharSlot();
            StringBuilder builderRef = new StringBuilder();
            int maskFactor = saltC;
            int payloadLength;
            try {
                Object[] args = new Object[2];
                args[1] = maskFactor;
                args[0] = lengthSeed;
                // Method objects are cached under fixed integer keys. The same key 2058506984 is
                // used again for the second lookup of w, so whichever lookup runs first stores the
                // Method for both.
                Object method = ReflectionCache.methodCache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.lookupClass(KeyEvent.getMaxKeyCode() >> 16,
                            (char) (TextUtils.indexOf("", '0', 0) + 54146), Color.green(0) + 11))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.methodCache.put(2058506984, method);
                }
                // A null receiver works only because w is static; invoke boxes the int arguments
                // and returns an Integer, which is then unboxed.
                payloadLength = (Integer) ((Method) method).invoke(null, args);
            }
            catch(Throwable e1) {
                // Reflection wraps a helper's own exception in InvocationTargetException.
                // Rethrowing getCause() lets the original exception reach the outer catch and
                // rethrow, which passes it on unchanged.
                Throwable e2 = e1.getCause();
                if(e2 != null) {
                    throw e2;
                }
                throw e1;
            }
            int extra;
            // The value -1 from w chooses the table-based length. extra then becomes 1 and adds
            // one to the starting read index at the weight calculation.
            if(payloadLength == -1) {
                int set1 = stepB + 111;
                stepA = set1 % 128;
                int set2 = set1 % 2;
                extra = 1;
            }
            else {
                extra = 0;
            }
            if(extra != 0) {
                byte[] binaryData = encodedBytes;
                if(binaryData != null) {
                    int len = binaryData.length;
                    byte[] decoded = new byte[len];
                    // Each byte is sign-extended to int, passed through helper u and stored as the
                    // returned Byte. This copy only replaces the local binaryData; encodedBytes
                    // itself is not changed.
                    for(int idx = 0; idx < len; idx++) {
                        byte value;
                        try {
                            Object[] args = {(int) binaryData[idx]};
                            Object method = ReflectionCache.methodCache.get(-61551009);
                            if (method == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                int sign = zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1;
                                char keyChar = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.lookupClass(sign, keyChar,
                                        10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                        .getMethod("u", int.class);
                                ReflectionCache.methodCache.put(-61551009, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        }
                        catch(Throwable e3) {
                            Throwable e4 = e3.getCause();
                            if(e4 != null) {
                                throw e4;
                            }
                            throw e3;
                        }
                        decoded[idx] = value;
                    }
                    binaryData = decoded;
                }
                if(binaryData != null) {
                    byte[] table = encodedBytes;
                    int offset = offsetD;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = start;
                        Object method = ReflectionCache.methodCache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (54145 - Color.green(0)), TextUtils.indexOf("", '0') + 12))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.methodCache.put(2058506984, method);
                        }
                        // Helper w combines start with offsetD to give the table index that holds
                        // the length value.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch(Throwable e5) {
                        Throwable e6 = e5.getCause();
                        if(e6 != null) {
                            throw e6;
                        }
                        throw e5;
                    }
                    // XOR with a long promotes the int to long. The (int) cast keeps the low 32
                    // bits, and the (byte) casts keep the low 8 bits, so this length falls in the
                    // range -128 to 127.
                    payloadLength = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (saltC ^ 0xd9ea148632bc2c2eL));
                }
                else {
                    // This branch reads the short table when there is no byte table. The (short)
                    // cast limits the length to the range -32768 to 32767.
                    payloadLength = (short) ((short) (int) (encodedShorts[start + (int) (offsetD ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (saltC ^ 0xd9ea148632bc2c2eL));
                }
            }
            if(payloadLength > 0) {
                // weight starts at the last entry of the string's span and is decremented on every
                // read, so characters come out in reverse table order.
                accumulator.weight = start + payloadLength - 2 + (int) (offsetD ^ 0xd9ea148632bc2c2eL) + extra;
                int salt = saltE;
                Object builderCopy;
                try {
                    Object[] args = new Object[4];
                    args[3] = builderRef;
                    args[2] = salt;
                    args[1] = seed;
                    args[0] = accumulator;
                    Object method = ReflectionCache.methodCache.get(-1195372153);
                    if (method == null) {
                        int first = ViewConfiguration.getPressedStateDuration() >> 16;
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.lookupClass(first,
                                (char) (54145 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)),
                                10 - TextUtils.indexOf("", '0')))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(-1195372153, method);
                    }
                    // Helper v receives the accumulator, the seed, saltE and the builder. The
                    // returned object is used as a StringBuilder, and the accumulator's current
                    // marker is appended to it as the first character.
                    builderCopy = ((Method) method).invoke(null, args);
                }
                catch(Throwable e8) {
                    Throwable e9 = e8.getCause();
                    if(e9 != null) {
                        throw e9;
                    }
                    throw e8;
                }
                ((StringBuilder) builderCopy).append(accumulator.marker);
                // sortKey holds the previous character, because each later character is derived
                // from it.
                accumulator.sortKey = accumulator.marker;
                byte[] payload = encodedBytes;
                if(payload != null) {
                    int set21 = stepB + 117;
                    stepA = set21 % 128;
                    int set22 = set21 % 2;
                    int payloadSize = payload.length;
                    byte[] decoded = new byte[payloadSize];
                    // The whole byte table is XORed again on every call, so the cost of each
                    // decodeString call grows with the length of the table, not of the string.
                    for(int idx = 0; idx < payloadSize; idx++) {
                        int set23 = stepA + 15;
                        stepB = set23 % 128;
                        int set24 = set23 % 2;
                        decoded[idx] = (byte) (int) (payload[idx] ^ 0xd9ea148632bc2c2eL);
                    }
                    int set27 = stepB + 117;
                    stepA = set27 % 128;
                    int set28 = set27 % 2;
                    payload = decoded;
                }
                // hasParts picks the source for the loop: entries from encodedBytes when a byte
                // table exists, otherwise entries from encodedShorts.
                boolean hasParts = payload != null;
                accumulator.position = 1;
                // position starts at 1 because one character was already appended after calling v.
                // So the loop adds payloadLength - 1 characters; for a length of 3 it runs with
                // position 1 and 2.
                while(accumulator.position < payloadLength) {
                    int set31 = stepA + 53;
                    stepB = set31 % 128;
                    int set32 = set31 % 2;
                    if(hasParts) {
                        byte part = (byte) (int) (encodedBytes[accumulator.weight--] ^ 0xd9ea148632bc2c2eL);
                        // Each character is the previous character plus ((entry + shift), narrowed
                        // to byte) XOR xorKey. For example, a previous 'A' (65) with entry + shift
                        // = 3 and xorKey 0 gives 68, which is 'D'. An error in one entry therefore
                        // shifts every character after it.
                        accumulator.marker = (char) (accumulator.sortKey + ((byte) (part + shift) ^ xorKey));
                        int set33 = stepA + 53;
                        stepB = set33 % 128;
                        int set34 = set33 % 2;
                    }
                    else {
                        short part = (short) (int) (encodedShorts[accumulator.weight--] ^ 0xd9ea148632bc2c2eL);
                        accumulator.marker = (char) (accumulator.sortKey + ((short) (part + shift) ^ xorKey));
                    }
                    builderRef.append(accumulator.marker);
                    accumulator.sortKey = accumulator.marker;
                    accumulator.position++;
                }
            }
            // When payloadLength was not positive, the builder is still empty at this point, so
            // out[0] receives "".
            out[0] = builderRef.toString();
        }
        catch (Throwable throwable) {
            // rethrow throws its argument as it is, so checked exceptions from the helpers leave
            // this method undeclared; the throw keyword only satisfies the compiler, because
            // rethrow never returns normally.
            throw rethrow(throwable);
        }
    }
    /**
     * This sets the salts, the offset and the byte table that decodeString reads. encodedShorts is
     * not assigned here. Calling initTables again replaces these values with the same constants.
     */
    static void initTables() {
        offsetD = -2113050532;
        saltC = 851192851;
        saltE = -1877010753;
        encodedBytes = new byte[] {-52,-126,40,39,-42,40,40,-63,34,104,-107,-33,61,-42,-37,40,35,-61,47,43,43,103,-97,-43,122,-107,-41,36,47,-35,55,-38,40,39,-42,40,40,-63,2,8,-108,-39,97,-125,46,60,-37,39,47,-61,44,125,-110,-43,-45,37,-59,120,-111,111,-125,36,103,-125,46,60,-37,39,109,-107,-35,-45,44,125,-107,-44,36,-38,99,-56,-50,-47,47,36,-33,61,107,-107,-42,34,-35,96,-125,46,60,-37,39,109,-107,-35,-45,44,125,-107,-44,36,-38,99,-56,-37,-47,40,-37,42,37,44,-59,61,107,-100,35,111,-110,-47,-36,-48,58,-48,109,-128,45,-43,63,-64,45,-48,47,43,-47,34,109,-126,40,39,-42,40,40,-63,2,8,-105,-41,43,-45,46,37,-48,109,-56,-58,45,-43,63,-64,45,-48,47,43,-47,34,109,-126,40,39,-42,40,40,-63,2,8,-110,-40,43,45,104,-126,43,47,96,-110,-42,-39,40,34,109,-56,54,-44,-45,36,-61,43,126,-125,36,103,-126,61,-41,-38,122,-128,45,-43,63,-64,45,-48,47,43,-47,34,109,-119,43,42,45,38,107,-100,35,111,-125,60,-41,102,-110,-40,35,111,-38,-25,-44,-45,36,-61,43,126,-125,36,103,-38,-105,-47,47,36,-33,61,107,-107,-42,34,-35,96,-125,46,60,-37,39,109,-107,-35,-45,44,125,-107,-44,36,-38,99,-56};
    }
    /**
     * The cast to the type parameter T is unchecked, so the compiler treats t as an unchecked
     * exception and no wrapping happens. The declared RuntimeException return type lets callers
     * write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow (Throwable t) throws T {throw (T)t;}
}
