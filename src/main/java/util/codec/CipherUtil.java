/*
 * Keeps a key per alias in two KeyStorage entries of a KeyStorePair, and offers creating, testing,
 * deleting, encrypting and decrypting with it, turning IOException into LicenseConfigError. Each
 * public method that does work first rebuilds a store name, a primary name of prefix plus alias,
 * and a secondary name of prefix, alias and suffix. It builds them by running fixed char arrays
 * through transform and then decodeString, so these methods reach the same entries only while
 * those steps yield the same names. createKey, encrypt and decrypt pass the KeyStorage they hold
 * to KeyStorage.release on success and on failure alike, createKey and decrypt also end the
 * AccessSession they were given, and the key-reading paths pass their cloned key to
 * SecureCodec.dispatch. decrypt runs through dispatch into decryptInternal, which takes its
 * arguments as an Object array. The static counters are read and written without locking by the
 * methods that do the work, and they steer parity branches along each path.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Static entry points that create, check, delete and use keys kept in a KeyStorePair under an
 * alias. Every public method rebuilds the store names, and IO failures surface as LicenseConfigError
 * with status 4000 and a per-operation code from 6322 to 6326.
 */
public final class CipherUtil {
    // Counters updated by the obfuscated control flow.
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 1;
    private static int stateE = 0;
    private static int stateH = 0;
    private static int stateJ = 1;
    /**
     * stateTen and stateEleven appear only in transform, and stateTen is read there but never
     * assigned, so it stays 0 and every parity test built on it sees the same value; the remaining
     * counters are shared between decodeString and the key methods.
     */
    private static int stateTen = 0;
    private static int stateEleven = 1;
    // Mixing value handed to the reflective char transform.
    private static int seed = 1202472489;

    /**
     * magic, action and callerId are ignored and parameters go straight to decryptInternal, so any
     * call through here is a decryption and the array must hold alias, ciphertext and session in
     * that order.
     */
    public static Object dispatch(Object[] parameters, int magic, int action, int callerId) {
        return decryptInternal(parameters);
    }

