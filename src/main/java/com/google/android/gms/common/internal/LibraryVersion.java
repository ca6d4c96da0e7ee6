/*
 * Resolves a version string for an artifact identifier by reading a properties resource, and
 * caches each answer per instance so repeat calls skip the resource read. getVersion drives the
 * flow: it checks the identifier, consults the cache, formats a resource name from the identifier,
 * loads the resource into a Properties object through reflection, reads one property and falls
 * back to a default string when nothing was found. Every literal it needs is produced at run time
 * by decryptString from a char array and an integer offset; this includes log tags, messages, the
 * resource name pattern and the property key. The static initializer must run first: it sets key,
 * builds the shared logger and creates the single instance that getInstance returns.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Looks up library versions from bundled properties resources and caches them.
 */
public class LibraryVersion {

    // Counters only used by the string decoder's arithmetic.
    private static int recentIndex;
    private static int nextIndex = 1;
    // Counters that drive the parity checks in this class.
    private static int scratchIndexA;
    /**
     * Mask seed for decryptString; it stays zero until initStaticKey runs, so the static
     * initializer calls that before its first decode.
     */
    private static long key;
    /**
     * Shared logger whose tag comes from decryptString in the static initializer; getVersion uses
     * it for error, verbose and debug messages.
     */
    private static final GmsLogger logger;
    /**
     * Single instance created in the static initializer and handed out by getInstance.
     */
    private static LibraryVersion instance;
    private static int scratchIndexB;
    /**
     * Maps artifact identifier to resolved version; ConcurrentHashMap allows use from several
     * threads but rejects null values, so getVersion substitutes a default before putting.
     */
    private ConcurrentHashMap<String, String> versionCache;

    /**
     * Stores the fixed seed in key; it must run before any decryptString call, since every decoded
     * character is XORed with a mask derived from it.
     */
    static void initStaticKey() {
        key = 3661265860488816531L;
    }

