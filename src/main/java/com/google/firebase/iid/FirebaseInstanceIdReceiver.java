/*
 * Routes incoming broadcasts by unwrapping an Intent carried as a Parcelable extra, when there is
 * one, and forwarding it. forwardIntent clears the component and sets the package from a String
 * returned by a reflectively found method on the context. It then either delivers the intent
 * through deliverIntent, first turning a Base64 text extra into bytes, or reads an action extra
 * and calls a method on FirebaseInstanceId.e(). deliverIntent picks between
 * IntentBuilder.startService and runLegacyDelivery, which hands the intent and the goAsync pending
 * result to one lazily built IntentDispatcher. Every extra name, class name, method name and log
 * tag is produced at run time by decodeStream, decodeNarrow or decodePairs. Each decoder writes
 * its result into out[0] and calls helpers resolved by reflection and cached in
 * ReflectionCache.cache.
 */
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.PlatformVersion;

import java.lang.reflect.Method;

import util.codec.BaseReceiver;
import util.codec.BlockDecodeState;
import util.codec.IntentBuilder;
import util.codec.IntentDispatcher;
import util.codec.ScanRegion;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Broadcast entry point. Its static state is shared by every call: two pairs of counters, the
 * decoder keys and one dispatcher.
 */
public final class FirebaseInstanceIdReceiver extends BaseReceiver {
    /**
     * Stepped by the three decoders. Each step stores (other counter + constant) % 128 here, so
     * the value stays in 0..127, and its parity selects between decoder branches.
     */
    private static int cipherCounter;
    private static int cipherCounterAlt = 1;
    /**
     * Created on first use by getDispatcher under the class lock and reused afterwards.
     */
    private static IntentDispatcher dispatcher;
    private static char blockKeyC;
    /**
     * Stepped on the receive and delivery paths in the same way as cipherCounter, paired with
     * flowCounterAlt and kept in 0..127 by the % 128.
     */
    private static int flowCounter;
    private static int flowCounterAlt = 1;
    /**
     * The four block keys are assigned by initKeys and read by decodeNarrow in each round.
     */
    private static char blockKeyA;
    private static char blockKeyD;
    private static char blockKeyB;
    /**
     * XORed with a fixed constant in decodeStream before each helper result is masked with it.
     */
    private static long streamKey;
    /**
     * Table that decodePairs passes char by char through a helper and then indexes by grid row and
     * column.
     */
    private static char[] pairAlphabet;
    /**
     * Seed that decodePairs maps through the same helper to get the grid width used in row * width
     * + column.
     */
    private static char pairWidth;

    static {
        // Runs first in the static initializer, so the block keys are set before any decodeNarrow
        // call can read them.
        initKeys();
        streamKey = -3084335525589460114L;
        pairAlphabet = new char[]{};
        pairWidth = '\u67ea';
    }

