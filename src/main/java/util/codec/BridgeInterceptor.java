/*
 * Adds default headers to an outgoing HTTP request, sends it down the interceptor chain, and can
 * replace the response body with a wrapped stream. intercept builds a copy of the caller's request
 * and sets body-related headers, then sets several headers only where the caller left them unset,
 * plus a cookie header from the CookieJar. After chain.proceed it passes the response headers back
 * to the jar and rebuilds the response around the caller's original request. Header names and some
 * values come from two static decoders, decodeChars and decodeBytes, which resolve helper methods
 * by reflection and cache them in MethodCache. Four static counters, advanced modulo 128 on almost
 * every call, pick the branches those decoders and buildCookieHeader take, so results depend on
 * the order of earlier calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Fills in default request headers before proceeding with the chain and
 * rewrites the response body when the added header asks for it.
 */
public final class BridgeInterceptor implements Interceptor {

    /**
     * Used twice per request: loadCookies before the request is sent, and
     * HeaderSupport.receiveHeaders after the response arrives.
     */
    private final CookieJar cookieJar;

    // Counters that pick the branches of the string decoders.
    private static int rotorA;
    /**
     * Each counter is set from another one plus a constant, reduced modulo 128; the parity of the
     * sum picks one of two branches. For example, rotorB starts at 1, so the first decodeChars
     * step is 1 + 41 = 42, which sets rotorA to 42 and, being even, takes the forward-reading
     * branch.
     */
    private static int rotorB = 1;
    private static int rotorC;
    private static int rotorD = 1;
    /**
     * Source text for decodeChars, indexed from the caller's offset forward or backward depending
     * on the counter parity.
     */
    private static char[] encodedChars = {};
    /**
     * Passed as the third argument of the per-character combining function in decodeChars; it is
     * the same for every character and call.
     */
    private static long encodedSeed = -6635116332378054147L;
    /**
     * Lookup table for decodeBytes; each call first maps every entry through a reflected function,
     * so the stored table itself is never changed.
     */
    private static char[] encodedTable = {};
    /**
     * Mapped through a reflected function on each decodeBytes call, and the result is subtracted
     * from every table lookup.
     */
    private static int encodedKey = -1232098191;
    /**
     * decodeBytes checks useByteSource first, so this flag decides only when useByteSource is
     * false; if both are false the int array is read.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;

    /**
     * The jar is kept as given; it is dereferenced on every intercept call, so the caller must
     * supply a non-null one.
     */
    public BridgeInterceptor(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int factor = 2 % 2;
        // The caller's request stays untouched; all changes go to the builder, and the original is
        // used again for header lookups and for the response.
        Request userRequest = chain.request();

        Request.Builder requestBuilder = userRequest.newBuilder();

        RequestBody body = userRequest.body();
        // Body headers are handled only when a body is present; requests without a body skip
        // straight to the default headers.
        if (body != null) {
            // Moves rotorD from rotorC; buildCookieHeader and the end of the body rewrite read
            // rotorD to choose their next step.
            int bodyStep = rotorC + 5;
            rotorD = bodyStep % 128;
            int bodyParity = bodyStep % 2;
            MediaType contentType = body.contentType();
            // A body without a media type gets no type header; the length handling below still
            // runs.
            if (contentType != null) {
                int typeStep = rotorC + 17;
                rotorD = typeStep % 128;
                int typeParity = typeStep % 2;
                int decodedLength = 2 - TextUtils.indexOf("", "");
                char charInc = (char) (14075 - TextUtils.indexOf("", ""));
                int seedInc = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
                Object[] decoded = new Object[1];
                // The three computed values go in as offset, key and character count, and the
                // decoded name comes back in decoded[0].
                decodeChars(decodedLength, charInc, seedInc, decoded);
                // header replaces any existing value for that name, so the body's own content type
                // overrides one the caller set.
                requestBuilder.header(((String) decoded[0]).intern(), contentType.toString());
            }

            long contentLength = body.contentLength();
            // A length of -1 is treated as unknown: the known-length branch writes the number, the
            // other branch writes a decoded value under another name.
            if (contentLength != -1L) {
                byte[] encodedBytes = {};
                int charSourceN = 126 - android.os.Process.getGidForName("");
                Object[] decoded = new Object[1];
                decodeBytes(encodedBytes, null, null, charSourceN, decoded);
                // The length is written in decimal, e.g. a 512-byte body gives the value "512".
                requestBuilder.header(((String) decoded[0]).intern(), Long.toString(contentLength));
                int decodedLength = 14 - Color.argb(0, 0, 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char charInc = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int seedInc = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
                Object[] removedName = new Object[1];
                decodeChars(decodedLength, charInc, seedInc, removedName);
                // Removes a second decoded header name through the static removeHeader entry
                // point, which takes the builder and name packed in an array along with two
                // integer keys and the builder's identity hash.
                Request.Builder removedBuilder = (Request.Builder) Request.Builder.removeHeader(
                        new Object[]{requestBuilder, ((String) removedName[0]).intern()}, 1410681790, -1410681790,
                        System.identityHashCode(requestBuilder));
            } else {
                // Unknown-length case: one decoded name gets a decoded value, and a different
                // decoded name is removed, the reverse pairing of the known-length branch.
                int decodedLength = View.resolveSizeAndState(0, 0, 0) + 14;
                char charInc = (char) (android.os.Process.myTid() >> 22);
                int seedInc = TextUtils.indexOf("", "") + 17;
                Object[] decoded = new Object[1];
                decodeChars(decodedLength, charInc, seedInc, decoded);
                String headerName = ((String) decoded[0]).intern();
                byte[] encodedBytes = {};
                int charSourceN = 127 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded2 = new Object[1];
                decodeBytes(encodedBytes, null, null, charSourceN, decoded2);
                requestBuilder.header(headerName, ((String) decoded2[0]).intern());
                byte[] encodedBytes2 = {};
                int charSourceN2 = 126 - TextUtils.lastIndexOf("", '0');
                Object[] removedName = new Object[1];
                decodeBytes(encodedBytes2, null, null, charSourceN2, removedName);
                Request.Builder removedBuilder = (Request.Builder) Request.Builder.removeHeader(
                        new Object[]{requestBuilder, ((String) removedName[0]).intern()}, 1410681790, -1410681790,
                        System.identityHashCode(requestBuilder));
            }
        }

        byte[] encodedBytesFirst = {};
        int charSourceNFirst = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] firstName = new Object[1];
        // The name is decoded once and used only to look up the caller's request, not the builder,
        // so a value set earlier in this method does not count as present.
        decodeBytes(encodedBytesFirst, null, null, charSourceNFirst, firstName);
        // Request.header returns the caller's value for the name; only a null result lets the
        // default below be written.
        if ((String) Request.header(new Object[]{userRequest, ((String) firstName[0]).intern()}, 422787562, -422787562,
                System.identityHashCode(userRequest)) == null) {
            byte[] encodedBytesFirstValue = {};
            float minVolume = AudioTrack.getMinVolume();
            int charSourceNFirstValue = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] firstHeader = new Object[1];
            decodeBytes(encodedBytesFirstValue, null, null, charSourceNFirstValue, firstHeader);
            // The default value is the request URL formatted by Util.formatUrl with false as its
            // second argument; the name written here is decoded separately from the one looked up.
            requestBuilder.header(((String) firstHeader[0]).intern(),
                    (String) Util.formatUrl(new Object[]{userRequest.url(), Boolean.valueOf(false)}, 190369949,
                    -190369948, (int) System.currentTimeMillis()));
        }