    /**
     * Decodes an encoded string through reflectively loaded helpers and stores it in resultHolder[0].
     */
    private static void decryptString(char[] source, int offsetValue, Object[] resultHolder) {
        // Works in two passes over source: the first turns each char into a long through a
        // reflectively loaded method and masks it, and the second narrows each long to a char and
        // builds the string. scratch carries the current index in first and offsetValue in second,
        // so both invoked methods see the position and the offset.
        try {
            int unused = 2 % 2;
            SizePair scratch = new SizePair();
            scratch.second = offsetValue;
            int length = source.length;
            long[] out = new long[length];
            scratch.first = 0;
            // Counter arithmetic only: with nextIndex at its initial 1, step is 104 and
            // recentIndex becomes 104 % 128 = 104.
            int step = nextIndex + 103;
            recentIndex = step % 128;
            int parity = step % 2;
            try {
                // The loop body never changes scratch.first itself; the loop ends only because the
                // advance method invoked below moves that index forward.
                while (scratch.first < source.length) {
                    int index = scratch.first;
                    char ch = source[scratch.first];
                    Object[] unwrapArgs = new Object[3];
                    unwrapArgs[2] = scratch;
                    unwrapArgs[1] = scratch;
                    unwrapArgs[0] = (int) ch;
                    // Looks up the per-character method by numeric id. On a miss it loads the
                    // class through ReflectionCache.loadClass and caches the Method, so later
                    // characters and calls skip the reflective lookup. Color.blue(0) and
                    // Color.alpha(0) are zero, so the second and third arguments are 54145 and 11.
                    Object unwrapper = ReflectionCache.methods.get(1805159722);
                    if (unwrapper == null) {
                        unwrapper = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (Color.blue(0) + 54145), Color.alpha(0) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, unwrapper);
                    }
                    long returnedKey = (Long) ((Method) unwrapper).invoke(null, unwrapArgs);
                    // The mask key ^ 0x827af114ba35298fL is the same for every character, so each
                    // output depends only on what the invoked method returned for that char and
                    // the scratch state.
                    out[index] = returnedKey ^ (key ^ 0x827af114ba35298fL);
                    Object[] stepArgs = {scratch, scratch};
                    Object advance = ReflectionCache.methods.get(-463661606);
                    if (advance == null) {
                        advance = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                Drawable.resolveOpacity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, stepArgs);
                }
                // The second pass restarts the index at zero and relies on the same advance method
                // to step it.
                char[] chars = new char[length];
                scratch.first = 0;
                while (scratch.first < source.length) {
                    // The cast keeps only the low 16 bits of each masked long.
                    chars[scratch.first] = (char) (int) out[scratch.first];
                    Object[] stepArgs = {scratch, scratch};
                    Object advance = ReflectionCache.methods.get(-463661606);
                    if (advance == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        advance = ((Class<?>) ReflectionCache.loadClass(packedPositionType, classKey,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 10)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, stepArgs);
                    int loopStep = recentIndex + 125;
                    nextIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                // resultHolder is an out-parameter because the method returns void; callers read
                // index 0 and cast it to String.
                resultHolder[0] = new String(chars);
            } catch (Throwable throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause lets the original exception escape instead of the wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw throwable;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable on unchanged, although this method has no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Steps the shared counters modulo 128 around reading instance. With scratchIndexA at 0, step
     * is 27 (odd), so instance is read in the else branch and returned; next becomes 27 + 57 = 84
     * and scratchIndexA is set to 84.
     */
    public static LibraryVersion getInstance() {
        int unused = 2 % 2;
        int step = scratchIndexA + 27;
        int next = step % 128;
        scratchIndexB = next;
        LibraryVersion result;
        if (step % 2 == 0) {
            result = instance;
            int trap = 64 / 0;
        } else {
            result = instance;
        }
        next += 57;
        scratchIndexA = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Each instance starts with its own empty cache.
     */
    protected LibraryVersion() {
        this.versionCache = new ConcurrentHashMap<String, String>();
    }

    /**
     * Reads the properties resource only on a cache miss. A missing resource, an I/O failure
     * during loading or an absent property all lead to the default version, which is then cached
     * like a found one. Throwables other than IOException leave through rethrow.
     */
    public String getVersion(String artifactId) {
        try {
            int unused = 2 % 2;
            char[] checkChars = {};
            // View.MeasureSpec.getSize(0) is zero, so the offset is 2549; the decoded text is the
            // second argument to Preconditions.checkNotEmpty.
            int checkKey = View.MeasureSpec.getSize(0) + 2549;
            Object[] checkOut = new Object[1];
            decryptString(checkChars, checkKey, checkOut);
            Preconditions.checkNotEmpty(artifactId, ((String) checkOut[0]).intern());
            // Cache hit: returns without touching the resource. containsKey and get are separate
            // calls, not one atomic step.
            if (this.versionCache.containsKey(artifactId)) {
                int cacheStep = scratchIndexB + 27;
                scratchIndexA = cacheStep % 128;
                int cacheParity = cacheStep % 2;
                return versionCache.get(artifactId);
            }
            int step = scratchIndexB + 99;
            scratchIndexA = step % 128;
            int parity = step % 2;
            // Stays null unless the property read succeeds, which is what triggers the default at
            // the end.
            String version = null;
            Object properties;
            try {
                // Creates an empty Properties through its no-arg constructor; a failure is
                // unwrapped to its cause like the other reflective calls.
                properties = Properties.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw throwable;
                }
            }
            try {
                Object[] params = {artifactId};
                char[] chars = {};
                // View.resolveSize(0, 0) is zero, so the name pattern comes from offset 31079, and
                // String.format substitutes artifactId into it.
                int fileKey = View.resolveSize(0, 0) + 31079;
                Object[] out = new Object[1];
                decryptString(chars, fileKey, out);
                InputStream input = LibraryVersion.class
                        .getResourceAsStream(String.format(((String) out[0]).intern(), params));
                // getResourceAsStream returns null when no resource matches the formatted name;
                // that branch only logs an error and leaves version null.
                if (input == null) {
                    GmsLogger gmsLogger = logger;
                    String logValue = String.valueOf(artifactId);
                    String logMsg;
                    // A non-empty identifier is appended to a decoded prefix, while an empty one
                    // gets a separate decoded message with nothing appended.
                    // Gravity.getAbsoluteGravity(0, 0) is zero, so the offset is 33647.
                    if (logValue.length() != 0) {
                        char[] logMsgChars = {};
                        int logMsgKey = Gravity.getAbsoluteGravity(0, 0) + 33647;
                        Object[] logMsgOut = new Object[1];
                        decryptString(logMsgChars, logMsgKey, logMsgOut);
                        logMsg = ((String) logMsgOut[0]).intern().concat(logValue);
                    } else {
                        char[] defaultChars = {};
                        int defaultKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33647;
                        Object[] defaultOut = new Object[1];
                        decryptString(defaultChars, defaultKey, defaultOut);
                        logMsg = new String(((String) defaultOut[0]).intern());
                        int emptyStep = scratchIndexA + 3;
                        scratchIndexB = emptyStep % 128;
                        int emptyParity = emptyStep % 2;
                    }
                    char[] tagChars = {};
                    int tagKey = 44839 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] tagOut = new Object[1];
                    decryptString(tagChars, tagKey, tagOut);
                    gmsLogger.e(((String) tagOut[0]).intern(), logMsg);
                    int missingStep = scratchIndexA + 123;
                    scratchIndexB = missingStep % 128;
                    int missingParity = missingStep % 2;
                } else {
                    int loadStep = scratchIndexA + 75;
                    scratchIndexB = loadStep % 128;
                    if (loadStep % 2 == 0) {
                        throw null;
                    }
                    // Properties.load is invoked reflectively, and an IOException it throws is
                    // unwrapped from the InvocationTargetException. It therefore reaches the
                    // IOException handler below rather than escaping as a wrapper.
                    try {
                        Object[] loadArgs = {input};
                        Properties.class.getMethod("load", InputStream.class).invoke(properties, loadArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw throwable;
                        }
                    }
                    char[] chars2 = {};
                    // The text decoded from offset 45949 is the property key looked up next.
                    int versionKeyOffset = View.MeasureSpec.getSize(0) + 45949;
                    Object[] out2 = new Object[1];
                    decryptString(chars2, versionKeyOffset, out2);
                    String versionKey = ((String) out2[0]).intern();
                    try {
                        // Passing null as the default makes getProperty return null when the key
                        // is absent, so the fallback below applies.
                        Object[] propertyArgs = {versionKey, null};
                        version = (String) Properties.class
                                .getMethod("getProperty", String.class, String.class).invoke(properties, propertyArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw throwable;
                        }
                    }
                    GmsLogger gmsLogger = logger;
                    // String.valueOf turns a null version into "null", so for example artifactId
                    // "ads" with a null version gives 3 + 12 + 4 = 19. The builder still grows if
                    // the appended text is longer.
                    int capacity = String.valueOf(artifactId).length() + 12 + String.valueOf(version).length();
                    StringBuilder builder = new StringBuilder(capacity).append(artifactId);
                    char[] msgChars = {};
                    int msgKey = 7433 - TextUtils.getOffsetAfter("", 0);
                    Object[] msgOut = new Object[1];
                    decryptString(msgChars, msgKey, msgOut);
                    builder.append(((String) msgOut[0]).intern()).append(version);
                    char[] tagChars = {};
                    // For thread ids below 2^22 the shift is zero and the tag offset is 44839,
                    // matching the offset the static initializer uses for the logger tag.
                    int tagKey = 44839 - (android.os.Process.myTid() >> 22);
                    Object[] tagOut = new Object[1];
                    decryptString(tagChars, tagKey, tagOut);
                    gmsLogger.v(((String) tagOut[0]).intern(), builder.toString());
                }
            } catch (IOException e) {
                GmsLogger gmsLogger = logger;
                String logValue = String.valueOf(artifactId);
                String logMsg;
                if (logValue.length() != 0) {
                    char[] logMsgChars = {};
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the offset is
                    // 33647, as in the missing-resource branch.
                    int logMsgKey = 33647 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
                    Object[] logMsgOut = new Object[1];
                    decryptString(logMsgChars, logMsgKey, logMsgOut);
                    logMsg = ((String) logMsgOut[0]).intern().concat(logValue);
                    int failStep = scratchIndexA + 11;
                    scratchIndexB = failStep % 128;
                    int failParity = failStep % 2;
                } else {
                    char[] defaultChars = {};
                    int defaultKey = 33647 - Color.red(0);
                    Object[] defaultOut = new Object[1];
                    decryptString(defaultChars, defaultKey, defaultOut);
                    logMsg = new String(((String) defaultOut[0]).intern());
                }
                char[] tagChars = {};
                int tagKey = 44839 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] tagOut = new Object[1];
                decryptString(tagChars, tagKey, tagOut);
                gmsLogger.e(((String) tagOut[0]).intern(), logMsg, e);
            }

            // Fall back to a default version when none was found.
            if (version == null) {
                // The debug message and the default value come from offsets 3877 and 61717, since
                // complexToFloat(0) and getCapsMode("", 0, 0) are both zero.
                GmsLogger gmsLogger = logger;
                char[] tagChars = {};
                int tagKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44839;
                Object[] tagOut = new Object[1];
                decryptString(tagChars, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                char[] logMessageChars = {};
                float value = TypedValue.complexToFloat(0);
                int logMessageKey = 3877 - (value > 0.0f ? 1 : value == 0.0f ? 0 : -1);
                Object[] logMessageOut = new Object[1];
                decryptString(logMessageChars, logMessageKey, logMessageOut);
                gmsLogger.d(tag, ((String) logMessageOut[0]).intern());
                char[] defaultChars = {};
                int defaultKey = 61717 - TextUtils.getCapsMode("", 0, 0);
                Object[] defaultOut = new Object[1];
                decryptString(defaultChars, defaultKey, defaultOut);
                version = ((String) defaultOut[0]).intern();
            }

            // Add the found version to the cache.
            versionCache.put(artifactId, version);
            return version;
        } catch (Throwable undeclared) {
            // Any other Throwable, checked ones included, leaves through rethrow unchanged.
            throw rethrow(undeclared);
        }
    }

    static {
        scratchIndexB = 1;
        // Must come before the first decryptString call below, or every character would be masked
        // with a zero seed.
        initStaticKey();
        char[] chars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // ViewConfiguration.getScrollFriction() is positive by default, so the sign term is 1 and
        // the tag offset is 44839.
        int tagKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 44838;
        Object[] out = new Object[1];
        decryptString(chars, tagKey, out);
        String logTag = ((String) out[0]).intern();
        logger = new GmsLogger(logTag, "");
        instance = new LibraryVersion();
        // With scratchIndexA still 0, step is 35 and scratchIndexB becomes 35 % 128 = 35.
        int step = scratchIndexA + 35;
        scratchIndexB = step % 128;
        int parity = step % 2;
    }

    /**
     * Throws t as an unchecked T. Erasure makes the cast a no-op at run time, so the original
     * Throwable propagates even when it is checked. The RuntimeException return type lets callers
     * write throw rethrow(...), which tells the compiler that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
