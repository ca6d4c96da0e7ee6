/*
 * Wraps a reference-counted native object, reached through JNA-registered static natives, in a
 * Java object whose equality, hash, string form and copy all come from native calls. Instances
 * come from obtain, which can keep one live wrapper per native pointer in instanceCache through
 * weak references, and from resolve, which asks the type binding's factory to build the wrapper.
 * Bits in flags record whether closing must release the native reference, whether the wrapper is
 * still active and whether it sits in the cache. setNativeOwned undoes each of these once. The
 * static block must register the natives before any instance is used.
 */
package util.codec;

import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

public class NormeRix2 extends NativeResource {
    protected interface Tag extends NativeCallback {}
    /**
     * Shared marker paired with the weak self reference when a callback wrapper is attached or
     * detached, so both calls build the wrapper from the same pair.
     */
    private final static Tag sentinel = new Tag() {};

    public interface NativeFactory {
        NormeRix2 create(PointerRef3 reference);
    }

    /**
     * Keyed by raw native pointer. Reads and writes happen under the map's own lock, in obtain and
     * setNativeOwned, so a lookup and the insert that follows it in resolve cannot interleave with
     * another caller.
     */
    static final HashMap<Pointer, WeakReference<NormeRix2>> instanceCache = new HashMap<>();
    private static long keySeed;
    private volatile PointerRef3 handle;
    /**
     * Bit 1 means release the native reference on close. Bit 2 means still active, which makes
     * that release run at most once. Bit 4 means registered in instanceCache.
     */
    private int flags;
    /**
     * True when the native side reports the object as owned. It is set once in the constructor and
     * read again when closing to decide whether to detach the callback.
     */
    private boolean owned;
    private NormeRix2 parent;
    private WeakReference<NormeRix2> selfRef;

    public NormeRix2(PointerRef3 reference, boolean manualClose) {
        // A reference equal to NULL is rejected before any native call, with a message built by
        // decode.
        if (PointerRef3.NULL.equals(reference)) {
            char[] chars = {'\u1e75', '\u3e01', '\uf993', '\u1e1d', '\u40c7', '\u503e', '\u04b3', '\u2baf', '\ue485',
                    '\u4727'};
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
            Object[] out = new Object[1];
            decode(chars, offset, out);
            throw new NullPointerException(((String) out[0]).intern());
        }
        this.handle = reference;
        // With manualClose false only the active bit is set, so closing will not release the
        // native reference unless resolve later sets bit 1.
        this.flags = (manualClose ? 1 : 0) | 2;
        this.selfRef = new WeakReference<NormeRix2>(this);

        // Two native queries run in order: the handle yields a pointer, and that pointer yields
        // whether the object is owned.
        PointerByReference pointerRef = new PointerByReference();
        int handleRes = a(handle, pointerRef);
        NativeChecks.checkValid(handleRes);

        BooleanRef flag = new BooleanRef();
        int ownerRes = a(pointerRef.getValue(), flag);
        NativeChecks.checkValid(ownerRes);

        owned = flag.isSet();
        if (owned) {
            // The callback wrapper is released in finally whether or not the attach succeeds.
            PointerWrapper wrapper = NativeBridgeKt.createPointer(sentinel, selfReference());
            try {
                int attachRes = a(getHandle(), wrapper);
                NativeChecks.checkValid(attachRes);
            } finally {
                NativeBridgeKt.releaseHandle(wrapper);
            }
            // Runs only after the callback is attached, and stores the resolved owner in parent.
            this.initOwner();
        }
    }

    /**
     * Case 1 of dispatch; forwards the argument to native b(NormeRix).
     */
    private static Object dispatchValue(Object[] args) {
        return b((NormeRix) args[0]);
    }

