/*
 * A request tracked by opcode, request code and extras, whose outcome is published through a
 * TaskCompletionSource. complete and fail each log at debug level first, when a decoded tag is
 * loggable, then set the task's result or exception. toString builds its description from the
 * request code, opcode and isValid. decodeChars turns each char array and seed into text via
 * reflected helpers j and i cached in ReflectionCache. Subclasses supply isValid and handleExtras.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;

/**
 * Subclasses define validity and bundle handling; here only toString calls isValid.
 */
abstract class PendingResult<T> {
    /**
     * These counters are static, shared by all instances, and updated without locking; decodeChars
     * uses the parity of flipCounter to pick its branch.
     */
    private static int flowState = 1;
    /**
     * decodeChars combines mask with a fixed constant: ORed then added in one branch, XORed then
     * XORed in the other.
     */
    private static long mask = 2820125864226603528L;
    private static int flopCounter = 1;
    private static int flipCounter = 0;
    private static int flowIndex;

    /**
     * A TaskCompletionSource accepts one outcome, so calling complete or fail a second time on the
     * same object makes it throw IllegalStateException.
     */
    final TaskCompletionSource<T>
            completion = new TaskCompletionSource<>();
    final Bundle extras;
    final int opcode;
    final int requestCode;

    PendingResult(int opcode, int requestCode, Bundle extras) {
        this.opcode = opcode;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    abstract boolean isValid();

    abstract void handleExtras(Bundle bundle);

    final void complete(T result) {
        int ignored = 2 % 2;
        int next = flowIndex + 125;
        flowState = next % 128;
        int parity = next % 2;
        char[] tagChars = {'\u6bca', '\u0fe3', '\ua3f6', '\u47f7', '\ufbe6', '\u9fec', '\u33e6', '\ud7e5', '\u4bfd',
                '\uefc7', '\u83fd', '\u27ef', '\udbc8', '\u7fe6', '\u13e0', '\ub7ed', '\u2bf9', '\ucfe2'};
        // getPackedPositionGroup(0L) is 0, so the seed is 25601.
        int tagSeed = 25601 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagSeed, tagOut);
        // Level 3 is Log.DEBUG; the message is built only when debug logging is on for the decoded
        // tag.
        if (Log.isLoggable(((String) tagOut[0]).intern(), 3)) {
            String selfText = String.valueOf(this);
            String resultText = String.valueOf(result);
            // The capacity is only a size hint; 16 allows for the decoded prefix and separator.
            StringBuilder sb = new StringBuilder(selfText.length() + 16 + resultText.length());
            char[] prefixChars = {'\u6bc1', '\u9d25', '\u867f', '\u8f8f', '\ub0d8', '\uba18', '\ua32c', '\ud464',
                    '\uddb8', '\uc684'};
            int prefixSeed = 63178 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] prefixOut = new Object[1];
            decodeChars(prefixChars, prefixSeed, prefixOut);
            StringBuilder append = sb.append(((String) prefixOut[0]).intern()).append(selfText);
            char[] separatorChars = {'\u6ba7', '\u8fe7', '\ua3c0', '\uc7b6', '\ufbb3', '\u1fd4'};
            int separatorSeed = 58391 - Color.red(0);
            Object[] separatorOut = new Object[1];
            decodeChars(separatorChars, separatorSeed, separatorOut);
            StringBuilder append2 = append.append(((String) separatorOut[0]).intern()).append(resultText);
            char[] logTagChars = {'\u6bca', '\u0fe3', '\ua3f6', '\u47f7', '\ufbe6', '\u9fec', '\u33e6', '\ud7e5',
                    '\u4bfd', '\uefc7', '\u83fd', '\u27ef', '\udbc8', '\u7fe6', '\u13e0', '\ub7ed', '\u2bf9',
                    '\ucfe2'};
            // resolveOpacity(0, 0) returns 0, so this seed is also 25601 and, with the same chars,
            // gives the tag that was checked.
            int logTagSeed = Drawable.resolveOpacity(0, 0) + 25601;
            Object[] logTagOut = new Object[1];
            decodeChars(logTagChars, logTagSeed, logTagOut);
            Log.d(((String) logTagOut[0]).intern(), append2.toString());
        }
        // Set after logging, so an exception thrown while decoding would leave the task
        // unfinished.
        this.completion.setResult(result);
        int after = flowIndex + 9;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    final void fail(StatusException statusException) {
        int ignored = 2 % 2;
        int next = flowState + 95;
        flowIndex = next % 128;
        int parity = next % 2;
        char[] tagChars = {'\u6bca', '\u0fe3', '\ua3f6', '\u47f7', '\ufbe6', '\u9fec', '\u33e6', '\ud7e5', '\u4bfd',
                '\uefc7', '\u83fd', '\u27ef', '\udbc8', '\u7fe6', '\u13e0', '\ub7ed', '\u2bf9', '\ucfe2'};
        // getMirror('0') returns '0' (48), since digits have no mirror form, so the seed is 25649
        // - 48 = 25601, matching complete's tag.
        int tagSeed = 25649 - AndroidCharacter.getMirror('0');
        Object[] tagOut = new Object[1];
        decodeChars(tagChars, tagSeed, tagOut);
        if (Log.isLoggable(((String) tagOut[0]).intern(), 3)) {
            String selfText = String.valueOf(this);
            String errorText = String.valueOf(statusException);
            // valueOf on a String returns its text, so this is selfText.length() + 14 +
            // errorText.length(), a capacity hint.
            StringBuilder sb = new StringBuilder(String.valueOf(selfText).length() + 14 + String.valueOf(errorText).length());
            char[] prefixChars = {'\u6bc1', '\u9025', '\u9c68', '\u98a2', '\u84e2', '\u8126', '\u8d72', '\u89f2'};
            // Color.green(0) is 0, so the seed is 64451.
            int prefixSeed = Color.green(0) + 64451;
            Object[] prefixOut = new Object[1];
            decodeChars(prefixChars, prefixSeed, prefixOut);
            StringBuilder append = sb.append(((String) prefixOut[0]).intern()).append(selfText);
            char[] separatorChars = {'\u6ba7', '\u8fe7', '\ua3c0', '\uc7b6', '\ufbb3', '\u1fd4'};
            // normalizeMetaState(0) is 0, giving seed 58391 and the same separator chars that
            // complete uses.
            int separatorSeed = KeyEvent.normalizeMetaState(0) + 58391;
            Object[] separatorOut = new Object[1];
            decodeChars(separatorChars, separatorSeed, separatorOut);
            StringBuilder append2 = append.append(((String) separatorOut[0]).intern()).append(errorText);
            char[] logTagChars = {'\u6bca', '\u0fe3', '\ua3f6', '\u47f7', '\ufbe6', '\u9fec', '\u33e6', '\ud7e5',
                    '\u4bfd', '\uefc7', '\u83fd', '\u27ef', '\udbc8', '\u7fe6', '\u13e0', '\ub7ed', '\u2bf9',
                    '\ucfe2'};
            // The scroll delay shifted right by 16 is 0 for any delay under 65536 ms, keeping the
            // seed at 25601.
            int logTagSeed = 25601 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] logTagOut = new Object[1];
            decodeChars(logTagChars, logTagSeed, logTagOut);
            Log.d(((String) logTagOut[0]).intern(), append2.toString());
            int after = flowState + 61;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }
        // The exception is stored in the task whether or not logging ran.
        this.completion.setException(statusException);
    }

    @Override
    public String toString() {
        int ignored = 2 % 2;
        int requestCode = this.requestCode;
        int opcode = this.opcode;
        // isValid is called once, so a subclass's answer is captured at this moment.
        boolean isValid = isValid();
        // 55 is only an initial capacity; the builder grows if needed.
        StringBuilder sb = new StringBuilder(55);
        char[] headChars = {'\u6bd5', '\u54bb', '\u1544', '\ud5f9', '\u9686', '\u5749', '\u17e5', '\ud0c8', '\u9134',
                '\u5186', '\u128a', '\ud33c', '\u93ca', '\u5c76', '\u1d64'};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time is never below 0, so the comparison yields 1 and the seed is 16217.
        int headSeed = 16218 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] headOut = new Object[1];
        decodeChars(headChars, headSeed, headOut);
        StringBuilder append = sb.append(((String) headOut[0]).intern()).append(requestCode);
        char[] opcodeChars = {'\u6ba7', '\u3089', '\udd2d', '\u798f'};
        // Tap timeout shifted right by 16 is 0 for any timeout under 65536 ms, giving 23399.
        int opcodeSeed = (ViewConfiguration.getTapTimeout() >> 16) + 23399;
        Object[] opcodeOut = new Object[1];
        decodeChars(opcodeChars, opcodeSeed, opcodeOut);
        StringBuilder append2 = append.append(((String) opcodeOut[0]).intern()).append(opcode);
        char[] validChars = {'\u6ba7', '\ud87b', '\u0ccf', '\u715b', '\ua59c', '\uea39', '\u5e8c', '\u82bf'};
        // Packed position 0 has type 0, so the seed is 45971.
        int validSeed = ExpandableListView.getPackedPositionType(0L) + 45971;
        Object[] validOut = new Object[1];
        decodeChars(validChars, validSeed, validOut);
        StringBuilder append3 = append2.append(((String) validOut[0]).intern()).append(isValid);
        char[] tailChars = {'\u6bfa'};
        // getCapsMode with no requested modes returns 0, giving 11047.
        int tailSeed = 11047 - TextUtils.getCapsMode("", 0, 0);
        Object[] tailOut = new Object[1];
        decodeChars(tailChars, tailSeed, tailOut);
        String text = append3.append(((String) tailOut[0]).intern()).toString();
        int after = flowIndex + 9;
        flowState = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes an obfuscated string with the given seed into out[0].
    private static void decodeChars(char[] chars, int seed, Object[] out) {
        try {
            int ignored = 2 % 2;
            // cursor.first is the char index and cursor.second holds the seed; j and i receive the
            // cursor as both object arguments.
            SizePair cursor = new SizePair();
            cursor.second = seed;
            int length = chars.length;
            // Each char becomes a 64-bit value here; only its low 16 bits survive the second pass.
            long[] values = new long[length];
            cursor.first = 0;
            while (cursor.first < chars.length) {
                int next = flipCounter + 45;
                flopCounter = next % 128;
                // On the first call flipCounter is 0, so next is 45, odd, and the XOR branch runs.
                if (next % 2 == 0) {
                    int index = cursor.first;
                    char c = chars[cursor.first];
                    long value;
                    try {
                        Object[] args = {(int) c, cursor, cursor};
                        // Both j lookups share key 1805159722, so the method is resolved once and
                        // reused.
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Adds the OR of mask and the constant to the j result.
                    values[index] = value + (mask | 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            // Every i lookup uses key -463661606, across both branches and the
                            // second loop.
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char) (TextUtils.indexOf("", "", 0) + 54145),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } else {
                    int index = cursor.first;
                    char c = chars[cursor.first];
                    long value;
                    try {
                        Object[] args = {(int) c, cursor, cursor};
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            int red = Color.red(0);
                            char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 54145);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(red, classKey,
                                    11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // XORs the j result with mask XOR the constant, unlike the addition in the
                    // other branch.
                    values[index] = value ^ (mask ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                    (char) (54145 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int after = flopCounter + 83;
                flipCounter = after % 128;
                int afterParity = after % 2;
            }
            // Narrowing each long to char keeps its low 16 bits.
            char[] decoded = new char[length];
            // The index is reset so the second pass again relies on i to step through.
            cursor.first = 0;
            while (cursor.first < chars.length) {
                int step = flopCounter + 75;
                flipCounter = step % 128;
                int stepParity = step % 2;
                decoded[cursor.first] = (char) (int) values[cursor.first];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (54145 - Color.red(0)), 11 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rethrow as BinderConnector's: the erased cast lets any checked throwable escape
     * undeclared.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
