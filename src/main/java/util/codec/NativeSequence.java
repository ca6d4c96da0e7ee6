/*
 * Wraps a native sequence handle as a Java Iterable. It reads one element by index (get,
 * readObject) or the whole sequence at once (readValue, readArray), and it builds new sequences
 * from Java arrays through wrap and callWrap. Every call goes to an overloaded native registered
 * against NativeLoader.library and returns a status, which NativeChecks.checkValid inspects before
 * any out parameter is read; most reads also create a scratch NativeString that is disposed on
 * every exit. Element reads look for stored Java objects first, then use the element type's
 * NativeSessionOps flags to choose a core-type, reference, binding or BoxedObject read. Several
 * typed reads are reached through dispatch3, whose selector works out to the sum of its first two
 * keys.
 */
package util.codec;

import util.vrk.BoxedObject;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.ptr.ShortByReference;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.UUID;

/**
 * Elements are reached through the handle that getHandle supplies, the type information from
 * toHandle, and the accessor set from selfReference. The static block binds the natives and
 * registers the factory that NativeBridge2 uses to turn a native handle into an instance, so no
 * instance can exist before that registration has run.
 */
public final class NativeSequence extends BoxedObject implements Iterable<Object> {
    // Counters that only feed the runtime guard checks.
    private static int tickOut;
    private static int tickIn = 1;
    /**
     * Character table that decodeString reads and initCharTable fills at class load. decodeString
     * maps a fresh copy on each call and never assigns the mapped copy back, so the stored table
     * keeps the same contents for every later call.
     */
    private static char[] encodedChars;
    private static int sequenceCursor = 1;
    private static int sequenceState;

