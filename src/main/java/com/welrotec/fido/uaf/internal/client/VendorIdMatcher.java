package com.welrotec.fido.uaf.internal.client;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Locale;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

class VendorIdMatcher implements Matchable {
    // Counters used by the string decoder and by the matching code.
    private static int decodeMirror;
    private static int decodeState = 1;
    private static long decodeKey = 6743612916976564455L;
    private static int flowState = 1;
    private static int flowMirror;

    private boolean safeMatch(Args args) {
        int o = 2 % 2;
        String[] vendorIds = args.criteria.vendorID();
        int length = vendorIds.length;
        int i = 0;
        while (i < length) {
            String vendorId = vendorIds[i];
            String aaid = args.authenticator.aaid();
            Locale locale = Locale.ENGLISH;
            String lowerAaid = aaid.toLowerCase(locale);
            StringBuilder builder = new StringBuilder().append(vendorId.toLowerCase(locale));
            char[] encoded = {'\u96b1', '\u9692', '\u29c1', '\u8ff7', '\u000f'};
            int shift = ExpandableListView.getPackedPositionGroup(0L) + 1;
            Object[] decoded = new Object[1];
            decodeString(encoded, shift, decoded);
            if (lowerAaid.startsWith(builder.append(((String) decoded[0]).intern()).toString())) {
                int hitNext = flowMirror + 75;
                flowState = hitNext % 128;
                int hitParity = hitNext % 2;
                return true;
            }
            i++;
            int loopNext = flowMirror + 15;
            flowState = loopNext % 128;
            if (loopNext % 2 == 0) {
                int filler = 4 / 3;
            }
        }
        return false;
    }

    @Override
    public boolean isMatch(Args args) {
        int o = 2 % 2;
        int entryNext = flowMirror + 43;
        flowState = entryNext % 128;
        int entryParity = entryNext % 2;
        if (args.criteria.vendorID() == null) {
            return true;
        }
        boolean matched = safeMatch(args);
        int exitNext = flowState + 7;
        flowMirror = exitNext % 128;
        if (exitNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return matched;
    }

    // Decodes an encoded literal; each char goes through reflectively resolved helpers.
    private static void decodeString(char[] encoded, int shift, Object[] result) {
        try {
            int o = 2 % 2;
            CharPermuter charPermuter = new CharPermuter();
            char[] permuteChars = CharPermuter.permuteChars(VendorIdMatcher.decodeKey ^ 0x47351cb05eac36feL, encoded, shift);
            charPermuter.endIndex = 4;
            int startNext = decodeState + 117;
            decodeMirror = startNext % 128;
            int startParity = startNext % 2;
            while (charPermuter.endIndex < permuteChars.length) {
                int loopNext = decodeState + 75;
                decodeMirror = loopNext % 128;
                int loopParity = loopNext % 2;
                charPermuter.startIndex = charPermuter.endIndex - 4;
                int index = charPermuter.endIndex;
                long mixed = permuteChars[charPermuter.endIndex] ^ permuteChars[charPermuter.endIndex % 4];
                long start = charPermuter.startIndex;
                long key = VendorIdMatcher.decodeKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = start;
                    charArgs[0] = mixed;
                    Method method = (Method) ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                (char) (View.getDefaultSize(0, 0) + 54145), 10 - TextUtils.lastIndexOf("", '0'));
                        method = cls.getMethod("o", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        ReflectionCache.methods.put(457956036, method);
                    }
                    permuteChars[index] = ((Character) method.invoke(null, charArgs)).charValue();
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = charPermuter;
                    stepArgs[0] = charPermuter;
                    Method stepMethod = (Method) ReflectionCache.methods.get(-40014884);
                    if (stepMethod == null) {
                        Class stepClass = (Class) ReflectionCache.resolveClass(-1 - MotionEvent.axisFromString(""),
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                11 - KeyEvent.keyCodeFromString(""));
                        stepMethod = stepClass.getMethod("k", new Class[]{Object.class, Object.class});
                        ReflectionCache.methods.put(-40014884, stepMethod);
                    }
                    stepMethod.invoke(null, stepArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            result[0] = new String(permuteChars, 4, permuteChars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
