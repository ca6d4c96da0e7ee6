/*
 * Computes and caches facts about the device for a measurement component. zze fills a time-zone
 * offset in minutes and a lowercased language-and-country string. zza(Context) makes two
 * reflective calls on the Context and caches whether both succeeded. zzj runs AccountManager
 * lookups and caches the boolean answer with its time for 24 hours; zzi resets that cache. Strings
 * such as class and method names, account type and features, and log messages are built at run
 * time by decodeDelta and decodeIndexed. Both work from static tables and call helper methods that
 * are fetched reflectively and memoised in ReflectionCache.cache. Most methods also advance the
 * static flipState counters, which every instance shares and which are read to choose branches.
 */
package com.google.android.gms.measurement.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.codec.CharSlot;
import util.codec.ContextHelper;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Passes the zzga given to the constructor up to zzgu. The instance fields hold cached results,
 * while the static fields hold decoding state and counters.
 */
public final class zzah extends zzgu {
    /**
     * flipStateC and flipStateD are updated inside decodeDelta as (value + odd constant) % 128.
     * flipStateA and flipStateB play the same role in the instance methods, so all four stay in
     * 0..127.
     */
    private static int flipStateC;
    private static int flipStateD = 1;
    /**
     * Read by decodeDelta's short branches, which are chosen when dataBytes is null.
     */
    private static short[] dataShorts;
    /**
     * Select the input kind in decodeIndexed: F picks the byte input, G the char input, and
     * neither picks the int input. initTables sets both to true.
     */
    private static boolean decodeFlagF;
    private static boolean decodeFlagG;
    private static int flipStateA;
    /**
     * Passed through helper "s" to get the value that decodeIndexed subtracts from every
     * character.
     */
    private static int charKey;
    /**
     * Twenty-entry lookup table for decodeIndexed. On each call it is remapped character by
     * character through helper "r" before any indexing.
     */
    private static char[] dataChars;
    private static int flipStateB = 1;
    /**
     * These seeds feed decodeDelta: seedE with lengthSeed yields the length, seedB shifts the
     * start index, and seedD goes to the helper that produces the first character.
     */
    private static int seedB;
    private static int seedE;
    private static int seedD;
    /**
     * Read backwards by decodeDelta, each entry XORed with the low eight bits of the long constant
     * before use.
     */
    private static byte[] dataBytes;
    /**
     * Time-zone plus daylight-saving offset in minutes, set by zze.
     */
    private long zza;
    /**
     * The lowercased language, a piece from decodeDelta and the lowercased country, joined by zze.
     */
    private String zzb;
    /**
     * Cached result of zza(Context). Null means it has not been computed yet; once set, it is
     * returned without repeating the reflective calls.
     */
    private Boolean zzc;
    /**
     * Created on first need in zzj and reused by every later check.
     */
    private AccountManager zzd;
    /**
     * Cached zzj answer. Null forces a fresh check, and both zzi and the 24-hour expiry in zzj
     * clear it.
     */
    private Boolean zze;
    /**
     * Wall-clock time in ms, read from zzm(), at which zze was last set; it is 0 initially and
     * after zzi.
     */
    private long zzf;