    /**
     * Only the object array is used. It must hold the receiver, context and intent at indexes 0, 1
     * and 2, and the three ints are ignored. The result is the boxed Integer returned by
     * runLegacyDelivery.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return runLegacyDelivery(args);
    }

    /**
     * Unwraps and forwards one broadcast. A null intent returns at once without forwarding
     * anything.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = 2 % 2;
        // Advances the shared flow counters: the sum is reduced mod 128 into flowCounterAlt, and
        // the local copy is reused on the null-intent path below.
        int step = flowCounter + 123;
        int next = step % 128;
        flowCounterAlt = next;
        int parity = step % 2;
        Intent wrapped = null;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Nothing is forwarded for a null intent. The counter is still stepped, so later parity
        // checks see a changed value.
        if (intent == null) {
            next += 43;
            flowCounter = next % 128;
            int tailParity = next % 2;
            return;
        }
        char[] keyChars = {};
        // For any double-tap timeout below 65536 the shift yields 0, so the decoded name is 14
        // chars long.
        int keyLength = 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte keyOffset = (byte) (ImageFormat.getBitsPerPixel(0) + 93);
        Object[] keyOut = new Object[1];
        decodePairs(keyChars, keyLength, keyOffset, keyOut);
        // Reads the extra stored under the decoded name. A missing extra or one of another type
        // leaves wrapped null, and the outer intent is forwarded itself.
        Parcelable parcelableExtra = intent.getParcelableExtra(((String) keyOut[0]).intern());
        if (parcelableExtra instanceof Intent) {
            wrapped = (Intent) parcelableExtra;
        }
        // Prefer a wrapped intent when one is attached
        if (wrapped != null) {
            forwardIntent(context, wrapped);
            return;
        }
        forwardIntent(context, intent);
    }

    /**
     * Retargets the intent to a single package and then either delivers it or handles a control
     * action. The resulting code is set on the broadcast only when it is ordered.
     */
    private final void forwardIntent(Context context, Intent intent) {
        try {
            int i = 2 % 2;
            // The component is cleared so that only the package set below decides which receiver
            // or service the intent resolves to.
            intent.setComponent(null);
            String packageName;
            try {
                char[] classChars = {};
                int classLength = 22 - android.os.Process.getGidForName("");
                Object[] classOut = new Object[1];
                decodeNarrow(classChars, classLength, classOut);
                // The class and method names are both decoded here. The no-argument method is
                // invoked on the context, and its String result becomes the package name.
                Class<?> contextClass = Class.forName((String) classOut[0]);
                char[] methodChars = {};
                int methodLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
                Object[] methodOut = new Object[1];
                decodeNarrow(methodChars, methodLength, methodOut);
                packageName = (String) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.setPackage(packageName);
            char[] selectorChars = {};
            int selectorKey = KeyEvent.normalizeMetaState(0) + 40693;
            Object[] selectorOut = new Object[1];
            decodeStream(selectorChars, selectorKey, selectorOut);
            // The selector extra may be null. In that case equals returns false and the intent
            // takes the delivery branch.
            String selector = intent.getStringExtra(((String) selectorOut[0]).intern());
            char[] expectedChars = {};
            int expectedKey = 3455 - AndroidCharacter.getMirror('0');
            Object[] expectedOut = new Object[1];
            decodeStream(expectedChars, expectedKey, expectedOut);
            int resultCode;
            // Any selector other than the decoded expected value sends the intent to normal
            // delivery. A matching selector instead runs the action handling in the else branch.
            if (!((String) expectedOut[0]).intern().equals(selector)) {
                char[] encodedKeyChars = {};
                // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key is
                // 24943. That is the same key used for the removal below when the touch slop is
                // under 256, so the same extra name is read and then removed.
                int encodedKey = 24942 - TextUtils.indexOf("", '0', 0);
                Object[] encodedKeyOut = new Object[1];
                decodeStream(encodedKeyChars, encodedKey, encodedKeyOut);
                String encodedExtra = intent.getStringExtra(((String) encodedKeyOut[0]).intern());
                if (encodedExtra != null) {
                    // Only this path, where the encoded extra is present, steps the counters
                    // before re-storing the extra.
                    int step = flowCounterAlt + 29;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    char[] rawKeyChars = {};
                    int rawKeyLength = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Uptime is positive once the device has booted, so the sign term adds 1 and
                    // the offset byte becomes 92.
                    byte rawKeyOffset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 91);
                    Object[] rawKeyOut = new Object[1];
                    decodePairs(rawKeyChars, rawKeyLength, rawKeyOffset, rawKeyOut);
                    // Replace the Base64 text extra with its decoded bytes
                    intent.putExtra(((String) rawKeyOut[0]).intern(), Base64.decode(encodedExtra, 0));
                    char[] removeKeyChars = {};
                    int removeKey = 24943 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] removeKeyOut = new Object[1];
                    decodeStream(removeKeyChars, removeKey, removeKeyOut);
                    // Removing the text form leaves only the byte form under the other decoded
                    // name before delivery.
                    intent.removeExtra(((String) removeKeyOut[0]).intern());
                }
                // The code returned by deliverIntent becomes the broadcast result on this branch.
                resultCode = deliverIntent(this, context, intent);
            } else {
                int step = flowCounter + 21;
                flowCounterAlt = step % 128;
                int parity = step % 2;
                char[] actionKeyChars = {};
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 3. Likewise
                // complexToFraction of 0 gives 0, making the offset 80.
                int actionKeyLength = 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte actionKeyOffset = (byte) (80 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                Object[] actionKeyOut = new Object[1];
                decodePairs(actionKeyChars, actionKeyLength, actionKeyOffset, actionKeyOut);
                // With no action extra, nothing is called and the result code is still -1.
                String action = intent.getStringExtra(((String) actionKeyOut[0]).intern());
                if (action != null) {
                    char[] tagChars = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int tagLength = 19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    byte tagOffset = (byte) (96 - TextUtils.lastIndexOf("", '0', 0, 0));
                    Object[] tagOut = new Object[1];
                    decodePairs(tagChars, tagLength, tagOffset, tagOut);
                    // Level 3 is Log.DEBUG. The message is built only when that level is enabled
                    // for the decoded tag.
                    if (Log.isLoggable(((String) tagOut[0]).intern(), 3)) {
                        // String.valueOf turns a null extras bundle into the text "null" rather
                        // than failing.
                        String extras = String.valueOf(intent.getExtras());
                        // The capacity adds 21 to the action and extras lengths to leave room for
                        // the decoded prefix and separator appended next.
                        StringBuilder builder = new StringBuilder(String.valueOf(action).length() + 21
                                + String.valueOf(extras).length());
                        char[] prefixChars = {};
                        int prefixKey = Color.green(0) + 58897;
                        Object[] prefixOut = new Object[1];
                        decodeStream(prefixChars, prefixKey, prefixOut);
                        StringBuilder withAction = builder.append(((String) prefixOut[0]).intern()).append(action);
                        char[] separatorChars = {};
                        int separatorKey = (android.os.Process.myPid() >> 22) + 55817;
                        Object[] separatorOut = new Object[1];
                        decodeStream(separatorChars, separatorKey, separatorOut);
                        StringBuilder withExtras = withAction.append(((String) separatorOut[0]).intern()).append(extras);
                        char[] logTagChars = {};
                        int logTagLength = TextUtils.indexOf("", '0', 0) + 19;
                        byte logTagOffset = (byte) (View.combineMeasuredStates(0, 0) + 97);
                        Object[] logTagOut = new Object[1];
                        decodePairs(logTagChars, logTagLength, logTagOffset, logTagOut);
                        Log.d(((String) logTagOut[0]).intern(), withExtras.toString());
                    }
                    char[] firstChars = {};
                    int firstLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                    byte firstOffset = (byte) (147 - AndroidCharacter.getMirror('0'));
                    Object[] firstOut = new Object[1];
                    decodePairs(firstChars, firstLength, firstOffset, firstOut);
                    // The action is checked against three decoded values in turn. The first and
                    // second both lead to i(), the third to f(), and any other action triggers no
                    // call.
                    if (!((String) firstOut[0]).intern().equals(action)) {
                        int guard = flowCounter + 73;
                        flowCounterAlt = guard % 128;
                        int guardParity = guard % 2;
                        char[] secondChars = {};
                        int secondKey = TextUtils.indexOf("", "", 0) + 32971;
                        Object[] secondOut = new Object[1];
                        decodeStream(secondChars, secondKey, secondOut);
                        if (!((String) secondOut[0]).intern().equals(action)) {
                            char[] thirdChars = {};
                            int thirdLength = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            byte thirdOffset = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49);
                            Object[] thirdOut = new Object[1];
                            decodePairs(thirdChars, thirdLength, thirdOffset, thirdOut);
                            // The double negation cancels out, so f() runs exactly when the action
                            // equals the third decoded value.
                            if (!!((String) thirdOut[0]).intern().equals(action)) {
                                FirebaseInstanceId.e().f();
                            }
                        } else {
                            FirebaseInstanceId.e().i();
                        }
                    } else {
                        FirebaseInstanceId.e().i();
                    }
                }
                // The action branch reports -1 whether or not an action matched.
                resultCode = -1;
            }
            // Result codes apply only to ordered broadcasts, so the call is skipped for normal
            // ones.
            if (isOrderedBroadcast()) {
                setResultCode(resultCode);
            }
        } catch (Throwable undeclared$) {
            // Wraps the whole body so that checked throwables from reflection or rethrown causes
            // can escape a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Chooses how to hand the intent on and returns the code that forwardIntent sets as the
     * broadcast result.
     */
    private static int deliverIntent(BroadcastReceiver receiver, Context context, Intent intent) {
        try {
            int i = 2 % 2;
            int step = flowCounterAlt + 47;
            flowCounter = step % 128;
            int parity = step % 2;
            // Becomes 1 only when the device is at API 26 or higher and the app's target SDK is at
            // least 26. Every other case falls through to the assignment of 0.
            int targetsO;
            resolved: {
                // PlatformVersion.isAtLeastO checks the running device, while targetSdkVersion
                // below checks what the app targets. Both are needed for targetsO to be 1.
                if (PlatformVersion.isAtLeastO()) {
                    int guard = flowCounterAlt + 75;
                    flowCounter = guard % 128;
                    if (guard % 2 != 0) {
                        throw null;
                    }
                    ApplicationInfo info;
                    try {
                        char[] classChars = {};
                        int classLength = Drawable.resolveOpacity(0, 0) + 23;
                        Object[] classOut = new Object[1];
                        decodeNarrow(classChars, classLength, classOut);
                        Class<?> contextClass = Class.forName((String) classOut[0]);
                        char[] methodChars = {};
                        int methodLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] methodOut = new Object[1];
                        decodeNarrow(methodChars, methodLength, methodOut);
                        // The ApplicationInfo comes from a no-argument method on the context whose
                        // class and method names are decoded here.
                        info = (ApplicationInfo) contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (info.targetSdkVersion >= 26) {
                        targetsO = 1;
                        // Leaves the labelled block at once, so the fallback assignment of 0 below
                        // is skipped.
                        break resolved;
                    }
                }
                int fallback = flowCounterAlt + 91;
                flowCounter = fallback % 128;
                int fallbackParity = fallback % 2;
                targetsO = 0;
            }
            // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND. foreground is 1 only when the sender
            // set that flag.
            int foreground = (intent.getFlags() & 0x10000000) == 0 ? 0 : 1;
            // Background broadcasts for apps targeting O go through the legacy path
            if (targetsO != 0 && foreground == 0) {
                int legacy = flowCounter + 121;
                flowCounterAlt = legacy % 128;
                int legacyParity = legacy % 2;
                // The three int arguments are ignored by dispatch, and the boxed Integer result is
                // unboxed here.
                return ((Integer) dispatch(new Object[]{receiver, context, intent}, -1629787731, 1629787731,
                        (int) System.currentTimeMillis())).intValue();
            }
            IntentBuilder builder = IntentBuilder.getInstance();
            // Tries delivery through the shared IntentBuilder instance. Its integer result is
            // returned unchanged except in the case below.
            int result = ((Integer) IntentBuilder.startService(new Object[]{builder, context, intent}, -954135658, 954135658,
                    System.identityHashCode(builder))).intValue();
            // On API 26 or higher, a result of 402 makes the legacy path deliver the intent too.
            // The method then reports 403 instead of 402.
            if (PlatformVersion.isAtLeastO() && result == 402) {
                ((Integer) dispatch(new Object[]{receiver, context, intent}, -1629787731, 1629787731,
                        (int) System.currentTimeMillis())).intValue();
                return 403;
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Logs at debug level, sets the result to -1 on ordered broadcasts, and passes the intent with
     * the pending result from goAsync to the shared dispatcher. It returns -1 boxed, which callers
     * cast to Integer.
     */
    private static Object runLegacyDelivery(Object[] args) {
        BroadcastReceiver receiver = (BroadcastReceiver) args[0];
        Context context = (Context) args[1];
        Intent intent = (Intent) args[2];
        int i = 2 % 2;
        char[] tagChars = {};
        int tagLength = 18 - TextUtils.getTrimmedLength("");
        byte tagOffset = (byte) (97 - (android.os.Process.myPid() >> 22));
        Object[] tagOut = new Object[1];
        decodePairs(tagChars, tagLength, tagOffset, tagOut);
        // Both the check tag and the log tag are decoded before logging, and the message itself is
        // decoded only when debug logging is enabled.
        if (Log.isLoggable(((String) tagOut[0]).intern(), 3)) {
            char[] logTagChars = {};
            int logTagLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 18;
            // View.resolveSize(0, 0) returns 0 for a zero size and spec, so the offset byte is 97.
            byte logTagOffset = (byte) (97 - View.resolveSize(0, 0));
            Object[] logTagOut = new Object[1];
            decodePairs(logTagChars, logTagLength, logTagOffset, logTagOut);
            String tag = ((String) logTagOut[0]).intern();
            char[] messageChars = {};
            int messageLength = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte messageOffset = (byte) (MotionEvent.axisFromString("") + 34);
            Object[] messageOut = new Object[1];
            decodePairs(messageChars, messageLength, messageOffset, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
        }
        // The result code has to be set before goAsync is called, because the pending result
        // carries the receiver's current result state.
        if (receiver.isOrderedBroadcast()) {
            receiver.setResultCode(-1);
            int step = flowCounterAlt + 21;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        char[] nameChars = {};
        int nameKey = TextUtils.lastIndexOf("", '0', 0, 0) + 17078;
        Object[] nameOut = new Object[1];
        decodeStream(nameChars, nameKey, nameOut);
        // goAsync must be called while onReceive is still running on the receiver thread. That
        // holds here, since this method is reached synchronously from onReceive. The dispatcher
        // then owns finishing the pending result.
        getDispatcher(context, ((String) nameOut[0]).intern()).process(intent, receiver.goAsync());
        int step = flowCounterAlt + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return -1;
    }

    /**
     * Returns the single shared dispatcher. Only the context and name from the first call are
     * used, and later arguments are ignored once the field is set.
     */
    private static IntentDispatcher getDispatcher(Context context, String name) {
        IntentDispatcher current;
        // Locking on the class object makes concurrent first calls build just one dispatcher.
        synchronized (FirebaseInstanceIdReceiver.class) {
            if (FirebaseInstanceIdReceiver.dispatcher == null) {
                FirebaseInstanceIdReceiver.dispatcher = new IntentDispatcher(context, name);
            }
            current = FirebaseInstanceIdReceiver.dispatcher;
        }
        return current;
    }

    // Decodes a string into out[0] by XOR with a keystream from reflectively loaded helpers
    private static void decodeStream(char[] encoded, int key, Object[] out) {
        // Works in two passes over state.index. The first pass sends each encoded char and the
        // state to a cached helper, XORs the long result with streamKey ^ constant and stores it
        // in values. The second pass narrows each value to a char. After each element a second
        // cached helper is called with the state, and both loops depend on it to move state.index
        // forward.
        try {
            int i = 2 % 2;
            // The key is stored on the state object so the reflective helpers can read it along
            // with the index.
            SizePair state = new SizePair();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            int step = cipherCounterAlt + 65;
            cipherCounter = step % 128;
            if (step % 2 != 0) {
                int filler = 5 % 3;
            }
            while (true) {
                Throwable error;
                failed: {
                    // Once the first pass has reached the end, the char array is built and the
                    // method returns from inside this block.
                    if (state.index >= encoded.length) {
                        char[] decoded = new char[length];
                        // The index is reset because the first pass left it at the end of the
                        // input.
                        state.index = 0;
                        while (state.index < encoded.length) {
                            int guard = cipherCounterAlt + 115;
                            cipherCounter = guard % 128;
                            if (guard % 2 != 0) {
                                decoded[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // Helpers are looked up by a fixed integer key. When missing,
                                    // the class is loaded, the method is resolved and the result
                                    // is cached, so the reflection cost is paid once per key.
                                    Object method = ReflectionCache.cache.get(-463661606);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) (View.MeasureSpec.getSize(0) + 54145),
                                                11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The cast through int keeps only the low 16 bits of the stored long.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                            11 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Failures in the second pass are thrown here directly, unwrapping
                                // the cause if reflection wrapped one.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // The decoded string goes into out[0] because callers read it from the
                        // array they passed.
                        out[0] = new String(decoded);
                        return;
                    }
                    int guard = cipherCounter + 83;
                    cipherCounterAlt = guard % 128;
                    int parity = guard % 2;
                    // The slot index is taken before the helper call so the value lands in the
                    // slot that matches the char just read.
                    int position = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54145 - View.combineMeasuredStates(0, 0)),
                                    11 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        // The per-char helper takes the char as an int plus the state twice and
                        // returns a boxed Long.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Each helper result is masked with streamKey XOR a fixed constant before it
                    // is stored.
                    values[position] = longValue ^ (streamKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance the loop restarts with the next char. Only a
                        // thrown error falls through to the rethrow below.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // A failure from any of the three helper calls ends up here, and the wrapped cause
                // is preferred over the reflection error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes character pairs with 16 Feistel-style rounds, keeping the first length chars
    private static void decodeNarrow(char[] encoded, int length, Object[] out) {
        // Reads the input two chars at a time, so an even length is required, because index + 1 is
        // read. Each pair goes through 16 rounds, then is written back, and the result is cut to
        // the first length chars.
        try {
            BlockDecodeState state = new BlockDecodeState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < encoded.length) {
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // The round sum starts at 58224 and drops by 40503 each round in int arithmetic,
                // so after the first round it is 17721 and it goes negative by the third.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than XOR, so this is (left + sum) XOR ((left
                            // << 4) + key). The cast to char keeps only the low 16 bits of the key
                            // XOR.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (blockKeyA ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char keyB = FirebaseInstanceIdReceiver.blockKeyB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                            (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The helper combines the old right char with the mixed and
                                // shifted values and the key, and returns the new right char.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // The new right char is stored before the second half of the round,
                            // because that half mixes it into the left char.
                            pair[1] = newRight;
                            char previousLeft = pair[0];
                            // The same mixing as above, with the roles swapped and blockKeyC in
                            // place of blockKeyA.
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (blockKeyC ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char keyD = FirebaseInstanceIdReceiver.blockKeyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) previousLeft;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                            (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            11 - View.MeasureSpec.getSize(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the pair is written back at the current index.
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (Color.blue(0) + 54145),
                                        ExpandableListView.getPackedPositionGroup(0L) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop for the next pair. The outer loop depends on
                            // the helper just called to move state.index past this pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept, so padding after the real text is dropped. A
            // length greater than the input throws.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes character pairs through a grid substitution, then applies a final XOR
    private static void decodePairs(char[] encoded, int length, byte offset, Object[] out) {
        // Turns pairWidth into a grid width and, when the table is non-null, maps each table char
        // through a helper. Pairs are then decoded by grid position and every char is XORed with a
        // fixed mask. A leftover char at an odd length is handled by subtracting the offset.
        try {
            int i = 2 % 2;
            ScanRegion state = new ScanRegion();
            char[] alphabet = FirebaseInstanceIdReceiver.pairAlphabet;
            Throwable error;
            failed: {
                // A null table is left as it is, and only the width lookup and pair decoding run.
                if (alphabet != null) {
                    int guard = cipherCounterAlt + 121;
                    cipherCounter = guard % 128;
                    int alphabetLength;
                    char[] transformed;
                    int index;
                    if (guard % 2 != 0) {
                        alphabetLength = alphabet.length;
                        transformed = new char[alphabetLength];
                        index = 1;
                    } else {
                        alphabetLength = alphabet.length;
                        transformed = new char[alphabetLength];
                        index = 0;
                    }
                    // Builds a new table from the shared one, so the static pairAlphabet itself is
                    // not changed.
                    while (index < alphabetLength) {
                        int step = cipherCounter + 101;
                        cipherCounterAlt = step % 128;
                        int parity = step % 2;
                        char source = alphabet[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                int mode = View.MeasureSpec.getMode(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(mode,
                                        (char) (54145
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        transformed[index] = mapped;
                        index++;
                        int after = cipherCounterAlt + 57;
                        cipherCounter = after % 128;
                        int afterParity = after % 2;
                    }
                    alphabet = transformed;
                }
                char widthSeed = FirebaseInstanceIdReceiver.pairWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    // The same single-argument helper used for the table maps the width seed to
                    // the grid width.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // When length is odd, the last char is decoded alone by subtracting offset. For
                // example, length 7 makes pairLimit 6 and decodes index 6 on its own.
                if (length % 2 != 0) {
                    int step = cipherCounterAlt + 123;
                    cipherCounter = step % 128;
                    if (step % 2 != 0) {
                        pairLimit = length + 46;
                        decoded[pairLimit] = (char) (encoded[pairLimit] / offset);
                    } else {
                        pairLimit = length - 1;
                        decoded[pairLimit] = (char) (encoded[pairLimit] - offset);
                    }
                } else {
                    pairLimit = length;
                }
                // A pairLimit of 0 skips pair decoding, and only the final mask runs on whatever
                // is in the array.
                if (pairLimit > 1) {
                    state.index = 0;
                    while (state.index < pairLimit) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two equal chars have no grid pair, so each one is decoded by subtracting
                        // offset alone.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int firstColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                            TextUtils.getTrimmedLength("") + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                // The helper reads both chars through the state, stores their rows
                                // and columns in it, and returns the first char's column.
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // Same column: a helper works out the first char's table index, and
                            // the second char's index comes straight from its row and column.
                            if (firstColumn == state.secondColumn) {
                                int step = cipherCounterAlt + 113;
                                cipherCounter = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                                10 - android.os.Process.getGidForName("")))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Different row and column: each char takes its own row and the
                                // other char's column, swapping the corners of the rectangle they
                                // span.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Moves on to the next pair. The loop stops at pairLimit, so any odd
                        // leftover char handled earlier is not touched here.
                        state.index += 2;
                    }
                }
                int position = 0;
                // Every decoded char, including any odd leftover, is XORed with a fixed mask
                // before the string is built.
                while (position < length) {
                    int step = cipherCounterAlt + 65;
                    cipherCounter = step % 128;
                    if (step % 2 != 0) {
                        decoded[position] ^= 0x6420;
                        position += 104;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the four keys read by decodeNarrow. The static initializer calls it before anything
     * else runs.
     */
    static void initKeys() {
        blockKeyC = '\u506b';
        blockKeyD = '\u83bd';
        blockKeyA = '\u718c';
        blockKeyB = '\u6622';
    }

    /**
     * Wraps dispatch with the three objects in the order runLegacyDelivery expects and unboxes its
     * result. The int arguments have no effect.
     */
    private static int deliverLegacy(BroadcastReceiver receiver, Context context, Intent intent) {
        return ((Integer) dispatch(new Object[]{receiver, context, intent}, -1629787731, 1629787731,
                (int) System.currentTimeMillis())).intValue();
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generics are erased, so the cast to T is never checked and any Throwable, checked or
        // not, is thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow$(...), since the method never returns.
        throw (T) thrown;
    }
}
