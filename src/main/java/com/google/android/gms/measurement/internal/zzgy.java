/*
 * Builds two 55-entry string tables when the class is first initialized, then hands both to
 * zzig.zza whenever zza(String) is called. a() runs first and fills the shared character table c
 * and the seed a. The static block then calls g once per entry with an offset, a key and a length.
 * g turns each character in that slice of c into a new character through two static methods that
 * it resolves by reflection and keeps in ReflectionCache. The result comes back through a
 * one-element array, is interned, and is stored in zza or zzb. The order matters: g reads c and a,
 * so every g call must come after a().
 */
package com.google.android.gms.measurement.internal;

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

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

// Holds two tables of decoded strings that zza passes on to zzig.zza.
public class zzgy {
    /**
     * Counter updated as (value + 93) % 128 and read back as (value + 17) % 128 inside g, so it
     * stays in 0..127 and is shared with $11 across all g calls.
     */
    private static int $10;
    /**
     * Partner counter to $10; g writes each of the pair from the other, so their values depend on
     * how many g calls have run so far.
     */
    private static int $11 = 1;
    // Seed passed to the per-character transform
    private static long a;
    /**
     * Counter read by the static block and by zza(String); only its sum with a constant, reduced
     * modulo 128, is ever stored (into d).
     */
    private static int b = 1;
    // Encoded character table filled by a()
    private static char[] c;
    /**
     * Assigned exactly once, at the end of the first half of the static block, after all 55 slots
     * hold interned results from g; passed to zzig.zza as its second argument.
     */
    public static final String[] zza;
    /**
     * Assigned once at the end of the static block, after zza is complete; passed to zzig.zza as
     * its third argument, so the two tables travel together.
     */
    public static final String[] zzb;
    private static int d;

