/*
 * Derives a property name from a member's name and supplies default values for declared types.
 * resolveName feeds decodeEntry and resolveValue, which try resolveBooleanName first and fall back
 * to resolveMember. Each of those checks the name against a prefix, strips a fixed number of
 * leading characters, and lowercases the rest through lowerFirstChar or lowerLeadingUpper. Every
 * prefix and special name is rebuilt at runtime by decryptString from byteTable, and is never held
 * as a literal. Many methods also step the shared static counter and state fields modulo 128, and
 * none of the shown returns read these counters except hasMatchingTypeName.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class StringDecoder26 {
    /**
     * counter and state are shared by every static method here and are advanced in steps modulo
     * 128, so they stay in 0..127.
     */
    private static int counter;
    /**
     * cursorA and cursorB are a second pair of modulo-128 step counters, advanced only inside
     * decryptString.
     */
    private static int cursorA;
    private static int cursorB;
    private static int mask;
    /**
     * offset, salt and mask are decryptString inputs: offset and salt are XORed with the same long
     * constant to shift table positions and lengths, and mask is passed to the reflective "v"
     * call.
     */
    private static int offset = 1746477496;
    private static int salt;
    private static short[] shortTable;
    private static int state;
    /**
     * Source data that decryptString walks; the same table serves every decoded string, selected
     * by the index argument.
     */
    private static byte[] byteTable = {13,49,-119,-120,-7,-69,-65,71,68,119,-120,-79,7,-10,77,-75,45,-47,-55,-58,-103,29,44,-60,-44,-38,-64,-43,-37,-45,-122,29,-43,-13,-45,46,-63,-61,45,-59,-24,7,-39,-61,5,9,49,14,-63,79,5,15,2,60,2,54,27,54,11,5,49,3,12,9,-15,115,1,15,-114,90,-126,79,-62,88,84,89,-118,64,68,67,82,28,28,18,-121,-98,20,27,102,87,23,-122,-12,-62,99,47,18,107,-55,-36,31,-55,118,46,46,46,46,46,46,46,46,46};

    static {
        cursorB = 1;
        salt = 851192888;
        mask = -1296509881;
        counter = 1;
        state = 0;
    }

    /**
     * Only args is read: args[0] must be a MemberInfo and args[1] a Boolean; selector, check and
     * timestamp are ignored.
     */
    public static Object decodeEntry(Object[] args, int selector, int check, int timestamp) {
        return resolveValue(args);
    }

    /**
     * The boolean-style name wins when it is non-null; otherwise the result of resolveMember is
     * returned, which may itself be null.
     */
    private static Object resolveValue(Object[] args) {
        MemberInfo memberInfo = (MemberInfo) args[0];
        boolean booleanValue = (Boolean) args[1];
        int i = 2 % 2;
        int next = counter + 103;
        state = next % 128;
        String name;
        String resolved;
        if (next % 2 != 0) {
            name = memberInfo.getName();
            resolved = resolveBooleanName(memberInfo, name, booleanValue);
            int trap = 16 / 0;
            if (resolved != null) {
                return resolved;
            }
        } else {
            name = memberInfo.getName();
            resolved = resolveBooleanName(memberInfo, name, booleanValue);
            if (resolved != null) {
                return resolved;
            }
        }
        // Reached only when the boolean form did not apply.
        resolved = resolveMember(memberInfo, name, booleanValue);
        int after = counter + 113;
        state = after % 128;
        int parity = after % 2;
        return resolved;
    }

    /**
     * Returns null when the name lacks the decoded prefix. Otherwise two decoded special names are
     * checked first: the first returns null if isMatchingArrayType holds, and the second returns
     * null if hasMatchingTypeName holds. Any other prefixed name has its first three characters
     * removed and is lowercased according to firstCharOnly.
     */
    public static String resolveMember(MemberInfo memberInfo, String name, boolean firstCharOnly) {
        int i = 2 % 2;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] prefix = new Object[1];
        decryptString(-1520766279 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (android.os.Process.myPid() >> 22) - 19, (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 118), (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2147158014, (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 12), prefix);
        // The decoded prefix is interned before the startsWith test, so each call pays one decode
        // plus one intern.
        if (name.startsWith(((String) prefix[0]).intern())) {
            Object[] exact = new Object[1];
            decryptString(-1520766277 - TextUtils.indexOf("", "", 0), -10 - TextUtils.getOffsetBefore("", 0), (byte) (72 - Color.green(0)), Color.blue(0) + 2147158014, (short) (ImageFormat.getBitsPerPixel(0) + 15), exact);
            // Here an exact name match with the wrong member type is not excluded; control falls
            // through to the stripping step below.
            if (((String) exact[0]).intern().equals(name)) {
                if (isMatchingArrayType(memberInfo)) {
                    int next = state + 69;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        int trap = 88 / 0;
                    }
                    return null;
                }
            } else {
                // The second special name is only tested when the name did not equal the first
                // one.
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] other = new Object[1];
                decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) - 1520766266, (ViewConfiguration.getEdgeSlop() >> 16) - 10, (byte) (TextUtils.getOffsetAfter("", 0) - 63), 2147158015 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (short) (-25 - (KeyEvent.getMaxKeyCode() >> 16)), other);
                if (((String) other[0]).intern().equals(name)) {
                    int next = state + 27;
                    counter = next % 128;
                    int parity = next % 2;
                    if (hasMatchingTypeName(memberInfo)) {
                        return null;
                    }
                }
            }
            String result;
            // A name that is exactly three characters long yields null from either helper, because
            // nothing remains after the stripped part.
            if (firstCharOnly) {
                int next = counter + 83;
                state = next % 128;
                int parity = next % 2;
                result = lowerFirstChar(name, 3);
            } else {
                // For example, with three stripped characters, "pfxURLName" becomes "urlname"
                // here, whereas lowerFirstChar would keep "URLName".
                result = lowerLeadingUpper(name, 3);
            }
            return result;
        }
        return null;
    }

    /**
     * Accepts only names that start with the decoded prefix and members typed as Boolean or
     * boolean; any other type returns null. The first two characters are then removed, and the
     * remainder is lowercased according to firstCharOnly.
     */
    public static String resolveBooleanName(MemberInfo memberInfo, String name, boolean firstCharOnly) {
        int i = 2 % 2;
        int next = state + 45;
        counter = next % 128;
        int parity = next % 2;
        Object[] prefix = new Object[1];
        decryptString(TextUtils.getCapsMode("", 0, 0) - 1520766280, AndroidCharacter.getMirror('0') - 68, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 102), 2147158015 - TextUtils.lastIndexOf("", '0', 0, 0), (short) ((byte) KeyEvent.getModifierMetaStateMask() + 3), prefix);
        if (name.startsWith(((String) prefix[0]).intern())) {
            Class type = memberInfo.getType();
            // The wrapper type is accepted directly; any other type must be the primitive boolean
            // to continue.
            if (type != Boolean.class) {
                int step = state + 33;
                counter = step % 128;
                if (step % 2 == 0) {
                    Class<Boolean> primitive = boolean.class;
                    int trap = 27 / 0;
                    if (type != primitive) {
                        return null;
                    }
                } else if (type != boolean.class) {
                    return null;
                }
            }
            String result;
            // A name made of only the two stripped characters gives null, which makes resolveValue
            // fall back to resolveMember.
            if (!firstCharOnly) {
                result = lowerLeadingUpper(name, 2);
            } else {
                int step = state + 75;
                counter = step % 128;
                int stepParity = step % 2;
                result = lowerFirstChar(name, 2);
            }
            return result;
        }
        return null;
    }

    /**
     * A general form of the stripping above with a caller-supplied prefix: the removed length is
     * prefix.length(). For example, a three-character prefix on a seven-character name leaves four
     * characters to be lowercased, and a name equal to the prefix returns null.
     */
    public static String stripPrefix(MemberInfo memberInfo, String prefix, boolean firstCharOnly) {
        int i = 2 % 2;
        String memberName = memberInfo.getName();
        if (memberName.startsWith(prefix)) {
            int current = state;
            int next = current + 87;
            counter = next % 128;
            int parity = next % 2;
            String result;
            if (firstCharOnly) {
                current += 65;
                counter = current % 128;
                if (current % 2 == 0) {
                    result = lowerFirstChar(memberName, prefix.length());
                    int trap = 49 / 0;
                } else {
                    result = lowerFirstChar(memberName, prefix.length());
                }
            } else {
                result = lowerLeadingUpper(memberName, prefix.length());
            }
            return result;
        }
        return null;
    }

    /**
     * Tries the following in order. First, a class from Dispatcher4.resolveDefaultClass,
     * instantiated by createDefault. Next, when neither marker flag is set: "" for String, an
     * epoch Date or Calendar for those subtypes, and null for anything else. Finally, when either
     * marker flag is set, the shared DefaultMarker.Value.INSTANCE.
     */
    public static Object defaultValueFor(ChainEvent chainEvent) {
        int i = 2 % 2;
        Class type = chainEvent.getRawType();
        Class defaultType = Dispatcher4.resolveDefaultClass(type);
        if (defaultType != null) {
            int next = state + 59;
            counter = next % 128;
            if (next % 2 == 0) {
                Dispatcher4.createDefault(defaultType);
                ((Object) null).hashCode();
                throw null;
            }
            return Dispatcher4.createDefault(defaultType);
        }
        // The marker is returned when usesMarker or isMarkerType is true; only when both are false
        // do the type-specific defaults below apply.
        if (!chainEvent.usesMarker() && !chainEvent.isMarkerType()) {
            int next = counter + 125;
            int reduced = next % 128;
            state = reduced;
            int parity = next % 2;
            if (type == String.class) {
                reduced += 33;
                counter = reduced % 128;
                if (reduced % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return "";
            }
            // isSubtypeOf lets subclasses of Date and Calendar receive the same zero-instant
            // default.
            if (chainEvent.isSubtypeOf(Date.class)) {
                return new Date(0L);
            }
            if (chainEvent.isSubtypeOf(Calendar.class)) {
                // GregorianCalendar uses the default time zone and locale; setTimeInMillis(0L)
                // fixes the instant, but not the zone the fields are reported in.
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(0L);
                return calendar;
            }
            return null;
        }
        DefaultMarker.Value marker = DefaultMarker.Value.INSTANCE;
        int next = counter + 83;
        state = next % 128;
        int parity = next % 2;
        return marker;
    }

    // Decodes an obfuscated string from the byte or short table and stores it in out[0].
    private static void decryptString(int index, int lengthSeed, byte xorKey, int seed, short addKey, Object[] out) {
        // The output string is written only to out[0]; callers read it from there and cast it to
        // String.
        try {
            int i = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int saltValue = salt;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] params = new Object[2];
                    params[1] = saltValue;
                    params[0] = lengthSeed;
                    // Resolved Methods are cached in ReflectionCache.methods under fixed int keys,
                    // so each class lookup and getMethod call happens once per key. The key
                    // 2058506984 is shared with the lookup further down because both name the same
                    // "w"(int, int) method.
                    Object cached = ReflectionCache.methods.get(2058506984);
                    if (cached == null) {
                        float friction = ViewConfiguration.getScrollFriction();
                        cached = ((Class) ReflectionCache.loadClass(1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                                (char) (54145 - TextUtils.getCapsMode("", 0, 0)), 10 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, cached);
                    }
                    count = (Integer) ((Method) cached).invoke(null, params);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromBytes;
                // A result of -1 selects the byteTable path, where the real length is read from
                // the table; any other value is used directly as the character count.
                if (count == -1) {
                    int next = cursorB + 95;
                    cursorA = next % 128;
                    int parity = next % 2;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int current = cursorA;
                        int next = current + 53;
                        cursorB = next % 128;
                        int parity = next % 2;
                        int length = table.length;
                        byte[] converted = new byte[length];
                        int step = current + 3;
                        cursorB = step % 128;
                        int stepParity = step % 2;
                        // Each table byte is passed through the reflective "u" method into a new
                        // array; the original byteTable is left unchanged.
                        for (int j = 0; j < length; j++) {
                            int loopStep = cursorB + 15;
                            cursorA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] params = {(int) raw};
                                Object cached = ReflectionCache.methods.get(-61551009);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, cached);
                                }
                                value = (Byte) ((Method) cached).invoke(null, params);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[j] = value;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        // The length byte is read from the original byteTable at the position
                        // returned by "w"(index, offset), then adjusted by the salt-derived value
                        // and narrowed to a byte.
                        byte[] source = byteTable;
                        int offsetValue = offset;
                        int position;
                        try {
                            Object[] params = new Object[2];
                            params[1] = offsetValue;
                            params[0] = index;
                            Object cached = ReflectionCache.methods.get(2058506984);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, cached);
                            }
                            position = (Integer) ((Method) cached).invoke(null, params);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (salt ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (shortTable[index + (int) (offset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (salt ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding entirely, leaving out[0] set to the empty
                // string.
                if (count > 0) {
                    // weight is the starting read position in the table; it is decremented after
                    // every character, so the characters are read backwards from there.
                    slot.weight = index + count - 2 + (int) (offset ^ 0xd9ea148632bc2c2eL) + fromBytes;
                    int maskValue = mask;
                    Object appended;
                    try {
                        Object[] params = new Object[4];
                        params[3] = builder;
                        params[2] = maskValue;
                        params[1] = seed;
                        params[0] = slot;
                        Object cached = ReflectionCache.methods.get(-1195372153);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, cached);
                        }
                        // The "v" call fills slot.marker with the first character, and its return
                        // value is the builder that the character is appended to.
                        appended = ((Method) cached).invoke(null, params);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey carries the previous character, because each later character is that
                    // character plus the decoded table value, with addKey added and xorKey
                    // applied.
                    slot.sortKey = slot.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int j = 0; j < length; j++) {
                            int next = cursorA + 55;
                            cursorB = next % 128;
                            int parity = next % 2;
                            converted[j] = (byte) (int) (table[j] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = converted;
                    }
                    int useBytes = table != null ? 1 : 0;
                    slot.position = 1;
                    // position starts at 1 because the first character came from "v"; so exactly
                    // count characters are produced in total.
                    while (slot.position < count) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + addKey) ^ xorKey));
                        } else {
                            short raw = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + addKey) ^ xorKey));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions, leaves this method unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when the member type is an array and Dispatcher4 returns a non-null name
     * for its component type. That name must also contain a decoded fragment and start with at
     * least one of three decoded prefixes. Any failed step returns false.
     */
    private static boolean isMatchingArrayType(MemberInfo memberInfo) {
        int i = 2 % 2;
        int next = counter + 29;
        state = next % 128;
        int parity = next % 2;
        Class<?> type = memberInfo.getType();
        boolean isArray = type.isArray();
        boolean matches = false;
        if (isArray) {
            int step = state + 47;
            counter = step % 128;
            int stepParity = step % 2;
            String componentName = (String) Dispatcher4.dispatch(new Object[]{type.getComponentType()}, 95249945, -95249943,
                    (int) System.currentTimeMillis());
            if (componentName != null) {
                int found = counter + 101;
                state = found % 128;
                int foundParity = found % 2;
                float complexValue = TypedValue.complexToFloat(0);
                Object[] fragment = new Object[1];
                decryptString(-1520766358 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), KeyEvent.getDeadChar(0, 0) - 16, (byte) (-60 - ExpandableListView.getPackedPositionType(0L)), 2130380741 - Color.rgb(0, 0, 0), (short) (26 - View.getDefaultSize(0, 0)), fragment);
                // The fragment test gates the three prefix tests; without it, the result stays
                // false.
                if (componentName.contains(((String) fragment[0]).intern())) {
                    int hit = counter + 119;
                    state = hit % 128;
                    int hitParity = hit % 2;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] firstPrefix = new Object[1];
                    decryptString(-1520766354 - TextUtils.lastIndexOf("", '0', 0), -10 - Color.red(0), (byte) (108 - MotionEvent.axisFromString("")), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2147158020, (short) (-1 - (ViewConfiguration.getFadingEdgeLength() >> 16)), firstPrefix);
                    // The three prefix checks are nested negations: a miss on all three returns
                    // false, and a hit on any one falls through to set matches to true.
                    if (!componentName.startsWith(((String) firstPrefix[0]).intern())) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] secondPrefix = new Object[1];
                        decryptString(-1520766343 - TextUtils.indexOf("", '0', 0, 0), 6 - TextUtils.indexOf("", '0', 0), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 117), TextUtils.lastIndexOf("", '0', 0) + 2147158023, (short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 119), secondPrefix);
                        if (!componentName.startsWith(((String) secondPrefix[0]).intern())) {
                            int miss = state + 81;
                            counter = miss % 128;
                            int missParity = miss % 2;
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            float complexValue1 = TypedValue.complexToFloat(0);
                            Object[] thirdPrefix = new Object[1];
                            decryptString(TextUtils.lastIndexOf("", '0', 0) - 1520766313, 2 - TextUtils.lastIndexOf("", '0'), (byte) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 128), 2147158022 - (complexValue1 > 0.0F ? 1 : complexValue1 == 0.0F ? 0 : -1), (short) (ExpandableListView.getPackedPositionChild(0L) + 92), thirdPrefix);
                            if (!componentName.startsWith(((String) thirdPrefix[0]).intern())) {
                                return matches;
                            }
                        }
                    }
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * The member's type name comes from the same Dispatcher4 call that isMatchingArrayType uses
     * for component names. A null name, or a name without the decoded prefix, gives false; a
     * prefix hit returns a value that depends on the parity of counter plus 95.
     */
    private static boolean hasMatchingTypeName(MemberInfo memberInfo) {
        int i = 2 % 2;
        Class type = memberInfo.getType();
        boolean matched = true;
        Object[] params = new Object[1];
        boolean notMatched = false;
        params[0] = type;
        String typeName = (String) Dispatcher4.dispatch(params, 95249945, -95249943, (int) System.currentTimeMillis());
        if (typeName != null) {
            int next = counter + 75;
            state = next % 128;
            int parity = next % 2;
            Object[] prefix = new Object[1];
            decryptString((android.os.Process.myPid() >> 22) - 1520766290, -11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (Color.red(0) + 106), (android.os.Process.myPid() >> 22) + 2147158014, (short) (View.resolveSize(0, 0) - 13), prefix);
            if (typeName.startsWith(((String) prefix[0]).intern())) {
                int hit = counter + 95;
                state = hit % 128;
                return hit % 2 != 0 ? false : matched;
            }
        }
        int miss = counter + 21;
        state = miss % 128;
        int parity = miss % 2;
        return notMatched;
    }

    /**
     * Lowercases the whole leading run of characters that Character.toLowerCase changes, then
     * copies the rest unchanged. For example, "pfxURLName" with start 3 gives "urlname", and
     * "pfxname" gives "name". Returns null when start equals the length.
     */
    private static String lowerLeadingUpper(String text, int start) {
        int i = 2 % 2;
        int next = counter + 59;
        state = next % 128;
        int parity = next % 2;
        int length = text.length();
        if (length == start) {
            return null;
        }
        char first = text.charAt(start);
        char lowerFirst = Character.toLowerCase(first);
        // If the first character is already lowercase, the tail is returned as a substring without
        // copying it into a builder.
        if (first == lowerFirst) {
            int step = state + 85;
            counter = step % 128;
            int stepParity = step % 2;
            return text.substring(start);
        }
        StringBuilder builder = new StringBuilder(length - start);
        builder.append(lowerFirst);
        int step = state + 25;
        counter = step % 128;
        int stepParity = step % 2;
        // The loop stops at the first character that lowercasing leaves unchanged and appends the
        // remainder in one call, so later capitals stay as they are.
        while (++start < length) {
            char current = text.charAt(start);
            char lowered = Character.toLowerCase(current);
            if (current == lowered) {
                builder.append(text, start, length);
                break;
            }
            builder.append(lowered);
        }
        return builder.toString();
    }

    /**
     * Lowercases only the character at start, but leaves the tail untouched when the next
     * character is also uppercase. For example, "pfxName" with start 3 gives "name", while
     * "pfxURL" stays "URL". Returns null when start equals the length.
     */
    private static String lowerFirstChar(String text, int start) {
        int i = 2 % 2;
        int next = counter + 97;
        state = next % 128;
        int parity = next % 2;
        int length = text.length();
        if (length == start) {
            int step = state + 59;
            counter = step % 128;
            int stepParity = step % 2;
            return null;
        }
        char first = text.charAt(start);
        char lowerFirst = Character.toLowerCase(first);
        if (first == lowerFirst) {
            int step = state + 45;
            counter = step % 128;
            if (step % 2 == 0) {
                text.substring(start);
                ((Object) null).hashCode();
                throw null;
            }
            return text.substring(start);
        }
        int afterFirst = start + 1;
        // The uppercase test on the second character keeps names that begin with an acronym
        // unchanged.
        if (afterFirst < length && Character.isUpperCase(text.charAt(afterFirst))) {
            return text.substring(start);
        }
        return new StringBuilder(length - start).append(lowerFirst).append(text, afterFirst, length).toString();
    }

    /**
     * Public entry point that boxes its arguments for decodeEntry; the three int arguments,
     * including the current time, have no effect on the result.
     */
    public static String resolveName(MemberInfo memberInfo, boolean firstCharOnly) {
        return (String) decodeEntry(new Object[]{memberInfo, Boolean.valueOf(firstCharOnly)}, -1618217667, 1618217667, (int) System.currentTimeMillis());
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the declared
     * RuntimeException return type is never produced, which is what makes "throw sneakyThrow(...)"
     * compile.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