    static {
        // initTables runs first, so dataChars, charKey and the decode flags exist before the seeds
        // and dataBytes are assigned. All of them are in place before any instance method can
        // reach a decode call.
        initTables();
        seedB = -273644051;
        seedE = 851192860;
        seedD = 928423288;
        dataBytes = new byte[]{-54, 40, 40, 23, -28, -43, -44, -45, 32, -40, 35, 29, -25, -41, 43, -42, 46, 38, 23, -17, -48,
                34, -31, -61, -47, 40, -41, 40, 34, 46, 44, -52, 37, 33, -48, 55, -18, -47, 40, -40, 46, 36, -46, -43,
                35, -37, 108, -28, -43, -44, -45, 32, -40, 35, 45, -47, 40, -41, 40, 34, 46, 44, 111, -100, -46, 45, 34,
                -44, -43, -41, 104, -109, 35, -45, -37, 60, -45, 106, -128, 45, 39, 104, -105, -41, 43, -48, 38, -48,
                -45, 43, 109, -128, 45, -45, 46, 35, 107, -100, -47, 40, -40, 46, 36, -46, -43, 35, 59, -14, -47, -33,
                47, 42, 41, -57, -44, 44, -44, -35, 42, 35, -36, -10, -41, 43, -42, 46, 38, 23, -17, -48, 34, -9, -48,
                -64, 56, -44, 44, -44, -35, 42, 35, -36, -64, 32, -37, -39, 43, 122, -126, 40, -41, 40, 34, 46, 44, 111,
                -105, -41, 43, -48, 38, -48, -45, 43, 109, -100, -47, 40, -37, 42, 37, 44, -59, 29};
    }

    /**
     * Only hands the zzga to zzgu. zza and zzb stay 0 and null until zze runs.
     */
    zzah(zzga zzga) {
        super(zzga);
    }

