/*
 * Holds one value of type T for a set of callbacks and pushes changes to them. Adding the first
 * callback loads the value with loadValue, logs it and calls onActive, and removing the last one
 * calls onInactive. Each newly added callback gets the current value at once, on the calling
 * thread. setValue stores a changed value and posts delivery to the dispatcher's main-thread
 * executor, where notifyListeners hands it out. Changes to value and listeners happen under lock,
 * and the strings for the constructor's reflective lookup and for the log text come from
 * decodeString and decodeWithKey.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ValueSource3<T> {

    private static int slotA;
    private static int slotB = 1;
    private static int seedCounter;
    /**
     * decodeString uses this twice: XORed with a literal as the PhasePermuter seed, and unchanged
     * as an argument for every character.
     */
    private static long keyLong;
    private static int cursor = 1;
    /**
     * xorLong, xorInt and xorChar are each XORed with the same literal in decodeWithKey and folded
     * into every output char there.
     */
    private static long xorLong;
    private static int xorInt;
    private static char xorChar;

    /**
     * This field is only written under lock, by addListener for the first callback and by
     * setValue. notifyListeners reads it without the lock when the posted task runs.
     */
    private T value;
    private final TaskExecutor dispatcher;
    private final Context context;
    private final Object lock;
    /**
     * Iterates in insertion order and holds no duplicates, so adding a callback that is already
     * present returns false and that callback is neither counted nor called again.
     */
    private final LinkedHashSet<Callback5<T>> listeners;

    static {
        initKeyLong();
        xorLong = -1881291483650439746L;
        xorInt = -166967874;
        xorChar = '\ud347';
    }

    /**
     * Only values[0] is used and the three ints are ignored. values[0] must be a ValueSource3, or
     * the cast in contextOf throws ClassCastException.
     */
    public static Object dispatchContext(Object[] values, int methodNum, int startNum, int seedNum) {
        return contextOf(values);
    }

    /**
     * The stored context is not the one passed in. It is the result of a no-argument method, whose
     * class and name come from decodeString, invoked on that context.
     */
    protected ValueSource3(Context context, TaskExecutor dispatcher) {
        try {
            Preconditions2.checkNotNullParameter(context, "");
            Preconditions2.checkNotNullParameter(dispatcher, "");
            this.dispatcher = dispatcher;

            Context context2;

            // Resolves a context through a method of the given one, both looked up by decoded names.
            try {
                char[] classChars = {};
                Object[] obj = new Object[1];
                decodeString(classChars, ViewConfiguration.getLongPressTimeout() >> 16, obj);
                Class<?> clazz = Class.forName((String) obj[0]);
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decodeString(methodChars, TextUtils.indexOf("", '0') + 1, methodName);
                String m = (String) methodName[0];

                // getMethod finds only public methods, and the result is cast to Context, so a
                // method that returns another type fails here with ClassCastException.
                context2 = (Context) clazz.getMethod(m).invoke(context);
            } catch (Throwable exception) {
                Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }

            Preconditions2.checkNotNullExpressionValue(context2, "");

            this.context = context2;

            this.lock = new Object();

            this.listeners = new LinkedHashSet<Callback5<T>>();

            // seedCounter is never assigned in this class, so it stays 0. next is 79 and cursor
            // becomes 79, and the odd value skips the branch.
            int next = seedCounter + 79;
            cursor = next % 128;
            if (next % 2 == 0) {
                int unused = 81 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With seedCounter at 0, cursor is set to 97 and then to 3. 3 is odd, so the stored context is
     * returned.
     */
    private static Object contextOf(Object[] values) {
        ValueSource3<?> oThis = (ValueSource3<?>) values[0];
        int base = seedCounter;
        int next = base + 97;
        cursor = next % 128;

        Context context = oThis.context;

        int after = base + 3;
        cursor = after % 128;
        if (after % 2 == 0) {
            int unused = 39 / 0;
        }
        return context;
    }

    public final void addListener(Callback5<T> callback) {
        Preconditions2.checkNotNullParameter(callback, "");

        // Everything below runs under lock. For the first callback the order is loadValue, a debug
        // log, then onActive, and every newly added callback, the first included, then receives
        // the value on this thread while the lock is still held.
        synchronized (lock) {
            if (listeners.add(callback)) {
                if (listeners.size() == 1) {
                    // This replaces any value left from an earlier active period or stored by
                    // setValue while no callback was registered.
                    this.value = loadValue();
                    Logger3 logger = Logger3.getInstance();
                    String logTag = StringDecryptor9.getText();
                    String name = this.getClass().getSimpleName();
                    char[] cipherText = {};
                    char[] key1 = {};
                    int offset = Long.compare(SystemClock.uptimeMillis(), 0L) - 1;
                    char[] key2 = {};
                    char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 36708);
                    Object[] result = new Object[1];
                    decodeWithKey(cipherText, key1, offset, key2, seed, result);
                    // The message is the subclass's simple name, then the decoded text, then the
                    // value just loaded.
                    logger.debug(logTag, name + ((String) result[0]).intern() + value);
                    onActive();
                }

                callback.accept(this.value);
            }
        }
    }

    // Decodes an obfuscated string with the help of reflectively resolved methods.
    private static void decodeString(char[] chars, int i, Object[] result) {
        try {
            PhasePermuter gen = new PhasePermuter();

            // The returned, permuted array is what every later step reads and writes.
            chars = PhasePermuter.permuteChars(keyLong ^ 0x47351cb05eac36feL, chars, i);

            // The first four chars act as a repeating key: the char at position n is XORed with
            // chars[n % 4], so position 9 pairs with position 1. The output string leaves the
            // first four out.
            gen.endIndex = 4;

            // endIndex is not increased here; the loop advances only through the second reflected
            // call, which receives gen.
            while (gen.endIndex < chars.length) {
                gen.startIndex = gen.endIndex - 4;
                int index = gen.endIndex;
                long mixed = chars[gen.endIndex] ^ chars[gen.endIndex % 4];
                // startIndex, which is endIndex minus 4, is the position in the output string. It
                // goes to the reflected method together with the mixed char and keyLong.
                long seed = gen.startIndex;
                long key = keyLong;

                char decoded;
                try {
                    Object[] args = new Object[]{mixed, seed, key};
                    Object method = ReflectionInvoker5.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 54145),
                                11 - View.MeasureSpec.getSize(0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionInvoker5.methodCache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }

                chars[index] = decoded;

                try {
                    Object[] args = {gen, gen};
                    Object method = ReflectionInvoker5.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(
                                1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                                (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 54144),
                                11 - Color.red(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionInvoker5.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
            }

            // The four key chars are skipped, so the permuted array needs at least four chars; a
            // length of 10 gives a 6-char string.
            result[0] = new String(chars, 4, (chars.length - 4));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void removeListener(Callback5<T> callback) {
        Preconditions2.checkNotNullParameter(callback, "");

        synchronized (lock) {
            // onInactive runs only if this call really removed the callback and left the set
            // empty. Removing an unknown callback does nothing.
            if (listeners.remove(callback) && listeners.isEmpty()) {
                onInactive();
            }
        }
    }

    public final void setValue(T value) {
        synchronized (lock) {
            T current = this.value;
            // A null current value always counts as a change, so setting null while the value is
            // null still posts a delivery. Otherwise Preconditions2.areEqual decides.
            if (current == null || !Preconditions2.areEqual(current, value)) {
                this.value = value;

                // The posted task iterates this list, built under the lock, and not the set
                // itself.
                List list = CollectionHelpers.toListOrSingle((Iterable) listeners);

                // Delivery runs later on the main-thread executor and outside the lock.
                // notifyListeners reads this.value at that moment, so two quick setValue calls can
                // both deliver the later value.
                dispatcher.getMainThreadExecutor().execute(() -> {
                    // With seedCounter at 0, next is 25 and after is 115, both odd, so neither
                    // branch is taken.
                    int next = seedCounter + 25;
                    cursor = next % 128;
                    int parity = next % 2;
                    ValueSource3.notifyListeners(list, this);
                    if (parity == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int after = seedCounter + 115;
                    cursor = after % 128;
                    if (after % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                });
            }
        }
    }

    /**
     * Works on copies of key1 and key2, so the caller's arrays are not changed. key2 needs at
     * least three elements because index 2 is shifted by offset1. key1 is indexed by count % 4 and
     * so needs four elements once cipherText has four or more chars.
     */
    private static void decodeWithKey(char[] cipherText, char[] key1, int offset1, char[] key2, char seed2, Object[] result) {
        try {
            LiteralCursor obfuscator = new LiteralCursor();
            int length1 = key1.length;
            char[] keyCopy1 = new char[length1];
            int length2 = key2.length;
            char[] keyCopy2 = new char[length2];
            System.arraycopy(key1, 0, keyCopy1, 0, length1);
            System.arraycopy(key2, 0, keyCopy2, 0, length2);
            keyCopy1[0] ^= seed2;
            keyCopy2[2] += (char) offset1;

            int cipherLength = cipherText.length;
            char[] array1 = new char[cipherLength];
            obfuscator.count = 0;

            int start = slotB + 89;
            slotA = start % 128;

            while (obfuscator.count < cipherLength) {
                int step = slotA + 99;
                slotB = step % 128;

                int first;
                int second;
                try {
                    Object[] args = {obfuscator};
                    Object method = ReflectionInvoker5.methodCache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(
                                Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1,
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                KeyEvent.getDeadChar(0, 0) + 11))
                                .getMethod("", Object.class);
                        ReflectionInvoker5.methodCache.put(-1010293658, method);
                    }
                    // first and second come from two reflected calls on the cursor and are used as
                    // indexes into the working keys, so they must stay within those keys' lengths.
                    first = (Integer) ((Method) method).invoke(null, args);

                    Object[] args2 = {obfuscator};
                    Object method2 = ReflectionInvoker5.methodCache.get(-1221644571);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionInvoker5.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 54146),
                                android.os.Process.getGidForName("") + 12))
                                .getMethod("", Object.class);
                        ReflectionInvoker5.methodCache.put(-1221644571, method2);
                    }
                    second = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }

                // This is an int with no narrowing; for example, a key char of 3 gives 3 × 32718 =
                // 98154, well above the char range.
                int weighted = keyCopy1[obfuscator.count % 4] * 32718;
                char keyChar = keyCopy2[first];
                try {
                    Object[] args = {obfuscator, weighted, (int) keyChar};
                    Object method = ReflectionInvoker5.methodCache.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionInvoker5.methodCache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }

                // keyCopy1[second] is weighted here and keyCopy2[first] is reused. The char this
                // call returns replaces keyCopy2[second], so later steps see the updated key.
                int weighted2 = keyCopy1[second] * 32718;
                char keyChar2 = keyCopy2[first];
                char mixed;
                try {
                    Object[] args = {weighted2, (int) keyChar2};
                    Object method = ReflectionInvoker5.methodCache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionInvoker5.loadClass(android.os.Process.myPid() >> 22,
                                (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 54144),
                                11 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionInvoker5.methodCache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable exception) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }

                keyCopy2[second] = mixed;
                // current is never written in this method, so it holds whatever the reflected
                // calls on the cursor left there, and it becomes the key char for this position.
                keyCopy1[second] = obfuscator.current;
                int index = obfuscator.count;
                char cr = cipherText[obfuscator.count];
                // Narrowing to char keeps only the low 16 bits of the combined XOR.
                array1[index] = (char) (int) (keyCopy1[second] ^ cr ^ (xorLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorChar ^ 0xe5e44f5cf60c45beL));
                // Unlike the other decoders, this loop advances its own counter.
                obfuscator.count++;
            }

            result[0] = new String(array1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks the list it is given and passes each callback valueSource.value as read at that
     * moment. It takes no lock and runs on the thread that calls it, here the main-thread
     * executor.
     */
    private static final void notifyListeners(List list, ValueSource3 valueSource) {
        Preconditions2.checkNotNullParameter(list, "");

        Preconditions2.checkNotNullParameter(valueSource, "");

        Iterator iterator = ((Iterable) list).iterator();
        int next = seedCounter + 87;
        cursor = next % 128;

        while (iterator.hasNext()) {
            int step = seedCounter + 9;
            cursor = step % 128;

            ((Callback5) iterator.next()).accept(valueSource.value);
        }
    }

    /**
     * Runs first in the static block, so keyLong is set before any constructor calls decodeString.
     */
    static void initKeyLong() {
        ValueSource3.keyLong = 8836943032695138498L;
    }

    protected final Context getContext() {
        // Only the array's single element, this, matters, because dispatchContext ignores the
        // three int arguments.
        return (Context) dispatchContext(new Object[]{this}, 1943990369, -1943990369, System.identityHashCode(this));
    }

    /**
     * Called while lock is held, when the last callback has been removed.
     */
    public abstract void onInactive();

    /**
     * Called while lock is held, after the first callback's value has been loaded and logged and
     * before that callback receives it.
     */
    public abstract void onActive();

    /**
     * Called while lock is held, when the first callback is added. The result becomes value and is
     * passed to that callback.
     */
    public abstract T loadValue();

    /**
     * Lets checked throwables from the reflective calls leave the constructor and the decoders
     * without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