        int decodedLengthSecond = (android.os.Process.myPid() >> 22) + 31;
        char charIncSecond = (char) Drawable.resolveOpacity(0, 0);
        int seedIncSecond = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
        Object[] secondName = new Object[1];
        decodeChars(decodedLengthSecond, charIncSecond, seedIncSecond, secondName);
        // Same pattern as above: a decoded default value is written only when the caller's request
        // has no value for the decoded name.
        if ((String) Request.header(new Object[]{userRequest, ((String) secondName[0]).intern()}, 422787562, -422787562,
                System.identityHashCode(userRequest)) == null) {
            // Steps rotorD again from rotorC inside the branch, so the counters differ depending
            // on whether this default was needed.
            int secondStep = rotorC + 33;
            rotorD = secondStep % 128;
            int secondParity = secondStep % 2;
            int decodedLength = 30 - android.os.Process.getGidForName("");
            char charInc = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int seedInc = View.resolveSize(0, 0) + 10;
            Object[] decoded = new Object[1];
            decodeChars(decodedLength, charInc, seedInc, decoded);
            String headerName = ((String) decoded[0]).intern();
            byte[] encodedBytes = {};
            int charSourceN = 126 - TextUtils.indexOf("", '0', 0, 0);
            Object[] decodedValue = new Object[1];
            decodeBytes(encodedBytes, null, null, charSourceN, decodedValue);
            requestBuilder.header(headerName, ((String) decodedValue[0]).intern());
        }

