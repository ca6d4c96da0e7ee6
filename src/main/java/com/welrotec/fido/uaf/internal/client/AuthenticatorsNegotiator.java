package com.welrotec.fido.uaf.internal.client;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.asm.AsmExtension;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AppRegistration;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.asm.object.GetInfoOut;
import com.welrotec.fido.uaf.internal.message.asm.object.GetRegistrationsOut;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationRequest;
import com.welrotec.fido.uaf.internal.message.fido.Extension;
import com.welrotec.fido.uaf.internal.message.fido.MatchCriteria;
import com.welrotec.fido.uaf.internal.message.fido.Policy;
import com.welrotec.fido.uaf.internal.message.fido.Transaction;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Encapsulates the algorithm to negotiate authenticators.
 */
class AuthenticatorsNegotiator {

    private ClientAsmPort mAsm;
    private Version mVersion;
    private HashMap<AuthenticatorInfo, Set<String>> mKeyIdsMap;
    private AuthenticatorDataGetter mDataGetter;
    private String mAppId;
    private Context mContext;

    AuthenticatorsNegotiator(ClientAsmPort asm, Version version, String appId, Context context) {
        mAsm = asm;
        mVersion = version;
        mAppId = appId;
        mContext = context;
    }

    private static short[] shortTable;

    private static int decodeOffset = 582618583 + 2;

    private static int decodeSeed = 851192938;

    private static int decodeKey = 960328640;

    // encoded string data
    private static byte[] byteTable = new byte[]{
            -28, 46, -39, 41, 96, -125, 36, 103, -119, 56, -44, -45, -45, -47, };

    /**
     * This methods negotiate a list of authenticators that conform to a given policy.
     *
     * @param  policy The selected policy. Cannot be {@code null}.
     * @return A list of authenticators.
     */
    List<List<AuthenticatorInfo>> negotiate(Policy policy) throws FidoException {
        return negotiate(policy, null);
    }