    static {
        // Runs first in the static block because decodeString copies from encodedChars. While the
        // table is still null, its System.arraycopy would throw NullPointerException, so no
        // decoded message could be produced during registration.
        initCharTable();
        // Binds the native declarations below to NativeLoader.library. This has to finish before
        // any native call here and before the creator below hands out instances.
        Native.register(NativeSequence.class, NativeLoader.library);
        // Registers two objects with NativeBridge2 for this class: a callback whose handle method
        // forwards the reference to handleCallback and returns its status, and a factory that
        // wraps each native handle in a new NativeSequence through the byte-tagged constructor.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeSequence.handleCallback(ref);
            }
        }, NativeSequence.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 handle) {
                return new NativeSequence(handle, (byte) 0);
            }
        });
        int guard = sequenceCursor + 55;
        sequenceState = guard % 128;
        int parity = guard % 2;
    }

    /**
     * Constructor the registered factory calls. The byte argument is ignored and only gives this
     * constructor a signature distinct from the private one-argument constructor, to which it
     * delegates the handle.
     */
    NativeSequence(PointerRef3 handle, byte unused) {
        this(handle);
    }

    /**
     * Reads element index as a double through the DoubleByReference overload of a, and readObject
     * uses it for core-type ordinal 11. The flags word comes from combineEnumFlags(accessors), the
     * same conversion each accessor-driven read in this class applies before calling native code.
     */
    private double readDouble(int index, EnumSet accessors) {
        int zero = 2 % 2;
        DoubleByReference valueRef = new DoubleByReference();
        // Scratch native string passed as the name argument. The finally block disposes it on both
        // the normal path and the path where checkValid throws, so a rejected read ends in the
        // same state as a successful one.
        NativeString string = new NativeString(null);
        double value;
        try {
            // valueRef is read only after NativeChecks.checkValid has accepted the status.
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 63;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    /**
     * Fills a long[] with one entry per element through the long[] overload of a. readArray uses
     * it for ordinals 8, 9 and 23, and for ordinal 6 when its narrow flag is 0; the returned array
     * is the one the native call filled.
     */
    private long[] readInt(EnumSet accessors) {
        int zero = 2 % 2;
        // count comes from a fresh size() query and is passed to the native call as the buffer
        // length, so buffer and length always agree. An empty sequence gives a zero-length array
        // and a native call with length 0.
        int count = size();
        long[] values = new long[count];
        NativeString string = new NativeString(null);
        try {
            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), values, count));
        } finally {
            string.dispose();
        }
        int guard = sequenceCursor + 95;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return values;
    }

    /**
     * Reads one element as a char. With NativeBridgeKt.enabled, the native call fills a CharRef
     * read back with getChar(0). Otherwise one byte is read and passed through decodeBytesToChars.
     */
    private char createFromInt(int index, EnumSet accessors) {
        int zero = 2 % 2;
        int guard = sequenceCursor + 5;
        sequenceState = guard % 128;
        int parity = guard % 2;
        // NativeBridgeKt.enabled selects the element width. When it is set, a two-byte char is
        // read into a CharRef; when it is clear, a single byte is read and decoded, matching how
        // readArray and callWrap treat char data under the same switch.
        if (NativeBridgeKt.enabled) {
            CharRef charRef = new CharRef(0);
            NativeString string = new NativeString(null);
            char value;
            try {
                NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), charRef));
                // getChar(0) reads the char at offset 0 of the CharRef's memory, which the native
                // call has just filled; the finally then disposes the scratch string after the
                // value has been taken.
                value = charRef.getPointer().getChar(0L);
            } finally {
                string.dispose();
            }
            int tail = sequenceCursor + 59;
            sequenceState = tail % 128;
            if (tail % 2 != 0) {
                int trap = 36 / 0;
            }
            return value;
        }
        // Byte-width path, used while enabled is clear. The native call fills one byte, which then
        // goes through the same decoder that readArray applies to whole char arrays, so single and
        // bulk reads decode alike.
        ByteByReference byteRef = new ByteByReference();
        NativeString string = new NativeString(null);
        try {
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), byteRef));
            // decodeBytesToChars takes an array, so the single byte is wrapped in a one-element
            // array and the first decoded char is returned. The finally still disposes the scratch
            // string after the return value has been computed.
            return NativeBridgeKt.decodeBytesToChars(new byte[]{byteRef.getValue()})[0];
        } finally {
            string.dispose();
        }
    }

    /**
     * dispatch3 target for selector 2. args[0] is the sequence and args[1] its accessors; the
     * result is a short[] sized by size() and filled through the short[] overload of a. readLong
     * and the short cases of readArray reach it by passing keys whose sum is 2.
     */
    private static Object callShortArray(Object[] args) {
        NativeSequence sequence = (NativeSequence) args[0];
        EnumSet accessors = (EnumSet) args[1];
        int zero = 2 % 2;
        int count = sequence.size();
        short[] values = new short[count];
        NativeString string = new NativeString(null);
        try {
            NativeChecks.checkValid(a(sequence.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), values, count));
        } finally {
            string.dispose();
        }
        int guard = sequenceCursor + 113;
        sequenceState = guard % 128;
        int parity = guard % 2;
        return values;
    }

    // Picks the implementation from a value mixed out of the three keys.
    public static Object dispatch3(Object[] args, int first, int second, int third) {
        // The three bitwise terms, taken with their 376 and -376 coefficients, add up bit by bit
        // to first + second whatever third is, so selector = -375(first + second) + 376(first +
        // second) = first + second, and wraparound does not change that. Checking one bit with
        // first=1, second=1, third=0: the terms give 1 - 0 + 1 = 2, which equals 1 + 1. The third
        // key therefore never changes which branch runs.
        int notFirst = ~first;
        int neither = ~(first | second);
        int selector = first * -375 + second * -375 + (~(~second | notFirst) | third | neither) * 376 + (~(first | ~third) | neither) * -376
                + (~(notFirst | third) | second) * 376;
        // Selector 1 runs callLong, 2 callShortArray, 3 callFloat, and any other value callWrap.
        // The key pairs in use sum to those values: 1712201807 + -1712201806 = 1, -1122535794 +
        // 1122535796 = 2, -1787960396 + 1787960399 = 3, and 367395436 + -367395436 = 0 for wrap.
        // Each target unpacks its own args layout, so keys and args must be changed together.
        return selector != 1 ? selector != 2 ? selector != 3 ? callWrap(args) : callFloat(args) : callShortArray(args) : callLong(args);
    }

    /**
     * Fills an int[] through the int[] overload of a. readArray uses it for ordinal 7, for ordinal
     * 4 without narrowing and for ordinal 6 with narrowing; ordinal 16 goes through the int[]
     * overload of b instead, so the two are not interchangeable.
     */
    private int[] readIntArray(EnumSet accessors) {
        int zero = 2 % 2;
        int count = size();
        int[] values = new int[count];
        NativeString string = new NativeString(null);
        try {
            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), values, count));
        } finally {
            string.dispose();
        }
        int guard = sequenceCursor + 1;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            int trap = 52 / 0;
        }
        return values;
    }

    /**
     * Callback entry registered in the static block. It hands the reference to native k and
     * returns k's status to the caller unchanged.
     */
    static int handleCallback(NormeRix ref) {
        int zero = 2 % 2;
        int guard = sequenceCursor + 57;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            k(ref);
            ((Object) null).hashCode();
            throw null;
        }
        return k(ref);
    }

    /**
     * Resolves one element in a fixed order. First comes a stored Java object, then a core-type
     * read chosen by ordinal, then an object reference, then a bound enum, struct or integral
     * mapping, and last a generic BoxedObject. Each later step runs only while result is still
     * null, so the first step that yields a value ends the search.
     */
    private Object readObject(int index, EnumSet accessors) {
        // The outer try turns every Throwable, including checked ones from the reflective calls
        // below, into an unchecked throw through rethrow, so readObject declares no exceptions and
        // the original exception type reaches the caller.
        try {
            int zero = 2 % 2;
            Object result;
            // When isNullRef reports true, each element slot holds the native address of a stored
            // Java object. readPointer reads that address with an empty accessor set; a null
            // pointer or address 0 leaves result null, so the type-driven reads below take over
            // for that element.
            if (isNullRef()) {
                Pointer pointer = readPointer(index);
                long address;
                if (pointer == null) {
                    address = 0L;
                } else {
                    address = Pointer.nativeValue(pointer);
                }
                if (address != 0L) {
                    // A non-zero address is handed to NativeHandles.b and its return becomes the
                    // result. Should that return be null, the type-driven checks below still run,
                    // because each later step tests result for null.
                    result = NativeHandles.b(address);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            if (result == null) {
                // Type information for the element type. The three flag queries b, e and a must
                // all come back unset before the core-type switch runs; if any one of them is set,
                // control skips straight to the reference and binding steps after the switch.
                NativeSessionOps typeInfo = toHandle();
                BooleanRef isEnumRef = new BooleanRef(0);
                NativeChecks.checkValid(NativeSessionOps.b(typeInfo.getHandle(), isEnumRef));
                Throwable failure;
                failed: {
                    if (!isEnumRef.isSet()) {
                        BooleanRef isObjectRef = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.e(typeInfo.getHandle(), isObjectRef));
                        if (!isObjectRef.isSet()) {
                            BooleanRef skipsPrimitiveRef = new BooleanRef(0);
                            NativeChecks.checkValid(NativeSessionOps.a(typeInfo.getHandle(), skipsPrimitiveRef));
                            if (!skipsPrimitiveRef.isSet()) {
                                // NARROW is taken from the sequence's own selfReference() set, not
                                // from the accessors argument, so a caller passing different
                                // accessors cannot switch narrowing for a single read. The
                                // narrowed cases below all test this local.
                                boolean narrow = selfReference().contains(Accessors.NARROW);
                                IntByReference coreTypeRef = new IntByReference();
                                NativeChecks.checkValid(NativeSessionOps.k(typeInfo.getHandle(), coreTypeRef));
                                // fromCode maps the native type code to a NativeCore constant, and
                                // that constant's ordinal drives the switch below, so the case
                                // numbers depend on the declaration order of NativeCore.
                                NativeCore coreType = NativeCore.fromCode(coreTypeRef.getValue());
                                int ordinal;
                                try {
                                    // The ordinal is fetched reflectively. A failure is stored in
                                    // failure and the labeled break jumps past the whole lookup,
                                    // to the exit where the failure's cause, or the failure itself
                                    // when it has none, is thrown.
                                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(coreType, null);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                // Ordinals without a case, such as 0, 1 and 20 to 22, fall to
                                // default and leave result null, so the element is then tried as a
                                // reference, through a binding and finally as a BoxedObject.
                                switch (ordinal) {
                                    case 2:
                                        {
                                            short shortValue;
                                            // With NARROW set, ordinal 2 is read as one byte
                                            // through the b overload and widened to short with
                                            // sign extension, so a stored 0xFF becomes (short) -1.
                                            // Without NARROW a full short is read through
                                            // readShort.
                                            if (narrow) {
                                                ByteByReference byteRef = new ByteByReference();
                                                NativeString string = new NativeString(null);
                                                byte value;
                                                try {
                                                    NativeChecks.checkValid(b(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), byteRef));
                                                    value = byteRef.getValue();
                                                } finally {
                                                    string.dispose();
                                                }
                                                shortValue = (short) value;
                                            } else {
                                                shortValue = readShort(index, accessors);
                                            }
                                            result = shortValue;
                                            break;
                                        }
                                    case 3:
                                        {
                                            // Ordinal 3 reads one byte through the b overload in
                                            // both modes and returns it boxed as a Byte; NARROW
                                            // does not change this case.
                                            ByteByReference byteRef = new ByteByReference();
                                            NativeString string = new NativeString(null);
                                            byte value;
                                            try {
                                                NativeChecks.checkValid(b(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), byteRef));
                                                value = byteRef.getValue();
                                            } finally {
                                                string.dispose();
                                            }
                                            result = value;
                                            break;
                                        }
                                    case 4:
                                        // With NARROW, ordinal 4 is read as a short and widened to
                                        // int; otherwise it is a 32-bit read through
                                        // readPointerInt. Both paths return a boxed Integer.
                                        result = narrow ? (int) readShort(index, accessors) : readPointerInt(index, accessors);
                                        break;
                                    case 5:
                                        result = readShort(index, accessors);
                                        break;
                                    case 6:
                                        // With NARROW, a 32-bit read is widened to long; otherwise
                                        // dispatch3 with keys summing to 1 runs callLong for a
                                        // 64-bit read. The args array holds this, the boxed index
                                        // and accessors, in the order callLong unpacks them.
                                        result = narrow ? (long) readPointerInt(index, accessors)
                                                : ((Long) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, 1712201807,
                                                -1712201806, index)).longValue();
                                        break;
                                    case 7:
                                        result = readPointerInt(index, accessors);
                                        break;
                                    case 8:
                                        // Ordinal 8 uses the same 64-bit callLong read as the wide
                                        // branch of ordinal 6, with no narrowing option; ordinals
                                        // 9 and 23 repeat it.
                                        result = ((Long) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, 1712201807,
                                                -1712201806, index)).longValue();
                                        break;
                                    case 9:
                                        result = ((Long) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, 1712201807,
                                                -1712201806, index)).longValue();
                                        break;
                                    case 10:
                                        // Ordinal 10 uses keys summing to 3, which route to
                                        // callFloat; the boxed Float it returns is read through
                                        // the FloatByReference overload of a.
                                        result = ((Float) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, -1787960396,
                                                1787960399, index)).floatValue();
                                        break;
                                    case 11:
                                        {
                                            // Double read through readDouble; no narrowing applies
                                            // to this ordinal.
                                            result = readDouble(index, accessors);
                                            int guard = sequenceState + 87;
                                            sequenceCursor = guard % 128;
                                            int parity = guard % 2;
                                            break;
                                        }
                                    case 12:
                                        // readBoolean returns whether the native side set the
                                        // BooleanRef, boxed as a Boolean.
                                        result = readBoolean(index, accessors);
                                        break;
                                    case 13:
                                        {
                                            // Ordinals 13 and 14 share one body: a PointerRef2 is
                                            // filled by the native call and its getValue becomes
                                            // the result, with the scratch string disposed in
                                            // finally.
                                            PointerRef2 sizeRef = new PointerRef2();
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), sizeRef));
                                                result = sizeRef.getValue();
                                            } finally {
                                                string.dispose();
                                            }
                                            break;
                                        }
                                    case 14:
                                        {
                                            PointerRef2 sizeRef = new PointerRef2();
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), sizeRef));
                                                result = sizeRef.getValue();
                                            } finally {
                                                string.dispose();
                                            }
                                            break;
                                        }
                                    case 15:
                                        {
                                            // Ordinal 15 returns the raw JNA Pointer the native
                                            // side wrote, with no conversion.
                                            PointerByReference pointerRef = new PointerByReference();
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), pointerRef));
                                                result = pointerRef.getValue();
                                            } finally {
                                                string.dispose();
                                            }
                                            break;
                                        }
                                    case 16:
                                        // readInteger goes through the b overload with an
                                        // IntByReference, a different native from the a overload
                                        // that readPointerInt uses for ordinals 4 and 7.
                                        result = readInteger(index, accessors);
                                        break;
                                    // Ordinals 17 and 18 both read one char. Whether that is two
                                    // bytes or one decoded byte depends on
                                    // NativeBridgeKt.enabled.
                                    case 17:
                                    case 18:
                                        result = createFromInt(index, accessors);
                                        break;
                                    case 19:
                                        // readString copies the native string into a Java String
                                        // and releases the native string handle before returning.
                                        result = readString(index, accessors);
                                        break;
                                    case 23:
                                        // Ordinal 23 shares the 64-bit callLong read of ordinals 8
                                        // and 9.
                                        result = ((Long) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, 1712201807,
                                                -1712201806, index)).longValue();
                                        break;
                                    case 24:
                                        {
                                            // Date read. The native call receives the element type
                                            // handle and an 8-byte size and fills ticksRef;
                                            // ticksToDate then turns the ticks into the result,
                                            // using a utc flag chosen from the accessors.
                                            LongByReference ticksRef = new LongByReference();
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            Memory memory;
                                            SizeT valueSize;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = typeInfo.getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                valueSize = new SizeT(8L);
                                                // memory is the scratch string viewed as a JNA
                                                // Memory. It is closed on every path out of this
                                                // case, including a failure while the call's
                                                // arguments are being prepared.
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            long ticks;
                                            boolean utc;
                                            decided: {
                                                notUtc: {
                                                    try {
                                                        NativeChecks.checkValid(a(handle, index, typeHandle, flags, name, ticksRef, valueSize));
                                                        ticks = ticksRef.getValue();
                                                        // LOCAL_TIME is tested first, so when LOCAL_TIME and
                                                        // UTC are both present the ticks are converted as
                                                        // local time; a set with neither flag also gives utc
                                                        // false.
                                                        if (accessors.contains(Accessors.LOCAL_TIME)) {
                                                            break notUtc;
                                                        }
                                                        if (!accessors.contains(Accessors.UTC)) {
                                                            break notUtc;
                                                        }
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        memory.close();
                                                        throw error;
                                                    }
                                                    int guard = sequenceState + 31;
                                                    sequenceCursor = guard % 128;
                                                    if (guard % 2 != 0) {
                                                        utc = true;
                                                        break decided;
                                                    }
                                                }
                                                utc = false;
                                            }
                                            try {
                                                // A failing conversion still closes the scratch
                                                // memory before the exception continues.
                                                result = NativeBridgeKt.ticksToDate(ticks, utc);
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                            break;
                                        }
                                    case 25:
                                        {
                                            // RangeCollector receives the range, and take()
                                            // returns the collected value. Unlike ordinal 26, the
                                            // type handle comes from NativeRange.createHandle()
                                            // rather than from typeInfo.
                                            NativeBuffer<NativeRange> buffer = new RangeCollector();
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            Memory memory;
                                            SizeT valueSize;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = NativeRange.createHandle().getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                // 8 is the byte size the range buffer is read with,
                                                // and it has to match RangeCollector's layout.
                                                valueSize = new SizeT(8L);
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            try {
                                                NativeChecks.checkValid(a(handle, index, typeHandle, flags, name, buffer, valueSize));
                                                result = buffer.take();
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                            break;
                                        }
                                    case 26:
                                        {
                                            // Same RangeCollector read as ordinal 25, but with the
                                            // element's own type handle from typeInfo.
                                            NativeBuffer<NativeRange> buffer = new RangeCollector();
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            Memory memory;
                                            SizeT valueSize;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = typeInfo.getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                valueSize = new SizeT(8L);
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            try {
                                                NativeChecks.checkValid(a(handle, index, typeHandle, flags, name, buffer, valueSize));
                                                result = buffer.take();
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                            break;
                                        }
                                    case 27:
                                        {
                                            // PairCollector gathers a DoublePair; take() returns
                                            // it after the native call has filled the 16-byte
                                            // buffer.
                                            NativeBuffer<DoublePair> buffer = new PairCollector();
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            Memory memory;
                                            SizeT valueSize;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = typeInfo.getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                // 16 is the byte size the PairCollector is read
                                                // with, and it has to match that buffer's layout.
                                                valueSize = new SizeT(16L);
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            try {
                                                NativeChecks.checkValid(a(handle, index, typeHandle, flags, name, buffer, valueSize));
                                                result = buffer.take();
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                            break;
                                        }
                                    case 28:
                                        {
                                            // NativeUuid receives 16 bytes and take() yields a
                                            // UUID; typeInfo supplies the type handle as in
                                            // ordinals 26 and 27.
                                            NativeBuffer<UUID> buffer = new NativeUuid();
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            Memory memory;
                                            SizeT valueSize;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = typeInfo.getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                valueSize = new SizeT(16L);
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            try {
                                                NativeChecks.checkValid(a(handle, index, typeHandle, flags, name, buffer, valueSize));
                                                result = buffer.take();
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // resolved is the exit a successful struct read uses to skip the remaining
                    // steps. Otherwise the element is tried as an object reference, then through a
                    // bound mapping; e is queried again here because the core-type block may have
                    // been skipped before reaching its own e query.
                    resolved: {
                        if (result == null) {
                            BooleanRef isObjectRef = new BooleanRef(0);
                            NativeChecks.checkValid(NativeSessionOps.e(typeInfo.getHandle(), isObjectRef));
                            if (isObjectRef.isSet()) {
                                int guard = sequenceState + 37;
                                sequenceCursor = guard % 128;
                                int parity = guard % 2;
                                // readRef reads the element as a typed reference and obtains a
                                // NormeRix2 for it, so object-typed elements come back as wrapper
                                // objects rather than raw handles.
                                result = readRef(index, typeInfo, accessors);
                            } else {
                                BooleanRef skipsBindingRef = new BooleanRef(0);
                                // A set d flag skips the binding lookup entirely, leaving result
                                // null for the BoxedObject fallback at the end.
                                NativeChecks.checkValid(NativeSessionOps.d(typeInfo.getHandle(), skipsBindingRef));
                                if (!skipsBindingRef.isSet()) {
                                    // Bindings are looked up by the raw type pointer. Without a
                                    // binding, the element falls through to the generic
                                    // BoxedObject read at the end.
                                    BindingBase binding = NativeBridge2.wrapPointer(typeInfo.getHandle().getPointer(), null);
                                    if (binding != null) {
                                        int bindingGuard = sequenceCursor + 59;
                                        sequenceState = bindingGuard % 128;
                                        if (bindingGuard % 2 != 0) {
                                            boolean same = typeInfo.getHandle().equals(binding.getHandle());
                                            int trap = 15 / 0;
                                            if (!same) {
                                                typeInfo = NormeRix2.obtain(binding.getHandle(), false, true, NativeSessionOps.class);
                                            }
                                        } else if (!typeInfo.getHandle().equals(binding.getHandle())) {
                                            // If the binding carries a different type handle,
                                            // typeInfo is replaced by a NativeSessionOps obtained
                                            // for the binding's handle, so every later flag query
                                            // and typed read in this branch uses the binding's
                                            // type.
                                            typeInfo = NormeRix2.obtain(binding.getHandle(), false, true, NativeSessionOps.class);
                                        }
                                        BooleanRef isEnumValueRef = new BooleanRef(0);
                                        // Types whose b flag is set read a 4-byte int and convert
                                        // it to an object; other bound types are tried as structs
                                        // through h and then as integral mappings through j and g.
                                        NativeChecks.checkValid(NativeSessionOps.b(typeInfo.getHandle(), isEnumValueRef));
                                        if (isEnumValueRef.isSet()) {
                                            IntByReference valueRef = new IntByReference();
                                            NativeString string = new NativeString(null);
                                            // The nested labels route the outcome: enumDone on
                                            // success, enumFailed with error set on any failure,
                                            // and the access, argument and target labels wrap the
                                            // matching reflection exception first. Both the
                                            // success and the failure exits dispose string before
                                            // leaving.
                                            enumDone: {
                                                Throwable error;
                                                enumFailed: {
                                                    int value;
                                                    byteOrder: {
                                                        IllegalAccessException accessError;
                                                        accessFailed: {
                                                            IllegalArgumentException argumentError;
                                                            argumentFailed: {
                                                                InvocationTargetException targetError;
                                                                targetFailed: {
                                                                    plainValue: {
                                                                        try {
                                                                            // The 4-byte size matches the IntByReference that
                                                                            // receives the value.
                                                                            NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(),
                                                                                    NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(),
                                                                                    valueRef, new SizeT(4L)));
                                                                            value = valueRef.getValue();
                                                                            // ByteOrder bindings skip the method lookup and map
                                                                            // the raw int directly to a ByteOrder constant
                                                                            // further down.
                                                                            if (binding.getReturnType() == ByteOrder.class) {
                                                                                break byteOrder;
                                                                            }
                                                                            try {
                                                                                if (false) {
                                                                                    throw (IllegalAccessException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (InvocationTargetException) null;
                                                                                }
                                                                                BooleanRef isFlagsRef = new BooleanRef(0);
                                                                                // A type whose c flag is unset leaves through
                                                                                // plainValue, where staticMethod converts the value.
                                                                                NativeChecks.checkValid(NativeSessionOps.c(typeInfo.getHandle(), isFlagsRef));
                                                                                if (!isFlagsRef.isSet()) {
                                                                                    break plainValue;
                                                                                }
                                                                            } catch (IllegalAccessException caught) {
                                                                                accessError = caught;
                                                                                break accessFailed;
                                                                            } catch (IllegalArgumentException caught) {
                                                                                argumentError = caught;
                                                                                break argumentFailed;
                                                                            } catch (InvocationTargetException caught) {
                                                                                targetError = caught;
                                                                                break targetFailed;
                                                                            }
                                                                        } catch (Throwable caught) {
                                                                            error = caught;
                                                                            break enumFailed;
                                                                        }
                                                                        int flagsGuard = sequenceState + 1;
                                                                        sequenceCursor = flagsGuard % 128;
                                                                        int flagsParity = flagsGuard % 2;
                                                                        try {
                                                                            try {
                                                                                if (flagsParity == 0) {
                                                                                    accessors.contains(Accessors.PLAIN_ENUM);
                                                                                    throw null;
                                                                                }
                                                                                // For a c-flagged type without PLAIN_ENUM,
                                                                                // factoryMethod builds the result from the int. With
                                                                                // PLAIN_ENUM present, control falls through to
                                                                                // staticMethod, the same path an unflagged type
                                                                                // takes.
                                                                                if (!accessors.contains(Accessors.PLAIN_ENUM)) {
                                                                                    result = ((ScalarMapping) binding).factoryMethod.invoke(null, value);
                                                                                    break enumDone;
                                                                                }
                                                                            } catch (IllegalAccessException caught) {
                                                                                accessError = caught;
                                                                                break accessFailed;
                                                                            } catch (IllegalArgumentException caught) {
                                                                                argumentError = caught;
                                                                                break argumentFailed;
                                                                            } catch (InvocationTargetException caught) {
                                                                                targetError = caught;
                                                                                break targetFailed;
                                                                            }
                                                                        } catch (Throwable caught) {
                                                                            error = caught;
                                                                            break enumFailed;
                                                                        }
                                                                    }
                                                                    try {
                                                                        try {
                                                                            // staticMethod receives the int boxed as its single
                                                                            // argument; the static call passes null as the
                                                                            // receiver.
                                                                            result = ((ScalarMapping) binding).staticMethod.invoke(null, value);
                                                                            break enumDone;
                                                                        } catch (IllegalAccessException caught) {
                                                                            accessError = caught;
                                                                            break accessFailed;
                                                                        } catch (IllegalArgumentException caught) {
                                                                            argumentError = caught;
                                                                            break argumentFailed;
                                                                        } catch (InvocationTargetException caught) {
                                                                            targetError = caught;
                                                                        }
                                                                    } catch (Throwable caught) {
                                                                        error = caught;
                                                                        break enumFailed;
                                                                    }
                                                                }
                                                                // An InvocationTargetException is wrapped in a
                                                                // RuntimeException built through its Throwable
                                                                // constructor. If building the wrapper fails, that
                                                                // failure's cause, or the failure itself, is thrown
                                                                // instead; either way the exception lands in error
                                                                // and leaves through enumFailed.
                                                                try {
                                                                    Throwable wrapped;
                                                                    try {
                                                                        Object[] wrapArgs = {targetError};
                                                                        wrapped = (Throwable) RuntimeException.class
                                                                                .getDeclaredConstructor(Throwable.class)
                                                                                .newInstance(wrapArgs);
                                                                    } catch (Throwable caught) {
                                                                        Throwable cause = caught.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw caught;
                                                                    }
                                                                    throw wrapped;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break enumFailed;
                                                                }
                                                            }
                                                            // Same wrapping for an IllegalArgumentException from
                                                            // the reflective call, ending in enumFailed.
                                                            try {
                                                                Throwable wrapped;
                                                                try {
                                                                    Object[] wrapArgs = {argumentError};
                                                                    wrapped = (Throwable) RuntimeException.class
                                                                            .getDeclaredConstructor(Throwable.class)
                                                                            .newInstance(wrapArgs);
                                                                } catch (Throwable caught) {
                                                                    Throwable cause = caught.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw caught;
                                                                }
                                                                throw wrapped;
                                                            } catch (Throwable caught) {
                                                                error = caught;
                                                                break enumFailed;
                                                            }
                                                        }
                                                        // Same wrapping for an IllegalAccessException,
                                                        // ending in enumFailed.
                                                        try {
                                                            Throwable wrapped;
                                                            try {
                                                                Object[] wrapArgs = {accessError};
                                                                wrapped = (Throwable) RuntimeException.class
                                                                        .getDeclaredConstructor(Throwable.class)
                                                                        .newInstance(wrapArgs);
                                                            } catch (Throwable caught) {
                                                                Throwable cause = caught.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw caught;
                                                            }
                                                            throw wrapped;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break enumFailed;
                                                        }
                                                    }
                                                    int orderGuard = sequenceState + 123;
                                                    sequenceCursor = orderGuard % 128;
                                                    int orderParity = orderGuard % 2;
                                                    bigEndian: {
                                                        try {
                                                            if (orderParity != 0) {
                                                                int guardValue = NativeByteOrder.marker;
                                                                // For a ByteOrder binding, value 0 yields
                                                                // ByteOrder.LITTLE_ENDIAN; any other value goes on
                                                                // to the big-endian check.
                                                                if (value != 0) {
                                                                    break bigEndian;
                                                                }
                                                                result = ByteOrder.LITTLE_ENDIAN;
                                                                break enumDone;
                                                            }
                                                            int guardValue = NativeByteOrder.marker;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break enumFailed;
                                                        }
                                                        throw null;
                                                    }
                                                    int endianGuard = sequenceState + 35;
                                                    sequenceCursor = endianGuard % 128;
                                                    int endianParity = endianGuard % 2;
                                                    try {
                                                        // Only value 1 maps to BIG_ENDIAN. For example value
                                                        // 2 raises UnsupportedOperationException, which is
                                                        // caught into error so the scratch string is
                                                        // disposed before it propagates.
                                                        if (value != 1) {
                                                            throw new UnsupportedOperationException();
                                                        }
                                                        result = ByteOrder.BIG_ENDIAN;
                                                        break enumDone;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                    }
                                                }
                                                // Shared failure exit of the enum branch: string is
                                                // disposed, then the stored error is thrown.
                                                string.dispose();
                                                throw error;
                                            }
                                            // Success exit of the enum branch, reached through
                                            // enumDone with result already set.
                                            string.dispose();
                                        } else {
                                            BooleanRef isStructRef = new BooleanRef(0);
                                            // A set h flag marks a struct type, which is read into
                                            // a fresh buffer of the binding's class.
                                            NativeChecks.checkValid(NativeSessionOps.h(typeInfo.getHandle(), isStructRef));
                                            if (isStructRef.isSet()) {
                                                MethodBinding structBinding = (MethodBinding) binding;
                                                NativeBuffer buffer;
                                                created: {
                                                    try {
                                                        // newInstance builds the buffer from the binding's
                                                        // class. Its size() is passed to the native call as
                                                        // the byte count, so the buffer class has to report
                                                        // the same layout the native side writes.
                                                        buffer = structBinding.type.newInstance();
                                                        break created;
                                                    } catch (InstantiationException caught) {
                                                        try {
                                                            Object[] wrapArgs = {caught};
                                                            RuntimeException.class
                                                                    .getDeclaredConstructor(Throwable.class)
                                                                    .newInstance(wrapArgs);
                                                        } catch (Throwable wrapFailure) {
                                                            failure = wrapFailure;
                                                            break failed;
                                                        }
                                                    } catch (IllegalAccessException caught) {
                                                        try {
                                                            Object[] wrapArgs = {caught};
                                                            RuntimeException.class
                                                                    .getDeclaredConstructor(Throwable.class)
                                                                    .newInstance(wrapArgs);
                                                        } catch (Throwable wrapFailure) {
                                                            failure = wrapFailure;
                                                            break failed;
                                                        }
                                                    }
                                                    int createGuard = sequenceCursor + 121;
                                                    sequenceState = createGuard % 128;
                                                    int createParity = createGuard % 2;
                                                    buffer = null;
                                                }
                                                NativeString string;
                                                Throwable error;
                                                Throwable disposeError;
                                                readFailed: {
                                                    try {
                                                        string = new NativeString(null);
                                                        try {
                                                            // The native call receives the struct type handle
                                                            // and new SizeT(buffer.size()) as the byte count,
                                                            // together with the index and flags.
                                                            NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), buffer,
                                                                    new SizeT(buffer.size())));
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break readFailed;
                                                        }
                                                    } catch (Throwable caught) {
                                                        disposeError = caught;
                                                        buffer.dispose();
                                                        throw disposeError;
                                                    }
                                                    try {
                                                        // take() extracts the value. If it throws, clear()
                                                        // runs before the failure propagates, and the string
                                                        // and buffer are still disposed on the way out.
                                                        result = buffer.take();
                                                    } catch (Throwable caught) {
                                                        try {
                                                            buffer.clear();
                                                            throw caught;
                                                        } catch (Throwable clearFailure) {
                                                            error = clearFailure;
                                                            break readFailed;
                                                        }
                                                    }
                                                    try {
                                                        // On success the buffer is cleared, the string
                                                        // disposed and the buffer disposed, in that order,
                                                        // and then resolved skips the remaining fallbacks.
                                                        buffer.clear();
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break readFailed;
                                                    }
                                                    try {
                                                        string.dispose();
                                                    } catch (Throwable caught) {
                                                        disposeError = caught;
                                                        buffer.dispose();
                                                        throw disposeError;
                                                    }
                                                    buffer.dispose();
                                                    break resolved;
                                                }
                                                // Read-failure exit: string is disposed before
                                                // buffer, and the stored error continues. A failure
                                                // thrown by string.dispose() itself replaces the
                                                // stored error.
                                                try {
                                                    string.dispose();
                                                    throw error;
                                                } catch (Throwable caught) {
                                                    disposeError = caught;
                                                }
                                                buffer.dispose();
                                                throw disposeError;
                                            }
                                            // Integral mapping. j gives the underlying core type
                                            // and g whether unsigned codes are accepted; together
                                            // they pick the read size and the mapping class the
                                            // binding is cast to.
                                            IntByReference underlyingRef = new IntByReference();
                                            NativeChecks.checkValid(NativeSessionOps.j(typeInfo.getHandle(), underlyingRef));
                                            NativeCore coreType = NativeCore.fromCode(underlyingRef.getValue());
                                            BooleanRef unsignedRef = new BooleanRef(0);
                                            NativeChecks.checkValid(NativeSessionOps.g(typeInfo.getHandle(), unsignedRef));
                                            boolean unsignedAllowed = unsignedRef.isSet();
                                            NativeString string = new NativeString(null);
                                            mapped: {
                                                Throwable error;
                                                mapFailed: {
                                                    InstantiationException instantiationError;
                                                    instantiationFailed: {
                                                        IllegalAccessException accessError;
                                                        accessFailed: {
                                                            IllegalArgumentException argumentError;
                                                            argumentFailed: {
                                                                InvocationTargetException targetError;
                                                                targetFailed: {
                                                                    shortValue: {
                                                                        notByte: {
                                                                            try {
                                                                                try {
                                                                                    if (false) {
                                                                                        throw (InstantiationException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (IllegalAccessException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (InvocationTargetException) null;
                                                                                    }
                                                                                    // INT8, or UINT8 when unsigned codes are allowed,
                                                                                    // takes the one-byte path; INT16 goes to the
                                                                                    // two-byte shortValue read; anything else continues
                                                                                    // at notByte.
                                                                                    if (coreType != NativeCore.INT8 && (!unsignedAllowed || coreType != NativeCore.UINT8)) {
                                                                                        if (coreType != NativeCore.INT16) {
                                                                                            break notByte;
                                                                                        }
                                                                                        break shortValue;
                                                                                    }
                                                                                    ByteByReference byteRef = new ByteByReference();
                                                                                    NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(),
                                                                                            byteRef, new SizeT(1L)));
                                                                                    ByteValueMapping byteMapping = (ByteValueMapping) binding;
                                                                                    byteRef.getValue();
                                                                                } catch (InstantiationException caught) {
                                                                                    instantiationError = caught;
                                                                                    break instantiationFailed;
                                                                                } catch (IllegalAccessException caught) {
                                                                                    accessError = caught;
                                                                                    break accessFailed;
                                                                                } catch (IllegalArgumentException caught) {
                                                                                    argumentError = caught;
                                                                                    break argumentFailed;
                                                                                } catch (InvocationTargetException caught) {
                                                                                    targetError = caught;
                                                                                    break targetFailed;
                                                                                }
                                                                                throw null;
                                                                            } catch (Throwable caught) {
                                                                                error = caught;
                                                                                break mapFailed;
                                                                            }
                                                                        }
                                                                        int wideGuard = sequenceState + 107;
                                                                        sequenceCursor = wideGuard % 128;
                                                                        if (wideGuard % 2 == 0) {
                                                                            throw null;
                                                                        }
                                                                        longValue: {
                                                                            try {
                                                                                try {
                                                                                    // UINT16 with unsigned allowed also uses the
                                                                                    // two-byte read. INT32, or UINT32 when allowed,
                                                                                    // reads four bytes and passes the int to
                                                                                    // IntConstructorMapping's constructor.
                                                                                    if (unsignedAllowed && coreType == NativeCore.UINT16) {
                                                                                        break shortValue;
                                                                                    }
                                                                                    if (coreType == NativeCore.INT32 || unsignedAllowed && coreType == NativeCore.UINT32) {
                                                                                        IntByReference intRef = new IntByReference();
                                                                                        NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(),
                                                                                                intRef, new SizeT(4L)));
                                                                                        // The constructor receives the boxed int; reflection
                                                                                        // failures from newInstance are wrapped by the
                                                                                        // handlers further down and leave through mapFailed.
                                                                                        result = ((IntConstructorMapping) binding).constructor.newInstance(intRef.getValue());
                                                                                        break mapped;
                                                                                    }
                                                                                    if (coreType == NativeCore.INT64) {
                                                                                        break longValue;
                                                                                    }
                                                                                } catch (InstantiationException caught) {
                                                                                    instantiationError = caught;
                                                                                    break instantiationFailed;
                                                                                } catch (IllegalAccessException caught) {
                                                                                    accessError = caught;
                                                                                    break accessFailed;
                                                                                } catch (IllegalArgumentException caught) {
                                                                                    argumentError = caught;
                                                                                    break argumentFailed;
                                                                                } catch (InvocationTargetException caught) {
                                                                                    targetError = caught;
                                                                                    break targetFailed;
                                                                                }
                                                                            } catch (Throwable caught) {
                                                                                error = caught;
                                                                                break mapFailed;
                                                                            }
                                                                            int longGuard = sequenceState + 3;
                                                                            sequenceCursor = longGuard % 128;
                                                                            if (longGuard % 2 == 0) {
                                                                                ((Object) null).hashCode();
                                                                                throw null;
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    if (false) {
                                                                                        throw (InstantiationException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (IllegalAccessException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (InvocationTargetException) null;
                                                                                    }
                                                                                    // Codes that reach here without a matching width
                                                                                    // raise UnsupportedOperationException with a message
                                                                                    // from decodeString. For example UINT32 while g
                                                                                    // reports unsigned codes as not allowed fails every
                                                                                    // earlier test and ends here.
                                                                                    if (!unsignedAllowed || coreType != NativeCore.UINT64) {
                                                                                        int[] keys = {66, 28, 0, 0};
                                                                                        byte[] mask = {1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0,
                                                                                                1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1,
                                                                                                1, 0, 0};
                                                                                        Object[] decoded = new Object[1];
                                                                                        decodeString(keys, mask, false, decoded);
                                                                                        String message = ((String) decoded[0]).intern();
                                                                                        throw new UnsupportedOperationException(message);
                                                                                    }
                                                                                } catch (InstantiationException caught) {
                                                                                    instantiationError = caught;
                                                                                    break instantiationFailed;
                                                                                } catch (IllegalAccessException caught) {
                                                                                    accessError = caught;
                                                                                    break accessFailed;
                                                                                } catch (IllegalArgumentException caught) {
                                                                                    argumentError = caught;
                                                                                    break argumentFailed;
                                                                                } catch (InvocationTargetException caught) {
                                                                                    targetError = caught;
                                                                                    break targetFailed;
                                                                                }
                                                                            } catch (Throwable caught) {
                                                                                error = caught;
                                                                                break mapFailed;
                                                                            }
                                                                        }
                                                                        try {
                                                                            try {
                                                                                if (false) {
                                                                                    throw (InstantiationException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (IllegalAccessException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (InvocationTargetException) null;
                                                                                }
                                                                                LongByReference longRef = new LongByReference();
                                                                                NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(),
                                                                                        longRef, new SizeT(8L)));
                                                                                LongMapping longMapping = (LongMapping) binding;
                                                                                longRef.getValue();
                                                                            } catch (InstantiationException caught) {
                                                                                instantiationError = caught;
                                                                                break instantiationFailed;
                                                                            } catch (IllegalAccessException caught) {
                                                                                accessError = caught;
                                                                                break accessFailed;
                                                                            } catch (IllegalArgumentException caught) {
                                                                                argumentError = caught;
                                                                                break argumentFailed;
                                                                            } catch (InvocationTargetException caught) {
                                                                                targetError = caught;
                                                                                break targetFailed;
                                                                            }
                                                                            throw null;
                                                                        } catch (Throwable caught) {
                                                                            error = caught;
                                                                            break mapFailed;
                                                                        }
                                                                    }
                                                                    try {
                                                                        try {
                                                                            // Two-byte path for INT16 and allowed UINT16: the
                                                                            // short is read with size 2 and passed to
                                                                            // ConstructorMapping's constructor.
                                                                            ShortByReference shortRef = new ShortByReference();
                                                                            NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(),
                                                                                    shortRef, new SizeT(2L)));
                                                                            result = ((ConstructorMapping) binding).constructor.newInstance(shortRef.getValue());
                                                                            break mapped;
                                                                        } catch (InstantiationException caught) {
                                                                            instantiationError = caught;
                                                                            break instantiationFailed;
                                                                        } catch (IllegalAccessException caught) {
                                                                            accessError = caught;
                                                                            break accessFailed;
                                                                        } catch (IllegalArgumentException caught) {
                                                                            argumentError = caught;
                                                                            break argumentFailed;
                                                                        } catch (InvocationTargetException caught) {
                                                                            targetError = caught;
                                                                        }
                                                                    } catch (Throwable caught) {
                                                                        error = caught;
                                                                        break mapFailed;
                                                                    }
                                                                }
                                                                // Wraps an InvocationTargetException from a mapping
                                                                // constructor in a RuntimeException, as the enum
                                                                // branch does, and leaves through mapFailed.
                                                                try {
                                                                    Throwable wrapped;
                                                                    try {
                                                                        Object[] wrapArgs = {targetError};
                                                                        wrapped = (Throwable) RuntimeException.class
                                                                                .getDeclaredConstructor(Throwable.class)
                                                                                .newInstance(wrapArgs);
                                                                    } catch (Throwable caught) {
                                                                        Throwable cause = caught.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw caught;
                                                                    }
                                                                    throw wrapped;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break mapFailed;
                                                                }
                                                            }
                                                            try {
                                                                Throwable wrapped;
                                                                try {
                                                                    Object[] wrapArgs = {argumentError};
                                                                    wrapped = (Throwable) RuntimeException.class
                                                                            .getDeclaredConstructor(Throwable.class)
                                                                            .newInstance(wrapArgs);
                                                                } catch (Throwable caught) {
                                                                    Throwable cause = caught.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw caught;
                                                                }
                                                                throw wrapped;
                                                            } catch (Throwable caught) {
                                                                error = caught;
                                                                break mapFailed;
                                                            }
                                                        }
                                                        try {
                                                            Throwable wrapped;
                                                            try {
                                                                Object[] wrapArgs = {accessError};
                                                                wrapped = (Throwable) RuntimeException.class
                                                                        .getDeclaredConstructor(Throwable.class)
                                                                        .newInstance(wrapArgs);
                                                            } catch (Throwable caught) {
                                                                Throwable cause = caught.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw caught;
                                                            }
                                                            throw wrapped;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break mapFailed;
                                                        }
                                                    }
                                                    // InstantiationException is wrapped the same way and
                                                    // also ends in mapFailed.
                                                    try {
                                                        Throwable wrapped;
                                                        try {
                                                            Object[] wrapArgs = {instantiationError};
                                                            wrapped = (Throwable) RuntimeException.class
                                                                    .getDeclaredConstructor(Throwable.class)
                                                                    .newInstance(wrapArgs);
                                                        } catch (Throwable caught) {
                                                            Throwable cause = caught.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw caught;
                                                        }
                                                        throw wrapped;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                    }
                                                }
                                                // Each mapping failure disposes string before the
                                                // stored error is thrown; the success exit after
                                                // this block disposes it once result is set.
                                                string.dispose();
                                                throw error;
                                            }
                                            string.dispose();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Last resort: the element is read as an untyped reference and wrapped as
                    // BoxedObject. If obtain throws, the handle is released here before the
                    // exception continues.
                    if (result == null) {
                        NormeRix ref = new NormeRix();
                        NativeChecks.checkValid(a(getHandle(), index, ref));
                        PointerRef3 handle = ref.getHandle();
                        // result briefly holds the raw handle; obtain then replaces it with a
                        // BoxedObject for that handle.
                        result = handle;
                        try {
                            result = NormeRix2.obtain(handle, true, false, BoxedObject.class);
                        } catch (Throwable caught) {
                            // The handle is released here when obtain throws; on success release
                            // is called with null instead of the handle.
                            NormeRix2.release(handle);
                            throw caught;
                        }
                        NormeRix2.release(null);
                    }
                    return result;
                }
                // Reached from the reflective ordinal lookup and from a failed struct buffer
                // creation; the stored throwable's cause is preferred over the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow throws the Throwable unchanged under an unchecked type parameter. rethrow
            // never returns normally; this throw only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the whole sequence in the same order as readObject: stored Java objects first, then a
     * core-type array, object references, bound mappings, and finally one BoxedObject per element.
     * count is read once on entry, but several branches call size() again for their own buffers.
     */
    private Object readArray(Class type, EnumSet accessors) {
        // As in readObject, the outer try lets checked throwables leave unchanged through rethrow.
        try {
            int zero = 2 % 2;
            // count sizes the stored-object array, the date, range, pair and UUID buffers, the
            // binding-backed buffers and the BoxedObject fallback.
            int count = size();
            Object result;
            // Stored Java objects: every element address is read in one native call with empty
            // accessors, each non-zero address is passed to NativeHandles.b, and each zero address
            // becomes a null entry. result is then an Object[], so the type-driven branches below
            // never run, even when every entry is null.
            if (isNullRef()) {
                int headGuard = sequenceState + 21;
                sequenceCursor = headGuard % 128;
                if (headGuard % 2 == 0) {
                    EnumSet.noneOf(Accessors.class);
                    ((Object) null).hashCode();
                    throw null;
                }
                EnumSet noAccessors = EnumSet.noneOf(Accessors.class);
                if (noAccessors == null) {
                    int[] keys = {0, 10, 0, 0};
                    byte[] mask = {1, 1, 0, 0, 1, 1, 1, 1, 1, 0};
                    Object[] decoded = new Object[1];
                    decodeString(keys, mask, false, decoded);
                    String message = ((String) decoded[0]).intern();
                    throw new NullPointerException(message);
                }
                // The pointer buffer is sized by a second size() call, while the loop below runs
                // up to count.
                PointerArray2 pointerArray = new PointerArray2(size());
                Pointer[] pointers;
                try {
                    NativeString string = new NativeString(null);
                    try {
                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(noAccessors), string.getHandle(), pointerArray, pointerArray.getCount()));
                        pointers = pointerArray.toArray();
                    } finally {
                        string.dispose();
                    }
                } finally {
                    // toArray has already copied the addresses out, so the buffer is disposed in
                    // finally even when the native read fails.
                    pointerArray.dispose();
                }
                Object[] objects = new Object[count];
                result = objects;
                for (int position = 0; position < count; position++) {
                    int state = sequenceState;
                    int loopGuard = state + 17;
                    sequenceCursor = loopGuard % 128;
                    if (loopGuard % 2 == 0) {
                        Pointer pointer = pointers[position];
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Pointer pointer = pointers[position];
                    long address;
                    if (pointer == null) {
                        state += 17;
                        sequenceCursor = state % 128;
                        int parity = state % 2;
                        address = 0L;
                    } else {
                        address = Pointer.nativeValue(pointer);
                    }
                    objects[position] = address == 0L ? null : NativeHandles.b(address);
                }
            } else {
                result = null;
            }
            if (result == null) {
                NormeRix2 typeInfo = toHandle();
                BooleanRef isEnumRef = new BooleanRef(0);
                // The same three flag queries as in readObject gate the core-type switch.
                NativeChecks.checkValid(NativeSessionOps.b(typeInfo.getHandle(), isEnumRef));
                if (!isEnumRef.isSet()) {
                    BooleanRef isObjectRef = new BooleanRef(0);
                    NativeChecks.checkValid(NativeSessionOps.e(typeInfo.getHandle(), isObjectRef));
                    if (!isObjectRef.isSet()) {
                        BooleanRef skipsPrimitiveRef = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.a(typeInfo.getHandle(), skipsPrimitiveRef));
                        if (!skipsPrimitiveRef.isSet()) {
                            int narrowGuard = sequenceCursor + 105;
                            sequenceState = narrowGuard % 128;
                            int narrowParity = narrowGuard % 2;
                            int narrow;
                            if (!selfReference().contains(Accessors.NARROW)) {
                                int wideGuard = sequenceCursor + 81;
                                sequenceState = wideGuard % 128;
                                if (wideGuard % 2 == 0) {
                                    narrow = 0;
                                } else {
                                    narrow = 1;
                                }
                            } else {
                                narrow = 1;
                            }
                            IntByReference coreTypeRef = new IntByReference();
                            NativeChecks.checkValid(NativeSessionOps.k(typeInfo.getHandle(), coreTypeRef));
                            NativeCore coreType = NativeCore.fromCode(coreTypeRef.getValue());
                            int ordinal;
                            try {
                                // The ordinal is read reflectively; a failure rethrows its cause
                                // when there is one, and otherwise the failure itself.
                                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(coreType, null);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            byte[] bytes;
                            // Unlisted ordinals leave result null and fall to the reference,
                            // binding and BoxedObject steps.
                            switch (ordinal) {
                                case 2:
                                    // With narrowing, ordinal 2 returns a byte[] read through the
                                    // b overload; readObject widens such a byte to short, but this
                                    // array is not widened. Without narrowing the short[] comes
                                    // from callShortArray.
                                    if (narrow != 0) {
                                        int length = size();
                                        bytes = new byte[length];
                                        result = bytes;
                                        NativeString string = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), bytes, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                    result = (short[]) dispatch3(new Object[]{this, accessors}, -1122535794, 1122535796,
                                            System.identityHashCode(this));
                                    break;
                                case 3:
                                    {
                                        // Ordinal 3 reads a byte[] through the b overload, sized
                                        // by a fresh size() call.
                                        int length = size();
                                        bytes = new byte[length];
                                        result = bytes;
                                        NativeString string = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), bytes, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 4:
                                    // Narrow ordinal 4 returns a short[] through callShortArray;
                                    // wide ordinal 4 returns an int[] through readIntArray.
                                    if (narrow != 0) {
                                        int shortGuard = sequenceCursor + 7;
                                        sequenceState = shortGuard % 128;
                                        int shortParity = shortGuard % 2;
                                        result = (short[]) dispatch3(new Object[]{this, accessors}, -1122535794, 1122535796,
                                                System.identityHashCode(this));
                                        break;
                                    }
                                    result = readIntArray(accessors);
                                    break;
                                case 5:
                                    // Ordinal 5 always yields a short[].
                                    result = (short[]) dispatch3(new Object[]{this, accessors}, -1122535794, 1122535796,
                                            System.identityHashCode(this));
                                    break;
                                case 6:
                                    // Narrow ordinal 6 returns an int[]; wide ordinal 6 returns
                                    // the long[] from readInt.
                                    if (narrow != 0) {
                                        result = readIntArray(accessors);
                                        break;
                                    }
                                    result = readInt(accessors);
                                    break;
                                case 7:
                                    result = readIntArray(accessors);
                                    break;
                                case 8:
                                    result = readInt(accessors);
                                    break;
                                case 9:
                                    result = readInt(accessors);
                                    break;
                                case 10:
                                    {
                                        // The float, double and boolean arrays each take a fresh
                                        // size() for their length and use the matching array
                                        // overload of a.
                                        int length = size();
                                        float[] floats = new float[length];
                                        result = floats;
                                        NativeString string = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), floats, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 11:
                                    {
                                        int length = size();
                                        double[] doubles = new double[length];
                                        result = doubles;
                                        NativeString string = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), doubles, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 12:
                                    {
                                        int length = size();
                                        boolean[] booleans = new boolean[length];
                                        result = booleans;
                                        NativeString string = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), booleans, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 13:
                                    {
                                        // Ordinals 13 and 14 read into a NativeLongArray and
                                        // return its contents as SizeT[]; the native array is
                                        // disposed in finally after toArray has copied them out.
                                        NativeLongArray sizes = new NativeLongArray(size());
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), sizes, sizes.getCount()));
                                                result = (SizeT[]) sizes.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            sizes.dispose();
                                        }
                                        break;
                                    }
                                case 14:
                                    {
                                        NativeLongArray sizes = new NativeLongArray(size());
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), sizes, sizes.getCount()));
                                                result = (SizeT[]) sizes.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            sizes.dispose();
                                        }
                                        break;
                                    }
                                case 15:
                                    {
                                        // Pointer[] is read through a PointerArray2 buffer, with
                                        // the same dispose-in-finally order.
                                        PointerArray2 pointerArray = new PointerArray2(size());
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), pointerArray, pointerArray.getCount()));
                                                result = (Pointer[]) pointerArray.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            pointerArray.dispose();
                                        }
                                        break;
                                    }
                                case 16:
                                    {
                                        int length = size();
                                        int[] ints = new int[length];
                                        result = ints;
                                        NativeString string = new NativeString(null);
                                        try {
                                            // Ordinal 16 uses the int[] overload of b, matching
                                            // readInteger's single-element b read.
                                            NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), ints, length));
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 17:
                                case 18:
                                    {
                                        NativeString string = new NativeString(null);
                                        try {
                                            // With enabled set, chars are read two bytes each into
                                            // a char[]; otherwise one byte per element is read and
                                            // decodeBytesToChars converts the whole array. The
                                            // break inside the try still runs the finally that
                                            // disposes string.
                                            if (NativeBridgeKt.enabled) {
                                                int length = size();
                                                char[] chars = new char[length];
                                                result = chars;
                                                NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), chars, length));
                                                break;
                                            }
                                            int length = size();
                                            byte[] raw = new byte[length];
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), raw, length));
                                            result = NativeBridgeKt.decodeBytesToChars(raw);
                                        } finally {
                                            string.dispose();
                                        }
                                        break;
                                    }
                                case 19:
                                    {
                                        int length = size();
                                        // Strings are read into a NativeStringArray sized by
                                        // size() and returned as String[] before the native array
                                        // is disposed.
                                        NativeStringArray strings = new NativeStringArray(length);
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), strings, strings.getCount()));
                                                result = (String[]) strings.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            strings.dispose();
                                        }
                                        break;
                                    }
                                case 23:
                                    result = readInt(accessors);
                                    break;
                                case 24:
                                    {
                                        boolean utc;
                                        // As in readObject, LOCAL_TIME takes precedence: utc
                                        // becomes true only when UTC is present and LOCAL_TIME is
                                        // absent.
                                        if (!accessors.contains(Accessors.LOCAL_TIME)) {
                                            int dateGuard = sequenceState + 7;
                                            sequenceCursor = dateGuard % 128;
                                            if (dateGuard % 2 == 0) {
                                                accessors.contains(Accessors.UTC);
                                                throw null;
                                            }
                                            if (accessors.contains(Accessors.UTC)) {
                                                utc = true;
                                            } else {
                                                utc = false;
                                            }
                                        } else {
                                            utc = false;
                                        }
                                        // Sized from the count read on entry. The native call
                                        // receives dates.getCount() and dates.size(), so both sides
                                        // agree on the array the DateArray holds.
                                        DateArray dates = new DateArray(count, utc);
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), dates, new SizeT(dates.size()), dates.getCount()));
                                                result = dates.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            dates.dispose();
                                        }
                                        break;
                                    }
                                case 25:
                                    {
                                        // Ranges: count sizes the StructArray and the type handle
                                        // comes from NativeRange.createHandle(), while ordinal 26
                                        // passes typeInfo's handle instead.
                                        StructArray ranges = new StructArray(count);
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), NativeRange.createHandle().getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), ranges, new SizeT(ranges.size()),
                                                        ranges.getCount()));
                                                result = ranges.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            ranges.dispose();
                                        }
                                        break;
                                    }
                                case 26:
                                    {
                                        // Same StructArray read as ordinal 25, with the element's
                                        // own type handle.
                                        StructArray ranges = new StructArray(count);
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), ranges, new SizeT(ranges.size()), ranges.getCount()));
                                                result = ranges.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            ranges.dispose();
                                        }
                                        break;
                                    }
                                case 27:
                                    {
                                        // The layout comes from NativeBindings for
                                        // PairCollector and has to describe the same 16-byte
                                        // element the single read uses.
                                        StructArray2 structs = new StructArray2<>(DoublePair.class, PairCollector.class, count, NativeBridge2.findVoidPointerMethod(PairCollector.class));
                                        Object[] values;
                                        try {
                                            NativeString string = new NativeString(null);
                                            PointerRef3 handle;
                                            PointerRef3 typeHandle;
                                            int flags;
                                            NullPointerHandle name;
                                            SizeT totalSize;
                                            Memory memory;
                                            int elementCount;
                                            Throwable error;
                                            try {
                                                handle = getHandle();
                                                typeHandle = typeInfo.getHandle();
                                                flags = NativeBridgeKt.combineEnumFlags(accessors);
                                                name = string.getHandle();
                                                totalSize = new SizeT(structs.size());
                                                elementCount = structs.getCount();
                                                memory = string;
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory = string;
                                                memory.close();
                                                throw error;
                                            }
                                            try {
                                                // The native call receives the pair buffer, its
                                                // total byte size and its element count; the scratch
                                                // memory is closed on both paths and the struct
                                                // array disposed in finally.
                                                NativeChecks.checkValid(a(handle, typeHandle, flags, name, structs, totalSize, elementCount));
                                                values = structs.toArray();
                                            } catch (Throwable caught) {
                                                error = caught;
                                                memory.close();
                                                throw error;
                                            }
                                            memory.close();
                                        } finally {
                                            structs.dispose();
                                        }
                                        result = values;
                                        break;
                                    }
                                case 28:
                                    {
                                        // UUIDs use a StructArray2 laid out by NativeUuid,
                                        // mirroring the pair read above.
                                        StructArray2 uuids = new StructArray2<>(UUID.class, NativeUuid.class, count, NativeBridge2.findVoidPointerMethod(NativeUuid.class));
                                        Object[] values;
                                        try {
                                            NativeString string = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), uuids, new SizeT(uuids.size()), uuids.getCount()));
                                                values = uuids.toArray();
                                            } finally {
                                                string.dispose();
                                            }
                                        } finally {
                                            uuids.dispose();
                                        }
                                        result = values;
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                }
                // The reference and binding steps run when no core-type array was produced.
                if (result == null) {
                    BooleanRef isObjectRef = new BooleanRef(0);
                    NativeChecks.checkValid(NativeSessionOps.e(typeInfo.getHandle(), isObjectRef));
                    Object[] objects;
                    if (isObjectRef.isSet()) {
                        // The element class is the return type of the binding found for the type
                        // pointer. SHARED in accessors is handed to PointerArray, and the filled
                        // array is returned as NormeRix2[].
                        Class elementType = NativeBridge2.wrapPointer(typeInfo.getHandle().getPointer(), null).getReturnType();
                        PointerArray refs = new PointerArray<>(elementType, size(), accessors.contains(Accessors.SHARED));
                        try {
                            NativeString string = new NativeString(null);
                            try {
                                NativeChecks.checkValid(a(getHandle(), typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), refs, refs.getCount()));
                                objects = (NormeRix2[]) refs.toArray();
                            } finally {
                                string.dispose();
                            }
                        } finally {
                            refs.dispose();
                        }
                        result = objects;
                    } else {
                        BooleanRef skipsBindingRef = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.d(typeInfo.getHandle(), skipsBindingRef));
                        // A set d flag skips bindings, and a missing binding leaves result null;
                        // both lead to the BoxedObject loop.
                        if (!skipsBindingRef.isSet()) {
                            BindingBase binding = NativeBridge2.wrapPointer(typeInfo.getHandle().getPointer(), null);
                            if (binding != null) {
                                BooleanRef isEnumValueRef = new BooleanRef(0);
                                NativeChecks.checkValid(NativeSessionOps.b(typeInfo.getHandle(), isEnumValueRef));
                                NativeArray3 elements;
                                chosen: {
                                    // Enum-like types choose one buffer for the whole read:
                                    // ByteOrderArray for ByteOrder, EnumSetFactory with
                                    // factoryMethod for a c-flagged type without PLAIN_ENUM, and
                                    // EnumValueResolver with staticMethod otherwise. This matches
                                    // the per-element choice in readObject.
                                    if (isEnumValueRef.isSet()) {
                                        int enumGuard = sequenceCursor + 49;
                                        sequenceState = enumGuard % 128;
                                        if (enumGuard % 2 != 0) {
                                            binding.getReturnType();
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        if (binding.getReturnType() == ByteOrder.class) {
                                            elements = new ByteOrderArray(count);
                                        } else {
                                            BooleanRef isFlagsRef = new BooleanRef(0);
                                            NativeChecks.checkValid(NativeSessionOps.c(typeInfo.getHandle(), isFlagsRef));
                                            elements = isFlagsRef.isSet() && !accessors.contains(Accessors.PLAIN_ENUM) ? new EnumSetFactory<>(count, ((ScalarMapping) binding).factoryMethod)
                                                    : new EnumValueResolver<>(null, count, ((ScalarMapping) binding).staticMethod);
                                        }
                                    } else {
                                        BooleanRef isStructRef = new BooleanRef(0);
                                        NativeChecks.checkValid(NativeSessionOps.h(typeInfo.getHandle(), isStructRef));
                                        // Structs use a StructArray2 built from the binding's
                                        // return type, buffer class and method.
                                        if (isStructRef.isSet()) {
                                            MethodBinding structBinding = (MethodBinding) binding;
                                            elements = new StructArray2(structBinding.getReturnType(), structBinding.type, count, structBinding.method);
                                        } else {
                                            IntByReference underlyingRef = new IntByReference();
                                            NativeChecks.checkValid(NativeSessionOps.j(typeInfo.getHandle(), underlyingRef));
                                            NativeCore coreType = NativeCore.fromCode(underlyingRef.getValue());
                                            BooleanRef unsignedRef = new BooleanRef(0);
                                            NativeChecks.checkValid(NativeSessionOps.g(typeInfo.getHandle(), unsignedRef));
                                            boolean unsignedAllowed = unsignedRef.isSet();
                                            // Integral widths choose the buffer: INT8 or allowed
                                            // UINT8 gives EnumArray, INT16 or allowed UINT16
                                            // ConstructedArray, INT32 or allowed UINT32
                                            // NativeArray4, INT64 or allowed UINT64 NativeArray.
                                            // For example UINT16 with g set breaks out of
                                            // shortSized into ConstructedArray.
                                            byteSized: {
                                                if (coreType != NativeCore.INT8) {
                                                    if (unsignedAllowed) {
                                                        int byteGuard = sequenceState + 35;
                                                        sequenceCursor = byteGuard % 128;
                                                        int byteParity = byteGuard % 2;
                                                        if (coreType == NativeCore.UINT8) {
                                                            break byteSized;
                                                        }
                                                    }
                                                    shortSized: {
                                                        if (coreType != NativeCore.INT16) {
                                                            if (unsignedAllowed) {
                                                                int shortGuard = sequenceState + 77;
                                                                sequenceCursor = shortGuard % 128;
                                                                int shortParity = shortGuard % 2;
                                                                if (coreType == NativeCore.UINT16) {
                                                                    break shortSized;
                                                                }
                                                            }
                                                            // Any other code, including an unsigned code while g
                                                            // reports unsigned codes as not allowed, raises
                                                            // UnsupportedOperationException.
                                                            if (coreType != NativeCore.INT32 && (!unsignedAllowed || coreType != NativeCore.UINT32)) {
                                                                if (coreType != NativeCore.INT64 && (!unsignedAllowed || coreType != NativeCore.UINT64)) {
                                                                    int[] keys = {66, 28, 0, 0};
                                                                    byte[] mask = {1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1,
                                                                            1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0};
                                                                    Object[] decoded = new Object[1];
                                                                    decodeString(keys, mask, false, decoded);
                                                                    String message = ((String) decoded[0]).intern();
                                                                    throw new UnsupportedOperationException(message);
                                                                }
                                                                Class elementType = binding.getReturnType();
                                                                LongMapping longMapping = (LongMapping) binding;
                                                                elements = new NativeArray<>(elementType, count, null);
                                                                break chosen;
                                                            }
                                                            elements = new NativeArray4(binding.getReturnType(), count, ((IntConstructorMapping) binding).constructor);
                                                            break chosen;
                                                        }
                                                    }
                                                    elements = new ConstructedArray(binding.getReturnType(), count, ((ConstructorMapping) binding).constructor);
                                                    break chosen;
                                                }
                                            }
                                            Class elementType = binding.getReturnType();
                                            ByteValueMapping byteMapping = (ByteValueMapping) binding;
                                            elements = new EnumArray<>(elementType, count, null);
                                        }
                                    }
                                }
                                try {
                                    NativeString string = new NativeString(null);
                                    try {
                                        // One native call fills the chosen buffer, given its byte
                                        // size and element count; toArray converts the elements
                                        // before the buffer is disposed in finally.
                                        NativeChecks.checkValid(a(getHandle(), typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), elements, new SizeT(elements.size()), elements.getCount()));
                                        objects = elements.toArray();
                                    } finally {
                                        string.dispose();
                                    }
                                } finally {
                                    elements.dispose();
                                }
                                result = objects;
                            }
                        }
                    }
                }
                // BoxedObject fallback: each position is read as an untyped reference and obtained
                // separately. If obtain fails, that position's handle is released and the
                // exception continues; entries already stored stay as they are.
                if (result == null) {
                    BoxedObject[] values = new BoxedObject[count];
                    result = values;
                    for (int position = 0; position < count; position++) {
                        NormeRix ref = new NormeRix(0);
                        NativeChecks.checkValid(a(getHandle(), position, ref));
                        PointerRef3 handle = ref.getHandle();
                        try {
                            values[position] = NormeRix2.obtain(handle, true, false, BoxedObject.class);
                        } catch (Throwable caught) {
                            NormeRix2.release(handle);
                            throw caught;
                        }
                        NormeRix2.release(null);
                    }
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * dispatch3 target for any selector other than 1, 2 or 3; wrap reaches it with keys summing to
     * 0. args holds the requested type, the Java array and the accessors. It returns a new
     * NativeSequence holding the array's contents, or null for a null array.
     */
    private static Object callWrap(Object[] args) {
        try {
            Class type = (Class) args[0];
            Object array = args[1];
            Object value = (Object) array;
            EnumSet accessors = (EnumSet) args[2];
            int zero = 2 % 2;
            // The message for a null accessors argument is decoded up front, before even the
            // null-array test.
            int[] keys = {0, 10, 0, 0};
            byte[] mask = {1, 1, 0, 0, 1, 1, 1, 1, 1, 0};
            Object[] decoded = new Object[1];
            decodeString(keys, mask, false, decoded);
            String nullMessage = ((String) decoded[0]).intern();
            if (array == null) {
                return null;
            }
            // A null type falls back to the array's runtime class.
            if (type == null) {
                type = array.getClass();
            }
            Throwable failure;
            failed: {
                // A non-array type skips to the end, where an IllegalArgumentException is built
                // reflectively and stored in failure. The exit throws failure's cause when
                // present, otherwise failure itself, which here is that exception.
                if (type.isArray()) {
                    Class<EnumSet> enumSetClass = EnumSet.class;
                    Class componentType = type.getComponentType();
                    int flagSets;
                    // For EnumSet[] the sets' enum class decides how they are stored. An empty set
                    // is replaced by its complement so iterator().next() has a constant to
                    // inspect. If every non-null set shares one Countable enum class, flagSets
                    // becomes 1 and componentType becomes that class for the binding lookup; mixed
                    // classes or all-null entries leave flagSets 0.
                    if (enumSetClass.isAssignableFrom(componentType)) {
                        EnumSet[] sets = (EnumSet[]) array;
                        Class commonType = null;
                        for (EnumSet set : sets) {
                            if (set != null) {
                                if (set.isEmpty()) {
                                    set = EnumSet.complementOf(set);
                                }
                                Class elementType = ((Enum) set.iterator().next()).getClass();
                                if (commonType == null) {
                                    commonType = elementType;
                                } else if (elementType != commonType) {
                                    commonType = null;
                                    break;
                                }
                            }
                        }
                        if (commonType != null && Countable.class.isAssignableFrom(commonType)) {
                            flagSets = 1;
                            componentType = commonType;
                        } else {
                            flagSets = 0;
                        }
                    } else {
                        flagSets = 0;
                    }
                    // Within this check, each component type handled below builds the sequence in
                    // one native call and obtains it as a NativeSequence; a simple type that
                    // matches none of the branches continues to the binding lookup.
                    if (NativeBridge2.isSimpleValueType(componentType)) {
                        if (componentType == byte.class) {
                            byte[] bytes = (byte[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            // Primitive arrays are passed directly with their length, and the
                            // OBJECT_ELEMENTS bit is cleared from the flags while the object-like
                            // branches below set it. byte[] uses the b overload; the other
                            // primitive arrays use overloads of a.
                            NativeChecks.checkValid(b(bytes, bytes.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                // If obtain throws, the handle is released before the rethrow; on
                                // success release is called with null. The same pattern repeats in
                                // every creation branch.
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        }
                        if (componentType == short.class) {
                            short[] shorts = (short[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(shorts, shorts.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == int.class) {
                            int[] ints = (int[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(ints, ints.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == long.class) {
                            long[] longs = (long[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(longs, longs.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == float.class) {
                            float[] floats = (float[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(floats, floats.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == double.class) {
                            double[] doubles = (double[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(doubles, doubles.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == boolean.class) {
                            boolean[] booleans = (boolean[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            NativeChecks.checkValid(a(booleans, booleans.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == SizeT.class) {
                            SizeT[] sizes = (SizeT[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            // SizeT values are copied into a NativeLongArray first; the finally
                            // disposes it even after the return value has been computed.
                            NativeLongArray sizeArray = new NativeLongArray(sizes);
                            try {
                                NormeRix ref = new NormeRix(0);
                                NativeChecks.checkValid(a(sizeArray, sizeArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                                PointerRef3 handle = ref.getHandle();
                                NativeSequence sequence;
                                try {
                                    sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                } catch (Throwable caught) {
                                    NormeRix2.release(handle);
                                    throw caught;
                                }
                                NormeRix2.release(null);
                                return sequence;
                            } finally {
                                sizeArray.dispose();
                            }
                        } else if (componentType == Pointer.class) {
                            Pointer[] pointers = (Pointer[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            // Pointers go through a PointerArray2 in the same way, which is
                            // disposed in finally.
                            PointerArray2 pointerArray = new PointerArray2(pointers);
                            try {
                                NormeRix ref = new NormeRix(0);
                                NativeChecks.checkValid(a(pointerArray, pointerArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                                PointerRef3 handle = ref.getHandle();
                                NativeSequence sequence;
                                try {
                                    sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                } catch (Throwable caught) {
                                    NormeRix2.release(handle);
                                    throw caught;
                                }
                                NormeRix2.release(null);
                                return sequence;
                            } finally {
                                pointerArray.dispose();
                            }
                        } else if (componentType == char.class) {
                            char[] chars = (char[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NormeRix ref = new NormeRix(0);
                            // With enabled clear, the chars are encoded with the default charset
                            // into one byte each before the byte[] overload of a receives them.
                            if (!NativeBridgeKt.enabled) {
                                // Encodes one char at a time; each one has to fit into a single byte.
                                CharsetEncoder encoder = Charset.defaultCharset().newEncoder();
                                CharBuffer charBuffer = CharBuffer.wrap(chars);
                                int length = chars.length;
                                byte[] encoded = new byte[length];
                                ByteBuffer byteBuffer = ByteBuffer.wrap(encoded);
                                int position = 0;
                                // Each pass raises both limits by one, so the encoder consumes
                                // exactly one more char into exactly one more byte. For "ab", pass
                                // 1 encodes 'a' into encoded[0] and pass 2 encodes 'b' into
                                // encoded[1]. A char that needs two bytes overflows the one-byte
                                // room, and an unmappable char reports an error; both lead to
                                // IllegalArgumentException.
                                while (position < length) {
                                    position++;
                                    ((Buffer) charBuffer).limit(position);
                                    ((Buffer) byteBuffer).limit(position);
                                    CoderResult coderResult = encoder.encode(charBuffer, byteBuffer, true);
                                    if (!coderResult.isError()) {
                                        int encodeGuard = sequenceState + 35;
                                        sequenceCursor = encodeGuard % 128;
                                        int encodeParity = encodeGuard % 2;
                                        if (!coderResult.isOverflow()) {
                                            continue;
                                        }
                                    }
                                    int[] errorKeys = {94, 72, 155, 0};
                                    byte[] errorMask = {0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1,
                                            1, 0, 1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1,
                                            0, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1};
                                    Object[] errorDecoded = new Object[1];
                                    decodeString(errorKeys, errorMask, false, errorDecoded);
                                    String message = ((String) errorDecoded[0]).intern();
                                    int errorGuard = sequenceState + 91;
                                    sequenceCursor = errorGuard % 128;
                                    int errorParity = errorGuard % 2;
                                    try {
                                        Object[] messageArgs = {message};
                                        // The exception is built reflectively and routed through
                                        // failure, so it leaves callWrap through the common
                                        // cause-unwrapping exit.
                                        throw (Throwable) IllegalArgumentException.class
                                                .getDeclaredConstructor(String.class).newInstance(messageArgs);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                }
                                NativeChecks.checkValid(a(encoded, length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            } else {
                                // With enabled set, the char[] goes to the native side unchanged,
                                // two bytes per char.
                                NativeChecks.checkValid(a(chars, chars.length, NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.OBJECT_ELEMENTS.count(), ref));
                            }
                            PointerRef3 handle = ref.getHandle();
                            NativeSequence sequence;
                            try {
                                sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                            } catch (Throwable caught) {
                                NormeRix2.release(handle);
                                throw caught;
                            }
                            NormeRix2.release(null);
                            return sequence;
                        } else if (componentType == String.class) {
                            int stringGuard = sequenceState + 51;
                            sequenceCursor = stringGuard % 128;
                            int stringParity = stringGuard % 2;
                            String[] strings = (String[]) array;
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            NativeStringArray stringArray = new NativeStringArray(strings);
                            try {
                                NormeRix ref = new NormeRix(0);
                                // Strings set the OBJECT_ELEMENTS bit rather than clearing it.
                                // stringArray.release() runs before obtain, and dispose still runs
                                // in finally.
                                NativeChecks.checkValid(a(stringArray, stringArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                PointerRef3 handle = ref.getHandle();
                                NativeSequence sequence;
                                try {
                                    stringArray.release();
                                    sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                } catch (Throwable caught) {
                                    NormeRix2.release(handle);
                                    throw caught;
                                }
                                NormeRix2.release(null);
                                return sequence;
                            } finally {
                                stringArray.dispose();
                            }
                        } else {
                            if (componentType == Date.class) {
                                Date[] dates = (Date[]) array;
                                // Dates are written with UTC: a missing UTC flag is added to a
                                // clone, which leaves the caller's set unchanged, and the
                                // DateArray is built with true.
                                Accessors utcFlag = Accessors.UTC;
                                if (!accessors.contains(utcFlag)) {
                                    accessors = accessors.clone();
                                    accessors.add(utcFlag);
                                }
                                DateArray dateArray = new DateArray(dates, true);
                                NativeSequence sequence;
                                try {
                                    NormeRix ref = new NormeRix(0);
                                    // The type handle here comes from
                                    // NativeBridgeKt.openSession().
                                    NativeChecks.checkValid(a(NativeBridgeKt.openSession().getHandle(), dateArray, new SizeT(dateArray.size()), dateArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                    PointerRef3 handle = ref.getHandle();
                                    try {
                                        dateArray.release();
                                        sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                    } catch (Throwable caught) {
                                        NormeRix2.release(handle);
                                        throw caught;
                                    }
                                    NormeRix2.release(null);
                                } finally {
                                    dateArray.dispose();
                                }
                                return sequence;
                            }
                            if (componentType == NativeRange.class) {
                                NativeRange[] ranges = (NativeRange[]) array;
                                StructArray rangeArray = new StructArray(ranges);
                                NativeSequence sequence;
                                try {
                                    NormeRix ref = new NormeRix(0);
                                    // Ranges use NativeRange.createHandle() as the type handle, as
                                    // readArray ordinal 25 does.
                                    NativeChecks.checkValid(a(NativeRange.createHandle().getHandle(), rangeArray, new SizeT(rangeArray.size()), rangeArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                    PointerRef3 handle = ref.getHandle();
                                    try {
                                        rangeArray.release();
                                        sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                    } catch (Throwable caught) {
                                        NormeRix2.release(handle);
                                        throw caught;
                                    }
                                    NormeRix2.release(null);
                                } finally {
                                    rangeArray.dispose();
                                }
                                return sequence;
                            }
                            if (componentType == DoublePair.class) {
                                Class pairClass = DoublePair.class;
                                Class bufferClass = PairCollector.class;
                                DoublePair[] pairs = (DoublePair[]) array;
                                StructArray2 pairArray = new StructArray2<>(pairClass, bufferClass, pairs, NativeBridge2.findVoidPointerMethod(PairCollector.class));
                                NativeSequence sequence;
                                try {
                                    NormeRix ref = new NormeRix(0);
                                    // Pairs take their type handle from DoublePair.create() and
                                    // their layout from PairCollector.
                                    NativeChecks.checkValid(a(DoublePair.create().getHandle(), pairArray, new SizeT(pairArray.size()), pairArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                    PointerRef3 handle = ref.getHandle();
                                    try {
                                        pairArray.release();
                                        sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                    } catch (Throwable caught) {
                                        NormeRix2.release(handle);
                                        throw caught;
                                    }
                                    NormeRix2.release(null);
                                } finally {
                                    pairArray.dispose();
                                }
                                return sequence;
                            }
                            if (componentType == UUID.class) {
                                Class uuidClass = UUID.class;
                                Class bufferClass = NativeUuid.class;
                                UUID[] uuids = (UUID[]) array;
                                StructArray2 uuidArray = new StructArray2<>(uuidClass, bufferClass, uuids, NativeBridge2.findVoidPointerMethod(NativeUuid.class));
                                NativeSequence sequence;
                                try {
                                    NormeRix ref = new NormeRix(0);
                                    // The UUID type handle comes from a NativeBridgeKt.dispatch
                                    // call whose result is cast to NativeSessionOps.
                                    NativeChecks.checkValid(a(((NativeSessionOps) NativeBridgeKt.dispatch(new Object[0], -1854999291, 1854999296,
                                            (int) System.currentTimeMillis())).getHandle(), uuidArray, new SizeT(uuidArray.size()), uuidArray.getCount(),
                                            NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                    PointerRef3 handle = ref.getHandle();
                                    try {
                                        uuidArray.release();
                                        sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                    } catch (Throwable caught) {
                                        NormeRix2.release(handle);
                                        throw caught;
                                    }
                                    NormeRix2.release(null);
                                } finally {
                                    uuidArray.dispose();
                                }
                                return sequence;
                            }
                        }
                    }
                    // Types without a simple branch look up a binding for the component class.
                    // When one is found, its handle is obtained as NativeSessionOps to answer the
                    // same flag queries readArray uses.
                    BindingBase binding = NativeBridge2.findWrapperForClass(componentType);
                    NormeRix2 elementInfo;
                    if (binding == null) {
                        elementInfo = null;
                    } else {
                        elementInfo = (NativeSessionOps) NormeRix2.obtain(binding.getHandle(), false, true, NativeSessionOps.class);
                    }
                    // Reference arrays need elementInfo; without a binding, a NullPointerException
                    // with a decoded message is thrown. A null accessors argument raises the
                    // message decoded at the start.
                    if (NormeRix2.class.isAssignableFrom(componentType)) {
                        NormeRix2[] refs = (NormeRix2[]) array;
                        if (elementInfo != null) {
                            if (accessors == null) {
                                throw new NullPointerException(nullMessage);
                            }
                            int length = refs.length;
                            if (length != 0) {
                                // SHARED is added only when every element reports isTracked(). The
                                // scan compares each element with the first and stops at the first
                                // mismatch, leaving accessors unchanged: [tracked, tracked] adds
                                // SHARED, while [tracked, untracked] stops at position 1. An empty
                                // array is not scanned and gets no flag.
                                boolean shared = refs[0].isTracked();
                                int position = 1;
                                while (true) {
                                    if (position >= length) {
                                        if (shared) {
                                            Accessors sharedFlag = Accessors.SHARED;
                                            if (!accessors.contains(sharedFlag)) {
                                                accessors = accessors.clone();
                                                accessors.add(sharedFlag);
                                            }
                                        }
                                        break;
                                    }
                                    int sharedGuard = sequenceState + 59;
                                    sequenceCursor = sharedGuard % 128;
                                    if (sharedGuard % 2 == 0) {
                                        refs[position].isTracked();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    if (refs[position].isTracked() ? !shared : shared) {
                                        break;
                                    }
                                    position++;
                                }
                            }
                            // The reference array is passed with its component class; release()
                            // runs before obtain and dispose in finally, as for the other typed
                            // buffers.
                            PointerArray refArray = new PointerArray(refs.getClass().getComponentType(), refs);
                            NativeSequence sequence;
                            try {
                                NormeRix ref = new NormeRix(0);
                                NativeChecks.checkValid(a(elementInfo.getHandle(), refArray, refArray.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                PointerRef3 handle = ref.getHandle();
                                try {
                                    refArray.release();
                                    sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                } catch (Throwable caught) {
                                    NormeRix2.release(handle);
                                    throw caught;
                                }
                                NormeRix2.release(null);
                            } finally {
                                refArray.dispose();
                            }
                            return sequence;
                        }
                        int[] missingKeys = {166, 4, 106, 2};
                        Object[] missingDecoded = new Object[1];
                        decodeString(missingKeys, null, true, missingDecoded);
                        String missingMessage = ((String) missingDecoded[0]).intern();
                        throw new NullPointerException(missingMessage);
                    }
                    if (binding != null) {
                        BooleanRef skipsBindingRef = new BooleanRef(0);
                        // A set d flag on the binding's type skips to the handle-array fallback
                        // below.
                        NativeChecks.checkValid(NativeSessionOps.d(elementInfo.getHandle(), skipsBindingRef));
                        if (!skipsBindingRef.isSet()) {
                            BooleanRef isEnumRef = new BooleanRef(0);
                            NativeChecks.checkValid(NativeSessionOps.b(elementInfo.getHandle(), isEnumRef));
                            NativeArray3 elements;
                            chosen: {
                                if (isEnumRef.isSet()) {
                                    int enumGuard = sequenceState + 95;
                                    sequenceCursor = enumGuard % 128;
                                    int enumParity = enumGuard % 2;
                                    // ByteOrder values get ByteOrderArray, EnumSet arrays found by
                                    // the scan above get EnumSetFactory, and plain enum arrays get
                                    // EnumValueResolver.
                                    elements = componentType == ByteOrder.class ? new ByteOrderArray((ByteOrder[]) array)
                                            : flagSets != 0 ? new EnumSetFactory<>((EnumSet[]) array, ((ScalarMapping) binding).factoryMethod)
                                            : new EnumValueResolver(componentType, (Enum[]) array, ((ScalarMapping) binding).staticMethod);
                                    // PLAIN_ENUM is removed for EnumSet arrays and added for
                                    // single values of a c-flagged type, each time on a clone.
                                    // This mirrors the read side, where factoryMethod is chosen
                                    // only for a c-flagged type without PLAIN_ENUM.
                                    if (flagSets != 0) {
                                        Accessors plainFlag = Accessors.PLAIN_ENUM;
                                        if (accessors.contains(plainFlag)) {
                                            int removeGuard = sequenceCursor + 123;
                                            sequenceState = removeGuard % 128;
                                            int removeParity = removeGuard % 2;
                                            accessors = accessors.clone();
                                            accessors.remove(plainFlag);
                                        }
                                    } else {
                                        BooleanRef isFlagsRef = new BooleanRef(0);
                                        NativeChecks.checkValid(NativeSessionOps.c(elementInfo.getHandle(), isFlagsRef));
                                        if (isFlagsRef.isSet()) {
                                            Accessors plainFlag = Accessors.PLAIN_ENUM;
                                            if (!accessors.contains(plainFlag)) {
                                                accessors = accessors.clone();
                                                accessors.add(plainFlag);
                                                int addGuard = sequenceState + 121;
                                                sequenceCursor = addGuard % 128;
                                                int addParity = addGuard % 2;
                                            }
                                        }
                                    }
                                } else {
                                    BooleanRef isStructRef = new BooleanRef(0);
                                    NativeChecks.checkValid(NativeSessionOps.h(elementInfo.getHandle(), isStructRef));
                                    if (isStructRef.isSet()) {
                                        MethodBinding structBinding = (MethodBinding) binding;
                                        // Struct values are copied into a StructArray2 with the
                                        // binding's buffer class and method.
                                        elements = new StructArray2(structBinding.getReturnType(), structBinding.type, (Object[]) array, structBinding.method);
                                    } else {
                                        IntByReference underlyingRef = new IntByReference();
                                        NativeChecks.checkValid(NativeSessionOps.j(elementInfo.getHandle(), underlyingRef));
                                        NativeCore coreType = NativeCore.fromCode(underlyingRef.getValue());
                                        BooleanRef unsignedRef = new BooleanRef(0);
                                        NativeChecks.checkValid(NativeSessionOps.g(elementInfo.getHandle(), unsignedRef));
                                        boolean unsignedAllowed = unsignedRef.isSet();
                                        byteSized: {
                                            // Integral widths choose the buffer class as on the
                                            // read side: one byte EnumArray, two bytes
                                            // ConstructedArray, four bytes NativeArray4 and eight
                                            // bytes NativeArray.
                                            if (coreType != NativeCore.INT8) {
                                                if (unsignedAllowed) {
                                                    int byteGuard = sequenceState + 55;
                                                    sequenceCursor = byteGuard % 128;
                                                    int byteParity = byteGuard % 2;
                                                    if (coreType == NativeCore.UINT8) {
                                                        break byteSized;
                                                    }
                                                }
                                                // The array is cast to the wrapper type for its
                                                // width, so it must be a NativeMarker[], IntSource[],
                                                // KvRef[] or ByteSource2[] to match, or the cast
                                                // throws ClassCastException.
                                                if (coreType != NativeCore.INT16 && (!unsignedAllowed || coreType != NativeCore.UINT16)) {
                                                    if (coreType != NativeCore.INT32 && (!unsignedAllowed || coreType != NativeCore.UINT32)) {
                                                        if (coreType != NativeCore.INT64 && (!unsignedAllowed || coreType != NativeCore.UINT64)) {
                                                            int[] typeKeys = {66, 28, 0, 0};
                                                            byte[] typeMask = {1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1,
                                                                    1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0};
                                                            Object[] typeDecoded = new Object[1];
                                                            decodeString(typeKeys, typeMask, false, typeDecoded);
                                                            String typeMessage = ((String) typeDecoded[0]).intern();
                                                            throw new UnsupportedOperationException(typeMessage);
                                                        }
                                                        elements = new NativeArray(binding.getReturnType(), (KvRef[]) array);
                                                        break chosen;
                                                    }
                                                    elements = new NativeArray4(binding.getReturnType(), (IntSource[]) array);
                                                    break chosen;
                                                }
                                                elements = new ConstructedArray(binding.getReturnType(), (NativeMarker[]) array);
                                                break chosen;
                                            }
                                        }
                                        elements = new EnumArray(binding.getReturnType(), (ByteSource2[]) array);
                                    }
                                }
                            }
                            NativeSequence sequence;
                            try {
                                NormeRix ref = new NormeRix(0);
                                // The native call receives the element type, the buffer, its byte
                                // size and its count, with OBJECT_ELEMENTS set.
                                NativeChecks.checkValid(a(elementInfo.getHandle(), elements, new SizeT(elements.size()), elements.getCount(), NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                PointerRef3 handle = ref.getHandle();
                                try {
                                    elements.release();
                                    sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                } catch (Throwable caught) {
                                    NormeRix2.release(handle);
                                    throw caught;
                                }
                                NormeRix2.release(null);
                            } finally {
                                elements.dispose();
                            }
                            return sequence;
                        }
                    }
                    // Anything else is stored as an array of Java object handles.
                    int length = Array.getLength(array);
                    // Fallback storage: a native block with one pointer per element. With 8-byte
                    // pointers and three elements it is 24 bytes, and the slots sit at offsets 0,
                    // 8 and 16.
                    Pointer pointer = NativeLoader.allocate(Native.POINTER_SIZE * length);
                    int position = 0;
                    int offset = 0;
                    Throwable error;
                    while (true) {
                        if (position >= length) {
                            PointerWrapper thirdText = null;
                            Throwable releaseError;
                            PointerWrapper firstText;
                            PointerWrapper secondText;
                            releaseTexts: {
                                textsReady: {
                                    thirdFailed: {
                                        createFailed: {
                                            handleFailed: {
                                                PointerRef3 handle;
                                                try {
                                                    try {
                                                        // Three PointerWrappers are built from
                                                        // NativeBridgeKt handles and passed with the block
                                                        // to the native call; each is released once the
                                                        // outcome is known.
                                                        firstText = NativeBridgeKt.createPointer(NativeBridgeKt.getSentinelHandle(), null);
                                                        secondText = null;
                                                        thirdText = null;
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        secondText = null;
                                                        firstText = null;
                                                        break releaseTexts;
                                                    }
                                                    try {
                                                        secondText = NativeBridgeKt.createPointer(NativeBridgeKt.getFallbackHandle(), null);
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        break releaseTexts;
                                                    }
                                                    try {
                                                        thirdText = NativeBridgeKt.createPointer((NativeCallback) NativeBridgeKt.dispatch(new Object[0], -1087201466, 1087201466,
                                                                (int) System.currentTimeMillis()), null);
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        break thirdFailed;
                                                    }
                                                    NormeRix ref;
                                                    try {
                                                        ref = new NormeRix(0);
                                                        // Once this native call succeeds, every later
                                                        // failure path sets pointer to null, so the slot
                                                        // cleanup after the loop runs only for failures
                                                        // before or during the call.
                                                        NativeChecks.checkValid(a(pointer, length, firstText, secondText, thirdText, NativeBridgeKt.combineEnumFlags(accessors) | Accessors.OBJECT_ELEMENTS.count(), ref));
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        break createFailed;
                                                    }
                                                    try {
                                                        handle = ref.getHandle();
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        break handleFailed;
                                                    }
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break;
                                                }
                                                obtainFailed: {
                                                    NativeSequence sequence;
                                                    try {
                                                        sequence = NormeRix2.obtain(handle, true, false, NativeSequence.class);
                                                    } catch (Throwable caught) {
                                                        try {
                                                            NormeRix2.release(handle);
                                                            throw caught;
                                                        } catch (Throwable releaseFailure) {
                                                            releaseError = releaseFailure;
                                                            break obtainFailed;
                                                        }
                                                    }
                                                    try {
                                                        NormeRix2.release(null);
                                                        // pointer is cleared after a successful obtain, so
                                                        // the cleanup after the loop is skipped.
                                                        pointer = null;
                                                    } catch (Throwable caught) {
                                                        releaseError = caught;
                                                        break obtainFailed;
                                                    }
                                                    try {
                                                        NativeBridgeKt.releaseHandle(firstText);
                                                        NativeBridgeKt.releaseHandle(secondText);
                                                        NativeBridgeKt.releaseHandle(thirdText);
                                                        return sequence;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break;
                                                    }
                                                }
                                            }
                                            pointer = null;
                                        }
                                        break textsReady;
                                    }
                                    thirdText = null;
                                }
                            }
                            // Failures while building the wrappers or creating the sequence
                            // release all three wrappers, and the error to throw ends up in error.
                            try {
                                NativeBridgeKt.releaseHandle(firstText);
                                NativeBridgeKt.releaseHandle(secondText);
                                NativeBridgeKt.releaseHandle(thirdText);
                                throw releaseError;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                            break;
                        }
                        int loopGuard = sequenceState + 125;
                        sequenceCursor = loopGuard % 128;
                        if (loopGuard % 2 == 0) {
                            try {
                                Array.get(array, position);
                                boolean wide = NativeBridgeKt.enabled;
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        long at = offset;
                        Pointer element;
                        elementSet: {
                            try {
                                // Each non-null element is stored as a Pointer built from the
                                // value NativeHandles.a returns for that object; a null element
                                // leaves a null slot.
                                Object item = Array.get(array, position);
                                boolean wide = NativeBridgeKt.enabled;
                                if (item != null) {
                                    element = new Pointer(NativeHandles.a(item));
                                    break elementSet;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            int nullGuard = sequenceState + 107;
                            sequenceCursor = nullGuard % 128;
                            int nullParity = nullGuard % 2;
                            element = null;
                        }
                        try {
                            // at is taken before offset advances, so each element lands in its own
                            // POINTER_SIZE slot.
                            pointer.setPointer(at, element);
                            position++;
                            offset += Native.POINTER_SIZE;
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        break;
                    }
                    // Cleanup on failure: each slot is read back, every non-zero address is passed
                    // to NativeHandles.a(long), and the block is freed before error is thrown.
                    if (pointer != null) {
                        int cleanIndex = 0;
                        int cleanOffset = 0;
                        while (cleanIndex < length) {
                            Pointer element = pointer.getPointer(cleanOffset);
                            boolean wide = NativeBridgeKt.enabled;
                            long address;
                            if (element == null) {
                                address = 0L;
                            } else {
                                address = Pointer.nativeValue(element);
                            }
                            if (address != 0L) {
                                NativeHandles.a(address);
                            }
                            cleanIndex++;
                            cleanOffset += Native.POINTER_SIZE;
                        }
                        NativeLoader.free(pointer);
                    }
                    throw error;
                }
                int[] typeKeys = {170, 22, 133, 0};
                byte[] typeMask = {1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0};
                Object[] typeDecoded = new Object[1];
                decodeString(typeKeys, typeMask, false, typeDecoded);
                String typeMessage = ((String) typeDecoded[0]).intern();
                try {
                    Object[] messageArgs = {typeMessage};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(messageArgs);
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Common exit for failures stored in failure: the cause is thrown when present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads one 32-bit value through the b overload with an IntByReference; readObject uses it for
     * ordinal 16.
     */
    private int readInteger(int index, EnumSet accessors) {
        int zero = 2 % 2;
        IntByReference valueRef = new IntByReference();
        NativeString string = new NativeString(null);
        int value;
        try {
            NativeChecks.checkValid(b(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 9;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    /**
     * Reads one short through the ShortByReference overload; readObject uses it for ordinals 2 and
     * 5, and with narrowing for ordinal 4.
     */
    private short readShort(int index, EnumSet accessors) {
        int zero = 2 % 2;
        ShortByReference valueRef = new ShortByReference();
        NativeString string = new NativeString(null);
        short value;
        try {
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceCursor + 103;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns a new iterator on each call; each iterator captures size() when it is created.
     */
    @Override
    public final Iterator<Object> iterator() {
        int zero = 2 % 2;
        NativeSequence.NativeSequenceIterator iterator = new NativeSequence.NativeSequenceIterator();
        int guard = sequenceCursor + 67;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return iterator;
    }

    /**
     * Queries the element count through native c on every call. Nothing is cached, so each size()
     * is a native round trip.
     */
    public final int size() {
        int zero = 2 % 2;
        IntByReference sizeRef = new IntByReference();
        NativeChecks.checkValid(c(getHandle(), sizeRef));
        int value = sizeRef.getValue();
        int guard = sequenceState + 23;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    /**
     * Every instance is built through here, passing false to BoxedObject.
     */
    private NativeSequence(PointerRef3 handle) {
        super(handle, false);
    }

    /**
     * Reads a string handle, converts it with getStringValue and releases it in the inner finally
     * even when the conversion fails; the outer finally then disposes the scratch string.
     */
    private String readString(int index, EnumSet accessors) {
        int zero = 2 % 2;
        HandleRef stringRef = new HandleRef(0);
        NativeString string = new NativeString(null);
        String value;
        try {
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), stringRef));
            NullPointerHandle nativeHandle = stringRef.getHandle();
            try {
                value = NativeBridgeKt.getStringValue(nativeHandle);
            } finally {
                NativeBridgeKt.releaseStringHandle(nativeHandle);
            }
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 121;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    /**
     * dispatch3 target for selector 1. args holds the sequence, the boxed index and the accessors;
     * the value read through the LongByReference overload is returned boxed as a Long.
     */
    private static Object callLong(Object[] args) {
        NormeRix2 sequence = (NativeSequence) args[0];
        int index = ((Number) args[1]).intValue();
        EnumSet accessors = (EnumSet) args[2];
        int zero = 2 % 2;
        LongByReference valueRef = new LongByReference();
        NativeString string = new NativeString(null);
        long value;
        try {
            NativeChecks.checkValid(a(sequence.getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 1;
        sequenceCursor = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * dispatch3 target for selector 3, laid out like callLong but filling a FloatByReference and
     * returning a boxed Float.
     */
    private static Object callFloat(Object[] args) {
        NormeRix2 sequence = (NativeSequence) args[0];
        int index = ((Number) args[1]).intValue();
        EnumSet accessors = (EnumSet) args[2];
        int zero = 2 % 2;
        FloatByReference valueRef = new FloatByReference();
        NativeString string = new NativeString(null);
        float value;
        try {
            NativeChecks.checkValid(a(sequence.getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 51;
        sequenceCursor = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads one int through the IntByReference overload of a; used for ordinals 4 and 7 and for
     * narrow ordinal 6.
     */
    private int readPointerInt(int index, EnumSet accessors) {
        int zero = 2 % 2;
        IntByReference valueRef = new IntByReference();
        NativeString string = new NativeString(null);
        int value;
        try {
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), valueRef));
            value = valueRef.getValue();
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 29;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    // Decodes an obfuscated string from the shared character table.
    private static void decodeString(int[] keys, byte[] mask, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            Counter holder = new Counter();
            // keys[0] is the start offset in the mapped table, keys[1] the output length, keys[2]
            // the shift and keys[3] the rotation. The result is written to out[0], from which
            // callers read it back as a String.
            int start = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] table = NativeSequence.encodedChars;
            Throwable failure;
            failed: {
                // Each call maps the whole table into a new array through a reflected method x,
                // which is fetched once and cached in Reflector.methods under a fixed key. The
                // mapped array stays local, so encodedChars keeps its stored form.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int guard = tickIn + 7;
                        tickOut = guard % 128;
                        if (guard % 2 != 0) {
                            char source = table[position];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) source};
                                Object method = Reflector.methods.get(-61461636);
                                if (method == null) {
                                    method = ((Class) Reflector.classFor(TextUtils.lastIndexOf("", '0') + 1,
                                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            10 - MotionEvent.axisFromString(""))).getMethod("x", int.class);
                                    Reflector.methods.put(-61461636, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decoded[position] = charValue;
                            position >>>= 1;
                            continue;
                        }
                        char source = table[position];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) source};
                            Object method = Reflector.methods.get(-61461636);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) Reflector.classFor(1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("x", int.class);
                                Reflector.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        decoded[position] = charValue;
                        position++;
                    }
                    table = decoded;
                }
                char[] chars = new char[length];
                // The result starts as keys[1] chars copied from position keys[0] of the mapped
                // table, so start + length must stay within the table.
                System.arraycopy(table, start, chars, 0, length);
                // With a mask, each position goes through method C when its mask byte is 1 and
                // method A otherwise, each given the current char and the previous output char.
                // mask needs at least length entries; the callers' mask arrays match their
                // keys[1].
                if (mask != null) {
                    int guard = tickIn + 23;
                    tickOut = guard % 128;
                    int parity = guard % 2;
                    char[] unmasked = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (holder.index < length) {
                        if (mask[holder.index] == 1) {
                            int maskGuard = tickOut + 105;
                            tickIn = maskGuard % 128;
                            int maskParity = maskGuard % 2;
                            int at = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = Reflector.methods.get(-1142011468);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    char marker = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) Reflector.classFor(offsetAfter, marker,
                                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("C", int.class, int.class);
                                    Reflector.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            unmasked[at] = charValue;
                        } else {
                            int at = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = Reflector.methods.get(1377948466);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) Reflector.classFor(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                            11 - Color.red(0))).getMethod("A", int.class, int.class);
                                    Reflector.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            unmasked[at] = charValue;
                        }
                        // previous feeds the next position. The loop never increments holder.index
                        // itself; the reflected B call, given holder twice, is what moves it
                        // forward.
                        previous = unmasked[holder.index];
                        try {
                            Object[] callArgs = {holder, holder};
                            Object method = Reflector.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) Reflector.classFor(Color.rgb(0, 0, 0) + 16777216,
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                        10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                        .getMethod("B", Object.class, Object.class);
                                Reflector.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    int endGuard = tickOut + 43;
                    tickIn = endGuard % 128;
                    int endParity = endGuard % 2;
                    chars = unmasked;
                }
                int cursor;
                // A positive rotation moves the first rotation chars to the end: with length 5 and
                // rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    cursor = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    cursor = 0;
                }
                // reverse flips the order after the rotation, so the two steps always apply in
                // that order.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        holder.index = cursor;
                        if (holder.index >= length) {
                            break;
                        }
                        int reverseGuard = tickOut + 41;
                        tickIn = reverseGuard % 128;
                        int reverseParity = reverseGuard % 2;
                        reversed[holder.index] = chars[length - holder.index - 1];
                        cursor = holder.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int shiftCursor = 0;
                    shifting: while (true) {
                        holder.index = shiftCursor;
                        while (holder.index < length) {
                            int shiftGuard = tickIn + 57;
                            tickOut = shiftGuard % 128;
                            if (shiftGuard % 2 == 0) {
                                chars[holder.index] = (char) (chars[holder.index] - keys[2]);
                                shiftCursor = holder.index + 1;
                                continue shifting;
                            }
                            chars[holder.index] = (char) (chars[holder.index] * keys[5]);
                            int at = holder.index;
                            holder.index = 0;
                        }
                        break;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflection failures inside the decode loops end here, throwing the stored
            // throwable's cause when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads one element as a boolean: the value is the BooleanRef's isSet after the status check.
     */
    private boolean readBoolean(int index, EnumSet accessors) {
        int zero = 2 % 2;
        BooleanRef resultRef = new BooleanRef(0);
        NativeString string = new NativeString(null);
        boolean value;
        try {
            NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), resultRef));
            value = resultRef.isSet();
        } finally {
            string.dispose();
        }
        int guard = sequenceCursor + 75;
        sequenceState = guard % 128;
        if (guard % 2 != 0) {
            int trap = 43 / 0;
        }
        return value;
    }

    /**
     * Reads the stored pointer at index with an empty accessor set, so the caller's accessors
     * never affect how stored Java objects are located.
     */
    private Pointer readPointer(int index) {
        int zero = 2 % 2;
        int guard = sequenceState + 105;
        sequenceCursor = guard % 128;
        missingAccessors: {
            EnumSet noAccessors;
            if (guard % 2 == 0) {
                noAccessors = EnumSet.noneOf(Accessors.class);
                int trap = 63 / 0;
                if (noAccessors == null) {
                    break missingAccessors;
                }
            } else {
                noAccessors = EnumSet.noneOf(Accessors.class);
                if (noAccessors == null) {
                    break missingAccessors;
                }
            }
            PointerByReference pointerRef = new PointerByReference();
            NativeString string = new NativeString(null);
            Pointer value;
            try {
                NativeChecks.checkValid(a(getHandle(), index, NativeBridgeKt.combineEnumFlags(noAccessors), string.getHandle(), pointerRef));
                value = pointerRef.getValue();
            } finally {
                string.dispose();
            }
            int tail = sequenceCursor + 7;
            sequenceState = tail % 128;
            if (tail % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return value;
        }
        int[] keys = {0, 10, 0, 0};
        byte[] mask = {1, 1, 0, 0, 1, 1, 1, 1, 1, 0};
        Object[] decoded = new Object[1];
        decodeString(keys, mask, false, decoded);
        String message = ((String) decoded[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Overrides the superclass whole-value read by delegating to readArray, passing null as the
     * type together with the given accessors.
     */
    @Override
    protected final Object readValue(EnumSet accessors) {
        int zero = 2 % 2;
        int guard = sequenceState + 103;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        Object result = readArray(null, accessors);
        int tail = sequenceCursor + 83;
        sequenceState = tail % 128;
        int tailParity = tail % 2;
        return result;
    }

    /**
     * Reads with the sequence's own accessors. The index is not range-checked here; whatever the
     * native call reports is raised by NativeChecks.checkValid.
     */
    public final Object get(int index) {
        int zero = 2 % 2;
        int guard = sequenceCursor + 111;
        sequenceState = guard % 128;
        int parity = guard % 2;
        // selfReference() supplies the accessors, the same set readObject consults for NARROW.
        Object result = readObject(index, selfReference());
        int tail = sequenceState + 75;
        sequenceCursor = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads a typed reference with the element type handle and obtains it as a NormeRix2, with
     * SHARED in accessors becoming obtain's third argument. If obtain fails, the handle is
     * released before the rethrow; the scratch string is disposed on every path.
     */
    private NormeRix2 readRef(int index, NativeSessionOps typeInfo, EnumSet accessors) {
        int zero = 2 % 2;
        NormeRix ref = new NormeRix(0);
        NativeString string = new NativeString(null);
        NormeRix2 value;
        try {
            NativeChecks.checkValid(a(getHandle(), index, typeInfo.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), string.getHandle(), ref));
            PointerRef3 handle = ref.getHandle();
            try {
                value = NormeRix2.obtain(handle, true, accessors.contains(Accessors.SHARED), NormeRix2.class);
            } catch (Throwable caught) {
                NormeRix2.release(handle);
                throw caught;
            }
            NormeRix2.release(null);
        } finally {
            string.dispose();
        }
        int guard = sequenceState + 59;
        sequenceCursor = guard % 128;
        int parity = guard % 2;
        return value;
    }

    /**
     * Fills encodedChars at class load; the static initializer calls it before Native.register.
     */
    static void initCharTable() {
        encodedChars = new char[]{'\ua809', '\ua853', '\ua84d', '\ua84a', '\ua854', '\ua85c', '\ua852', '\ua84d', '\ua855',
                '\ua855', '\ua80b', '\ua855', '\ua848', '\ua856', '\ua857', '\ua850', '\ua85f', '\ua852', '\ua853',
                '\ua87a', '\ua873', '\ua848', '\ua87e', '\ua873', '\ua857', '\ua85f', '\ua87b', '\ua870', '\ua848',
                '\ua853', '\ua85d', '\ua85f', '\ua85e', '\ua85e', '\ua85e', '\ua85d', '\ua87b', '\ua878', '\ua85e',
                '\ua856', '\ua870', '\ua87b', '\ua857', '\ua849', '\ua857', '\ua84a', '\ua84a', '\ua859', '\ua867',
                '\ua87e', '\ua87e', '\ua85e', '\ua853', '\ua857', '\ua856', '\ua854', '\ua87b', '\ua873', '\ua84f',
                '\ua84d', '\ua853', '\ua87b', '\ua878', '\ua850', '\ua849', '\ua84b', '\ua813', '\ua858', '\ua850',
                '\ua857', '\ua84d', '\ua853', '\ua85d', '\ua852', '\ua855', '\ua85d', '\ua87b', '\ua87e', '\ua85e',
                '\ua853', '\ua857', '\ua856', '\ua854', '\ua87b', '\ua873', '\ua84f', '\ua84d', '\ua853', '\ua87b',
                '\ua878', '\ua85e', '\ua85f', '\ua853', '\ua84a', '\ua8b9', '\ua8c7', '\ua8c4', '\ua939', '\ua8e6',
                '\ua8e4', '\ua93a', '\ua93a', '\ua93d', '\ua93d', '\ua93d', '\ua935', '\ua8dc', '\ua8db', '\ua93c',
                '\ua8e7', '\ua8dc', '\ua930', '\ua938', '\ua8e4', '\ua8df', '\ua93f', '\ua938', '\ua932', '\ua931',
                '\ua8e4', '\ua8e5', '\ua8c4', '\ua93b', '\ua8db', '\ua8db', '\ua930', '\ua935', '\ua8dc', '\ua8e5',
                '\ua8c7', '\ua8e4', '\ua8dd', '\ua93f', '\ua93c', '\ua935', '\ua93f', '\ua93e', '\ua93e', '\ua93d',
                '\ua935', '\ua93e', '\ua8c6', '\ua8e4', '\ua8e6', '\ua93f', '\ua8db', '\ua8dc', '\ua930', '\ua938',
                '\ua8e4', '\ua8e4', '\ua8c6', '\ua939', '\ua8c7', '\ua93f', '\ua932', '\ua932', '\ua8dc', '\ua8e4',
                '\ua93d', '\ua93a', '\ua93d', '\ua93d', '\ua938', '\ua93f', '\ua93c', '\ua8da', '\ua8e7', '\ua8f6',
                '\ua8e3', '\ua844', '\ua8c9', '\ua8d2', '\ua8cc', '\ua8cb', '\ua8c8', '\ua8f7', '\ua8f0', '\ua8ca',
                '\ua8f7', '\ua8f5', '\ua8ca', '\ua8cf', '\ua8f6', '\ua8fc', '\ua8d5', '\ua8f5', '\ua8fc', '\ua8d7',
                '\ua8ce', '\ua8d7', '\ua8cb'};
    }

    /**
     * Keys summing to 2 route to callShortArray, so the result is a short[] holding the whole
     * sequence.
     */
    private short[] readLong(EnumSet accessors) {
        return (short[]) dispatch3(new Object[]{this, accessors}, -1122535794, 1122535796, System.identityHashCode(this));
    }

    /**
     * Keys summing to 1 route to callLong; the index is boxed into args for callLong to unpack.
     */
    private long readLongValue(int index, EnumSet accessors) {
        return ((Long) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, 1712201807, -1712201806, index)).longValue();
    }

    /**
     * Keys summing to 3 route to callFloat.
     */
    private float readFloat(int index, EnumSet accessors) {
        return ((Float) dispatch3(new Object[]{this, Integer.valueOf(index), accessors}, -1787960396, 1787960399, index)).floatValue();
    }

    /**
     * Keys summing to 0 route to callWrap, and the time-based third key does not affect the
     * selector. args holds type, array and accessors in the order callWrap unpacks them.
     */
    static NativeSequence wrap(Class type, Object array, EnumSet accessors) {
        return (NativeSequence) dispatch3(new Object[]{type, array, accessors}, 367395436, -367395436, (int) System.currentTimeMillis());
    }

    /**
     * Every native below returns a status code, and callers pass it to NativeChecks.checkValid
     * before reading any out parameter.
     */
    private static native int a(Pointer elements, int length, PointerWrapper first, PointerWrapper second, PointerWrapper third, int flags, NormeRix out);

    /**
     * Builds a sequence from SizeT values held in a NativeLongArray and writes the new reference
     * into out.
     */
    private static native int a(NativeLongArray values, int length, int flags, NormeRix out);

    private static native int a(NativeStringArray values, int length, int flags, NormeRix out);

    private static native int a(PointerArray2 values, int length, int flags, NormeRix out);

    /**
     * Per-element reads by index start here; the overloads differ only in their out-parameter
     * type.
     */
    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, ByteByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, DoubleByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, FloatByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, IntByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, LongByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, PointerByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, ShortByReference out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, CharRef out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, HandleRef out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, BooleanRef out);

    private static native int a(PointerRef3 handle, int index, int flags, NullPointerHandle name, PointerRef2 out);

    /**
     * Reads element index as an untyped reference; both BoxedObject fallbacks use it.
     */
    private static native int a(PointerRef3 handle, int index, NormeRix out);

    /**
     * Whole-sequence reads into Java arrays or native buffers, where length is the buffer's
     * element count.
     */
    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, NativeLongArray values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, NativeStringArray values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, PointerArray2 values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, byte[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, char[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, double[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, float[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, int[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, long[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, short[] values, int length);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle name, boolean[] values, int length);

    /**
     * Per-element reads that also take the element type handle and the out-parameter's byte size.
     */
    private static native int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, ByteByReference out, SizeT size);

    private static native int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, IntByReference out, SizeT size);

    private static native int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, LongByReference out, SizeT size);

    private static native int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, ShortByReference out, SizeT size);

    private static native <E> int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, NativeBuffer<E> out, SizeT size);

    private static native int a(PointerRef3 handle, int index, PointerRef3 typeHandle, int flags, NullPointerHandle name, NormeRix out);

    /**
     * Creation overloads for typed buffers take the element type handle, the buffer's byte size
     * and its element count.
     */
    private static native int a(PointerRef3 typeHandle, StructArray values, SizeT totalSize, int length, int flags, NormeRix out);

    private static native int a(PointerRef3 typeHandle, PointerArray<?> values, int length, int flags, NormeRix out);

    private static native int a(PointerRef3 typeHandle, NativeArray3<?> values, SizeT totalSize, int length, int flags, NormeRix out);

    private static native int a(PointerRef3 typeHandle, DateArray values, SizeT totalSize, int length, int flags, NormeRix out);

    /**
     * Whole-sequence reads into typed buffers, given their byte size and count.
     */
    private static native int a(PointerRef3 handle, PointerRef3 typeHandle, int flags, NullPointerHandle name, StructArray values, SizeT totalSize, int length);

    private static native int a(PointerRef3 handle, PointerRef3 typeHandle, int flags, NullPointerHandle name, PointerArray<?> values, int length);

    private static native int a(PointerRef3 handle, PointerRef3 typeHandle, int flags, NullPointerHandle name, NativeArray3<?> values, SizeT totalSize, int length);

    private static native int a(PointerRef3 handle, PointerRef3 typeHandle, int flags, NullPointerHandle name, DateArray values, SizeT totalSize, int length);

    /**
     * Creation from primitive Java arrays passed with their lengths.
     */
    private static native int a(byte[] values, int length, int flags, NormeRix out);

    private static native int a(char[] values, int length, int flags, NormeRix out);

    private static native int a(double[] values, int length, int flags, NormeRix out);

    private static native int a(float[] values, int length, int flags, NormeRix out);

    private static native int a(int[] values, int length, int flags, NormeRix out);

    private static native int a(long[] values, int length, int flags, NormeRix out);

    private static native int a(short[] values, int length, int flags, NormeRix out);

    private static native int a(boolean[] values, int length, int flags, NormeRix out);

    /**
     * The b overloads serve the byte reads, the ordinal-16 int reads and byte[] creation.
     */
    private static native int b(PointerRef3 handle, int index, int flags, NullPointerHandle name, ByteByReference out);

    private static native int b(PointerRef3 handle, int index, int flags, NullPointerHandle name, IntByReference out);

    private static native int b(PointerRef3 handle, int flags, NullPointerHandle name, byte[] values, int length);

    private static native int b(PointerRef3 handle, int flags, NullPointerHandle name, int[] values, int length);

    private static native int b(byte[] values, int length, int flags, NormeRix out);

    /**
     * Writes the element count into size.
     */
    private static native int c(PointerRef3 handle, IntByReference size);

    /**
     * Native side of handleCallback.
     */
    private static native int k(NormeRix ref);

    /**
     * Throws thrown unchanged. The unchecked cast to T lets checked throwables leave methods that
     * declare none, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Walks indices 0 to size-1 through get, with the count taken once when the iterator is made.
     */
    final class NativeSequenceIterator implements Iterator<Object> {
        private NativeSequence owner = NativeSequence.this;
        /**
         * Captured at construction, so elements added later are not visited, and if the sequence
         * shrinks, get may receive an index the native side rejects.
         */
        private int size = NativeSequence.this.size();
        private int index = 0;

        public NativeSequenceIterator() {}

        @Override
        public final boolean hasNext() {
            // hasNext compares the index against the snapshot with !=, so an empty sequence of
            // size 0 reports false at once.
            return index != size;
        }

        @Override
        public final Object next() {
            int current = this.index;
            // Throws NoSuchElementException when the snapshot is used up. index advances only
            // after get returns, so a failing get leaves it unchanged.
            if (current == size) {
                throw new NoSuchElementException();
            }
            Object item = owner.get(current);
            this.index++;
            return item;
        }

        @Override
        public final void remove() {
            // Removal is not supported.
            throw new UnsupportedOperationException();
        }
    }
}
