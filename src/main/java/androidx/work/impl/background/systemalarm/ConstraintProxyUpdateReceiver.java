/*
 * Receives a broadcast that carries four boolean extras and, on WorkManager's background executor,
 * enables or disables four constraint proxy receiver components to match them. newUpdateIntent
 * builds the matching broadcast, addressed to this receiver. Every action name, extra key, log tag
 * and log text is built at run time by decode or by the inner unscramble. Both build strings one
 * character at a time through static methods that are looked up by reflection and cached in
 * ReflectionCache.methods under integer keys. The static initializer runs initKey before its first
 * decode call, because decode mixes keyLong into every character.
 */
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.PackageManagerHelper;

import util.codec.CharCursor;
import util.codec.ReflectionCache;

public class ConstraintProxyUpdateReceiver extends BroadcastReceiver {

    /**
     * seqNext, seqPrev, counter and index are shared static counters that decode, newUpdateIntent
     * and onReceive step and reduce modulo 128.
     */
    private static int seqNext;
    private static int seqPrev = 1;
    private static int counter;
    /**
     * Set only by initKey. decode XORs every value it computes with keyLong ^ 0x827af114ba35298fL,
     * so decode's output depends on initKey having run first.
     */
    private static long keyLong;
    /**
     * Built once in the static initializer from a decoded string, passed through
     * Logger.tagWithPrefix and interned. Both the mismatched-action log in onReceive and the state
     * log in the background task use it.
     */
    static final String logTag;
    private static int index;