    /**
     * Case 0 of dispatch, used by toString. A wrapper whose handle equals NULL falls back to
     * Object.toString. Otherwise the name is queried natively and copied into a Java string, and
     * finally blocks release both native string objects even if reading fails.
     */
    private static Object describe(Object[] args) {
        final NormeRix2 self = (NormeRix2) args[0];
        final String name;
        if (PointerRef3.NULL.equals(self.handle)) {
            name = self.superToString();
        } else {
            NativeString nameRef = new NativeString(null);
            try {
                HandleRef ref = new HandleRef(0);
                String str;
                self.assertClosed();
                int queryResult = a(self.handle, nameRef.getHandle(), ref);
                NativeChecks.checkValid(queryResult);
                NullPointerHandle nameHandle = ref.getHandle();
                try {
                    str = NativeBridgeKt.getStringValue(nameHandle);
                } finally {
                    NativeBridgeKt.releaseStringHandle(nameHandle);
                }
                name = str;
            } finally {
                nameRef.dispose();
            }
        }
        return name;
    }

    private static native int a(Pointer pointer);

    private static native int a(Pointer pointer, int index);

    private static native int a(Pointer pointer, BooleanRef out);

    private static native int a(NormeRix wrapper);

    private static native int a(PointerRef3 handle, IntByReference ref);

    private static native int a(PointerRef3 handle, PointerByReference ref);

    private static native int a(PointerRef3 handle, NormeRix wrapper);

    private static native int a(PointerRef3 handle, NullPointerHandle nameRef, HandleRef out);

    private static native int a(PointerRef3 first, PointerRef3 second, BooleanRef out);

    private static native int a(PointerRef3 handle, PointerWrapper wrapper);

    private static native int b(Pointer pointer);

    private static native int b(Pointer pointer, int index);

    private static native int b(NormeRix wrapper);

    private static native int b(PointerRef3 handle, NormeRix wrapper);

    private static native int b(PointerRef3 handle, PointerWrapper wrapper);

    private static native int c(NormeRix wrapper);

    private static native int c(PointerRef3 handle, NormeRix wrapper);

    /**
     * Fetches the owner through native b and wraps it via obtain with tracking, so one owner
     * wrapper is shared by every lookup of the same pointer. If wrapping throws, the fetched
     * reference is released before rethrowing, since no wrapper took it over.
     */
    private final void initOwner() {
        NormeRix nativeOwner = new NormeRix(0);
        assertClosed();
        int ownerQueryResult = b(handle, nativeOwner);
        NativeChecks.checkValid(ownerQueryResult);
        PointerRef3 wrapper = nativeOwner.getHandle();
        NormeRix2 instance;
        try {
            instance = obtain(wrapper, true, true, NormeRix2.class);
        } catch (Throwable e) {
            release(wrapper);
            throw e;
        }
        release((PointerRef3) null);
        parent = instance;
    }

    static {
        // The key seed must be set before any decode call, and the natives must be registered
        // before any binding or constructor can call them.
        initKeySeed();
        Native.register(NormeRix2.class, NativeLoader.library);
        // Wrappers built by this bridge factory pass manualClose false.
        NativeBridge2.bindWithHandler(NormeRix2::access$2500, NormeRix2.class,
                reference -> new NormeRix2(reference, false));
        NativeBridge2.bindWithListener(NormeRix2::access$2600, TouchListener.class, new Tag() {
        });
        NativeBridge2.bindWithListener(NormeRix2::access$2700, PropertyChangeListener.class, new NativeCallback() {
        });
    }

