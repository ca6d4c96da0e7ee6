/*
 * Passes a consent step and a user-creation step on to classes looked up at run time through
 * IdProof.values, calling their methods by reflection under names decoded from char arrays. bind
 * calls getUserConsent when it gets no process object; otherwise it calls a decoded method on that
 * object with the stored target, the request and the listener. create sets the public key and
 * returns null when the request is cancelled; otherwise it builds a new instance of a looked-up
 * class, calls a decoded method on it with the target, the request and the session, and returns
 * that instance. bind and create both update the static flowSeed/flowStep pair, and decodeString
 * updates its own decodeSeed/decodeStep pair. Reflective failures are unwrapped to their cause and
 * rethrown unchecked through sneakyThrow.
 */
package util.consent;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.galtador.mobileid.idproof.IdProof;

import util.codec.Counter;
import util.codec.ReflectionCache;

public final class UserCreationCallback extends CreateUserCallback implements Invoker {
    /**
     * These are set once by the constructor and passed unchanged to the reflected methods: target
     * goes to both calls, listener only to bind's call and session only to create's call.
     */
    private Target target;
    private Listener listener;
    private Session session;

    public UserCreationCallback(Target target, Session session, Listener listener) {
        this.target = target;
        this.session = session;
        this.listener = listener;
    }

