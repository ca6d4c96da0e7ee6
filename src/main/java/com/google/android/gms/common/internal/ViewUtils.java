/*
 * Reads a string attribute from an XML AttributeSet. When the value starts with a set prefix and
 * the caller asks for it, the rest of the value is resolved as a named resource through a
 * Resources instance taken from the Context, and a warning is logged if resolution or lookup
 * fails. All literal text the method needs (the prefix, class and method names, the key separator
 * and the warning messages) is built at run time by two private decoders, decodeName and
 * decodeText, which each fill a one-element output array. The decoders step through characters by
 * calling methods cached in ReflectionCache, and they share static counters and key fields set in
 * the static initializer. Every Throwable leaves through sneakyThrow without being wrapped.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.SizePair;
import util.codec.ReflectionCache;

/**
 * 处理视图相关的工具类，主要包括XML资源访问的辅助方法
 */
public class ViewUtils {

    // ---------- 私有构造（禁止外部实例化） ----------
    private ViewUtils() { }

    /**
     * 从AttributeSet中读取属性值；若属性值带有特定前缀且 resolveReference 为 true，
     * 则尝试将其解析为字符串资源。
     *
     * @param namespace        属性所属的命名空间
     * @param attributeName    需要提取的属性名
     * @param context          用于解析资源的Android上下文实例
     * @param attrs            包含属性的AttributeSet，可为null
     * @param resolveReference 是否将带前缀的属性值解析为资源（解析失败时记录警告日志）
     * @param logOnMissing     当属性未找到时，是否记录缺失警告
     * @param logTag           日志输出使用的标签
     * @return 属性对应的字符串值，若未找到则返回null
     */
    public static String getXmlAttributeString(String namespace,
                                                String attributeName,
                                                Context context,
                                                AttributeSet attrs,
                                                boolean resolveReference,
                                                boolean logOnMissing,
                                                String logTag) {
        // The whole body sits in one try so that any Throwable, including checked ones raised by
        // the reflective calls, is rethrown as it is by sneakyThrow; the method declares no
        // checked exceptions yet may throw them.
        try {
            int padding = 2 % 2;
            // ---------- 1. 先尝试直接读取属性值 ----------
            String rawValue;
            // A null AttributeSet is handled like an absent attribute: rawValue stays null, no
            // resolution is tried, and only the missing-attribute warning below can fire.
            if (attrs == null) {
                rawValue = null;
            } else {
                // getAttributeValue returns null when the attribute is not present in the given
                // namespace, which leads to the same missing path.
                rawValue = attrs.getAttributeValue(namespace, attributeName);
            }

            // ---------- 2. 判断属性值是否带有资源前缀 ----------
            if (rawValue != null) {
                // The decoder arguments come from platform calls with fixed inputs:
                // complexToFloat(0) is 0, so the offset is 191, and Color.rgb(0,0,0) is
                // 0xFF000000, i.e. -16777216, so the length is -16777208 + 16777216 = 8, matching
                // the eight characters removed by substring(8) below.
                char[] prefixChars = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                int prefixOffset = 191 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int prefixRotation = (android.os.Process.myPid() >> 22) + 7;
                int prefixLength = -16777208 - Color.rgb(0, 0, 0);
                Object[] prefixOutput = new Object[1];
                // decodeText writes the prefix into prefixOutput[0]; startsWith then compares it
                // with the raw value by content.
                decodeText(prefixChars, prefixOffset, prefixRotation, true, prefixLength, prefixOutput);
                if (rawValue.startsWith(((String) prefixOutput[0]).intern())) {
                    // attrCounter is only set by its initializer, so check is 1 + 55 = 56,
                    // attrCursor becomes 56 and the parity test is false; the same pattern recurs
                    // below with 67 and 101.
                    int check = attrCounter + 55;
                    attrCursor = check % 128;
                    if (check % 2 != 0) {
                        throw null;
                    }
                    // Without resolveReference a prefixed value is returned exactly as read,
                    // prefix included.
                    if (resolveReference) {
                        // ---------- 3. 去除前缀，得到资源名称 ----------
                        String resourceToken = rawValue.substring(8);
                        String contextValue;
                        // contextValue comes from a no-argument method, with its class and name
                        // decoded at run time, invoked on the context; a failure inside the
                        // invoked method arrives as InvocationTargetException, so the catch
                        // rethrows its cause when there is one.
                        try {
                            char[] classNameChars = {};
                            int classNameSeed = 10385 - AndroidCharacter.getMirror('0');
                            Object[] classNameOutput = new Object[1];
                            decodeName(classNameChars, classNameSeed, classNameOutput);
                            Class<?> targetClass = Class.forName((String) classNameOutput[0]);
                            char[] methodNameChars = {};
                            int methodNameSeed = TextUtils.getCapsMode("", 0, 0) + 27743;
                            Object[] methodNameOutput = new Object[1];
                            decodeName(methodNameChars, methodNameSeed, methodNameOutput);
                            contextValue = (String) targetClass.getMethod((String) methodNameOutput[0], (Class<?>[]) null)
                                    .invoke(context, (Object[]) null);
                        } catch (Throwable exception) {
                            Throwable cause = exception.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw exception;
                        }
                        // A fresh TypedValue has a null string, so if the lookup below fails it
                        // stays null and step 7 takes its else branch.
                        TypedValue typedValue = new TypedValue();
                        // Two labelled blocks route control: break resolved skips the warning
                        // after a successful lookup, while break lookupFailed, or falling out of
                        // the second try, reaches the warning with notFound set.
                        resolved: {
                            lookupFailed: {
                                Resources resources;
                                Resources.NotFoundException notFound;
                                // ---------- 4. 通过反射获取 Resources 实例 ----------
                                try {
                                    char[] classNameChars = {};
                                    int classNameSeed = 10337 - View.resolveSize(0, 0);
                                    Object[] classNameOutput = new Object[1];
                                    decodeName(classNameChars, classNameSeed, classNameOutput);
                                    Class<?> targetClass = Class.forName((String) classNameOutput[0]);
                                    char[] methodNameChars = {};
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int methodNameSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16871;
                                    Object[] methodNameOutput = new Object[1];
                                    decodeName(methodNameChars, methodNameSeed, methodNameOutput);
                                    // The Resources instance is obtained the same reflective way,
                                    // through a no-argument method invoked on the context.
                                    resources = (Resources) targetClass.getMethod((String) methodNameOutput[0], (Class<?>[]) null)
                                            .invoke(context, (Object[]) null);
                                } catch (Throwable exception) {
                                    // Only a Resources.NotFoundException, thrown directly or as
                                    // the cause of the reflective wrapper, is turned into the
                                    // warning path; any other Throwable escapes to the outer catch
                                    // and is rethrown.
                                    try {
                                        Throwable cause = exception.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw exception;
                                    } catch (Resources.NotFoundException ex) {
                                        notFound = ex;
                                        break lookupFailed;
                                    }
                                }
                                // ---------- 5. 拼接完整资源名并解析 ----------
                                try {
                                    // String.valueOf keeps a null contextValue or token from
                                    // breaking the length sum ("null" counts as 4); the capacity
                                    // adds 8 for the separator and only sets the initial buffer
                                    // size.
                                    int valueLength = String.valueOf(contextValue).length();
                                    int tokenLength = String.valueOf(resourceToken).length();
                                    StringBuilder fullResourceKey = new StringBuilder(valueLength + 8 + tokenLength)
                                            .append(contextValue);
                                    char[] separatorChars = {};
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int separatorOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 190;
                                    int separatorRotation = Color.blue(0) + 6;
                                    int separatorLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                                    Object[] separatorOutput = new Object[1];
                                    decodeText(separatorChars, separatorOffset, separatorRotation, true, separatorLength,
                                            separatorOutput);
                                    // The key is contextValue, then the decoded separator, then
                                    // the token; getValue with resolveRefs true follows references
                                    // to the final value and throws NotFoundException when the
                                    // name is unknown.
                                    resources.getValue(fullResourceKey.append(((String) separatorOutput[0]).intern())
                                            .append(resourceToken).toString(), typedValue, true);
                                    break resolved;
                                } catch (Resources.NotFoundException ex) {
                                    notFound = ex;
                                }
                            }
                            // ---------- 6. 资源解析失败时输出警告日志 ----------
                            StringBuilder message = new StringBuilder(String.valueOf(attributeName).length() + 30
                                    + String.valueOf(rawValue).length());
                            // Reached only when either lookup step threw NotFoundException; the
                            // message is the decoded head, the attribute name, the decoded tail
                            // and the raw value with its prefix.
                            char[] headChars = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int headOffset = 189 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int headRotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int headLength = 29 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            Object[] headOutput = new Object[1];
                            decodeText(headChars, headOffset, headRotation, true, headLength, headOutput);
                            StringBuilder messageWithName = message.append(((String) headOutput[0]).intern())
                                    .append(attributeName);
                            char[] tailChars = {'\ufff3', '\r'};
                            int tailOffset = 140 - ExpandableListView.getPackedPositionGroup(0L);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int tailRotation = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                            int tailLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2;
                            Object[] tailOutput = new Object[1];
                            decodeText(tailChars, tailOffset, tailRotation, false, tailLength, tailOutput);
                            Log.w(logTag, messageWithName.append(((String) tailOutput[0]).intern()).append(rawValue)
                                    .toString());
                        }

                        // ---------- 7. 将解析结果转换为字符串 ----------
                        if (typedValue.string != null) {
                            int stringCheck = attrCounter + 67;
                            attrCursor = stringCheck % 128;
                            if (stringCheck % 2 != 0) {
                                typedValue.string.toString();
                                throw null;
                            }
                            // On success rawValue is replaced by the resolved text, so the
                            // prefixed form is not returned.
                            rawValue = typedValue.string.toString();
                        } else {
                            // Reached when lookup failed or when the resource resolved to a value
                            // with no string, such as a number or colour; the warning then
                            // includes the TypedValue's own description.
                            String typedValueDescription = String.valueOf(typedValue);
                            StringBuilder message = new StringBuilder(String.valueOf(attributeName).length() + 28
                                    + String.valueOf(typedValueDescription).length());
                            char[] headChars = {};
                            int headOffset = Color.green(0) + 191;
                            int headRotation = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int headLength = Color.blue(0) + 9;
                            Object[] headOutput = new Object[1];
                            decodeText(headChars, headOffset, headRotation, false, headLength, headOutput);
                            StringBuilder messageWithName = message.append(((String) headOutput[0]).intern())
                                    .append(attributeName);
                            char[] tailChars = {};
                            int tailOffset = 181 - (android.os.Process.myPid() >> 22);
                            int tailRotation = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int tailLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                            Object[] tailOutput = new Object[1];
                            decodeText(tailChars, tailOffset, tailRotation, true, tailLength, tailOutput);
                            Log.w(logTag, messageWithName.append(((String) tailOutput[0]).intern())
                                    .append(typedValueDescription).toString());
                        }
                    }
                }
            }

            // ---------- 8. 如果未找到属性且允许记录缺失警告，输出日志 ----------
            if (logOnMissing) {
                int missingCheck = attrCounter + 101;
                attrCursor = missingCheck % 128;
                int missingParity = missingCheck % 2;
                if (rawValue == null) {
                    StringBuilder message = new StringBuilder(String.valueOf(attributeName).length() + 33);
                    char[] headChars = {};
                    int headOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 186;
                    int headRotation = ExpandableListView.getPackedPositionGroup(0L) + 23;
                    int headLength = 24 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] headOutput = new Object[1];
                    decodeText(headChars, headOffset, headRotation, false, headLength, headOutput);
                    StringBuilder messageWithName = message.append(((String) headOutput[0]).intern())
                            .append(attributeName);
                    char[] tailChars = {};
                    int tailOffset = 187 - View.MeasureSpec.getSize(0);
                    int tailRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                    int tailLength = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] tailOutput = new Object[1];
                    decodeText(tailChars, tailOffset, tailRotation, true, tailLength, tailOutput);
                    Log.w(logTag, messageWithName.append(((String) tailOutput[0]).intern()).toString());
                }
            }