    static {
        index = 1;
        // Must come before the first decode below so that keyLong already holds its value when
        // decode XORs with it.
        initKey();
        char[] flKeyChars = {};
        // Each seed is a fixed constant adjusted by a platform call result, and decode stores it
        // in cursor.seed. The four keys and the action decoded here stay in locals; only the tag
        // at the end is kept, in logTag.
        int flKeySeed = KeyEvent.normalizeMetaState(0) + 14419;
        Object[] flKeyOut = new Object[1];
        decode(flKeyChars, flKeySeed, flKeyOut);
        String flExtraKey = (String) flKeyOut[0];
        char[] csKeyChars = {};
        int csKeySeed = 43116 - TextUtils.indexOf("", '0', 0);
        Object[] csKeyOut = new Object[1];
        decode(csKeyChars, csKeySeed, csKeyOut);
        String csExtraKey = (String) csKeyOut[0];
        char[] bcKeyChars = {};
        int bcKeySeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34253;
        Object[] bcKeyOut = new Object[1];
        decode(bcKeyChars, bcKeySeed, bcKeyOut);
        String bcExtraKey = (String) bcKeyOut[0];
        char[] asKeyChars = {};
        int asKeySeed = 28051 - View.resolveSizeAndState(0, 0, 0);
        Object[] asKeyOut = new Object[1];
        decode(asKeyChars, asKeySeed, asKeyOut);
        String asExtraKey = (String) asKeyOut[0];
        char[] actionChars = {};
        int actionSeed = 46853 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] actionOut = new Object[1];
        decode(actionChars, actionSeed, actionOut);
        String actionName = (String) actionOut[0];
        char[] tagChars = {};
        int tagSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 40231;
        Object[] tagOut = new Object[1];
        decode(tagChars, tagSeed, tagOut);
        logTag = Logger.tagWithPrefix(((String) tagOut[0]).intern());
        int next = counter + 25;
        index = next % 128;
        if (next % 2 == 0) {
            int unused = 41 / 0;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] chars, int seed, Object[] out) {
        // Works in two passes over chars. The first pass turns each character into a long through
        // a cached reflective method and XORs it with the key. The second pass narrows each long
        // to a char and builds the string. Any failure inside either pass is rethrown through
        // rethrow, so callers see no checked exception.
        try {
            int unusedParity = 2 % 2;
            CharCursor cursor = new CharCursor();
            cursor.seed = seed;
            // One long slot per input character, filled by index in the first pass.
            int length = chars.length;
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < chars.length) {
                int position = cursor.position;
                char current = chars[cursor.position];
                Throwable failure;
                failed: {
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        // Checks the shared cache first. On a miss, it resolves the class through
                        // ReflectionCache.loadClass, takes its (int, Object, Object) method and
                        // stores it, so later characters and later decode calls skip the lookup.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int offset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
                            char classKey = (char) (View.resolveSize(0, 0) + 54145);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(offset, classKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 11)).getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        // invoke with a null receiver only works for a static method. The Long it
                        // returns is unboxed into mixed.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // Stores the value by the position captured before the call, so it lands in
                    // the right slot even though the next call moves the cursor.
                    values[position] = mixed ^ (keyLong ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        // This loop never changes cursor.position itself. It relies on this
                        // reflective call, which is given the cursor, to move the position on, and
                        // the loop stops only once the position reaches chars.length.
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                    10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful step jumps back to the loop test. Control falls out of the
                        // labeled block to the code below only when one of the two reflective
                        // calls threw.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Exceptions from a reflective invoke arrive wrapped, so the underlying cause is
                // thrown when present and the throwable itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Second pass: the cursor is reset to 0 and moved by the same cached method as in the
            // first pass.
            char[] decoded = new char[length];
            cursor.position = 0;
            while (cursor.position < chars.length) {
                int next = seqPrev + 95;
                seqNext = next % 128;
                int parity = next % 2;
                // The cast keeps only the low 16 bits of each long. For example, 0x10041 becomes
                // the int 65601 and then the char 0x0041.
                decoded[cursor.position] = (char) (int) values[cursor.position];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(packed < 0L ? -1 : packed == 0L ? 0 : 1,
                                (char) (54144 - MotionEvent.axisFromString("")),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Same unwrapping as in the first pass: the invoked method's own exception is
                    // preferred over the reflection wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            String result = new String(decoded);
            int next = seqNext + 25;
            seqPrev = next % 128;
            int parity = next % 2;
            // Callers pass a one-element array and read element 0 back, casting it to String.
            out[0] = result;
        } catch (Throwable thrown) {
            // Routes every throwable through rethrow so that checked exceptions from reflection
            // leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns an explicit broadcast for this receiver carrying the four flags under four decoded
     * extra keys. Intent.putExtra returns the same Intent, so withBc, withAs and withFl all refer
     * to intent, and the returned object holds all four extras.
     */
    public static Intent newUpdateIntent(Context context, boolean enableBc, boolean enableAs, boolean enableFl,
            boolean enableCs) {
        int unusedParity = 2 % 2;
        char[] actionChars = {};
        int actionSeed = 46853 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] actionOut = new Object[1];
        decode(actionChars, actionSeed, actionOut);
        String action = ((String) actionOut[0]).intern();
        Intent intent = new Intent(action);
        // Setting the component makes the broadcast explicit, so it is delivered to this receiver
        // class in the caller's package and not matched by action alone.
        intent.setComponent(new ComponentName(context, ConstraintProxyUpdateReceiver.class));
        char[] bcKeyChars = {};
        int bcKeySeed = ExpandableListView.getPackedPositionType(0L) + 34253;
        Object[] bcKeyOut = new Object[1];
        decode(bcKeyChars, bcKeySeed, bcKeyOut);
        Intent withBc = intent.putExtra(((String) bcKeyOut[0]).intern(), enableBc);
        char[] asKeyChars = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int asKeySeed = 28051 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] asKeyOut = new Object[1];
        decode(asKeyChars, asKeySeed, asKeyOut);
        Intent withAs = withBc.putExtra(((String) asKeyOut[0]).intern(), enableAs);
        char[] flKeyChars = {};
        int flKeySeed = 14419 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] flKeyOut = new Object[1];
        decode(flKeyChars, flKeySeed, flKeyOut);
        Intent withFl = withAs.putExtra(((String) flKeyOut[0]).intern(), enableFl);
        char[] csKeyChars = {};
        int csKeySeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43117;
        Object[] csKeyOut = new Object[1];
        decode(csKeyChars, csKeySeed, csKeyOut);
        withFl.putExtra(((String) csKeyOut[0]).intern(), enableCs);
        int next = index + 33;
        counter = next % 128;
        int parity = next % 2;
        return intent;
    }

    /**
     * Handles only intents whose action equals the decoded action. Any other intent, including a
     * null one, is logged with its action and ignored. A matching intent is kept alive with
     * goAsync, and the component changes run on WorkManager's background executor.
     */
    @Override
    public void onReceive(Context _context, Intent _intent) {
        int unusedParity = 2 % 2;
        int next = index + 71;
        int state = next % 128;
        counter = state;
        int parity = next % 2;
        // Stays null when no intent is given, so a null intent fails the action check below and
        // takes the log-and-return path.
        String intentAction = null;
        if (parity != 0) {
            throw null;
        }
        if (_intent != null) {
            state += 117;
            index = state % 128;
            if (state % 2 == 0) {
                _intent.getAction();
                throw null;
            }
            intentAction = _intent.getAction();
        }
        char[] actionChars = {};
        int actionSeed = TextUtils.getTrimmedLength("") + 46853;
        Object[] actionOut = new Object[1];
        decode(actionChars, actionSeed, actionOut);
        // Calling equals on the decoded string, not on intentAction, keeps a null action from
        // throwing a NullPointerException; it simply compares unequal.
        if (!((String) actionOut[0]).intern().equals(intentAction)) {
            Logger logger = Logger.get();
            String tag = ConstraintProxyUpdateReceiver.logTag;
            char[] messageChars = {};
            int messageSeed = 46398 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] messageOut = new Object[1];
            decode(messageChars, messageSeed, messageOut);
            String message = ((String) messageOut[0]).intern();
            // The log text is the decoded prefix followed by the received action. A null action is
            // appended as the text "null".
            logger.debug(tag, new StringBuilder(message).append(intentAction).toString());
            return;
        }
        // goAsync is called here, before onReceive returns, so the broadcast stays open while the
        // background task runs. The task closes it with pendingResult.finish.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        // The WorkManagerImpl instance for this context supplies the task executor whose
        // background executor runs the component updates.
        WorkManagerImpl q = WorkManagerImpl.getInstance(_context);
        q.getWorkTaskExecutor().getBackgroundExecutor()
                .execute(new Runnable() {
            // These counters belong to the anonymous Runnable class and are shared by every
            // unscramble call, across all instances.
            private static int seqNext;
            private static int seqPrev = 1;
            private static int counter = 1;
            private static int index;
            // Source table that unscramble maps as a whole and then slices by start and length. No
            // code assigns it after its initializer.
            private static char[] keyChars = {};

            @Override
            public final void run() {
                int unusedParity = 2 % 2;
                try {
                    Object[] bcKeyOut = new Object[1];
                    // Each unscramble call gets a params array, a per-character mask and a reverse
                    // flag, and writes its string into a one-element array.
                    unscramble(new int[]{}, new byte[]{1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1,
                            1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1}, false, bcKeyOut);
                    boolean isEnableBC = _intent.getBooleanExtra(((String) bcKeyOut[0]).intern(), false);
                    Object[] asKeyOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, false, asKeyOut);
                    boolean isEnableAS = _intent.getBooleanExtra(((String) asKeyOut[0]).intern(), false);
                    Object[] flKeyOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1,
                            1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1}, true, flKeyOut);
                    boolean isEnableFL = _intent.getBooleanExtra(((String) flKeyOut[0]).intern(), false);
                    Object[] csKeyOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, true, csKeyOut);
                    boolean isEnableCS = _intent.getBooleanExtra(((String) csKeyOut[0]).intern(), false);
                    Object[] prefixOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, false, prefixOut);
                    // The log line joins a decoded prefix, then each flag after its decoded label,
                    // then a decoded suffix.
                    StringBuilder states = new StringBuilder(((String) prefixOut[0]).intern()).append(isEnableBC);
                    Object[] asLabelOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, true, asLabelOut);
                    states.append(((String) asLabelOut[0]).intern()).append(isEnableAS);
                    Object[] flLabelOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, true, flLabelOut);
                    states.append(((String) flLabelOut[0]).intern()).append(isEnableFL);
                    Object[] csLabelOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{}, true, csLabelOut);
                    states.append(((String) csLabelOut[0]).intern()).append(isEnableCS);
                    Object[] suffixOut = new Object[1];
                    unscramble(new int[]{}, new byte[]{0, 0, 1}, true, suffixOut);
                    String statesText = states.append(((String) suffixOut[0]).intern()).toString();

                    Logger.get().debug(ConstraintProxyUpdateReceiver.logTag, statesText);
                    // The flags map to components in the same order they were read: BC to
                    // BatteryChargingProxy, AS to BatteryNotLowProxy, FL to StorageNotLowProxy and
                    // CS to NetworkStateProxy.
                    PackageManagerHelper.setComponentEnabled(_context, ConstraintProxy.BatteryChargingProxy.class, isEnableBC);
                    PackageManagerHelper.setComponentEnabled(_context, ConstraintProxy.BatteryNotLowProxy.class, isEnableAS);
                    PackageManagerHelper.setComponentEnabled(_context, ConstraintProxy.StorageNotLowProxy.class, isEnableFL);
                    PackageManagerHelper.setComponentEnabled(_context, ConstraintProxy.NetworkStateProxy.class, isEnableCS);
                } finally {
                    // Ends the broadcast that goAsync kept open. Because it sits in finally, it
                    // runs whether the updates succeed or throw.
                    pendingResult.finish();
                }
                int next = index + 109;
                counter = next % 128;
                int parity = next % 2;
            }

            // Decodes an obfuscated string into out[0]; params holds start, length, shift and rotation.
            private static void unscramble(int[] params, byte[] mask, boolean reverse, Object[] out) {
                // Builds a string in this order: map every character of keyChars through a cached
                // reflective method, copy the slice starting at params[0] of length params[1],
                // transform each slice character according to mask, rotate left by params[3],
                // optionally reverse, and finally subtract params[2] from every character.
                try {
                    int unusedParity = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    // keyChars itself is never modified. The mapped copy replaces only the local
                    // source.
                    char[] source = keyChars;
                    if (source != null) {
                        int sourceLength = source.length;
                        char[] decoded = new char[sourceLength];
                        // Maps the whole table, not just the slice, through the cached method that
                        // takes one int and returns a Character.
                        for (int k = 0; k < sourceLength; k++) {
                            char current = source[k];
                            char value;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methods.get(-61461636);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61461636, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decoded[k] = value;
                        }
                        int next = seqNext + 31;
                        seqPrev = next % 128;
                        int parity = next % 2;
                        source = decoded;
                    }
                    char[] result = new char[length];
                    // System.arraycopy throws if start + length exceeds the mapped table's length
                    // or if either value is negative.
                    System.arraycopy(source, start, result, 0, length);
                    // The mask is indexed by slice position, so it needs at least length entries
                    // whenever it is not null.
                    if (mask != null) {
                        char[] masked = new char[length];
                        cursor.position = 0;
                        char previous = '\0';
                        while (cursor.position < length) {
                            int next = seqPrev + 123;
                            seqNext = next % 128;
                            Throwable failure;
                            failed: {
                                // Both arms of the conditional make the same test, so the branch
                                // depends only on the mask entry. A 1 selects the method cached
                                // under -1142011468; any other value selects the one under
                                // 1377948466.
                                if (next % 2 != 0 ? mask[cursor.position] == 1 : mask[cursor.position] == 1) {
                                    int nextStep = seqNext + 9;
                                    seqPrev = nextStep % 128;
                                    int parity = nextStep % 2;
                                    int position = cursor.position;
                                    char current = result[cursor.position];
                                    char value;
                                    try {
                                        Object[] args = new Object[2];
                                        // Each transform receives the current character and the
                                        // previous output character. previous starts at '\0', so
                                        // the first character is paired with 0.
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methods.get(-1142011468);
                                        if (method == null) {
                                            int offset = -1 - ImageFormat.getBitsPerPixel(0);
                                            long cpuTime = android.os.Process.getElapsedCpuTime();
                                            method = ((Class) ReflectionCache.loadClass(offset,
                                                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)
                                                    + 54144), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methods.put(-1142011468, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                    masked[position] = value;
                                } else {
                                    int position = cursor.position;
                                    char current = result[cursor.position];
                                    char value;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methods.get(1377948466);
                                        if (method == null) {
                                            int offset = TextUtils.indexOf("", "");
                                            char classKey = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
                                            long uptime = SystemClock.uptimeMillis();
                                            method = ((Class) ReflectionCache.loadClass(offset, classKey,
                                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methods.put(1377948466, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                    masked[position] = value;
                                }
                                // Chains the outputs: each result becomes the second argument for
                                // the next position, so a change at one position alters how every
                                // later one is computed.
                                previous = masked[cursor.position];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // As in decode, the loop does not increment cursor.position
                                    // itself. This reflective call, given the cursor, must move it
                                    // on for the loop to end.
                                    Object method = ReflectionCache.methods.get(2012645555);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                ViewConfiguration.getPressedStateDuration() >> 16,
                                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                                11 - View.MeasureSpec.getSize(0)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(2012645555, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable t) {
                                    failure = t;
                                }
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        result = masked;
                    }
                    // Rotates left by rotation, which must not exceed length. For example, with
                    // length 5 and rotation 2, "abcde" becomes "cdeab": copy[0..1] goes to
                    // result[3..4] and copy[2..4] goes to result[0..2].
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int remaining = length - rotation;
                        System.arraycopy(copy, 0, result, remaining, rotation);
                        System.arraycopy(copy, rotation, result, 0, remaining);
                    }
                    // Reverses after the rotation, so "cdeab" becomes "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.position = 0;
                        while (cursor.position < length) {
                            reversed[cursor.position] = result[length - cursor.position - 1];
                            cursor.position++;
                        }
                        result = reversed;
                    }
                    // Subtracts params[2], the same value as shift, from each character. Char
                    // arithmetic wraps modulo 65536; for example, 'a' (97) minus 3 gives '^' (94).
                    if (shift > 0) {
                        cursor.position = 0;
                        int next = seqNext + 49;
                        seqPrev = next % 128;
                        int parity = next % 2;
                        while (cursor.position < length) {
                            result[cursor.position] = (char) (result[cursor.position] - params[2]);
                            cursor.position++;
                        }
                    }
                    // The result goes into element 0 of the caller's array, as in decode.
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    /**
     * Assigns keyLong. The static initializer calls it before the first decode, and nothing else
     * in this class calls it.
     */
    static void initKey() {
        keyLong = 2849340045938370045L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site and the cast to T is erased,
        // the original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