    /**
     * A null consentProcess ends after getUserConsent. Any other object gets the decoded six-char
     * method called on it, with target, consentRequest and listener as the parameter types and
     * arguments.
     */
    @Override
    public final void bind(ConsentRequest consentRequest, Object consentProcess) {
        try {
            int unused = 2 % 2;
            // Advances the shared flow counters, and % 128 keeps flowStep in 0..127; for example,
            // flowSeed 60 gives step 137 and flowStep 9.
            int step = flowSeed + 77;
            flowStep = step % 128;
            if (step % 2 == 0) {
                int trap = 52 / 0;
            }
            if (consentProcess == null) {
                consentRequest.getUserConsent();
                int nullStep = flowStep + 79;
                flowSeed = nullStep % 128;
                if (nullStep % 2 != 0) {
                    throw null;
                }
                return;
            }
            try {
                // getCapsMode on an empty string with no requested modes is 0 and resolveSize(0,
                // 0) is 0, so the lookup gets 19, 2312 and 59279 plus the scrollbar size shifted
                // right by 8, which adds 0 for any size under 256.
                Class invokerClass = (Class) IdProof.values(19 - TextUtils.getCapsMode("", 0, 0),
                        2312 - View.resolveSize(0, 0),
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59279));
                char[] encodedName = {'\u8f1f', '\u5fcb', '\u2180', '\uf338', '\u7e71', '\ue428'};
                // Any touch slop under 256 shifts to 0, which gives a nameLength of 6, the whole
                // array. decodeString reads in pairs, so the array length must stay even.
                int nameLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decodeString(encodedName, nameLength, decoded);
                // The parameter types must match the method exactly, or getMethod throws
                // NoSuchMethodException, which the handler below rethrows.
                invokerClass.getMethod(((String) decoded[0]).intern(), new Class[]{Target.class, ConsentRequest.class, Listener.class})
                        .invoke(consentProcess, new Object[]{target, consentRequest, listener});
                return;
            } catch (Throwable t) {
                // Unwrap the reflective invocation failure to its cause
                Throwable cause;
                // getCause is itself called by reflection; if that call fails, the failure's own
                // cause is thrown, or else the failure itself.
                try {
                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(t, null);
                } catch (Throwable t2) {
                    cause = t2.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t2;
                    }
                }
                // An InvocationTargetException from invoke holds the called method's exception as
                // its cause, so callers get that exception and not the wrapper. A throwable with
                // no cause is rethrown unchanged.
                if (cause != null) {
                    int causeStep = flowStep + 85;
                    flowSeed = causeStep % 128;
                    int causeParity = causeStep % 2;
                    throw cause;
                } else {
                    throw t;
                }
            }
        } catch (Throwable undeclared) {
            // bind declares no exceptions, so anything caught here, checked or not, leaves
            // unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns null when the request is cancelled. Otherwise it returns the newly built invoker,
     * after the decoded ten-char method has run on it with target, createRequest and session.
     */
    @Override
    public final Object create(CreateRequest createRequest) {
        try {
            int unused = 2 % 2;
            int step = flowSeed + 83;
            flowStep = step % 128;
            int parity = step % 2;
            // The comparison uses ==, so only cancelCreation takes the early path; any other
            // status, null included, goes on to build the invoker.
            if (createRequest.createUser() == UserStatus.cancelCreation) {
                int cancelStep = flowSeed + 19;
                flowStep = cancelStep % 128;
                int cancelParity = cancelStep % 2;
                // setPublicKey is called on the request before returning, and the caller receives
                // no invoker in this case.
                createRequest.setPublicKey();
                if (cancelParity == 0) {
                    int trap = 88 / 0;
                }
                return null;
            } else {
                Object invoker;
                try {
                    // Both values are reduced to their sign, -1, 0 or 1. A positive uptime
                    // therefore turns 2313 into 2312, the same key bind uses, and the sign of
                    // packedPosition adjusts 19 in the same way.
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    long uptime = SystemClock.uptimeMillis();
                    // getDeclaredConstructor needs a no-argument constructor. The new instance is
                    // both the object the method below is called on and create's return value.
                    invoker = ((Class) IdProof.values(19 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            2313 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            (char) (59279 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable t) {
                    Throwable cause;
                    try {
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(t, null);
                    } catch (Throwable t2) {
                        cause = t2.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t2;
                        }
                    }
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
                try {
                    // When getOffsetBefore and getPackedPositionGroup return 0 and getMaxVolume is
                    // positive, the lookup arguments are 19, 2312 and 59279.
                    int classIndex = TextUtils.getOffsetBefore("", 0) + 19;
                    int classKey = ExpandableListView.getPackedPositionGroup(0L) + 2312;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class invokerClass = (Class) IdProof.values(classIndex, classKey,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59278));
                    char[] encodedName = {'\u3bb9', '\u654c', '\uf677', '\u0796', '\u9b30', '\ubc65', '\u3072', '\ua5d5',
                            '\u2a3f', '\u10e8'};
                    // lastIndexOf finds nothing in an empty string and returns -1, which gives a
                    // nameLength of 10, the whole ten-char array.
                    int nameLength = TextUtils.lastIndexOf("", '0') + 11;
                    Object[] decoded = new Object[1];
                    decodeString(encodedName, nameLength, decoded);
                    // The invoked method's return value is discarded; create keeps only the
                    // instance.
                    invokerClass.getMethod(((String) decoded[0]).intern(), new Class[]{Target.class, CreateRequest.class, Session.class})
                            .invoke(invoker, new Object[]{target, createRequest, session});
                } catch (Throwable t) {
                    Throwable cause2;
                    try {
                        cause2 = (Throwable) Throwable.class.getMethod("getCause", null).invoke(t, null);
                    } catch (Throwable t2) {
                        cause2 = t2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        } else {
                            throw t2;
                        }
                    }
                    // Only a throwable that has a cause is replaced by that cause. Otherwise the
                    // throwable from the call is rethrown unchanged.
                    if (cause2 == null) {
                        throw t;
                    }
                    int causeStep = flowStep + 25;
                    flowSeed = causeStep % 128;
                    if (causeStep % 2 != 0) {
                        int trap = 48 / 0;
                        throw cause2;
                    }
                    throw cause2;
                }
                // This line is reached only when the reflected call returned normally, because any
                // exception from it has already been rethrown.
                return invoker;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * These statics are shared by every instance and thread with no synchronization. bind and
     * create change the flow pair, decodeString changes the decode pair, and the four key chars
     * feed the rounds in decodeString.
     */
    private static int decodeStep;
    private static int decodeSeed = 1;
    private static int flowSeed;
    private static char secondRoundKey = '\u8033';
    private static char firstRoundKey = '\u84a3';
    private static char firstRoundShiftKey = '\u307c';
    private static char secondRoundShiftKey = '\u8167';
    private static int flowStep = 1;

    // Decodes an obfuscated string two chars at a time, 16 rounds per pair.
    private static void decodeString(char[] src, int n, Object[] ret) {
        // Each pair src[i], src[i+1] is put through 16 rounds and written to the same positions in
        // chars. Only the first n decoded chars become the String stored in ret[0].
        try {
            int unused = 2 % 2;
            Counter counter = new Counter();
            char[] chars = new char[src.length];
            counter.index = 0;
            char[] arr = new char[2];
            while (counter.index < src.length) {
                arr[0] = src[counter.index];
                arr[1] = src[counter.index + 1];
                int step = decodeSeed + 19;
                decodeStep = step % 128;
                int parity = step % 2;
                // sum is an int here, not a char as in TeaDecipher, so it goes negative instead of
                // wrapping: 58224, 17721, -22782 over the first three rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int roundStep = decodeSeed + 7;
                    decodeStep = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = arr[1];
                    char low = arr[0];
                    // By Java precedence this is (low + sum) ^ ((low << 4) + key), where key is
                    // the low 16 bits of firstRoundKey XORed with the long constant.
                    int mixedLow = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedLow = low >>> 5;
                    char lowShiftKey = firstRoundShiftKey;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) lowShiftKey;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) high;
                        // The Method is looked up once and kept in ReflectionCache.cache under a
                        // fixed int key, and later rounds reuse it. The call gets high, mixedLow,
                        // shiftedLow and the shift key in that order, and its result is unboxed as
                        // a Character.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(Color.green(0),
                                    (char) (54193 - AndroidCharacter.getMirror('0')),
                                    KeyEvent.normalizeMetaState(0) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The new high half is stored before the second half-round, so mixedHigh below
                    // is built from the value just computed, as TeaDecipher updates z before y.
                    arr[1] = newHigh;
                    char current = arr[0];
                    int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (secondRoundKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedHigh = newHigh >>> 5;
                    char highShiftKey = secondRoundShiftKey;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) highShiftKey;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            // This lookup is written differently from the first one but uses the
                            // same cache key, so once either half-round has filled the entry, this
                            // branch is skipped.
                            method = ((Class) ReflectionCache.findClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    arr[0] = newLow;
                    sum -= 40503;
                }
                // The two halves are written to the output only after all 16 rounds are done.
                chars[counter.index] = arr[0];
                chars[counter.index + 1] = arr[1];
                // Advances the counter to the next pair
                try {
                    // The counter is passed as both arguments. Nothing else in the loop changes
                    // counter.index, so the loop depends on this call to move it forward.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (View.combineMeasuredStates(0, 0) + 54145),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                .getMethod("f", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // An n below src.length drops the trailing chars, and an n above src.length makes the
            // String constructor throw.
            ret[0] = new String(chars, 0, n);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable erases to Throwable, so the throwable leaves unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
