/*
 * Wraps a native session object reached through JNA. On class load it registers the natives, then
 * binds a callback to native g and a factory that builds a NativeSessionOps from a handle, along
 * with the classes it works with. Each instance builds eight accessors that expose native lists.
 * In each accessor one letter serves both the whole-list read and the read-by-index, and the next
 * letter gives the count: a to h back the list reads and b to i the counts. submit sends one
 * named, boxed value to native a.
 */
package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public final class NativeSessionOps extends NormeRix2 {
    static {
        // Registration has to happen before any native here is called, including through the
        // callback bound next.
        Native.register(NativeSessionOps.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public int handle(NormeRix handle) {
                return NativeSessionOps.g(handle);
            }
        }, NativeSessionOps.class, new NormeRix2.NativeFactory() {
            @Override
            public NormeRix2 create(PointerRef3 handle) {
                return new NativeSessionOps(handle);
            }
        }, NativeStrings.class, NativeCore.class, NativeLibrary2.class, NativeCipher.class, NativeChannel.class, BoxedObject.class, NativeCodec.class);
    }

    private static native int a(PointerRef3 handle, int index, NormeRix result);

    private static native int a(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int a(PointerRef3 handle, BooleanRef value);

    private static native int a(PointerRef3 handle, PointerRef3 owner, NullPointerHandle name, PointerRef3 value);

    private static native int b(PointerRef3 handle, int index, NormeRix result);

    private static native int b(PointerRef3 handle, IntByReference count);

    private static native int b(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int b(PointerRef3 handle, BooleanRef value);

    private static native int c(PointerRef3 handle, int index, NormeRix result);

    private static native int c(PointerRef3 handle, IntByReference count);

    private static native int c(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int c(PointerRef3 handle, BooleanRef value);

    private static native int d(PointerRef3 handle, int index, NormeRix result);

    private static native int d(PointerRef3 handle, IntByReference count);

    private static native int d(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int d(PointerRef3 handle, BooleanRef value);

    private static native int e(PointerRef3 handle, int index, NormeRix result);

    private static native int e(PointerRef3 handle, IntByReference count);

    private static native int e(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int e(PointerRef3 handle, BooleanRef value);

    private static native int f(PointerRef3 handle, int index, NormeRix result);

    private static native int f(PointerRef3 handle, IntByReference count);

    private static native int f(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int f(PointerRef3 handle, BooleanRef value);

    private static native int g(NormeRix handle);

    private static native int g(PointerRef3 handle, int index, NormeRix result);

    private static native int g(PointerRef3 handle, IntByReference count);

    private static native int g(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int g(PointerRef3 handle, BooleanRef value);

    private static native int h(PointerRef3 handle, int index, NormeRix result);

    private static native int h(PointerRef3 handle, IntByReference count);

    private static native int h(PointerRef3 handle, PointerByReference values, IntByReference count);

    public static native int h(PointerRef3 handle, BooleanRef value);

    private static native int i(PointerRef3 handle, IntByReference count);

    public static native int j(PointerRef3 handle, IntByReference count);

    public static native int k(PointerRef3 handle, IntByReference count);

    /**
     * Each accessor is constructed with this session as its owner, tying it to the native letters
     * named in its class.
     */
    NativeSessionOps(PointerRef3 handle) {
        super(handle, false);
        new HandleOneAccessor(this);
        new TypeInfoAccessor(this);
        new HandleTwoAccessor(this);
        new SessionAccessor(this);
        new SecondarySessionAccessor(this);
        new SecondaryTypeInfoAccessor(this);
        new ProbeAccessor(this);
        new TableAccessor(this);
    }

    /**
     * equals and hashCode both defer to the base class, which keeps them consistent with each
     * other.
     */
    @Override
    public final boolean equals(Object other) {
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    /**
     * Sends a named value to native a. param1 becomes a NativeString, param3 is boxed as type
     * through BoxedObject.of, and a null owner handle fills the second slot. A negative status
     * throws through checkValid. The finally blocks release the boxed value first and the string
     * last, so neither is kept when the call fails.
     */
    public final void submit(String param1, Class type, Object param3) {
        NativeString nativeString = new NativeString(param1);
        try {
            BoxedObject nativeValue = BoxedObject.of(param3, type);
            try {
                NativeChecks.checkValid(a(getHandle(), NormeRix2.handleOf(null), nativeString.getHandle(), NormeRix2.handleOf(nativeValue)));
            } finally {
                // The null check covers an of result of null, which handleOf has already been
                // given above.
                if (nativeValue != null) {
                    nativeValue.release();
                }
            }
        } finally {
            nativeString.dispose();
        }
    }

    /**
     * Lists NormeRix3 elements: natives f read the whole list or one entry by index, and g gives
     * the count.
     */
    public static final class SecondarySessionAccessor extends NativeArray5<NormeRix3> {
        SecondarySessionAccessor(NativeSessionOps owner) {
            super(NormeRix3.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.f(handle, values, count);
        }

        /**
         * readValue is unsupported here and in every other accessor in this class, all of which
         * throw UnsupportedOperationException.
         */
        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.f(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.g(handle, count);
        }

        /**
         * The two flags below report native-backed storage that needs no copy. The other accessors
         * return the same pair, except HandleTwoAccessor, which leaves needsCopy to the base
         * class.
         */
        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeTypeInfo elements through natives e, with the count from f.
     */
    public static final class TypeInfoAccessor extends NativeArray5<NativeTypeInfo> {
        TypeInfoAccessor(NativeSessionOps owner) {
            super(NativeTypeInfo.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.e(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.e(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.f(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeProbe elements through natives d, with the count from e.
     */
    public static final class ProbeAccessor extends NativeArray5<NativeProbe> {
        ProbeAccessor(NativeSessionOps owner) {
            super(NativeProbe.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.d(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.d(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.e(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeTable elements through natives g, with the count from h.
     */
    public static final class TableAccessor extends NativeArray5<NativeTable> {
        TableAccessor(NativeSessionOps owner) {
            super(NativeTable.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.g(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.g(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.h(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeHandleTwo elements through natives a, with the count from b. needsCopy is not
     * overridden here.
     */
    public static final class HandleTwoAccessor extends NativeArray5<NativeHandleTwo> {
        HandleTwoAccessor(NativeSessionOps owner) {
            super(NativeHandleTwo.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.a(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.a(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.b(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }
    }

    /**
     * Lists NormeRix3 elements through natives b, with the count from c, the same element type as
     * SecondarySessionAccessor but a different native list.
     */
    public static final class SessionAccessor extends NativeArray5<NormeRix3> {
        SessionAccessor(NativeSessionOps owner) {
            super(NormeRix3.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.b(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.b(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.c(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeHandleOne elements through natives c, with the count from d.
     */
    public static final class HandleOneAccessor extends NativeArray5<NativeHandleOne> {
        HandleOneAccessor(NativeSessionOps owner) {
            super(NativeHandleOne.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.c(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.c(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.d(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }

    /**
     * Lists NativeTypeInfo elements through natives h, with the count from i, the same element
     * type as TypeInfoAccessor but a separate native list.
     */
    public static final class SecondaryTypeInfoAccessor extends NativeArray5<NativeTypeInfo> {
        SecondaryTypeInfoAccessor(NativeSessionOps owner) {
            super(NativeTypeInfo.class, owner);
        }

        @Override
        public final int openSession(PointerRef3 handle, PointerByReference values, IntByReference count) {
            return NativeSessionOps.h(handle, values, count);
        }

        @Override
        public final int readValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int readRecord(PointerRef3 handle, int index, NormeRix result) {
            return NativeSessionOps.h(handle, index, result);
        }

        @Override
        public final int sizeInto(PointerRef3 handle, IntByReference count) {
            return NativeSessionOps.i(handle, count);
        }

        @Override
        public final boolean isNativeBacked() {
            return true;
        }

        @Override
        public final boolean needsCopy() {
            return false;
        }
    }
}
