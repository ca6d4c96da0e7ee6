/*
 * Finds geo-location text in a scan result and turns it into a GeoParsedResult. The static
 * initializer sets decodeKey through initKey, rebuilds the pattern text with decodeString and
 * compiles it case-insensitively into GEO_PATTERN; initKey must run first because decodeString
 * uses decodeKey. parse hands off to parseGeo. parseGeo matches the massaged text, reads groups 1
 * to 3 as latitude, longitude and optional altitude and group 4 as the query, and returns null for
 * out-of-range or malformed numbers. The static counters change on every call but do not affect
 * the values returned.
 */
package com.google.zxing.client.result;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.codec.SizePair;
import util.codec.ReflectionCache;

/**
 * Parses a result which specifies a location on the surface of the Earth.
 */
public final class GeoResultParser extends ResultParser {

    /**
     * Stays 0 until initKey runs; the static block calls initKey before decodeString, and swapping
     * that order would change every decoded character.
     */
    private static long decodeKey;
    private static int stepSeed = 1;

    static void initKey() {
        decodeKey = -8772967576293138064L;
    }

    // Counters that only vary the control flow.
    private static int stateBase;
    private static int stateMod;
    private static int stepResult;
    private static final Pattern GEO_PATTERN;

    static {
        stateBase = 1;
        initKey();
        char[] cArr = {};
        // resolveSizeAndState(0, 0, 0) returns 0, so the seed is 8501, stored in pair.second for
        // the helper to read.
        int seed = View.resolveSizeAndState(0, 0, 0) + 8501;
        Object[] decoded = new Object[1];
        decodeString(cArr, seed, decoded);
        // Flag 2 is Pattern.CASE_INSENSITIVE, so letters in the scanned text match in either case.
        GEO_PATTERN = Pattern.compile(((String) decoded[0]).intern(), 2);
        int step = stateMod + 117;
        stateBase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final ParsedResult parse(Result result) {
        int spare = 2 % 2;
        int step = stateBase + 55;
        stateMod = step % 128;
        int parity = step % 2;
        GeoParsedResult parsed = parseGeo(result);
        int next = stateBase + 49;
        stateMod = next % 128;
        int nextParity = next % 2;
        return parsed;
    }

    /**
     * Returns null instead of throwing when the text is not a geo location, so callers can try
     * other parsers.
     */
    public final GeoParsedResult parseGeo(Result result) {
        int spare = 2 % 2;
        String text = getMassagedText(result);
        Matcher matcher = GEO_PATTERN.matcher(text);
        if (!matcher.matches()) {
            int step = stateMod + 107;
            stateBase = step % 128;
            int parity = step % 2;
            return null;
        }
        // Group 4 is read before any number is parsed, and it is null when that group took no part
        // in the match.
        String query = matcher.group(4);
        try {
            double latitude = Double.parseDouble(matcher.group(1));
            // Both bounds are inclusive: 90.0 is accepted, while 90.5 or -91 returns null.
            if (latitude > 90.0d || latitude < -90.0d) {
                return null;
            }
            int step = stateMod + 111;
            stateBase = step % 128;
            int parity = step % 2;
            double longitude = Double.parseDouble(matcher.group(2));
            // Longitude is likewise limited to [-180, 180]; 180.0 passes and 180.1 returns null.
            if (longitude > 180.0d) {
                return null;
            }
            if (longitude < -180.0d) {
                return null;
            }
            int next = stateBase + 105;
            stateMod = next % 128;
            int nextParity = next % 2;
            // 0.0 stands for "no altitude" and is kept when group 3 is absent; the renderers print
            // altitude only when it is above 0.
            double altitude = 0.0d;
            String altitudeText = matcher.group(3);
            if (altitudeText != null) {
                int altitudeStep = stateMod + 95;
                stateBase = altitudeStep % 128;
                int altitudeParity = altitudeStep % 2;
                altitude = Double.parseDouble(matcher.group(3));
                // Negative altitudes are rejected; an explicit 0 is accepted but cannot be told
                // apart from no altitude once stored.
                if (altitude < 0.0d) {
                    return null;
                }
            }
            return new GeoParsedResult(latitude, longitude, altitude, query);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Rebuilds a string from the encoded characters through reflectively loaded helpers and stores it in
     * {@code out[0]}.
     */
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        try {
            int spare = 2 % 2;
            SizePair pair = new SizePair();
            pair.second = seed;
            int length = encoded.length;
            long[] values = new long[length];
            pair.first = 0;
            int step = stepSeed + 27;
            stepResult = step % 128;
            int parity = step % 2;
            while (pair.first < encoded.length) {
                int index = pair.first;
                char encodedChar = encoded[pair.first];
                long raw;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) encodedChar;
                    // The cached Method is found under a fixed int key, and resolveClass and
                    // getMethod run only on the first miss.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (54144 - ImageFormat.getBitsPerPixel(0)), TextUtils.getOffsetBefore("", 0) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    raw = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // The cause of an InvocationTargetException is thrown instead, so the helper's
                    // own exception reaches the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is decodeKey XOR a fixed constant, so the same mask applies to every
                // character and depends on initKey having run.
                values[index] = raw ^ (decodeKey ^ 0x827af114ba35298fL);
                // Advances the position held by the pair.
                try {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                (char) (54144 - TextUtils.indexOf("", '0', 0)), TextUtils.indexOf("", '0', 0) + 12))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // The index is reset so the second pass walks the same positions from 0; narrowing
            // keeps only the low 16 bits of each long.
            pair.first = 0;
            while (pair.first < encoded.length) {
                chars[pair.first] = (char) (int) values[pair.first];
                try {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(normalizeMetaState,
                                (char) (54145
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                11 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String text = new String(chars);
            int next = stepSeed + 69;
            stepResult = next % 128;
            if (next % 2 != 0) {
                int trap = 9 / 0;
            }
            out[0] = text;
        } catch (Throwable thrown) {
            // Failures leave through rethrow, and out[0] stays unset, so the static block's cast
            // then fails.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
