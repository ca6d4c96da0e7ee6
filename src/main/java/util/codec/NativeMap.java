/*
 * Implements java.util.Map over storage reached through the native handle that NativeCodec holds.
 * Each keyed operation boxes its Java arguments with BoxedObject.dispatch and passes their
 * handles, with getHandle(), to a static native overload. It hands the returned int to
 * NativeChecks.checkValid and releases every box in a finally block. The modCount field is shared
 * with the entry, key and value views, which read it through currentModCount; clear, put, putAll
 * and a successful remove increment it. put and remove call get first, so each makes its own
 * native lookup to produce the previous value.
 */
package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.Collection;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} whose entries live in native storage reached through the handle of this wrapper.
 *
 * <p>Keys and values are marshalled into temporary {@link BoxedObject} handles for each native call.
 * The entry-set, key-set and values views read the same native storage.</p>
 */
public final class NativeMap extends NativeCodec implements Map<Object, Object> {
    /**
     * The overloads differ only in their parameter lists. This class's own methods read their
     * outputs from the BooleanRef, IntByReference, NormeRix and PointerByReference arguments after
     * the call, and pass the int return to NativeChecks.checkValid.
     */
    private static native int a(int index, PointerRef3 result);
    private static native int a(PointerRef3 self, int index, NormeRix key);
    private static native int a(PointerRef3 self, int index, NativeObjectEntry entry);
    private static native int a(PointerRef3 self, PointerByReference buffer, IntByReference count);
    private static native int a(PointerRef3 self, PointerRef3 key, NormeRix valueRef, BooleanRef found);
    private static native int a(PointerRef3 self, PointerRef3 key, PointerRef3 value);
    private static native int a(PointerRef3 self, NativeObjectEntry entry);
    private static native int b(PointerRef3 self, int index, NormeRix value);
    private static native int b(PointerRef3 self, IntByReference count);
    private static native int b(PointerRef3 self, PointerByReference buffer, IntByReference count);
    private static native int b(PointerRef3 self, PointerRef3 key, BooleanRef found);
    private static native int c(PointerRef3 self);
    private static native int c(PointerRef3 self, PointerByReference buffer, IntByReference count);
    private static native int c(PointerRef3 self, PointerRef3 key, BooleanRef removed);
    private static native int i(NormeRix ref);
    private static native int j(NormeRix ref);

    /**
     * Each view is built once per map with this map as its owner, so entrySet, keySet and values
     * return the same instance on every call.
     */
    private final EntrySet entrySetView = new EntrySet(this);
    private final KeySet keySetView = new KeySet(this);
    private final ValueCollection valuesView = new ValueCollection(this);
    /**
     * Read by all three views through currentModCount and changed only through incrementModCount;
     * being an int, it wraps to negative after 2^31 - 1 increments.
     */
    private int modCount;

