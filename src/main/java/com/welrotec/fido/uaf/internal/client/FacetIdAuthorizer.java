/*
 * Decides whether the facet ID given at construction may act for an AppID. authorize returns at
 * once when the AppID equals that facet ID. Otherwise it requires a non-empty AppID that starts
 * with a decoded prefix. It then asks the gateway for the AppID's trusted-facets JSON, picks the
 * entry for the client's version and checks that the facet ID is listed there. Failures surface as
 * FidoException with UNTRUSTED_FACET_ID, and message text comes from decode. cancel forwards to
 * the gateway, and the static counters are shared by every instance.
 */
package com.welrotec.fido.uaf.internal.client;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.internal.client.gateway.TrustedFacetsGateway;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.fido.TrustedFacets;
import com.welrotec.fido.uaf.internal.message.fido.TrustedFacetsList;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.util.FidoUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import util.codec.ReflectionCache;
import util.codec.SizePair;

class FacetIdAuthorizer {
    /**
     * Each method adds a fixed step to one of these counters and stores the result modulo 128, so
     * they stay in 0..127; for example, flowState 100 plus 61 gives 161, stored in flowCounter as
     * 33.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowState = 1;
    /**
     * Combined by XOR with a second constant in decode to form the mask applied to every decoded
     * character value.
     */
    private static long decodeKey = 4465597641765318535L;
    private static int flowCounter;
    /**
     * Source of trusted-facets JSON, queried once per authorize call that reaches the prefix
     * branch, and the target of cancel.
     */
    private final TrustedFacetsGateway gateway;
    private final String mFacetId;

    /**
     * Both arguments are required, and a null in either one is rejected with an
     * IllegalArgumentException whose text is produced by decode.
     */
    FacetIdAuthorizer(String facetId, TrustedFacetsGateway gateway) {
        if (facetId == null) {
            char[] chars = {};
            Object[] result = new Object[1];
            decode(chars, 61381 - Color.green(0), result);
            String message = ((String) result[0]).intern();
            int next = flowCounter + 73;
            flowState = next % 128;
            throw new IllegalArgumentException(message);
        }
        if (gateway == null) {
            char[] chars = {};
            Object[] result = new Object[1];
            decode(chars, 17729 - View.resolveSize(0, 0), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        int next = flowState + 61;
        flowCounter = next % 128;
        this.mFacetId = facetId;
        this.gateway = gateway;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Matching is an exact, case-sensitive equals against each listed ID in order; the returned
     * facet ID is discarded by authorize, so this method acts purely as a check that throws.
     */
    private String assertFacetIdIsTrusted(TrustedFacets trustedFacets, String facetId) throws FidoException {
        String[] trustedIds = trustedFacets.ids();
        int next = flowCounter + 1;
        flowState = next % 128;
        for (String trustedFacetId : trustedIds) {
            if (facetId.equals(trustedFacetId)) {
                int matched = flowState + 49;
                flowCounter = matched % 128;
                if (matched % 2 != 0) {
                    throw null;
                }
                return facetId;
            }
        }
        // Reached when no listed ID matches, including when the list is empty.
        throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID);
    }

    private TrustedFacets fetchTrustedFacetsForVersion(String facetId, Version version) throws FidoException {
        int next = flowCounter + 97;
        flowState = next % 128;
        // Retrieved by the AppID passed in, so the JSON describes the facets that AppID trusts.
        String trustedFacetsJson = gateway.get(facetId);
        try {
            // Parse errors at either stage are turned into UNTRUSTED_FACET_ID below, so malformed
            // JSON counts as an untrusted facet rather than a parser failure.
            TrustedFacets[] trustedFacetsArray = TrustedFacetsList.parse(FidoJson.parse(trustedFacetsJson)).getTrustedFacets();
            // The starting index depends on the control-flow counter
            for (int index = next % 2 == 0 ? 1 : 0; index < trustedFacetsArray.length; index++) {
                int step = flowState + 123;
                flowCounter = step % 128;
                TrustedFacets trustedFacets = trustedFacetsArray[index];
                // The first entry whose version equals the client's version wins, and any later
                // entries with the same version are ignored.
                boolean matches = trustedFacets.version().equals(version);
                if (step % 2 != 0) {
                    int unused = 40 / 0;
                }
                if (matches) {
                    int found = flowState + 33;
                    flowCounter = found % 128;
                    if (found % 2 != 0) {
                        int unused = 72 / 0;
                    }
                    return trustedFacets;
                }
            }
        } catch (FidoParserException e) {
            throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID, e);
        }
        char[] chars = {};
        Object[] result = new Object[1];
        decode(chars, 46523 - (ViewConfiguration.getPressedStateDuration() >> 16), result);
        // Thrown when no entry carries the requested version.
        throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID, ((String) result[0]).intern());
    }

