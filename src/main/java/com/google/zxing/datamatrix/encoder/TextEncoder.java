/*
 * Converts single characters into Data Matrix Text-mode values, appending one or more values to
 * the caller's StringBuilder and returning how many were appended. Characters from 128 upward get
 * a prefix string from j, followed by the value of the character 128 lower. j looks up helper
 * methods by reflection, caches them in ReflectionCache.cache under fixed integer keys, and
 * assembles the prefix from the byte table e or the short array c. The static counters f, g, $10
 * and $11 are rewritten modulo 128 on many calls and shared by all instances without
 * synchronization, and several branch choices depend on their current parity.
 */
package com.google.zxing.datamatrix.encoder;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

final class TextEncoder extends C40Encoder {
    private static int $10;
    private static int $11 = 1;
    private static int a = 315883980;
    private static int b = 851192888;
    private static short[] c;
    private static int d = 697498466;
    private static int f;
    private static int g = 1;
    private static byte[] e = {40, 46};

    @Override
    final int encodeChar(char c, StringBuilder sb) {
        int parity = 2 % 2;
        // A space is the single basic-set value 3.
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        // The digit range applies only when f + 113 is odd, giving c - 44, so '0' (48) becomes 4
        // and '9' becomes 13. When the sum is even the bound '\34' lies below '0', no character
        // passes, and the digit falls through to the later checks.
        if (c >= '0') {
            int step = TextEncoder.f + 113;
            g = step % 128;
            if (step % 2 == 0 ? c <= '\34' : c <= '9') {
                sb.append((char) (c - 44));
                return 1;
            }
        }
        // Lowercase letters follow the same parity rule with f + 19. In the odd case they become c
        // - 83, so 'a' (97) becomes 14 and 'z' becomes 39.
        if (c >= 'a') {
            int step = TextEncoder.f + 19;
            g = step % 128;
            if (step % 2 == 0 ? c <= 't' : c <= 'z') {
                sb.append((char) (c - 83));
                return 1;
            }
        }
        // Control characters 0 to 31 take two values: shift value 0, then the character code
        // unchanged.
        if (c >= '\0' && c <= '\37') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        // Punctuation '!' to '/' takes shift value 1 followed by c - 33 on the even branch, so '!'
        // becomes 0 and '/' becomes 14. Either way two values are reported.
        if (c >= '!' && c <= '/') {
            int step = g + 67;
            TextEncoder.f = step % 128;
            if (step % 2 != 0) {
                sb.append('\1');
                sb.append((char) (c << 87));
                return 2;
            }
            sb.append('\1');
            sb.append((char) (c - 33));
            return 2;
        }
        // Characters ':' to '@' take shift value 1 and then, on the even branch, c - 43, so ':'
        // (58) becomes 15 and '@' (64) becomes 21.
        if (c >= ':' && c <= '@') {
            int step = g + 45;
            TextEncoder.f = step % 128;
            int value;
            if (step % 2 != 0) {
                sb.append('\1');
                value = c * 43;
            } else {
                sb.append('\1');
                value = c - 43;
            }
            sb.append((char) value);
            return 2;
        }
        // Only '[' to '_' are taken here, as shift value 1 and c - 69, so '[' (91) becomes 22 and
        // '_' (95) becomes 26. Higher characters fall through to the later checks.
        if (c >= '[') {
            int counter = TextEncoder.f;
            int step = counter + 115;
            g = step % 128;
            int stepParity = step % 2;
            if (c <= '_') {
                counter += 23;
                g = counter % 128;
                int counterParity = counter % 2;
                sb.append('\1');
                sb.append((char) (c - 69));
                return 2;
            }
        }
        // On the even branch the backquote becomes shift value 2 followed by 0.
        if (c == '`') {
            int step = g + 71;
            TextEncoder.f = step % 128;
            if (step % 2 != 0) {
                sb.append('\5');
                sb.append((char) (c >> 26));
                return 2;
            }
            sb.append('\2');
            sb.append((char) (c - 96));
            return 2;
        }
        // Uppercase letters take shift value 2 and then c - 64, so 'A' becomes 1 and 'Z' becomes
        // 26.
        if (c >= 'A' && c <= 'Z') {
            sb.append('\2');
            sb.append((char) (c - 64));
            return 2;
        }
        // Characters '{' to DEL take shift value 2 and then c - 96, so '{' (123) becomes 27 and
        // DEL (127) becomes 31.
        if (c >= '{' && c <= '\u007f') {
            sb.append('\2');
            sb.append((char) (c - 96));
            return 2;
        }
        // For a character of 128 or above, the prefix string from j is appended, and then the
        // method recurses on c - 128. The prefix is counted as two values. For example, 233
        // recurses on 105 ('i'), which yields 22 when the lowercase path accepts it, for a total
        // of 1 + 2 = 3. A character of 256 or above recurses more than once.
        if (c >= '\u0080') {
            int step = g + 17;
            TextEncoder.f = step % 128;
            int stepParity = step % 2;
            // These platform calls supply j's start, key index, mask, salt and shift arguments.
            int start = -456054605 - android.os.Process.getGidForName("");
            int keyIndex = -20 - View.resolveSize(0, 0);
            byte mask = (byte) (KeyEvent.normalizeMetaState(0) + 27);
            int salt = -543698401 - (ViewConfiguration.getLongPressTimeout() >> 16);
            short shift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            Object[] out = new Object[1];
            j(start, keyIndex, mask, salt, shift, out);
            // j returns its string through out[0], which is cast and interned before being
            // appended.
            sb.append(((String) out[0]).intern());
            return encodeChar((char) (c - 128), sb) + 2;
        }
        // This is reached only when no range matched, which includes digits and lowercase letters
        // on the parity paths that rejected them. -1 is returned if illegalCharacter returns
        // normally.
        HighLevelEncoder.illegalCharacter(c);
        return -1;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void j(int start, int keyIndex, byte mask, int salt, short shift, Object[] out) {
        // The outer try passes every throwable, checked ones included, to rethrow$, so the method
        // can throw them without a throws clause.
        try {
            int parity = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = TextEncoder.b;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = keyIndex;
                // The reflective "w" method is loaded once and then reused from the cache. The
                // lookup at 242 shares the same key, so whichever runs first fills the entry for
                // both.
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                            (char) (54145 - (android.os.Process.myTid() >> 22)),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("w", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                // Method.invoke wraps an exception thrown by the target. Rethrowing the cause
                // surfaces the target's own exception instead of the wrapper.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int useTable;
            // A count of -1 selects the table path, and useTable also adds 1 to the starting
            // weight computed at 265.
            if (count == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            Throwable failure;
            // A failure inside the labelled block breaks out with failure set, which is unwrapped
            // and rethrown after the block. Normal completion stores the result and returns inside
            // the block.
            l1: {
                if (useTable != 0) {
                    byte[] table = TextEncoder.e;
                    if (table != null) {
                        int step = $10 + 115;
                        $11 = step % 128;
                        int stepParity = step % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        // index advances only in the else branch. The if branch writes
                        // decoded[index] without advancing it.
                        while (index < tableLength) {
                            int branch = $10 + 95;
                            $11 = branch % 128;
                            if (branch % 2 == 0) {
                                byte raw = table[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    // The "u" method used to transform each table byte is cached
                                    // under its own key, separate from "w".
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(capsMode,
                                                (char) (54146
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("u", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break l1;
                                }
                                decoded[index] = value;
                            } else {
                                byte raw = table[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        int capsMode = ViewConfiguration.getLongPressTimeout() >> 16;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(capsMode,
                                                (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)),
                                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                                .getMethod("u", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break l1;
                                }
                                decoded[index] = value;
                                index++;
                            }
                            int next = $11 + 81;
                            $10 = next % 128;
                            int nextParity = next % 2;
                        }
                        // Only the local reference is replaced by the decoded copy, and the field
                        // e keeps its original bytes.
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = TextEncoder.e;
                        int indexKey = TextEncoder.d;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145), 11 - Color.blue(0)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // "w" maps start and d to the position read from e on the next line.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break l1;
                        }
                        count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (TextEncoder.b ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // When there is no byte table, count comes from the short array c at an
                        // index offset by start.
                        count = (short) ((short) (int) (c[start + (int) (TextEncoder.d ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (TextEncoder.b ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // If count is zero or negative nothing is appended, and out[0] receives an empty
                // string.
                if (count > 0) {
                    int step = $11 + 73;
                    $10 = step % 128;
                    int stepParity = step % 2;
                    // weight is the index the loop below reads from, and it counts down by one per
                    // character.
                    slot.weight = start + count - 2 + (int) (TextEncoder.d ^ 0xd9ea148632bc2c2eL) + useTable;
                    int saltKey = TextEncoder.a;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = saltKey;
                        args[1] = salt;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // "v" receives the slot, salt, a and the builder, and it returns a
                        // StringBuilder that receives slot.marker. sortKey then keeps that
                        // character as the base for the next one.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break l1;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    slot.sortKey = slot.marker;
                    byte[] table = TextEncoder.e;
                    if (table != null) {
                        int tableStep = $11 + 91;
                        $10 = tableStep % 128;
                        int tableParity = tableStep % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            // This decoded copy only decides useBytes on the next line. The loop
                            // below still reads the field e directly.
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    slot.position = 1;
                    // The loop adds count - 1 characters. Each one is the previous character plus
                    // a table entry that has been shifted by shift and then XORed with mask.
                    while (slot.position < count) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (TextEncoder.e[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (c[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // The string goes back through the array argument because Java has no output
                // parameters.
                out[0] = builder.toString();
                return;
            }
            // Failures caught inside the block are unwrapped in the same way as at 156 before
            // being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final int getEncodingMode() {
        // The shared counters g and f are advanced on each call, but the method always returns the
        // constant 2.
        int parity = 2 % 2;
        int step = g + 5;
        int counter = f = step % 128;
        int stepParity = step % 2;
        int next = counter + 83;
        g = next % 128;
        int nextParity = next % 2;
        return 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure the unchecked cast to T does nothing at run time, so the given
        // throwable propagates unchanged. The declared RuntimeException return type lets callers
        // write "throw rethrow$(...)", although the method never returns normally.
        throw (T) thrown;
    }
}