    /**
     * This methods negotiate a list of authenticators that conform to a given policy.
     *
     * @param  policy The selected policy. Cannot be {@code null}.
     * @param  currentAuthRequest Can be {@code null}.
     * @return A list of authenticators.
     */
    List<List<AuthenticatorInfo>> negotiate(Policy policy, AuthenticationRequest currentAuthRequest) throws FidoException {

        // holds the consumed information
        List<AuthenticatorInfo> remainingAuths;

        // A null policy is rejected with IllegalArgumentException before any ASM request is sent.
        // The message text is produced by decodeString.
        if (policy == null) {
            int offset = -268837368 - TextUtils.lastIndexOf("", '0', 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int lengthKey = -68 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            float minVolume = AudioTrack.getMinVolume();
            int seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 193027966;
            short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
            Object[] decoded = new Object[1];
            decodeString(offset, lengthKey, mask, seed, shift, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        // holds the the matching data of the consumed information
        mDataGetter = new AuthenticatorDataGetter();
        // Both the data getter and the key id map are recreated on every call. getKeyIds therefore
        // only reflects the most recent negotiation.
        mKeyIdsMap = new HashMap<AuthenticatorInfo, Set<String>>();

        // This is true whenever a request object is passed, even one without transactions. It then
        // turns on the key id filtering in filterDisallowedAuthenticators.
        boolean isTxConfirmationPolicy = currentAuthRequest != null;// true if we are in tx confirmation
                                                                    // (there is an auth request)

        remainingAuths = filterDisallowedAuthenticators(policy, isTxConfirmationPolicy);

        // set because of the order of the accepted list. If 2 combos give the same authenticator, we
        // keep one
        // to avoid duplicates.
        Set<AuthCombo> matchingCombos = new LinkedHashSet<AuthCombo>();
        // now find out each accepted criteria and exit if any one of them gives 0 authenticator
        // considering authenticators needed for tx confirmation
        for (MatchCriteria[] criteria : policy.accepted()) {
            // A null result means at least one criterion in this accepted set matched nothing.
            // That set is skipped, and the remaining sets are still tried.
            List<AuthCombo> combos = matchAllCriterias(criteria, remainingAuths, currentAuthRequest);
            if (combos != null) {
                // we found authenticators for one accepted criteria
                matchingCombos.addAll(combos);
            }
        }

        // nothing matched
        if (matchingCombos.size() == 0) {
            // This is reached when every accepted set failed, and also when policy.accepted() is
            // empty.
            throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        }

        // unmodifiable lists of the authenticators of each combo
        ArrayList<List<AuthenticatorInfo>> finalList = new ArrayList<List<AuthenticatorInfo>>();
        for (AuthCombo combo : matchingCombos) {
            finalList.add(Collections.unmodifiableList(combo.authenticators));
        }
        // The outer list keeps the first-seen order of the LinkedHashSet. Callers cannot modify
        // either level.
        return Collections.unmodifiableList(finalList);
    }

    private List<AuthenticatorInfo> filterDisallowedAuthenticators(Policy policy, boolean hasKeyIds) throws FidoException {
        // getInfo for authenticators
        AsmRequest request = AsmRequest.newInstance(RequestType.GETINFO, mVersion);
        // There is exactly one GETINFO round trip per negotiation. Every later filter works on
        // this snapshot.
        GetInfoOut info = (GetInfoOut) (mAsm.getInfo(request)).responseData();

        // Get all the authenticators reported by the ASM
        List<AuthenticatorInfo> remainingAuthenticators = new ArrayList<AuthenticatorInfo>();
        // The disallowed set is computed over the full reported list, before anything is removed.
        // It is the union of all disallowed criteria.
        remainingAuthenticators.addAll(Arrays.asList(info.authenticators()));
        // consume the disallowed, returns the deleted authenticators set
        remainingAuthenticators.removeAll(getDisallowedAuthenticators(remainingAuthenticators, policy));

        // remove the authenticators that don't have key ids since they can't be used
        if (hasKeyIds) {
            // Each authenticator costs one GETREGISTRATIONS request through mDataGetter.
            Set<AuthenticatorInfo> noKeyIdAuthenticators = getNoKeyIdsAuthenticators(remainingAuthenticators);
            // This also throws when nothing is left after the disallowed filter, because both
            // sizes are then 0.
            if (remainingAuthenticators.size() == noKeyIdAuthenticators.size()) {
                throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR, WelrotecErrorCode.NO_AUTHENTICATORS_WITH_KEYID);
            }
            remainingAuthenticators.removeAll(noKeyIdAuthenticators);
        }

        return remainingAuthenticators;
    }

    private Set<AuthenticatorInfo> getDisallowedAuthenticators(List<AuthenticatorInfo> authenticatorList, Policy policy) {
        Set<AuthenticatorInfo> disallowedSet = new HashSet<AuthenticatorInfo>();

        // get the ones to disallow
        if (policy.disallowed() != null) {
            for (MatchCriteria criteriaD : policy.disallowed()) {
                disallowedSet.addAll(CriteriaMatcher.of(criteriaD, mDataGetter).filter(authenticatorList));
            }
        }
        return disallowedSet;
    }

    private Set<AuthenticatorInfo> getNoKeyIdsAuthenticators(List<AuthenticatorInfo> authenticatorList) {
        HashSet<AuthenticatorInfo> noKeyIdsSet = new HashSet<AuthenticatorInfo>();
        for (AuthenticatorInfo info : authenticatorList) {
            // A key id count of zero means no registration for mAppId on this authenticator.
            if (mDataGetter.getKeyIds(info).size() == 0) {
                // no keyids set
                noKeyIdsSet.add(info);
            }
        }
        return noKeyIdsSet;
    }

    // exits if no combos available
    private List<AuthCombo> matchAllCriterias(MatchCriteria[] criteria, List<AuthenticatorInfo> remainingAuths, AuthenticationRequest currentAuthRequest) {

        // stores authenticators found for each criteria in the criteria
        ArrayList<List<AuthenticatorInfo>> alists = new ArrayList<List<AuthenticatorInfo>>();
        // Criteria in one array are ANDed, so the first criterion with no match ends the whole
        // set.
        for (MatchCriteria c : criteria) {
            CriteriaMatcher matcher = CriteriaMatcher.of(c, mDataGetter);
            List<AuthenticatorInfo> matching = matcher.filter(remainingAuths);
            if (currentAuthRequest != null) {
                // filter the content type
                matching = filterSupportedContentType(currentAuthRequest, matching);
            }
            if (matching.isEmpty()) {
                // no matching found for one criteria
                return null;
            }
            alists.add(matching);
            // This runs only after the emptiness check. Key ids from earlier criteria stay in
            // mKeyIdsMap even if a later criterion in the same set fails.
            addKeyIdsMap(matcher.getKeyIdsMap());

        }
        // If the criteria array is empty, this yields a single combo with no authenticators.
        return buildAuthCombos(alists);
    }

    /**
     * Matches authenticators against a list of criterias. Found authenticators for different criterias
     * are considered as "AND" and authenticator within the same criteria as "OR".
     *
     * @param authCriterias List of all criterias.
     * @return Authenticators combos (list of authenticators where each one matched 1 criteria).
     */
    static List<AuthCombo> buildAuthCombos(List<List<AuthenticatorInfo>> authCriterias) {

        // this is going to get pretty ugly
        // this list stores each combination for all AND criterias

        List<AuthCombo> combList = new ArrayList<AuthCombo>();

        // combCount is the product of all list sizes, which is the number of candidate picks. For
        // example, sizes 2 and 3 give 6.
        int combCount = 1;
        for (List<AuthenticatorInfo> matching : authCriterias) {
            combCount *= matching.size();
        }
        int numberCriteria = authCriterias.size();
        // Each i is read as a mixed-radix number, with the last criterion as the least significant
        // digit. For sizes [2,3] and i=4: j=1 picks index 4%3=1 and temp becomes 1; j=0 picks
        // index 1%2=1.
        for (int i = 0; i < combCount; i++) {
            ArrayList<AuthenticatorInfo> currentCombo = new ArrayList<AuthenticatorInfo>();
            int temp = i;
            // for each criteria
            for (int j = authCriterias.size() - 1; j >= 0; j--) {
                List<AuthenticatorInfo> tmpList = authCriterias.get(j);
                // find the authenticator to choose for this run
                AuthenticatorInfo tmpAuth = tmpList.get(temp % tmpList.size());
                // One authenticator cannot satisfy two criteria of the same combo. The combo is
                // abandoned here, ending up shorter than numberCriteria.
                if (currentCombo.contains(tmpAuth)) {
                    // means the combo is invalid because the authenticator needs to be twice inside
                    break;
                }
                // Inserting at the front keeps the combo in criteria order, even though j walks
                // backwards.
                currentCombo.add(0, tmpAuth);
                // doing this we make sure that we iterate through all criterias in complex loops
                temp = temp / tmpList.size();
            }
            // Only complete combos with one distinct authenticator per criterion are kept. With no
            // criteria, the single empty combo passes, since 0 == 0.
            if (currentCombo.size() == numberCriteria) {
                combList.add(new AuthCombo(currentCombo));
            }
        }

        return combList;
    }

    // filter out the authenticator that don't support the content type of the given
    // Transaction
    private List<AuthenticatorInfo> filterSupportedContentType(AuthenticationRequest currentAuthRequest, List<AuthenticatorInfo> authenticatorList) {
        // With no transactions there is nothing to compare, so the list is returned unchanged.
        if (currentAuthRequest.transaction() == null) {
            // no transaction, the response could be rejected server side but this is nothing we could do
            return authenticatorList;
        }
        // filter out the authenticator that don't support the transaction content type
        ArrayList<AuthenticatorInfo> matching = new ArrayList<AuthenticatorInfo>();
        for (AuthenticatorInfo auth : authenticatorList) {
            for (Transaction tx : currentAuthRequest.transaction()) {
                // An authenticator is kept if its display content type equals that of any
                // transaction in the request.
                if (tx.contentType().equals(auth.tcDisplayContentType())) {
                    // transaction is supported
                    matching.add(auth);
                    // The break stops an authenticator from being added once per matching
                    // transaction.
                    break;
                }
            }

        }
        return matching;
    }

    /**
     * Merges the given key ids into the key ids map.
     *
     * @param newMap can be {@code null}
     */
    private void addKeyIdsMap(Map<AuthenticatorInfo, List<String>> newMap) {
        // A matcher may report no key ids at all.
        if (newMap == null) {
            return;
        }
        for (Map.Entry<AuthenticatorInfo, List<String>> entry : newMap.entrySet()) {
            // add keyIds to existing keyIDs list
            Set<String> keyIds = mKeyIdsMap.get(entry.getKey());

            if (keyIds == null) {
                // Using a set merges duplicate key ids reported by different criteria for the same
                // authenticator.
                keyIds = new HashSet<String>();
            }
            keyIds.addAll(entry.getValue());
            mKeyIdsMap.put(entry.getKey(), keyIds);
        }
    }

    Set<String> getKeyIds(AuthenticatorInfo authenticator) {
        // Returns null for an authenticator that no matcher reported key ids for during the last
        // negotiation.
        return mKeyIdsMap.get(authenticator);
    }

    // auth commands matching the criterias
    static class AuthCombo {
        /**
         * The list order follows the criteria order that buildAuthCombos produced.
         */
        List<AuthenticatorInfo> authenticators;

        AuthCombo(List<AuthenticatorInfo> authenticators) {
            this.authenticators = authenticators;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Equality compares the authenticator arrays, so the LinkedHashSet in negotiate drops
            // repeated combos. Only the first one is kept.
            return CompareUtils.equals(authenticators.toArray(), ((AuthCombo) obj).authenticators.toArray());
        }

        @Override
        public int hashCode() {
            // This uses the same array as equals, keeping hashCode consistent with equals for set
            // membership.
            return CompareUtils.hashCode(authenticators.toArray());
        }
    }

    class AuthenticatorDataGetter implements CriteriaMatcher.DataGetter {

        private AuthenticatorDataGetter() {}

        @Override
        public List<String> getKeyIds(AuthenticatorInfo authenticator) {
            ArrayList<String> keyIdList = new ArrayList<String>();
            // Each call is a separate GETREGISTRATIONS round trip for one authenticator index.
            AsmRequest request = AsmRequest.newInstance(RequestType.GETREGISTRATIONS, mVersion);
            request.setAuthenticatorIndex(authenticator.authenticatorIndex());
            // The AppID extension limits the returned registrations to mAppId.
            request.setExtensions(new Extension[] { AsmExtension.newAppIdExtension(mAppId) });
            GetRegistrationsOut getRegOutput = (GetRegistrationsOut) mAsm.getRegistrations(request, mContext).responseData();
            AppRegistration[] appRegistrations = getRegOutput.appRegs();
            for (AppRegistration appreg : appRegistrations) {
                // Key ids from all returned registrations are concatenated. Duplicates are not
                // removed here.
                keyIdList.addAll(Arrays.asList(appreg.keyIDs()));
            }
            return keyIdList;
        }

    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decodeString(int offset, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        try {
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = decodeSeed;
                args[0] = lengthKey;
                // The looked-up Method is stored under this key, so getMethod runs only on the
                // first call.
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                            (char) (54145 - (android.os.Process.myTid() >> 22)),
                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception. Throwing the cause lets callers
                // see the original exception rather than the reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // a length of -1 means that the length is stored in the tables
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        byte value = table[j];
                        byte convertedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                        .getMethod("u", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            convertedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[j] = convertedValue;
                    }
                    table = converted;
                }
                if (table != null) {
                    byte[] source = byteTable;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeOffset;
                        args[0] = offset;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                    (char) (TextUtils.getTrimmedLength("") + 54145),
                                    11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                            + (int) (decodeSeed ^ 0xd9ea148632bc2c2eL));
                } else {
                    length = (short) ((short) (int) (shortTable[offset
                            + (int) (decodeOffset ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                            + (int) (decodeSeed ^ 0xd9ea148632bc2c2eL));
                }
            }

            // A non-positive length produces an empty string in out[0].
            if (length > 0) {
                slot.index = offset + length - 2 + (int) (decodeOffset ^ 0xd9ea148632bc2c2eL);
                Object started;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = decodeKey;
                    args[1] = seed;
                    args[0] = slot;
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                11 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    started = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) started).append(slot.current);
                slot.previous = slot.current;

                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        converted[j] = (byte) (int) (table[j] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = converted;
                }
                boolean fromBytes = table != null;
                slot.count = 1;
                // Each character is derived from the previous one, so the characters must be
                // produced strictly in sequence.
                while (slot.count < length) {
                    if (fromBytes) {
                        byte value = (byte) (int) (byteTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                        slot.current = (char) (slot.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                        slot.current = (char) (slot.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(slot.current);
                    slot.previous = slot.current;
                    slot.count++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method without out[0] being set.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked Throwable propagates without being declared. The
        // RuntimeException return type only lets callers write "throw rethrow(...)". This method
        // never returns normally.
        throw (T) thrown;
    }
}
