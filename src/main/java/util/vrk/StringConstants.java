/*
 * Interface constants initialised in declaration order: key, scope, then ready, whose initializer
 * decodes text through StringDecoder and wraps it in an Identifier.
 */
package util.vrk;

import android.view.ViewConfiguration;

public interface StringConstants {
	static long computeKey() {
		return -3152148796984867591L;
	}
	long key = computeKey();

	Scope2 scope = new Scope2();

	static boolean initialize() {
		char[] encoded = {};
		int keyChar = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] cleartextHolder = new Object[1];
		StringDecoder.decodeInto(encoded, keyChar, cleartextHolder);
		String cleartext = ((String) cleartextHolder[0]).intern();
		new Identifier(cleartext);
		return true;
	}
	/**
	 * Declared after key, so decodeInto already reads key's value.
	 */
	boolean ready = initialize();
}