    @Override
    protected final boolean zze() {
        int unused = 2 % 2;
        // calendar.get(15) is Calendar.ZONE_OFFSET and get(16) is DST_OFFSET, both in ms. For
        // UTC+05:30 with no daylight time the sum is 19,800,000 ms, which converts to 330 minutes.
        // TimeUnit.convert truncates toward zero.
        Calendar calendar = Calendar.getInstance();
        zza = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result free of the default locale's casing
        // rules, such as the Turkish dotted and dotless i.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // The capacity of language length + 1 + country length is only a hint; the builder grows
        // if the piece from decodeDelta is longer.
        StringBuilder builder = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length())
                .append(language);
        // start, lengthSeed, mask, key and shift each combine a constant with a platform call on
        // an empty or zero argument. decodeDelta turns the five values into the piece placed
        // between language and country.
        int start = 586372691 - KeyEvent.keyCodeFromString("");
        int lengthSeed = -51 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte mask = (byte) KeyEvent.normalizeMetaState(0);
        int key = -99266809 - AndroidCharacter.getMirror('0');
        short shift = (short) (-1 - ImageFormat.getBitsPerPixel(0));
        Object[] out = new Object[1];
        decodeDelta(start, lengthSeed, mask, key, shift, out);
        // Appends the decoded piece and then the country, so an empty country leaves the string
        // ending in that piece.
        zzb = builder.append(((String) out[0]).intern()).append(country).toString();
        // flipStateA + 43 is reduced mod 128 into flipStateB; starting from flipStateA = 0, this
        // sets flipStateB to 43.
        int flip = flipStateA + 43;
        flipStateB = flip % 128;
        int parity = flip % 2;
        // Returns false once both zza and zzb have been set.
        return false;
    }

    /**
     * Calls zzaa() and returns the minute offset stored by zze, which is 0 if zze has not run.
     */
    public final long zzf() {
        int unused = 2 % 2;
        int flip = flipStateA + 27;
        flipStateB = flip % 128;
        if (flip % 2 == 0) {
            zzaa();
            ((Object) null).hashCode();
            throw null;
        }
        zzaa();
        return zza;
    }

    /**
     * Calls zzaa() and returns the string built by zze, which is null until zze has run.
     */
    public final String zzg() {
        int unused = 2 % 2;
        int flip = flipStateA + 125;
        flipStateB = flip % 128;
        String zzb;
        if (flip % 2 == 0) {
            zzaa();
            zzb = this.zzb;
            int failing = 79 / 0;
        } else {
            zzaa();
            zzb = this.zzb;
        }
        int next = flipStateA + 27;
        flipStateB = next % 128;
        if (next % 2 == 0) {
            int failing = 19 / 0;
        }
        return zzb;
    }

    /**
     * Computes once, and caches in zzc, whether a no-argument method called on the Context returns
     * non-null and a (String, int) method called on that result then returns normally. zzu() is
     * called before that first computation, and later calls return zzc directly.
     */
    public final boolean zza(Context context) {
        try {
            int unused = 2 % 2;
            int flip = flipStateA + 31;
            flipStateB = flip % 128;
            if (flip % 2 == 0) {
                throw null;
            }
            if (zzc == null) {
                zzu();
                // Setting zzc to false before the attempt means an exit through the
                // NameNotFoundException catch below leaves false cached.
                zzc = false;
                try {
                    Object target;
                    try {
                        // decodeIndexed builds the class name from these bytes and an offset, with
                        // each byte plus the offset indexing the remapped dataChars table.
                        byte[] classBytes = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                                -123, -120, -121, -125, -122, -123, -124, -125, -126, -127};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // The ternary compares the thread time with -1 and gives -1, 0 or 1, which
                        // is added to 126. A non-negative thread time therefore gives an offset of
                        // 127.
                        int classOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
                        Object[] classOut = new Object[1];
                        decodeIndexed(classBytes, null, null, classOffset, classOut);
                        Class<?> type = Class.forName((String) classOut[0]);
                        byte[] methodBytes = {-124, -118, -115, -127, -126, -127, -112, -118, -115, -127, -113, -120,
                                -127, -114, -119, -118, -115};
                        int methodOffset = 127 - TextUtils.getTrimmedLength("");
                        Object[] methodOut = new Object[1];
                        decodeIndexed(methodBytes, null, null, methodOffset, methodOut);
                        // A null parameter array looks up a method that takes no arguments, and
                        // invoke with null arguments calls it on context. The returned object is
                        // kept as target.
                        target = type.getMethod((String) methodOut[0], null).invoke(context, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // A null target leaves zzc false and skips the second call.
                    if (target != null) {
                        // The five decodeDelta arguments are again built from constants and
                        // platform calls on zero or empty input; the result becomes the String
                        // argument of the second call.
                        int start = ExpandableListView.getPackedPositionChild(0L) + 586372670;
                        int lengthSeed = -51 - View.MeasureSpec.getMode(0);
                        byte mask = (byte) KeyEvent.keyCodeFromString("");
                        int key = AndroidCharacter.getMirror('0') - 99266851;
                        short shift = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        Object[] out = new Object[1];
                        decodeDelta(start, lengthSeed, mask, key, shift, out);
                        String argument = ((String) out[0]).intern();
                        int next = flipStateB + 43;
                        flipStateA = next % 128;
                        int parity = next % 2;
                        try {
                            // args is filled in parameter order, first the decoded string and then
                            // the int 128, to match the (String, int) signature looked up below.
                            Object[] args = new Object[2];
                            args[1] = 128;
                            args[0] = argument;
                            byte[] classBytes = {-124, -118, -115, -127, -126, -127, -112, -118, -115, -127, -113, -120,
                                    -127, -114, -121, -110, -111, -121, -119, -126, -118, -119, -126, -123, -120, -121,
                                    -125, -122, -123, -124, -125, -126, -127};
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // Here the sign of the comparison is subtracted from 128, so a
                            // non-negative thread time gives an offset of 127.
                            int classOffset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            Object[] classOut = new Object[1];
                            decodeIndexed(classBytes, null, null, classOffset, classOut);
                            Class<?> type = Class.forName((String) classOut[0]);
                            byte[] methodBytes = {-123, -108, -126, -109, -118, -115, -127, -113, -120, -127, -114, -119,
                                    -118, -115};
                            // TextUtils.lastIndexOf on an empty string finds nothing and returns
                            // -1, so the offset is 127.
                            int methodOffset = 126 - TextUtils.lastIndexOf("", '0');
                            Object[] methodOut = new Object[1];
                            decodeIndexed(methodBytes, null, null, methodOffset, methodOut);
                            // The return value is discarded; only finishing without an exception
                            // counts as success.
                            type.getMethod((String) methodOut[0], String.class, int.class).invoke(target, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Reached only when both reflective calls returned normally, so true is
                        // cached for every later call.
                        zzc = true;
                        int last = flipStateB + 11;
                        flipStateA = last % 128;
                        if (last % 2 != 0) {
                            int ignored = 4 / 5;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A failed lookup leaves zzc false.
                }
            }
            // zzc is non-null on every path that reaches this line, so unboxing it is always valid
            // here.
            return zzc;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the method unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Calls zzd() and returns the time at which zzj last stored an answer, or 0 if it never has or
     * zzi has run since.
     */
    final long zzh() {
        int unused = 2 % 2;
        int flip = flipStateB + 73;
        flipStateA = flip % 128;
        int parity = flip % 2;
        zzd();
        long zzf = this.zzf;
        int next = flipStateB + 77;
        flipStateA = next % 128;
        if (next % 2 != 0) {
            int failing = 30 / 0;
        }
        return zzf;
    }

    /**
     * After this reset, the next zzj call runs the full check, and zzf = 0 marks that no answer is
     * stored.
     */
    final void zzi() {
        int unused = 2 % 2;
        int flip = flipStateB + 77;
        flipStateA = flip % 128;
        int parity = flip % 2;
        zzd();
        zze = null;
        zzf = 0L;
        int next = flipStateB + 83;
        flipStateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns whether either account lookup found a match. The answer is cached in zze with its
     * time in zzf, and every outcome except a thrown exception refreshes both.
     */
    final boolean zzj() {
        int unused = 2 % 2;
        zzd();
        long currentTimeMillis = zzm().currentTimeMillis();
        // Answers older than 86,400,000 ms (24 h) are dropped. With zzf = 1,000 and now =
        // 86,401,001 the gap is 86,400,001, so zze is cleared and rechecked; a gap of exactly 24 h
        // still uses the cache.
        if (currentTimeMillis - zzf > 86400000L) {
            this.zze = null;
        }
        // A cached answer is returned without touching the AccountManager.
        Boolean zze = this.zze;
        if (zze != null) {
            return zze;
        }
        Context context = zzn();
        String checkedName;
        {
            // Builds the name passed to ContextHelper.check from decodeDelta arguments that mix
            // constants with platform calls on zero or empty input.
            int start = Color.red(0) + 586372692;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int lengthSeed = -50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            byte mask = (byte) Color.blue(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int key = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 99266806;
            short shift = (short) (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            decodeDelta(start, lengthSeed, mask, key, shift, out);
            checkedName = ((String) out[0]).intern();
        }
        // A non-zero result from ContextHelper.check ends the check. A decoded message is passed
        // to zzr().zzj().zza and false is cached for 24 hours, so the message is not repeated on
        // every call.
        if (ContextHelper.check(context, checkedName) != 0) {
            zzey logger = zzr().zzj();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int start = 586372724 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int lengthSeed = -51 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            byte mask = (byte) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int key = -99266821 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            short shift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            decodeDelta(start, lengthSeed, mask, key, shift, out);
            logger.zza(((String) out[0]).intern());
            zzf = currentTimeMillis;
            this.zze = false;
            return false;
        }
        // AccountManager.get is called only while zzd is null; the instance is then reused for
        // every later check.
        if (this.zzd == null) {
            int flip = flipStateB + 69;
            flipStateA = flip % 128;
            int parity = flip % 2;
            this.zzd = AccountManager.get(zzn());
        }
        // The labels route the exits: break lookupFailed runs the logging code that follows, break
        // accountCheck skips it, and both end at the shared tail that caches false.
        accountCheck: {
            Exception failure;
            lookupFailed: {
                Account[] result;
                try {
                    AccountManager zzd = this.zzd;
                    // Each query passes a single required feature, decoded here, together with a
                    // decoded account type.
                    String[] features = new String[1];
                    {
                        int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 586372776;
                        int lengthSeed = ImageFormat.getBitsPerPixel(0) - 50;
                        byte mask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int key = -99266787 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        short shift = (short) View.MeasureSpec.getMode(0);
                        Object[] out = new Object[1];
                        decodeDelta(start, lengthSeed, mask, key, shift, out);
                        features[0] = ((String) out[0]).intern();
                    }
                    String accountType;
                    {
                        int start = (ViewConfiguration.getTapTimeout() >> 16) + 586372790;
                        int lengthSeed = -51 - TextUtils.indexOf("", "", 0);
                        byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
                        int key = View.combineMeasuredStates(0, 0) - 99266803;
                        short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] out = new Object[1];
                        decodeDelta(start, lengthSeed, mask, key, shift, out);
                        accountType = ((String) out[0]).intern();
                    }
                    // With a null callback and handler this returns a future. getResult() blocks
                    // the calling thread until the query finishes and can throw the three checked
                    // exceptions caught below.
                    Account[] firstResult = zzd.getAccountsByTypeAndFeatures(accountType, features, null, null)
                            .getResult();
                    // Any account found by the first query settles the answer as true. The second
                    // query runs only when the first returns null or an empty array.
                    if (firstResult != null && firstResult.length > 0) {
                        this.zze = true;
                        zzf = currentTimeMillis;
                        return true;
                    }
                    // The second query uses its own decoded feature and account type but the same
                    // manager.
                    AccountManager secondManager = this.zzd;
                    String[] secondFeatures = new String[1];
                    {
                        int start = Color.blue(0) + 586372800;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lengthSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 52;
                        byte mask = (byte) (-1 - android.os.Process.getGidForName(""));
                        int key = (android.os.Process.myTid() >> 22) - 99266787;
                        short shift = (short) View.MeasureSpec.getMode(0);
                        Object[] out = new Object[1];
                        decodeDelta(start, lengthSeed, mask, key, shift, out);
                        secondFeatures[0] = ((String) out[0]).intern();
                    }
                    String secondType;
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 586372789;
                        int lengthSeed = -51 - TextUtils.getTrimmedLength("");
                        byte mask = (byte) KeyEvent.getDeadChar(0, 0);
                        int key = KeyEvent.getDeadChar(0, 0) - 99266803;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        short shift = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        Object[] out = new Object[1];
                        decodeDelta(start, lengthSeed, mask, key, shift, out);
                        secondType = ((String) out[0]).intern();
                    }
                    result = secondManager.getAccountsByTypeAndFeatures(secondType, secondFeatures, null, null)
                            .getResult();
                    // A null second result caches false and skips logging.
                    if (result == null) {
                        break accountCheck;
                    }
                } catch (AuthenticatorException | IOException | OperationCanceledException thrown) {
                    failure = thrown;
                    break lookupFailed;
                }
                int flip = flipStateA + 87;
                flipStateB = flip % 128;
                int parity = flip % 2;
                // An empty second result also caches false and skips logging.
                if (result.length <= 0) {
                    break accountCheck;
                }
                // A non-empty second result caches true with the current time, exactly as the
                // first query does.
                this.zze = true;
                zzf = currentTimeMillis;
                int next = flipStateA + 95;
                flipStateB = next % 128;
                int nextParity = next % 2;
                return true;
            }
            // Passes the decoded message together with the caught exception to zzr().zzg().zza,
            // then falls through to cache false.
            zzey logger = zzr().zzg();
            int start = AndroidCharacter.getMirror('0') + 586372763;
            int lengthSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 51;
            float complexToFloat = TypedValue.complexToFloat(0);
            byte mask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int key = -99266833 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            short shift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeDelta(start, lengthSeed, mask, key, shift, out);
            logger.zza(((String) out[0]).intern(), failure);
            int flip = flipStateB + 33;
            flipStateA = flip % 128;
            int parity = flip % 2;
        }
        // Every negative outcome shares this tail, so a failure or empty result is not retried
        // until 24 hours pass or zzi runs.
        zzf = currentTimeMillis;
        this.zze = false;
        return false;
    }

    /**
     * Delegates to the superclass method, with updates to the shared counters around the call.
     */
    @Override
    public final void zza() {
        int unused = 2 % 2;
        int flip = flipStateB + 101;
        flipStateA = flip % 128;
        int parity = flip % 2;
        super.zza();
        if (parity != 0) {
            int failing = 55 / 0;
        }
    }

    /**
     * Delegates to super.zzb(), advancing flipStateA from flipStateB before and after the call.
     */
    @Override
    public final void zzb() {
        int unused = 2 % 2;
        int flip = flipStateB + 57;
        flipStateA = flip % 128;
        int parity = flip % 2;
        super.zzb();
        int next = flipStateB + 53;
        flipStateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Delegates to super.zzc(), advancing flipStateB from flipStateA before and after the call.
     */
    @Override
    public final void zzc() {
        int unused = 2 % 2;
        int flip = flipStateA + 61;
        flipStateB = flip % 128;
        int parity = flip % 2;
        super.zzc();
        int next = flipStateA + 43;
        flipStateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Delegates to super.zzd(). zzh, zzi and zzj call this before they read or write their cached
     * fields.
     */
    @Override
    public final void zzd() {
        int unused = 2 % 2;
        int flip = flipStateB + 55;
        flipStateA = flip % 128;
        int parity = flip % 2;
        super.zzd();
        if (parity != 0) {
            throw null;
        }
        int next = flipStateB + 7;
        flipStateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the superclass's result, which is typed as zzah.
     */
    @Override
    public final zzah zzl() {
        int unused = 2 % 2;
        int flip = flipStateB + 55;
        flipStateA = flip % 128;
        int parity = flip % 2;
        zzah zzl = super.zzl();
        int next = flipStateB + 79;
        flipStateA = next % 128;
        int nextParity = next % 2;
        return zzl;
    }

    @Override
    public final Clock zzm() {
        int unused = 2 % 2;
        int flip = flipStateA + 81;
        flipStateB = flip % 128;
        int parity = flip % 2;
        Clock zzm = super.zzm();
        int next = flipStateA + 21;
        flipStateB = next % 128;
        int nextParity = next % 2;
        return zzm;
    }

    @Override
    public final Context zzn() {
        int unused = 2 % 2;
        int flip = flipStateB + 73;
        flipStateA = flip % 128;
        int parity = flip % 2;
        Context zzn = super.zzn();
        int next = flipStateA + 103;
        flipStateB = next % 128;
        int nextParity = next % 2;
        return zzn;
    }

    @Override
    public final zzeu zzo() {
        int unused = 2 % 2;
        int flip = flipStateB + 83;
        flipStateA = flip % 128;
        if (flip % 2 != 0) {
            super.zzo();
            throw null;
        }
        zzeu zzo = super.zzo();
        int next = flipStateA + 35;
        flipStateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return zzo;
    }

    @Override
    public final zzkm zzp() {
        int unused = 2 % 2;
        int flip = flipStateB + 37;
        flipStateA = flip % 128;
        int parity = flip % 2;
        zzkm zzp = super.zzp();
        int next = flipStateA + 99;
        flipStateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return zzp;
    }

    @Override
    public final zzft zzq() {
        int unused = 2 % 2;
        int flip = flipStateA + 111;
        flipStateB = flip % 128;
        if (flip % 2 == 0) {
            super.zzq();
            throw null;
        }
        return super.zzq();
    }

    @Override
    public final zzew zzr() {
        int unused = 2 % 2;
        int flip = flipStateA + 7;
        flipStateB = flip % 128;
        int parity = flip % 2;
        zzew zzr = super.zzr();
        int next = flipStateB + 51;
        flipStateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return zzr;
    }

    @Override
    public final zzff zzs() {
        int unused = 2 % 2;
        int flip = flipStateA + 25;
        flipStateB = flip % 128;
        int parity = flip % 2;
        zzff zzs = super.zzs();
        int next = flipStateA + 31;
        flipStateB = next % 128;
        int nextParity = next % 2;
        return zzs;
    }

    @Override
    public final zzx zzt() {
        int unused = 2 % 2;
        int flip = flipStateA + 73;
        flipStateB = flip % 128;
        int parity = flip % 2;
        zzx zzt = super.zzt();
        int next = flipStateA + 3;
        flipStateB = next % 128;
        if (next % 2 == 0) {
            int failing = 95 / 0;
        }
        return zzt;
    }

    @Override
    public final zzw zzu() {
        int unused = 2 % 2;
        int flip = flipStateA + 121;
        flipStateB = flip % 128;
        if (flip % 2 == 0) {
            super.zzu();
            throw null;
        }
        return super.zzu();
    }

    /**
     * Builds a string by reading indices (bytes, chars or ints, in reverse) into the character table,
     * shifted by offset and a key obtained through reflective helpers.
     */
    private static void decodeIndexed(byte[] byteInput, char[] charInput, int[] intInput, int offset, Object[] out) {
        try {
            // The cursor carries the index and length for the loops. In the byte and char branches
            // helper "y" advances it, while the int branch increments it directly.
            Cursor2 cursor = new Cursor2();
            char[] table = dataChars;
            Throwable failure;
            decoding: {
                // Builds a remapped copy of dataChars through helper "r" on every call; the static
                // table itself is left unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // Each helper is looked up once per key and stored in
                            // ReflectionCache.cache. The loadClass arguments are built from
                            // platform calls on zero or empty input.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            // Invoking with a null receiver calls "r" as a static method, and its
                            // Character result is unboxed into the copy.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A helper failure leaves the decoding block. After it, the cause,
                            // when present, is rethrown in place of the InvocationTargetException
                            // wrapper.
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int keySeed = charKey;
                int key;
                try {
                    Object[] args = {keySeed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int resolveSize = View.resolveSize(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(resolveSize,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // The key comes from helper "s" applied to charKey and is subtracted from
                    // every looked-up character.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // decodeFlagF is tested first, so when both flags are true the byte input is used.
                // The input array for the chosen branch must be non-null.
                if (decodeFlagF) {
                    cursor.length = byteInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Output position i reads input position length-1-i, so characters come
                        // out in reverse input order. With an offset of 127, byte b reads table[b
                        // + 127], so for the 20-entry table b must lie in -127..-108; the key is
                        // then subtracted and the result narrowed to char.
                        decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(indexOf,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (decodeFlagG) {
                    cursor.length = charInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The char input subtracts the offset instead of adding it.
                        decoded[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                        11 - ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The int input also subtracts the offset, reads in reverse, and advances the
                    // cursor without a helper.
                    decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Rethrows the cause from the helper's wrapper when present, otherwise the failure as
            // caught.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string whose characters are stored as running deltas in the byte or short table,
     * read backwards from a start position.
     */
    private static void decodeDelta(int start, int lengthSeed, byte mask, int key, short shift, Object[] out) {
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // seedE is paired with lengthSeed to compute the length.
            int seed = seedE;
            Throwable failure;
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        char type = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(deadChar, type,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // count comes from helper "w" applied to lengthSeed and seedE; a value of -1
                    // means the length must be read from the tables instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int lengthFromTable;
                if (count == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                // lengthFromTable is 1 only when "w" returned -1. It also moves the read start one
                // slot further on below.
                if (lengthFromTable != 0) {
                    int flip = flipStateD + 11;
                    flipStateC = flip % 128;
                    if (flip % 2 != 0) {
                        throw null;
                    }
                    byte[] bytes = dataBytes;
                    // Each byte is passed through helper "u". The copy is non-null whenever
                    // dataBytes is, so the byte branch below is used whenever dataBytes exists.
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int step = flipStateD + 95;
                            flipStateC = step % 128;
                            int parity = step % 2;
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    char type = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(packedPositionType, type,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[index] = byteValue;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        byte[] table = dataBytes;
                        int tableSeed = seedB;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableSeed;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (54145 - KeyEvent.keyCodeFromString("")),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // tableIndex comes from the same "w" helper, this time applied to
                            // start and seedB.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The long constant is narrowed to int and then to byte, so only its low
                        // eight bits change the table byte. The seedE term adds the low 32 bits of
                        // seedE XOR the constant, and the sum is narrowed to byte, so count lies
                        // in -128..127.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without dataBytes, the length is read from dataShorts at start plus the
                        // narrowed seedB term and narrowed to short.
                        count = (short) ((short) (int) (dataShorts[start + (int) (seedB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less yields an empty string. Otherwise count characters are
                // produced: one from helper "v" and count-1 from the loop.
                if (count > 0) {
                    // position is start + count - 2 plus the narrowed seedB term, and one more is
                    // added when the length came from the table.
                    int position = start + count - 2 + (int) (seedB ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if ((lengthFromTable ^ 1) != 1) {
                        int flip = flipStateC + 17;
                        flipStateD = flip % 128;
                        int parity = flip % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // slot.index is handed to "v" inside the slot; the loop then reads downward
                    // from slot.index as "v" leaves it.
                    slot.index = position + extra;
                    int firstSeed = seedD;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstSeed;
                        args[1] = key;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    (char) (Color.alpha(0) + 54145), 11 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // "v" receives the slot, key, seedD and the builder and returns a
                        // StringBuilder. slot.marker is appended to it as the first character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // sortKey holds the previous character, which is the base for the next delta.
                    slot.sortKey = slot.marker;
                    // The XOR copy is used only for its null test, which sets fromBytes to 1
                    // whenever dataBytes is non-null.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        for (int index = 0; index < length; index++) {
                            mapped[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = mapped;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        fromBytes = 1;
                    } else {
                        int flip = flipStateC + 79;
                        flipStateD = flip % 128;
                        int parity = flip % 2;
                        fromBytes = 0;
                    }
                    slot.position = 1;
                    // Each step reads one stored value going backwards, adds shift, XORs with mask
                    // and adds the result to the previous character; a previous 'a' (97) with a
                    // term of 2 gives 'c' (99). The char cast wraps modulo 65536. If the loop
                    // starts at index 14 with count 5, it reads indices 14, 13, 12 and 11.
                    while (slot.position < count) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (dataBytes[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (dataShorts[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // Also reached when count <= 0, which yields an empty string.
                out[0] = builder.toString();
                return;
            }
            // Unwraps the helper's wrapper exception before rethrowing, as decodeIndexed does.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fills the state that decodeIndexed reads: the character table, the key seed and both branch
     * flags. The static initializer calls it before it sets the decodeDelta seeds.
     */
    static void initTables() {
        dataChars = new char[]{'\uadc2', '\uadb1', '\uadbf', '\uadad', '\uadb0', '\uadba', '\uadf1', '\uadbc', '\uadaf',
                '\uadbe', '\uaddc', '\uadab', '\uadb8', '\uadd3', '\uadb4', '\uadd6', '\uadb3', '\uadb6', '\uadda',
                '\uadb9'};
        charKey = -1232098269;
        decodeFlagG = true;
        decodeFlagF = true;
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable propagates as it is.
        // Callers write throw rethrowUnchecked(t), which ends their flow there, and the declared
        // RuntimeException is never returned.
        throw (T) thrown;
    }
}
