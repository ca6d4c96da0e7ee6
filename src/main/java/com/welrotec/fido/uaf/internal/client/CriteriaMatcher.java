/*
 * Filters authenticator descriptions against one match criteria object by running an ordered list
 * of matchers, stopping at the first that fails. Key IDs are handled apart from the other checks:
 * they are checked only when the criteria carry key IDs, using key IDs fetched through the
 * supplied DataGetter, and the matched subset is recorded per authenticator. Those records build
 * up across isMatch and filter calls on the same instance and are read through getKeyIdsMap.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.fido.MatchCriteria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CriteriaMatcher {

	interface DataGetter {
	    
		List<String> getKeyIds(AuthenticatorInfo authInfo);
	}

	private MatchCriteria criteria;
	private List<Matchable> matchers;
	/**
	 * Stays null until some key-ID match succeeds; entries are never removed, so results from
	 * earlier calls remain.
	 */
	private Map<AuthenticatorInfo, List<String>> matchedKeyIdsMap = null;
	private DataGetter dataGetter;

	private static final List<Matchable> AAID_MATCHERS = Arrays.<Matchable> asList(
			new AaidMatcher(), new KeyIdsMatcher(), new AttachmentHintMatcher(), new AuthenticatorVersionMatcher());

    private static final List<Matchable> DEFAULT_MATCHERS = Arrays.<Matchable> asList(
			new VendorIdMatcher(), new KeyIdsMatcher(), new UserVerifyMethodMatcher(), new KeyProtectionMatcher(),
			new MatcherProtectionMatcher(), new AttachmentHintMatcher(), new TcDisplayMatcher(),
			new AuthenticationAlgorithmsMatcher(), new AssertionSchemesMatcher(), new AttestationTypesMatcher(),
			new AuthenticatorVersionMatcher());

	static CriteriaMatcher of(MatchCriteria criteria, DataGetter dataGetter) {
		// criteria that name an AAID are checked with the reduced matcher set
		if (criteria.aaid() == null) {
			return new CriteriaMatcher(criteria, DEFAULT_MATCHERS, dataGetter);
		} else {
			return new CriteriaMatcher(criteria, AAID_MATCHERS, dataGetter);
		}
	}

	private CriteriaMatcher(MatchCriteria criteria, List<Matchable> matchers, DataGetter dataGetter) {
		this.criteria = criteria;
		this.matchers = matchers;
		this.dataGetter = dataGetter;
	}

	/**
	 * Keeps input order; an empty input gives an empty list.
	 */
	List<AuthenticatorInfo> filter(List<AuthenticatorInfo> list) {
		List<AuthenticatorInfo> result = new ArrayList<AuthenticatorInfo>();
		for (AuthenticatorInfo authInfo : list) {
			if (isMatch(authInfo)) {
				result.add(authInfo);
			}
		}
		return result;
	}

	boolean isMatch(AuthenticatorInfo authInfo) {
		for (Iterator<Matchable> it = matchers.iterator(); it.hasNext();) {
			Matchable matcher = it.next();
			// The key-ID matcher is not called through the generic isMatch; when the criteria have
			// no key IDs it is skipped and so counts as passing.
			if (matcher instanceof KeyIdsMatcher) {
				if (criteria.keyIDs() != null) {
					if (!matchKeyIds((KeyIdsMatcher) matcher, authInfo)) {
						return false;
					}
				}
			} else {
				if (!matcher.isMatch(new Matchable.Args(criteria, authInfo)))
					return false;
			}
		}
		return true;
	}

	private boolean matchKeyIds(KeyIdsMatcher matcher, AuthenticatorInfo authInfo) {
		List<String> keyIDs = dataGetter.getKeyIds(authInfo);
		List<String> list = matcher.matchKeyIds(new Matchable.Args(criteria, authInfo), keyIDs);
		// An empty matched list counts as a failure, so the map only holds authenticators with at
		// least one matched key ID; a repeat match for an equal authenticator replaces its entry.
		if (list.size() > 0) {
			if (matchedKeyIdsMap == null) {
				matchedKeyIdsMap = new HashMap<AuthenticatorInfo, List<String>>();
			}
			matchedKeyIdsMap.put(authInfo, list);
			return true;
		}
		return false;
	}

	/**
	 * Returns the map itself, or null if no key IDs have matched yet.
	 */
	public Map<AuthenticatorInfo, List<String>> getKeyIdsMap() {
		return matchedKeyIdsMap;
	}
}
