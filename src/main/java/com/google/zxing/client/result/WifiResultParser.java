package com.google.zxing.client.result;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public final class WifiResultParser extends ResultParser {
    private static int decodeStep;
    private static int decodeSeed = 1;
    private static int parseStep;
    private static int parseSeed = 1;
    private static char[] encodedAlphabet = {};
    private static char encodedGridSize = '\u67e8';

    @Override
    public final ParsedResult parse(Result result) {
        int unused = 2 % 2;
        int step = parseSeed + 5;
        parseStep = step % 128;
        int parity = step % 2;
        WifiParsedResult parsed = parseWifi(result);
        int nextStep = parseStep + 9;
        parseSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return parsed;
    }

    public final WifiParsedResult parseWifi(Result result) {
        int unused = 2 % 2;
        String rawText = getMassagedText(result);
        char[] prefixChars = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int prefixLength = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte prefixShift = (byte) (12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] prefixOut = new Object[1];
        decode(prefixChars, prefixLength, prefixShift, prefixOut);
        if (!rawText.startsWith(((String) prefixOut[0]).intern())) {
            int step = WifiResultParser.parseSeed + 67;
            int nextStep = step % 128;
            parseStep = nextStep;
            if (step % 2 != 0) {
                throw null;
            }
            nextStep += 123;
            WifiResultParser.parseSeed = nextStep % 128;
            int parity = nextStep % 2;
            return null;
        }
        char[] ssidKeyChars = {'\u0005', '\u0002'};
        int ssidKeyLength = 1 - TextUtils.indexOf("", '0', 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte ssidKeyShift = (byte) (20 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        Object[] ssidKeyOut = new Object[1];
        decode(ssidKeyChars, ssidKeyLength, ssidKeyShift, ssidKeyOut);
        String ssid = matchSinglePrefixedField(((String) ssidKeyOut[0]).intern(), rawText, ';', false);
        if (ssid != null) {
            int step = parseStep + 77;
            WifiResultParser.parseSeed = step % 128;
            int parity = step % 2;
            if (!ssid.isEmpty()) {
                char[] passwordKeyChars = {'\t', '\u0002'};
                int passwordKeyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2;
                byte passwordKeyShift = (byte) (61 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] passwordKeyOut = new Object[1];
                decode(passwordKeyChars, passwordKeyLength, passwordKeyShift, passwordKeyOut);
                String password = matchSinglePrefixedField(((String) passwordKeyOut[0]).intern(), rawText, ';', false);
                char[] typeKeyChars = {'\u0003', '\u0002'};
                int typeKeyLength = View.MeasureSpec.getMode(0) + 2;
                byte typeKeyShift = (byte) (50 - View.MeasureSpec.getMode(0));
                Object[] typeKeyOut = new Object[1];
                decode(typeKeyChars, typeKeyLength, typeKeyShift, typeKeyOut);
                String type = matchSinglePrefixedField(((String) typeKeyOut[0]).intern(), rawText, ';', false);
                if (type == null) {
                    int typeStep = parseStep + 33;
                    WifiResultParser.parseSeed = typeStep % 128;
                    Object defaultType;
                    if (typeStep % 2 == 0) {
                        char[] defaultChars = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int defaultLength = 8 >>> (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1);
                        byte defaultShift = (byte) (71 << TextUtils.lastIndexOf("", 'g', 0, 0));
                        Object[] defaultOut = new Object[1];
                        decode(defaultChars, defaultLength, defaultShift, defaultOut);
                        defaultType = defaultOut[0];
                    } else {
                        char[] defaultChars = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int defaultLength = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        byte defaultShift = (byte) (105 - TextUtils.lastIndexOf("", '0', 0, 0));
                        Object[] defaultOut = new Object[1];
                        decode(defaultChars, defaultLength, defaultShift, defaultOut);
                        defaultType = defaultOut[0];
                    }
                    type = ((String) defaultType).intern();
                }
                char[] hiddenKeyChars = {'\r', '\u0002'};
                int hiddenKeyLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
                byte hiddenKeyShift = (byte) (Color.red(0) + 70);
                Object[] hiddenKeyOut = new Object[1];
                decode(hiddenKeyChars, hiddenKeyLength, hiddenKeyShift, hiddenKeyOut);
                boolean parseBoolean = Boolean.parseBoolean(matchSinglePrefixedField(((String) hiddenKeyOut[0]).intern(), rawText, ';', false));
                return new WifiParsedResult(type, ssid, password, parseBoolean);
            }
        }
        return null;
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    private static void decode(char[] encoded, int length, byte shift, Object[] out) {
        try {
            int unused = 2 % 2;
            ScanRegion state = new ScanRegion();
            char[] alphabet = WifiResultParser.encodedAlphabet;
            Throwable failure;
            decoding: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int i = 0; i < alphabetLength; i++) {
                        char current = alphabet[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        11 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedAlphabet[i] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                char gridSize = WifiResultParser.encodedGridSize;
                char size;
                try {
                    Object[] args = {(int) gridSize};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    size = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.index = 0;
                    while (state.index < pairLimit) {
                        int step = decodeStep + 37;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - shift);
                            decoded[state.index + 1] = (char) (state.second - shift);
                            int sameStep = decodeStep + 7;
                            decodeSeed = sameStep % 128;
                            int sameParity = sameStep % 2;
                        } else {
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) size;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) size;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) size;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) size;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    int threadBits = android.os.Process.myTid() >> 22;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.resolveClass(threadBits,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 54144),
                                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (lookupResult == state.secondColumn) {
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) size;
                                    args[8] = state;
                                    args[7] = (int) size;
                                    args[6] = (int) size;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) size;
                                    args[2] = (int) size;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondPosition = state.secondRow * size + state.secondColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: step both columns back by one, wrapping around.
                                state.firstColumn = (state.firstColumn + size - 1) % size;
                                state.secondColumn = (state.secondColumn + size - 1) % size;
                                int firstPosition = state.firstRow * size + state.firstColumn;
                                int secondPosition = state.secondRow * size + state.secondColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else {
                                // Different rows and columns: swap the columns.
                                int firstPosition = state.firstRow * size + state.secondColumn;
                                int secondPosition = state.secondRow * size + state.firstColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            }
                        }
                        state.index += 2;
                    }
                }
                int step = decodeSeed + 85;
                decodeStep = step % 128;
                int parity = step % 2;
                for (int i = 0; i < length; i++) {
                    int xorStep = decodeStep + 109;
                    decodeSeed = xorStep % 128;
                    int xorParity = xorStep % 2;
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