    /**
     * Builds or reuses the wrapper for r; v is the live cached instance, or null. With none, the
     * native type pointer of r is looked up and mapped to its TypeBinding, whose factory creates
     * the wrapper; that type pointer is released in finally on every path. c says whether the
     * caller hands its reference over, and when it does not, a(Pointer) is called on r first. When
     * v exists it is returned as is, and r is released if it was handed over.
     */
    private static <T extends NormeRix2> T resolve(PointerRef3 r, boolean c, boolean t, Class<T> k, final T v) {
        final T result;
        if (v == null) {
            PointerByReference p = new PointerByReference();
            int res = a(r, p);
            NativeChecks.checkValid(res);
            Pointer handle = p.getValue();
            try {
                TypeBinding b = (TypeBinding) NativeBridge2.wrapPointer(handle, k);
                // A native type with no binding is treated as a fatal state.
                if (b == null) {
                    char[] chars = {'\u73bf', '\u3d0c', '\ua8fb', '\u73f1', '\u43c4', '\u1ad8', '\u5595', '\u6159',
                            '\u895a', '\u443f', '\u5f74', '\u6c3a', '\u86a7', '\u4eb2', '\u5a0f', '\u6b90',
                            '\u9c4b', '\u5305', '\u45bc', '\u7176', '\u99a6', '\u5468', '\u4f31', '\u7cd8',
                            '\u96c1', '\u5eda', '\u4ac5', '\u7bf9', '\uac6e', '\u6326', '\u7479', '\u4165',
                            '\ua99d', '\u6588', '\u7f1b', '\u4cc1', '\ua72b', '\u6ee3', '\u7ab0', '\u4a2d',
                            '\ubcb0', '\u735f', '\u6454', '\u51ca', '\ub9ce', '\u75d5', '\u6ff4', '\u5cb0',
                            '\ub76f', '\u7e77', '\u6a91', '\u5a10', '\ucc81', '\u009f', '\u1409', '\u21f8',
                            '\uca73', '\u05eb', '\u1fb8', '\u2f49', '\uc752'};
                    int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                    Object[] out = new Object[1];
                    decode(chars, offset, out);
                    throw new IllegalStateException(((String) out[0]).intern());
                }
                NormeRix2 inst = k.cast(b.factory.create(r));
                if (!c) {
                    int extRes = a(r.getPointer());
                    NativeChecks.checkValid(extRes);
                }
                // Set after creation, so every instance made here releases its native reference
                // when closed, whatever the constructor received.
                inst.flags |= 1;
                if (t) {
                    // The cache stores the instance's own selfRef, which setNativeOwned later
                    // compares by identity before removing the entry.
                    instanceCache.put(r.getPointer(), inst.selfRef);
                    inst.flags |= 4;
                }
                result = k.cast(inst);
            } finally {
                int nativeRes = b(handle);
                NativeChecks.checkValid(nativeRes);
            }
        } else {
            if (c) {
                release(r);
            }
            result = v;
        }
        return result;
    }

    /**
     * Case 2 of dispatch, reached through disposeHandle.
     */
    private static Object freeHandle(Object[] args) {
        final PointerRef3 self = ((PointerRef3) args[0]);
        int queryResult = a(self.getPointer());
        NativeChecks.checkValid(queryResult);
        return null;
    }

    /**
     * References equal to NULL are skipped; any other one is passed to native b on its raw
     * pointer, and the result is checked.
     */
    public static void release(PointerRef3 reference) {
        if (PointerRef3.NULL.equals(reference)) {
            return;
        }
        int unrefRes = b(reference.getPointer());
        NativeChecks.checkValid(unrefRes);
    }

    public static void freePointer(Pointer pointer, int offset) {
        int queryResult = a(pointer, offset);
        NativeChecks.checkValid(queryResult);
    }

    public static void unrefPointer(Pointer pointer, int offset) {
        int queryResult = b(pointer, offset);
        NativeChecks.checkValid(queryResult);
    }

    private String superToString() {
        return super.toString();
    }

    private WeakReference<NormeRix2> selfReference() {
        return selfRef;
    }

    public final PointerRef3 getHandle() {
        // handleOf makes the same assertClosed check, but also accepts a null instance.
        assertClosed();
        return handle;
    }

    @Override
    public final String toString() {
        // The selectors sum to 494820928 + (-494820928) = 0, so dispatch takes its default case
        // and calls describe; the third argument does not change the case.
        return (String) dispatch(new Object[]{this}, 494820928, -494820928,
                System.identityHashCode(this));
    }

    @Override
    public final Object clone() {
        // Native a fills a fresh NormeRix with the copy's handle. The copy is wrapped without
        // tracking, so each clone is a separate Java object even for the same pointer. A null
        // result releases the handle.
        NormeRix normeRix = new NormeRix(0);
        assertClosed();
        int queryResult = a(handle, normeRix);
        NativeChecks.checkValid(queryResult);
        PointerRef3 wrapper = normeRix.getHandle();
        NormeRix2 result;
        try {
            result = obtain(wrapper, true, false, NormeRix2.class);
        } catch (Throwable e) {
            release(wrapper);
            throw e;
        }
        if (result == null) {
            release(wrapper);
        }
        return result;
    }