    static {
        // This empty anonymous Loadable is passed as the last argument of the bindWithListener
        // call below.
        Loadable listenerType = new Loadable() {};
        // Touches NativeLoader so it is initialised before registration.
        Object typesInit = NativeLoader.library;
        // JNA direct mapping binds this class's static native methods to the loaded library, so it
        // must run before any of them is called, including from the callbacks registered next.
        Native.register(NativeMap.class, NativeLoader.library);
        // Registers a callback that forwards to native j, and a factory that lets the bridge wrap
        // a raw handle as a NativeMap through the package-private constructor.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeMap.j(ref);
            }
        }, NativeMap.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 handle) {
                return new NativeMap(handle, (byte) 0);
            }
        });
        // The second registration binds NativeListener.class with a callback that forwards to
        // native i and with the empty Loadable created above.
        NativeBridge2.bindWithListener(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeMap.i(ref);
            }
        }, NativeListener.class, listenerType);
    }

    /**
     * The unused byte only separates this package-private constructor from the private one, so the
     * factory in the static block can create instances while code outside the package cannot.
     */
    NativeMap(PointerRef3 handle, byte unused) {
        this(handle);
    }

    /**
     * Constructs a view over the supplied native handle.
     */
    private NativeMap(PointerRef3 handle) {
        super(handle);
    }

    /**
     * Increments the mutation counter used to invalidate derived collection views.
     */
    static void incrementModCount(NativeMap map) {
        // Static, so that EntrySet.bumpModCount can call it with its owner cast to NativeMap.
        map.modCount++;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Marshals the key into a temporary {@link BoxedObject} handle and asks native code whether it is present.</p>
     */
    @Override
    public boolean containsKey(Object key) {
        // Created unset and read only after the native call returns; isSet() on it is the answer.
        BooleanRef result = new BooleanRef(0);
        // The key is wrapped in a one-element array and marshalled into a temporary BoxedObject.
        // The finally block releases it.
        BoxedObject value = (BoxedObject) BoxedObject.dispatch(new Object[]{key}, -1290338818, 1290338821, (int) System.currentTimeMillis());
        try {
            PointerRef3 key_handle = NormeRix2.handleOf(value);
            NativeChecks.checkValid(b(getHandle(), key_handle, result));
            return result.isSet();
        } finally {
            // The release is guarded because the result of dispatch is only cast, never checked
            // for null.
            if (value != null) {
                value.release();
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Walks the values view and compares each value by identity or {@code equals}.</p>
     */
    @Override
    public boolean containsValue(Object value) {
        // This is a linear scan through a fresh iterator from the values view, so the cost grows
        // with the map size. For example, value == candidate matches two nulls, while a null value
        // skips the equals branch and so matches only null.
        ListIterator<Object> iterator = valuesView.listIterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (value == candidate || (value != null && value.equals(candidate))) {
                return true;
            }
        }
        return false;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Set<Entry<Object, Object>> entrySet() {
        // The raw cast converts EntrySet, a Set<Map.Entry>, to the generic entry type the Map
        // interface requires; the same instance is returned each time.
        return (Set) entrySetView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clear() {
        // The counter is bumped on every call, unlike remove, which bumps it only when the removed
        // flag comes back set.
        NativeChecks.checkValid(c(getHandle()));
        incrementModCount(this);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Marshals the key into a temporary {@link BoxedObject} handle, looks it up natively, and unwraps the
     * stored value. If the key is absent the method returns {@code null}.</p>
     */
    @Override
    public Object get(final Object key) {
        // found tells an absent key apart from a present key whose stored value unwraps to null,
        // although the caller receives null in both cases.
        NormeRix registry_ref = new NormeRix(0);
        BooleanRef found = new BooleanRef(0);
        BoxedObject wrapped = (BoxedObject) BoxedObject.dispatch(new Object[]{key}, -1290338818, 1290338821, (int) System.currentTimeMillis());
        try {
            PointerRef3 key_handle = NormeRix2.handleOf(wrapped);
            // The status is checked before found is read, and the stored value is taken from
            // registry_ref only afterwards.
            NativeChecks.checkValid(a(getHandle(), key_handle, registry_ref, found));
            if (!found.isSet()) {
                return null;
            }
            // The handle is taken only when found is set, so a lookup of an absent key never
            // creates a BoxedObject wrapper.
            PointerRef3 ref = registry_ref.getHandle();
            BoxedObject value;
            // If wrapping fails, no BoxedObject owns the handle, so it is released here before
            // rethrowing.
            try {
                value = NormeRix2.obtain(ref, true, false, BoxedObject.class);
            } catch (Throwable e) {
                NormeRix2.release(ref);
                throw e;
            }
            try {
                try {
                    // The wrapper is released whether unwrap returns or throws; the method's outer
                    // finally then releases the boxed key.
                    return BoxedObject.unwrap(value);
                } finally {
                    if (value != null) {
                        value.release();
                    }
                }
            } finally {
                NormeRix2.release(null);
            }
        } finally {
            // The boxed key is released last on every path, including the early null return for an
            // absent key.
            if (wrapped != null) {
                wrapped.release();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Set<Object> keySet() {
        // Returns the single KeySet built at construction, whose contains delegates back to
        // containsKey.
        return keySetView;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Reads the previous value, then marshals the key into a temporary {@link BoxedObject} handle and
     * removes the entry natively.</p>
     */
    @Override
    public Object remove(Object key) {
        // Calling get first costs a separate native lookup and boxes the key twice; null is
        // returned both for an absent key and for a key mapped to null.
        Object previous = get(key);
        BoxedObject wrapped = (BoxedObject) BoxedObject.dispatch(new Object[]{key}, -1290338818, 1290338821, (int) System.currentTimeMillis());
        try {
            BooleanRef removed = new BooleanRef(0);
            // Unlike containsKey and get, this takes the key handle straight from the box with
            // getHandle rather than through NormeRix2.handleOf.
            PointerRef3 key_handle = wrapped.getHandle();
            NativeChecks.checkValid(c(getHandle(), key_handle, removed));
            // The counter changes only when the native call sets removed, so removing an absent
            // key leaves modCount unchanged.
            if (removed.isSet()) {
                incrementModCount(this);
            }
        } finally {
            if (wrapped != null) {
                wrapped.release();
            }
        }
        return previous;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Reads the previous value, then marshals both the key and value into temporary {@link BoxedObject}
     * handles and stores the mapping natively.</p>
     */
    @Override
    public Object put(Object key, Object value) {
        // Like remove, this looks the key up first to return the previous mapping: put(k, v2) on a
        // map holding k to v1 runs get, then the store, and returns v1.
        Object previous = get(key);
        BoxedObject keyValue = (BoxedObject) BoxedObject.dispatch(new Object[]{key}, -1290338818, 1290338821, (int) System.currentTimeMillis());
        try {
            BoxedObject entryValue = (BoxedObject) BoxedObject.dispatch(new Object[]{value}, -1290338818, 1290338821, (int) System.currentTimeMillis());
            try {
                PointerRef3 key_handle = keyValue.getHandle();
                PointerRef3 value_handle = NormeRix2.handleOf(entryValue);
                // The three-handle overload takes the map, key and value handles. The counter is
                // bumped after every store, including one that replaces an existing key.
                NativeChecks.checkValid(a(getHandle(), key_handle, value_handle));
                incrementModCount(this);
            } finally {
                // The value box is released before the key box because the finally blocks unwind
                // from the inner block to the outer one.
                if (entryValue != null) {
                    entryValue.release();
                }
            }
        } finally {
            if (keyValue != null) {
                keyValue.release();
            }
        }
        return previous;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Stores each entry of the supplied map natively.</p>
     */
    @Override
    public void putAll(Map<? extends Object, ? extends Object> values) {
        // Each entry is boxed, stored and counted with its own native call, so a failure partway
        // does not undo the calls already made for earlier entries. Unlike put, no previous values
        // are read, and an empty argument map makes no native call and leaves modCount unchanged.
        for (Entry<? extends Object, ? extends Object> entry : values.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            BoxedObject keyValue = (BoxedObject) BoxedObject.dispatch(new Object[]{key}, -1290338818, 1290338821, (int) System.currentTimeMillis());
            try {
                BoxedObject entryValue = (BoxedObject) BoxedObject.dispatch(new Object[]{value}, -1290338818, 1290338821, (int) System.currentTimeMillis());
                try {
                    PointerRef3 key_handle = keyValue.getHandle();
                    PointerRef3 handle = NormeRix2.handleOf(entryValue);
                    NativeChecks.checkValid(a(getHandle(), key_handle, handle));
                    incrementModCount(this);
                } finally {
                    if (entryValue != null) {
                        entryValue.release();
                    }
                }
            } finally {
                if (keyValue != null) {
                    keyValue.release();
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int size() {
        // The size is fetched from native storage on every call rather than cached; isEmpty
        // depends on this and costs one native call.
        IntByReference count = new IntByReference();
        NativeChecks.checkValid(b(getHandle(), count));
        return count.getValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Collection<Object> values() {
        return valuesView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }
    /**
     * Native-backed view over the map entries.
     */
    public static final class EntrySet extends NativeStructList<Map.Entry, NativeObjectEntry> implements Set<Map.Entry> {
        /**
         * Constructs a view exposing the entries of the given map.
         */
        public EntrySet(NativeMap owner) {
            // Passes NativeObjectEntry.class as the struct type the superclass uses, with this map
            // as the owner that is later read back through keyB.
            super(NativeObjectEntry.class, owner);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void bumpModCount() {
            // Mutations made through the entry view bump the owning map's counter, the same field
            // that the key and value views read.
            NativeMap.incrementModCount((NativeMap) keyB);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected int currentModCount() {
            return ((NativeMap) keyB).modCount;
        }

        /**
         * These hooks map the superclass operations onto the map's native overloads.
         * allocateBuffer and clearNative share the name c with the map's clear, and sizeNative
         * uses the same b overload as NativeMap.size.
         */
        @Override
        protected int allocateBuffer(PointerRef3 handle, PointerByReference buffer, IntByReference count) {
            return NativeMap.c(handle, buffer, count);
        }

        @Override
        protected int sizeNative(PointerRef3 handle, IntByReference result) {
            return NativeMap.b(handle, result);
        }

        @Override
        protected int clearNative(PointerRef3 handle) {
            return NativeMap.c(handle);
        }

        @Override
        protected int addStruct(PointerRef3 handle, NativeObjectEntry object) {
            return NativeMap.a(handle, (NativeObjectEntry) object);
        }
        /**
         * setStruct, indexOfStruct, writeStruct and countElements all throw
         * UnsupportedOperationException, so any superclass path that reaches them fails when
         * called.
         */
        @Override
        protected int setStruct(NativeObjectEntry object) {
            throw new UnsupportedOperationException();
        }
        @Override
        protected int readStructAt(PointerRef3 handle, int index, NativeObjectEntry object) {
            return NativeMap.a(handle, index, (NativeObjectEntry) object);
        }
        @Override
        protected int removeAtNative(int index, PointerRef3 result) {
            return NativeMap.a(index, result);
        }
        @Override
        protected int indexOfStruct(NativeBuffer object) {
            throw new UnsupportedOperationException();
        }
        @Override
        protected int writeStruct(NativeObjectEntry object) {
            throw new UnsupportedOperationException();
        }
        @Override
        protected int countElements() {
            throw new UnsupportedOperationException();
        }
    }
    /**
     * Native-backed view over the map keys.
     */
    public static final class KeySet extends NativeFunction implements Set<Object> {
        /**
         * Creates a view for the key side of the native map.
         */
        public KeySet(NativeMap owner) {
            // The owner is kept by the superclass and read back through sessionRef.
            super(owner);
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean contains(Object key) {
            // Membership goes through containsKey, a single boxed native lookup, instead of
            // iterating the keys.
            return ((NativeMap) sessionRef).containsKey(key);
        }

        @Override
        protected int readRecord(PointerRef3 handle, int ordinal, NormeRix object) {
            return NativeMap.a(handle, ordinal, object);
        }

        /**
         * computeCount is unsupported in both the key view and the value view; sizeInto uses the
         * same native overload as NativeMap.size.
         */
        @Override
        protected int computeCount() {
            throw new UnsupportedOperationException();
        }

        /**
         * Each view pulls its bulk buffer from a different overload with the same handle, buffer
         * and count parameters: keys use a, values b and entries c.
         */
        @Override
        protected int openSession(PointerRef3 handle, PointerByReference buffer, IntByReference count) {
            return NativeMap.a(handle, buffer, count);
        }

        @Override
        protected int sizeInto(PointerRef3 handle, IntByReference result) {
            return NativeMap.b(handle, result);
        }

        @Override
        protected int currentModCount() {
            // Reads the owner's counter directly, the same field that EntrySet reads and bumps.
            return ((NativeMap) sessionRef).modCount;
        }

        @Override
        protected boolean isNativeBacked() {
            return true;
        }
    }
    /**
     * Native-backed view over the map values.
     */
    public static final class ValueCollection extends NativeFunction {
        /**
         * Creates a view for the value side of the native map.
         */
        public ValueCollection(NativeMap owner) {
            // Uses the same owner wiring as KeySet but does not implement Set.
            super(owner);
        }

        @Override
        protected int readRecord(PointerRef3 handle, int ordinal, NormeRix object) {
            // Reads one value by ordinal through the b overload that takes an index and a
            // NormeRix, the counterpart of KeySet.readRecord.
            return NativeMap.b(handle, ordinal, object);
        }

        @Override
        protected int computeCount() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected int openSession(PointerRef3 handle, PointerByReference buffer, IntByReference count) {
            return NativeMap.b(handle, buffer, count);
        }

        @Override
        protected int sizeInto(PointerRef3 handle, IntByReference result) {
            return NativeMap.b(handle, result);
        }

        @Override
        protected int currentModCount() {
            // Reads the same counter as the other views, so a put made through the map is also
            // visible to this view's modification check.
            return ((NativeMap) sessionRef).modCount;
        }

        @Override
        protected boolean isNativeBacked() {
            return true;
        }
    }

}
