/*
 * Defines a Binder interface with three calls (lookup, attachListener and setValues), a Stub that
 * receives transactions and a Proxy2 that sends them. A client gets an IStringService2 from
 * Stub.asInterface. It returns the local object when the binder belongs to this process and
 * otherwise wraps the binder in Proxy2. Proxy2 writes each call into a Parcel under transaction
 * code 1, 2 or 3, and Stub.onTransact reads the arguments back in the same order and dispatches to
 * the abstract methods. The interface descriptor is never held as a literal: each site rebuilds it
 * when called, Stub through decrypt and Proxy2 through decryptChars.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public interface IStringService2 extends IInterface {

    /**
     * Interface fields are implicitly public static final, so chars, shift, useChars and useBytes
     * are constants read by StringDecoder.decode: chars is its substitution table, shift seeds the
     * offset subtracted from every character, and the two flags choose which input array it reads.
     */
    char[] chars = {};
    int shift = -1232098105;
    /**
     * decode tests useBytes before useChars, so with both true it always takes its byte-array
     * branch; the char branch needs useBytes false, and the int branch needs both false.
     */
    boolean useChars = true;
    boolean useBytes = true;
    /**
     * Evaluated once when the interface is initialized, so check, and through it
     * StringDecoder.decode, runs at that moment; an exception thrown there surfaces as an
     * initializer error rather than at a later call.
     */
    boolean ready = check();

    /**
     * Color.green(0) extracts the green byte of 0, which is 0, so i is 127. The null int and char
     * arrays are acceptable only because useBytes sends decode down the byte branch. The decoded
     * text is stored in a local, but the method returns true whenever decode returns normally.
     */
    static boolean check() {
        byte[] data = {};
        int i = 127 - Color.green(0);
        Object[] result = new Object[1];
        StringDecoder.decode(data, null, null, i, result);
        String decoded = (String) result[0];
        return true;
    }

    /**
     * Transaction code 1: sends a listener binder and a string, blocks, and returns the int
     * written by the remote lookup.
     */
    int lookup(IStringService data, String s);

    /**
     * Transaction code 3. Proxy2 sends it one-way, so no result or remote exception comes back to
     * the caller.
     */
    void setValues(int i, String[] data) throws RemoteException;

    /**
     * Transaction code 2: sends a listener binder and an int and waits until the remote side has
     * finished.
     */
    void attachListener(IStringService data, int i) throws RemoteException;

    /**
     * Server side. Subclasses supply the three methods, and Binder routes each incoming call
     * through onTransact. The static fields below are shared by every Stub instance and by the
     * static asInterface.
     */
    abstract class Stub extends Binder implements IStringService2 {
        /**
         * Counters updated inside decrypt by fixed steps modulo 128, so they stay in 0..127; they
         * feed only parity tests and never reach the decoded text.
         */
        private static int decodeStep;
        private static int decodeTick = 1;
        /**
         * Seeds for decrypt. lengthKey goes to the call that yields the character count, offsetKey
         * to the call that yields a table index, and charKey to the call that yields the first
         * character. In the table paths offsetKey and lengthKey are also XORed with a 64-bit
         * constant and narrowed to int.
         */
        private static int offsetKey = 2082348535;
        private static int lengthKey = 851192851;
        /**
         * Counters shared by asInterface, onTransact and asBinder; every update is a fixed
         * increment reduced modulo 128.
         */
        private static int flowStep;
        private static int charKey = 397948439;
        /**
         * Table that decrypt falls back on when byteTable is null. It has no initializer, so it is
         * null until assigned.
         */
        private static short[] shortTable;
        private static int flowTick = 1;
        /**
         * Table that decrypt reads character deltas from. A non-null value selects byte mode,
         * where each entry is XORed with the 64-bit constant and narrowed to a byte before use.
         */
        private static byte[] byteTable = {};

        /**
         * Registers this object with Binder under the descriptor built by decrypt, so that a later
         * queryLocalInterface with the same string returns it. asInterface queries this descriptor
         * and onTransact enforces it, but they compute their six arguments from other helper
         * calls. A change to one set of arguments needs a matching change at the other sites, or
         * the strings stop agreeing.
         */
        public Stub() {
            int offset = -1319252442 - ExpandableListView.getPackedPositionChild(0L);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 14;
            byte mask = (byte) (-23 - (ViewConfiguration.getTouchSlop() >> 8));
            int seed = -621025752 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            short adjust = (short) (ExpandableListView.getPackedPositionType(0L) - 20);
            Object[] descriptor = new Object[1];
            // decrypt returns its result through a one-element Object array. The cast to String on
            // the next line relies on slot 0 being set, which decrypt does on every normal return.
            decrypt(offset, length, mask, seed, adjust, descriptor);
            attachInterface(this, ((String) descriptor[0]).intern());
        }

        /**
         * Returns null for a null binder. It returns the local object when queryLocalInterface
         * finds one that implements IStringService2. In every other case it returns a new Proxy2,
         * including a local object of another type.
         */
        public static IStringService2 asInterface(IBinder binder) {
            int ignored = 2 % 2;
            if (binder == null) {
                int step = flowTick + 57;
                flowStep = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }
            int offset = -1319252441 - KeyEvent.keyCodeFromString("");
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
            // length is -16777230 + 16777216 = -14.
            int length = -16777230 - Color.rgb(0, 0, 0);
            byte mask = (byte) (-23 - TextUtils.getOffsetBefore("", 0));
            int seed = -621025752 - Color.argb(0, 0, 0, 0);
            short adjust = (short) (TextUtils.indexOf("", '0', 0) - 19);
            Object[] descriptor = new Object[1];
            decrypt(offset, length, mask, seed, adjust, descriptor);
            // queryLocalInterface returns the object attached under this descriptor when the
            // binder lives in this process; for a remote binder it returns null and control falls
            // through to the proxy.
            IInterface iin = binder.queryLocalInterface(((String) descriptor[0]).intern());
            if (iin != null) {
                int step = flowStep + 75;
                int next = step % 128;
                flowTick = next;
                int parity = step % 2;
                if (iin instanceof IStringService2) {
                    next += 95;
                    flowStep = next % 128;
                    if (next % 2 != 0) {
                        IStringService2 service = (IStringService2) iin;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return (IStringService2) iin;
                }
            }
            // A new Proxy2 is built on each call. It forwards every method to transact on this
            // binder.
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                int ignored = 2 % 2;
                enforce: {
                    // only call transactions carry an interface token
                    if (code > 0) {
                        int step = flowTick + 69;
                        flowStep = step % 128;
                        if (step % 2 != 0) {
                            int trap = 98 / 0;
                            // 16777215 is 0x00FFFFFF, the top of the range Binder reserves for
                            // user transaction codes (IBinder.LAST_CALL_TRANSACTION), so codes
                            // above it skip the token check.
                            if (code > 16777215) {
                                break enforce;
                            }
                        } else if (code > 16777215) {
                            break enforce;
                        }
                        int offset = -1319252441 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int length = -14 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 24);
                        int seed = Color.red(0) - 621025752;
                        short adjust = (short) (TextUtils.getOffsetBefore("", 0) - 20);
                        Object[] descriptor = new Object[1];
                        decrypt(offset, length, mask, seed, adjust, descriptor);
                        // enforceInterface reads the token that Proxy2 wrote with
                        // writeInterfaceToken and throws SecurityException if it differs. It must
                        // run before any argument is read, because the token comes first in the
                        // parcel.
                        data.enforceInterface(((String) descriptor[0]).intern());
                    }
                }
                // INTERFACE_TRANSACTION lies above 0x00FFFFFF, so it never passes through the
                // token check and is answered after this block.
                if (code != INTERFACE_TRANSACTION) {
                    int step = flowStep + 43;
                    flowTick = step % 128;
                    // Both arms of the parity test compare code with 1, so the counter never
                    // changes which branch runs.
                    if (step % 2 == 0 ? code != 1 : code != 1) {
                        if (code != 2) {
                            if (code != 3) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            // Code 3 writes nothing to reply, matching Proxy2.setValues, which
                            // sends it one-way with no reply parcel. The int is read before the
                            // string array because that is the write order.
                            setValues(data.readInt(), data.createStringArray());
                            int next = flowStep + 77;
                            flowTick = next % 128;
                            if (next % 2 == 0) {
                                int filler = 3 / 5;
                            }
                        } else {
                            // The binder is turned back into an IStringService, as a local object
                            // or a proxy, through IStringService.Stub.asInterface. The int that
                            // follows it is read second, matching attachListener.
                            attachListener(IStringService.Stub.asInterface(data.readStrongBinder()), data.readInt());
                            reply.writeNoException();
                        }
                    } else {
                        // writeNoException must come before the result because Proxy2.lookup calls
                        // readException before readInt. Swapping them would make the client read
                        // the exception header as the result.
                        int result = lookup(IStringService.Stub.asInterface(data.readStrongBinder()), data.readString());
                        reply.writeNoException();
                        reply.writeInt(result);
                    }
                    int after = flowStep + 97;
                    flowTick = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                    // Returning true tells Binder the code was handled, so no default processing
                    // follows.
                    return true;
                }
                // Answers the interface query with the descriptor itself, built by the same
                // decrypt routine. No token is checked for this code.
                int offset = (byte) KeyEvent.getModifierMetaStateMask() - 1319252440;
                int length = KeyEvent.keyCodeFromString("") - 14;
                byte mask = (byte) (-23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int seed = -621025752 - Color.green(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short adjust = (short) (-20
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                Object[] descriptor = new Object[1];
                decrypt(offset, length, mask, seed, adjust, descriptor);
                reply.writeString(((String) descriptor[0]).intern());
                return true;
            } catch (Throwable thrown) {
                // sneakyThrow is declared to return RuntimeException only so that it can appear in
                // a throw statement; it never returns, and the original throwable leaves
                // unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Builds a string from the key tables and stores it in out[0].
        private static void decrypt(int offset, int length, byte mask, int seed, short adjust, Object[] out) {
            // Works in three stages. First it gets a character count from a call on length and
            // lengthKey, or from a table entry when that call returns -1. Next it gets a first
            // character from a call that also receives the builder. Last it adds count - 1 more
            // characters, each the previous one plus a table entry mixed with adjust and mask. A
            // failed reflective call leaves the labelled block and is rethrown.
            try {
                int ignored = 2 % 2;
                // slot carries the decoding state. weight is the next table position and walks
                // downward, marker is the latest character, sortKey the previous one, and position
                // the number of characters emitted.
                CharSlot slot = new CharSlot();
                StringBuilder builder = new StringBuilder();
                int lengthSeed = lengthKey;
                Throwable failure;
                convert: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthSeed;
                        args[0] = length;
                        // Method lookups are memoized in ReflectCache.methods under a fixed int
                        // key, so resolveClass and getMethod run only on the first use. invoke
                        // gets a null receiver, which reflection accepts only for static methods.
                        Object method = ReflectCache.methods.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                    (char) (54145 - View.MeasureSpec.getMode(0)), ImageFormat.getBitsPerPixel(0) + 12))
                                    .getMethod("", int.class, int.class);
                            ReflectCache.methods.put(2058506984, method);
                        }
                        // Unboxing happens inside the try, so a null or mistyped result is caught
                        // and goes through the same failure path.
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break convert;
                    }
                    int fromTable;
                    // A count of -1 means the real count has to be read from a table. fromTable
                    // then stays 1 and is added into weight further down.
                    if (count == -1) {
                        int step = decodeTick + 51;
                        decodeStep = step % 128;
                        int parity = step % 2;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        // Each byte of byteTable passes through a one-argument reflective
                        // conversion into a fresh array, so byteTable itself is never modified
                        // here.
                        byte[] table = byteTable;
                        if (table != null) {
                            int step = decodeStep + 105;
                            decodeTick = step % 128;
                            int parity = step % 2;
                            int size = table.length;
                            byte[] copy = new byte[size];
                            for (int k = 0; k < size; k++) {
                                byte current = table[k];
                                byte converted;
                                try {
                                    Object[] args = {(int) current};
                                    Object method = ReflectCache.methods.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                                (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                                        ReflectCache.methods.put(-61551009, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break convert;
                                }
                                copy[k] = converted;
                            }
                            table = copy;
                        }
                        if (table != null) {
                            // source is the unconverted byteTable, indexed by a reflective call on
                            // offset and offsetKey. The entry is XORed with the 64-bit constant,
                            // narrowed to a byte, added to lengthKey's low 32 bits and narrowed
                            // again, so the count lies in -128..127.
                            byte[] source = byteTable;
                            int offsetSeed = offsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetSeed;
                                args[0] = offset;
                                // Reuses cache key 2058506984 from the count call above. Whichever
                                // lookup runs first is stored, so the different resolveClass
                                // arguments here matter only if this lookup is the first.
                                Object method = ReflectCache.methods.get(2058506984);
                                if (method == null) {
                                    int slop = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectCache.resolveClass(slop,
                                            (char) (54145
                                            - (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
                                            11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectCache.methods.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break convert;
                            }
                            count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                        } else {
                            // Without byteTable, the count comes from shortTable at offset plus
                            // offsetKey's low 32 bits. It uses the same XOR and addition but is
                            // narrowed to short, giving -32768..32767.
                            count = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                                    ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                        }
                    }
                    // A count of zero or less skips every decoding step, and out[0] receives the
                    // builder's text with no characters appended.
                    if (count > 0) {
                        // weight starts at the position of the last delta for this string and
                        // counts down once per character. With count 4 and fromTable 0, it begins
                        // at w = offset + 2 + offsetKey's low bits and reads w, w-1 and w-2.
                        slot.weight = offset + count - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL) + fromTable;
                        int charSeed = charKey;
                        Object first;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = charSeed;
                            args[1] = seed;
                            args[0] = slot;
                            Object method = ReflectCache.methods.get(-1195372153);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(-16777216 - Color.rgb(0, 0, 0),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                        Color.rgb(0, 0, 0) + 16777227))
                                        .getMethod("", Object.class, int.class, int.class, Object.class);
                                ReflectCache.methods.put(-1195372153, method);
                            }
                            // The call gets slot, seed, charKey and builder and returns the
                            // builder to append to. Whatever slot.marker holds after it is
                            // appended as the first character and becomes sortKey.
                            first = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                        ((StringBuilder) first).append(slot.marker);
                        slot.sortKey = slot.marker;
                        // This XORed copy of byteTable only decides byteMode through its null
                        // test. The loop below reads byteTable directly and applies the XOR to
                        // each entry itself.
                        byte[] table = byteTable;
                        if (table != null) {
                            int step = decodeTick + 55;
                            decodeStep = step % 128;
                            int size;
                            byte[] copy;
                            if (step % 2 != 0) {
                                size = table.length;
                                copy = new byte[size];
                            } else {
                                size = table.length;
                                copy = new byte[size];
                            }
                            for (int k = 0; k < size; k++) {
                                copy[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                            }
                            int next = decodeStep + 103;
                            decodeTick = next % 128;
                            int parity = next % 2;
                            table = copy;
                        }
                        int byteMode;
                        if (table != null) {
                            int next = decodeStep + 7;
                            decodeTick = next % 128;
                            int parity = next % 2;
                            byteMode = 1;
                        } else {
                            byteMode = 0;
                        }
                        // Starts at 1 because the first character is already in the builder, so
                        // exactly count - 1 more are made. Each is sortKey plus ((entry + adjust)
                        // narrowed, XOR mask), cut to 16 bits. Example: sortKey 'a' (97), entry 5,
                        // adjust -20 and mask -23 give (byte) -15; -15 ^ -23 is 24, so the next
                        // character is 'y' (121).
                        slot.position = 1;
                        while (slot.position < count) {
                            if (byteMode != 0) {
                                int next = decodeTick + 93;
                                decodeStep = next % 128;
                                int parity = next % 2;
                                byte current = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                slot.marker = (char) (slot.sortKey + ((byte) (current + adjust) ^ mask));
                            } else {
                                short current = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                slot.marker = (char) (slot.sortKey + ((short) (current + adjust) ^ mask));
                            }
                            builder.append(slot.marker);
                            slot.sortKey = slot.marker;
                            slot.position++;
                        }
                    }
                    // Reached on every path that does not fail, including a count of zero or less.
                    out[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so the underlying cause is thrown when there is one
                // and the failure itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public IBinder asBinder() {
            int ignored = 2 % 2;
            int step = flowTick + 67;
            int next = flowStep = step % 128;
            int parity = step % 2;
            int after = next + 65;
            flowTick = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the throwable leaves with its own type and a
            // checked exception escapes without a throws clause.
            throw (T) thrown;
        }

        /**
         * Client side. Each call writes the descriptor token and its arguments into a fresh Parcel
         * and calls transact on the wrapped binder with the code onTransact expects.
         */
        static final class Proxy2 implements IStringService2 {
            private static int decodeStep;
            private static int decodeTick = 1;
            private static int flowStep;
            private static int flowTick = 1;
            /**
             * Mask for decryptChars: each long from the per-character call is XORed with key XOR a
             * second 64-bit constant before it is narrowed to a char.
             */
            private static long key = -4536359865352960690L;
            /**
             * Binder given to asInterface. All three calls transact on it, and asBinder returns
             * it.
             */
            private IBinder mRemote;

            /**
             * Decodes input in two passes over a shared DecodeCursor. The first pass turns each
             * char into a long through a reflective call and masks it with key; the second narrows
             * each long to a char. Neither loop increments cursor.index itself. The reflective
             * call made with the cursor after each element must move it forward, or the loops
             * never end.
             */
            private static void decryptChars(char[] input, int seed, Object[] out) {
                try {
                    int ignored = 2 % 2;
                    DecodeCursor cursor = new DecodeCursor();
                    // The seed reaches the reflective calls only as cursor.key, since they receive
                    // the cursor and not the seed.
                    cursor.key = seed;
                    int length = input.length;
                    long[] values = new long[length];
                    cursor.index = 0;
                    int step = decodeStep + 33;
                    decodeTick = step % 128;
                    if (step % 2 == 0) {
                        int filler = 5 / 3;
                    }
                    Throwable failure;
                    while (true) {
                        if (cursor.index >= input.length) {
                            char[] output = new char[length];
                            cursor.index = 0;
                            while (true) {
                                if (cursor.index >= input.length) {
                                    String result = new String(output);
                                    int next = decodeStep + 101;
                                    decodeTick = next % 128;
                                    int parity = next % 2;
                                    out[0] = result;
                                    return;
                                }
                                int next = decodeStep + 125;
                                decodeTick = next % 128;
                                int parity = next % 2;
                                output[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectCache.methods.get(-463661606);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                                (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                                11 - Drawable.resolveOpacity(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectCache.methods.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                            break;
                        }
                        // position is captured before the calls so that the value lands in the
                        // slot of the character just read, even though the following call moves
                        // cursor.index.
                        int position = cursor.index;
                        char current = input[cursor.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = cursor;
                            args[1] = cursor;
                            args[0] = (int) current;
                            Object method = ReflectCache.methods.get(1805159722);
                            if (method == null) {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectCache.resolveClass(normalizeMetaState,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectCache.methods.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Only the low 16 bits survive the later (char) cast, so only those bits
                        // of the mask affect the output.
                        values[position] = value ^ (key ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-463661606);
                            if (method == null) {
                                int fling = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectCache.resolveClass(fling,
                                        (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        break;
                    }
                    // Same unwrapping as in Stub.decrypt: the cause of an
                    // InvocationTargetException is thrown if present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Stores the binder without checking it; a null binder fails only when a call
             * transacts on it.
             */
            Proxy2(IBinder binder) {
                mRemote = binder;
            }

            /**
             * Returns the wrapped remote binder, not this proxy, so identity comparisons go
             * through the binder.
             */
            @Override
            public final IBinder asBinder() {
                int ignored = 2 % 2;
                int step = flowTick + 47;
                flowStep = step % 128;
                int parity = step % 2;
                IBinder remote = this.mRemote;
                if (parity != 0) {
                    int trap = 70 / 0;
                }
                return remote;
            }

            /**
             * Writes the token, listener and string in the order Stub.onTransact reads them for
             * code 1, and waits for the reply. readException rethrows any exception reported by
             * the remote side before the int result is read.
             */
            @Override
            public final int lookup(IStringService stringService, String input) {
                try {
                    int ignored = 2 % 2;
                    int step = flowTick + 67;
                    flowStep = step % 128;
                    int parity = step % 2;
                    // Both parcels come from Parcel's pool and are recycled in the finally block
                    // even when transact or readException throws; neither may be used afterwards.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel2 = Parcel.obtain();
                    int result;
                    try {
                        char[] encoded = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        int seed = 39090 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        Object[] descriptor = new Object[1];
                        decryptChars(encoded, seed, descriptor);
                        parcel.writeInterfaceToken(((String) descriptor[0]).intern());
                        parcel.writeStrongInterface(stringService);
                        parcel.writeString(input);
                        // Flag 0 makes this a blocking call that returns only after the remote
                        // onTransact has filled the reply.
                        mRemote.transact(1, parcel, parcel2, 0);
                        parcel2.readException();
                        result = parcel2.readInt();
                    } finally {
                        parcel2.recycle();
                        parcel.recycle();
                    }
                    int next = flowTick + 61;
                    flowStep = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final void attachListener(IStringService data, int i) throws RemoteException {
                int ignored = 2 % 2;
                int step = flowStep + 57;
                flowTick = step % 128;
                int parity = step % 2;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    char[] encoded = {};
                    // Forms the seed from another helper than lookup and setValues do. All three
                    // must produce the descriptor the Stub side enforces, or enforceInterface
                    // rejects the call remotely.
                    int seed = ExpandableListView.getPackedPositionChild(0L) + 39090;
                    Object[] descriptor = new Object[1];
                    decryptChars(encoded, seed, descriptor);
                    parcel.writeInterfaceToken(((String) descriptor[0]).intern());
                    parcel.writeStrongInterface(data);
                    parcel.writeInt(i);
                    mRemote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
                int next = flowTick + 125;
                flowStep = next % 128;
                int after = next % 2;
            }

            @Override
            public final void setValues(int i, String[] values) throws RemoteException {
                int ignored = 2 % 2;
                int step = flowTick + 23;
                flowStep = step % 128;
                int parity = step % 2;
                Parcel parcel = Parcel.obtain();
                try {
                    char[] encoded = {};
                    int seed = 39089 - TextUtils.indexOf("", "", 0, 0);
                    Object[] descriptor = new Object[1];
                    decryptChars(encoded, seed, descriptor);
                    parcel.writeInterfaceToken(((String) descriptor[0]).intern());
                    parcel.writeInt(i);
                    parcel.writeStringArray(values);
                    // one-way call, no reply
                    mRemote.transact(3, parcel, null, 1);
                } finally {
                    // Only one parcel is obtained because a one-way call has no reply, so only it
                    // is recycled.
                    parcel.recycle();
                }
                int next = flowTick + 59;
                flowStep = next % 128;
                if (next % 2 != 0) {
                    int trap = 97 / 0;
                }
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Same erased cast as Stub.sneakyThrow, for this class's own callers.
                throw (T) thrown;
            }
        }
    }
}