    /**
     * Same pattern as initOwner, but through native c, and it returns the tracked NativeSessionOps
     * wrapper to the caller.
     */
    public final NativeSessionOps getLinked() {
        NormeRix nativeHandle = new NormeRix(0);
        assertClosed();
        int queryResult = c(handle, nativeHandle);
        NativeChecks.checkValid(queryResult);
        PointerRef3 wrapper = nativeHandle.getHandle();
        NativeSessionOps result;
        try {
            result = obtain(wrapper, true, true, NativeSessionOps.class);
        } catch (Throwable e) {
            release(wrapper);
            throw e;
        }
        release((PointerRef3) null);
        return result;
    }

    @Override
    public final boolean isOpen2() {
        // A null handle counts as open here, which differs from a handle equal to NULL.
        return super.isOpen2() || (handle == null);
    }

    public static <T extends NormeRix2> T obtain(PointerRef3 reference, boolean disposeSource, boolean doTrack,
                                                  Class<T> cls) {
        // Throws NullPointerException for a null class and returns null for a NULL reference. With
        // doTrack, the cache lookup and resolve run under one lock. A cached weak reference whose
        // object has been collected yields null, so a fresh wrapper is created and replaces the
        // entry. The cast throws ClassCastException if the cached instance has another type.
        if (cls == null) {
            char[] chars = {'\ud7f6', '\u8182', '\uddb7', '\ud795', '\uff49', '\u7fce', '\u208a'};
            int offset = -android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decode(chars, offset, out);
            throw new NullPointerException(((String) out[0]).intern());
        }
        final NormeRix2 result;
        if (PointerRef3.NULL.equals(reference)) {
            result = null;
        } else {
            if (doTrack) {
                final WeakReference<NormeRix2> storedRef;
                synchronized (instanceCache) {
                    storedRef = instanceCache.get(reference.getPointer());
                    T sr = null;
                    if (storedRef != null) {
                        sr = cls.cast(storedRef.get());
                    }
                    result = resolve(reference, disposeSource, doTrack, cls, sr);
                }
            } else {
                result = resolve(reference, disposeSource, doTrack, cls, null);
            }
        }
        return cls.cast(result);
    }

    public final boolean isTracked() {
        return (this.flags & 4) == 4;
    }

    /**
     * Order matters: the callback is detached while handle is still usable, then the cache entry
     * is removed, then the native reference is released. selfRef is dropped only after the cache
     * check has used it, and the parent goes last. With deep set, the parent is also asserted
     * before it is released.
     */
    @Override
    protected final void setNativeOwned(boolean deep) {
        if (!isOpen2() && owned) {
            final PointerWrapper wrapper = NativeBridgeKt.createPointer(sentinel, selfReference());
            try {
                assertClosed();
                int detachRes = b(handle, wrapper);
                NativeChecks.checkValid(detachRes);
            } finally {
                NativeBridgeKt.releaseHandle(wrapper);
            }
        }
        if (isTracked()) {
            synchronized (NormeRix2.instanceCache) {
                this.flags &= ~4;// remove tracking flag
                // Another wrapper for the same pointer may have replaced this entry, so it is
                // removed only if it still holds this instance's weak reference.
                if (NormeRix2.instanceCache.get(handle.getPointer()) == selfReference()) {
                    NormeRix2.instanceCache.remove(handle.getPointer());
                }
            }
        }
        if ((this.flags & 2) == 2) {
            this.flags &= ~2;// remove active flag
            // Releases only when bit 1 was set, for example by resolve; a constructor call with
            // manualClose false never sets it, so that handle is kept.
            if (!PointerRef3.NULL.equals(handle) && ((flags & 1) == 1)) {
                int handleRes = b(handle.getPointer());
                NativeChecks.checkValid(handleRes);
            }
        }
        selfRef = null;
        if (deep && (parent != null) && !parent.isOpen2()) {
            parent.assertClosed();
        }
        if (parent != null) {
            parent.release();
            parent = null;
        }
    }

    /**
     * access$2500, access$2600 and access$2700 are the entry points bound to the bridge in the
     * static block.
     */
    static int access$2500(NormeRix jv) {
        return c(jv);
    }

    static int access$2600(NormeRix jv) {
        return a(jv);
    }

    static int access$2700(NormeRix jv) {
        // -1827912293 + 1827912294 = 1, so dispatch runs dispatchValue; the time argument does not
        // change the case.
        return ((Integer) dispatch(new Object[]{jv}, -1827912293, 1827912294,
                (int) System.currentTimeMillis())).intValue();
    }

