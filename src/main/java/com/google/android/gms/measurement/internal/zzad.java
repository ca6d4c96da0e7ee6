/*
 * Opens, repairs and sets up the SQLite database of its owning zzac object. getWritableDatabase
 * first asks a gate object from the owner whether an attempt is allowed. On an SQLiteException it
 * deletes the database file found through the context and tries once more, logging each failure
 * through the owner's logger. onCreate and onOpen hand the database to zzag.zza, onOpen doing so
 * twelve times with strings from decodeString and column arrays from zzac. decodeString and
 * decodeName build every message, name and statement at run time from the static tables mCharry
 * and objbuf, through reflected methods cached in ReflectionCache.cache, and the instance
 * callbacks step static counters shared by every instance.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;
import util.codec.ScanOptions;

/**
 * Each instance is bound to one zzac owner and one database name at version 1. The owner supplies
 * the logger through zzr, the context through zzn, and the gate object and column arrays through
 * its access$ methods.
 */
final class zzad extends SQLiteOpenHelper {
    /**
     * decodeState and decodeMirror are the counter pair stepped inside decodeString: decodeState
     * is read at each step and the sum modulo 128 is written to decodeMirror.
     */
    private static int decodeMirror;
    private static int decodeState = 1;
    /**
     * Character table read by decodeName; initObjbuf assigns it before the rest of the static
     * block runs.
     */
    private static char[] objbuf;
    /**
     * flowState and flowMirror are static, so all instances and all callbacks of this class step
     * the same pair; each step adds a constant to one and stores the result modulo 128 in the
     * other, keeping both in 0 to 127.
     */
    private static int flowState = 1;
    private static int flowMirror;
    /**
     * Source table for decodeString, indexed from offset to offset plus length minus one; every
     * call must keep offset plus length within its 3414 chars.
     */
    private static char[] mCharry;
    /**
     * The same seed goes to every mixing call in decodeString, so changing it changes every
     * decoded string at once.
     */
    private static long mKey;
    /**
     * Owner whose logger, context, gate object and column arrays every callback uses.
     */
    private final zzac zza;

