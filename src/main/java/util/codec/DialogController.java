/*
 * Shows an approval dialog for an AuthActivity and routes the server's answers back into that
 * activity. showDialog gets a Context from the activity by reflection, cancels a notification, and
 * passes the host and false to a dispatch entry point. If the user is signed out it shows a
 * message; otherwise it fills and shows the dialog and registers an ErrorHandler with
 * ApiClient.request. The handler's callbacks dismiss the dialog and start registration,
 * activation, an error dialog or a retry dialog. onFailure also sends its site string through
 * dispatch, which calls ApiClient.sendRequest with a new DialogCallbacks. Display strings come
 * from decoders that share static counters and keys.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * One instance per dialog, built with the activity, the dialog and the API client; the handler
 * created in showDialog reads all three through this instance.
 */
public final class DialogController {
    private AuthActivity host;
    /**
     * Despite its name, this is the ApiClient: dispatch calls sendRequest on it, and showDialog
     * calls isSignedIn and request.
     */
    private ApiClient callbacks;
    /**
     * Filled and shown by showDialog. Every handler callback dismisses it except onFailure with
     * checkTx false, which keeps it open and registers again.
     */
    private Dialog dialog;

    // Counters and keys used by the string decoders below
    private static int stateN = 1;
    /**
     * stateN and stateI are stepped by fixed amounts and stored modulo 128; their parity picks
     * branches in showDialog, decodeString and the static block.
     */
    private static int stateI = 0;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * XOR mask applied by decodeString to every byte; the static block sets it to 75.
     */
    private static byte xorKey = 0;
    /**
     * Source chars for decryptText. Each call maps a local copy and leaves this array as it was
     * loaded.
     */
    private static char keyBuffer[];

    /**
     * decryptChars XORs saltF and saltH with a long constant and keeps only the low 16 bits; it
     * passes saltG and saltJ to the round method directly.
     */
    private static char saltF;
    private static char saltG;
    private static char saltH;
    private static char saltJ;

