/*
 * Logs one message and then hands control back to a service. zza() first calls zzf() on the
 * invoker, takes a target through zzr().zzx(), builds the message text with decodeString, passes
 * it to that target's zza, and finally calls zzl() on the zzke service. decodeString assembles the
 * text from static key tables by calling helper methods that it finds by reflection and keeps in
 * ReflectionCache.methodCache under fixed integer ids, and it leaves the string in result[0]. The
 * static counters are read and written only by each other, so they never change a result. A
 * failure inside a reflective call is unwrapped to its cause and rethrown unchecked through
 * rethrow.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Holds its two collaborators for the single zza() step; the zzgt payload goes only to zzaf.
 */
final class zzjz extends zzaf {
    // Counters that only steer the injected control flow
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * seedA, seedD and seedE are either passed as second arguments to the reflected helpers or
     * XOR-ed with a 64-bit constant to derive indexes and lengths.
     */
    private static int seedA = -161903586;
    /**
     * Has no initializer, so it starts as null; it is read only on the paths taken when keyBytes
     * is null.
     */
    private static short[] keyShorts;
    private static int seedD = 1054730761;
    private static int seedE = 851192912;
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Starts as an empty, non-null array, so every null check on it passes and the per-byte copy
     * loops run zero times.
     */
    private static byte[] keyBytes = {};
    private final zzka zzb;
    private final zzke zza;

    /**
     * The zzgt payload is handed only to the zzaf superclass; invoker and service are kept for
     * zza().
     */
    zzjz(zzka invoker, zzgt payload, zzke service) {
        super(payload);
        this.zzb = invoker;
        this.zza = service;
    }

    /**
     * Order matters: zzf() runs before the target is fetched and the message is sent, and zzl() on
     * the service runs only after the target's zza has returned; an exception from decodeString
     * stops the method before zzl().
     */
    @Override
    public final void zza() {
        String message;
        int zero = 2 % 2;
        int next = flowCounter + 43;
        flowState = next % 128;
        int parity = next % 2;
        this.zzb.zzf();
        zzey source = this.zzb.zzr().zzx();
        // Color.alpha(0) is 0, so offset is always 991584208; it is the start value handed to the
        // reflected helper and added into the table position.
        int offset = Color.alpha(0) + 991584208;
        int lengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 127;
        // A packed position of 0 denotes a group, for which getPackedPositionChild returns -1, so
        // xorMask is 83; each character step XORs its delta with it.
        byte xorMask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 84);
        // lastIndexOf on an empty string finds nothing and returns -1, giving charSeed -207734228
        // for the first-character helper.
        int charSeed = -207734229 - TextUtils.lastIndexOf("", '0', 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The default scroll friction is positive, so the three-way sign is 1 and shift is 0.
        short shift = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        decodeString(offset, lengthSeed, xorMask, charSeed, shift, result);
        // intern() returns the pooled canonical instance of the built text before it is logged.
        message = ((String) result[0]).intern();
        source.zza(message);
        this.zza.zzl();
        int exit = flowCounter + 79;
        flowState = exit % 128;
        int exitParity = exit % 2;
    }

