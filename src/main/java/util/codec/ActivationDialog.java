/*
 * Runs device activation behind a clickable view. A click goes through a chain of numbered
 * handlers that checks the network, then either asks the server for status or opens a scanner
 * fragment, requesting a permission first if the check fails. A scanned or entered code is split
 * into a two-character key and an id; the key is applied, and the id is sent through ApiClient
 * with a Firebase token and a platform string, while ActivationRequestCallback and
 * CodePromptCallback react to the replies. Most transitions pass through dispatch, and the static
 * accessor methods give those callbacks the private fields. Back-stack names, log text, permission
 * names and error prefixes are rebuilt at run time by decryptString from static tables that the
 * static initializer fills first.
 */
package util.codec;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Implements ScanFragment.ResultListener so that the scanner opened by showCodeDialog hands its
 * code back to onResult.
 */
public final class ActivationDialog implements ScanFragment.ResultListener {
    /**
     * Hosting activity, used for the fragment manager, dialogs, reflective resource lookups,
     * permission checks and finish.
     */
    final AuthActivity presenter;
    /**
     * Progress dialog shown by dispatch case 4 and by verifyCode; the callbacks dismiss it before
     * they show their own dialogs.
     */
    final Dialog dialog;
    /**
     * Clicking this view starts the flow through dispatch selector 0;
     * ActivationRequestCallback.reset hides it with View.GONE.
     */
    final View view;
    /**
     * stateA and stateB are stepped modulo 128 only inside decryptString, and the parity of stateA
     * + 25 picks its per-character branch.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Server client used for isSignedIn, checkStatus and send.
     */
    private final ApiClient helper;
    /**
     * stateIndex and stateSlot are shared counters that many methods step by fixed amounts modulo
     * 128, so their values depend on call order, and their parity chooses between branches in
     * several methods.
     */
    static int stateIndex = 1;
    static int stateSlot;
    /**
     * XOR key for decodeString, set to 75 by initXorKey.
     */
    private static byte keyByte;
    /**
     * Source characters that decryptString reads from its offset onward; set by initCharBuffer.
     */
    private static char[] charBuffer;
    /**
     * Used by unscrambleString only when flagB is false, to choose the char input over the int
     * input.
     */
    private static boolean flagA;
    /**
     * Lookup table for unscrambleString; each entry is remapped through a cached reflected method
     * before any index is read.
     */
    private static char[] keyChars;
    /**
     * Passed into every per-character step of decryptString together with the index and the key.
     */
    private static long keyLong;
    /**
     * Turned into the mask that unscrambleString subtracts from each table entry.
     */
    private static int keyInt;
    /**
     * When true, unscrambleString reads its byte input and ignores the char and int arrays.
     */
    private static boolean flagB;

