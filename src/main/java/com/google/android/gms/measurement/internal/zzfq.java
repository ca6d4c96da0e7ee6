/*
 * Handles a broadcast intent for a receiver wrapper. The static zza checks, through two reflective
 * calls, whether a receiver component exists and is enabled. The instance zza sends each incoming
 * intent by its action either to a service start or to work posted on a background runner that is
 * given a pending broadcast result. The names, actions, extra keys and log messages these methods
 * use are rebuilt at runtime by three static decoders: decryptChars, decodeBytes and decodeSlice.
 * Each decoder writes its string into slot 0 of a one-element Object array. The decoders call
 * helper methods reflectively and keep the resolved Method objects in ReflectionCache.cache under
 * fixed integer keys, so each helper is looked up at most once while it stays cached.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.CodeCursor;
import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public final class zzfq {
    /**
     * Paired with rotatorLow. The decoder loops assign each of the two from the other plus a
     * constant, modulo 128, so both stay in 0..127 while they start non-negative.
     */
    private static int rotatorHigh;
    private static int rotatorLow = 1;
    /**
     * Paired with recentCode in the two zza methods, which update them the same way: one counter
     * plus a constant, modulo 128.
     */
    private static int stepSeed;
    /**
     * Source table for decodeSlice, set by initKeyChars. decodeSlice maps each char through a
     * helper before it takes a slice, and it never writes the mapped chars back here.
     */
    private static char[] sliceTable;
    private static int recentCode = 1;
    /**
     * Table that decodeBytes reads through its computed indices. Its entries are mapped through a
     * helper into a fresh array on each call.
     */
    private static char[] lookupTable;
    /**
     * Passed through a cached helper on every decodeBytes call. The helper's result is subtracted
     * from each decoded char.
     */
    private static int lookupOffsetKey;
    private static boolean charInputMode;
    /**
     * decodeBytes tests this flag before charInputMode. While it is true the byte path always
     * wins, and the char and int paths run only when it is false.
     */
    private static boolean byteInputMode;
    /**
     * Each of the three masks is XORed with one shared constant inside decryptChars. The results
     * are folded into every output char.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Collaborator that receives service starts and goAsync calls. The constructor guarantees it
     * is non-null.
     */
    private final zzfr zza;

    static {
        // Runs before any static method of the class can run, so sliceTable is set before
        // decodeSlice first reads it.
        initKeyChars();
        lookupTable = new char[]{};
        lookupOffsetKey = -1232098196;
        charInputMode = true;
        byteInputMode = true;
        maskLong = -1139441993774181225L;
        maskInt = -166967874;
        maskChar = '\u45be';
    }

    /**
     * Rejects a null receiver up front through Preconditions.checkNotNull, so later delegations
     * never need their own null check.
     */
    public zzfq(zzfr receiver) {
        Preconditions.checkNotNull(receiver);
        this.zza = receiver;
    }

    /**
     * Returns true only if three things hold. First, a no-argument method, found by name on a
     * decoded class, returns a non-null object when invoked on the context. Second, a two-argument
     * method on that object returns a non-null ActivityInfo for a decoded component name with
     * flags 0. Third, that info has enabled set. A NameNotFoundException at either step gives
     * false. Any other throwable leaves unchecked through rethrow.
     */
    public static boolean zza(Context context) {
        try {
            int i = 2 % 2;
            Preconditions.checkNotNull(context);
            Object infoSource;
            try {
                int[] classSlice = {};
                byte[] classModes = {};
                Object[] className = new Object[1];
                // This is the only decodeSlice call here with reverse true, so the class name's
                // chars are reversed after rotation.
                decodeSlice(classSlice, classModes, true, className);
                Class<?> reflectedClass = Class.forName((String) className[0]);
                int[] methodSlice = {};
                byte[] methodModes = {};
                Object[] methodName = new Object[1];
                decodeSlice(methodSlice, methodModes, false, methodName);
                // Invoked with a null argument list on the context itself. The returned object
                // becomes the receiver of the second lookup.
                infoSource = reflectedClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
            } catch (Throwable e1) {
                try {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException. Rethrowing the cause lets a NameNotFoundException
                    // reach the inner catch and become false, while anything else goes on to the
                    // outer catch.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                } catch (PackageManager.NameNotFoundException e2) {
                    return false;
                }
            }
            // A null result from the first call means there is nothing to query, so the method
            // answers false without building a component name.
            if (infoSource == null) {
                int step = recentCode + 13;
                stepSeed = step % 128;
                int parity = step % 2;
                return false;
            }
            try {
                byte[] nameBytes = {};
                // The jump-tap timeout shifted right by 16 is 0 for any timeout under 65536 ms, so
                // the offset is then exactly 127.
                int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                Object[] nameOut = new Object[1];
                decodeBytes(nameBytes, null, null, nameOffset, nameOut);
                String componentClass = ((String) nameOut[0]).intern();
                ComponentName name = new ComponentName(context, componentClass);
                ActivityInfo info;
                try {
                    // Argument order matches the looked-up parameter types (ComponentName, int):
                    // the component sits at index 0 and flags 0 at index 1.
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = name;
                    int[] classSlice = {};
                    byte[] classModes = {};
                    Object[] className = new Object[1];
                    decodeSlice(classSlice, classModes, false, className);
                    Class<?> reflectedClass = Class.forName((String) className[0]);
                    int[] methodSlice = {};
                    byte[] methodModes = {};
                    Object[] methodName = new Object[1];
                    decodeSlice(methodSlice, methodModes, false, methodName);
                    info = (ActivityInfo) reflectedClass.getMethod((String) methodName[0], ComponentName.class, int.class).invoke(infoSource, args);
                } catch (Throwable e1) {
                    // Same cause unwrapping as the first call. Here a NameNotFoundException is
                    // caught by the enclosing handler, which returns false.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                if (info == null) {
                    return false;
                }
                // A component that is found but disabled counts the same as one that is absent.
                if (!info.enabled) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e1) {
                return false;
            }
            int step = recentCode + 125;
            stepSeed = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles one received intent. A null intent is logged and ignored. Otherwise the action is
     * logged and compared with two decoded actions. The first action starts a service through zza
     * with an explicit intent. The second posts a zzfp task, takes a pending result, and turns a
     * string extra into a Uri and then a Bundle. It then posts a zzfs task that carries the
     * bundle, a scaled long extra and the pending result. Any other action ends after the log.
     */
    public final void zza(Context context, Intent intent) {
        int i = 2 % 2;
        // Every log call below goes through the zzew from this instance, which is fetched once and
        // passed on to the posted tasks.
        zzga measurement = zzga.zza(context, null);
        zzew log = measurement.zzr();
        if (intent == null) {
            zzey nullLevel = log.zzi();
            byte[] nullBytes = {};
            int nullOffset = 127 - Color.blue(0);
            Object[] nullMsg = new Object[1];
            decodeBytes(nullBytes, null, null, nullOffset, nullMsg);
            nullLevel.zza(((String) nullMsg[0]).intern());
            return;
        }
        // Called for every non-null intent, before the action is read or compared.
        measurement.zzu();
        String action = intent.getAction();
        zzey actionLevel = log.zzx();
        byte[] actionBytes = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never negative, so the sign term is 1 and the offset is 127.
        int actionOffset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] actionMsg = new Object[1];
        decodeBytes(actionBytes, null, null, actionOffset, actionMsg);
        actionLevel.zza(((String) actionMsg[0]).intern(), action);
        char[] startInput = {};
        char[] startRotor = {};
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the seed is -1609137494
        // + 16777216 = -1592360278.
        int startSeed = -1609137494 - Color.rgb(0, 0, 0);
        char[] startTable = {};
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position sets the type bit, bit 63, so the value is negative and its sign
        // is -1, which makes the needle 64352 + 1 = 64353.
        char startNeedle = (char) (64352 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
        Object[] startAction = new Object[1];
        decryptChars(startInput, startRotor, startSeed, startTable, startNeedle, startAction);
        // The decoded string is the receiver of equals, so a null action from getAction compares
        // false here and in the second check and falls through to the end.
        if (((String) startAction[0]).intern().equals(action)) {
            Intent serviceIntent = new Intent();
            byte[] classBytes = {};
            int classOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] className = new Object[1];
            decodeBytes(classBytes, null, null, classOffset, className);
            // setClassName returns the same intent it was called on, so target and serviceIntent
            // are one object.
            Intent target = serviceIntent.setClassName(context, ((String) className[0]).intern());
            char[] serviceInput = {};
            char[] serviceRotor = {};
            // TextUtils.lastIndexOf finds no '0' in the empty string and returns -1, so this seed
            // is also -1592360278 and matches startSeed.
            int serviceSeed = TextUtils.lastIndexOf("", '0') - 1592360277;
            char[] serviceTable = {};
            char serviceNeedle = (char) (64353 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            Object[] serviceAction = new Object[1];
            decryptChars(serviceInput, serviceRotor, serviceSeed, serviceTable, serviceNeedle, serviceAction);
            target.setAction(((String) serviceAction[0]).intern());
            zzey startLevel = log.zzx();
            byte[] startBytes = {};
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int startOffset = 128 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            Object[] startMsg = new Object[1];
            decodeBytes(startBytes, null, null, startOffset, startMsg);
            startLevel.zza(((String) startMsg[0]).intern());
            // The service start is left to the receiver collaborator, and this branch ends without
            // calling goAsync.
            zza.doStartService(context, target);
            return;
        }
        byte[] triggerBytes = {};
        int triggerOffset = 127 - TextUtils.getOffsetAfter("", 0);
        Object[] triggerAction = new Object[1];
        decodeBytes(triggerBytes, null, null, triggerOffset, triggerAction);
        if (((String) triggerAction[0]).intern().equals(action)) {
            try {
                // If posting the zzfp task throws, the exception is only logged and the handling
                // below still runs.
                measurement.zzq().zza(new zzfp(this, measurement, log));
            } catch (Exception e) {
                zzey errorLevel = log.zzi();
                char[] errorInput = {};
                char[] errorRotor = {};
                long errorThreadTime = SystemClock.currentThreadTimeMillis();
                // The sign term is 1 for any non-negative thread time, so the seed is 1001721004.
                int errorSeed = (errorThreadTime < -1L ? -1 : errorThreadTime == -1L ? 0 : 1) + 1001721003;
                char[] errorTable = {};
                char errorNeedle = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] errorMsg = new Object[1];
                decryptChars(errorInput, errorRotor, errorSeed, errorTable, errorNeedle, errorMsg);
                errorLevel.zza(((String) errorMsg[0]).intern(), e);
            }
            // The result may be null. Every later finish call is guarded, and on the success path
            // the result passes to zzfs unfinished.
            BroadcastReceiver.PendingResult result = zza.doGoAsync();
            byte[] extraKeyBytes = {};
            int extraKeyOffset = Color.argb(0, 0, 0, 0) + 127;
            Object[] extraKey = new Object[1];
            decodeBytes(extraKeyBytes, null, null, extraKeyOffset, extraKey);
            String stringExtra = intent.getStringExtra(((String) extraKey[0]).intern());
            // With no string extra there is nothing to parse. The pending result is finished here
            // so the broadcast does not stay pending, and then the method returns.
            if (stringExtra == null) {
                int step = stepSeed + 25;
                recentCode = step % 128;
                int parity = step % 2;
                zzey missingLevel = log.zzx();
                byte[] missingBytes = {};
                int missingOffset = 127 - Color.alpha(0);
                Object[] missingMsg = new Object[1];
                decodeBytes(missingBytes, null, null, missingOffset, missingMsg);
                missingLevel.zza(((String) missingMsg[0]).intern());
                if (result != null) {
                    int finishStep = stepSeed + 107;
                    recentCode = finishStep % 128;
                    if (finishStep % 2 == 0) {
                        result.finish();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    result.finish();
                }
                return;
            }
            zzey extraLevel = log.zzv();
            char[] extraInput = {};
            char[] extraRotor = {};
            float zeroLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and the seed is -331221752.
            int extraSeed = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) - 331221752;
            char[] extraTable = {};
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char extraNeedle = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 42427);
            Object[] extraMsg = new Object[1];
            decryptChars(extraInput, extraRotor, extraSeed, extraTable, extraNeedle, extraMsg);
            extraLevel.zza(((String) extraMsg[0]).intern(), stringExtra);
            // One encoded byte gives a one-char marker. An extra that lacks the marker gets it
            // prepended before parsing.
            byte[] prefixBytes = {-93};
            int prefixOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] prefix = new Object[1];
            decodeBytes(prefixBytes, null, null, prefixOffset, prefix);
            if (!stringExtra.contains(((String) prefix[0]).intern())) {
                String suffix = String.valueOf(stringExtra);
                // A non-empty value becomes marker plus value. An empty value becomes the marker
                // alone, because concatenating an empty suffix would add nothing.
                if (suffix.length() != 0) {
                    int step = stepSeed + 109;
                    recentCode = step % 128;
                    int parity = step % 2;
                    byte[] concatBytes = {-93};
                    int concatOffset = KeyEvent.normalizeMetaState(0) + 127;
                    Object[] concatPrefix = new Object[1];
                    decodeBytes(concatBytes, null, null, concatOffset, concatPrefix);
                    stringExtra = ((String) concatPrefix[0]).intern().concat(suffix);
                } else {
                    byte[] bareBytes = {-93};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int bareOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                    Object[] barePrefix = new Object[1];
                    decodeBytes(bareBytes, null, null, bareOffset, barePrefix);
                    String prefixOnly = ((String) barePrefix[0]).intern();
                    stringExtra = new String(prefixOnly);
                }
            }
            // Uri.parse does no validation, so the only check on the result comes next, from
            // zzi().zza.
            Uri uri = Uri.parse(stringExtra);
            Bundle bundle = measurement.zzi().zza(uri);
            // A null bundle ends the flow: the parse failure is logged and the result finished.
            // With a null result the method just reaches its end.
            if (bundle == null) {
                int step = stepSeed + 85;
                recentCode = step % 128;
                int parity = step % 2;
                zzey parseLevel = log.zzx();
                byte[] parseBytes = {};
                long parseTimeout = ViewConfiguration.getZoomControlsTimeout();
                int parseOffset = 128 - (parseTimeout < 0L ? -1 : parseTimeout == 0L ? 0 : 1);
                Object[] parseMsg = new Object[1];
                decodeBytes(parseBytes, null, null, parseOffset, parseMsg);
                parseLevel.zza(((String) parseMsg[0]).intern());
                if (result != null) {
                    result.finish();
                    return;
                }
            } else {
                char[] timeInput = {};
                char[] timeRotor = {};
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // For a positive global-action-key timeout the sign term is 1, which makes the
                // seed 1 - 1 = 0.
                int timeSeed = 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                char[] timeTable = {};
                // MeasureSpec.getMode(0) is 0, so the needle is 7653.
                char timeNeedle = (char) (View.MeasureSpec.getMode(0) + 7653);
                Object[] timeKey = new Object[1];
                decryptChars(timeInput, timeRotor, timeSeed, timeTable, timeNeedle, timeKey);
                // A missing extra reads as 0. Otherwise the value is scaled by 1000, so an extra
                // of 5 becomes 5000.
                long extraMillis = 1000L * intent.getLongExtra(((String) timeKey[0]).intern(), 0L);
                // A zero value is only logged. The zzfs task is still posted, with 0 as its value.
                if (extraMillis == 0L) {
                    int step = recentCode + 19;
                    stepSeed = step % 128;
                    int parity = step % 2;
                    zzey zeroLevel = log.zzi();
                    byte[] zeroBytes = {};
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int zeroOffset = 127 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    Object[] zeroMsg = new Object[1];
                    decodeBytes(zeroBytes, null, null, zeroOffset, zeroMsg);
                    zeroLevel.zza(((String) zeroMsg[0]).intern());
                }
                // The task receives the bundle, the scaled value, the context, the log and the
                // pending result. Finishing that result is not done on this path.
                measurement.zzq().zza(new zzfs(this, measurement, extraMillis, bundle, context, log, result));
            }
        }
    }

    // Decodes a char-encoded string into out[0]; the cursor steps run through reflectively cached methods.
    private static void decryptChars(char[] in, char[] rotorInit, int rotorSeed, char[] haystack, char needle, Object[] out) {
        try {
            int unused = 2 % 2;
            CodeCursor cursor = new CodeCursor();
            // The rotor and the table are copied, so the later writes to rotorInput and
            // rotorNeedle never touch the caller's arrays.
            int length = rotorInit.length;
            char[] rotorInput = new char[length];
            int len = haystack.length;
            char[] rotorNeedle = new char[len];
            System.arraycopy(rotorInit, 0, rotorInput, 0, length);
            System.arraycopy(haystack, 0, rotorNeedle, 0, len);
            // Seeds the state before the loop, which needs at least one rotor char and three table
            // chars: the first rotor char is XORed with the needle and the seed is added to the
            // third table char.
            rotorInput[0] ^= needle;
            rotorNeedle[2] += (char) rotorSeed;
            int inLength = in.length;
            char[] substitute = new char[inLength];
            cursor.channel = 0;
            // The loop position is the cursor's channel field, so the reflective helpers that
            // receive the cursor see the current position.
            while (cursor.channel < inLength) {
                // Counter bookkeeping only. The parity is computed but no branch reads it.
                int step = rotatorLow + 81;
                rotatorHigh = step % 128;
                int parity = step % 2;
                Throwable failure;
                decode: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] args = {cursor};
                        // Looked up once per cache key. Later calls reuse the cached Method and
                        // skip loadClass and getMethod.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // The two helpers derive a read index and a write index from the cursor.
                        // Both must lie inside the copied table and rotor.
                        readIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = ReflectionCache.cache.get(-1221644571);
                        if (secondMethod == null) {
                            int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            secondMethod = ((Class) ReflectionCache.loadClass(fadeShift, classKey,
                                    11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, secondMethod);
                        }
                        writeIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                    }
                    // The rotor index cycles through the first four rotor chars by position;
                    // channel 5, for example, uses index 5 % 4 = 1.
                    int scaledKey = rotorInput[cursor.channel % 4] * 32718;
                    char tableChar = rotorNeedle[readIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                    (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                    }
                    int scaledWrite = rotorInput[writeIndex] * 32718;
                    char readChar = rotorNeedle[readIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) readChar;
                        args[0] = scaledWrite;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            char classKey = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            float complexFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(flingShift, classKey,
                                    11 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // Combines the scaled rotor char at writeIndex with the table char at
                        // readIndex. The result replaces the table entry, so later positions see
                        // the updated table.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                    }
                    rotorNeedle[writeIndex] = mixed;
                    // The rotor entry is replaced before the output char is built, so the new
                    // value, not the old one, goes into the XOR below.
                    rotorInput[writeIndex] = cursor.nextChar;
                    int position = cursor.channel;
                    char inputChar = in[cursor.channel];
                    // The output char is the new rotor char XOR the input char XOR the three
                    // unmasked fields. The cast keeps only the low 16 bits.
                    substitute[position] = (char) (int) (rotorInput[writeIndex] ^ inputChar ^ (maskLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (maskInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (maskChar ^ 0xe5e44f5cf60c45beL));
                    cursor.channel++;
                    int tailStep = rotatorHigh + 91;
                    rotatorLow = tailStep % 128;
                    if (tailStep % 2 == 0) {
                        int quotient = 5 / 2;
                    }
                    continue;
                }
                // Any failure inside the block lands here. The cause of a wrapped reflection
                // exception is rethrown, so callers see the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Output has the same length as the input, position for position.
            out[0] = new String(substitute);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from a lookup table into out[0], reading the table indices from bytes, chars or ints.
    private static void decodeBytes(byte[] bytes, int[] indices, char[] chars, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            // The static table is only read. The mapped copy replaces the local reference, so
            // lookupTable keeps its raw chars between calls.
            char[] table = lookupTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        int step = rotatorLow + 33;
                        rotatorHigh = step % 128;
                        int parity = step % 2;
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                char classKey = (char) (54145 - Color.alpha(0));
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(flingShift, classKey,
                                        (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 12))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            failure = e2;
                            break decode;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                // The shift is recomputed from the static key on every call, so one value applies
                // to every char of a single decode.
                int key = lookupOffsetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int groupIndex = ExpandableListView.getPackedPositionGroup(0L);
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 54145);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(groupIndex, classKey,
                                11 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    failure = e2;
                    break decode;
                }
                // The byte path walks the input from its end, so output position i comes from
                // input position length-1-i. With two bytes, for example, result[0] is taken from
                // bytes[1].
                if (byteInputMode) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Unlike the char and int paths, this path adds the offset to the index,
                        // and every output char is then lowered by the shift.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            // The loop body never increments cursor.index itself, so the loop ends
                            // only because this helper advances the cursor.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int opacity = Drawable.resolveOpacity(0, 0);
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(opacity,
                                        (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                        + 54145), 11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            failure = e2;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (charInputMode) {
                    int step = rotatorLow + 29;
                    rotatorHigh = step % 128;
                    int count;
                    if (step % 2 != 0) {
                        cursor.length = chars.length;
                        count = cursor.length;
                    } else {
                        cursor.length = chars.length;
                        count = cursor.length;
                    }
                    char[] result = new char[count];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int loopStep = rotatorHigh + 9;
                        rotatorLow = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Here the offset is subtracted from each char index, not added, and the
                        // input is still read in reverse order.
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            // As in the byte path, this helper is what moves cursor.index forward.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54145 - KeyEvent.keyCodeFromString("")),
                                        11 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            failure = e2;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when both mode flags are false. The int path steps its index
                // directly, with no helper.
                cursor.length = indices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // A failure from any helper above ends up here. The cause of a reflection wrapper is
            // rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a slice of the key table into out[0]; slice holds start, count, subtraction flag and rotation.
    private static void decodeSlice(int[] slice, byte[] modes, boolean reverse, Object[] out) {
        try {
            ScanFrame frame = new ScanFrame();
            // The slice needs at least four entries: the start index, the char count, a
            // subtraction amount, and a left rotation.
            int start = slice[0];
            int count = slice[1];
            int subtract = slice[2];
            int rotation = slice[3];
            char[] table = sliceTable;
            Throwable failure;
            decode: {
                // Each table char is mapped through a cached helper into a new array, and only the
                // mapped copy is sliced.
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                int groupIndex = ExpandableListView.getPackedPositionGroup(0L);
                                char classKey = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(groupIndex, classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // start + count must stay within the mapped table, or arraycopy throws.
                System.arraycopy(table, start, chars, 0, count);
                // When modes is present, each char is combined with the previous output char. A
                // mode of 1 picks one helper and any other value picks the other. The first
                // position pairs with '\0'.
                if (modes != null) {
                    char[] mixed = new char[count];
                    frame.frameId = 0;
                    char previous = '\0';
                    while (frame.frameId < count) {
                        if (modes[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // The chain carries the output char, not the input char, so each result
                        // depends on every earlier position.
                        previous = mixed[frame.frameId];
                        try {
                            // The loop has no explicit increment, so this helper must advance
                            // frame.frameId for the loop to end.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int groupSign = groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1;
                                char classKey = (char) (-16723071 - Color.rgb(0, 0, 0));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(groupSign, classKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // Rotates left by rotation places, which must not exceed count. With count 5 and
                // rotation 2, abcde becomes cdeab: copy[0..1] goes to positions 3..4 and
                // copy[2..4] to positions 0..2.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal comes after rotation, so the two steps do not commute. Reversing cdeab,
                // for example, gives baedc.
                if (reverse) {
                    char[] reversed = new char[count];
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        reversed[frame.frameId] = chars[count - frame.frameId - 1];
                        frame.frameId++;
                    }
                    chars = reversed;
                }
                // The subtraction is applied last, to every char, and only when the amount is
                // positive. With an amount of 3, for example, 'd' (100) becomes 'a' (97).
                if (subtract > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        chars[frame.frameId] = (char) (chars[frame.frameId] - slice[2]);
                        frame.frameId++;
                    }
                }
                out[0] = new String(chars);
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
     * Sets the key table that decodeSlice reads. The static initializer calls it first.
     */
    static void initKeyChars() {
        sliceTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) to end a path the
        // compiler accepts.
        throw (T) thrown;
    }
}