    // Decodes an obfuscated string into result[0]
    private static void decodeString(int offset, int lengthSeed, byte xorMask, int charSeed, short shift, Object[] result) {
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = seedE;
            Throwable failure;
            // Every failure path breaks out of this labelled block with failure set, so the code
            // after the block runs only for errors.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Looks the helper up once and caches it under id 2058506984; three call sites
                    // share this id, so whichever runs first stores the Method that the others
                    // reuse.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""), (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // Method.invoke with a null receiver calls a static method; its boxed Integer
                    // result is unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                // A return of -1 switches to the key-table path (useBytes = 1); any other value is
                // taken as the length itself.
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int index = 0;
                        // Builds a mapped copy, so keyBytes itself is not altered; each byte goes
                        // through the one-int helper cached under -61551009.
                        while (index < count) {
                            byte value = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps a helper's exception in
                                // InvocationTargetException, so the cause is thrown to surface the
                                // helper's own error.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[index] = decodedByte;
                            index++;
                            int next = decodeCounter + 49;
                            decodeState = next % 128;
                            int parity = next % 2;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int next = decodeCounter + 69;
                        decodeState = next % 128;
                        int mixed;
                        // The branch is chosen only by counter parity; both branches look up
                        // tableIndex with the same cached helper and then fold the table entry
                        // with seedE.
                        if (next % 2 == 0) {
                            byte[] table = keyBytes;
                            int indexKey = seedA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methodCache.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                            (char) (View.MeasureSpec.getSize(0) + 54145),
                                            10 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (table[tableIndex] | 0xd9ea148632bc2c2eL)
                                    / (int) (seedE % -2744358456319529938L);
                        } else {
                            byte[] table = keyBytes;
                            int indexKey = seedA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methodCache.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                            (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (seedE ^ 0xd9ea148632bc2c2eL);
                        }
                        // The cast to byte keeps the length in -128..127, so a table-derived value
                        // above 127 wraps negative and yields an empty result.
                        length = (byte) mixed;
                    } else {
                        // Used when keyBytes is null: the length comes from keyShorts at offset
                        // plus a seedA-derived index, folded with seedE and cut to a short.
                        length = (short) ((short) (int) (keyShorts[offset + (int) (seedA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative length skips straight to storing the still-empty builder.
                if (length > 0) {
                    int counter = decodeCounter;
                    int next = counter + 65;
                    int state = next % 128;
                    decodeState = state;
                    int parity = next % 2;
                    // Index of the last table entry to read; characters are taken by walking
                    // backward from it.
                    int start = offset + length - 2 + (int) (seedA ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    if (useBytes != 0) {
                        state += 23;
                        decodeCounter = state % 128;
                        int branchParity = state % 2;
                        // Byte-table strings start one slot later than short-table ones.
                        adjust = 1;
                    } else {
                        counter += 53;
                        decodeState = counter % 128;
                        int branchParity = counter % 2;
                        adjust = 0;
                    }
                    slot.position = start + adjust;
                    int charKey = seedD;
                    Object appended;
                    try {
                        // The helper receives slot, charSeed, seedD and builder, sets slot.current
                        // to the first character and returns the builder, to which that character
                        // is appended.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = slot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                    10 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    // Each later character is stored as a delta from the one before, so previous
                    // must hold the last char appended.
                    slot.previous = slot.current;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int index = 0;
                        while (index < count) {
                            // Each byte is XOR-ed with the low byte of the 64-bit constant into a
                            // copy; below, only whether that copy is null is used, and the loop
                            // reads keyBytes again.
                            decoded[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                            index++;
                            int step = decodeState + 41;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                        }
                        bytes = decoded;
                    }
                    // hasBytes is 1 when a byte table exists and 0 otherwise; it picks the table
                    // for every remaining character.
                    int hasBytes = (bytes != null ? 0 : 1) ^ 1;
                    slot.count = 1;
                    // count starts at 1 because the first character is already appended, so
                    // exactly length - 1 more are produced.
                    while (slot.count < length) {
                        if (hasBytes != 0) {
                            int step = decodeCounter + 105;
                            decodeState = step % 128;
                            int stepParity = step % 2;
                            byte value = (byte) (int) (keyBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            // Worked step: with previous 'a' (97), value + shift = 5 and xorMask
                            // 83, 5 ^ 83 = 86, so current becomes (char) 183.
                            slot.current = (char) (slot.previous + ((byte) (value + shift) ^ xorMask));
                        } else {
                            // Short-table variant of the same step, reading keyShorts backward
                            // from slot.position.
                            short value = (short) (int) (keyShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + shift) ^ xorMask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reached only through break decode; the cause, when present, is the error raised
            // inside the reflected helper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, to the caller without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