    static {
        // The three init calls must come before the block below, because decryptString reads
        // charBuffer and keyLong.
        initKeyState();
        initCharBuffer();
        initXorKey();
        {
            long uptime = SystemClock.uptimeMillis();
            Object[] result = new Object[1];
            // With uptime positive and both platform calls adding nothing, these arguments come to
            // offset 61, key 58828 and length 15, the same values showCodeDialog and onResult
            // build for the scanner's back-stack name.
            decryptString((61 + KeyEvent.getDeadChar(0, 0)),
                    (char) (58828 + Gravity.getAbsoluteGravity(0, 0)),
                    (14 + (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                    result);
            String decoded = (String) result[0];
        }
        {
            // Steps the shared counters once at class load.
            int counter = stateIndex + 13;
            stateSlot = counter % 128;
            if (counter % 2 != 0) {
                int trap = 26 / 0;
            }
        }
    }

    // Selects one of the handlers from the three key arguments.
    public static Object dispatch(Object[] params, int aORb, int bORc, int cORd)
    {
        Object result = null;
        // With ~x = -x - 1, the two 490-weighted OR terms cancel, so the selector reduces to aORb
        // + bORc and cORd has no effect. So -1503759050 + 1503759053 picks case 3, 689417432 -
        // 689417431 case 1, -1092491530 + 1092491532 case 2, -1520593006 + 1520593010 case 4, and
        // 1035860737 - 1035860737 gives 0, which falls to default. The int sum wraps on overflow.
        switch (491 * aORb + -489 * bORc + -490 * ((~aORb | ~bORc) | ~cORd) + 490 * (~(aORb | ~bORc) | ~(~bORc | cORd)) +
                490 * (~aORb))
        {
            // Case 1 goes through handleStart, which dispatches case 4 in turn.
            case 1:
            {
                result = handleStart(params);
                break;
            }



            // Case 2 is the network, sign-in and permission gate.
            case 2:
            {
                result = checkActivationState(params);
                break;
            }



            case 4:
            {
                // Case 4 shows the progress dialog with a waiting text and asks the server for
                // status; CodePromptCallback then either reruns case 2 or shows the server's
                // message.
                ActivationDialog x =
                        ((ActivationDialog)params[0]);
                int zero = 2 % 2;
                DialogHelper.setDialogText(x.dialog, x.getResourceString(2131689690));
                x.dialog.show();
                CodePromptCallback callback = new CodePromptCallback(x);
                x.helper.checkStatus(callback);
                // Steps the shared counters after the request is handed off; checkStatus delivers
                // its answer through the callback later.
                int counter = stateSlot + 89;
                stateIndex = counter % 128;
                int parity = counter % 2;
                break;
            }



            case 3:
            {
                // params must hold the owner, the code and a Boolean in that order, as built by
                // dispatchVerify and DialogActionCallback.onEnd; any other type in params[2] makes
                // the cast throw ClassCastException.
                ActivationDialog x =
                        ((ActivationDialog)params[0]);
                String code = (java.lang.String)params[1];
                ((java.lang.Boolean)params[2]).booleanValue();
                int zero = 2 % 2;
                {
                    int counter = stateIndex + 69;
                    stateSlot = counter % 128;
                    if (counter % 2 != 0) {
                        x.verifyCode(code, true);
                        break;
                    }
                }
                x.verifyCode(code, false);
                break;
            }



            default:
            {
                // Selector 0, sent by the view click and by refresh, and any sum other than 1 to
                // 4, lands here and goes through handleRetry to case 2.
                result = handleRetry(params);
            }
        }
        return result;
    }

    /**
     * Package-level accessor that lets the callback classes reach the private dialog field.
     */
    static Dialog dialogOf(ActivationDialog owner) {
        int zero = 2 % 2;
        int counter = stateSlot + 75;
        int slot = stateIndex = counter % 128;
        int parity = counter % 2;
        Dialog result = owner.dialog;
        int next = slot + 65;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Package-level accessor for getResourceString, used by the callbacks to label dialog buttons.
     */
    static String resourceStringOf(ActivationDialog owner, int id) {
        int zero = 2 % 2;
        int counter = stateSlot + 97;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            owner.getResourceString(id);
            ((Object) null).hashCode();
            throw null;
        }
        String result = owner.getResourceString(id);
        int next = stateSlot + 7;
        stateIndex = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Package-level accessor for the hosting activity.
     */
    static AuthActivity presenterOf(ActivationDialog owner) {
        int zero = 2 % 2;
        int index = ActivationDialog.stateIndex;
        int counter = index + 93;
        stateSlot = counter % 128;
        int parity = counter % 2;
        AuthActivity result = owner.presenter;
        if (parity != 0) {
            int trap = 41 / 0;
        }
        index += 3;
        stateSlot = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Package-level entry to showCodeDialog, used by DialogActionCallback when a retry should
     * reopen the scanner.
     */
    static void openCodeDialog(ActivationDialog owner) {
        int zero = 2 % 2;
        int counter = stateSlot + 77;
        stateIndex = counter % 128;
        int parity = counter % 2;
        owner.showCodeDialog();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = stateIndex + 5;
        stateSlot = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Package-level accessor for the start view.
     */
    static View viewOf(ActivationDialog owner) {
        int zero = 2 % 2;
        int counter = stateSlot + 119;
        stateIndex = counter % 128;
        int parity = counter % 2;
        View result = owner.view;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The key pair sums to 3, so this always reaches verifyCode. The timestamp goes into cORd,
     * which the selector ignores.
     */
    static void dispatchVerify(ActivationDialog owner, String code, boolean useCodeDialog) {
        dispatch(new Object[]{owner, code, Boolean.valueOf(useCodeDialog)}, -1503759050, 1503759053,
                (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 1, so this reaches handleStart and from there case 4.
     */
    static void dispatchStart(ActivationDialog owner) {
        dispatch(new Object[]{owner}, 689417432, -689417431, (int) System.currentTimeMillis());
    }

    // Decodes a string from charBuffer into out[0].
    private static void decryptString(int offset, char key, int length, Object[] out) {
        // Works in two passes. The first turns each charBuffer entry from offset onward into a
        // long through two cached reflected static methods, mixing in the position, keyLong and
        // key. The second narrows each long to a char. A failed reflected call is unwrapped so
        // that the target's own exception propagates.
        try {
            int zero = 2 % 2;
            // holder.index is the loop position; each step ends with a reflected call given holder
            // twice, and the loop relies on that call to move index forward.
            Counter holder = new Counter();
            // One slot per output character; a length of 0 skips both loops and yields an empty
            // string.
            long[] values = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int counter = stateA + 25;
                stateB = counter % 128;
                Throwable failure;
                step: {
                    if (counter % 2 == 0) {
                        int position = holder.index;
                        char source = charBuffer[offset >>> holder.index];
                        long mixed;
                        try {
                            Object[] args = {(int) source};
                            // Each reflected Method is looked up once under its int key and cached
                            // in ReflectionCache.methods, so the platform-derived loadClass
                            // arguments are computed only on a cache miss.
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (54146
                                        - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                                        KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            // The first method maps the source character to a long.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        long indexValue = holder.index;
                        long seed = ActivationDialog.keyLong;
                        long result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = indexValue;
                            args[0] = mixed;
                            // The second method combines the mapped value, the position, keyLong
                            // and key into the long stored for this position.
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        View.combineMeasuredStates(0, 0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        values[position] = result;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                int axis = MotionEvent.axisFromString("") + 1;
                                float maxVolume = AudioTrack.getMaxVolume();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(axis,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the failure handling after the labelled block; only a
                            // thrown call reaches it.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    } else {
                        int position = holder.index;
                        // charBuffer is read at offset + index, so offset + length must stay
                        // within charBuffer or the read throws ArrayIndexOutOfBoundsException.
                        char source = charBuffer[offset + holder.index];
                        long mixed;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                long realtime = SystemClock.elapsedRealtime();
                                int classId = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1;
                                char classKey = (char) (TextUtils.indexOf("", "", 0) + 54145);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                        11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        long indexValue = holder.index;
                        long seed = ActivationDialog.keyLong;
                        long result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = indexValue;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                        (char) (54145 - View.combineMeasuredStates(0, 0)),
                                        View.MeasureSpec.getSize(0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        values[position] = result;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        (android.os.Process.myPid() >> 22) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Reaching this point means a reflected call threw; an InvocationTargetException
                // carries the target's exception as its cause, and that cause is rethrown in its
                // place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                int counter = stateB + 31;
                stateA = counter % 128;
                int parity = counter % 2;
                // The cast keeps the low 16 bits of each long as the character.
                chars[holder.index] = (char) (int) values[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (Color.red(0) + 54145),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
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
            String decoded = new String(chars);
            int counter = stateB + 43;
            stateA = counter % 128;
            int parity = counter % 2;
            // The result goes out through out[0] because the method itself returns nothing.
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave through rethrowUnchecked without a throws
            // clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Replaces the fragment container with a fresh ScanFragment that reports to this object, then
     * commits the transaction onto the back stack under a run-time decoded name. onResult later
     * pops the entry by that same name.
     */
    final void showCodeDialog() {
        int zero = 2 % 2;
        int counter = stateSlot + 63;
        stateIndex = counter % 128;
        int parity = counter % 2;
        ScanFragment scanner = ScanFragment.newInstance();
        scanner.setListener(this);
        androidx.fragment.app.FragmentTransaction transaction = presenter.getSupportFragmentManager().beginTransaction().replace(2131230860, scanner);
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 61;
        char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 58828);
        // The platform values are shifted right by 16 before use, giving offset 61, key 58828 and
        // length 15 here, the triple onResult rebuilds.
        int count = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        decryptString(offset, key, count, result);
        transaction.addToBackStack(((String) result[0]).intern()).commit();
        int next = stateSlot + 25;
        stateIndex = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Shows the progress dialog, splits code into a two-character key passed to
     * IdProofSetup.applyKey and the id that follows, then lets VersionChecker run either activate
     * with the id or showFinishDialog. For example "AB1234" yields key "AB" and id "1234". A null
     * code, a code shorter than two characters or an exception from applyKey leads to the error
     * path instead.
     */
    private void verifyCode(String code, boolean useCodeDialog) {
        try {
            int zero = 2 % 2;
            DialogHelper.setDialogText(this.dialog, this.getResourceString(2131689689));
            this.dialog.show();
            String id;
            try {
                String publicKey = code.substring(0, 2);
                id = code.substring(2);
                IdProofSetup.applyKey(publicKey);
            } catch (Exception e) {
                this.dialog.dismiss();
                AuthActivity activity = this.presenter;
                String m;
                try
                {
                    // Fetches a resource string by invoking, on the activity, a one-int method
                    // whose class and method names are rebuilt by unscrambleString.
                    Object[] args = {2131689603};
                    byte[] classBytes = {};
                    int classShift = View.MeasureSpec.getMode(0) + 127;
                    Object[] className = new Object[1];
                    unscrambleString(classBytes, null, null, classShift, className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte[] methodBytes = {};
                    int methodShift = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    unscrambleString(methodBytes, null, null, methodShift, methodName);
                    m = (String) target.getMethod((String) methodName[0], int.class).invoke(activity, args);
                }
                catch (Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }
                // The marker checked here is decoded from arguments built the same way as in
                // getResourceString; a marked message has its first four characters dropped and
                // the rest passed through decodeString.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                char key = (char) (6882 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int count = KeyEvent.keyCodeFromString("") + 4;
                Object[] prefix = new Object[1];
                decryptString(offset, key, count, prefix);
                if (m.startsWith(((String) prefix[0]).intern())) {
                    int counter = stateSlot + 23;
                    stateIndex = counter % 128;
                    if (counter % 2 == 0) {
                        String encoded = m.substring(4);
                        Object[] decoded = new Object[1];
                        decodeString(encoded, decoded);
                        ((String) decoded[0]).intern();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    String encoded = m.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    m = ((String) decoded[0]).intern();
                    int next = stateIndex + 13;
                    stateSlot = next % 128;
                    int parity = next % 2;
                }
                // Clearing the key in onEnd undoes the applyKey call that came before the failure.
                DialogHelper.showDialogWithCallback(activity, m, new ObjectCallbacks() {
                            @Override
                            public final void onEnd() {
                                IdProofSetup.clearKey();
                            }
                }).show();
                // Returning here keeps VersionChecker from running after a failed split.
                return;
            }
            // id is assigned only inside the try and the catch returns, so id is definitely
            // assigned and effectively final for this lambda. The first runnable activates with
            // the id and the second shows the finishing dialog; VersionChecker.check chooses
            // between them.
            VersionChecker.create(() -> {
                int pad = 2 % 2;
                int counter = stateIndex + 63;
                stateSlot = counter % 128;
                int parity = counter % 2;
                this.activate(id, useCodeDialog);
                int next = stateIndex + 15;
                stateSlot = next % 128;
                if (next % 2 != 0) {
                    int trap = 4 / 0;
                }
            }, () -> {
                int pad = 2 % 2;
                int counter = stateIndex + 99;
                stateSlot = counter % 128;
                int parity = counter % 2;
                this.showFinishDialog();
                if (parity != 0) {
                    throw null;
                }
            }).check();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Verifies with useCodeDialog false, so a retry from DialogActionCallback verifies the stored
     * code again instead of reopening the scanner.
     */
    final void submitCode(String code) {
        int zero = 2 % 2;
        int counter = stateSlot + 57;
        stateIndex = counter % 128;
        int parity = counter % 2;
        verifyCode(code, false);
        int next = stateIndex + 17;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the ActivationRequest from the id and a run-time decoded platform string, then waits
     * for the Firebase instance-id task. Only inside its completion listener is the request sent
     * through helper with an ActivationRequestCallback, so this method returns before anything
     * reaches the server.
     */
    private void activate(String code, boolean useCodeDialog)
    {
        int zero = 2 % 2;
        ActivationRequest request = new ActivationRequest();
        request.activationCode = code;
        DeviceInformation info = new DeviceInformation();
        int offset = 4 - (ViewConfiguration.getTapTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int count = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decryptString(offset, key, count, result);
        info.platform = ((String) result[0]).intern();
        request.deviceInformation = info;
        // The callback keeps the request and the flag so that DialogActionCallback can retry the
        // same activation.
        StateListener callback = new ActivationRequestCallback(this, useCodeDialog, request);
        FirebaseInstanceId.e().d()
                .addOnCompleteListener(task -> {
                    int pad = 2 % 2;
                    String pushNotificationToken;
                    // getResult may be null, in which case no token is read and the send path
                    // below is skipped.
                    if (task.getResult() != null) {
                        int counter = stateSlot + 89;
                        stateIndex = counter % 128;
                        if (counter % 2 == 0) {
                            pushNotificationToken = task.getResult().d();
                            int trap = 10 / 0;
                        } else {
                            pushNotificationToken = task.getResult().d();
                        }
                    } else {
                        pushNotificationToken = null;
                    }
                    // Only a successful task with a non-null token sends the request; every other
                    // outcome falls through to the error dialog.
                    if (task.isSuccessful()) {
                        int counter = stateIndex + 79;
                        stateSlot = counter % 128;
                        if (counter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (pushNotificationToken != null) {
                            request.pushNotificationToken = pushNotificationToken;
                            // The listener returns after sending and logging, so the error dialog
                            // below is not shown on this path.
                            this.helper.send(request, callback);
                            String tag = LogTags.TAG;
                            int logOffset = 76 - ExpandableListView.getPackedPositionType(0L);
                            char logKey = (char) (56255 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            int logCount = 15 - KeyEvent.keyCodeFromString("");
                            Object[] logResult = new Object[1];
                            decryptString(logOffset, logKey, logCount, logResult);
                            String message = (String) logResult[0];
                            task.getResult().d();
                            AppLog.info();
                            return;
                        }
                    }
                    // Error path: the dialog is dismissed and a decoded prefix is shown followed
                    // by the task's exception. If the task succeeded without a token,
                    // getException() is null and StringBuilder appends "null".
                    this.dialog.dismiss();
                    AuthActivity activity = this.presenter;
                    int errorOffset = 90 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char errorKey = (char) (31887 - Color.blue(0));
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int errorCount = 8 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    Object[] errorResult = new Object[1];
                    decryptString(errorOffset, errorKey, errorCount, errorResult);
                    String prefix = ((String) errorResult[0]).intern();
                    DialogHelper.showPrimaryDialog(activity,
                            new StringBuilder(prefix).append(task.getException()).toString()).show();
                });
        int counter = stateSlot + 7;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Gate with three outcomes. With no network it shows an error dialog. If helper reports a
     * session it dispatches case 4 for a status check. Otherwise it opens the scanner only when
     * ensureLoggedIn finds the permission granted; when it is not, ensureLoggedIn has already
     * requested it and onPermissionResult continues.
     */
    private static Object checkActivationState(Object[] params)
    {
        ActivationDialog x =
                ((ActivationDialog)params[0]);
        int zero = 2 % 2;
        if (!StringDecryptor.isNetworkConnected(x.presenter)) {
            int counter = stateIndex + 53;
            stateSlot = counter % 128;
            int parity = counter % 2;
            DialogHelper.showPrimaryDialog(x.presenter, x.getResourceString(2131689605)).show();
            int next = stateSlot + 15;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        if (x.helper.isSignedIn()) {
            // The key pair sums to 4, the status-check case.
            dispatch(new Object[]{x}, -1520593006, 1520593010, System.identityHashCode(x));
            return null;
        }
        if (x.ensureLoggedIn()) {
            x.showCodeDialog();
            int counter = stateIndex + 61;
            stateSlot = counter % 128;
            int parity = counter % 2;
        }
        return null;
    }

    /**
     * Shows a message dialog whose onEnd finishes the hosting activity through presenterOf.
     */
    private void showFinishDialog() {
        int zero = 2 % 2;
        ActivationDialog self = this;
        DialogHelper.showDialogWithCallback(this.presenter, this.getResourceString(2131689519), new ObjectCallbacks() {
            @Override
            public final void onEnd() {
                ActivationDialog.presenterOf(self).finish();
            }
        }).show();
        int counter = stateSlot + 41;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Called by ScanFragment with the scanned code. It pops the scanner's back-stack entry, then
     * verifies with useCodeDialog true so that a failed activation can reopen the scanner.
     */
    @Override
    public final void onResult(String code) {
        int zero = 2 % 2;
        int counter = stateSlot + 15;
        stateIndex = counter % 128;
        int parity = counter % 2;
        androidx.fragment.app.FragmentManager manager = this.presenter.getSupportFragmentManager();
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 61;
        // TextUtils.indexOf on an empty string returns -1, so the key is 58828, matching
        // showCodeDialog.
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 58829);
        int count = Color.red(0) + 15;
        Object[] result = new Object[1];
        decryptString(offset, key, count, result);
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is removed as
        // well as anything above it.
        manager.popBackStack(((String) result[0]).intern(), 1);
        this.verifyCode(code, true);
        int next = stateSlot + 53;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Gets the string for a resource id by reflectively invoking a one-int method on the activity.
     * A value that starts with the run-time decoded marker loses its first four characters and the
     * rest is decoded through decodeString; other values are returned as they are.
     */
    private String getResourceString(int id) {
        try {
            int zero = 2 % 2;
            int counter = stateSlot + 39;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            AuthActivity activity = this.presenter;
            String value;
            try {
                Object[] args = {id};
                byte[] classBytes = {};
                int classShift = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                Object[] className = new Object[1];
                unscrambleString(classBytes, null, null, classShift, className);
                Class<?> target = Class.forName((String) className[0]);
                byte[] methodBytes = {};
                int methodShift = TextUtils.indexOf("", "", 0) + 127;
                Object[] methodName = new Object[1];
                unscrambleString(methodBytes, null, null, methodShift, methodName);
                value = (String) target.getMethod((String) methodName[0], int.class).invoke(activity, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                // As in decryptString, the cause of an InvocationTargetException is rethrown in
                // place of the wrapper.
                throw thrown;
            }
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            char key = (char) (View.combineMeasuredStates(0, 0) + 6882);
            int count = (android.os.Process.myPid() >> 22) + 4;
            Object[] prefix = new Object[1];
            decryptString(offset, key, count, prefix);
            // The double negation leaves a plain startsWith test.
            if (!!value.startsWith(((String) prefix[0]).intern())) {
                String decoded = value.substring(4);
                Object[] out = new Object[1];
                decodeString(decoded, out);
                value = ((String) out[0]).intern();
                int next = stateSlot + 7;
                stateIndex = next % 128;
                int parity = next % 2;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Forwards case 1 to case 4 with the same owner; the identity hash goes into the ignored third
     * key.
     */
    private static Object handleStart(Object[] params)
    {
        ActivationDialog x =
                ((ActivationDialog)params[0]);
        int zero = 2 % 2;
        int counter = stateIndex + 17;
        stateSlot = counter % 128;
        if (counter % 2 != 0) {
            ActivationDialog.dispatch(new Object[]{x},
                    -1520593006, 1520593010, System.identityHashCode(x));
            int trap = 16 / 0;
        } else {
            ActivationDialog.dispatch(new Object[]{x},
                    -1520593006, 1520593010, System.identityHashCode(x));
        }
        return null;
    }

    /**
     * Selector 0 leads to the default branch, handleRetry.
     */
    private void refresh()
    {
        ActivationDialog.dispatch(new Object[]{this},
                1035860737, -1035860737, System.identityHashCode(this));
    }

    /**
     * Selector 4 starts a status check directly.
     */
    private void reset() {
        ActivationDialog.dispatch(new Object[]{this},
                -1520593006, 1520593010, System.identityHashCode(this));
    }

    /**
     * Handles the answer to the request made in ensureLoggedIn, which uses request code 999. A
     * first result equal to 0, PackageManager.PERMISSION_GRANTED, opens the scanner; both parity
     * branches of the test check the same condition.
     */
    final void onPermissionResult(int requestCode, int[] grantResults) {
        int zero = 2 % 2;
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 98;
        char key = (char) (40131 - View.MeasureSpec.getMode(0));
        int count = ExpandableListView.getPackedPositionGroup(0L) + 32;
        Object[] result = new Object[1];
        decryptString(offset, key, count, result);
        String message = (String) result[0];
        AppLog.info();
        if (requestCode == 999) {
            int counter = stateIndex + 67;
            stateSlot = counter % 128;
            if (counter % 2 != 0 ? grantResults[0] == 0 : grantResults[0] == 0) {
                showCodeDialog();
                int next = stateIndex + 87;
                stateSlot = next % 128;
                int parity = next % 2;
            }
        }
    }

    /**
     * Returns an empty string after stepping the shared counters.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        int counter = stateSlot + 41;
        int index = stateIndex = counter % 128;
        int parity = counter % 2;
        int next = index + 23;
        stateSlot = next % 128;
        int nextParity = next % 2;
        return "";
    }

    /**
     * Sets the inputs of unscrambleString; with flagB true the byte input is the one used.
     */
    static void initKeyState() {
        keyChars = new char[]{};
        keyInt = -1232098248;
        flagA = true;
        flagB = true;
    }

    /**
     * Sets the source table and the mixing key for decryptString.
     */
    static void initCharBuffer() {
        charBuffer = new char[]{};
        keyLong = -4006561372451316177L;
    }

    /**
     * The click listener is installed here, so a click can start the flow as soon as the object
     * exists.
     */
    ActivationDialog(AuthActivity presenter, View view, Dialog dialog, ApiClient helper)
    {
        this.presenter = presenter;
        this.view = view;
        this.dialog = dialog;
        this.helper = helper;
        {
            ActivationDialog self = this;
            view.setOnClickListener(clicked -> {
                int zero = 2 % 2;
                int counter = stateIndex + 93;
                stateSlot = counter % 128;
                int parity = counter % 2;
                // Selector 0 goes through handleRetry, which hides any snackbar and then runs case
                // 2.
                dispatch(new Object[]{self}, 1035860737, -1035860737, System.identityHashCode(self));
                int next = stateIndex + 25;
                stateSlot = next % 128;
                if (next % 2 != 0) {
                    int trap = 67 / 0;
                }
            });
        }
    }

    /**
     * Sets the XOR key used by decodeString.
     */
    static void initXorKey() {
        int zero = 2 % 2;
        int counter = stateIndex + 45;
        int slot = stateSlot = counter % 128;
        int parity = counter % 2;
        keyByte = 75;
        int next = slot + 123;
        stateIndex = next % 128;
        int nextParity = next % 2;
    }

    // Base64-decodes the text, reverses it and XORs each byte with keyByte.
    private void decodeString(String encoded, Object[] out) {
        int zero = 2 % 2;
        int counter = stateSlot + 35;
        stateIndex = counter % 128;
        int parity = counter % 2;
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
        byte[] idFlag = Base64.decode(encoded, 0);
        byte[] xored = new byte[idFlag.length];
        for (int i = 0; i < idFlag.length; ) {
            // Output byte i comes from input byte length-1-i XORed with 75 (0x4B); input bytes
            // {0x2A, 0x00} become {0x4B, 0x61}.
            xored[i] = (byte)(idFlag[idFlag.length - i - 1] ^ keyByte);
            i++;
            int loopCounter = stateSlot + 101;
            stateIndex = loopCounter % 128;
            int loopParity = loopCounter % 2;
        }
        // The bytes are read as UTF-8, so any invalid sequence turns into replacement characters.
        String decoded = new String(xored, StandardCharsets.UTF_8);
        int next = stateIndex + 119;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        out[0] = decoded;
    }

    /**
     * Hides a snackbar the activity may be showing, then runs case 2.
     */
    private static Object handleRetry(Object[] params)
    {
        ActivationDialog x =
                ((ActivationDialog)params[0]);
        int zero = 2 % 2;
        int counter = stateIndex + 47;
        stateSlot = counter % 128;
        int parity = counter % 2;
        x.presenter.hideSnackbarIfShown();
        ActivationDialog.dispatch(new Object[]{x}, -1092491530, 1092491532, System.identityHashCode(x));
        int next = stateSlot + 77;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Decodes a string through the keyChars table into out[0].
    private static void unscrambleString(byte[] bytes, char[] chars, int[] ints, int shift, Object[] out) {
        // Builds the table by remapping keyChars through a cached reflected method, derives a mask
        // from keyInt through another, then reads the selected input from its end backwards.
        // Output character i is the table entry at input[len-1-i] plus shift for bytes, or minus
        // shift for chars and ints, less the mask; with shift 127, byte -120 reads table[7].
        try {
            Cursor2 cursor = new Cursor2();
            char[] table = ActivationDialog.keyChars;
            Throwable failure;
            decode: {
                // A null table is used as it is, without remapping.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                int group = ExpandableListView.getPackedPositionChild(0L) + 1;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float secondFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(group,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                        12 - (secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // The mask comes from keyInt and is subtracted from every table entry read below.
                int keyValue = ActivationDialog.keyInt;
                int mask;
                try {
                    Object[] args = {keyValue};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (ActivationDialog.flagB) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // A byte plus shift must land inside the table or the read throws
                        // ArrayIndexOutOfBoundsException.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + shift] - mask);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        KeyEvent.normalizeMetaState(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (flagA) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - shift] - mask);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                        (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                        11 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Unlike the other two paths, the int path advances cursor.index directly rather
                // than through a reflected call.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - shift] - mask);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // A failed reflected call ends up here, and the cause of an InvocationTargetException
            // is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns true when ContextHelper.checkPermission does not report -1,
     * PackageManager.PERMISSION_DENIED, for a decoded permission name. Otherwise it logs, requests
     * a decoded permission with request code 999, which onPermissionResult handles, and returns
     * false so that the caller does not open the scanner yet.
     */
    private boolean ensureLoggedIn() {
        int zero = 2 % 2;
        AuthActivity activity = this.presenter;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = 12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char key = (char) (54383 - TextUtils.lastIndexOf("", '0', 0, 0));
        int count = 25 - KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        decryptString(offset, key, count, result);
        if (ContextHelper.checkPermission(activity, ((String) result[0]).intern()) == -1) {
            int counter = stateIndex + 27;
            stateSlot = counter % 128;
            int parity = counter % 2;
            int nameOffset = (android.os.Process.myPid() >> 22) + 36;
            char nameKey = (char) KeyEvent.normalizeMetaState(0);
            long uptime = SystemClock.uptimeMillis();
            int nameCount = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 24;
            Object[] nameResult = new Object[1];
            decryptString(nameOffset, nameKey, nameCount, nameResult);
            String name = (String) nameResult[0];
            AppLog.info();
            AuthActivity requester = this.presenter;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int requestOffset = 11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char requestKey = (char) (54383 - ImageFormat.getBitsPerPixel(0));
            int requestCount = 25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            String[] requested = new String[1];
            Object[] requestResult = new Object[1];
            decryptString(requestOffset, requestKey, requestCount, requestResult);
            requested[0] = ((String) requestResult[0]).intern();
            // The answer arrives asynchronously in onPermissionResult, not in this method.
            PermissionRequester.request(requester, requested, 999);
            int next = stateIndex + 37;
            stateSlot = next % 128;
            if (next % 2 != 0) {
                int trap = 58 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Selector 2 reruns the network, sign-in and permission gate.
     */
    final void retry()
    {
        ActivationDialog.dispatch(new Object[]{this},
                -1092491530, 1092491532, System.identityHashCode(this));
    }

    /**
     * Passes the activity's showInitialDialog and onSuccess to PasscodeDialogs.authenticate as its
     * two callbacks, along with the progress dialog.
     */
    final void runAsync(Runnable onSuccess)
    {
        int zero = 2 % 2;
        AuthActivity activity = this.presenter;
        PasscodeDialogs.authenticate(activity, this.dialog, activity::showInitialDialog, onSuccess);
        int counter = stateSlot + 55;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type lets callers write throw rethrowUnchecked(t)
     * so that the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