    static {
        // Must run before the first g call, because g indexes c and reads the seed a; if this step
        // came later, c would still be null and the first g call would throw.
        a();
        float sample;
        float otherSample;
        double degrees;
        // One holder array is reused for all 110 decodes, so each result has to be read out of
        // out[0] before the next g call overwrites it.
        Object[] out = new Object[1];

        // Each entry comes from one g call whose offset, key and length are a literal base
        // adjusted by small platform-call results such as Long.compare values (-1, 0 or 1) or
        // bit-shifted configuration values.
        String[] firstTable = new String[55];
        // The constant parts of neighbouring calls line up: this call's length base is 13 and the
        // next call's offset base is 13, so when the platform terms are zero the two slices of c
        // sit side by side.
        g(-1 - MotionEvent.axisFromString(""), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (ViewConfiguration.getLongPressTimeout() >> 16) + 13, out);
        // intern() makes equal decoded strings share a single instance, so later entries that
        // decode to the same text cost no extra storage.
        firstTable[0] = ((String) out[0]).intern();
        g((ViewConfiguration.getTouchSlop() >> 8) + 13, (char) (ViewConfiguration.getTouchSlop() >> 8), 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        firstTable[1] = ((String) out[0]).intern();
        // Later terms of the form x > 0 ? 1 : x == 0 ? 0 : -1 take the sign of the sampled float.
        // A NaN fails both tests and gives -1, so the result is always -1, 0 or 1.
        sample = AudioTrack.getMinVolume();
        g(33 - Gravity.getAbsoluteGravity(0, 0), (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 13 - TextUtils.getOffsetBefore("", 0), out);
        firstTable[2] = ((String) out[0]).intern();
        g(View.resolveSizeAndState(0, 0, 0) + 46, (char) (61979 - View.resolveSize(0, 0)), TextUtils.lastIndexOf("", '0') + 12, out);
        firstTable[3] = ((String) out[0]).intern();
        g(57 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (View.resolveSizeAndState(0, 0, 0) + 14380), View.getDefaultSize(0, 0) + 10, out);
        firstTable[4] = ((String) out[0]).intern();
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The key is cast to char, so arithmetic wraps modulo 65536. Here 35590 minus a
        // Long.compare result of -1, 0 or 1 gives a key from 35589 to 35591.
        g(67 - Color.green(0), (char) (35590 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8, out);
        firstTable[5] = ((String) out[0]).intern();
        g(75 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), View.getDefaultSize(0, 0) + 14, out);
        firstTable[6] = ((String) out[0]).intern();
        g(89 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getLongPressTimeout() >> 16), 14 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), out);
        firstTable[7] = ((String) out[0]).intern();
        g(104 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) TextUtils.indexOf("", "", 0), Drawable.resolveOpacity(0, 0) + 15, out);
        firstTable[8] = ((String) out[0]).intern();
        g(MotionEvent.axisFromString("") + 120, (char) (AndroidCharacter.getMirror('0') + 12928), 9 - TextUtils.indexOf("", "", 0, 0), out);
        firstTable[9] = ((String) out[0]).intern();
        g(TextUtils.lastIndexOf("", '0', 0) + 129, (char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), 15 - Color.red(0), out);
        firstTable[10] = ((String) out[0]).intern();
        g(143 - ExpandableListView.getPackedPositionType(0L), (char) (12891 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 12 - TextUtils.getTrimmedLength(""), out);
        firstTable[11] = ((String) out[0]).intern();
        // (char) (Long.compare(uptime, 0) - 1) gives key 0 when uptime is positive. If the
        // comparison gave 0, the -1 would wrap to 65535, so the key depends on the sign of the
        // clock value.
        g(155 - View.MeasureSpec.getSize(0), (char) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1), ImageFormat.getBitsPerPixel(0) + 19, out);
        firstTable[12] = ((String) out[0]).intern();
        g(173 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 16, out);
        firstTable[13] = ((String) out[0]).intern();
        sample = AudioTrack.getMaxVolume();
        g(KeyEvent.keyCodeFromString("") + 190, (char) (1 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1)), 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        firstTable[14] = ((String) out[0]).intern();
        sample = AudioTrack.getMaxVolume();
        g(Color.green(0) + 204, (char) ((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 26739), 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
        firstTable[15] = ((String) out[0]).intern();
        g(223 - KeyEvent.normalizeMetaState(0), (char) TextUtils.indexOf("", "", 0), 10 - View.resolveSizeAndState(0, 0, 0), out);
        firstTable[16] = ((String) out[0]).intern();
        g(ImageFormat.getBitsPerPixel(0) + 234, (char) Color.red(0), 13 - Long.compare(SystemClock.uptimeMillis(), 0L), out);
        firstTable[17] = ((String) out[0]).intern();
        // The thread CPU clock is compared with -1, not 0. A reading of 0 or more makes
        // Long.compare return 1, so the length becomes 13 - 1 = 12.
        g(TextUtils.getOffsetAfter("", 0) + 245, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 13 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), out);
        firstTable[18] = ((String) out[0]).intern();
        // Color.rgb(0, 0, 0) packs alpha 255 into the top byte, which gives 0xFF000000 = -16777216
        // as a signed int, so the length works out to -16777197 + 16777216 = 19.
        g(257 - TextUtils.indexOf("", "", 0, 0), (char) (KeyEvent.normalizeMetaState(0) + 42427), -16777197 - Color.rgb(0, 0, 0), out);
        firstTable[19] = ((String) out[0]).intern();
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        g((ViewConfiguration.getLongPressTimeout() >> 16) + 276, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12, out);
        firstTable[20] = ((String) out[0]).intern();
        sample = PointF.length(0.0F, 0.0F);
        g(Drawable.resolveOpacity(0, 0) + 288, (char) (33695 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)), (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 20, out);
        firstTable[21] = ((String) out[0]).intern();
        g((android.os.Process.myPid() >> 22) + 308, (char) (AndroidCharacter.getMirror('0') - 48), 19 - TextUtils.indexOf("", ""), out);
        firstTable[22] = ((String) out[0]).intern();
        g(327 - KeyEvent.normalizeMetaState(0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 26267), 53 - AndroidCharacter.getMirror('0'), out);
        firstTable[23] = ((String) out[0]).intern();
        g(TextUtils.getCapsMode("", 0, 0) + 332, (char) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1), 21 - View.combineMeasuredStates(0, 0), out);
        firstTable[24] = ((String) out[0]).intern();
        g(View.combineMeasuredStates(0, 0) + 353, (char) (46977 - TextUtils.indexOf("", '0')), 25 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
        firstTable[25] = ((String) out[0]).intern();
        sample = PointF.length(0.0F, 0.0F);
        g((ViewConfiguration.getScrollBarSize() >> 8) + 378, (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 11 - Long.compare(SystemClock.elapsedRealtime(), 0L), out);
        firstTable[26] = ((String) out[0]).intern();
        g(TextUtils.getOffsetBefore("", 0) + 388, (char) (47281 - TextUtils.lastIndexOf("", '0', 0)), 17 - View.resolveSize(0, 0), out);
        firstTable[27] = ((String) out[0]).intern();
        // Color.rgb(0, 0, 0) + 16777216 is 0 by the same packing rule, so this entry's key is
        // (char) 0.
        g(405 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (Color.rgb(0, 0, 0) + 16777216), Long.compare(SystemClock.elapsedRealtime(), 0L) + 21, out);
        firstTable[28] = ((String) out[0]).intern();
        sample = ViewConfiguration.getScrollFriction();
        g(427 - TextUtils.getOffsetAfter("", 0), (char) (33450 - Color.green(0)), 12 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), out);
        firstTable[29] = ((String) out[0]).intern();
        g(Color.red(0) + 438, (char) (-1 - android.os.Process.getGidForName("")), (KeyEvent.getMaxKeyCode() >> 16) + 18, out);
        firstTable[30] = ((String) out[0]).intern();
        g(View.MeasureSpec.makeMeasureSpec(0, 0) + 456, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59417), TextUtils.getCapsMode("", 0, 0) + 13, out);
        firstTable[31] = ((String) out[0]).intern();
        sample = TypedValue.complexToFloat(0);
        g((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 469, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 6699), 14 - View.resolveSizeAndState(0, 0, 0), out);
        firstTable[32] = ((String) out[0]).intern();
        g(TextUtils.getOffsetBefore("", 0) + 483, (char) (-1 - MotionEvent.axisFromString("")), 8 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
        firstTable[33] = ((String) out[0]).intern();
        g((ViewConfiguration.getEdgeSlop() >> 16) + 491, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), KeyEvent.getDeadChar(0, 0) + 13, out);
        firstTable[34] = ((String) out[0]).intern();
        sample = AudioTrack.getMinVolume();
        g(Color.argb(0, 0, 0, 0) + 504, (char) (30075 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1)), 20 - TextUtils.getOffsetAfter("", 0), out);
        firstTable[35] = ((String) out[0]).intern();
        g(524 - Color.alpha(0), (char) (17240 - KeyEvent.getDeadChar(0, 0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 29, out);
        firstTable[36] = ((String) out[0]).intern();
        g((ViewConfiguration.getEdgeSlop() >> 16) + 553, (char) (Gravity.getAbsoluteGravity(0, 0) + 36898), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 16, out);
        firstTable[37] = ((String) out[0]).intern();
        sample = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        g(570 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 42760), Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 12, out);
        firstTable[38] = ((String) out[0]).intern();
        sample = ViewConfiguration.getScrollFriction();
        g(TextUtils.lastIndexOf("", '0', 0) + 584, (char) (1 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1)), 24 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), out);
        firstTable[39] = ((String) out[0]).intern();
        g(Gravity.getAbsoluteGravity(0, 0) + 606, (char) (android.os.Process.myPid() >> 22), 17 - View.resolveSizeAndState(0, 0, 0), out);
        firstTable[40] = ((String) out[0]).intern();
        g(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 622, (char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 25, out);
        firstTable[41] = ((String) out[0]).intern();
        sample = PointF.length(0.0F, 0.0F);
        g(KeyEvent.getDeadChar(0, 0) + 648, (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 20 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), out);
        firstTable[42] = ((String) out[0]).intern();
        g(Drawable.resolveOpacity(0, 0) + 667, (char) (58621 - (android.os.Process.myPid() >> 22)), 14 - (android.os.Process.myPid() >> 22), out);
        firstTable[43] = ((String) out[0]).intern();
        g(681 - TextUtils.getTrimmedLength(""), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 25681), 20 - KeyEvent.getDeadChar(0, 0), out);
        firstTable[44] = ((String) out[0]).intern();
        sample = AudioTrack.getMaxVolume();
        g(702 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52401), 21 - ExpandableListView.getPackedPositionType(0L), out);
        firstTable[45] = ((String) out[0]).intern();
        g(TextUtils.indexOf("", '0') + 723, (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21, out);
        firstTable[46] = ((String) out[0]).intern();
        g(743 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), 16 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), out);
        firstTable[47] = ((String) out[0]).intern();
        g(758 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (15814 - View.MeasureSpec.getSize(0)), 20 - TextUtils.lastIndexOf("", '0', 0), out);
        firstTable[48] = ((String) out[0]).intern();
        g(Color.blue(0) + 779, (char) (ViewConfiguration.getEdgeSlop() >> 16), 18 - KeyEvent.keyCodeFromString(""), out);
        firstTable[49] = ((String) out[0]).intern();
        g(796 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.indexOf("", "", 0) + 48413), 24 - Color.alpha(0), out);
        firstTable[50] = ((String) out[0]).intern();
        g(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 820, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46192), 22 - TextUtils.lastIndexOf("", '0'), out);
        firstTable[51] = ((String) out[0]).intern();
        g(843 - TextUtils.indexOf("", '0', 0), (char) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20, out);
        firstTable[52] = ((String) out[0]).intern();
        g(864 - TextUtils.indexOf("", ""), (char) TextUtils.getTrimmedLength(""), Color.argb(0, 0, 0, 0) + 14, out);
        firstTable[53] = ((String) out[0]).intern();
        sample = PointF.length(0.0F, 0.0F);
        g(878 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (char) ExpandableListView.getPackedPositionGroup(0L), Color.alpha(0) + 10, out);
        firstTable[54] = ((String) out[0]).intern();
        // The first table is published only after all 55 slots are filled, so readers of zza see
        // complete contents once class initialization has finished.
        zza = firstTable;

        // Offsets for this table start at base 888, just past the first table's largest base of
        // 878, and the lengths are much shorter: mostly 2 to 6 characters.
        String[] secondTable = new String[55];
        // Every offset plus length has to stay inside the 1038 characters of c, or the read
        // c[offset + i] in g throws ArrayIndexOutOfBoundsException during class initialization.
        g(888 - (KeyEvent.getMaxKeyCode() >> 16), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 53209), 2 - TextUtils.getOffsetBefore("", 0), out);
        secondTable[0] = ((String) out[0]).intern();
        g(890 - TextUtils.indexOf("", ""), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38190), 3 - View.getDefaultSize(0, 0), out);
        secondTable[1] = ((String) out[0]).intern();
        sample = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        g(Drawable.resolveOpacity(0, 0) + 893, (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), out);
        secondTable[2] = ((String) out[0]).intern();
        g(TextUtils.indexOf("", '0', 0) + 897, (char) (TextUtils.lastIndexOf("", '0') + 33379), 6 - Long.compare(SystemClock.elapsedRealtime(), 0L), out);
        secondTable[3] = ((String) out[0]).intern();
        sample = TypedValue.complexToFloat(0);
        g(902 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (char) (630 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)), (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 3, out);
        secondTable[4] = ((String) out[0]).intern();
        g(904 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (14804 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 4 - (ViewConfiguration.getEdgeSlop() >> 16), out);
        secondTable[5] = ((String) out[0]).intern();
        g(908 - (ViewConfiguration.getEdgeSlop() >> 16), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23284), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3, out);
        secondTable[6] = ((String) out[0]).intern();
        g(911 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (ViewConfiguration.getTapTimeout() >> 16), AndroidCharacter.getMirror('0') - 45, out);
        secondTable[7] = ((String) out[0]).intern();
        g(914 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (3128 - TextUtils.getTrimmedLength("")), 1 - ExpandableListView.getPackedPositionChild(0L), out);
        secondTable[8] = ((String) out[0]).intern();
        g(915 - ImageFormat.getBitsPerPixel(0), (char) (5197 - View.resolveSize(0, 0)), 2 - MotionEvent.axisFromString(""), out);
        secondTable[9] = ((String) out[0]).intern();
        g(918 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), (char) (65284 - KeyEvent.normalizeMetaState(0)), 3 - (android.os.Process.myTid() >> 22), out);
        secondTable[10] = ((String) out[0]).intern();
        sample = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        g((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 922, (char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.green(0) + 3, out);
        secondTable[11] = ((String) out[0]).intern();
        g(926 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (char) (TextUtils.indexOf("", "", 0, 0) + 51221), (ViewConfiguration.getJumpTapTimeout() >> 16) + 3, out);
        secondTable[12] = ((String) out[0]).intern();
        g(928 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), View.resolveSizeAndState(0, 0, 0) + 3, out);
        secondTable[13] = ((String) out[0]).intern();
        g(android.os.Process.getGidForName("") + 932, (char) (24345 - View.getDefaultSize(0, 0)), 3 - (ViewConfiguration.getEdgeSlop() >> 16), out);
        secondTable[14] = ((String) out[0]).intern();
        g(934 - TextUtils.indexOf("", "", 0), (char) (Drawable.resolveOpacity(0, 0) + 7802), 3 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), out);
        secondTable[15] = ((String) out[0]).intern();
        g(android.os.Process.getGidForName("") + 939, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54971), 5 - Color.blue(0), out);
        secondTable[16] = ((String) out[0]).intern();
        g(944 - Long.compare(SystemClock.uptimeMillis(), 0L), (char) (Drawable.resolveOpacity(0, 0) + 11491), (ViewConfiguration.getEdgeSlop() >> 16) + 4, out);
        secondTable[17] = ((String) out[0]).intern();
        g(TextUtils.lastIndexOf("", '0', 0, 0) + 948, (char) (View.MeasureSpec.getSize(0) + 4435), 3 - TextUtils.indexOf("", '0'), out);
        secondTable[18] = ((String) out[0]).intern();
        g(TextUtils.indexOf("", '0') + 952, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 24707), View.MeasureSpec.getSize(0) + 6, out);
        secondTable[19] = ((String) out[0]).intern();
        sample = ViewConfiguration.getScrollFriction();
        g((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 956, (char) (ViewConfiguration.getEdgeSlop() >> 16), 4 - KeyEvent.keyCodeFromString(""), out);
        secondTable[20] = ((String) out[0]).intern();
        sample = TypedValue.complexToFloat(0);
        g(View.MeasureSpec.getMode(0) + 961, (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 51 - AndroidCharacter.getMirror('0'), out);
        secondTable[21] = ((String) out[0]).intern();
        sample = TypedValue.complexToFloat(0);
        g(964 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3, out);
        secondTable[22] = ((String) out[0]).intern();
        g((ViewConfiguration.getLongPressTimeout() >> 16) + 967, (char) (ViewConfiguration.getEdgeSlop() >> 16), 2 - TextUtils.lastIndexOf("", '0', 0), out);
        secondTable[23] = ((String) out[0]).intern();
        g(ExpandableListView.getPackedPositionType(0L) + 970, (char) Color.green(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, out);
        secondTable[24] = ((String) out[0]).intern();
        g(View.MeasureSpec.getMode(0) + 974, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4, out);
        secondTable[25] = ((String) out[0]).intern();
        g(978 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), 4 - TextUtils.getCapsMode("", 0, 0), out);
        secondTable[26] = ((String) out[0]).intern();
        sample = PointF.length(0.0F, 0.0F);
        otherSample = PointF.length(0.0F, 0.0F);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        g(982 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (char) (otherSample > 0.0F ? 1 : otherSample == 0.0F ? 0 : -1), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5, out);
        secondTable[27] = ((String) out[0]).intern();
        g(987 - View.MeasureSpec.getMode(0), (char) (TextUtils.indexOf("", '0', 0) + 1), 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6), out);
        secondTable[28] = ((String) out[0]).intern();
        g(991 - Gravity.getAbsoluteGravity(0, 0), (char) Gravity.getAbsoluteGravity(0, 0), 4 - (ViewConfiguration.getPressedStateDuration() >> 16), out);
        secondTable[29] = ((String) out[0]).intern();
        g(KeyEvent.getDeadChar(0, 0) + 995, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 557), MotionEvent.axisFromString("") + 5, out);
        secondTable[30] = ((String) out[0]).intern();
        g((android.os.Process.myTid() >> 22) + 999, (char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 58071), 3 - View.combineMeasuredStates(0, 0), out);
        secondTable[31] = ((String) out[0]).intern();
        g((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1002, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17979), 3 - Drawable.resolveOpacity(0, 0), out);
        secondTable[32] = ((String) out[0]).intern();
        g(1005 - Color.argb(0, 0, 0, 0), (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 17951), 2 - (ViewConfiguration.getTapTimeout() >> 16), out);
        secondTable[33] = ((String) out[0]).intern();
        g(1008 - Long.compare(SystemClock.uptimeMillis(), 0L), (char) (ExpandableListView.getPackedPositionChild(0L) + 1), 4 - Long.compare(SystemClock.uptimeMillis(), 0L), out);
        secondTable[34] = ((String) out[0]).intern();
        g(1009 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), (char) View.combineMeasuredStates(0, 0), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 3, out);
        secondTable[35] = ((String) out[0]).intern();
        g(TextUtils.indexOf("", "", 0) + 1014, (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4, out);
        secondTable[36] = ((String) out[0]).intern();
        sample = AudioTrack.getMinVolume();
        g((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 1018, (char) Color.red(0), 3 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), out);
        secondTable[37] = ((String) out[0]).intern();
        g(1022 - (ViewConfiguration.getTapTimeout() >> 16), (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 26207), ExpandableListView.getPackedPositionGroup(0L) + 4, out);
        secondTable[38] = ((String) out[0]).intern();
        g(TextUtils.indexOf("", '0') + 1027, (char) (ViewConfiguration.getPressedStateDuration() >> 16), Long.compare(SystemClock.uptimeMillis(), 0L) + 3, out);
        secondTable[39] = ((String) out[0]).intern();
        g(KeyEvent.getDeadChar(0, 0) + 1030, (char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) - 1), ImageFormat.getBitsPerPixel(0) + 5, out);
        secondTable[40] = ((String) out[0]).intern();
        sample = AudioTrack.getMinVolume();
        g(ExpandableListView.getPackedPositionChild(0L) + 1035, (char) (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), 3 - ExpandableListView.getPackedPositionChild(0L), out);
        secondTable[41] = ((String) out[0]).intern();
        // From entry 42 on, the literal bases repeat earlier ones: offset 888 and key 53209 match
        // entry 0 of this table, and the next calls follow entries 5, 6 and so on, differing only
        // in their platform terms.
        g((ViewConfiguration.getJumpTapTimeout() >> 16) + 888, (char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 53209), 2 - (ViewConfiguration.getScrollBarSize() >> 8), out);
        secondTable[42] = ((String) out[0]).intern();
        g(904 - Color.red(0), (char) (TextUtils.indexOf("", '0', 0, 0) + 14805), 4 - (android.os.Process.myTid() >> 22), out);
        secondTable[43] = ((String) out[0]).intern();
        g(Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 907, (char) (TextUtils.indexOf("", '0', 0, 0) + 23285), 3 - TextUtils.indexOf("", "", 0, 0), out);
        secondTable[44] = ((String) out[0]).intern();
        sample = AudioTrack.getMinVolume();
        otherSample = TypedValue.complexToFloat(0);
        g(911 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1), (char) KeyEvent.keyCodeFromString(""), (otherSample > 0.0F ? 1 : otherSample == 0.0F ? 0 : -1) + 3, out);
        secondTable[45] = ((String) out[0]).intern();
        sample = AudioTrack.getMaxVolume();
        g((sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1) + 913, (char) (3128 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), (ViewConfiguration.getJumpTapTimeout() >> 16) + 2, out);
        secondTable[46] = ((String) out[0]).intern();
        g(Long.compare(SystemClock.uptimeMillis(), 0L) + 915, (char) (TextUtils.lastIndexOf("", '0') + 5198), 3 - KeyEvent.keyCodeFromString(""), out);
        secondTable[47] = ((String) out[0]).intern();
        g(920 - Long.compare(SystemClock.elapsedRealtime(), 0L), (char) (View.MeasureSpec.getMode(0) + 65284), View.MeasureSpec.getMode(0) + 3, out);
        secondTable[48] = ((String) out[0]).intern();
        g(922 - Color.argb(0, 0, 0, 0), (char) TextUtils.indexOf("", "", 0), View.MeasureSpec.getMode(0) + 3, out);
        secondTable[49] = ((String) out[0]).intern();
        sample = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        g(926 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), (char) (51221 - (sample > 0.0F ? 1 : sample == 0.0F ? 0 : -1)), 3 - KeyEvent.normalizeMetaState(0), out);
        secondTable[50] = ((String) out[0]).intern();
        // Color.rgb(0, 0, 0) + 16778144 = -16777216 + 16778144 = 928, which is the same offset
        // base that entry 13 of this table uses.
        g(Color.rgb(0, 0, 0) + 16778144, (char) View.getDefaultSize(0, 0), 4 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), out);
        secondTable[51] = ((String) out[0]).intern();
        g((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 931, (char) (View.MeasureSpec.getMode(0) + 24345), MotionEvent.axisFromString("") + 4, out);
        secondTable[52] = ((String) out[0]).intern();
        g(1018 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (-1 - TextUtils.indexOf("", '0', 0)), View.combineMeasuredStates(0, 0) + 4, out);
        secondTable[53] = ((String) out[0]).intern();
        // -16776194 - (-16777216) gives offset 1022. With c holding 1038 characters, this final
        // slice fits only if its length is at most 16.
        g(-16776194 - Color.rgb(0, 0, 0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26209), 4 - TextUtils.getOffsetAfter("", 0), out);
        secondTable[54] = ((String) out[0]).intern();
        // zzb is assigned after zza, so both tables are filled before zza(String) can run; class
        // initialization completes before any static method executes.
        zzb = secondTable;

        int step = b + 61;
        d = step % 128;
        int parity = step % 2;
    }

    public static String zza(String value) {
        int unused = 2 % 2;
        int step = b + 125;
        d = step % 128;
        int parity = step % 2;
        // Passes the caller's value through together with both decoded tables. The argument order
        // (zza, then zzb) must match what zzig.zza expects, because both arrays have the same type
        // and length.
        String result = zzig.zza(value, zza, zzb);
        step = b + 47;
        d = step % 128;
        if (step % 2 != 0) {
            int trap = 73 / 0;
        }
        return result;
    }

    // Decodes length characters of c starting at offset with the given key and stores the result in out[0].
    private static void g(int offset, char key, int length, Object[] out) {
        // Every failure inside, including checked exceptions from reflection, ends up in the outer
        // catch and is rethrown unchanged through rethrow$, so callers see the original throwable.
        try {
            int unused = 2 % 2;
            // The ScanOptions object serves only as a mutable holder: its timeoutMs field is the
            // character counter for both loops. The loops depend on the reflective advance call to
            // move it forward.
            ScanOptions state = new ScanOptions();
            // One long per output character. A negative length would throw
            // NegativeArraySizeException here, and a length of 0 skips both loops and yields an
            // empty string.
            long[] decoded = new long[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                // The counter is saved before the reflective advance call changes it, so the
                // transformed value is stored at this character's own slot and not at the next
                // one.
                int index = state.timeoutMs;
                // Reads the source character at offset plus the counter. With offset 13 and length
                // 20, for example, the loop reads c[13] through c[32].
                char encoded = zzgy.c[offset + state.timeoutMs];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // Methods are cached under fixed integer ids. On a hit, the class loading and
                    // getMethod lookup below are skipped for every later character and every later
                    // g call.
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        // On a miss, ReflectionCache.loadClass resolves a class from three
                        // computed arguments, and getMethod selects a one-int-parameter method. It
                        // is cached under the same id so later lookups reuse it.
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), Color.blue(0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // invoke with a null receiver calls the method statically; the char is widened
                    // to int in args, and the boxed result is unboxed as a long.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause surfaces the original error,
                    // and a throwable without a cause, such as an IllegalAccessException, is
                    // rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The second transform takes the mapped value, the character's position, the
                // class-wide seed a and the key for this call. That lets the same source character
                // decode differently depending on where it sits and which key is used.
                long position = state.timeoutMs;
                long seed = zzgy.a;
                long transformed;
                try {
                    // The slots are filled in reverse, but their positions match the getMethod
                    // signature (long, long, long, int), with the char key widened to int in slot
                    // 3.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        // This lookup builds its loadClass arguments from a different platform
                        // expression than the other two, but all three share the literal 54145 in
                        // the char argument.
                        int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (54145
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    // Same unboxing as before: the long returned by the four-argument method
                    // becomes the decoded value for this position.
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Same unwrapping as above, so a failure in the transform surfaces as its own
                    // exception and not as a reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The full long is kept here, and narrowing to char happens only in the second
                // loop.
                decoded[index] = transformed;
                // Advances the position counter held in state
                try {
                    // The holder is passed as both arguments; the call is expected to advance
                    // timeoutMs, and the loop condition relies on that.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        float length2 = PointF.length(0.0F, 0.0F);
                        long uptime = SystemClock.uptimeMillis();
                        // A cache miss here resolves a two-Object-parameter method, stored under
                        // id -281088283. The second loop looks up the same id.
                        method = ((Class) ReflectionCache.loadClass(classIndex, (char) (54145 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1)),
                                Long.compare(uptime, 0L) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Same cause-unwrapping rule as for the two transform calls.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows the stored longs into characters. It reuses the same holder,
            // so the counter has to be reset first.
            char[] chars = new char[length];
            // The first loop left timeoutMs at length, so without this reset the second loop would
            // not run and chars would stay all zero.
            state.timeoutMs = 0;
            int step = $10 + 93;
            $11 = step % 128;
            int parity = step % 2;
            while (state.timeoutMs < length) {
                // (char) (int) keeps only the low 16 bits. For example, a decoded value of 0x10041
                // becomes 0x0041; values in 0..65535 pass through unchanged.
                chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
                try {
                    Object[] args = {state, state};
                    // The same id as in the first loop, so when length is above zero the entry is
                    // normally already cached and this lookup is a hit; the loading code below
                    // runs only on a miss.
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        int classIndex = View.combineMeasuredStates(0, 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The loadClass arguments here come from yet another platform expression.
                        // Whatever method was stored first under this id is the one used, because
                        // the put happens only on a miss.
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 54145),
                                TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The String is built from the whole char array, so its length always equals the
            // requested length, including any zero characters.
            String result = new String(chars);
            int nextStep = $11 + 17;
            $10 = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            // The result is published only at the end, after both loops finish; if a reflective
            // call fails first, out[0] is left holding the previous call's string.
            out[0] = result;
        } catch (Throwable thrown) {
            // rethrow$ never returns normally. The throw keyword here only satisfies the
            // compiler's flow analysis.
            throw rethrow$(thrown);
        }
    }

    /**
     * Fills the two pieces of class-wide state that g depends on: the encoded table c and the seed
     * a.
     */
    static void a() {
        try {
            // 1038 characters is the upper bound for every offset plus length used in the static
            // block.
            char[] table = new char[1038];
            // ISO-8859-1 maps each character of the literal to one byte. asCharBuffer then reads
            // bytes in pairs, big-endian by ByteBuffer's default order, so the get needs 2076
            // bytes or it throws BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1038);
            // c is assigned only after the copy succeeds, so a failed read leaves c unset rather
            // than partly filled.
            c = table;
            // The seed is passed unchanged to the per-character transform for every character of
            // every entry, so changing it changes all 110 decoded strings.
            a = -3937609814812772917L;
        } catch (Throwable thrown) {
            // A failure here propagates out of the static block, which fails class initialization;
            // zza and zzb are then never assigned.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and erases to Throwable, so any
        // throwable, checked ones included, leaves through a method that declares only a generic T
        // inferred as unchecked at call sites.
        throw (T) thrown;
    }
}
