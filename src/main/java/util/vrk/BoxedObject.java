/*
 * Converts Java values into native boxed handles and reads such handles back into Java values,
 * through natives that the static initializer registers with NativeLoader.library. The public
 * entry points wrap, of and unwrap all lead to wrapValue or readValue. wrapValue picks a native
 * constructor from the value's declared or runtime class and gives the new handle to adoptBoxed or
 * to an owning BoxedObject. readValue asks the handle's type cell for its kind and calls the
 * matching typed native reader, falling back to reference, enum, struct and integer-width readers.
 * The static initializer must run first: it fills the decoder tables that every error message
 * comes from, registers the natives and binds three type-id resolvers.
 */
package util.vrk;

import util.codec.Accessors;
import util.codec.BindingBase;
import util.codec.BooleanRef;
import util.codec.ByteSource2;
import util.codec.CharRef;
import util.codec.DecodeState;
import util.codec.Countable;
import util.codec.DoublePair;
import util.codec.HandleRef;
import util.codec.IntSource;
import util.codec.KvRef;
import util.codec.NativeMarker;
import util.codec.MethodBinding;
import util.codec.NativeBridge2;
import util.codec.NativeBridgeKt;
import util.codec.NativeBuffer;
import util.codec.NativeCallback;
import util.codec.NativeChecks;
import util.codec.NativeCore;
import util.codec.NativeHandles;
import util.codec.NativeLoader;
import util.codec.NativeObjectEntry;
import util.codec.NativePointerEntry;
import util.codec.NativeByteOrder;
import util.codec.ObjectArray;
import util.codec.NativeRange;
import util.codec.NativeSequence;
import util.codec.NativeSessionOps;
import util.codec.NativeString;
import util.codec.NativeUuid;
import util.codec.NormeRix;
import util.codec.NormeRix2;
import util.codec.NullPointerHandle;
import util.codec.PairCollector;
import util.codec.PointerRef;
import util.codec.PointerRef2;
import util.codec.PointerRef3;
import util.codec.PointerWrapper;
import util.codec.RangeCollector;
import util.codec.ScalarMapping;
import util.codec.SizeT;
import util.codec.TypedBinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.ptr.ShortByReference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.EnumSet;
import java.util.EventListener;
import java.util.Map;
import java.util.UUID;

// Boxes Java values into native objects and reads boxed native values back.
public class BoxedObject extends NormeRix2 {
    // Control-flow state of the message decoder.
    private static int decodeCycle;
    private static int decodePhase = 1;
    /**
     * Byte table filled by initDecoder. decodeString treats a null value as meaning the table is
     * absent and then reads encodedShorts instead.
     */
    private static byte[] encodedBytes;
    /**
     * Added to each decoded length after being XORed with the same long constant used on the table
     * entries. It is also passed to the reflected length helper.
     */
    private static int charBase;
    /**
     * Shifts the start index into the table after the XOR with the long constant, both where the
     * length entry is read and where state.position is first set.
     */
    private static int indexOffset;
    /**
     * Passed unchanged as the third argument of the reflected helper that appends the first
     * decoded character.
     */
    private static int decodeSeed;
    /**
     * Read in place of encodedBytes only on the paths where that byte table is null.
     */
    private static short[] encodedShorts;
    // Control-flow state shared by the other members.
    private static int cycle = 1;
    private static int phase;