    static {
        saltF = (char) 58601;
        saltG = (char) 18089;
        saltH = (char) 44950;
        saltJ = (char) 30270;

        // decryptText copies from this array at the offsets given in its meta argument.
        keyBuffer = new char[]{};
        xorKey = (byte) 75;
        // stateN starts at 1, so the sum is 102, which is even; stateI becomes 102 and the throw
        // null is skipped. A thrown null would raise NullPointerException and fail class
        // initialisation.
        int a = stateN + 101;
        stateI = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point whose real arguments are packed in args2: index 0 is the controller and
     * index 1 the action string. It sends the action through ApiClient.sendRequest with a fresh
     * DialogCallbacks bound to the same controller and action, then returns null.
     */
    public static java.lang.Object dispatch(
            java.lang.Object[] args2, int seed, int factor, int nonce
    ) {
        // The casts throw ClassCastException if the array is packed in another order;
        // dispatchMessage builds it as {this, payload}.
        DialogController self = (DialogController) args2[0];
        String action = (String) args2[1];
        int r = 2 % 2;
        // A new callback object per request, so requests in flight do not share owner or message
        // fields; they still share DialogCallbacks' static counters.
        self.callbacks.sendRequest(action, new util.codec.DialogCallbacks(self, action));
        int b = stateN + 49;
        stateI = b % 128;
        int c = b % 2;
        return null;
    }

    /**
     * Stores the three collaborators as given, with no null checks; showDialog and its handler use
     * all of them.
     */
    public DialogController(AuthActivity auth, Dialog popup, ApiClient apiClient) {
        host = auth;
        callbacks = apiClient;
        dialog = popup;
    }

    // Decodes a Base64 blob whose bytes are stored reversed and XOR-masked.
    private void decodeString(String encoded, Object[] out) {
        int r = 2 % 2;
        int a = stateI + 111;
        stateN = a % 128;
        int r2 = a % 2;
        // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
        // IllegalArgumentException, which this method does not catch.
        byte[] src = Base64.decode(encoded, 0);
        byte[] buf = new byte[src.length];

        int i = 0;
        // Parity of stateN + 43 picks the step. On the even branch each output byte i takes the
        // input byte mirrored from the end, XORed with 75, so input [a, b, c] becomes [c^75, b^75,
        // a^75].
        while (i < src.length) {
            int d = stateN + 43;
            stateI = d % 128;
            if (d % 2 != 0) {
                buf[i] = (byte) (src[src.length >>> i << 1] ^ xorKey);
                i += 9;
                continue;
            }
            buf[i] = (byte) (src[src.length - i - 1] ^ xorKey);
            i++;
        }
        // The bytes are read as UTF-8; invalid sequences become replacement characters instead of
        // throwing.
        out[0] = new String(buf, StandardCharsets.UTF_8);
    }

    /**
     * Entry point of the approval flow. isReApproval is captured by the handler and affects only
     * onWarning, which shows errMsg in a dialog only when the flag is false. Any failure, whether
     * from reflection or from a called step, is rethrown unchecked.
     */
    public final void showDialog(boolean isReApproval) {
        try {
            int r = 2 % 2;
            int start = stateI + 65;
            int a = stateN = start % 128;
            int r1 = start % 2;
            AuthActivity self = host;
            int b = a + 35;
            stateI = b % 128;
            int c = b % 2;
            Throwable failure;
            // Each reflective step leaves this block with failure set; the code after the block
            // unwraps InvocationTargetException and throws.
            reflection: {
                Context context;
                try {
                    float friction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction, 1 for a positive value, is subtracted from
                    // 24 to give the length of the class name to decode.
                    int len = 24 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decryptChars(new char[]{}, len, out);
                    // The decoded class name is resolved, and a no-argument method named by the
                    // second decoded string is invoked on the activity. Its result is cast to
                    // Context, so a result of another type throws ClassCastException.
                    Class<?> type = Class.forName((String) out[0]);
                    Object[] out1 = new Object[1];
                    decryptChars(new char[]{}, 21 - KeyEvent.normalizeMetaState(0), out1);
                    context = (Context) type.getMethod((String) out1[0], (Class<?>[]) null).invoke(self, (Object[]) null);
                } catch (Throwable t) {
                    failure = t;
                    break reflection;
                }

                // This runs before the sign-in check, so the notification is cancelled and the
                // dispatch call made on both the signed-in and the signed-out path.
                LaunchHelper.cancelNotification(context);
                ObfuscatedPrefs.dispatch(new Object[]{host, Boolean.valueOf(false)}, -332254338, 332254339, (int) System.currentTimeMillis());

                // On the signed-out path a decoded message is shown in a primary dialog, and the
                // method returns without showing this.dialog or registering a handler. The two
                // branches differ only in the flipKey flag passed to decryptText.
                if (!callbacks.isSignedIn()) {
                    int e = stateN + 75;
                    stateI = e % 128;
                    if (e % 2 != 0) {
                        Object[] out = new Object[1];
                        decryptText(new int[]{}, new byte[]{}, false, out);
                        DialogHelper.showPrimaryDialog(host, ((String) out[0]).intern()).show();
                        return;
                    }
                    Object[] out = new Object[1];
                    decryptText(new int[]{}, new byte[]{}, true, out);
                    DialogHelper.showPrimaryDialog(host, ((String) out[0]).intern()).show();
                    return;
                }

                Dialog dlg = dialog;
                AuthActivity activity = host;
                int g = stateN + 115;
                stateI = g % 128;
                int h = g % 2;
                String tpl;
                try {
                    // The boxed int is the single argument to a method on the decoded class that
                    // takes one int and is invoked on the activity; its String result becomes the
                    // dialog template.
                    Object[] resArgs = {2131689691};
                    Object[] out = new Object[1];
                    // TextUtils.indexOf on an empty string finds nothing and returns -1, so the
                    // length is 22 + 1 = 23.
                    decryptChars(new char[]{}, 22 - TextUtils.indexOf("", '0'), out);
                    Class<?> type = Class.forName((String) out[0]);
                    Object[] out1 = new Object[1];
                    // getFadingEdgeLength() >> 16 is 0 for any length below 65536, which gives 9.
                    decryptChars(new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 9, out1);
                    tpl = (String) type.getMethod((String) out1[0], int.class).invoke(activity, resArgs);
                } catch (Throwable t) {
                    failure = t;
                    break reflection;
                }

                Object[] prefix = new Object[1];
                decryptText(new int[]{}, new byte[]{}, false, prefix);
                // A template that starts with the decoded marker is treated as encoded: its first
                // four characters are dropped and the rest goes through decodeString. A marker of
                // any other length would leave characters behind or cut into the payload.
                if (tpl.startsWith(((String) prefix[0]).intern())) {
                    String tail = tpl.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(tail, decoded);
                    tpl = ((String) decoded[0]).intern();
                }
                // The text is set before show(), and the handler is registered only after the
                // dialog is on screen, so every handler path that dismisses it acts on a visible
                // dialog.
                DialogHelper.setDialogText(dlg, tpl);
                dialog.show();

                // The anonymous handler reaches callbacks, dialog and host through this controller
                // and captures isReApproval. Its static counters and keys are separate from the
                // outer class's.
                ErrorHandler approvalHandler = new ErrorHandler() {
                    private static int cursorA;
                    private static int cursorB = 1;
                    private static long keyLong;
                    private static int keyInt;
                    private static int stateH = 1;
                    private static byte keyByte;
                    private static int stateG;

                    static {
                        // Both keys and keyByte are set while the anonymous class initialises,
                        // before any of its decoders can run.
                        initKeyLong();
                        initKeyInt();
                        keyByte = (byte) 75;
                        int f = stateH + 73;
                        stateG = f % 128;
                        int p = f % 2;
                    }

                    // Decodes a Base64 blob whose bytes are stored reversed and XOR-masked.
                    private void decodeReversed(String blob, Object[] out) {
                        // Unlike the outer decodeString, every index takes the mirrored byte, with
                        // keyByte as the mask. The counters are stepped on each pass but do not
                        // change which byte is read.
                        int r3 = 2 % 2;
                        byte[] src = Base64.decode(blob, 0);
                        byte[] arr = new byte[src.length];
                        for (int i = 0; i < src.length; i++) {
                            int b2 = stateG + 83;
                            stateH = b2 % 128;
                            int c2 = b2 % 2;
                            int d2 = src.length;
                            arr[i] = (byte) (src[d2 - i - 1] ^ keyByte);
                            int n = stateH + 19;
                            stateG = n % 128;
                            int x = n % 2;
                        }
                        out[0] = new String(arr, StandardCharsets.UTF_8);
                    }

                    @Override
                    public final void onFailure(String site, String coin, boolean checkTx) {
                        int r3 = 2 % 2;
                        int i2 = stateG + 39;
                        stateH = i2 % 128;
                        int i3 = i2 % 2;

                        String s1 = Resources2.text1;
                        // TextUtils.lastIndexOf on an empty string returns -1, so base is 241 + 1
                        // = 242.
                        int base = 241 - TextUtils.lastIndexOf("", '0', 0);
                        long l = ViewConfiguration.getGlobalActionKeyTimeout();
                        int shift = (l < 0L ? -1 : l == 0L ? 0 : 1) + 16;
                        double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int len = (d > 0.0 ? 1 : d == 0.0 ? 0 : -1) + 21;
                        decryptWithRotation(new char[]{}, base, shift, false, len, new Object[1]);
                        // Each decode in this method is paired with one
                        // CipherDecryptor.advanceCounterC() call, so onFailure steps that counter
                        // twice before it acts.
                        CipherDecryptor.advanceCounterC();

                        String s2 = Resources2.text1;
                        decryptWithRotation(new char[]{}, AndroidCharacter.getMirror('0') + 197,
                                24 - android.os.Process.getGidForName(""), true,
                                28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new Object[1]);
                        CipherDecryptor.advanceCounterC();
                        // The request for site is issued before the checkTx decision, so it is
                        // sent on both paths.
                        dispatchMessage(site);
                        // Without checkTx the dialog stays open and this same handler is
                        // registered again with ApiClient.request, so a later answer reaches it
                        // again.
                        if (!checkTx) {
                            callbacks.request(this);
                            return;
                        }
                        dialog.dismiss();
                        // coin is parsed only after the dialog is dismissed, and the same string
                        // is handed to whichever activity method the parsed kind selects.
                        ActionParser.ActionKind kind = ActionParser.parse(coin);
                        int c2 = stateG + 23;
                        stateH = c2 % 128;
                        int d2 = c2 % 2;
                        switch (kind) {
                            // Registration kinds go to host.startRegistration; any checked
                            // exception from it is passed on unchecked through rethrow.
                            case REGISTRATION: {
                                try {
                                    host.startRegistration(coin);
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                                int e2 = stateG + 33;
                                stateH = e2 % 128;
                                if (e2 % 2 == 0) {
                                    int x = 79 / 0;
                                }
                                return;
                            }
                            default: {
                                int f2 = stateG + 15;
                                stateH = f2 % 128;
                                // The char comparison is the parity test: 'A' stands for an even
                                // f2. On the even branch the inner switch has no cases, so nothing
                                // starts. On the odd branch TRANSACTION starts
                                // host.startActivationFlow and returns. Every other case falls
                                // through to the decode and counter step below.
                                if ((f2 % 2 == 0 ? 'A' : '9') == 'A') {
                                    switch (kind) {
                                        default:
                                            break;
                                    }
                                } else {
                                    switch (kind) {
                                        case TRANSACTION:
                                            try {
                                                host.startActivationFlow(coin);
                                            } catch (Throwable undeclared) {
                                                throw rethrow(undeclared);
                                            }
                                            return;
                                        default:
                                            break;
                                    }
                                }
                                // Reached by kinds that started nothing: one more decode and
                                // counter step, with the dialog already dismissed.
                                String s3 = Resources2.text1;
                                // myPid() >> 22 is 0 for any pid below 2^22, which gives 257 and
                                // 5.
                                int a5 = 257 - (android.os.Process.myPid() >> 22);
                                int b6 = 5 - (android.os.Process.myPid() >> 22);
                                float d4 = ViewConfiguration.getScrollFriction();
                                int c5 = 21 - (d4 > 0.0F ? 1 : d4 == 0.0F ? 0 : -1);
                                decryptWithRotation(new char[]{}, a5, b6, true, c5, new Object[1]);
                                CipherDecryptor.advanceCounterC();
                                return;
                            }
                        }
                    }

                    // Two passes over data. The first turns each char into a long through a
                    // reflective (int, Object, Object) method that receives the counter twice,
                    // then XORs that long with a fixed mask. The second narrows each long to a
                    // char. ctr carries the key argument into every reflective call, and a
                    // separate reflective method advances ctr.index in both passes. An empty data
                    // array gives an empty string without any reflective call.
                    private static void decryptKeyed(char[] data, int key, Object[] out) {
                        SizePair ctr = new SizePair();
                        ctr.key = key;
                        int length = data.length;
                        long[] decoded = new long[length];
                        ctr.index = 0;
                        Throwable failure;
                        while (true) {
                            if (ctr.index >= data.length) {
                                char[] outChars = new char[length];
                                ctr.index = 0;
                                while (true) {
                                    if (ctr.index >= data.length) {
                                        out[0] = new String(outChars);
                                        return;
                                    }
                                    // The cast to char keeps only the low 16 bits of each decoded
                                    // long.
                                    outChars[ctr.index] = (char) (int) decoded[ctr.index];
                                    try {
                                        Object[] args = {ctr, ctr};
                                        Object m = ReflectionCache.methods.get(-463661606);
                                        if (m == null) {
                                            int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                            long cpu = android.os.Process.getElapsedCpuTime();
                                            m = ((Class<?>) ReflectionCache.loadClass(first,
                                                    (char) ((cpu < 0L ? -1 : cpu == 0L ? 0 : 1) + 54144),
                                                    11 - Gravity.getAbsoluteGravity(0, 0)))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.methods.put(-463661606, m);
                                        }
                                        ((Method) m).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break;
                                    }
                                }
                                break;
                            }
                            // The position is saved before the call because the counter object is
                            // handed to the reflective method; the result is stored at the
                            // position that was read, whatever ctr.index becomes.
                            int index = ctr.index;
                            char val = data[ctr.index];
                            long seed;
                            try {
                                Object[] args = new Object[3];
                                args[2] = ctr;
                                args[1] = ctr;
                                args[0] = (int) val;
                                Object m = ReflectionCache.methods.get(1805159722);
                                if (m == null) {
                                    m = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                            11 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, m);
                                }
                                seed = (Long) ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            // XOR is associative, so keyLong ^ constant is one fixed mask for
                            // every char in the call.
                            decoded[index] = seed ^ (keyLong ^ 0x827af114ba35298fL);
                            try {
                                Object[] args = {ctr, ctr};
                                Object m = ReflectionCache.methods.get(-463661606);
                                if (m == null) {
                                    m = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                            (char) (View.resolveSize(0, 0) + 54145), TextUtils.indexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, m);
                                }
                                ((Method) m).invoke(null, args);
                                // The loop continues only after the advance succeeds; a failed
                                // step breaks out with failure set.
                                continue;
                            } catch (Throwable t) {
                                failure = t;
                            }
                            break;
                        }
                        // Same unwrapping as elsewhere: the cause of a reflective
                        // InvocationTargetException is thrown in place of the wrapper.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(failure);
                    }

                    @Override
                    public final void onWarning(String errMsg) {
                        int r3 = 2 % 2;
                        int i2 = stateG + 45;
                        stateH = i2 % 128;
                        int j = i2 % 2;
                        dialog.dismiss();
                        String s = Resources2.text1;
                        decryptWithRotation(new char[]{}, KeyEvent.normalizeMetaState(0) + 245, 11 - Color.blue(0), true,
                                (android.os.Process.myPid() >> 22) + 13, new Object[1]);
                        CipherDecryptor.advanceCounterC();
                        if (!isReApproval) {
                            int k = stateH + 33;
                            stateG = k % 128;
                            int n = k % 2;
                            DialogHelper.showPrimaryDialog(host, errMsg).show();
                            if (n != 0) {
                                int x = 58 / 0;
                            }
                        }
                    }

                    @Override
                    public final void onReset() {
                        try {
                            int r3 = 2 % 2;
                            int i2 = stateG + 49;
                            stateH = i2 % 128;
                            int i3 = i2 % 2;
                            dialog.dismiss();
                            AuthActivity h = host;
                            int n = stateH + 9;
                            stateG = n % 128;
                            int q = n % 2;
                            String res;
                            try {
                                Object[] resArgs = {2131689573};
                                Object[] out = new Object[1];
                                // View.combineMeasuredStates(0, 0) is the bitwise OR of two zeros,
                                // so the key is 8609.
                                decryptKeyed(new char[]{}, View.combineMeasuredStates(0, 0) + 8609, out);
                                Class<?> type = Class.forName((String) out[0]);
                                Object[] out1 = new Object[1];
                                decryptKeyed(new char[]{}, View.resolveSize(0, 0) + 46829, out1);
                                res = (String) type.getMethod((String) out1[0], int.class).invoke(h, resArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }

                            Object[] probe = new Object[1];
                            decryptWithRotation(new char[]{}, TextUtils.indexOf("", "") + 196, TextUtils.indexOf("", "") + 4,
                                    true, 4 - Color.red(0), probe);
                            // Color.red(0) is 0, so the marker is decoded at length 4, matching
                            // the four characters that substring(4) drops.
                            if (res.startsWith(((String) probe[0]).intern())) {
                                String sub = res.substring(4);
                                Object[] decoded = new Object[1];
                                decodeReversed(sub, decoded);
                                res = ((String) decoded[0]).intern();
                                int s = stateH + 81;
                                stateG = s % 128;
                                int parity = s % 2;
                            }
                            h.showRetryDialog(res);
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }

                    // Builds length chars: each is base plus the matching data char, remapped by a
                    // reflective (int, int) method that also receives keyInt. The array is then
                    // rotated left by shift and, if reverse is set, read back to front. data must
                    // hold at least length chars; a length of 0 gives an empty string.
                    private static void decryptWithRotation(char[] data, int base, int shift, boolean reverse, int length, Object[] out) {
                        try {
                            int r3 = 2 % 2;
                            DecodeState state = new DecodeState();
                            char[] chars = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                state.current = data[state.index];
                                // The offset is applied first, then the remap: the reflective
                                // method sees base + data[i], and its Character result replaces
                                // that value in place.
                                chars[state.index] = (char) (base + state.current);
                                int idx = state.index;
                                char ch = chars[idx];
                                int salt = keyInt;
                                Throwable failure;
                                step: {
                                    char mapped;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = salt;
                                        args[0] = (int) ch;
                                        Object m = ReflectionCache.methods.get(1488302548);
                                        if (m == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            m = ((Class<?>) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                                    11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methods.put(1488302548, m);
                                        }
                                        mapped = (Character) ((Method) m).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break step;
                                    }
                                    chars[idx] = mapped;
                                    try {
                                        Object[] args = {state, state};
                                        Object m = ReflectionCache.methods.get(-887308328);
                                        if (m == null) {
                                            m = ((Class<?>) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                                    (char) (android.os.Process.getGidForName("") + 54146),
                                                    11 - (android.os.Process.myTid() >> 22)))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.methods.put(-887308328, m);
                                        }
                                        ((Method) m).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break step;
                                    }
                                    int tick = cursorA + 107;
                                    cursorB = tick % 128;
                                    int parity = tick % 2;
                                    continue;
                                }
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            // Left rotation by shift: with length 5, shift 2 and abcde, the first
                            // two chars move to the end, giving cdeab. A shift larger than length
                            // makes System.arraycopy throw.
                            if (shift > 0) {
                                int tick = cursorA + 93;
                                cursorB = tick % 128;
                                int parity = tick % 2;
                                state.shift = shift;
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                                int endTick = cursorA + 91;
                                cursorB = endTick % 128;
                                int endParity = endTick % 2;
                            }
                            // On the even-parity branch each output char i is chars[length - i -
                            // 1], so cdeab becomes baedc.
                            if (reverse) {
                                char[] rev = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    int tick = cursorB + 67;
                                    cursorA = tick % 128;
                                    if (tick % 2 != 0) {
                                        rev[state.index] = chars[state.index + length - 1];
                                        try {
                                            Object[] args = {state, state};
                                            Object m = ReflectionCache.methods.get(-887308328);
                                            if (m == null) {
                                                m = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                                        (char) (View.MeasureSpec.getSize(0) + 54145),
                                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                                        .getMethod("", Object.class, Object.class);
                                                ReflectionCache.methods.put(-887308328, m);
                                            }
                                            ((Method) m).invoke(null, args);
                                            continue;
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                    }
                                    rev[state.index] = chars[length - state.index - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Object m = ReflectionCache.methods.get(-887308328);
                                        if (m == null) {
                                            m = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.methods.put(-887308328, m);
                                        }
                                        ((Method) m).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                }
                                chars = rev;
                            }
                            out[0] = new String(chars);
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }

                    // Called from the static block, before any decode can run.
                    static void initKeyLong() {
                        keyLong = 7398681406501036752L;
                    }

                    static void initKeyInt() {
                        keyInt = 1202472495;
                    }
                };
                // The handler is registered only on the signed-in path, after the dialog is
                // showing.
                callbacks.request(approvalHandler);
                return;
            }
            // Unwraps InvocationTargetException from either reflective step in the block above
            // before throwing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same pairwise 16-round mix as DialogCallbacks.decryptChars, but without the counter steps.
     * saltF and saltG feed the update of the second char, and saltH and saltJ the update of the
     * first. The output is the first len chars of the mixed array.
     */
    private static void decryptChars(char[] data, int len, Object[] out) {
        try {
            PairCursor cursor = new PairCursor();
            char[] result = new char[data.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < data.length) {
                pair[0] = data[cursor.index];
                pair[1] = data[cursor.index + 1];
                // The round sum starts at 58224 and loses 40503 per round, so it is 17721 in the
                // second round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // Because + binds tighter than ^, this is (low + sum) ^ ((low << 4) +
                            // salt), and only the low 16 bits of saltF XOR the constant survive
                            // the casts.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (saltF ^ 0xccfbcf74fe61b22cL);
                            int shifted = low >>> 5;
                            char salt = saltG;
                            char value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) salt;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                Object m = ReflectionCache.methods.get(-37219015);
                                if (m == null) {
                                    double deg = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    m = ((Class<?>) ReflectionCache.loadClass(deg > 0.0 ? 1 : deg == 0.0 ? 0 : -1,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                            11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, m);
                                }
                                value = (Character) ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break step;
                            }
                            // The second char is stored first, because the update of the first
                            // char is computed from this new value.
                            pair[1] = value;
                            char lowNext = pair[0];
                            int mixedNext = value + sum ^ (value << 4) + (char) (int) (saltH ^ 0xccfbcf74fe61b22cL);
                            int shiftedNext = value >>> 5;
                            char saltNext = saltJ;
                            char valueNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) saltNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) lowNext;
                                Object m = ReflectionCache.methods.get(-37219015);
                                if (m == null) {
                                    int first = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    float friction = ViewConfiguration.getScrollFriction();
                                    m = ((Class<?>) ReflectionCache.loadClass(first,
                                            (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 54144),
                                            10 - android.os.Process.getGidForName("")))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, m);
                                }
                                valueNext = (Character) ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break step;
                            }
                            pair[0] = valueNext;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        result[cursor.index] = pair[0];
                        result[cursor.index + 1] = pair[1];
                        try {
                            // This two-Object reflective call advances cursor.index to the next
                            // pair; break then leaves the round loop only if the call succeeded.
                            Object[] args = {cursor, cursor};
                            Object m = ReflectionCache.methods.get(1048351959);
                            if (m == null) {
                                int first = KeyEvent.getMaxKeyCode() >> 16;
                                char second = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                m = ((Class<?>) ReflectionCache.loadClass(first, second,
                                        11 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, m);
                            }
                            ((Method) m).invoke(null, args);
                            break;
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
            }
            // A len outside 0..data.length makes the String constructor throw, and the catch below
            // passes that on.
            out[0] = new String(result, 0, len);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rebuilds text from keyBuffer as described by meta: meta[0] is the start offset, meta[1] the
     * count n, meta[2] an amount subtracted from each char, and meta[3] a rotation. The steps run
     * in this order: map keyBuffer, copy n chars from the start offset, chain them through mask,
     * rotate, optionally reverse, then subtract. meta needs at least four entries, and start + n
     * must fit inside keyBuffer.
     */
    private static void decryptText(int[] meta, byte[] mask, boolean flipKey, Object[] out) {
        try {
            int r = 2 % 2;
            Counter cursor = new Counter();
            int start = meta[0];
            int n = meta[1];
            int offset = meta[2];
            int m = meta[3];
            char[] keyChars = keyBuffer;
            Throwable failure;
            decode: {
                // A null keyBuffer skips the per-char mapping.
                if (keyChars != null) {
                    int tick = cursorB + 75;
                    cursorA = tick % 128;
                    int count;
                    char[] mapped;
                    // Both parity branches allocate the same array; only the counter step before
                    // them differs.
                    if (tick % 2 != 0) {
                        count = keyChars.length;
                        mapped = new char[count];
                    } else {
                        count = keyChars.length;
                        mapped = new char[count];
                    }
                    // Each key char is replaced by the Character returned from a one-int
                    // reflective method.
                    for (int i = 0; i < count; i++) {
                        char in = keyChars[i];
                        char decoded;
                        try {
                            Object[] args = {(int) in};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                        11 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[i] = decoded;
                    }
                    keyChars = mapped;
                }

                char[] cooked = new char[n];
                System.arraycopy(keyChars, start, cooked, 0, n);

                // With a mask, each char is combined with carry, the previous output char ('\0'
                // for the first), by one of two reflective methods: a mask value of 1 selects the
                // first, any other value the second. mask needs at least n entries.
                if (mask != null) {
                    char[] buff = new char[n];
                    cursor.index = 0;
                    char carry = '\0';
                    while (cursor.index < n) {
                        int tick = cursorB + 41;
                        cursorA = tick % 128;
                        int parity = tick % 2;
                        if (mask[cursor.index] == 1) {
                            int maskTick = cursorA + 111;
                            cursorB = maskTick % 128;
                            int maskParity = maskTick % 2;
                            int r1 = cursor.index;
                            char base = cooked[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) carry;
                                args[0] = (int) base;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                                    char second = (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    long cpu = android.os.Process.getElapsedCpuTime();
                                    method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                            12 - (cpu < 0L ? -1 : cpu == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            buff[r1] = value;
                        } else {
                            int r2 = cursor.index;
                            char seedVal = cooked[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) carry;
                                args[0] = (int) seedVal;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            buff[r2] = value;
                        }
                        // carry takes the output char, not the input, so each result depends on
                        // every earlier one in the chain.
                        carry = buff[cursor.index];
                        // A reflective call advances the cursor here, while the reversal and
                        // offset loops below increment it directly.
                        try {
                            Object[] pack = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class<?>) ReflectionCache.loadClass((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                        -16777205 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, pack);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    cooked = buff;
                }

                // Same left rotation as in decryptWithRotation: with n 5 and m 2, abcde becomes
                // cdeab.
                if (m > 0) {
                    char[] tmp = new char[n];
                    System.arraycopy(cooked, 0, tmp, 0, n);
                    int split = n - m;
                    System.arraycopy(tmp, 0, cooked, split, m);
                    System.arraycopy(tmp, m, cooked, 0, split);
                    int tick = cursorB + 25;
                    cursorA = tick % 128;
                    int parity = tick % 2;
                }

                if (flipKey) {
                    int tick = cursorA + 115;
                    cursorB = tick % 128;
                    int parity = tick % 2;
                    char[] rev = new char[n];
                    cursor.index = 0;
                    while (cursor.index < n) {
                        rev[cursor.index] = cooked[n - cursor.index - 1];
                        cursor.index++;
                        int loopTick = cursorB + 1;
                        cursorA = loopTick % 128;
                        int loopParity = loopTick % 2;
                    }
                    cooked = rev;
                }

                // Each char drops by meta[2], so with an offset of 3 a 'd' becomes 'a'. A zero or
                // negative offset leaves the chars as they are.
                if (offset > 0) {
                    cursor.index = 0;
                    while (cursor.index < n) {
                        cooked[cursor.index] = (char) (cooked[cursor.index] - meta[2]);
                        cursor.index++;
                    }
                }

                out[0] = new String(cooked);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Packs this controller at index 0 and the payload at index 1, the layout dispatch expects, so
     * the payload goes out as a request with a new DialogCallbacks.
     */
    private void dispatchMessage(String payload) {
        dispatch(new Object[]{this, payload}, -1441936039, 1441936039, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable is rethrown unchanged, checked or
        // not. The method never returns, and its RuntimeException return type only lets callers
        // write throw rethrow(x).
        throw (T) thrown;
    }
}
