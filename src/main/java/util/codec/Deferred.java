/*
 * Keeps one lock-free state slot per instance, changed through the static stateUpdater, and turns
 * claim attempts on it into integer codes. tryClaim reads the slot and acts on its value: a
 * primary marker or a list gains the listener and yields 1, a secondary marker or a Node yields 3,
 * a tertiary marker yields 2 or 3, and a CancellableContinuation is swapped for a Node and handed
 * to Dispatcher.subscribe, yielding 0 or 2. matches and resultOf expose those codes as a boolean
 * and a StatusCode2. fail and apply move the slot to the tertiary marker unless it already holds
 * the secondary one. The static initializer must finish first, since the updater is built from a
 * string that unscrambleChars derives using mask.
 */
package util.codec;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Deferred<R>
        extends BaseHandler
        implements Bridge<R> {
    /**
     * Counter pair used only inside unscrambleChars: each pass adds a constant to one, stores the
     * sum modulo 128 in the other, and uses the sum's parity to pick a branch.
     */
    private static int scratchIndex;
    private static int scratchSeed = 1;
    /**
     * Shared step counters, advanced by a constant and reduced modulo 128 throughout the class, so
     * their values stay within 0 to 127; their parity chooses between otherwise matching branches.
     */
    private static int callCount = 1;
    /**
     * Key mixed into every decoded character; initMask sets it, and the static initializer decodes
     * with it.
     */
    private static long mask;
    /**
     * Performs the atomic reads and compare-and-set calls on the state slot; built once from a
     * decoded field name, which newUpdater requires to name a volatile Object field of Deferred.
     */
    private static final AtomicReferenceFieldUpdater stateUpdater;
    private static int lastCallCount;
    private CoroutineContext callbacks;
    private Object pending;
    private List<Deferred<R>.Node> nodes;
    private int pendingCount;
    /**
     * Data passed to the claim that won a continuation; set just before Dispatcher.subscribe and
     * reset to null if subscribe returns false.
     */
    private Object claimer;
    /**
     * State slot, accessed only through stateUpdater: holds a Dispatcher marker, a list of
     * listeners, a CancellableContinuation or a Node, and tryClaim rejects any other value with an
     * IllegalStateException.
     */
    private volatile Object state;

    static {
        // initMask runs first because unscrambleChars below combines every character with mask.
        initMask();
        char[] cs = { '\u312b', '\u9cf7', '\u6a8f', '\u38bd', '\u8651' };
        int i = 44507 - View.resolveSizeAndState(0, 0, 0);
        Object[] objArray = new Object[1];
        Deferred.unscrambleChars(cs, i, objArray);
        String string = (String)objArray[0];
        Class<?> clazz = Deferred.class;
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(clazz, Object.class, string.intern());
        // Advances the shared counters once at class load: with callCount starting at 1, n is 56,
        // so lastCallCount starts at 56 and the odd-sum branch is skipped.
        int n = callCount + 55;
        lastCallCount = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Entry used by apply; only the array is read, holding this instance at index 0 and the
     * throwable at index 1, so the three int arguments do not affect the result.
     */
    public static Object dispatchFailure(Object[] objectArray, int i, int i1, int i2) {
        return failWith(objectArray);
    }

    /*
     * Decodes the scrambled characters in cArray and stores the resulting string in objectArray[0].
     */
    private static void unscrambleChars(char[] cArray, int seed, Object[] objectArray) {
        // Any throwable escaping the decoding, including checked ones from reflection, is rethrown
        // unchanged through rethrow, so the method declares no checked exceptions.
        try {
            int n = 2 % 2;
            // sizePair.first is the position being decoded and sizePair.second carries the seed;
            // the same object is passed to each reflected call.
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = cArray.length;
            long[] lArray = new long[length];
            sizePair.first = 0;
            Throwable e;
            // The first loop turns each input char into a long in lArray; once sizePair.first
            // reaches the input length, the second loop narrows each long back to a char and
            // builds the result string.
            while (true) {
                if (sizePair.first >= cArray.length) {
                    char[] cArray2 = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= cArray.length) {
                            objectArray[0] = new String(cArray2);
                            return;
                        }
                        int i1 = scratchSeed + 35;
                        scratchIndex = i1 % 128;
                        if (i1 % 2 != 0) {
                            cArray2[sizePair.first] = (char) (int) lArray[sizePair.first];
                            try {
                                Object[] objectArray2 = {sizePair, sizePair};
                                // Method objects are looked up in ReflectionCache.methods under a
                                // fixed integer key and resolved only on a miss, so later
                                // characters skip the class lookup.
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "");
                                    char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(indexOf, c,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("i", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, objectArray2);
                            } catch (Throwable throwable) {
                                // The first throwable from a reflected call leaves both loops and
                                // goes to the unwrapping below.
                                e = throwable;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of the long, since a char is 16 bits
                        // wide.
                        cArray2[sizePair.first] = (char) (int) lArray[sizePair.first];
                        try {
                            Object[] objectArray2 = {sizePair, sizePair};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(packedPositionType,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        Color.blue(0) + 11)).getMethod("i", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, objectArray2);
                        } catch (Throwable throwable) {
                            e = throwable;
                            break;
                        }
                    }
                    break;
                }
                // Parity of scratchIndex + 73 picks which of the two mixing forms is applied to
                // this character.
                int i1 = scratchIndex + 73;
                scratchSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    // The index is captured before the reflected call, so the value is stored at
                    // the position that was current when j was invoked.
                    int index = sizePair.first;
                    char c = cArray[sizePair.first];
                    long longValue;
                    try {
                        Object[] objectArray3 = new Object[3];
                        objectArray3[2] = sizePair;
                        objectArray3[1] = sizePair;
                        objectArray3[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                    (char) (View.MeasureSpec.getMode(0) + 54145),
                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        // Method.invoke returns the long boxed, so the cast to Long unboxes it.
                        longValue = (Long) ((Method) method).invoke(null, objectArray3);
                    } catch (Throwable throwable) {
                        e = throwable;
                        break;
                    }
                    // Division binds tighter than &, so the reflected value is masked with the
                    // quotient of mask and the constant rather than with mask itself.
                    lArray[index] = longValue & mask / -9044651830294533745L;
                    // This method never increments sizePair.first itself, so loop progress rests
                    // on the reflected i call made with sizePair after each store.
                    try {
                        Object[] objectArray4 = {sizePair, sizePair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, objectArray4);
                        continue;
                    } catch (Throwable throwable) {
                        e = throwable;
                    }
                } else {
                    int index = sizePair.first;
                    char c = cArray[sizePair.first];
                    long longValue;
                    try {
                        Object[] objectArray3 = new Object[3];
                        objectArray3[2] = sizePair;
                        objectArray3[1] = sizePair;
                        objectArray3[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "");
                            char c1 = (char) (54145 - Color.green(0));
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(indexOf, c1,
                                    11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, objectArray3);
                    } catch (Throwable throwable) {
                        e = throwable;
                        break;
                    }
                    // This branch instead XORs the reflected value with mask XORed by a fixed
                    // constant.
                    lArray[index] = longValue ^ (mask ^ 0x827af114ba35298fL);
                    try {
                        Object[] objectArray4 = {sizePair, sizePair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int n15 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            char n16 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.resolveClass(n15, n16,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, objectArray4);
                        continue;
                    } catch (Throwable throwable) {
                        e = throwable;
                    }
                }
                break;
            }
            // Every exit from the loops that reaches this point has set e in a catch.
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException, so
            // the cause, when present, is rethrown as the real failure.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unpacks the array built by apply, casting index 0 to a handler and index 1 to a Throwable,
     * then calls fail; Unit.INSTANCE is returned so the result fits a Kotlin function returning
     * Unit.
     */
    private static Object failWith(Object[] objectArray) {
        FailureHandler handler = (Deferred) objectArray[0];
        Object throwable = objectArray[1];
        int n = 2 % 2;
        int n1 = lastCallCount + 115;
        callCount = n1 % 128;
        int n2 = n1 % 2;
        handler.fail((Throwable) throwable);
        if (n2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final CoroutineContext target() {
        int n = 2 % 2;
        int count = lastCallCount;
        int n1 = count + 105;
        callCount = n1 % 128;
        CoroutineContext context;
        if (n1 % 2 == 0) {
            context = this.callbacks;
            int n2 = 4 / 0;
        } else {
            context = this.callbacks;
        }
        count += 41;
        callCount = count % 128;
        if (count % 2 == 0) {
            int n2 = 30 / 0;
        }
        return context;
    }

    @Override
    public final void dispatchResult(NativeHandle<?> nativeHandle, int input) {
        int n = 2 % 2;
        int n1 = callCount + 105;
        int n2 = lastCallCount = n1 % 128;
        int n3 = n1 % 2;
        this.pending = nativeHandle;
        this.pendingCount = input;
        int n4 = n2 + 27;
        callCount = n4 % 128;
        int n5 = n4 % 2;
    }

    @Override
    public final boolean matches(Object object, Object object2) {
        int n = 2 % 2;
        int n1 = callCount + 47;
        lastCallCount = n1 % 128;
        int n2 = n1 % 2;
        boolean bl = false;
        int result = this.tryClaim(object, object2);
        if (n2 != 0) {
            int n3 = 17 / 0;
            if (result == 0) {
                return true;
            }
        } else if (result == 0) {
            return true;
        }
        int n3 = lastCallCount + 109;
        callCount = n3 % 128;
        int n4 = n3 % 2;
        return bl;
    }

    /**
     * Performs the same claim as matches but passes the raw code to Dispatcher.statusOf, so
     * callers can tell codes 1, 2 and 3 apart.
     */
    public final StatusCode2 resultOf(Object object, Object object2) {
        int n = 2 % 2;
        int n1 = lastCallCount + 45;
        callCount = n1 % 128;
        int n2 = n1 % 2;
        StatusCode2 statusCode2 = Dispatcher.statusOf(this.tryClaim(object, object2));
        if (n2 == 0) {
            int n3 = 53 / 0;
        }
        return statusCode2;
    }

    /**
     * Loops until a branch returns: each compare-and-set is retried while the slot still holds the
     * value read, and when another thread changes it first, the outer loop re-reads and dispatches
     * on the new value. Example: with the slot holding [a], tryClaim(b, d) builds [a, b], swaps it
     * in and returns 1; a second call with b appends it again, as no duplicate check is made.
     */
    private final int tryClaim(Object listener, Object data) {
        int n = 2 % 2;
        while (true) {
            AtomicReferenceFieldUpdater updater = Deferred.stateUpdater;
            Object current = updater.get(this);
            // Continuations take the path after this block; every other value is matched against
            // the three Dispatcher markers, then against List.
            if (!(current instanceof CancellableContinuation)) {
                // A secondary marker or an installed Node means the slot is settled, so code 3 is
                // returned without a write.
                if (Preconditions2.areEqual(current, Dispatcher.getSecondaryKey()) || current instanceof Deferred.Node) {
                    return 3;
                }
                // A tertiary marker, which fail installs, yields 2 or 3 depending on counter
                // parity, without a write.
                if (Preconditions2.areEqual(current, Dispatcher.getTertiaryKey())) {
                    int n1 = callCount + 49;
                    lastCallCount = n1 % 128;
                    if (n1 % 2 != 0) {
                        return 3;
                    }
                    return 2;
                }
                if (Preconditions2.areEqual(current, Dispatcher.getPrimaryKey())) {
                    // The first listener replaces the primary marker with a one-element list;
                    // checkNotNull guards the value about to be published.
                    List list = Collections.singletonList(listener);
                    Preconditions2.checkNotNull(list, "");
                    do {
                        // Once another thread changes the slot, the retry stops and continue sends
                        // the outer loop to handle the new value.
                        if (updater.compareAndSet(this, current, list)) {
                            return 1;
                        }
                    } while (updater.get(this) == current);
                    continue;
                }
                if (current instanceof List) {
                    int n1 = lastCallCount + 45;
                    callCount = n1 % 128;
                    List list;
                    if (n1 % 2 == 0) {
                        // CollectionsKt.plus returns a new list with listener appended, so the
                        // published list is replaced rather than modified and holders of the
                        // previous list see no change.
                        list = (List) CollectionsKt.plus((Collection) current, listener);
                        int n2 = 14 / 0;
                    } else {
                        list = (List) CollectionsKt.plus((Collection) current, listener);
                    }
                    do {
                        if (updater.compareAndSet(this, current, list)) {
                            int n2 = callCount + 73;
                            lastCallCount = n2 % 128;
                            int n3 = n2 % 2;
                            return 1;
                        }
                    } while (updater.get(this) == current);
                    continue;
                }
                // Any other value is not a handled state: the decoded prefix plus the value's
                // string form become the IllegalStateException message.
                char[] cs = {'\u310d', '\u556b', '\uf987', '\u1c37', '\ua05c', '\uc4ec', '\u6b15', '\u8fa7', '\u13d5',
                        '\ub679', '\udada', '\u7ed4', '\u8570', '\u2980', '\u4c3a', '\ud04e', '\u74b2', '\u9b55'};
                int seed = 25693 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] objArray = new Object[1];
                Deferred.unscrambleChars(cs, seed, objArray);
                String prefix = ((String) objArray[0]).intern();
                String message = new StringBuilder(prefix).append(current).toString().toString();
                throw new IllegalStateException(message);
            }
            // The slot holds a CancellableContinuation: findWaiter is asked for the Node to
            // install, and a null result sends the loop back to re-read the slot.
            int n1 = lastCallCount + 103;
            callCount = n1 % 128;
            Node node;
            if (n1 % 2 == 0) {
                node = this.findWaiter(listener);
                int n2 = 41 / 0;
                if (node == null) {
                    continue;
                }
            } else {
                node = this.findWaiter(listener);
                if (node == null) {
                    continue;
                }
            }
            Resolver resolver = (Resolver) this;
            Function3 nodeListener = node.listener;
            do {
                // Swapping in the Node first lets only one caller win this continuation; later
                // callers find a Node and get 3.
                if (updater.compareAndSet(this, current, node)) {
                    int n2 = callCount + 55;
                    lastCallCount = n2 % 128;
                    int n3 = n2 % 2;
                    CancellableContinuation continuation = (CancellableContinuation) current;
                    // claimer is set before subscribe and cleared when subscribe returns false, so
                    // it holds data only after an accepted claim; the Node stays in the slot
                    // either way, and the result is 0 when accepted or 2 when refused.
                    this.claimer = data;
                    if (Dispatcher.subscribe(continuation, null)) {
                        return 0;
                    }
                    this.claimer = null;
                    int n4 = lastCallCount + 1;
                    callCount = n4 % 128;
                    int n5 = n4 % 2;
                    return 2;
                }
            } while (updater.get(this) == current);
            int n2 = lastCallCount + 83;
            callCount = n2 % 128;
            int n3 = n2 % 2;
        }
    }

    private final Node findWaiter(Object object) {
        int n = 2 % 2;
        int n1 = callCount + 51;
        lastCallCount = n1 % 128;
        if (n1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void fail(Throwable object) {
        int n = 2 % 2;
        int n1 = callCount + 11;
        lastCallCount = n1 % 128;
        if (n1 % 2 != 0) {
            throw null;
        }
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Deferred.stateUpdater;
        while (true) {
            Object object2 = atomicReferenceFieldUpdater.get(this);
            // Identity comparison, unlike the equality checks in tryClaim, so only that exact
            // marker object stops the write.
            if (object2 == Dispatcher.getSecondaryKey()) {
                return;
            }
            StateMarker marker = Dispatcher.getTertiaryKey();
            do {
                // Retried while the slot still holds the value read; if another thread changed it,
                // the outer loop checks for the secondary marker again before the next attempt. A
                // slot already at the tertiary marker is overwritten with the same marker.
                if (atomicReferenceFieldUpdater.compareAndSet(this, object2, marker)) {
                    int n2 = callCount + 13;
                    lastCallCount = n2 % 128;
                    int n3 = n2 % 2;
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(this) == object2);
        }
    }

    static void initMask() {
        mask = 8172391663504791767L;
    }

    @Override
    public final Object apply(Object object) {
        return dispatchFailure(new Object[]{this, object}, -1346842141, 1346842141, System.identityHashCode(this));
    }

    /**
     * Throws thrown unchanged: T is erased, so the cast is unchecked and checked throwables pass
     * without a throws clause; the RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Value placed in the slot when a continuation is claimed; tryClaim treats a slot holding a
     * Node as settled and returns 3. Being non-static, each Node keeps a reference to its
     * enclosing Deferred.
     */
    public final class Node {
        public Function3<Resolver<?>, Object, Object, Mapper<Throwable, Unit>> listener;
    }
}