    public static PointerRef3 handleOf(final NormeRix2 instance) {
        if(instance == null) {
            return null;
        }
        instance.assertClosed();
        return instance.handle;
    }

    public static void disposeHandle(final PointerRef3 reference) {
        // -1539157888 + 1539157890 = 2, so dispatch runs freeHandle.
        dispatch(new Object[]{reference}, -1539157888, 1539157890, (int) System.currentTimeMillis());
    }

    // The operation is selected by the sum of the first two selector arguments.
    public static Object dispatch(Object[] params, int a4, int a5, int a6) {
        final int a1 = a4;
        final int a2 = a5;
        final int a3 = a6;
    
        final int b1 = ~a1;
        final int b2 = ~a2;
        final int b3 = ~a3;
    
        // The three bitwise terms with factor 0xD2 give, bit by bit, the same total as a4 + a5. So
        // variant works out to 210(a4+a5) - 209(a4+a5), which is a4 + a5 in 32-bit wraparound
        // arithmetic.
        final int variant = (a1 * -0xD1) + (a2 * -0xD1) +
                (~(b1 | b2) * 0xD2) + ((~(b2 | b3) | ~(b1 | a3)) * 0xD2) +
                ((~(a1 | b2 | a3) | ~(a2 | b1 | b3)) * 0xD2);
        switch (variant) {
            case 1: {
                return dispatchValue(params);
            }
            case 2: {
                return freeHandle(params);
            }
            default: {
                return describe(params);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        // Equality is decided natively, so two wrappers for the same native object, such as a
        // clone and its source, compare equal while being distinct Java objects; both sides are
        // asserted first.
        if (this == object) {
            return true;
        }
        if ((object == null) || !(object instanceof NormeRix2)) {
            return false;
        }// Type Check
        final NormeRix2 other = (NormeRix2) object;
        final BooleanRef outValue = new BooleanRef(0);
        assertClosed();
        PointerRef3 wrapper = handle;
        other.assertClosed();
        int handleRes = a(wrapper, other.handle, outValue);
        NativeChecks.checkValid(handleRes);
        return outValue.isSet();
    }

    @Override
    public int hashCode() {
        // The native hash goes with the native equality in equals, so equal wrappers hash alike.
        IntByReference intRef = new IntByReference();
        assertClosed();
        int handleRes = a(handle, intRef);
        NativeChecks.checkValid(handleRes);
        return intRef.getValue();
    }

    /**
     * Rebuilds a message into out[0]. permuteChars first transforms chars with the mixed key seed
     * and offset, and the first four resulting chars then serve as a key. Each later char is XORed
     * with key char index % 4 and mapped through the reflected static method o, and method k then
     * advances the permuter. Only chars from index 4 onward form the string.
     */
    private static void decode(char[] chars, int offset, Object[] out) {
        try {
            PhasePermuter permuter = new PhasePermuter();
            char[] decoded = PhasePermuter.permuteChars(keySeed ^ 0x47351cb05eac36feL, chars, offset);
            permuter.index = 4;
            while (permuter.index < decoded.length) {
                permuter.keyIndex = permuter.index - 4;
                int position = permuter.index;
                long value = decoded[permuter.index] ^ decoded[permuter.index % 4];
                long keyIndex = permuter.keyIndex;
                long seed = keySeed;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = keyIndex;
                    args[0] = value;
                    // Both reflected methods are looked up once and kept in ReflectionCache under
                    // fixed integer keys.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                .getMethod("o", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    char next = (Character) ((Method) method).invoke(null, args);
                    decoded[position] = next;

                    Object[] stepArgs = {permuter, permuter};
                    Object step = ReflectionCache.cache.get(-40014884);
                    if (step == null) {
                        int velocityShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        step = ((Class<?>) ReflectionCache.resolveClass(velocityShift,
                                (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                android.os.Process.getGidForName("") + 12))
                                .getMethod("k", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (Throwable error) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static void initKeySeed() {
        keySeed = 869653656318265433L;
    }

    /**
     * The generic cast lets a checked throwable escape without a throws clause. The return type
     * lets callers write throw rethrow(t) so that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