    static {
        // Runs initObjbuf first so objbuf is set before any decodeName call, then fills mCharry
        // and mKey. Any throwable, checked or not, escapes through rethrow unchanged and fails
        // class initialization.
        try {
            initObjbuf();
            char[] chars = new char[3414];
            // ISO-8859-1 turns each char of the literal into one byte, and asCharBuffer reads
            // those bytes as big-endian two-byte chars, so filling 3414 chars consumes 6828 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3414);
            mCharry = chars;
            mKey = 4805267147199421964L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes a null cursor factory, so the platform default cursor is used, and version 1. Because
     * the version is fixed, onUpgrade and onDowngrade run only when an existing file records
     * another version.
     */
    zzad(zzac database, Context context, String str) {
        super(context, str, null, 1);
        zza = database;
    }

    /**
     * Overrides the platform method to add a gate and one recovery attempt. The gate object gets
     * 3600000L, and a false answer skips opening entirely. A first open failure calls the gate's
     * no-argument zza, logs, deletes the database file and retries. A successful retry calls the
     * gate's zzb; a failed one is logged with its exception and rethrown, and every throwable
     * leaves through rethrow unchanged.
     */
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            int zero = 2 % 2;
            // With flowState at its initial 1, the first call stores 38 in flowMirror.
            int next = flowState + 37;
            flowMirror = next % 128;
            int parity = next % 2;
            // The gate is consulted before every open, even after an earlier successful one;
            // super.getWritableDatabase is reached only on a true answer.
            if (zzac.access$2500(zza).zza(3600000L)) {
                try {
                    return super.getWritableDatabase();
                } catch (SQLiteException e) {
                    // The failed open is reported to the gate before any cleanup, so the gate sees
                    // it even if the deletion or the retry below throws.
                    zzac.access$2500(zza).zza();
                    zzey errorLog = zza.zzr().zzf();
                    // Each offset, key and length for decodeString is a fixed constant adjusted by
                    // a platform call on fixed arguments, so the slice of mCharry read depends on
                    // what those calls return.
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    char key = (char) (46776 - ExpandableListView.getPackedPositionChild(0L));
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55;
                    Object[] out = new Object[1];
                    decodeString(offset, key, length, out);
                    errorLog.zza(((String) out[0]).intern());
                    // The owner's context is the receiver of the reflective file lookup below, and
                    // the decoded name that follows is its single String argument.
                    Context context = zza.zzn();
                    offset = 54 - TextUtils.lastIndexOf("", '0', 0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    length = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                    out = new Object[1];
                    decodeString(offset, key, length, out);
                    String fileName = ((String) out[0]).intern();
                    File databaseFile;
                    try {
                        // The file lookup on the context is resolved by reflection.
                        Object[] fileArgs = {fileName};
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        // decodeName yields the class name for Class.forName; the true flag makes
                        // it reverse the slice before returning it.
                        decodeName(classParams, null, true, classOut);
                        // Class.forName throws if the decoded name matches no class; that error
                        // passes through the same catch as the invoke failures.
                        Class<?> targetClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        byte[] methodMask = {};
                        Object[] methodOut = new Object[1];
                        decodeName(methodParams, methodMask, false, methodOut);
                        // getMethod finds a public method taking one String on that class, and
                        // invoke runs it on the owner's context. The result is cast to File, so a
                        // method returning another type fails with ClassCastException.
                        databaseFile = (File) targetClass.getMethod((String) methodOut[0], String.class)
                                .invoke(context, fileArgs);
                    } catch (Throwable reflectionError) {
                        // Method.invoke wraps what the target throws in InvocationTargetException.
                        // Throwing the cause lets the original error propagate, and rethrow at the
                        // end of the method carries it out unchecked.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    // A failed delete is logged with two decoded strings but does not stop the
                    // retry, which then opens whatever file state remains.
                    if (!databaseFile.delete()) {
                        next = flowMirror + 23;
                        flowState = next % 128;
                        parity = next % 2;
                        errorLog = zza.zzr().zzf();
                        offset = 79 - ExpandableListView.getPackedPositionChild(0L);
                        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        length = KeyEvent.normalizeMetaState(0) + 34;
                        out = new Object[1];
                        decodeString(offset, key, length, out);
                        String message = ((String) out[0]).intern();
                        offset = (ViewConfiguration.getTouchSlop() >> 8) + 55;
                        key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        float maxVolume = AudioTrack.getMaxVolume();
                        length = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        out = new Object[1];
                        decodeString(offset, key, length, out);
                        errorLog.zza(message, ((String) out[0]).intern());
                    }
                    SQLiteDatabase writableDatabase;
                    try {
                        // The second open is the last attempt: zzb on the gate runs only once the
                        // database is in hand, and no third attempt is made.
                        writableDatabase = super.getWritableDatabase();
                        zzac.access$2500(zza).zzb();
                    } catch (SQLiteException retryError) {
                        errorLog = zza.zzr().zzf();
                        complexToFloat = TypedValue.complexToFloat(0);
                        offset = 114 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        key = (char) (37765 - View.MeasureSpec.getMode(0));
                        length = 39 - TextUtils.getOffsetAfter("", 0);
                        out = new Object[1];
                        decodeString(offset, key, length, out);
                        errorLog.zza(((String) out[0]).intern(), retryError);
                        throw retryError;
                    }
                    next = flowMirror + 1;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        int trap = 48 / 0;
                    }
                    return writableDatabase;
                }
            }
            // Reached only when the gate refuses; the SQLiteException is thrown inside the try and
            // passes through rethrow unchanged.
            int offset = MotionEvent.axisFromString("") + 154;
            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int length = 19 - MotionEvent.axisFromString("");
            Object[] out = new Object[1];
            decodeString(offset, key, length, out);
            String message = ((String) out[0]).intern();
            throw new SQLiteException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs on every open and passes the database to zzag.zza twelve times in a fixed order. Each
     * call gets the owner's logger, three strings from decodeString, and either a column array
     * from one of zzac's access$2600 to access$3300 methods or null. Four of the calls pass null.
     * With the platform terms at zero, consecutive decodings read adjacent slices of mCharry, so
     * each group keeps its own offsets and reordering groups does not change any string.
     */
    @Override
    public final void onOpen(SQLiteDatabase database) {
        int zero = 2 % 2;
        int next = flowMirror + 35;
        flowState = next % 128;
        int parity = next % 2;
        // A fresh logger is fetched from the owner before each zzag.zza call rather than reused.
        zzew logger = zza.zzr();
        // The column array is taken before its strings are decoded and goes unchanged as the last
        // argument.
        String[] extraColumns = zzac.access$2600();
        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 173;
        // AndroidCharacter.getMirror returns the character itself when it has no mirrored form,
        // which is the case for '0', so the key becomes 48 minus 48, that is 0.
        char key = (char) (48 - AndroidCharacter.getMirror('0'));
        int length = 6 - KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        decodeString(offset, key, length, out);
        String schemaName = ((String) out[0]).intern();
        // This slice starts where the previous one ends: 173 plus 6 is 179, and 179 plus 217 is
        // 396, the start of the next slice.
        offset = KeyEvent.getDeadChar(0, 0) + 179;
        key = (char) (2020 - (KeyEvent.getMaxKeyCode() >> 16));
        length = (ViewConfiguration.getTapTimeout() >> 16) + 217;
        out = new Object[1];
        decodeString(offset, key, length, out);
        String schemaSql = ((String) out[0]).intern();
        offset = Color.green(0) + 396;
        key = (char) (TextUtils.getOffsetAfter("", 0) + 48742);
        length = ExpandableListView.getPackedPositionChild(0L) + 68;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        offset = Gravity.getAbsoluteGravity(0, 0) + 463;
        key = (char) (Color.alpha(0) + 20998);
        length = 22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 485;
        key = (char) KeyEvent.keyCodeFromString("");
        length = View.resolveSize(0, 0) + 419;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 903;
        key = (char) (ExpandableListView.getPackedPositionType(0L) + 15177);
        length = 164 - Color.alpha(0);
        out = new Object[1];
        decodeString(offset, key, length, out);
        // Unlike the first call, this one passes null in place of an array.
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), null);
        logger = zza.zzr();
        extraColumns = zzac.access$2700();
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1068;
        key = (char) (36571 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long uptimeMillis = SystemClock.uptimeMillis();
        length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = 1083 - (android.os.Process.myPid() >> 22);
        key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        length = 169 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = Color.alpha(0) + 1252;
        key = (char) (TextUtils.indexOf("", '0') + 16791);
        length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        extraColumns = zzac.access$2800();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Any thread time of zero or more compares above -1, so the sign term is 1 and the offset
        // is 1283, which is where the previous slice, 1252 plus 31, ends.
        offset = 1284 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        key = (char) TextUtils.indexOf("", "", 0, 0);
        length = Color.argb(0, 0, 0, 0) + 4;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 1288;
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = (char) (33584 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        length = TextUtils.indexOf("", '0', 0, 0) + 231;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = ImageFormat.getBitsPerPixel(0) + 1518;
        key = (char) KeyEvent.keyCodeFromString("");
        length = KeyEvent.keyCodeFromString("") + 103;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        extraColumns = zzac.access$2900();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1619;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts up from boot, so the sign term is 1 and the key becomes 0.
        key = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        length = 4 - ImageFormat.getBitsPerPixel(0);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = Color.green(0) + 1625;
        key = (char) (199 - View.combineMeasuredStates(0, 0));
        length = (KeyEvent.getMaxKeyCode() >> 16) + 116;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = TextUtils.getOffsetAfter("", 0) + 1741;
        key = (char) (48 - AndroidCharacter.getMirror('0'));
        length = AndroidCharacter.getMirror('0') - 16;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        offset = 1773 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        length = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        offset = 1793 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        length = 178 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = Color.blue(0) + 1970;
        key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        length = 35 - MotionEvent.axisFromString("");
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), null);
        logger = zza.zzr();
        extraColumns = zzac.access$3000();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so the offset is 2006; the previous slice ends at the same
        // place, 1970 plus 36, because axisFromString gives -1 for an unknown name.
        offset = 2007 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        length = TextUtils.indexOf("", "", 0) + 10;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = TextUtils.indexOf("", "", 0, 0) + 2016;
        key = (char) (46017 - TextUtils.indexOf("", '0', 0));
        length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 169;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = 2185 - TextUtils.getOffsetBefore("", 0);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        length = TextUtils.getOffsetBefore("", 0) + 47;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        extraColumns = zzac.access$3100();
        offset = 2232 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) (19614 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        uptimeMillis = SystemClock.uptimeMillis();
        length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2245;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6214);
        float maxVolume = AudioTrack.getMaxVolume();
        length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 226;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = Color.argb(0, 0, 0, 0) + 2472;
        key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        length = TextUtils.lastIndexOf("", '0') + 45;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        extraColumns = zzac.access$3200();
        offset = 2516 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        key = (char) Color.red(0);
        maxVolume = AudioTrack.getMaxVolume();
        length = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 2532;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 236;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = 2768 - View.combineMeasuredStates(0, 0);
        key = (char) (47742 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        length = android.os.Process.getGidForName("") + 48;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2815;
        key = (char) TextUtils.getOffsetBefore("", 0);
        length = 22 - Color.blue(0);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 2838;
        key = (char) View.MeasureSpec.getMode(0);
        length = (byte) KeyEvent.getModifierMetaStateMask() + 162;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = 2999 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        key = (char) ExpandableListView.getPackedPositionGroup(0L);
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        length = 35 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), null);
        logger = zza.zzr();
        extraColumns = zzac.access$3300();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = 3032 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        key = (char) (23704 - TextUtils.indexOf("", '0', 0, 0));
        length = Color.green(0) + 4;
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        offset = 3037 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        maxVolume = AudioTrack.getMaxVolume();
        key = (char) (12964 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        length = 114 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = 3148 - TextUtils.indexOf("", '0', 0);
        key = (char) (54593 - View.MeasureSpec.getMode(0));
        length = TextUtils.getOffsetAfter("", 0) + 23;
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), extraColumns);
        logger = zza.zzr();
        offset = TextUtils.indexOf("", '0', 0, 0) + 3173;
        key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 18341);
        length = 17 - View.resolveSizeAndState(0, 0, 0);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaName = ((String) out[0]).intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = 3190 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        length = 179 - (ViewConfiguration.getTouchSlop() >> 8);
        out = new Object[1];
        decodeString(offset, key, length, out);
        schemaSql = ((String) out[0]).intern();
        offset = Drawable.resolveOpacity(0, 0) + 3368;
        key = (char) (56896 - KeyEvent.keyCodeFromString(""));
        length = 45 - ImageFormat.getBitsPerPixel(0);
        out = new Object[1];
        decodeString(offset, key, length, out);
        zzag.zza(logger, database, schemaName, schemaSql, ((String) out[0]).intern(), null);
        // This final counter step happens only after all twelve calls return; an exception from
        // zzag.zza or decodeString leaves the counters where the opening step put them.
        next = flowMirror + 113;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delegates creation to the two-argument zzag.zza with the owner's logger. The platform calls
     * this only when the database does not exist yet, and before onOpen.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        int zero = 2 % 2;
        // flowState feeds flowMirror here, then flowMirror feeds flowState, the same pattern the
        // other callbacks use with different constants.
        int next = flowState + 95;
        flowMirror = next % 128;
        int parity = next % 2;
        zzag.zza(zza.zzr(), database);
        next = flowMirror + 23;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes a slice of mCharry through the reflectively loaded helper methods.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Produces one string of length chars in out[0]. For each index it reads mCharry[offset +
        // index] and turns it into a long through one cached reflected method. A second method
        // combines that long with the index, mKey and key, and the result is stored. A third
        // method, given the cursor twice, must advance cursor.index, because neither loop
        // increments it itself; any reflected failure surfaces as its cause when it has one.
        try {
            int zero = 2 % 2;
            ScanOptions cursor = new ScanOptions();
            // decoded holds the raw longs; they become chars only after all length values exist,
            // so a failure midway leaves out[0] unset.
            long[] decoded = new long[length];
            cursor.index = 0;
            while (true) {
                Throwable error;
                // The labelled block lets the catches break out to one handler that unwraps the
                // cause; a normal finish returns from inside it.
                failure: {
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            // The cast keeps only the low 16 bits of each long, so values above
                            // 65535 wrap.
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] stepArgs = {cursor, cursor};
                                // Each reflected method is looked up once per integer key and
                                // stored in ReflectionCache.cache, so later calls reuse it no
                                // matter which call site loaded it first.
                                Object step = ReflectionCache.cache.get(-281088283);
                                if (step == null) {
                                    step = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (View.MeasureSpec.getSize(0) + 54145),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, step);
                                }
                                ((Method) step).invoke(null, stepArgs);
                            } catch (Throwable stepError) {
                                error = stepError;
                                break failure;
                            }
                            int next = decodeState + 21;
                            decodeMirror = next % 128;
                            int parity = next % 2;
                        }
                        // A zero length returns an empty string without any reflective call, since
                        // both loop tests fail at once.
                        out[0] = new String(chars);
                        return;
                    }
                    int next = decodeState + 15;
                    decodeMirror = next % 128;
                    // Both sides of this parity test do the same read, mix, store and step; they
                    // differ only in whether a failure is unwrapped on the spot or after breaking
                    // out to the shared handler.
                    if (next % 2 == 0) {
                        int position = cursor.index;
                        char encoded = mCharry[offset + cursor.index];
                        long charValue;
                        try {
                            Object[] charArgs = {(int) encoded};
                            Object transform = ReflectionCache.cache.get(-61670173);
                            if (transform == null) {
                                int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                transform = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144), 10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61670173, transform);
                            }
                            charValue = (Long) ((Method) transform).invoke(null, charArgs);
                        } catch (Throwable transformError) {
                            Throwable cause = transformError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw transformError;
                        }
                        long charIndex = cursor.index;
                        long seed = mKey;
                        long mixed;
                        try {
                            Object[] mixArgs = new Object[4];
                            mixArgs[3] = (int) key;
                            mixArgs[2] = seed;
                            mixArgs[1] = charIndex;
                            // Argument slots 0 to 3 carry the char value, the index, mKey and key,
                            // matching the long, long, long, int signature the method is looked up
                            // with.
                            mixArgs[0] = charValue;
                            Object mix = ReflectionCache.cache.get(1857306722);
                            if (mix == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int classOffset = convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                                char classKey = (char) (54145 - Drawable.resolveOpacity(0, 0));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                mix = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.cache.put(1857306722, mix);
                            }
                            mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                        } catch (Throwable mixError) {
                            Throwable cause = mixError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw mixError;
                        }
                        decoded[position] = mixed;
                        try {
                            Object[] stepArgs = {cursor, cursor};
                            Object step = ReflectionCache.cache.get(-281088283);
                            if (step == null) {
                                int mode = View.MeasureSpec.getMode(0);
                                char classKey = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                step = ((Class) ReflectionCache.loadClass(mode, classKey,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                            continue;
                        } catch (Throwable stepError) {
                            Throwable cause = stepError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw stepError;
                        }
                    }
                    int position = cursor.index;
                    char encoded = mCharry[offset + cursor.index];
                    long charValue;
                    try {
                        Object[] charArgs = {(int) encoded};
                        Object transform = ReflectionCache.cache.get(-61670173);
                        if (transform == null) {
                            int classOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            transform = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                    11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, transform);
                        }
                        charValue = (Long) ((Method) transform).invoke(null, charArgs);
                    } catch (Throwable transformError) {
                        error = transformError;
                        break failure;
                    }
                    long charIndex = cursor.index;
                    long seed = mKey;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = charIndex;
                        mixArgs[0] = charValue;
                        Object mix = ReflectionCache.cache.get(1857306722);
                        if (mix == null) {
                            mix = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                    (char) (Color.red(0) + 54145),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, mix);
                        }
                        mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable mixError) {
                        error = mixError;
                        break failure;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] stepArgs = {cursor, cursor};
                        Object step = ReflectionCache.cache.get(-281088283);
                        if (step == null) {
                            step = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                    (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                    MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                        continue;
                    } catch (Throwable stepError) {
                        error = stepError;
                    }
                }
                // Reached only through break failure; throwing the cause when present restores the
                // error the reflected method raised instead of its InvocationTargetException
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from objbuf: slice, optional mask, rotation, reversal and shift.
    private static void decodeName(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // Reads start, length, shift and rotation from params[0] to params[3], so params needs at
        // least four entries. When objbuf is set, every char of the whole table is converted
        // first, not just the requested slice. Steps then run in a fixed order: slice, mask,
        // rotate, reverse and shift; changing the order changes the result.
        try {
            ScanFrame cursor = new ScanFrame();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = objbuf;
            Throwable error;
            failure: {
                // A null objbuf skips conversion, and the arraycopy below then throws
                // NullPointerException.
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] charArgs = {(int) source};
                            Object transform = ReflectionCache.cache.get(-61461636);
                            if (transform == null) {
                                transform = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, transform);
                            }
                            // The reflected converter must return a Character; any other return
                            // type fails this cast and takes the failure path.
                            charValue = (Character) ((Method) transform).invoke(null, charArgs);
                        } catch (Throwable transformError) {
                            error = transformError;
                            break failure;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                // Requires start plus length to be within the table length; otherwise arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                // With a mask, each output char depends on the current char and on the previous
                // output char, starting from '\0', so the pass is strictly sequential. A mask
                // entry of 1 selects one reflected method, and any other value selects another;
                // mask must be at least length long.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.frameId = 0;
                    char previous = '\0';
                    while (cursor.frameId < length) {
                        if (mask[cursor.frameId] == 1) {
                            int position = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char charValue;
                            try {
                                Object[] charArgs = new Object[2];
                                charArgs[1] = (int) previous;
                                charArgs[0] = (int) current;
                                Object transform = ReflectionCache.cache.get(-1142011468);
                                if (transform == null) {
                                    transform = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            10 - MotionEvent.axisFromString(""))).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, transform);
                                }
                                charValue = (Character) ((Method) transform).invoke(null, charArgs);
                            } catch (Throwable transformError) {
                                error = transformError;
                                break failure;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char charValue;
                            try {
                                Object[] charArgs = new Object[2];
                                charArgs[1] = (int) previous;
                                charArgs[0] = (int) current;
                                Object transform = ReflectionCache.cache.get(1377948466);
                                if (transform == null) {
                                    int classOffset = -1 - TextUtils.indexOf("", '0');
                                    char classKey = (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    transform = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, transform);
                                }
                                charValue = (Character) ((Method) transform).invoke(null, charArgs);
                            } catch (Throwable transformError) {
                                error = transformError;
                                break failure;
                            }
                            masked[position] = charValue;
                        }
                        // previous takes the masked result, not the source char, which chains each
                        // position to the output before it.
                        previous = masked[cursor.frameId];
                        // Unlike the rotation, reverse and shift loops, this loop never increments
                        // frameId itself, so the reflected step call must advance it.
                        try {
                            Object[] stepArgs = {cursor, cursor};
                            Object step = ReflectionCache.cache.get(2012645555);
                            if (step == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                step = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                        11 - TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                        } catch (Throwable stepError) {
                            error = stepError;
                            break failure;
                        }
                    }
                    chars = masked;
                }
                // Rotates left: for abcde with rotation 2, split is 3, so ab moves to positions 3
                // and 4 and cde to 0 through 2, giving cdeab. rotation must not exceed length, or
                // split turns negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so cdeab becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.frameId = 0;
                    while (cursor.frameId < length) {
                        reversed[cursor.frameId] = chars[length - cursor.frameId - 1];
                        cursor.frameId++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from each char: with shift 3, d
                // (100) becomes a (97). A char below the shift wraps to a high value through the
                // char cast.
                if (shift > 0) {
                    cursor.frameId = 0;
                    while (cursor.frameId < length) {
                        chars[cursor.frameId] = (char) (chars[cursor.frameId] - params[2]);
                        cursor.frameId++;
                    }
                }
                // new String copies the array, so the result shares no state with the scratch
                // arrays.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns a fresh array to objbuf. The static block calls it first, and calling it again
     * replaces the table that every later decodeName call reads.
     */
    static void initObjbuf() {
        objbuf = new char[]{};
    }

    /**
     * Makes no schema change and never touches the database; it only steps the shared counters, so
     * a stored version other than 1 is left as it is.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int zero = 2 % 2;
        int next = flowState + 89;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Overriding keeps the platform default, which throws on a downgrade, from running; like
     * onUpgrade it leaves the database unchanged.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int zero = 2 % 2;
        int next = flowMirror + 13;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable, checked or not, is thrown as is. The RuntimeException return type is never
        // produced; it lets callers write throw rethrow(e) so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }
}