            // Returns null for a missing attribute, the resolved string on success, or the raw
            // attribute text otherwise.
            return rawValue;
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Static counters shared by all calls of both decoders and the attribute reader; they change
     * by modular arithmetic, their parity picks branches, and textCounter is rewritten at the end
     * of each reversal in decodeText.
     */
    private static int textCursor;
    private static int textCounter = 1;
    private static int attrCursor;
    private static int attrCounter = 1;
    private static long keyMask;               // 用于字符串解码的密钥掩码
    private static int cipherSeed;             // 用于字符串解码的密钥种子

    static {
        // Both keys are set before any decoder can run, since decodeName reads keyMask and
        // decodeText reads cipherSeed for each character.
        initKeyMask();
        cipherSeed = 1202472685;
    }

    /**
     * 初始化字符串解码的密钥掩码。
     */
    static void initKeyMask() {
        // Package-private, so calling it again only resets keyMask to the same constant.
        keyMask = -8639198751700121123L;
    }

    /**
     * 解码字符串：逐字符经反射调用还原后与密钥掩码异或。
     *
     * @param encodedChars 编码后的字符数组
     * @param seed         解码种子
     * @param output       接收解码后的字符串
     */
    private static void decodeName(char[] encodedChars, int seed, Object[] output) {
        // Works in two passes over encodedChars, with pair.first as the shared index and
        // pair.second holding the seed for the cached methods.
        try {
            SizePair pair = new SizePair();
            pair.second = seed;
            int pairLen = encodedChars.length;
            // One long per input character holds the value produced by the first pass.
            long[] llStringBuffer = new long[pairLen];
            pair.first = 0;
            Throwable failure;
            while (true) {
                // The first pass ends when the index reaches the input length; the second pass
                // then turns each stored long into a char of the result.
                if (pair.first >= encodedChars.length) {
                    // 第二阶段：还原字符数组
                    char[] resultBuffer = new char[pairLen];
                    pair.first = 0;
                    while (true) {
                        if (pair.first >= encodedChars.length) {
                            output[0] = new String(resultBuffer);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the long.
                        resultBuffer[pair.first] = (char) (int) llStringBuffer[pair.first];
                        try {
                            // The index is not incremented here; progress relies on the cached
                            // method invoked with the pair.
                            Object[] args = {pair, pair};
                            // Each method is looked up once per cache key and reused; this key is
                            // shared with the first pass, so whichever call runs first stores the
                            // entry.
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(
                                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                        11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                    }
                    // Reached only after a failed call in the second pass, leading to the rethrow
                    // below.
                    break;
                }
                // 第一阶段：逐字符经反射还原
                int indexInElement = pair.first;
                // Each character goes to a cached static method taking the char code and the pair
                // twice, which returns a Long.
                char currentChar = encodedChars[pair.first];
                long charAsLong;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) currentChar;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                59 - AndroidCharacter.getMirror('0')))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    charAsLong = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // The result is XORed with keyMask XORed with a fixed constant; XOR undoes itself,
                // so applying the same mask twice gives the input back, e.g. 5 ^ 3 ^ 3 = 5.
                llStringBuffer[indexInElement] = charAsLong ^ (keyMask ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue repeats the loop only on success; a failure falls through to the
                    // break and on to the rethrow.
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // Reached only after a failure; the cause of an InvocationTargetException is thrown in
            // place of the wrapper so callers see the exception from the invoked method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable outerException) {
            throw sneakyThrow(outerException);
        }
    }

    /**
     * 解码字符串：逐字符加偏移并经反射还原，可选循环位移与反转。
     *
     * @param encodedChars 编码后的字符数组
     * @param offset       每个字符的偏移量
     * @param rotation     循环位移量（大于0时执行）
     * @param reverse      是否反转结果
     * @param length       结果长度
     * @param output       接收解码后的字符串
     */
    private static void decodeText(char[] encodedChars, int offset, int rotation, boolean reverse, int length,
            Object[] output) {
        try {
            int padding = 2 % 2;
            // state.index walks the output positions and state.current holds the raw char; length
            // sets the output size apart from encodedChars, and the result is built in three
            // stages: per-character decoding, optional left rotation, optional reversal.
            PointState state = new PointState();
            char[] llStringBuffer = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    // 循环位移
                    if (rotation > 0) {
                        int rotationCheck = textCounter + 37;
                        textCursor = rotationCheck % 128;
                        int rotationParity = rotationCheck % 2;
                        state.width = rotation;
                        char[] tempBuffer = new char[length];
                        // The temporary copy is needed because source and target would otherwise
                        // be the same array.
                        System.arraycopy(llStringBuffer, 0, tempBuffer, 0, length);
                        System.arraycopy(tempBuffer, 0, llStringBuffer, length - state.width, state.width);
                        System.arraycopy(tempBuffer, state.width, llStringBuffer, 0, length - state.width);
                    }
                    // 反转数组顺序
                    if (reverse) {
                        // Reversal writes into a separate array, e.g. "cdeab" becomes "baedc";
                        // rotation runs before reversal, so the two steps do not commute.
                        char[] reversed = new char[length];
                        state.index = 0;
                        int reverseCheck = textCounter + 123;
                        textCursor = reverseCheck % 128;
                        int reverseParity = reverseCheck % 2;
                        // Nothing here changes state.index directly; the loop ends only through
                        // the cached method invoked with the state, which has to advance it.
                        while (state.index < length) {
                            int loopCheck = textCounter + 75;
                            textCursor = loopCheck % 128;
                            int loopParity = loopCheck % 2;
                            reversed[state.index] = llStringBuffer[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(
                                            ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                // A failure leaves both the reversal and the outer decode loop at
                                // once, going straight to the rethrow.
                                break decode;
                            }
                        }
                        // textCounter is rewritten here from textCursor, so later calls see
                        // different parities.
                        int doneCheck = textCursor + 53;
                        textCounter = doneCheck % 128;
                        if (doneCheck % 2 == 0) {
                            int one = 5 / 5;
                        }
                        llStringBuffer = reversed;
                    }
                    output[0] = new String(llStringBuffer);
                    return;
                }
                // 逐字符加偏移并经反射还原
                state.current = encodedChars[state.index];
                // The offset is added to the code and the sum is cast to char, keeping its low 16
                // bits; offset 191 and code 10 give 201.
                llStringBuffer[state.index] = (char) (offset + state.current);
                int indexInElement = state.index;
                char currentChar = llStringBuffer[indexInElement];
                // The offset char and cipherSeed are passed to a cached method returning a
                // Character, which replaces the char in the buffer.
                int seed = cipherSeed;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) currentChar;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                (android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                llStringBuffer[indexInElement] = decodedChar;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                (char) (54145 - Drawable.resolveOpacity(0, 0)), MotionEvent.axisFromString("") + 12))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful call continues the loop; a failure falls to the break
                    // below.
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // The cause of an InvocationTargetException is thrown in place of the wrapper, and
            // sneakyThrow passes it on unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable outerException) {
            throw sneakyThrow(outerException);
        }
    }

    /**
     * The generic cast is erased at run time, so the Throwable is thrown as it is, checked or not,
     * and callers need not declare it; it never returns, and the RuntimeException return type lets
     * callers write throw sneakyThrow(e) as a statement that ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