        byte[] encodedBytes = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int charSourceN = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
        Object[] decoded = new Object[1];
        decodeBytes(encodedBytes, null, null, charSourceN, decoded);
        // True only when both checks below find no header and a default is written; it is the only
        // thing that enables the response body rewrite after proceed.
        boolean addedFallbackHeader;
        // The first lookup decides whether to look further; if the caller set this header, no
        // default is added and the response stays as it is.
        if ((String) Request.header(new Object[]{userRequest, ((String) decoded[0]).intern()}, 422787562, -422787562,
                System.identityHashCode(userRequest)) == null) {
            byte[] encodedBytes2 = {};
            int charSourceN2 = 126 - android.os.Process.getGidForName("");
            Object[] decoded2 = new Object[1];
            decodeBytes(encodedBytes2, null, null, charSourceN2, decoded2);
            // A second, separately decoded name is checked as well; the caller setting either one
            // is enough to skip the default.
            if ((String) Request.header(new Object[]{userRequest, ((String) decoded2[0]).intern()}, 422787562,
                    -422787562, System.identityHashCode(userRequest)) == null) {
                byte[] encodedBytes3 = {};
                float pointLength = PointF.length(0.0F, 0.0F);
                int charSourceN3 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 127;
                Object[] decoded3 = new Object[1];
                decodeBytes(encodedBytes3, null, null, charSourceN3, decoded3);
                String headerName = ((String) decoded3[0]).intern();
                float minVolume = AudioTrack.getMinVolume();
                int decodedLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41;
                char charInc = (char) (47893 - View.resolveSizeAndState(0, 0, 0));
                int seedInc = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] decodedValue = new Object[1];
                decodeChars(decodedLength, charInc, seedInc, decodedValue);
                // The value decoded here uses the same key and a count in the same range as the
                // one decoded after proceed for comparison with a response header.
                requestBuilder.header(headerName, ((String) decodedValue[0]).intern());
                addedFallbackHeader = true;
            } else {
                addedFallbackHeader = false;
            }
        } else {
            addedFallbackHeader = false;
        }

        CookieJar jar = this.cookieJar;
        userRequest.url();
        // The URL is read but not passed in; loadCookies takes no argument, so the jar alone
        // decides which cookies come back.
        List<Cookie> cookies = jar.loadCookies();
        // An empty list adds no cookie header, so a header with that name set by the caller is
        // kept.
        if (!cookies.isEmpty()) {
            byte[] encodedBytesCookie = {};
            int charSourceNCookie = 127 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] cookieHeader = new Object[1];
            decodeBytes(encodedBytesCookie, null, null, charSourceNCookie, cookieHeader);
            // Overwrites any caller value for the same name with the joined cookie string from
            // buildCookieHeader.
            requestBuilder.header(((String) cookieHeader[0]).intern(), buildCookieHeader(cookies));
        }

        byte[] encodedBytesLabel = {};
        int charSourceNLabel = ImageFormat.getBitsPerPixel(0) + 128;
        Object[] labelName = new Object[1];
        decodeBytes(encodedBytesLabel, null, null, charSourceNLabel, labelName);
        // Another only-if-absent default, checked against the caller's original request like the
        // ones above.
        if ((String) Request.header(new Object[]{userRequest, ((String) labelName[0]).intern()}, 422787562, -422787562,
                System.identityHashCode(userRequest)) == null) {
            byte[] encodedBytesLabel2 = {};
            int charSourceNLabel2 = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] labelHeader = new Object[1];
            decodeBytes(encodedBytesLabel2, null, null, charSourceNLabel2, labelHeader);
            // The value comes from Labels.label() each time, not from the decoders.
            requestBuilder.header(((String) labelHeader[0]).intern(), Labels.label());
        }

        // Only this rebuilt request goes down the chain; everything before this line is local to
        // the builder.
        Response networkResponse = chain.proceed(requestBuilder.build());

        // Cookies are stored under the caller's URL and the response's headers, before any header
        // is stripped below, so the jar sees them unchanged.
        HeaderSupport.receiveHeaders(this.cookieJar, userRequest.url(), networkResponse.headers());

        // The response is tied to the caller's original request, not the rebuilt one, so callers
        // see the request they made.
        Response.Builder responseBuilder = networkResponse.newBuilder().request(userRequest);

        // Rewriting happens only when this interceptor itself added the fallback header; if the
        // caller set it, the response body is passed through as received.
        if (addedFallbackHeader) {
            int decodedLength = 41 - KeyEvent.keyCodeFromString("");
            char charInc = (char) (47893 - TextUtils.getCapsMode("", 0, 0));
            int seedInc = Gravity.getAbsoluteGravity(0, 0) + 4;
            Object[] expectedValue = new Object[1];
            decodeChars(decodedLength, charInc, seedInc, expectedValue);
            String expected = ((String) expectedValue[0]).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int decodedLengthName = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 44;
            char charIncName = (char) (35483 - AndroidCharacter.getMirror('0'));
            int seedIncName = 16 - TextUtils.indexOf("", "", 0);
            Object[] responseHeaderName = new Object[1];
            decodeChars(decodedLengthName, charIncName, seedIncName, responseHeaderName);
            // equalsIgnoreCase returns false for a null argument, so a response without this
            // header is left alone; HeaderSupport.hasBody must also agree that a body exists.
            if (expected.equalsIgnoreCase(networkResponse.header(((String) responseHeaderName[0]).intern()))
                    && HeaderSupport.hasBody(networkResponse)) {
                // The body's source is fetched through the static Response.body entry point, which
                // takes the response packed in an array, and wrapped in WrappedSource; reads from
                // the new body go through that wrapper.
                WrappedSource responseBody = new WrappedSource(((ResponseBody) Response.body(
                        new Object[]{networkResponse}, -661704636, 661704637,
                        System.identityHashCode(networkResponse))).source());
                Headers.Builder headersBuilder = networkResponse.headers().newBuilder();
                int decodedLengthRemoved = 45 - Color.alpha(0);
                char charIncRemoved = (char) (35435 - ExpandableListView.getPackedPositionType(0L));
                int seedIncRemoved = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                Object[] removedName = new Object[1];
                decodeChars(decodedLengthRemoved, charIncRemoved, seedIncRemoved, removedName);
                // Removes every occurrence of the first decoded name; removeAll drops all values,
                // not just the first.
                Headers.Builder strippedHeaders = headersBuilder.removeAll(((String) removedName[0]).intern());
                byte[] encodedBytesRemoved = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int charSourceNRemoved = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
                Object[] removedName2 = new Object[1];
                decodeBytes(encodedBytesRemoved, null, null, charSourceNRemoved, removedName2);
                // A second decoded name is removed from the same builder and the result becomes
                // the response headers, so both names are gone from what the caller sees.
                Response.Builder updatedBuilder = (Response.Builder) Response.Builder.headers(
                        new Object[]{responseBuilder, strippedHeaders.removeAll(((String) removedName2[0]).intern()).build()},
                        2063511085, -2063511085, System.identityHashCode(responseBuilder));
                int decodedLengthType = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
                char charIncType = (char) (14074 - TextUtils.indexOf("", '0', 0, 0));
                int seedIncType = TextUtils.indexOf("", '0', 0, 0) + 13;
                Object[] typeName = new Object[1];
                decodeChars(decodedLengthType, charIncType, seedIncType, typeName);
                // The type is read from the network response before rewrapping; it can be null,
                // and StreamResponseBody gets it as is.
                String typeValue = networkResponse.header(((String) typeName[0]).intern());
                // The length is -1, the same value the request side treats as unknown, and the
                // wrapped source is buffered through SourceUtils before being handed over.
                responseBuilder.body(new StreamResponseBody(typeValue, -1L, SourceUtils.buffer(responseBody)));
                // Advances rotorC from rotorD only on the rewrite path, which changes the parity
                // buildCookieHeader sees on the next call.
                int gzipStep = rotorD + 61;
                rotorC = gzipStep % 128;
                int gzipParity = gzipStep % 2;
            }
        }
        // Built from the builder that has the original request and, when rewriting ran, the new
        // headers and body.
        return responseBuilder.build();
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset}
     * with {@code key} and stores the string in {@code result[0]}.
     */
    private static void decodeChars(int offset, char key, int length, Object[] result) {
        try {
            int factor = 2 % 2;
            // The state object carries the loop index; two passes reuse it, and it is reset to
            // zero before each one.
            DecodeState state = new DecodeState();
            // Holds one long per output character, filled in the first pass and narrowed to chars
            // in the second.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                Throwable failure;
                decode: {
                    // First pass: each iteration fills values[state.index] and relies on a
                    // reflected call to advance state.index, since nothing else in the loop
                    // changes it.
                    if (state.index < length) {
                        int step = rotorB + 41;
                        rotorA = step % 128;
                        // Odd counter sum reads encodedChars backward from offset (offset, offset
                        // - 1, ...); even reads forward (offset, offset + 1, ...).
                        if (step % 2 != 0) {
                            int index = state.index;
                            char encoded = encodedChars[offset - state.index];
                            long mapped;
                            try {
                                Object[] args = {(int) encoded};
                                // Reflected methods are looked up once under a fixed integer key
                                // in MethodCache.methods and reused on later calls; lookups for
                                // the same key differ only in how they compute the
                                // class-resolution arguments.
                                Object method = MethodCache.methods.get(-61670173);
                                if (method == null) {
                                    int classOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 54145);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) MethodCache.resolveClass(classOffset, classKey,
                                            12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(-61670173, method);
                                }
                                // First function: maps the encoded character's code to a long.
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // In this branch a failure leaves the labelled block; the code
                                // after it rethrows the cause, or the throwable itself when there
                                // is no cause.
                                failure = thrown;
                                break decode;
                            }
                            long position = state.index;
                            long seed = encodedSeed;
                            long value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                // Second function combines the mapped value, the position,
                                // encodedSeed and the key, in that argument order, into the output
                                // character's code.
                                args[0] = mapped;
                                Object method = MethodCache.methods.get(1857306722);
                                if (method == null) {
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    char classKey = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) MethodCache.resolveClass(capsMode, classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    MethodCache.methods.put(1857306722, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            values[index] = value;
                            try {
                                // The state is passed as both arguments; this call is what moves
                                // the index forward.
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                            (char) (View.resolveSize(0, 0) + 54145), 11 - View.getDefaultSize(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            int index = state.index;
                            char encoded = encodedChars[offset + state.index];
                            long mapped;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodCache.methods.get(-61670173);
                                if (method == null) {
                                    int classOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
                                    char classKey = (char) (Color.argb(0, 0, 0, 0) + 54145);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) MethodCache.resolveClass(classOffset, classKey,
                                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(-61670173, method);
                                }
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch unwraps right away: a reflective call reports its
                                // callee's exception as the cause, so the original exception is
                                // what escapes.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = state.index;
                            long seed = encodedSeed;
                            long value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = mapped;
                                Object method = MethodCache.methods.get(1857306722);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) MethodCache.resolveClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1, (char) (Color.alpha(0) + 54145),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    MethodCache.methods.put(1857306722, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            values[index] = value;
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(Color.alpha(0),
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int nextStep = rotorB + 89;
                        rotorA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue;
                    }
                    // Second pass: each long is narrowed to a char, keeping only its low 16 bits.
                    char[] decodedString = new char[length];
                    state.index = 0;
                    while (true) {
                        // When the index reaches length the string is stored in result[0]; with
                        // length 0 both passes are skipped and the result is an empty string.
                        if (state.index >= length) {
                            String ret = new String(decodedString);
                            int doneStep = rotorB + 73;
                            rotorA = doneStep % 128;
                            int doneParity = doneStep % 2;
                            result[0] = ret;
                            return;
                        }
                        int step = rotorB + 101;
                        rotorA = step % 128;
                        if (step % 2 != 0) {
                            decodedString[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(android.os.Process.myPid() >> 22,
                                            (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                            10 - android.os.Process.getGidForName("")))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        // Even-parity path of the second pass: copies one character and advances
                        // the index through the same reflected call.
                        decodedString[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.methods.get(-281088283);
                            if (method == null) {
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) MethodCache.resolveClass(capsMode,
                                        (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        11 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
                // Reached only by breaking out of the labelled block; the underlying cause is
                // preferred when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves the method unchanged through sneakyThrow, so
            // callers need no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static String buildCookieHeader(List<Cookie> cookies) {
        int factor = 2 % 2;
        // Output is each cookie as name=value, with a decoded separator placed before every cookie
        // except the first.
        StringBuilder cookieHeader = new StringBuilder();
        int size = cookies.size();
        for (int i = 0; i < size; i++) {
            // Advances rotorC from rotorD once per cookie; its parity selects one of the two paths
            // below.
            int step = rotorD + 73;
            rotorC = step % 128;
            separator: {
                if (step % 2 != 0) {
                    int unused = 67 / 0;
                    // The first cookie (i = 0) skips the separator; e.g. cookies a=1 and b=2 give
                    // "a=1", then the separator, then "b=2".
                    if (i <= 0) {
                        break separator;
                    }
                } else if (i <= 0) {
                    break separator;
                }
                int decodedLength = android.os.Process.myTid() >> 22;
                char charInc = (char) (9624 - TextUtils.getOffsetAfter("", 0));
                int seedInc = (ViewConfiguration.getTapTimeout() >> 16) + 2;
                Object[] decoded = new Object[1];
                // The separator is decoded again for each cookie after the first.
                decodeChars(decodedLength, charInc, seedInc, decoded);
                cookieHeader.append(((String) decoded[0]).intern());
            }
            Cookie cookie = cookies.get(i);
            cookieHeader.append(cookie.name());
            cookieHeader.append('=');
            // The value comes from the static Cookie.value entry point, which takes the cookie
            // packed in an array with two integer keys and its identity hash.
            cookieHeader.append((String) Cookie.value(new Object[]{cookie}, 1169195631, -1169195630,
                    System.identityHashCode(cookie)));
        }
        // An empty list gives an empty string, but intercept only calls this for non-empty lists.
        String ret = cookieHeader.toString();
        // Moves rotorC once more after the loop, so the next call starts from a different parity.
        int step = rotorD + 13;
        rotorC = step % 128;
        int parity = step % 2;
        return ret;
    }

    /**
     * Decodes a string through {@link #encodedTable} from whichever source the flags select
     * and stores it in {@code result[0]}.
     */
    private static void decodeBytes(byte[] sourceBytes, int[] sourceInts, char[] sourceChars, int shift,
            Object[] result) {
        try {
            int factor = 2 % 2;
            // The cursor holds the source length and the current index; the three source branches
            // share it.
            Cursor2 cursor = new Cursor2();
            char[] table = encodedTable;
            Throwable failure;
            decode: {
                // With a non-null table, every entry is mapped through a reflected function into a
                // fresh array, and lookups below use the mapped copy.
                if (table != null) {
                    int counter = rotorA;
                    int step = counter + 49;
                    rotorB = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    int step2 = counter + 113;
                    rotorB = step2 % 128;
                    int parity2 = step2 % 2;
                    // The mapped table has the same length as encodedTable, so source values
                    // offset by shift must fall inside it or the lookup throws.
                    for (int i = 0; i < tableLength; i++) {
                        int entryStep = rotorB + 13;
                        rotorA = entryStep % 128;
                        int entryParity = entryStep % 2;
                        char entry = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MethodCache.methods.get(-61640382);
                            if (method == null) {
                                int classOffset = ViewConfiguration.getTapTimeout() >> 16;
                                char classKey = (char) (TextUtils.indexOf("", "", 0) + 54145);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) MethodCache.resolveClass(classOffset, classKey,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                MethodCache.methods.put(-61640382, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                // The key is mapped once per call, and the result is subtracted from every
                // looked-up entry.
                int key = encodedKey;
                int mappedKey;
                try {
                    Object[] args = {key};
                    Object method = MethodCache.methods.get(-61610591);
                    if (method == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        char classKey = (char) (54144 - ImageFormat.getBitsPerPixel(0));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) MethodCache.resolveClass(offsetBefore, classKey,
                                11
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class);
                        MethodCache.methods.put(-61610591, method);
                    }
                    mappedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The byte source takes priority; its result is stored and the method returns
                // without reading the other arrays.
                if (useByteSource) {
                    int step = rotorB + 71;
                    rotorA = step % 128;
                    int parity = step % 2;
                    cursor.length = sourceBytes.length;
                    char[] decodedString = new char[cursor.length];
                    cursor.index = 0;
                    // As in decodeChars, only the reflected call advances cursor.index, so the
                    // loop ends only once that call has moved it to the length.
                    while (cursor.index < cursor.length) {
                        int charStep = rotorA + 85;
                        rotorB = charStep % 128;
                        if (charStep % 2 == 0) {
                            decodedString[cursor.index] =
                                    (char) (table[sourceBytes[cursor.length - 1 + cursor.index] % shift] - mappedKey);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.methods.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(View.getDefaultSize(0, 0),
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            // Odd-parity path: reads the bytes from the last one back, adds shift,
                            // looks up the mapped table and subtracts the mapped key; e.g. with
                            // length 3 the first output character comes from sourceBytes[2].
                            decodedString[cursor.index] =
                                    (char) (table[sourceBytes[cursor.length - 1 - cursor.index] + shift] - mappedKey);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.methods.get(-1369455126);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) MethodCache.resolveClass(1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decodedString);
                    return;
                }
                // Used only when the byte flag is false; characters are read from the end, and
                // shift is subtracted, not added, before the table lookup.
                if (useCharSource) {
                    int step = rotorA + 111;
                    rotorB = step % 128;
                    int parity = step % 2;
                    cursor.length = sourceChars.length;
                    char[] decodedString = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decodedString[cursor.index] =
                                (char) (table[sourceChars[cursor.length - 1 - cursor.index] - shift] - mappedKey);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.methods.get(-1369455126);
                            if (method == null) {
                                int classOffset = -1 - TextUtils.lastIndexOf("", '0', 0);
                                char classKey = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) MethodCache.resolveClass(classOffset, classKey,
                                        12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    result[0] = new String(decodedString);
                    return;
                }
                // Fallback when both flags are false: ints are read backward with shift
                // subtracted, and unlike the other loops the index is advanced directly here.
                cursor.length = sourceInts.length;
                char[] decodedString = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = rotorB + 81;
                    rotorA = step % 128;
                    int parity = step % 2;
                    decodedString[cursor.index] =
                            (char) (table[sourceInts[cursor.length - 1 - cursor.index] - shift] - mappedKey);
                    cursor.index++;
                }
                result[0] = new String(decodedString);
                return;
            }
            // Reached only when a reflective step failed; the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so any throwable is thrown as is; the
        // method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
