package util.codec;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Creates a Handler for a Looper and, during class initialization, builds a HandlerDispatcher on
 * the main Looper. From API 28, createMainHandler calls a static Handler method whose name comes
 * from decode. Older releases use the three-argument Handler constructor by reflection, or a plain
 * Handler when that constructor is missing. The static initializer passes either the dispatcher or
 * an Lf.e built from a caught throwable to Lf.d, and sets the result to null when Lf.a returns
 * true. decode unpacks a char array and rebuilds each char through cached reflective helpers.
 */
public final class MainHandlerFactory {
    // State for the string decoder.
    private static int decodeCounter;
    private static int decodeTurn = 1;
    /**
     * Set by initDecodeKey. decode XORs it with a constant for DecodeCursor.unpack and passes it
     * unchanged to the per-char helper.
     */
    private static long decodeKey;
    private static volatile Choreographer choreographer;
    // Counters driving the opaque branch checks.
    private static int branchState;
    private static int branchSeed;

    static {
        branchSeed = 1;
        // decodeKey must be set before anything calls decode. createMainHandler, called just
        // below, does so from API 28 onwards.
        initDecodeKey();
        // Builds the main-thread dispatcher; a failed result becomes null.
        Object o;
        try {
            Lf.a companion = Lf.e;
            // Handler creation and dispatcher construction both sit inside the try, so a throwable
            // from either reaches the catch. Of these arguments, HandlerDispatcher keeps only the
            // handler.
            o = Lf.d(new HandlerDispatcher(createMainHandler(Looper.getMainLooper(), true), null, 2));
        } catch (Throwable t) {
            Lf.a companion = Lf.e;
            Checks.checkParameterNotNull(t, "");
            // The caught throwable is wrapped in Lf.e and passed to Lf.d in place of the
            // dispatcher.
            o = Lf.d(new Lf.e(t));
        }
        // When Lf.a returns true for o, o becomes null, and the later cast yields a null
        // mainDispatcher.
        if ((Boolean) Lf.a(new Object[]{o}, -178754841, 178754842, (int) System.currentTimeMillis())) {
            int step = branchSeed + 43;
            branchState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int zero = 2 % 2;
            o = null;
        }
        MainDispatcherBase mainDispatcher = (MainDispatcherBase) o;
        int step = branchState + 35;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an encoded string and stores it in out[0].
    private static void decode(char[] encoded, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // The first four unpacked chars form a rotating key block and are left out of the
            // result.
            DecodeCursor cursor = new DecodeCursor();
            // unpack receives decodeKey XOR a constant, the encoded chars and the caller's offset.
            char[] chars = DecodeCursor.unpack(MainHandlerFactory.decodeKey ^ 0x47351cb05eac36feL, encoded, offset);
            // Decoding starts at index 4; positions 0 to 3 are read back as key slots through
            // index % 4.
            cursor.index = 4;
            while (cursor.index < chars.length) {
                int step = decodeCounter + 5;
                decodeTurn = step % 128;
                int parity = step % 2;
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each char is XORed with key slot index % 4; for example, index 6 uses slot 2.
                // cursor.offset is index - 4, the char's position in the output.
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long previous = cursor.offset;
                long key = MainHandlerFactory.decodeKey;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previous;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                11 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    // The helper's char replaces chars[position] in place, so later reads see the
                    // decoded value.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Rethrowing the cause removes the InvocationTargetException wrapper that
                    // Method.invoke adds.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[position] = decodedChar;
                try {
                    // The loop relies on this helper to move cursor.index forward, since nothing
                    // else in the loop changes it.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The result skips the four key chars; for example, 10 unpacked chars give a 6-char
            // string.
            String s = new String(chars, 4, chars.length - 4);
            int step = decodeTurn + 87;
            decodeCounter = step % 128;
            int parity = step % 2;
            out[0] = s;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final Handler createMainHandler(Looper looper, boolean async) {
        try {
            int zero = 2 % 2;
            // API level 28 is the split point. Newer releases look up a static Handler method
            // taking one Looper and invoke it with a null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                int step = branchState + 15;
                branchSeed = step % 128;
                int parity = step % 2;
                Class[] parameterTypes = {Looper.class};
                char[] encodedName = {};
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decode(encodedName, packedPositionType, decoded);
                Object result = Handler.class.getDeclaredMethod(((String) decoded[0]).intern(), parameterTypes)
                        .invoke(null, looper);
                Checks.checkValueNotNull(result, "");
                Handler handler = (Handler) result;
                int step2 = branchSeed + 61;
                branchState = step2 % 128;
                if (step2 % 2 != 0) {
                    throw null;
                }
                return handler;
            }
            Constructor<Handler> constructor;
            try {
                // Looks up the constructor taking (Looper, Handler.Callback, boolean) by
                // reflection.
                constructor = Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // When that constructor is absent, a plain Handler(looper) is returned.
                return new Handler(looper);
            }
            // Passes a null callback and Boolean.TRUE as the flag.
            Handler handler = constructor.newInstance(looper, null, Boolean.TRUE);
            int step = branchSeed + 105;
            branchState = step % 128;
            int parity = step % 2;
            return handler;
        } catch (Throwable t) {
            // Checked reflection exceptions leave through sneakyThrow, so the method declares
            // none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the key that decode depends on; the static initializer calls it before anything else
     * runs.
     */
    static void initDecodeKey() {
        decodeKey = 3748725314270692020L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