    static {
        // Has to run before anything can call decodeString, because every error message thrown
        // below is rebuilt from the tables it sets.
        initDecoder();
        // Native.register binds the native methods declared in this class to NativeLoader.library.
        // It must come before the resolvers below, which call those natives.
        Native.register(BoxedObject.class, NativeLoader.library);
        // Binds this class with a factory that builds non-owning BoxedObject instances from
        // existing handles. The resolver is called with dispatch codes -683951830 and 683951832,
        // which sum to 2, so dispatch routes it to resolveOwnTypeId.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return ((Integer) BoxedObject.dispatch(new Object[]{ref}, -683951830, 683951832,
                        (int) System.currentTimeMillis())).intValue();
            }
        }, BoxedObject.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 handle) {
                return new BoxedObject(handle, false);
            }
        }, NativeSequence.class, Accessors.class, ObjectArray.class);
        // Registers the resolver for NativeObjectEntry. Its codes 593902449 and -593902449 sum to
        // 0, which matches none of dispatch's explicit selectors, so the call falls through to
        // resolveEntryTypeId.
        NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return ((Integer) BoxedObject.dispatch(new Object[]{ref}, 593902449, -593902449,
                        (int) System.currentTimeMillis())).intValue();
            }
        }, Map.Entry.class, NativeObjectEntry.class);
        // The NativePointerEntry resolver calls resolveEntryViewTypeId directly rather than going
        // through dispatch.
        NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return BoxedObject.resolveEntryViewTypeId(ref);
            }
        }, Map.Entry.class, NativePointerEntry.class);
        int step = cycle + 45;
        phase = step % 128;
        int parity = step % 2;
    }

    /**
     * ownsHandle is passed straight to NormeRix2. The registered factory passes false for handles
     * it is given, while wrapValue's scalar paths pass true for handles they have just created.
     */
    protected BoxedObject(PointerRef3 handleRef, boolean ownsHandle) {
        super(handleRef, ownsHandle);
    }

    // Direct construction is not supported.
    public BoxedObject() {
        // Calling this constructor always throws. rejectConstruction runs while the
        // super-constructor arguments are evaluated, so no instance is ever built without a native
        // handle.
        super(rejectConstruction(), false);
    }

    /**
     * throw null raises NullPointerException, which is what makes the public constructor unusable.
     */
    private static PointerRef3 rejectConstruction() {
        throw null;
    }

    /**
     * Reads the boxed value as a 32-bit int. It uses the native a overload that takes this handle,
     * the combined accessor flags, an error-string handle and an IntByReference out-parameter.
     */
    private int readInt(EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        IntByReference value = new IntByReference();
        NativeString error = new NativeString(null);
        int result;
        try {
            // checkValid runs on the native status before the value is read. If it throws, the
            // finally block still disposes the error string, so a failed read does not leak it.
            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), error.getHandle(), value));
            // The value is copied out before the finally block disposes the error string, so the
            // result does not depend on that string.
            result = value.getValue();
        } finally {
            error.dispose();
        }
        int step = cycle + 113;
        phase = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * args[0] must be the NormeRix to resolve. The int from native g comes back boxed, and the
     * registered resolver unboxes it.
     */
    private static Object resolveEntryTypeId(Object[] args) {
        // Cast to NormeRix with no check: a different args[0] type causes ClassCastException.
        NormeRix ref = (NormeRix) args[0];
        int unused = 2 % 2;
        int step = cycle + 111;
        phase = step % 128;
        if (step % 2 != 0) {
            g(ref);
            throw null;
        }
        // The int returned by native g is autoboxed into an Integer. The callback registered in
        // the static block casts the dispatch result back with intValue().
        int typeId = g(ref);
        int next = cycle + 85;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return typeId;
    }

    /**
     * Reached directly from the NativePointerEntry callback in the static block. It returns native
     * h's int for ref unboxed, unlike the two Object-returning resolvers.
     */
    static int resolveEntryViewTypeId(NormeRix ref) {
        int unused = 2 % 2;
        int step = phase + 31;
        cycle = step % 128;
        int parity = step % 2;
        int typeId = h(ref);
        if (parity == 0) {
            int trap = 45 / 0;
        }
        int next = cycle + 1;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return typeId;
    }

    /**
     * Single routing point for the Object[]-based helpers. The callers pass the arguments packed
     * into args, plus a pair of codes whose sum picks the target, and the current time as
     * nativeCallCode.
     */
    public static Object dispatch(Object[] args, int dispatchCode, int nativeMethod, int nativeCallCode) {
        int notMethod = ~nativeMethod;
        int notCallCode = ~nativeCallCode;
        // Checked bit by bit over all eight combinations of input bits, this expression always
        // equals dispatchCode + nativeMethod with int wraparound, and nativeCallCode has no
        // effect. For example, wrap passes -1290338818 and 1290338821, giving 3.
        int selector = dispatchCode * 866 + nativeMethod * -864
                + (~(~dispatchCode | notCallCode) | notMethod) * -865
                + ~(nativeCallCode | dispatchCode) * 865
                + (~(dispatchCode | notCallCode) | ~(notMethod | notCallCode)) * 865;
        // Selector 1 goes to createFromPointer, 2 to resolveOwnTypeId and 3 to wrapDispatched. Any
        // other value, including the 0 from the NativeObjectEntry callback, goes to
        // resolveEntryTypeId. The args layout each target expects has to match the caller's.
        return selector != 1
                ? selector != 2
                        ? selector != 3 ? resolveEntryTypeId(args) : wrapDispatched(args)
                        : resolveOwnTypeId(args)
                : createFromPointer(args);
    }

    /**
     * Same read pattern as readInt, using the 64-bit overload. readValue uses it for several
     * native kinds and as the wide choice in its compact or full switch.
     */
    private long readLong(EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        LongByReference value = new LongByReference();
        NativeString error = new NativeString(null);
        long result;
        try {
            // The error string is created empty (null text) and only its handle goes to the native
            // side. It is disposed whether or not checkValid throws.
            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), error.getHandle(), value));
            result = value.getValue();
        } finally {
            error.dispose();
        }
        int step = cycle + 31;
        phase = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * args[0] must be the NormeRix to resolve. The int from native i comes back boxed for the
     * BoxedObject resolver.
     */
    private static Object resolveOwnTypeId(Object[] args) {
        // Like resolveEntryTypeId but using native i. It is the target of selector 2, which the
        // resolver bound together with the BoxedObject factory in the static block reaches.
        NormeRix ref = (NormeRix) args[0];
        int unused = 2 % 2;
        int step = cycle + 25;
        phase = step % 128;
        int parity = step % 2;
        // The result is autoboxed so dispatch can return it as an Object. The static-block
        // callback unboxes it again.
        int typeId = i(ref);
        int next = cycle + 63;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return typeId;
    }

    /**
     * Reads the accessor mask stored on this handle through native b and turns it into an EnumSet
     * with Accessors.fromMask. unwrap passes the result to readValue, and readValue checks it for
     * COMPACT.
     */
    public final EnumSet<Accessors> selfReference() {
        int unused = 2 % 2;
        IntByReference value = new IntByReference();
        // The status from b is checked before the mask is used, so a failed call throws rather
        // than returning a set built from an unset value.
        NativeChecks.checkValid(b(getHandle(), value));
        EnumSet<Accessors> accessors = Accessors.fromMask(value.getValue());
        int step = phase + 37;
        cycle = step % 128;
        int parity = step % 2;
        return accessors;
    }

    /**
     * Pattern shared by every createFromX helper: with a non-null accessor set, the value and the
     * combined flags go to the matching native a overload, the status is checked, and the raw
     * handle written into out is returned. The caller then wraps that handle in an owning
     * BoxedObject.
     */
    private static PointerRef3 createFromByte(byte value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = phase + 111;
        cycle = step % 128;
        int parity = step % 2;
        // A null accessor set is the only way to reach the throwing tail. Inside this class every
        // caller goes through wrapValue, which has already rejected null accessors, so the tail is
        // reached only by direct calls.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = cycle + 83;
            phase = next % 128;
            int nextParity = next % 2;
            return handle;
        }
        // The five decodeString arguments are each a constant adjusted by a framework call on
        // fixed inputs. The message text comes only from decodeString and the tables that
        // initDecoder sets.
        int position = ExpandableListView.getPackedPositionType(0L) - 1598720750;
        int lengthIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) - 48;
        byte xorMask = (byte) (71 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        int tableKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1985227048;
        short offset = (short) (-128 - View.MeasureSpec.getMode(0));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        // The decoded message is interned and used as the NullPointerException message. Each
        // createFromX helper throws the same exception type from its null-accessor branch.
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * 16-bit read, built like readInt. readValue also uses it for the compact variants of two of
     * its int kinds, widening the result to int where needed.
     */
    private short readShort(EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        ShortByReference value = new ShortByReference();
        NativeString error = new NativeString(null);
        short result;
        try {
            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors), error.getHandle(), value));
            result = value.getValue();
        } finally {
            error.dispose();
        }
        int step = phase + 101;
        cycle = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Asks native a for a pointer-sized result through PointerRef, then reads the pointer stored
     * at offset 0 of that memory and tests it with isNullHandle. readValue calls this first to
     * decide whether to look up a Java object through NativeHandles.
     */
    public final boolean isNullRef() {
        int unused = 2 % 2;
        PointerRef out = new PointerRef(0);
        NativeChecks.checkValid(a(getHandle(), out));
        // Wraps the address read through the returned memory. This assumes the native call wrote a
        // valid pointer into out, which checkValid has just confirmed through the status.
        PointerWrapper p = new PointerWrapper(out.getPointer().getPointer(0L));
        boolean result;
        try {
            result = NativeBridgeKt.isNullHandle(p);
        } finally {
            // The wrapper is released in finally, so it is freed whether or not isNullHandle
            // throws. The boolean is taken before the release.
            NativeBridgeKt.releaseHandle(p);
        }
        int step = phase + 5;
        cycle = step % 128;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
        return result;
    }

    /**
     * Gets the type cell that readValue inspects. Native d writes a new handle into out, which is
     * then adopted as a NativeSessionOps through obtain with both flags true.
     */
    public final NativeSessionOps toHandle() {
        int unused = 2 % 2;
        NormeRix out = new NormeRix(0);
        NativeChecks.checkValid(d(getHandle(), out));
        PointerRef3 handleRef = out.getHandle();
        NativeSessionOps result;
        try {
            // If obtain throws, the handle just received from d is released before rethrowing so
            // it is not lost. On success the returned NativeSessionOps keeps it.
            result = NormeRix2.obtain(handleRef, true, true, NativeSessionOps.class);
        } catch (Throwable e) {
            NormeRix2.release(handleRef);
            throw e;
        }
        NormeRix2.release(null);
        int step = cycle + 75;
        phase = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Short counterpart of createFromByte. The value is passed by value to the short overload of
     * native a.
     */
    private static PointerRef3 createFromShort(short value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 117;
        phase = step % 128;
        int parity = step % 2;
        // Non-null accessors are combined with combineEnumFlags into the int flag word that every
        // native constructor in this class takes.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = phase + 63;
            cycle = next % 128;
            int nextParity = next % 2;
            return handle;
        }
        // Message arguments for the null-accessor case, built like those in createFromByte. Only
        // decodeString gives them meaning.
        int position = -1615497966 - Color.rgb(0, 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthIndex = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 49;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte xorMask = (byte) (72 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int tableKey = 1985227048 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        short offset = (short) (-129 - TextUtils.indexOf("", '0', 0, 0));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Int counterpart of the other createFromX helpers. wrapValue calls it for Integer values.
     */
    private static PointerRef3 createFromInt(int value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 17;
        phase = step % 128;
        if (step % 2 != 0) {
            int trap = 23 / 0;
        }
        // The native constructor runs only when accessors is non-null. Otherwise the method throws
        // a NullPointerException carrying a decoded message.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = phase + 125;
            cycle = next % 128;
            int nextParity = next % 2;
            return handle;
        }
        // The null-accessor message is assembled from constants and framework calls and decoded
        // before being thrown.
        int position = -1598720750 - TextUtils.indexOf("", "", 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthIndex = -47 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        byte xorMask = (byte) (71 - (android.os.Process.myTid() >> 22));
        int tableKey = 1985227048 - View.combineMeasuredStates(0, 0);
        short offset = (short) (View.MeasureSpec.getMode(0) - 128);
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Long counterpart: the 64-bit value goes to the long overload of native a.
     */
    private static PointerRef3 createFromLong(long value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 53;
        phase = step % 128;
        if (step % 2 != 0) {
            int trap = 69 / 0;
        }
        // Success path: returns the handle as a raw PointerRef3. wrapValue then wraps it in new
        // BoxedObject(ref, true), so the BoxedObject takes responsibility for it.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = cycle + 59;
            phase = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return handle;
        }
        // Arguments for the decoded NullPointerException message, which is only reached with a
        // null accessor set.
        float minVolume = AudioTrack.getMinVolume();
        int position = -1598720750 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int lengthIndex = -48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte xorMask = (byte) (70 - ImageFormat.getBitsPerPixel(0));
        int tableKey = Color.blue(0) + 1985227048;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short offset = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 128);
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Float counterpart. The native a overload receives the float by value along with the flag
     * word.
     */
    private static PointerRef3 createFromFloat(float value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 71;
        phase = step % 128;
        int parity = step % 2;
        // Only non-null accessor sets get here. wrapValue checks for null at its start, so calls
        // through it always reach this branch.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = cycle + 39;
            phase = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return handle;
        }
        // Builds the decodeString inputs for the null-accessor exception message.
        int position = View.resolveSize(0, 0) - 1598720750;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int lengthIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 49;
        byte xorMask = (byte) (71 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        float length = PointF.length(0.0F, 0.0F);
        int tableKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1985227048;
        short offset = (short) (-128 - Color.blue(0));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Double counterpart. wrapValue reaches it for Double values and wraps the handle it returns
     * in an owning BoxedObject.
     */
    private static PointerRef3 createFromDouble(double value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 69;
        phase = step % 128;
        int parity = step % 2;
        // Native constructor call, with the status checked by NativeChecks.checkValid before the
        // handle is read from out.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = phase + 7;
            cycle = next % 128;
            int nextParity = next % 2;
            return handle;
        }
        // Message arguments derived from constants and framework calls, then handed to
        // decodeString.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int position = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1598720751;
        int lengthIndex = TextUtils.lastIndexOf("", '0') - 47;
        byte xorMask = (byte) (71 - KeyEvent.keyCodeFromString(""));
        int tableKey = 1985227048 - View.resolveSizeAndState(0, 0, 0);
        short offset = (short) (-129 - android.os.Process.getGidForName(""));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Boolean counterpart, passing the boolean by value to the boolean overload of native a.
     */
    private static PointerRef3 createFromBoolean(boolean value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = phase + 9;
        cycle = step % 128;
        int parity = step % 2;
        // Same success path as the other createFromX helpers: combine flags, call, check, return
        // the handle from out.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = phase + 43;
            cycle = next % 128;
            int nextParity = next % 2;
            return handle;
        }
        // The null-accessor exception text is decoded from these inputs.
        int position = -1598720750 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int lengthIndex = -48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte xorMask = (byte) (View.combineMeasuredStates(0, 0) + 71);
        int tableKey = 1985227048 - (ViewConfiguration.getTapTimeout() >> 16);
        short offset = (short) (-128 - View.MeasureSpec.getMode(0));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Takes the SizeT object itself rather than a primitive, so the native overload receives JNA's
     * marshalled SizeT.
     */
    private static PointerRef3 createFromSizeT(SizeT value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = phase + 99;
        cycle = step % 128;
        int parity = step % 2;
        // With non-null accessors the SizeT and flag word are passed on and the created handle is
        // returned.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = cycle + 43;
            phase = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return handle;
        }
        // Inputs for the decoded NullPointerException message.
        int position = -1598720750 - View.MeasureSpec.getMode(0);
        int lengthIndex = -48 - TextUtils.getCapsMode("", 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte xorMask = (byte) (70 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int tableKey = TextUtils.indexOf("", "") + 1985227048;
        short offset = (short) (-128 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Takes an Object[] because it is reached through dispatch with selector 1. args[0] must be
     * the Pointer and args[1] the accessor EnumSet. It returns the handle as an Object, and
     * callers cast it to PointerRef3.
     */
    private static Object createFromPointer(Object[] args) {
        Pointer value = (Pointer) args[0];
        EnumSet accessors = (EnumSet) args[1];
        int unused = 2 % 2;
        int step = phase + 49;
        cycle = step % 128;
        if (step % 2 == 0) {
            int trap = 44 / 0;
        }
        // The raw EnumSet from args is combined like a typed set. A null set leads to the decoded
        // NullPointerException below.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = phase + 53;
            cycle = next % 128;
            if (next % 2 == 0) {
                int trap = 27 / 0;
            }
            return handle;
        }
        // Message arguments for the null-accessor case, decoded before the NullPointerException is
        // built.
        int position = -1598720751 - ImageFormat.getBitsPerPixel(0);
        int lengthIndex = View.resolveSizeAndState(0, 0, 0) - 48;
        byte xorMask = (byte) (71 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int tableKey = 1985227048 - Color.argb(0, 0, 0, 0);
        short offset = (short) (TextUtils.lastIndexOf("", '0') - 127);
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    /**
     * Char counterpart, passing the char by value to the char overload of native a.
     */
    private static PointerRef3 createFromChar(char value, EnumSet<Accessors> accessors) {
        int unused = 2 % 2;
        int step = cycle + 85;
        phase = step % 128;
        if (step % 2 != 0) {
            int trap = 49 / 0;
        }
        // The native constructor and status check run only when an accessor set is supplied.
        if (accessors != null) {
            NormeRix out = new NormeRix(0);
            NativeChecks.checkValid(a(value, NativeBridgeKt.combineEnumFlags(accessors), out));
            PointerRef3 handle = out.getHandle();
            int next = cycle + 65;
            phase = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return handle;
        }
        // Builds the null-accessor message through decodeString, as the other createFromX helpers
        // do.
        int position = -1598720750 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 49;
        byte xorMask = (byte) (119 - AndroidCharacter.getMirror('0'));
        int tableKey = (ViewConfiguration.getEdgeSlop() >> 16) + 1985227048;
        short offset = (short) (MotionEvent.axisFromString("") - 127);
        Object[] message = new Object[1];
        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
        throw new NullPointerException(((String) message[0]).intern());
    }

    // Takes ownership of a freshly created native handle.
    private static BoxedObject adoptBoxed(PointerRef3 handleRef) {
        BoxedObject boxed;
        try {
            // obtain receives true as its second flag, where the non-owning reuse paths in
            // wrapValue and readValue pass false.
            boxed = NormeRix2.obtain(handleRef, true, false, BoxedObject.class);
        } catch (Throwable e) {
            // On failure the handle is released before rethrowing, so a handle the native side has
            // just created is not lost when it cannot be wrapped.
            NormeRix2.release(handleRef);
            throw e;
        }
        NormeRix2.release(null);
        return boxed;
    }

    /**
     * Creates a native boxed value. The checks run in this order: a null accessor set throws
     * NullPointerException, and a null value returns null. After that come arrays, bindable scalar
     * and library types, existing NormeRix2 objects, bound enum, integer and struct types,
     * delegates, and finally any other object through NativeHandles. declaredType, when not null,
     * takes precedence over value.getClass(). The caller's accessor set is never modified: every
     * addition or removal goes to a clone held in effectiveSet.
     */
    private static BoxedObject wrapValue(Class<?> declaredType, Object value, EnumSet<Accessors> accessors) {
        try {
            EnumSet<Accessors> effectiveSet = accessors;
            int unused = 2 % 2;
            // A null accessor set throws before the value is looked at, so wrapValue(null, null,
            // null) throws rather than returning null.
            if (accessors == null) {
                int position = TextUtils.getTrimmedLength("") - 1598720750;
                int lengthIndex = -48 - Color.alpha(0);
                byte xorMask = (byte) (70 - ExpandableListView.getPackedPositionChild(0L));
                int tableKey = 1985227096 - AndroidCharacter.getMirror('0');
                short offset = (short) (-128 - Drawable.resolveOpacity(0, 0));
                Object[] message = new Object[1];
                decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
                throw new NullPointerException(((String) message[0]).intern());
            }
            // A null value returns null without any native call. This is the only null return on
            // this path.
            if (value == null) {
                return null;
            }
            // declaredType wins over the runtime class. For example, of(5, Long.class) takes the
            // Long branch and then fails the cast to Long with ClassCastException.
            Class<?> targetClass = declaredType != null ? declaredType : value.getClass();
            // Arrays are handed to NativeSequence.dispatch with the original accessor set, and the
            // result is returned as the boxed object.
            if (targetClass.isArray()) {
                return (NativeSequence) NativeSequence.dispatch(new Object[]{targetClass, value, accessors}, 367395436,
                        -367395436, (int) System.currentTimeMillis());
            }
            boolean isCountableEnum = false;
            // For an EnumSet, the element class decides whether it is treated as a countable enum.
            // targetClass becomes that enum class, and the flags of the whole set are written
            // later.
            if (EnumSet.class.isAssignableFrom(targetClass)) {
                EnumSet enumSet = (EnumSet) value;
                // An empty set has no element to inspect, so its complement is used only to find
                // the element class. The value itself stays empty, and combining its flags later
                // gives the empty result.
                if (enumSet.isEmpty()) {
                    int step = phase + 91;
                    cycle = step % 128;
                    if (step % 2 == 0) {
                        EnumSet.complementOf(enumSet);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    enumSet = EnumSet.complementOf(enumSet);
                }
                Class<Countable> countableClass = Countable.class;
                Class<?> elementClass = ((Enum) enumSet.iterator().next()).getClass();
                // Only enums implementing Countable switch targetClass. Other EnumSet values keep
                // the EnumSet class and continue to the checks below.
                if (countableClass.isAssignableFrom(elementClass)) {
                    targetClass = elementClass;
                    isCountableEnum = true;
                }
            }
            // isSimpleValueType gates the scalar and library-type branches. A type it accepts that
            // matches none of them falls through to the NormeRix2 and binding checks.
            if (NativeBridge2.isSimpleValueType(targetClass)) {
                int step = cycle + 1;
                phase = step % 128;
                int parity = step % 2;
                // Each primitive wrapper is unboxed and sent to its createFromX helper. The
                // returned handle is owned by the new BoxedObject.
                if (targetClass == Byte.class) {
                    PointerRef3 ref = createFromByte(((Byte) value).byteValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Short.class) {
                    PointerRef3 ref = createFromShort(((Short) value).shortValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Integer.class) {
                    PointerRef3 ref = createFromInt(((Integer) value).intValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Long.class) {
                    PointerRef3 ref = createFromLong(((Long) value).longValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Float.class) {
                    PointerRef3 ref = createFromFloat(((Float) value).floatValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Double.class) {
                    PointerRef3 ref = createFromDouble(((Double) value).doubleValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Boolean.class) {
                    PointerRef3 ref = createFromBoolean(((Boolean) value).booleanValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                if (targetClass == SizeT.class) {
                    PointerRef3 ref = createFromSizeT((SizeT) value, accessors);
                    return new BoxedObject(ref, true);
                }
                // Pointers go through dispatch with codes summing to 1, which is
                // createFromPointer, the same call that createFromPointerFlags makes.
                if (targetClass == Pointer.class) {
                    PointerRef3 ref = (PointerRef3) dispatch(new Object[]{(Pointer) value, accessors}, -1339383271,
                            1339383272, (int) System.currentTimeMillis());
                    return new BoxedObject(ref, true);
                }
                if (targetClass == Character.class) {
                    PointerRef3 ref = createFromChar(((Character) value).charValue(), accessors);
                    return new BoxedObject(ref, true);
                }
                // The string is handed over through a NativeString. The tracker is disposed in
                // finally after the native call and after adoptBoxed, whether or not either
                // throws.
                if (targetClass == String.class) {
                    String s = (String) value;
                    NormeRix out = new NormeRix(0);
                    NativeString tracker = new NativeString(s);
                    BoxedObject ku;
                    try {
                        NativeChecks.checkValid(a(tracker.getHandle(), NativeBridgeKt.combineEnumFlags(accessors), out));
                        ku = adoptBoxed(out.getHandle());
                    } finally {
                        tracker.dispose();
                    }
                    return ku;
                }
                // Dates are written as a 64-bit tick count from dateToTicks(date, true), with an
                // explicit 8-byte size and the session handle from openSession as the type.
                if (targetClass == Date.class) {
                    Date date = (Date) value;
                    Accessors dateFlag = Accessors.DATE;
                    // DATE is added to a clone only when it is missing, so the caller's set is
                    // never changed and an existing DATE flag is not duplicated.
                    if (!accessors.contains(dateFlag)) {
                        effectiveSet = accessors.clone();
                        effectiveSet.add(dateFlag);
                    }
                    long ticks = NativeBridgeKt.dateToTicks(date, true);
                    NormeRix out = new NormeRix(0);
                    LongByReference tRef = new LongByReference(ticks);
                    NativeChecks.checkValid(a(NativeBridgeKt.openSession().getHandle(), tRef, new SizeT(8L),
                            NativeBridgeKt.combineEnumFlags(effectiveSet) & ~Accessors.INTERNAL.count(), out));
                    return adoptBoxed(out.getHandle());
                }
                // Ranges are written through a RangeCollector filled from the value, with an
                // 8-byte size. The collector is disposed in finally.
                if (targetClass == NativeRange.class) {
                    NativeRange range = (NativeRange) value;
                    NormeRix out = new NormeRix(0);
                    RangeCollector writeCollector = new RangeCollector();
                    BoxedObject ku;
                    try {
                        writeCollector.reset(range);
                        NativeChecks.checkValid(a(NativeRange.createHandle().getHandle(), writeCollector, new SizeT(8L),
                                NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                        ku = adoptBoxed(out.getHandle());
                    } finally {
                        writeCollector.dispose();
                    }
                    return ku;
                }
                // DoublePair values use a PairCollector and a 16-byte size, with
                // DoublePair.create() supplying the type handle.
                if (targetClass == DoublePair.class) {
                    DoublePair dp = (DoublePair) value;
                    NormeRix out = new NormeRix(0);
                    PairCollector writeCollector = new PairCollector();
                    BoxedObject ku;
                    try {
                        writeCollector.reset(dp);
                        NativeChecks.checkValid(a(DoublePair.create().getHandle(), writeCollector, new SizeT(16L),
                                NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                        ku = adoptBoxed(out.getHandle());
                    } finally {
                        writeCollector.dispose();
                    }
                    return ku;
                }
                // UUIDs are copied into a NativeUuid tracker and written with a 16-byte size. The
                // tracker is disposed whether or not the native call succeeds.
                if (targetClass == UUID.class) {
                    UUID uuid = (UUID) value;
                    NormeRix out = new NormeRix(0);
                    NativeUuid tracker = new NativeUuid();
                    BoxedObject ku;
                    try {
                        tracker.reset(uuid);
                        NativeChecks.checkValid(a(((NativeSessionOps) NativeBridgeKt.dispatch(new Object[0], -1854999291,
                                1854999296, (int) System.currentTimeMillis())).getHandle(), tracker, new SizeT(16L),
                                NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                        ku = adoptBoxed(out.getHandle());
                    } finally {
                        tracker.dispose();
                    }
                    return ku;
                }
            }
            // Existing native objects are re-boxed only when the kind read from their linked
            // handle is neither OBJECT nor STRING. For those two kinds the existing handle is
            // reused in a new view.
            if (NormeRix2.class.isAssignableFrom(targetClass)) {
                NormeRix2 ref = (NormeRix2) value;
                NormeRix2 linked = ref.getLinked();
                IntByReference kindRef = new IntByReference();
                // The kind is read through NativeSessionOps.j on the linked handle, and read again
                // below before the STRING comparison.
                NativeChecks.checkValid(NativeSessionOps.j(linked.getHandle(), kindRef));
                if (NativeCore.fromCode(kindRef.getValue()) != NativeCore.OBJECT) {
                    IntByReference kindRef2 = new IntByReference();
                    NativeChecks.checkValid(NativeSessionOps.j(linked.getHandle(), kindRef2));
                    if (NativeCore.fromCode(kindRef2.getValue()) != NativeCore.STRING) {
                        // A tracked source object adds TRACKED to a clone of the accessor set,
                        // leaving the caller's set unchanged.
                        if (ref.isTracked()) {
                            Accessors tracked = Accessors.TRACKED;
                            if (!accessors.contains(tracked)) {
                                effectiveSet = accessors.clone();
                                effectiveSet.add(tracked);
                            }
                        }
                        NormeRix out = new NormeRix(0);
                        // The new box is built from the linked handle and the source object's
                        // handle, and the result is adopted as an owning BoxedObject.
                        NativeChecks.checkValid(a(linked.getHandle(), NormeRix2.handleOf(ref),
                                NativeBridgeKt.combineEnumFlags(effectiveSet), out));
                        return adoptBoxed(out.getHandle());
                    }
                }
                // Reuse path: the existing handle is wrapped with both obtain flags false, unlike
                // adoptBoxed, which passes true.
                return NormeRix2.obtain(ref.getHandle(), false, false, BoxedObject.class);
            }
            // Looks up a registered binding for the class. A null binding skips all
            // binding-specific branches and leads to the generic NativeHandles path.
            BindingBase binding = NativeBridge2.findWrapperForClass(targetClass);
            NativeSessionOps nativeClass;
            if (binding == null) {
                nativeClass = null;
            } else {
                nativeClass = NormeRix2.obtain(binding.getHandle(), false, true, NativeSessionOps.class);
            }
            // Binding values are written by content only when both interfaceFlag and pointerFlag
            // stay unset. Otherwise the delegate check and the generic path below apply.
            if (binding != null) {
                BooleanRef interfaceFlag = new BooleanRef(0);
                NativeChecks.checkValid(NativeSessionOps.d(nativeClass.getHandle(), interfaceFlag));
                if (!interfaceFlag.isSet()) {
                    BooleanRef pointerFlag = new BooleanRef(0);
                    NativeChecks.checkValid(NativeSessionOps.a(nativeClass.getHandle(), pointerFlag));
                    if (!pointerFlag.isSet()) {
                        NormeRix out = new NormeRix(0);
                        BooleanRef enumFlag = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.b(nativeClass.getHandle(), enumFlag));
                        // With enumFlag set, the value is reduced to a single int and written with
                        // a 4-byte size.
                        if (enumFlag.isSet()) {
                            int intValue;
                            // ByteOrder is mapped by hand: LITTLE_ENDIAN becomes 0 and BIG_ENDIAN
                            // becomes 1, and any other instance throws
                            // UnsupportedOperationException. readValue reverses the same mapping.
                            if (targetClass == ByteOrder.class) {
                                ByteOrder byteOrder = (ByteOrder) value;
                                int marker = NativeByteOrder.marker;
                                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                                    intValue = 0;
                                } else {
                                    if (byteOrder != ByteOrder.BIG_ENDIAN) {
                                        throw new UnsupportedOperationException();
                                    }
                                    intValue = 1;
                                }
                            } else if (isCountableEnum) {
                                int step = phase + 121;
                                cycle = step % 128;
                                int parity = step % 2;
                                // For a countable EnumSet the int is the combined flags of the
                                // original set, so an empty set is written as whatever
                                // combineEnumFlags returns for no elements.
                                intValue = NativeBridgeKt.combineEnumFlags((EnumSet) value);
                            } else {
                                // A single enum constant must implement Countable. Its count() is
                                // the value written.
                                intValue = ((Countable) value).count();
                            }
                            // A set of flags must not carry SINGLE_VALUE, so it is removed from a
                            // clone. A single constant of a flags-capable type gets SINGLE_VALUE
                            // added, so readValue can later tell the two apart.
                            if (isCountableEnum) {
                                Accessors singleValue = Accessors.SINGLE_VALUE;
                                if (accessors.contains(singleValue)) {
                                    effectiveSet = accessors.clone();
                                    effectiveSet.remove(singleValue);
                                }
                            } else {
                                BooleanRef flagsFlag = new BooleanRef(0);
                                NativeChecks.checkValid(NativeSessionOps.c(nativeClass.getHandle(), flagsFlag));
                                if (flagsFlag.isSet()) {
                                    Accessors singleValue = Accessors.SINGLE_VALUE;
                                    if (!accessors.contains(singleValue)) {
                                        int step = cycle + 11;
                                        phase = step % 128;
                                        if (step % 2 != 0) {
                                            accessors.clone().add(singleValue);
                                            throw null;
                                        }
                                        effectiveSet = accessors.clone();
                                        effectiveSet.add(singleValue);
                                    }
                                }
                            }
                            IntByReference reference = new IntByReference(intValue);
                            // The adjusted effectiveSet, not the caller's set, supplies the flags
                            // here.
                            NativeChecks.checkValid(a(nativeClass.getHandle(), reference, new SizeT(4L),
                                    NativeBridgeKt.combineEnumFlags(effectiveSet) & ~Accessors.INTERNAL.count(), out));
                        } else {
                            // Non-enum bindings that are not structs are written as fixed-width
                            // integers chosen by the core kind read into nativeCore.
                            BooleanRef structFlag = new BooleanRef(0);
                            NativeChecks.checkValid(NativeSessionOps.h(nativeClass.getHandle(), structFlag));
                            if (!structFlag.isSet()) {
                                IntByReference intRef = new IntByReference();
                                NativeChecks.checkValid(NativeSessionOps.k(nativeClass.getHandle(), intRef));
                                NativeCore nativeCore = NativeCore.fromCode(intRef.getValue());
                                BooleanRef unsignedFlag = new BooleanRef(0);
                                NativeChecks.checkValid(NativeSessionOps.g(nativeClass.getHandle(), unsignedFlag));
                                boolean isUnsigned = unsignedFlag.isSet();
                                // && binds tighter than ||, so INT8 always matches, while UINT8
                                // matches only when the unsigned flag is set. The same rule
                                // applies to each width below.
                                if (nativeCore == NativeCore.INT8 || isUnsigned && nativeCore == NativeCore.UINT8) {
                                    // The value must implement ByteSource2. Otherwise the cast
                                    // throws ClassCastException before any native call.
                                    byte byteValue = ((ByteSource2) value).nextByte();
                                    ByteByReference reference = new ByteByReference(byteValue);
                                    NativeChecks.checkValid(a(nativeClass.getHandle(), reference, new SizeT(1L),
                                            NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                                } else if (nativeCore == NativeCore.INT16 || isUnsigned && nativeCore == NativeCore.UINT16) {
                                    NativeMarker shortSource = (NativeMarker) value;
                                    ShortByReference reference = new ShortByReference((short) 0);
                                    NativeChecks.checkValid(a(nativeClass.getHandle(), reference, new SizeT(2L),
                                            NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                                } else if (nativeCore == NativeCore.INT32 || isUnsigned && nativeCore == NativeCore.UINT32) {
                                    // For 32-bit kinds the value must implement IntSource, and its
                                    // count() is the int written with a 4-byte size.
                                    int intValue = ((IntSource) value).count();
                                    IntByReference reference = new IntByReference(intValue);
                                    NativeChecks.checkValid(a(nativeClass.getHandle(), reference, new SizeT(4L),
                                            NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                                } else if (nativeCore == NativeCore.INT64 || isUnsigned && nativeCore == NativeCore.UINT64) {
                                    // For 64-bit kinds the value is cast to KvRef, and the long
                                    // from getHandle() is written with an 8-byte size.
                                    long longValue = ((KvRef) value).getHandle();
                                    LongByReference reference = new LongByReference(longValue);
                                    NativeChecks.checkValid(a(nativeClass.getHandle(), reference, new SizeT(8L),
                                            NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                                } else {
                                    // Any other core kind is rejected with an
                                    // UnsupportedOperationException whose message is decoded from
                                    // these inputs.
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int position = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1598720742;
                                    int lengthIndex = -30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    byte xorMask = (byte) (25 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    int tableKey = 1985227036 - View.MeasureSpec.getMode(0);
                                    short offset = (short) (TextUtils.indexOf("", "") + 109);
                                    Object[] message = new Object[1];
                                    decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
                                    throw new UnsupportedOperationException(((String) message[0]).intern());
                                }
                                // Returns the adopted handle for integer kinds. Enum and struct
                                // writes reach the adoptBoxed call further down instead.
                                return adoptBoxed(out.getHandle());
                            }
                            // Struct types need a MethodBinding whose type has an accessible
                            // no-argument constructor.
                            MethodBinding handleBinding = (MethodBinding) binding;
                            NativeBuffer buffer;
                            try {
                                // newInstance needs an accessible no-argument constructor. Its
                                // checked exceptions are wrapped in RuntimeException.
                                buffer = handleBinding.type.newInstance();
                            } catch (InstantiationException | IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }
                            try {
                                // The buffer is filled from the value before the call, and its
                                // size() is used as the byte size.
                                buffer.reset(value);
                                try {
                                    NativeChecks.checkValid(a(nativeClass.getHandle(), buffer, new SizeT(buffer.size()),
                                            NativeBridgeKt.combineEnumFlags(accessors), out));
                                } finally {
                                    // release runs after the native call even if that call fails,
                                    // and dispose runs after release, so both clean-up steps run
                                    // in that order.
                                    buffer.release();
                                }
                            } finally {
                                buffer.dispose();
                            }
                        }
                        // Shared exit for the enum and struct writes, adopting the handle the
                        // native call wrote into out.
                        return adoptBoxed(out.getHandle());
                    }
                }
            }
            if (binding != null) {
                BooleanRef delegateFlag = new BooleanRef(0);
                NativeChecks.checkValid(NativeSessionOps.f(nativeClass.getHandle(), delegateFlag));
                // Delegate bindings must be TypedBinding instances and the value an EventListener.
                // A pointer made from the binding's handler and the listener is passed, then
                // released in finally.
                if (delegateFlag.isSet()) {
                    TypedBinding binding2 = (TypedBinding) binding;
                    EventListener listener = (EventListener) value;
                    NativeCallback handler = binding2.handler;
                    boolean enabled = NativeBridgeKt.enabled;
                    PointerWrapper listenerPtr = NativeBridgeKt.createPointer(handler, listener);
                    BoxedObject ku;
                    try {
                        NormeRix out = new NormeRix(0);
                        NativeChecks.checkValid(a(binding2.getHandle(), listenerPtr,
                                NativeBridgeKt.combineEnumFlags(accessors) & ~Accessors.INTERNAL.count(), out));
                        ku = adoptBoxed(out.getHandle());
                    } finally {
                        NativeBridgeKt.releaseHandle(listenerPtr);
                    }
                    return ku;
                }
            }
            // Fallback for every other object: the address from NativeHandles.a(value) is passed
            // with three helper pointers and the plain combined flags, with no INTERNAL mask.
            boolean enabled = NativeBridgeKt.enabled;
            Pointer pointer = new Pointer(NativeHandles.a(value));
            try {
                PointerWrapper sentinel = null;
                PointerWrapper defaults = null;
                PointerWrapper callback = null;
                try {
                    // The three helper pointers are released in finally whether or not the call
                    // succeeds. If creation fails partway, the later ones are still null when
                    // released.
                    sentinel = NativeBridgeKt.createPointer(NativeBridgeKt.getSentinelHandle(), null);
                    defaults = NativeBridgeKt.createPointer(NativeBridgeKt.getFallbackHandle(), null);
                    NativeCallback callbackType = (NativeCallback) NativeBridgeKt.dispatch(new Object[0], -1087201466,
                            1087201466, (int) System.currentTimeMillis());
                    callback = NativeBridgeKt.createPointer(callbackType, null);
                    NormeRix out = new NormeRix(0);
                    NativeChecks.checkValid(a(pointer, sentinel, defaults, callback,
                            NativeBridgeKt.combineEnumFlags(accessors), out));
                    // From here on the native side owns the handle.
                    pointer = null;
                    return adoptBoxed(out.getHandle());
                } finally {
                    NativeBridgeKt.releaseHandle(sentinel);
                    NativeBridgeKt.releaseHandle(defaults);
                    NativeBridgeKt.releaseHandle(callback);
                }
            } catch (Throwable e) {
                // Before pointer is cleared, a failure still leaves the address in pointer. A
                // non-zero address is passed back to NativeHandles.a before rethrowing. A failure
                // inside adoptBoxed happens after the clear, so this step is skipped.
                long address;
                if (pointer == null) {
                    address = 0L;
                } else {
                    address = Pointer.nativeValue(pointer);
                }
                if (address != 0L) {
                    int step = cycle + 37;
                    phase = step % 128;
                    int parity = step % 2;
                    NativeHandles.a(address);
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is rethrown unchanged without wrapping, so callers
            // see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used after reflective calls: an InvocationTargetException wrapping an IllegalStateException
     * gives back the IllegalStateException, and a throwable with no cause is returned as it is.
     */
    private static Throwable causeOf(Throwable error) {
        Throwable cause = error.getCause();
        return cause != null ? cause : error;
    }

    // Decodes an obfuscated message from the tables set up in initDecoder().
    private static void decodeString(int position, int lengthIndex, byte xorMask, int tableKey, short offset,
            Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = charBase;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = base;
                args[0] = lengthIndex;
                // Reflected methods are cached in ClassLoaderCache.methods under fixed int keys,
                // so the class load and getMethod lookup happen only on a cache miss. The key
                // 2058506984 is shared with the second w lookup below.
                Object method = ClassLoaderCache.methods.get(2058506984);
                if (method == null) {
                    method = ((Class) ClassLoaderCache.loadClass(View.getDefaultSize(0, 0),
                            (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("w", int.class, int.class);
                    ClassLoaderCache.methods.put(2058506984, method);
                }
                // The method is static, hence the null receiver. Its Integer result is unboxed as
                // the message length, and -1 switches to reading the length from a table.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Exceptions from reflection are unwrapped with causeOf, so the helper's own
                // exception escapes rather than InvocationTargetException.
                throw causeOf(e);
            }
            int fromTable;
            // fromTable is 1 only for the -1 length. It is also added to the starting position
            // later, which moves the start by one for that case.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                int step = decodeCycle + 43;
                decodePhase = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                // A decoded copy of the byte table is built through the reflected u helper. The
                // length itself is then read from encodedBytes.
                byte[] table = encodedBytes;
                if (table != null) {
                    int count = table.length;
                    byte[] decoded = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte raw = table[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ClassLoaderCache.methods.get(-61551009);
                            if (method == null) {
                                method = ((Class) ClassLoaderCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("u", int.class);
                                ClassLoaderCache.methods.put(-61551009, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                        decoded[index] = byteValue;
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] source = encodedBytes;
                    int offsetKey = indexOffset;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetKey;
                        args[0] = position;
                        Object method = ClassLoaderCache.methods.get(2058506984);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ClassLoaderCache.loadClass(
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                    ExpandableListView.getPackedPositionType(0L) + 11))
                                    .getMethod("w", int.class, int.class);
                            ClassLoaderCache.methods.put(2058506984, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    // (int) keeps the low 32 bits of the long XOR and (byte) keeps the low 8, so
                    // only the constant's lowest byte affects each table entry. charBase
                    // contributes its low 32 bits.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (charBase ^ 0xd9ea148632bc2c2eL));
                } else {
                    // Short-table variant of the length read, used when encodedBytes is null, with
                    // the index shifted by the transformed indexOffset.
                    length = (short) ((short) (int) (encodedShorts[position + (int) (indexOffset ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (charBase ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or less skips all decoding, so result[0] receives whatever the
            // builder holds, which is nothing.
            if (length > 0) {
                // Start index of the walk: position plus length minus 2 plus the transformed
                // indexOffset plus fromTable. The loop below reads backward from it.
                state.position = position + length - 2 + (int) (indexOffset ^ 0xd9ea148632bc2c2eL) + fromTable;
                int seed = decodeSeed;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seed;
                    args[1] = tableKey;
                    args[0] = state;
                    Object method = ClassLoaderCache.methods.get(-1195372153);
                    if (method == null) {
                        int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ClassLoaderCache.loadClass(touchSlop,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                android.os.Process.getGidForName("") + 12))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ClassLoaderCache.methods.put(-1195372153, method);
                    }
                    // v receives the state, tableKey, the seed and the builder. It returns the
                    // builder, which then gets state.current as the first character.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                ((StringBuilder) appended).append(state.current);
                // The first character becomes the base for the deltas that follow.
                state.previous = state.current;
                byte[] table = encodedBytes;
                if (table != null) {
                    int step = decodeCycle + 1;
                    decodePhase = step % 128;
                    int parity = step % 2;
                    int count = table.length;
                    byte[] decoded = new byte[count];
                    int index = 0;
                    while (index < count) {
                        int loopStep = decodePhase + 123;
                        decodeCycle = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            decoded[index] = (byte) (int) (table[index] & 0xd9ea148632bc2c2eL);
                            index--;
                            continue;
                        }
                        decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        index++;
                    }
                    table = decoded;
                }
                int useBytes;
                // useBytes picks which table the loop reads: 1 selects encodedBytes and 0 selects
                // encodedShorts.
                if (table != null) {
                    int step = decodeCycle + 73;
                    decodePhase = step % 128;
                    if (step % 2 != 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                // Starts at 1 because the first character is already in the builder, so a length
                // of n yields n characters.
                state.index = 1;
                while (state.index < length) {
                    if (useBytes != 0) {
                        byte raw = (byte) (int) (encodedBytes[state.position--] ^ 0xd9ea148632bc2c2eL);
                        // Each character is the previous one plus ((raw + offset) ^ xorMask), all
                        // in char arithmetic. For example, previous 65, raw 10, offset -5 and mask
                        // 3 give 65 + (5 ^ 3) = 71.
                        state.current = (char) (state.previous + ((byte) (raw + offset) ^ xorMask));
                        int step = decodeCycle + 5;
                        decodePhase = step % 128;
                        int parity = step % 2;
                    } else {
                        // Short-table variant of the same delta step.
                        short raw = (short) (int) (encodedShorts[state.position--] ^ 0xd9ea148632bc2c2eL);
                        state.current = (char) (state.previous + ((short) (raw + offset) ^ xorMask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.index++;
                }
            }
            // The string is handed back through the one-element array, because callers use the
            // result only as an exception message.
            result[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Target of dispatch selector 3. It wraps args[0] with no declared type and an empty accessor
     * set, so wrapValue uses the value's runtime class.
     */
    private static Object wrapDispatched(Object[] args) {
        Object value = args[0];
        int unused = 2 % 2;
        int step = cycle + 17;
        phase = step % 128;
        BoxedObject ku;
        if (step % 2 != 0) {
            // Passes a fresh empty set rather than null, so the null-accessor exception in
            // wrapValue cannot happen on this path.
            ku = wrapValue(null, value, EnumSet.noneOf(Accessors.class));
            int trap = 64 / 0;
        } else {
            ku = wrapValue(null, value, EnumSet.noneOf(Accessors.class));
        }
        int next = cycle + 39;
        phase = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
        return ku;
    }

    /**
     * Same as wrap but with a declared type: declaredType, when not null, decides the conversion
     * branch instead of value.getClass().
     */
    public static BoxedObject of(Object value, Class<?> declaredType) {
        int unused = 2 % 2;
        int step = cycle + 113;
        phase = step % 128;
        int parity = step % 2;
        // A null value gives null, and an empty accessor set means no flags beyond those wrapValue
        // adds itself.
        BoxedObject ku = wrapValue(declaredType, value, EnumSet.noneOf(Accessors.class));
        int next = cycle + 25;
        phase = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ku;
    }

    /**
     * Reads this handle back as a Java value in stages. Each stage runs only while decoded is
     * still null: a NativeHandles lookup, the type cell's primitive kinds, references, enums,
     * structs and integers, and finally a non-owning BoxedObject view of the handle itself.
     */
    protected Object readValue(EnumSet<Accessors> accessors) {
        try {
            int unused = 2 % 2;
            Object decoded;
            // When isNullRef reports true, the handle is read as a pointer with an empty flag set,
            // and a non-zero address is resolved through NativeHandles.b.
            if (isNullRef()) {
                EnumSet<Accessors> nullAccessors = EnumSet.noneOf(Accessors.class);
                if (nullAccessors == null) {
                    int position = -1598720750 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    int lengthIndex = -48 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    byte xorMask = (byte) (KeyEvent.normalizeMetaState(0) + 71);
                    int tableKey = TextUtils.lastIndexOf("", '0', 0) + 1985227049;
                    float maxVolume = AudioTrack.getMaxVolume();
                    short offset = (short) (-127 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    Object[] message = new Object[1];
                    decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
                    throw new NullPointerException(((String) message[0]).intern());
                }
                PointerByReference result = new PointerByReference();
                NativeString tracker = new NativeString(null);
                Pointer pointer;
                try {
                    // This read always uses an empty accessor set, whatever accessors the caller
                    // passed.
                    NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(nullAccessors),
                            tracker.getHandle(), result));
                    pointer = result.getValue();
                } finally {
                    tracker.dispose();
                }
                long address;
                if (pointer == null) {
                    address = 0L;
                } else {
                    address = Pointer.nativeValue(pointer);
                }
                // A zero address leaves decoded null, so the type-cell stages below still run.
                if (address != 0L) {
                    decoded = NativeHandles.b(address);
                } else {
                    decoded = null;
                }
            } else {
                decoded = null;
            }
            if (decoded == null) {
                // cell is the type handle from toHandle. Every flag and kind check below is made
                // on it, and for enum results it may be replaced with the binding's own cell.
                NativeSessionOps cell = toHandle();
                BooleanRef enumFlag = new BooleanRef(0);
                NativeChecks.checkValid(NativeSessionOps.b(cell.getHandle(), enumFlag));
                // The primitive switch runs only when the cell's enum, reference and delegate
                // flags all stay unset. Otherwise decoded stays null and the later stages apply.
                if (!enumFlag.isSet()) {
                    BooleanRef referenceFlag = new BooleanRef(0);
                    NativeChecks.checkValid(NativeSessionOps.e(cell.getHandle(), referenceFlag));
                    if (!referenceFlag.isSet()) {
                        BooleanRef delegateFlag = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.f(cell.getHandle(), delegateFlag));
                        if (!delegateFlag.isSet()) {
                            // COMPACT is taken from this handle's own accessor set through
                            // selfReference, not from the accessors argument. It selects the
                            // narrower read for ordinals 2, 4 and 6.
                            boolean safeAccess = selfReference().contains(Accessors.COMPACT);
                            IntByReference kindRef = new IntByReference();
                            NativeChecks.checkValid(NativeSessionOps.j(cell.getHandle(), kindRef));
                            NativeCore nativeCoreType = NativeCore.fromCode(kindRef.getValue());
                            // Cases are keyed on NativeCore ordinals, so reordering that enum's
                            // constants changes which reader each kind uses.
                            switch (nativeCoreType.ordinal()) {
                                // Ordinal 2: a compact handle is read as a byte through the b
                                // overload and widened to short. A full one is read as a short.
                                case 2: {
                                    short shortValue;
                                    if (safeAccess) {
                                        ByteByReference valRef = new ByteByReference();
                                        NativeString tracker = new NativeString(null);
                                        byte byteValue;
                                        try {
                                            NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                    tracker.getHandle(), valRef));
                                            byteValue = valRef.getValue();
                                        } finally {
                                            tracker.dispose();
                                        }
                                        shortValue = (short) byteValue;
                                    } else {
                                        shortValue = readShort(accessors);
                                    }
                                    decoded = shortValue;
                                    break;
                                }
                                case 3: {
                                    ByteByReference valRef = new ByteByReference();
                                    NativeString tracker = new NativeString(null);
                                    byte byteValue;
                                    try {
                                        NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        byteValue = valRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    decoded = byteValue;
                                    break;
                                }
                                case 4:
                                    // Ordinal 4: a compact handle is read as a short and widened
                                    // to int, and a full one as an int.
                                    decoded = !safeAccess ? readInt(accessors) : (int) readShort(accessors);
                                    break;
                                case 5:
                                    decoded = readShort(accessors);
                                    break;
                                case 6:
                                    // Ordinal 6: a compact handle is read as an int and widened to
                                    // long, and a full one as a long.
                                    decoded = safeAccess ? (long) readInt(accessors) : readLong(accessors);
                                    break;
                                case 7:
                                    decoded = readInt(accessors);
                                    break;
                                case 8:
                                    decoded = readLong(accessors);
                                    break;
                                case 9:
                                    decoded = readLong(accessors);
                                    break;
                                case 10: {
                                    FloatByReference valRef = new FloatByReference();
                                    NativeString tracker = new NativeString(null);
                                    float floatValue;
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        floatValue = valRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    decoded = floatValue;
                                    break;
                                }
                                case 11: {
                                    DoubleByReference valRef = new DoubleByReference();
                                    NativeString tracker = new NativeString(null);
                                    double doubleValue;
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        doubleValue = valRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    decoded = doubleValue;
                                    break;
                                }
                                case 12: {
                                    BooleanRef valRef = new BooleanRef(0);
                                    NativeString tracker = new NativeString(null);
                                    boolean booleanValue;
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        booleanValue = valRef.isSet();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    decoded = booleanValue;
                                    break;
                                }
                                // Ordinals 13 and 14 share the PointerRef2 read, and its value is
                                // returned as it is.
                                case 13:
                                case 14: {
                                    PointerRef2 ptrRef = new PointerRef2();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), ptrRef));
                                        decoded = ptrRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                case 15: {
                                    PointerByReference valRef = new PointerByReference();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        decoded = valRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                // Ordinal 16 uses the b overload with an IntByReference rather
                                // than the a overload that readInt uses.
                                case 16: {
                                    IntByReference valRef = new IntByReference();
                                    NativeString tracker = new NativeString(null);
                                    int intValue;
                                    try {
                                        NativeChecks.checkValid(b(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), valRef));
                                        intValue = valRef.getValue();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    decoded = intValue;
                                    break;
                                }
                                // Ordinals 17 and 18 become a char. With NativeBridgeKt.enabled it
                                // is read two bytes wide from the CharRef's memory. Otherwise it
                                // is read as one byte and converted with decodeBytesToChars.
                                case 17:
                                case 18: {
                                    char character;
                                    if (NativeBridgeKt.enabled) {
                                        CharRef charRef = new CharRef(0);
                                        NativeString tracker = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                    tracker.getHandle(), charRef));
                                            character = charRef.getPointer().getChar(0L);
                                        } finally {
                                            tracker.dispose();
                                        }
                                    } else {
                                        ByteByReference valRef = new ByteByReference();
                                        NativeString tracker = new NativeString(null);
                                        try {
                                            NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                    tracker.getHandle(), valRef));
                                            character = NativeBridgeKt.decodeBytesToChars(new byte[]{valRef.getValue()})[0];
                                        } finally {
                                            tracker.dispose();
                                        }
                                    }
                                    decoded = character;
                                    break;
                                }
                                // Ordinal 19 returns a String. The native string handle is
                                // released in finally after getStringValue, whether or not the
                                // conversion throws.
                                case 19: {
                                    HandleRef handleRef = new HandleRef(0);
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeBridgeKt.combineEnumFlags(accessors),
                                                tracker.getHandle(), handleRef));
                                        NullPointerHandle strHandle = handleRef.getHandle();
                                        try {
                                            decoded = NativeBridgeKt.getStringValue(strHandle);
                                        } finally {
                                            NativeBridgeKt.releaseStringHandle(strHandle);
                                        }
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                case 23:
                                    decoded = readLong(accessors);
                                    break;
                                // Ordinal 24 reads 8 raw ticks against the cell's type and
                                // converts them with ticksToDate.
                                case 24: {
                                    LongByReference valRef = new LongByReference();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(), valRef,
                                                new SizeT(8L)));
                                        long rawVal = valRef.getValue();
                                        boolean convert;
                                        // Conversion is requested only when DATE is present and
                                        // RAW is absent. DATE with RAW, or no DATE at all, passes
                                        // false.
                                        if (accessors.contains(Accessors.RAW) || !accessors.contains(Accessors.DATE)) {
                                            convert = false;
                                        } else {
                                            int step = phase + 115;
                                            cycle = step % 128;
                                            int parity = step % 2;
                                            convert = true;
                                        }
                                        decoded = NativeBridgeKt.ticksToDate(rawVal, convert);
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                // Ordinal 25 uses NativeRange.createHandle() as the type, while
                                // ordinal 26 reads the same 8-byte range layout against the cell.
                                case 25: {
                                    NativeBuffer<NativeRange> readCollector = new RangeCollector();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), NativeRange.createHandle().getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                readCollector, new SizeT(8L)));
                                        decoded = readCollector.take();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                case 26: {
                                    NativeBuffer<NativeRange> readCollector = new RangeCollector();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                readCollector, new SizeT(8L)));
                                        decoded = readCollector.take();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                // Ordinals 27 and 28 read 16 bytes into a PairCollector or
                                // NativeUuid and return what take() yields.
                                case 27: {
                                    NativeBuffer<DoublePair> readCollector = new PairCollector();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                readCollector, new SizeT(16L)));
                                        decoded = readCollector.take();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                case 28: {
                                    NativeBuffer<UUID> readCollector = new NativeUuid();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                readCollector, new SizeT(16L)));
                                        decoded = readCollector.take();
                                    } finally {
                                        tracker.dispose();
                                    }
                                    break;
                                }
                                // Kinds without a case, such as ordinals 0, 1 and 20 to 22, leave
                                // decoded null so the reference, enum, struct and integer stages
                                // and the final fallback can handle them.
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Second stage: a cell with referenceFlag set is read into a new handle, which is
                // adopted as a NormeRix2 with the tracked flag taken from TRACKED in accessors.
                if (decoded == null) {
                    BooleanRef referenceFlag = new BooleanRef(0);
                    NativeChecks.checkValid(NativeSessionOps.e(cell.getHandle(), referenceFlag));
                    if (referenceFlag.isSet()) {
                        NormeRix resultRef = new NormeRix(0);
                        NativeString tracker = new NativeString(null);
                        try {
                            NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                    NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(), resultRef));
                            PointerRef3 ref = resultRef.getHandle();
                            try {
                                decoded = NormeRix2.obtain(ref, true, accessors.contains(Accessors.TRACKED),
                                        NormeRix2.class);
                            } catch (Throwable e) {
                                // If obtain throws, the handle the read produced is released
                                // before rethrowing.
                                NormeRix2.release(ref);
                                throw e;
                            }
                            NormeRix2.release(null);
                        } finally {
                            tracker.dispose();
                        }
                    } else {
                        BooleanRef interfaceFlag = new BooleanRef(0);
                        NativeChecks.checkValid(NativeSessionOps.d(cell.getHandle(), interfaceFlag));
                        if (!interfaceFlag.isSet()) {
                            // Non-interface cells are matched to a binding through wrapPointer on
                            // the cell's pointer. Without a binding, decoded stays null and the
                            // final fallback is used.
                            BindingBase metaBinding = NativeBridge2.wrapPointer(cell.getHandle().getPointer(), null);
                            if (metaBinding != null) {
                                int step = cycle + 123;
                                phase = step % 128;
                                if (step % 2 != 0) {
                                    cell.getHandle().equals(metaBinding.getHandle());
                                    throw null;
                                }
                                // When the binding's handle differs from the cell, its own handle
                                // replaces cell, so the enum, struct and unsigned checks read the
                                // binding's type.
                                if (!cell.getHandle().equals(metaBinding.getHandle())) {
                                    cell = NormeRix2.obtain(metaBinding.getHandle(), false, true, NativeSessionOps.class);
                                }
                                BooleanRef cellEnumFlag = new BooleanRef(0);
                                NativeChecks.checkValid(NativeSessionOps.b(cell.getHandle(), cellEnumFlag));
                                if (cellEnumFlag.isSet()) {
                                    IntByReference intRef = new IntByReference();
                                    NativeString tracker = new NativeString(null);
                                    try {
                                        // Enum values are read as a 4-byte int, matching the
                                        // 4-byte write in wrapValue.
                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(), intRef,
                                                new SizeT(4L)));
                                        int intValue = intRef.getValue();
                                        if (metaBinding.getReturnType() == ByteOrder.class) {
                                            int marker = NativeByteOrder.marker;
                                            // 0 becomes LITTLE_ENDIAN and 1 becomes BIG_ENDIAN,
                                            // and anything else throws
                                            // UnsupportedOperationException, the reverse of the
                                            // mapping in wrapValue.
                                            if (intValue == 0) {
                                                decoded = ByteOrder.LITTLE_ENDIAN;
                                            } else {
                                                if (intValue != 1) {
                                                    throw new UnsupportedOperationException();
                                                }
                                                int next = phase + 29;
                                                cycle = next % 128;
                                                int nextParity = next % 2;
                                                if (nextParity == 0) {
                                                    decoded = ByteOrder.BIG_ENDIAN;
                                                    int trap = 14 / 0;
                                                } else {
                                                    decoded = ByteOrder.BIG_ENDIAN;
                                                }
                                            }
                                        } else {
                                            try {
                                                BooleanRef flagsFlag = new BooleanRef(0);
                                                NativeChecks.checkValid(NativeSessionOps.c(cell.getHandle(), flagsFlag));
                                                boolean asFlags = false;
                                                // Flags-capable types without SINGLE_VALUE are
                                                // treated as sets of flags. This mirrors wrapValue,
                                                // which adds SINGLE_VALUE only for single constants.
                                                if (flagsFlag.isSet()) {
                                                    int next = cycle + 57;
                                                    phase = next % 128;
                                                    int nextParity = next % 2;
                                                    asFlags = !accessors.contains(Accessors.SINGLE_VALUE);
                                                }
                                                if (asFlags) {
                                                    int next = phase + 89;
                                                    cycle = next % 128;
                                                    int nextParity = next % 2;
                                                    if (nextParity == 0) {
                                                        Method factory = ((ScalarMapping) metaBinding).factoryMethod;
                                                        Object[] args = new Object[0];
                                                        args[1] = intValue;
                                                        decoded = factory.invoke(null, args);
                                                    } else {
                                                        decoded = ((ScalarMapping) metaBinding).factoryMethod.invoke(null, intValue);
                                                    }
                                                } else {
                                                    // Otherwise the int becomes a single constant
                                                    // through the ScalarMapping's staticMethod.
                                                    decoded = ((ScalarMapping) metaBinding).staticMethod.invoke(null, intValue);
                                                }
                                            } catch (IllegalAccessException | IllegalArgumentException
                                                    | InvocationTargetException ex) {
                                                // Reflection failures are wrapped in
                                                // RuntimeException. Exceptions thrown inside the
                                                // mapping method arrive wrapped in
                                                // InvocationTargetException.
                                                throw new RuntimeException(ex);
                                            }
                                        }
                                    } finally {
                                        tracker.dispose();
                                    }
                                } else {
                                    BooleanRef structFlag = new BooleanRef(0);
                                    NativeChecks.checkValid(NativeSessionOps.h(cell.getHandle(), structFlag));
                                    // Struct cells are read into a new instance of the binding's
                                    // buffer type, using buffer.size() as the byte size. take()
                                    // yields the value before release and dispose run.
                                    if (structFlag.isSet()) {
                                        MethodBinding handleBinding = (MethodBinding) metaBinding;
                                        NativeBuffer buffer;
                                        try {
                                            buffer = handleBinding.type.newInstance();
                                        } catch (InstantiationException | IllegalAccessException e) {
                                            throw new RuntimeException(e);
                                        }
                                        try {
                                            NativeString tracker = new NativeString(null);
                                            try {
                                                NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                        NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                        buffer, new SizeT(buffer.size())));
                                                try {
                                                    decoded = buffer.take();
                                                } finally {
                                                    buffer.release();
                                                }
                                            } finally {
                                                tracker.dispose();
                                            }
                                        } finally {
                                            buffer.dispose();
                                        }
                                    } else {
                                        // Remaining integer cells are read at the width given by
                                        // the core kind. An unsigned kind matches only when the
                                        // unsigned flag is set, as in wrapValue.
                                        IntByReference intRef = new IntByReference();
                                        NativeChecks.checkValid(NativeSessionOps.k(cell.getHandle(), intRef));
                                        NativeCore nativeCore = NativeCore.fromCode(intRef.getValue());
                                        BooleanRef unsignedFlag = new BooleanRef(0);
                                        NativeChecks.checkValid(NativeSessionOps.g(cell.getHandle(), unsignedFlag));
                                        boolean isUnsigned = unsignedFlag.isSet();
                                        NativeString tracker = new NativeString(null);
                                        try {
                                            if (nativeCore == NativeCore.INT8 || isUnsigned && nativeCore == NativeCore.UINT8) {
                                                ByteByReference valRef = new ByteByReference();
                                                NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                        NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                        valRef, new SizeT(1L)));
                                                decoded = valRef.getValue();
                                            } else {
                                                // 16-bit kinds read two bytes. UINT16 counts only
                                                // together with the unsigned flag.
                                                boolean shortKind = nativeCore == NativeCore.INT16;
                                                if (!shortKind && isUnsigned) {
                                                    int next = cycle + 59;
                                                    phase = next % 128;
                                                    int nextParity = next % 2;
                                                    if (nextParity != 0) {
                                                        NativeCore uint16 = NativeCore.UINT16;
                                                        int trap = 14 / 0;
                                                        shortKind = nativeCore == uint16;
                                                    } else {
                                                        shortKind = nativeCore == NativeCore.UINT16;
                                                    }
                                                }
                                                if (shortKind) {
                                                    ShortByReference valRef = new ShortByReference();
                                                    NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                            NativeBridgeKt.combineEnumFlags(accessors), tracker.getHandle(),
                                                            valRef, new SizeT(2L)));
                                                    decoded = valRef.getValue();
                                                } else {
                                                    boolean intKind = nativeCore == NativeCore.INT32;
                                                    if (!intKind) {
                                                        int next = phase + 1;
                                                        cycle = next % 128;
                                                        int nextParity = next % 2;
                                                        intKind = isUnsigned && nativeCore == NativeCore.UINT32;
                                                    }
                                                    if (intKind) {
                                                        IntByReference valRef = new IntByReference();
                                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                                NativeBridgeKt.combineEnumFlags(accessors),
                                                                tracker.getHandle(), valRef, new SizeT(4L)));
                                                        decoded = valRef.getValue();
                                                    } else if (nativeCore != NativeCore.INT64
                                                            && (!isUnsigned || nativeCore != NativeCore.UINT64)) {
                                                        int position = View.MeasureSpec.makeMeasureSpec(0, 0) - 1598720741;
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        int lengthIndex = (elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1) - 31;
                                                        byte xorMask = (byte) (24 - TextUtils.lastIndexOf("", '0', 0));
                                                        int tableKey = 1985227036
                                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                        short offset = (short) (View.getDefaultSize(0, 0) + 109);
                                                        Object[] message = new Object[1];
                                                        decodeString(position, lengthIndex, xorMask, tableKey, offset, message);
                                                        throw new UnsupportedOperationException(
                                                                ((String) message[0]).intern());
                                                    } else {
                                                        // 64-bit kinds read 8 bytes into a LongByReference.
                                                        LongByReference valRef = new LongByReference();
                                                        NativeChecks.checkValid(a(getHandle(), cell.getHandle(),
                                                                NativeBridgeKt.combineEnumFlags(accessors),
                                                                tracker.getHandle(), valRef, new SizeT(8L)));
                                                        decoded = valRef.getValue();
                                                    }
                                                }
                                            }
                                        } finally {
                                            tracker.dispose();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If no stage produced a value, a view of this handle itself is returned, built
                // with both obtain flags false.
                if (decoded == null) {
                    int step = phase + 109;
                    cycle = step % 128;
                    int parity = step % 2;
                    decoded = NormeRix2.obtain(getHandle(), false, false, BoxedObject.class);
                }
            }
            int step = phase + 91;
            cycle = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A null reference gives null. Otherwise the handle's own accessor set from selfReference is
     * passed to readValue.
     */
    public static Object unwrap(BoxedObject ref) {
        int unused = 2 % 2;
        if (ref == null) {
            int current = cycle;
            int step = current + 39;
            phase = step % 128;
            int parity = step % 2;
            int next = current + 45;
            phase = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // selfReference is read fresh on each call, so the accessors stored with the native object
        // decide how it is read back.
        Object unwrapped = ref.readValue(ref.selfReference());
        int step = cycle + 99;
        phase = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unwrapped;
    }

    /**
     * Fills the decoder state used by decodeString. The static initializer calls it before
     * anything else.
     */
    static void initDecoder() {
        indexOffset = 1844881088;
        charBase = 851192852;
        decodeSeed = -1156056297;
        encodedBytes = new byte[]{-25, 24, 22, -6, 16, 30, 23, -23, -6, -126, -80, 81, -115, -61, 27, 81, -81, -127,
                -50, 27, -89, -119, 81, -77, 83, -60, 22, 87, 85, -75, 84, 81, 90, -77, -81, -67, 46, 46};
    }

    /**
     * Codes -1290338818 and 1290338821 sum to 3, so dispatch goes to wrapDispatched, which wraps
     * the value using its runtime class and an empty accessor set.
     */
    public static BoxedObject wrap(Object value) {
        return (BoxedObject) dispatch(new Object[]{value}, -1290338818, 1290338821, (int) System.currentTimeMillis());
    }

    /**
     * Codes summing to 1 route through dispatch to createFromPointer with the pointer and accessor
     * set packed as args.
     */
    private static PointerRef3 createFromPointerFlags(Pointer value, EnumSet<Accessors> accessors) {
        return (PointerRef3) dispatch(new Object[]{value, accessors}, -1339383271, 1339383272,
                (int) System.currentTimeMillis());
    }

    /**
     * Every native here returns an int status that callers pass to NativeChecks.checkValid before
     * using any out-parameter. Native.register in the static initializer binds them to
     * NativeLoader.library.
     */
    private static native int a(byte value, int flags, NormeRix out);

    private static native int a(char value, int flags, NormeRix out);

    private static native int a(double value, int flags, NormeRix out);

    private static native int a(float value, int flags, NormeRix out);

    private static native int a(int value, int flags, NormeRix out);

    private static native int a(long value, int flags, NormeRix out);

    private static native int a(Pointer value, int flags, NormeRix out);

    /**
     * Used by the generic wrapValue path: the address from NativeHandles.a plus three helper
     * pointers and a flag word.
     */
    private static native int a(Pointer value, PointerWrapper sentinel, PointerWrapper defaults, PointerWrapper callback,
            int flags, NormeRix out);

    private static native int a(SizeT value, int flags, NormeRix out);

    private static native int a(NullPointerHandle text, int flags, NormeRix out);

    /**
     * Reader overloads take this handle, a flag word, an error-string handle and a typed
     * out-parameter. readValue and the readX helpers pick the overload by the out type.
     */
    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, ByteByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, DoubleByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, FloatByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, IntByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, LongByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, PointerByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, ShortByReference out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, CharRef out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, HandleRef out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, BooleanRef out);

    private static native int a(PointerRef3 handle, int flags, NullPointerHandle error, PointerRef2 out);

    /**
     * Typed writers take a type handle, a value reference and an explicit byte size: 1, 2, 4, 8 or
     * 16 in wrapValue, or buffer.size() for structs.
     */
    private static native int a(PointerRef3 type, ByteByReference value, SizeT size, int flags, NormeRix out);

    private static native int a(PointerRef3 type, IntByReference value, SizeT size, int flags, NormeRix out);

    private static native int a(PointerRef3 type, LongByReference value, SizeT size, int flags, NormeRix out);

    private static native int a(PointerRef3 type, ShortByReference value, SizeT size, int flags, NormeRix out);

    private static native int a(PointerRef3 type, NativeBuffer value, SizeT size, int flags, NormeRix out);

    private static native int a(PointerRef3 handle, PointerRef out);

    /**
     * Used when re-boxing an existing NormeRix2: a linked type handle, the source handle and a
     * flag word.
     */
    private static native int a(PointerRef3 handle, PointerRef3 source, int flags, NormeRix out);

    /**
     * Readers that also take the cell's type handle and an explicit byte size, used by the enum,
     * date, range, struct and integer stages of readValue.
     */
    private static native int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error,
            ByteByReference out, SizeT size);

    private static native int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error,
            IntByReference out, SizeT size);

    private static native int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error,
            LongByReference out, SizeT size);

    private static native int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error,
            ShortByReference out, SizeT size);

    private static native <E> int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error,
            NativeBuffer<E> out, SizeT size);

    private static native int a(PointerRef3 handle, PointerRef3 type, int flags, NullPointerHandle error, NormeRix out);

    /**
     * Delegate constructor taking the binding's handle and the pointer made from its handler and
     * the listener.
     */
    private static native int a(PointerRef3 delegate, PointerWrapper callback, int flags, NormeRix out);

    private static native int a(short value, int flags, NormeRix out);

    private static native int a(boolean value, int flags, NormeRix out);

    /**
     * Second family of readers, used for byte and int kinds in readValue's primitive switch.
     */
    private static native int b(PointerRef3 handle, int flags, NullPointerHandle error, ByteByReference out);

    private static native int b(PointerRef3 handle, int flags, NullPointerHandle error, IntByReference out);

    /**
     * Used by selfReference to read the handle's accessor mask.
     */
    private static native int b(PointerRef3 handle, IntByReference out);

    /**
     * Used by toHandle to get the type cell of a handle.
     */
    private static native int d(PointerRef3 handle, NormeRix out);

    /**
     * Called by resolveEntryTypeId. Its int result is boxed and returned through dispatch.
     */
    private static native int g(NormeRix out);

    /**
     * Called by resolveEntryViewTypeId, whose int result is returned unboxed to the
     * NativePointerEntry callback.
     */
    private static native int h(NormeRix out);

    /**
     * Called by resolveOwnTypeId for the resolver bound together with BoxedObject's own factory.
     */
    private static native int i(NormeRix out);

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e) so the compiler
     * sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