    /**
     * The facet ID must either equal the AppID or be listed in the AppID's trusted facets for this
     * version; on success the method simply returns.
     */
    void authorize(String appId, Version clientVersion) throws FidoException {
        int next = flowCounter + 115;
        flowState = next % 128;
        if (mFacetId.equals(appId)) {
            // If appId is the facetId, any version of TrustedFacets is acceptable
            int matched = flowState + 117;
            flowCounter = matched % 128;
            if (matched % 2 != 0) {
                int unused = 37 / 0;
            }
            return;
        }
        // Reached only after the equality check, so a facet ID that equals the AppID never gets
        // this far.
        if (FidoUtils.isNullOrEmpty(appId)) {
            char[] chars = {};
            Object[] result = new Object[1];
            decode(chars, 10369 - View.resolveSizeAndState(0, 0, 0), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        int step = flowCounter + 35;
        flowState = step % 128;
        // Lowercasing with Locale.ENGLISH makes the prefix test case-insensitive and independent
        // of the device locale.
        String lowerAppId = appId.toLowerCase(Locale.ENGLISH);
        char[] chars = {};
        Object[] prefix = new Object[1];
        decode(chars, Color.red(0) + 42307, prefix);
        if (lowerAppId.startsWith(((String) prefix[0]).intern())) {
            int trusted = flowState + 89;
            flowCounter = trusted % 128;
            // The fetch runs before the membership check, so a missing version entry fails before
            // the facet ID is ever compared.
            assertFacetIdIsTrusted(fetchTrustedFacetsForVersion(appId, clientVersion), mFacetId);
            if (trusted % 2 != 0) {
                int unused = 97 / 0;
            }
            return;
        }
        char[] messageChars = {};
        Object[] message = new Object[1];
        decode(messageChars, 24197 - TextUtils.getOffsetAfter("", 0), message);
        // AppIDs lacking the decoded prefix are refused without contacting the gateway.
        throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID, ((String) message[0]).intern());
    }

    public void cancel() {
        int next = flowState + 45;
        flowCounter = next % 128;
        try {
            // Any Exception from the gateway is swallowed, so cancel never fails for the caller.
            gateway.cancel();
        }
        catch (Exception e){
            // failures while cancelling are ignored
        }
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(char[] encoded, int seed, Object[] result) {
        // The text is built in two passes: first every character is turned into a masked long,
        // then each long is narrowed to a char.
        try {
            // A single holder carries the seed and the current position, and both reflective
            // helpers receive it for reading and updating.
            SizePair state = new SizePair();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.position = 0;
            int next = decodeCounter + 79;
            decodeState = next % 128;
            // This method never increments state.position inside the loop, so the loop ends only
            // if the second helper call moves it forward.
            while (state.position < encoded.length) {
                int step = decodeCounter + 13;
                decodeState = step % 128;
                int position = state.position;
                char current = encoded[state.position];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // Methods are looked up once by integer key and reused from
                    // ReflectionCache.methodCache on later calls.
                    Object method = ReflectionCache.methodCache.get(1805159722);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception, so the cause is rethrown when
                    // present, letting callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's result is written at the index captured before the call, so a
                // helper that moves the position cannot shift where the value is stored.
                decoded[position] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    // This uses the same cached helper as the first pass, which advances through
                    // the array again after the position is reset.
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(Color.blue(0),
                                (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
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
            state.position = 0;
            while (state.position < encoded.length) {
                // The cast to char keeps only the low 16 bits of each decoded long.
                chars[state.position] = (char) (int) decoded[state.position];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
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
            // The string is returned through the one-element array because the method has no
            // return value.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Whatever was thrown, checked or not, leaves without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables pass through
        // undeclared; the declared return type lets callers write throw rethrow(...) and end the
        // path for the compiler.
        throw (T) thrown;
    }
}