    /**
     * Creates a key for alias in the store: both entries are loaded, store.createKey runs, and
     * then session is attached to the primary and reloaded. On success the session is ended and
     * the primary released. IO failures become LicenseConfigError with status 4000 and code 6322,
     * while other throwables propagate unchanged.
     */
    public static void createKey(String alias, AccessSession session) {
        try {
            int zero = 2 % 2;
            // The store name comes from four chars that transform shifts, mixes, rotates and
            // reverses, and that decodeString then deciphers; both results are interned, so equal
            // names built by different methods are the same String instance.
            char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
            int storeNameOffset = 48110 - (ViewConfiguration.getScrollBarSize() >> 8);
            // Color.red(0) extracts the red byte of colour 0, which is 0, so this rotation is 1
            // and transform moves one char from the front of its result to the end.
            int storeNameRotation = Color.red(0) + 1;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Whatever these platform calls return, transform needs the length to be no greater
            // than the four chars supplied and no smaller than the rotation, or it throws while
            // reading chars or copying.
            int storeNameLength = 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] storeNameOut = new Object[1];
            // transform has no return value and writes its String into the one-slot array, which
            // is why each result is read back from out[0] and cast.
            transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
            String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
            StringBuilder builder = new StringBuilder();
            char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
            int primaryPrefixOffset = KeyEvent.getDeadChar(0, 0) + 34156;
            int primaryPrefixRotation = TextUtils.indexOf("", '0') + 5;
            int primaryPrefixLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] primaryPrefixOut = new Object[1];
            transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
            // The primary name is the deciphered prefix followed directly by alias, so a null
            // alias appends the text null and an empty alias leaves the prefix alone.
            String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
            StringBuilder secondaryBuilder = new StringBuilder();
            char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts milliseconds since boot and is positive on a running device,
            // so its sign is 1 and the offset is 34157 - 1 = 34156.
            int secondaryPrefixOffset = 34157 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            // combineMeasuredStates(0, 0) ORs two zero states and getDefaultSize(0, 0) returns the
            // size 0 for an unspecified spec, so rotation and length both come to 4, the whole
            // prefix array.
            int secondaryPrefixRotation = View.combineMeasuredStates(0, 0) + 4;
            int secondaryPrefixLength = View.getDefaultSize(0, 0) + 4;
            Object[] secondaryPrefixOut = new Object[1];
            transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
            // The secondary name starts the same way as the primary, prefix then alias, and gets a
            // deciphered six-char suffix appended next, so the two entry names differ by that
            // trailing part.
            StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern()).append(alias);
            char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
            int suffixOffset = 34234 + (ViewConfiguration.getJumpTapTimeout() >> 16);
            int suffixRotation = (ViewConfiguration.getTouchSlop() >> 8) + 5;
            int suffixLength = 5 - TextUtils.lastIndexOf("", '0', 0);
            Object[] suffixOut = new Object[1];
            transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
            String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
            // KeyStorePair exposes its two entries as the fields primary and secondary, which this
            // method and the others below read directly.
            KeyStorePair store = new KeyStorePair(storeName, primaryName, secondaryName);
            // storage stays null until store.createKey has succeeded; the failure cleanup tests it
            // to decide whether there is an entry to release.
            KeyStorage storage = null;
            Throwable failure;
            // The labelled blocks route failures: a break out of openFailed or wrapFailure lands
            // on the LicenseConfigError wrapping, while a break out of failed skips that wrapping
            // and goes straight to cleanup with the throwable as it was.
            failed: {
                IOException ioFailure;
                wrapFailure: {
                    openFailed: {
                        try {
                            try {
                                // The throw never runs because its condition is the constant
                                // false, but it gives the try block a statement that can throw
                                // IOException, which makes the catch of IOException below legal
                                // Java; the same guard opens every IO block in this class.
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Both entries are loaded before the key is created; an
                                // IOException from either load or from store.createKey leaves
                                // storage null, so the cleanup ends the session and releases
                                // nothing.
                                store.primary.load();
                                store.secondary.load();
                                char[] keyNameChars = {'\u524a', '\u3bc7', '\ua749', '\ucaa8'};
                                int keyNameOffset = 32627 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int keyNameRotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int keyNameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3;
                                Object[] keyNameOut = new Object[1];
                                transform(keyNameChars, keyNameOffset, keyNameRotation, true, keyNameLength, keyNameOut);
                                store.createKey(decodeString(((String) keyNameOut[0]).intern()).intern(), alias);
                                // From here on only the primary entry is held; this method keeps
                                // no reference to the secondary after the key is created.
                                storage = store.primary;
                            } catch (IOException ioException) {
                                ioFailure = ioException;
                                break openFailed;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The session is attached once the key exists and the primary is
                                // then loaded again; an IOException here leaves storage set, so
                                // the cleanup both ends the session and releases the primary.
                                storage.attach(session);
                                storage.load();
                            } catch (IOException ioException) {
                                ioFailure = ioException;
                                break wrapFailure;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        // Every parity route in this branch calls session.end() exactly once
                        // before the primary is released and the method returns; the counters only
                        // pick which route that is.
                        if (session != null) {
                            int counter = stateA = (stateC + 105) % 128;
                            int bValue = stateB;
                            // mixed equals b + 79: ~x is -x - 1, so -2 - ~x is x - 1, and (b &
                            // 0x50) + (b | 0x50) is b + 80. With b at its start value 1, mixed is
                            // 80, even, so the else branch runs.
                            int mixed = -2 - ~((bValue & 0x50) + (bValue | 0x50));
                            stateE = mixed % 128;
                            if (mixed % 2 != 0) {
                                session.end();
                            } else {
                                int nextCounter = counter + 37;
                                stateC = nextCounter % 128;
                                int parity = nextCounter % 2;
                                session.end();
                                int eValue = stateE;
                                // The bit form adds 105 to e, because e ^ k plus twice e & k
                                // equals e + k. With e = 80 the sum is 185, odd, so control skips
                                // the inner branch and reaches the release below.
                                int mixedAgain = (eValue ^ 0x69) + ((eValue & 0x69) << 1);
                                stateB = mixedAgain % 128;
                                if (mixedAgain % 2 == 0) {
                                    int cValue = stateC;
                                    int aValue = (cValue + 5) % 128;
                                    stateA = aValue;
                                    int jCounter = stateJ + 33;
                                    stateH = jCounter % 128;
                                    int jParity = jCounter % 2;
                                    // Release and return happen inside this branch, so the release
                                    // at the end of the success path is not reached a second time.
                                    if (storage != null) {
                                        aValue += 55;
                                        stateC = aValue % 128;
                                        // The storage is passed boxed in an array with two fixed
                                        // ints and its identity hash; every release point in this
                                        // class uses this same call form.
                                        KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
                                        return;
                                    }
                                    cValue += 53;
                                    stateA = cValue % 128;
                                    int cParity = cValue % 2;
                                    return;
                                }
                            }
                        } else {
                            // Without a session nothing is ended, and the primary still goes to
                            // the release below.
                            int counter = stateA + 75;
                            stateC = counter % 128;
                            int parity = counter % 2;
                        }
                        // attach and load were just called on storage, so it cannot be null here;
                        // the test only guards the release call.
                        if (storage == null) {
                            return;
                        }
                        int counter = stateA + 107;
                        stateC = counter % 128;
                        int parity = counter % 2;
                        int eValue = stateE;
                        // These three lines compute (e + 95) % 128: ((x | y) << 1) - (x ^ y)
                        // equals x + y, and 2 * (e | k) - (e ^ k) equals e + k with k = 0x5f.
                        int shifted = (eValue | 0x5f) << 1;
                        int negated = -(eValue & ~0x5f | ~eValue & 0x5f);
                        stateB = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
                        KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
                        return;
                    }
                }
                try {
                    String message;
                    try {
                        // getMessage is read through reflection, and a failure of that call is
                        // unwrapped to its cause. The message may be null. The LicenseConfigError
                        // built below is caught at once and stored, so it leaves through the same
                        // cleanup as every other failure.
                        message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioFailure, null);
                    } catch (Throwable invokeFailure) {
                        Throwable cause = invokeFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeFailure;
                    }
                    throw new LicenseConfigError(4000, 6322, message, ioFailure);
                } catch (Throwable wrapped) {
                    failure = wrapped;
                }
            }
            // Failure cleanup: whichever route the counters choose, a non-null session is ended
            // once, a held primary is released, and failure is then thrown.
            sessionReleased: {
                if (session != null) {
                    int counter = stateA + 85;
                    stateC = counter % 128;
                    int step;
                    stepChosen: {
                        plainStep: {
                            checkedEnd: {
                                countedEnd: {
                                    directEnd: {
                                        // Both routes reach exactly one session.end(): an odd
                                        // counter breaks to the second call, and an even one runs
                                        // the loop, which sets route to 1 and exits at once, and
                                        // then reaches the first.
                                        if (counter % 2 != 0) {
                                            int route = 0;
                                            if (route == 0) {
                                                break countedEnd;
                                            }
                                            if (route == 1) {
                                                break directEnd;
                                            }
                                        }
                                        int route;
                                        do {
                                            route = 1;
                                            if (route == 0) {
                                                break countedEnd;
                                            }
                                        } while (route != 1);
                                    }
                                    session.end();
                                    break checkedEnd;
                                }
                                session.end();
                                int nextCounter = stateA + 109;
                                stateC = nextCounter % 128;
                                // From here the code only updates counters and picks step 66 or
                                // 25, and both values lead to the same decision: release if
                                // storage is held, then throw failure.
                                countTwice: {
                                    if (nextCounter % 2 != 0) {
                                        int hCounter = stateH + 109;
                                        stateJ = hCounter % 128;
                                        int route;
                                        if (hCounter % 2 == 0) {
                                            route = 37;
                                        } else {
                                            route = 93;
                                        }
                                        if (route == 21) {
                                            break countTwice;
                                        }
                                        if (route == 93) {
                                            break checkedEnd;
                                        }
                                    }
                                    while (true) {
                                        int hCounter = stateH + 85;
                                        stateJ = hCounter % 128;
                                        int hParity = hCounter % 2;
                                        int route = 21;
                                        if (route == 21) {
                                            break;
                                        }
                                        if (route == 93) {
                                            break checkedEnd;
                                        }
                                    }
                                }
                                // sum is e + 35: e ^ 0x23 plus twice e & 0x23 is e + 0x23, and ((x
                                // | y) << 1) - (x ^ y) is x + y.
                                int eValue = stateE;
                                int common = eValue & 0x23;
                                int differing = (eValue | 0x23) & ~common;
                                int carry = common << 1;
                                int sum = ((differing | carry) << 1) - (differing ^ carry);
                                stateB = sum % 128;
                                if (sum % 2 == 0) {
                                    step = 66;
                                    break stepChosen;
                                }
                                break plainStep;
                            }
                            int eValue = stateE;
                            int common = eValue & 0x23;
                            int differing = (eValue | 0x23) & ~common;
                            int carry = common << 1;
                            int sum = ((differing | carry) << 1) - (differing ^ carry);
                            stateB = sum % 128;
                            if (sum % 2 == 0) {
                                int hCounter = stateH + 91;
                                stateJ = hCounter % 128;
                                int hParity = hCounter % 2;
                                step = 66;
                                break stepChosen;
                            }
                        }
                        int cCounter = stateC + 19;
                        stateA = cCounter % 128;
                        int flag;
                        if (cCounter % 2 != 0) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        for (; (flag ^ 1) != 1 && flag != 1; flag = 1) {}
                        step = 25;
                    }
                    // The body runs only for step 66 and leaves by a break or a throw, so step 25
                    // skips it and goes to the storage test after this if.
                    for (; step != 25; step = 25) {
                        if (step == 66) {
                            int hCounter = stateH + 123;
                            int jValue = hCounter % 128;
                            stateJ = jValue;
                            int hParity = hCounter % 2;
                            int hasStorage;
                            if (storage != null) {
                                jValue += 7;
                                stateH = jValue % 128;
                                if (jValue % 2 != 0) {
                                    stateA = (stateC >>> 123) / 4885;
                                } else {
                                    stateA = (stateC + 67) % 128;
                                }
                                hasStorage = 1;
                            } else {
                                hasStorage = 0;
                            }
                            // hasStorage is 1 when the primary is held, which jumps out to the
                            // release; with 0 the loop is skipped and failure is thrown without a
                            // release.
                            for (; hasStorage != 0; hasStorage = 1) {
                                int jCounter = stateJ + 119;
                                stateH = jCounter % 128;
                                int jParity = jCounter % 2;
                                if (hasStorage == 1) {
                                    break sessionReleased;
                                }
                            }
                            throw failure;
                        }
                    }
                }
                // The session-less path and step 25 meet here: with no storage held failure is
                // thrown at once, otherwise the loop breaks out to the release.
                int hasStorage;
                if (storage != null) {
                    hasStorage = 1;
                } else {
                    hasStorage = 0;
                }
                while (true) {
                    if (hasStorage == 0) {
                        throw failure;
                    }
                    int jCounter = stateJ + 115;
                    stateH = jCounter % 128;
                    int jParity = jCounter % 2;
                    if (hasStorage != 1) {
                        hasStorage = 1;
                        continue;
                    }
                    int eCounter = stateE + 103;
                    stateB = eCounter % 128;
                    if (eCounter % 2 != 0) {
                        int aCounter = stateA + 125;
                        stateC = aCounter % 128;
                        int flag;
                        if (aCounter % 2 != 0) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                        for (; flag != 0 && flag != 1; flag = 0) {}
                    }
                    break;
                }
            }
            // Only reached with a held primary; every branch after this release ends in a throw of
            // failure, so a failed createKey never returns normally.
            KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
            int bCounter = stateB + 77;
            stateE = bCounter % 128;
            int jCounter;
            // route is set to 50 and then tested, so the odd branch always throws at its second
            // test and the even branch falls to the loop below, which throws on its first pass.
            if (bCounter % 2 != 0) {
                int aCounter = stateA + 123;
                stateC = aCounter % 128;
                int aParity = aCounter % 2;
                int route = 50;
                if (route == 14) {
                    throw failure;
                }
                if (route == 50) {
                    jCounter = stateJ + 67;
                    stateH = jCounter % 128;
                    int jParity = jCounter % 2;
                    throw failure;
                }
            } else {
                int aCounter = stateA + 37;
                stateC = aCounter % 128;
                int aParity = aCounter % 2;
            }
            int route;
            do {
                int loopCounter = stateJ + 57;
                stateH = loopCounter % 128;
                int loopParity = loopCounter % 2;
                route = 14;
                if (route == 14) {
                    throw failure;
                }
            } while (route != 50);
            jCounter = stateJ + 67;
            stateH = jCounter % 128;
            int jParity = jCounter % 2;
            throw failure;
        } catch (Throwable thrown) {
            // Any throwable, including the LicenseConfigError built above, leaves the method
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the store by name, loads both entries and asks whether a key exists for alias. IO
     * failures become LicenseConfigError code 6323.
     */
    public static boolean hasKey(String alias) {
        try {
            int zero = 2 % 2;
            boolean present;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // hasKey can only see what createKey wrote if these steps produce the same store
                // and entry names as there; only the platform calls feeding offset, rotation and
                // length differ.
                char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
                int storeNameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 48110;
                float complexToFloat = TypedValue.complexToFloat(0);
                int storeNameRotation = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int storeNameLength = 3 - TextUtils.indexOf("", '0');
                Object[] storeNameOut = new Object[1];
                transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
                String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
                StringBuilder builder = new StringBuilder();
                char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                // elapsedRealtimeNanos is positive on a running device, so the offset is 34157 - 1
                // = 34156, the same value traced for the secondary prefix in createKey.
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int primaryPrefixOffset = 34157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int primaryPrefixRotation = ExpandableListView.getPackedPositionType(0L) + 4;
                int primaryPrefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                Object[] primaryPrefixOut = new Object[1];
                transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
                String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
                StringBuilder secondaryBuilder = new StringBuilder();
                char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                int secondaryPrefixOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34156;
                int secondaryPrefixRotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                int secondaryPrefixLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] secondaryPrefixOut = new Object[1];
                transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
                StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern()).append(alias);
                char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
                int suffixOffset = TextUtils.getCapsMode("", 0, 0) + 34234;
                int suffixRotation = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int suffixLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] suffixOut = new Object[1];
                transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
                String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
                KeyStorePair store = new KeyStorePair(storeName, primaryName, secondaryName);
                store.primary.load();
                store.secondary.load();
                // store.hasKey answers only after both entries have loaded; an IOException from
                // either load is wrapped as code 6323 and the lookup is not attempted.
                present = store.hasKey(alias);
            } catch (IOException ioException) {
                String message;
                try {
                    // If this reflective read fails, its cause, or the failure itself when there
                    // is none, is thrown instead, so the caller then gets that exception rather
                    // than code 6323.
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioException, null);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                throw new LicenseConfigError(4000, 6323, message, ioException);
            }
            int counter = stateH + 125;
            stateJ = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return present;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes the primary entry and then the secondary one without loading either first. IO
     * failures become LicenseConfigError code 6324.
     */
    public static void deleteKey(String alias) {
        try {
            int zero = 2 % 2;
            try {
                if (false) {
                    throw (IOException) null;
                }
                char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
                int storeNameOffset = TextUtils.getCapsMode("", 0, 0) + 48110;
                int storeNameRotation = KeyEvent.normalizeMetaState(0) + 1;
                int storeNameLength = View.combineMeasuredStates(0, 0) + 4;
                Object[] storeNameOut = new Object[1];
                transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
                String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
                StringBuilder builder = new StringBuilder();
                char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                int primaryPrefixOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 34156;
                // complexToFraction of data 0 scales a zero value and returns 0, so the rotation
                // is 4 - 0 = 4.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int primaryPrefixRotation = 4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                // resolveOpacity returns its first argument when both are equal, here 0, so the
                // length is 4.
                int primaryPrefixLength = 4 - Drawable.resolveOpacity(0, 0);
                Object[] primaryPrefixOut = new Object[1];
                transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
                String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
                StringBuilder secondaryBuilder = new StringBuilder();
                char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive on a running device, so the offset is 34155 + 1 =
                // 34156.
                int secondaryPrefixOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34155;
                // getMirror returns '0' unchanged because a digit has no mirrored form, and '0' is
                // 48, so the rotation is 52 - 48 = 4.
                int secondaryPrefixRotation = 52 - AndroidCharacter.getMirror('0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive, so its sign is 1 and the length is 5 - 1 = 4.
                int secondaryPrefixLength = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] secondaryPrefixOut = new Object[1];
                transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
                StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern()).append(alias);
                char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixOffset = 34234 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int suffixRotation = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) divides 0 and returns 0.0, so the suffix length
                // is 6, all six chars of the suffix array.
                int suffixLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                Object[] suffixOut = new Object[1];
                transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
                String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
                KeyStorePair store = new KeyStorePair(storeName, primaryName, secondaryName);
                // The primary is deleted before the secondary, with no load first; if the primary
                // delete throws IOException the secondary delete never runs, so the secondary
                // entry can remain after a failed call.
                store.primary.delete();
                store.secondary.delete();
            } catch (IOException ioException) {
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioException, null);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                throw new LicenseConfigError(4000, 6324, message, ioException);
            }
            int counter = stateH + 23;
            stateJ = counter % 128;
            int parity = counter % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads only the secondary entry and reports whether it contains alias; IO failures share code
     * 6323 with hasKey, so the code alone does not tell the two methods apart.
     */
    public static boolean hasSecondaryKey(String alias) {
        try {
            int zero = 2 % 2;
            boolean present;
            try {
                if (false) {
                    throw (IOException) null;
                }
                char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
                int storeNameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48110;
                int storeNameRotation = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int storeNameLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4;
                Object[] storeNameOut = new Object[1];
                transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
                String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
                StringBuilder builder = new StringBuilder();
                char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                // resolveOpacity(0, 0) returns 0, so the offset is 34156 as in the other methods.
                int primaryPrefixOffset = 34156 - Drawable.resolveOpacity(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, whose sign is 0, so the rotation is 4.
                int primaryPrefixRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
                int primaryPrefixLength = 4 - TextUtils.getOffsetBefore("", 0);
                Object[] primaryPrefixOut = new Object[1];
                transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
                String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
                StringBuilder secondaryBuilder = new StringBuilder();
                char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                int secondaryPrefixOffset = 34156 - TextUtils.indexOf("", "");
                int secondaryPrefixRotation = 4 - TextUtils.indexOf("", "", 0, 0);
                int secondaryPrefixLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
                Object[] secondaryPrefixOut = new Object[1];
                transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
                StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern()).append(alias);
                char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
                int suffixOffset = 34233 - TextUtils.indexOf("", '0', 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixRotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5;
                int suffixLength = 6 - TextUtils.getCapsMode("", 0, 0);
                Object[] suffixOut = new Object[1];
                transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
                String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
                // Only the secondary field of a fresh KeyStorePair is used; the primary is neither
                // loaded nor asked, and containsKey is put to the secondary directly instead of
                // through store.hasKey.
                KeyStorage storage = new KeyStorePair(storeName, primaryName, secondaryName).secondary;
                storage.load();
                present = storage.containsKey(alias);
            } catch (IOException ioException) {
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioException, null);
                } catch (Throwable invokeFailure) {
                    Throwable cause = invokeFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeFailure;
                }
                throw new LicenseConfigError(4000, 6323, message, ioException);
            }
            int counter = stateH + 101;
            stateJ = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return present;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Deciphers the text two chars at a time; the first decoded char holds the length.
    private static String decodeString(String obfuscated) {
        int zero = 2 % 2;
        int counter = stateJ + 35;
        stateH = counter % 128;
        int parity = counter % 2;
        stateC = (stateA + 65) % 128;
        final char[] raw = obfuscated.toCharArray();
        stateC = (stateA + 25) % 128;
        final char[] characters = raw;
        // decoded has one slot per input char, and slot 0 ends up holding the count of chars in
        // the result.
        final char[] decoded = new char[characters.length];
        final char[] block = new char[2];
        int index = 0;
        while (true) {
            int done = 0;
            int ready;
            if (index >= characters.length) {
                done = 1;
                ready = 1;
            } else {
                ready = 0;
            }
            // The inner loop first passes through the counter update at its bottom, which sets
            // ready; on the next pass it either deciphers one block and breaks back to the outer
            // loop, or returns once index has reached the end.
            while (true) {
                if (ready != 0) {
                    if (done != 0) {
                        if (done != 1) {
                            ready = 0;
                            continue;
                        }
                        // decoded[0] is read as a count and the String takes that many chars from
                        // index 1; for a 6-char input whose first deciphered char is 4, the result
                        // is deciphered chars 1 to 4 and the last is dropped. A count above length
                        // - 1 makes the String constructor throw, and an empty input has no slot
                        // 0, so this read throws ArrayIndexOutOfBoundsException.
                        char length = decoded[0];
                        return new String(decoded, 1, length);
                    }
                    stateC = (stateA + 69) % 128;
                    block[0] = characters[index];
                    final int nextIndex = index + 1;
                    // Input is consumed in pairs, so an input of odd length runs past the end here
                    // on its last block and throws ArrayIndexOutOfBoundsException; callers must
                    // pass an even number of chars.
                    block[1] = characters[nextIndex];
                    // Each pair is deciphered in place with the same fixed four-char key and
                    // copied back to the same two positions in decoded.
                    TeaCipher.decipherBlock(block, '\u48f1', '\u00ef', '\ud3e0', '\u24e1');
                    decoded[index] = block[0];
                    decoded[nextIndex] = block[1];
                    index += 2;
                    int hCounter = stateH + 33;
                    stateJ = hCounter % 128;
                    int hParity = hCounter % 2;
                    break;
                }
                int hCounter = stateH + 3;
                stateJ = hCounter % 128;
                int hParity = hCounter % 2;
                done = 0;
                ready = 1;
            }
        }
    }

    // Adds the offset to each char, mixes it through a reflective helper, then rotates and optionally reverses.
    private static void transform(char[] chars, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // result holds exactly length chars, so length must not exceed chars.length or the
            // read of chars[state.index] below throws.
            char[] result = new char[length];
            // state carries the position and the current char between this method and the
            // reflective helpers, which receive it as both of their arguments.
            state.index = 0;
            Throwable failure;
            loop: while (true) {
                // Nothing in this method increments state.index; each pass of the per-char step
                // ends with the reflective g call, and the loop advances toward length only
                // through that call.
                if (state.index >= length) {
                    if (rotation > 0) {
                        int counter = stateTen + 11;
                        stateEleven = counter % 128;
                        int parity = counter % 2;
                        state.shift = rotation;
                        // A copy is taken because both arraycopy calls must read the order from
                        // before the rotation while they overwrite result.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        // The chars before the shift go to the end and the rest move to the front,
                        // a left rotation: with length 4 and rotation 1, abcd becomes bcda. A
                        // rotation above length makes the copy lengths negative and
                        // System.arraycopy throws.
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    // Reversal runs after the rotation, so with length 4, rotation 1 and reverse
                    // true, abcd ends up as adcb.
                    if (reverse) {
                        int counter = stateTen + 23;
                        stateEleven = counter % 128;
                        char[] reversed;
                        // stateTen is never assigned and stays 0, so counter is 23, odd, and the
                        // reverse loop starts at index 0.
                        if (counter % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            int loopCounter = stateTen + 27;
                            stateEleven = loopCounter % 128;
                            int parity = loopCounter % 2;
                            // Each pass writes the mirror of one position; like the main loop,
                            // this loop advances only through the g call, and a failure of that
                            // call leaves through the cause handling at the end.
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] arguments = {state, state};
                                // The Method is cached under a fixed int key, so the class load
                                // and getMethod lookup run only while the cache has no entry for
                                // it.
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("g", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable invokeFailure) {
                                failure = invokeFailure;
                                break loop;
                            }
                        }
                        result = reversed;
                    }
                    // The finished chars become a new String in out[0], which callers read back,
                    // cast and pass to decodeString.
                    out[0] = new String(result);
                    return;
                }
                int counter = stateTen + 37;
                stateEleven = counter % 128;
                int parity = counter % 2;
                // Each char is shifted by offset with int addition and then cut to 16 bits by the
                // char cast, so a sum past 0xFFFF wraps: offset 34156, which is 0x856C, plus char
                // 0x8000 gives 0x1056C and stores 0x056C.
                state.current = chars[state.index];
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = result[position];
                int key = seed;
                char mixed;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) value;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                TextUtils.indexOf("", "") + 11)).getMethod("c", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    // c receives the shifted char as an int and seed, and the Character it returns
                    // replaces the shifted char in result before state moves on.
                    mixed = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable invokeFailure) {
                    failure = invokeFailure;
                    break;
                }
                result[position] = mixed;
                try {
                    Object[] arguments = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                11 - View.combineMeasuredStates(0, 0))).getMethod("g", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    // After g returns, continue goes back to the length test; a failure of either
                    // reflective call breaks out to the cause handling instead.
                    continue;
                } catch (Throwable invokeFailure) {
                    failure = invokeFailure;
                }
                break;
            }
            // Method.invoke wraps what its target throws in InvocationTargetException, so the
            // cause is thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encrypts with the key held in the secondary entry for alias, whereas decryption reads the
     * primary. IO failures from loading or from Crypto.encrypt become LicenseConfigError code 6325.
     */
    public static byte[] encrypt(String alias, byte[] data) {
        try {
            int zero = 2 % 2;
            // branch starts at 4 and is only changed to 3 in the failure tail; every value it can
            // hold there ends in a throw.
            int branch = 4;
            // key stays null until the secondary entry yields a clone, and whatever it holds at
            // the end, null or the clone, is passed to SecureCodec.dispatch on both the success
            // and the failure path.
            byte[] key = null;
            Throwable failure;
            KeyStorage storage;
            failed: {
                loadFailed: {
                    IOException ioFailure;
                    encryptFailed: {
                        openFailed: {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
                                int storeNameOffset = MotionEvent.axisFromString("") + 48111;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int storeNameRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int storeNameLength = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                Object[] storeNameOut = new Object[1];
                                transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
                                String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
                                StringBuilder builder = new StringBuilder();
                                char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                                int primaryPrefixOffset = 34155 - (byte) KeyEvent.getModifierMetaStateMask();
                                int primaryPrefixRotation = TextUtils.getCapsMode("", 0, 0) + 4;
                                int primaryPrefixLength = 4 - View.getDefaultSize(0, 0);
                                Object[] primaryPrefixOut = new Object[1];
                                transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
                                String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
                                StringBuilder secondaryBuilder = new StringBuilder();
                                char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                                int secondaryPrefixOffset = 34156 - KeyEvent.keyCodeFromString("");
                                int secondaryPrefixRotation = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int secondaryPrefixLength = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                                Object[] secondaryPrefixOut = new Object[1];
                                transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
                                StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern())
                                        .append(alias);
                                char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int suffixOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 34234;
                                int suffixRotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
                                int suffixLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] suffixOut = new Object[1];
                                transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
                                String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
                                // Encryption holds the secondary entry, the one whose name carries
                                // the suffix, while decryptInternal holds the primary.
                                storage = new KeyStorePair(storeName, primaryName, secondaryName).secondary;
                                key = null;
                            } catch (IOException ioException) {
                                ioFailure = ioException;
                                // storage is set to null on these catch paths so the failure tail
                                // skips the release when no entry was obtained.
                                storage = null;
                                break openFailed;
                            } catch (Throwable error) {
                                failure = error;
                                storage = null;
                                break failed;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // load must run before getKey; the key bytes are cloned, so the
                                // array given to Crypto.encrypt and later to SecureCodec.dispatch
                                // is a new array made here.
                                storage.load();
                                key = (byte[]) storage.getKey(alias).clone();
                            } catch (IOException ioException) {
                                ioFailure = ioException;
                                break openFailed;
                            } catch (Throwable error) {
                                failure = error;
                                break loadFailed;
                            }
                            byte[] encrypted;
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // An IOException from Crypto.encrypt breaks out of encryptFailed
                                // and so skips the key = null below; the cloned key then reaches
                                // SecureCodec.dispatch in the failure tail.
                                encrypted = Crypto.encrypt(key, data);
                            } catch (IOException ioException) {
                                ioFailure = ioException;
                                break encryptFailed;
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            // On success the key clone goes to SecureCodec.dispatch with two fixed
                            // ints and the current time truncated to an int, before the secondary
                            // is released.
                            SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                            int bValue = stateB;
                            int sum = (bValue & 0x20) + (bValue | 0x20);
                            // mixed is b + 31: the first line gives b + 32, and ~sum + 2 * sum
                            // equals sum - 1. With b = 1 that is 32, even, so the release inside
                            // this branch runs.
                            int mixed = ~sum + (sum << 1);
                            stateE = mixed % 128;
                            // Each parity branch releases the secondary exactly once and then
                            // returns the ciphertext from Crypto.encrypt.
                            if (mixed % 2 == 0) {
                                stateA = (stateC + 87) % 128;
                                int hCounter = stateH + 63;
                                stateJ = hCounter % 128;
                                int hParity = hCounter % 2;
                                KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
                                int aValue = stateA;
                                stateC = (aValue + 45) % 128;
                                int eValue = stateE;
                                int common = eValue & 0x29;
                                // total is e + 41, by the same split into differing bits plus
                                // twice the common bits.
                                int total = ((eValue | 0x29) & ~common) + (common << 1);
                                stateB = total % 128;
                                if (total % 2 != 0) {
                                    int nextCounter = stateH + 1;
                                    stateJ = nextCounter % 128;
                                    if (nextCounter % 2 == 0) {
                                        aValue += 11;
                                        stateC = aValue >>> 4359;
                                        int third = aValue / 3;
                                    } else {
                                        aValue += 11;
                                        stateC = aValue % 128;
                                        int aParity = aValue % 2;
                                    }
                                }
                                return encrypted;
                            }
                            KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
                            stateA = (stateC + 73) % 128;
                            return encrypted;
                        }
                        // Breaks out of openFailed pass through this line, where no key was
                        // cloned, so key is null for the tail; breaks out of encryptFailed skip it
                        // and keep the clone.
                        key = null;
                    }
                    try {
                        String message;
                        try {
                            message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioFailure, null);
                        } catch (Throwable invokeFailure) {
                            Throwable cause = invokeFailure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeFailure;
                        }
                        throw new LicenseConfigError(4000, 6325, message, ioFailure);
                    } catch (Throwable wrapped) {
                        // The LicenseConfigError, or the exception thrown while reading the
                        // message, becomes the failure the tail rethrows.
                        failure = wrapped;
                    }
                }
            }
            // This call runs on every failure path, with key null when loading failed and holding
            // the clone when Crypto.encrypt failed.
            SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
            // With no entry held the failure is thrown at once; otherwise the secondary is
            // released first, and every branch after the release also throws.
            if (storage == null) {
                stateC = (stateA + 83) % 128;
                throw failure;
            }
            stateC = (stateA + 47) % 128;
            KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
            int bValue = stateB;
            int common = bValue & 0x31;
            int combined = bValue ^ 0x31 | common;
            // mixed is b + 49, because twice b | 0x31 minus b ^ 0x31 equals b + 0x31; its parity
            // only picks which of the throws below runs.
            int mixed = ((common | combined) << 1) - (combined ^ common);
            stateE = mixed % 128;
            if (mixed % 2 != 0) {
                int jCounter = stateJ + 31;
                int hValue = jCounter % 128;
                stateH = hValue;
                if (jCounter % 2 == 0) {
                    branch = 3;
                }
                hValue += 75;
                stateJ = hValue % 128;
                int hParity = hValue % 2;
                if (branch == 3) {
                    throw failure;
                }
                if (branch == 77) {
                    throw failure;
                }
            }
            while (true) {
                int hCounter = stateH + 85;
                stateJ = hCounter % 128;
                int hParity = hCounter % 2;
                int route = 77;
                if (route == 3) {
                    break;
                }
                if (route == 77) {
                    throw failure;
                }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * parameters must hold alias, ciphertext and session, in that order; a different order or type
     * throws ClassCastException. Decryption uses the key in the primary entry, and IO failures
     * become LicenseConfigError code 6326.
     */
    private static Object decryptInternal(Object[] parameters) {
        try {
            // The casts fix the argument order: a String, then a byte array, then an
            // AccessSession. A null session is allowed and only skips session.end on both success
            // and failure.
            String alias = (String) parameters[0];
            byte[] data = (byte[]) parameters[1];
            AccessSession session = (AccessSession) parameters[2];
            int zero = 2 % 2;
            byte[] key = null;
            Throwable failure;
            KeyStorage storage;
            failed: {
                loadFailed: {
                    IOException ioFailure;
                    wrapFailure: {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            char[] storeNameChars = {'\u1d58', '\u0381', '\ub609', '\u2920'};
                            int storeNameOffset = 48109 - MotionEvent.axisFromString("");
                            int storeNameRotation = Color.red(0) + 1;
                            // getPackedPositionGroup(0L) takes the high half of a zero position
                            // and returns 0, so the length is 4.
                            int storeNameLength = 4 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] storeNameOut = new Object[1];
                            transform(storeNameChars, storeNameOffset, storeNameRotation, true, storeNameLength, storeNameOut);
                            String storeName = decodeString(((String) storeNameOut[0]).intern()).intern();
                            StringBuilder builder = new StringBuilder();
                            char[] primaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                            int primaryPrefixOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34156;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int primaryPrefixRotation = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int primaryPrefixLength = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] primaryPrefixOut = new Object[1];
                            transform(primaryPrefixChars, primaryPrefixOffset, primaryPrefixRotation, false, primaryPrefixLength, primaryPrefixOut);
                            String primaryName = builder.append(decodeString(((String) primaryPrefixOut[0]).intern()).intern()).append(alias).toString();
                            StringBuilder secondaryBuilder = new StringBuilder();
                            char[] secondaryPrefixChars = {'\u18d1', '\u32ea', '\ubcb9', '\uf78d'};
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is
                            // -16777216, so the offset is -16743060 + 16777216 = 34156.
                            int secondaryPrefixOffset = -16743060 - Color.rgb(0, 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction of data 0 is 0, giving rotation 4, and
                            // Color.alpha(0) is 0, giving length 4, the same values the other
                            // methods feed in.
                            int secondaryPrefixRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4;
                            int secondaryPrefixLength = 4 - Color.alpha(0);
                            Object[] secondaryPrefixOut = new Object[1];
                            transform(secondaryPrefixChars, secondaryPrefixOffset, secondaryPrefixRotation, false, secondaryPrefixLength, secondaryPrefixOut);
                            StringBuilder secondaryPrefix = secondaryBuilder.append(decodeString(((String) secondaryPrefixOut[0]).intern()).intern()).append(alias);
                            char[] suffixChars = {'\u06cc', '\ub931', '\u0b93', '\ucd49', '\u41a3', '\u2586'};
                            int suffixOffset = TextUtils.indexOf("", '0', 0) + 34235;
                            int suffixRotation = 4 - TextUtils.indexOf("", '0', 0, 0);
                            int suffixLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] suffixOut = new Object[1];
                            transform(suffixChars, suffixOffset, suffixRotation, false, suffixLength, suffixOut);
                            String secondaryName = secondaryPrefix.append(decodeString(((String) suffixOut[0]).intern()).intern()).toString();
                            // Decryption holds the primary entry, whose name has no suffix,
                            // whereas encrypt holds the secondary.
                            storage = new KeyStorePair(storeName, primaryName, secondaryName).primary;
                            key = null;
                        } catch (IOException ioException) {
                            ioFailure = ioException;
                            storage = null;
                            break wrapFailure;
                        } catch (Throwable error) {
                            failure = error;
                            storage = null;
                            break failed;
                        }
                        keyFailed: {
                            byte[] decrypted;
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // attach, load and getKey run in that order; an IOException
                                    // from any of them, or from Crypto.decrypt, ends up as code
                                    // 6326, while other throwables skip the wrapping.
                                    storage.attach(session);
                                    storage.load();
                                    // If getKey returns null, the clone throws
                                    // NullPointerException, which goes to loadFailed with storage
                                    // still set, so the tail ends the session and releases the
                                    // primary before rethrowing it.
                                    key = (byte[]) storage.getKey(alias).clone();
                                } catch (IOException ioException) {
                                    ioFailure = ioException;
                                    break keyFailed;
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    decrypted = Crypto.decrypt(key, data);
                                } catch (IOException ioException) {
                                    ioFailure = ioException;
                                    break wrapFailure;
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break loadFailed;
                            }
                            // After a successful decrypt the key clone goes to
                            // SecureCodec.dispatch before the session is ended and the primary
                            // released.
                            SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                            storageKept: {
                                // Each route here ends the session once and then reaches the
                                // release at the end of storageKept; storage was used just above
                                // and cannot be null, so the returns guarded by a null storage are
                                // not taken.
                                if (session != null) {
                                    int jCounter = stateJ + 35;
                                    stateH = jCounter % 128;
                                    int jParity = jCounter % 2;
                                    int bValue = stateB;
                                    int flipped = bValue ^ 0x5d;
                                    int carry = (bValue & 0x5d) << 1;
                                    // sum is b + 93: b ^ 0x5d plus twice b & 0x5d adds 0x5d, and
                                    // ((x | y) << 1) - (x ^ y) is x + y.
                                    int sum = ((flipped | carry) << 1) - (carry ^ flipped);
                                    stateE = sum % 128;
                                    if (sum % 2 != 0) {
                                        int aCounter = stateA + 23;
                                        stateC = aCounter % 128;
                                        int aParity = aCounter % 2;
                                        session.end();
                                    } else {
                                        int cCounter = stateC + 17;
                                        stateA = cCounter % 128;
                                        int cParity = cCounter % 2;
                                        session.end();
                                        int aValue = stateA;
                                        int cValue = (aValue + 15) % 128;
                                        stateC = cValue;
                                        int eCounter = stateE + 72;
                                        // eCounter is stateE + 72 and ~x + 2x is x - 1, so mixed
                                        // is stateE + 71.
                                        int mixed = ~eCounter + (eCounter << 1);
                                        stateB = mixed % 128;
                                        if (mixed % 2 == 0) {
                                            cValue += 97;
                                            stateA = cValue % 128;
                                            if (cValue % 2 != 0) {
                                                if (storage != null) {
                                                    break storageKept;
                                                }
                                                stateA = (stateC + 77) % 128;
                                                return decrypted;
                                            }
                                        } else {
                                            aValue += 103;
                                            stateC = aValue % 128;
                                            int hCounter = stateH + 49;
                                            stateJ = hCounter % 128;
                                            int hParity = hCounter % 2;
                                        }
                                    }
                                } else {
                                    stateC = (stateA + 97) % 128;
                                }
                                if (storage == null) {
                                    stateA = (stateC + 77) % 128;
                                    return decrypted;
                                }
                            }
                            int bValue = stateB;
                            // This is (b + 19) % 128, since twice b | 0x13 minus b ^ 0x13 equals b
                            // + 0x13.
                            stateE = (((bValue ^ 0x13 | bValue & 0x13) << 1) - (bValue & ~0x13 | ~bValue & 0x13)) % 128;
                            KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
                            int aValue = stateA;
                            stateC = (aValue + 125) % 128;
                            int eValue = stateE;
                            // mixed is e + 69, because (e & k) + (e | k) equals e + k with k =
                            // 0x46.
                            int mixed = (eValue & 0x46) + (eValue | 0x46) - 1;
                            stateB = mixed % 128;
                            if (mixed % 2 == 0) {
                                int jCounter = stateJ + 49;
                                stateH = jCounter % 128;
                                if (jCounter % 2 != 0) {
                                    aValue += 104;
                                    stateC = aValue * 1651;
                                    return decrypted;
                                }
                                aValue += 97;
                                stateC = aValue % 128;
                                int aParity = aValue % 2;
                            }
                            return decrypted;
                        }
                    }
                    try {
                        String message;
                        try {
                            message = (String) Throwable.class.getMethod("getMessage", null).invoke(ioFailure, null);
                        } catch (Throwable invokeFailure) {
                            Throwable cause = invokeFailure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeFailure;
                        }
                        throw new LicenseConfigError(4000, 6326, message, ioFailure);
                    } catch (Throwable wrapped) {
                        failure = wrapped;
                    }
                }
            }
            // The failure tail passes key, null or a clone, to SecureCodec.dispatch, then ends a
            // non-null session once and releases a held primary before throwing failure.
            SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
            releaseReady: {
                int nextStep;
                stateChosen: {
                    storageMissing: {
                        storagePresent: {
                            sessionHandled: {
                                // This branch calls session.end() once and then, whichever route
                                // follows, tests storage to choose between release and an
                                // immediate throw.
                                if (session != null) {
                                    int cCounter = stateC + 67;
                                    stateA = cCounter % 128;
                                    int flag;
                                    if (cCounter % 2 != 0) {
                                        flag = 1;
                                    } else {
                                        flag = 0;
                                    }
                                    for (; flag != 0 && flag != 1; flag = 0) {}
                                    session.end();
                                    int eValue = stateE;
                                    // mixed is e + 119; its parity picks route 52 or 90, and both
                                    // lead to a storage test.
                                    int mixed = (eValue & 0x78) + (eValue | 0x78) - 1;
                                    stateB = mixed % 128;
                                    int route;
                                    if (mixed % 2 == 0) {
                                        int nextCounter = stateC + 43;
                                        stateA = nextCounter % 128;
                                        int loopFlag;
                                        if (nextCounter % 2 != 0) {
                                            loopFlag = 1;
                                        } else {
                                            loopFlag = 0;
                                        }
                                        for (; loopFlag != 0; loopFlag = 0) {
                                            int hCounter = stateH + 109;
                                            stateJ = hCounter % 128;
                                            if (hCounter % 2 == 0 ? loopFlag == 1 : loopFlag == 1) {
                                                break;
                                            }
                                        }
                                        route = 52;
                                    } else {
                                        int nextCounter = stateC + 87;
                                        stateA = nextCounter % 128;
                                        int loopFlag;
                                        if (nextCounter % 2 != 0) {
                                            int hCounter = stateH + 63;
                                            stateJ = hCounter % 128;
                                            int hParity = hCounter % 2;
                                            loopFlag = 9;
                                        } else {
                                            loopFlag = 4;
                                        }
                                        for (; loopFlag != 4 && loopFlag != 9; loopFlag = 4) {}
                                        route = 90;
                                    }
                                    // Route 90 leaves for the storage test after sessionHandled,
                                    // while route 52 skips the loop and tests storage right below.
                                    for (; route != 52; route = 90) {
                                        if (route == 90) {
                                            break sessionHandled;
                                        }
                                    }
                                    int hasStorage;
                                    if (storage == null) {
                                        int nextCounter = stateC + 123;
                                        stateA = nextCounter % 128;
                                        int loopFlag;
                                        if (nextCounter % 2 != 0) {
                                            int hCounter = stateH + 103;
                                            stateJ = hCounter % 128;
                                            int hParity = hCounter % 2;
                                            loopFlag = 0;
                                        } else {
                                            loopFlag = 1;
                                        }
                                        for (; loopFlag != 0 && loopFlag != 1; loopFlag = 1) {}
                                        hasStorage = 0;
                                    } else {
                                        hasStorage = 1;
                                    }
                                    // A held storage breaks out to the release; with none the loop
                                    // is skipped and failure is thrown without a release.
                                    for (; hasStorage != 0; hasStorage = 1) {
                                        int jCounter = stateJ + 5;
                                        stateH = jCounter % 128;
                                        int jParity = jCounter % 2;
                                        if (hasStorage == 1) {
                                            break releaseReady;
                                        }
                                    }
                                    throw failure;
                                }
                                int aCounter = stateA + 47;
                                stateC = aCounter % 128;
                                int flag;
                                if (aCounter % 2 != 0) {
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }
                                // Without a session, flag is 0 or 1 and both end at a storage
                                // test: 0 makes it inside the loop and 1 breaks out to the test
                                // after sessionHandled.
                                while (true) {
                                    if ((flag ^ 1) != 0) {
                                        if (storage != null) {
                                            break storagePresent;
                                        }
                                        break storageMissing;
                                    }
                                    if (flag == 1) {
                                        break;
                                    }
                                    flag = 0;
                                }
                            }
                            if (storage == null) {
                                break storageMissing;
                            }
                        }
                        int cCounter = stateC + 47;
                        stateA = cCounter % 128;
                        int marker;
                        if (cCounter % 2 != 0) {
                            marker = 87;
                        } else {
                            marker = 65;
                        }
                        for (; marker != 65 && marker != 87; marker = 65) {}
                        nextStep = 71;
                        break stateChosen;
                    }
                    stateC = (stateA + 71) % 128;
                    nextStep = 68;
                }
                // nextStep 68 throws at once because no entry is held; 71 updates counters and
                // breaks out to the release.
                while (true) {
                    if (nextStep == 68) {
                        throw failure;
                    }
                    if (nextStep == 71) {
                        int eValue = stateE;
                        // mixed is e + 17, the bit split adding 0x12 and then subtracting 1.
                        int mixed = (eValue ^ 0x12) + ((eValue & 0x12) << 1) - 1;
                        stateB = mixed % 128;
                        int cValue = stateC;
                        if (mixed % 2 == 0) {
                            cValue += 55;
                        } else {
                            cValue += 103;
                        }
                        stateA = cValue % 128;
                        break;
                    }
                    nextStep = 68;
                }
            }
            // Only reached with a held primary; every branch after this release throws failure, so
            // a failed decryption never returns.
            KeyStorage.release(new Object[]{storage}, -162701802, 162701802, System.identityHashCode(storage));
            int bValue = stateB;
            // mixed is b + 53; both parities end in a throw, the odd one after the loop below,
            // which runs at most once.
            int mixed = (bValue ^ 0x35) + ((bValue & 0x35) << 1);
            stateE = mixed % 128;
            if (mixed % 2 == 0) {
                throw failure;
            }
            int aCounter = stateA + 73;
            stateC = aCounter % 128;
            int flag;
            if (aCounter % 2 != 0) {
                int jCounter = stateJ + 59;
                stateH = jCounter % 128;
                int jParity = jCounter % 2;
                flag = 1;
            } else {
                flag = 0;
            }
            for (; (flag ^ 1) == 0; flag = 0) {
                if (flag == 1) {
                    throw failure;
                }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three arguments are packed in the order decryptInternal casts them: domain is used as
     * the alias, ciphertext as the data and options as the session; dispatch ignores the three
     * ints, including the truncated current time.
     */
    public static byte[] decrypt(String domain, byte[] ciphertext, AccessSession options) {
        return (byte[]) dispatch(new Object[]{domain, ciphertext, options}, 2000342025, -2000342025, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is unchecked and
        // erased, so the original throwable, checked or not, leaves as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the method is seen to end
        // there.
        throw (T) thrown;
    }
}
