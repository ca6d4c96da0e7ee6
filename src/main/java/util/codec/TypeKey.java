/*
 * TypeKey wraps one Class and answers name, instance and equality questions about it, using static
 * lookup tables that the static initializer fills once when the class loads. The initializer maps
 * the 23 interfaces Func0 to Func22 to their list positions in classIds. It also builds nameMap, a
 * map of class names whose keys and values come from decode output, Class.getName and those
 * positions, and canonicalNames, a copy of nameMap with each value cut at its last '.'.
 * getTypeName, getCanonicalName and isInstance pass the wrapped class to the nested NameUtil,
 * which reads those tables through the static getters. isInstance and hashCode go through
 * dispatch, which picks isInstanceOf or hashCodeOf from its integer arguments, while many methods
 * also step the shared counters slotIndex and slotSeed.
 */
package util.codec;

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

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements TypeHolder and ClassHolder by delegating to the single Class it holds; equals and
 * hashCode work on the class returned by TypeLookup.toBoxedClass rather than on the raw field.
 */
public final class TypeKey implements TypeHolder<Object>, ClassHolder {
    /**
     * Counters that decode reads and writes on every character; decodeState is always assigned a
     * value taken mod 128, so it stays in 0..127.
     */
    private static int decodeStep;
    private static int decodeState = 1;
    /**
     * Character source for every decode call. It is filled by initKeyData, which the static block
     * runs before its first decode. Each call reads n chars starting at offset count, so count + n
     * must not exceed the 1131 chars the array holds.
     */
    private static char[] keyData;
    /**
     * Fixed seed set in initKeyData and passed, with the character's position and the call's key,
     * into the second reflected step that decode applies to every character.
     */
    private static long keySeed;
    /**
     * Built once in the static block through the byte-argument NameUtil constructor.
     */
    private static NameUtil helper;
    /**
     * Shared counters stepped by many methods of TypeKey; each assignment reduces its value mod
     * 128, so both stay in 0..127, and a few branches are chosen by the parity of the stepped
     * value.
     */
    private static int slotSeed;
    private static int slotIndex;
    /**
     * Maps each of Func0 through Func22 to its position in the list built in the static block,
     * from Func0 to 0 up to Func22 to 22; NameUtil.isInstance uses it to route checks against
     * those interfaces to StringDecryptor5.isTypeOf.
     */
    private static final Map<Class<? extends Provider3<?>>, Integer> classIds;
    /**
     * Class name to full name, filled in the static block; NameUtil.getCanonicalName reads it, and
     * getNameMap returns this same HashMap object.
     */
    private static final HashMap<String, String> nameMap;
    /**
     * Same keys as nameMap, each value cut at its last '.' by StringOps.substringAfterLast, kept
     * in a LinkedHashMap; NameUtil.getSimpleName reads it through getCanonicalNames.
     */
    private static final Map<String, String> canonicalNames;
    /**
     * The class every instance method answers for; final and assigned only in the constructor.
     */
    private final Class<?> type;

    static {
        // slotIndex is set first so the counter arithmetic in the loop below starts from 1, and
        // initKeyData must run before the first decode call because decode reads keyData.
        slotIndex = 1;
        initKeyData();
        helper = new NameUtil((byte) 0);
        // The 23 interfaces in order from Func0 to Func22; the position of each in this list
        // becomes its value in classIds.
        Iterable functionTypes = (Iterable) ListIndexHelper.listOf(new Class[]{Func0.class, Func1.class, Func2.class,
                Func3.class, Func4.class, Func5.class, Func6.class, Func7.class, Func8.class, Func9.class, Func10.class,
                Func11.class, Func12.class, Func13.class, Func14.class, Func15.class, Func16.class, Func17.class,
                Func18.class, Func19.class, Func20.class, Func21.class, Func22.class});
        // ListIndexHelper.sizeOrDefault supplies the capacity of the pair list, with 10 as its
        // fallback argument.
        int capacity = ListIndexHelper.sizeOrDefault(functionTypes, 10);
        Collection indexed = new ArrayList<>(capacity);
        int index = 0;
        // Pairs each class with a running index that starts at 0 and grows by one per element, so
        // the pairs run from (Func0, 0) to (Func22, 22).
        for (Object element : functionTypes) {
            if (index < 0) {
                int step = slotIndex + 63;
                slotSeed = step % 128;
                if (step % 2 != 0) {
                    ListUtilsKt.throwArithmeticError(new Object[0], -1836948146, 1836948146, (int) System.currentTimeMillis());
                    throw null;
                }
                ListUtilsKt.throwArithmeticError(new Object[0], -1836948146, 1836948146, (int) System.currentTimeMillis());
            }
            Class functionType = (Class) element;
            Integer position = index;
            indexed.add(new Pair2<>(functionType, position));
            index++;
            int step = slotSeed + 29;
            slotIndex = step % 128;
            if (step % 2 == 0) {
                continue;
            }
            int zero = 2 % 2;
        }
        // MapUtils2.toMap turns the pair list into classIds, keyed by class with the position as
        // value.
        classIds = MapUtils2.toMap(indexed);
        // baseNames receives eight entries; for each one, a decode call produces the key and the
        // next decode call produces the value, and both are interned before the put.
        Map<String, String> baseNames = new HashMap<>();
        Object[] temp0 = new Object[1];
        // decode takes an offset into keyData, a char key, a length and a one-slot array, and
        // writes the resulting string into that slot, because decode itself returns nothing; each
        // call here names its own offset and length.
        decode(Drawable.resolveOpacity(0, 0), (char) TextUtils.indexOf("", ""), Color.blue(0) + 7, temp0);
        // intern makes the stored key the canonical String instance for its text, so equal keys
        // across the maps are the same object.
        String key0 = ((String) temp0[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] temp1 = new Object[1];
        decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 26908),
                15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), temp1);
        baseNames.put(key0, ((String) temp1[0]).intern());
        Object[] temp2 = new Object[1];
        decode(21 - View.getDefaultSize(0, 0), (char) Color.alpha(0), TextUtils.indexOf("", '0') + 5, temp2);
        String key1 = ((String) temp2[0]).intern();
        float length = PointF.length(0.0F, 0.0F);
        Object[] temp3 = new Object[1];
        decode(24 - ExpandableListView.getPackedPositionChild(0L),
                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionGroup(0L) + 11, temp3);
        baseNames.put(key1, ((String) temp3[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        Object[] temp4 = new Object[1];
        decode(35 - TextUtils.indexOf("", '0', 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30629),
                4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), temp4);
        String key2 = ((String) temp4[0]).intern();
        Object[] temp5 = new Object[1];
        decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 40, (char) TextUtils.indexOf("", "", 0, 0),
                View.MeasureSpec.getMode(0) + 11, temp5);
        baseNames.put(key2, ((String) temp5[0]).intern());
        Object[] temp6 = new Object[1];
        decode(51 - View.resolveSize(0, 0), (char) View.combineMeasuredStates(0, 0),
                TextUtils.indexOf("", '0', 0) + 6, temp6);
        String key3 = ((String) temp6[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] temp7 = new Object[1];
        decode(56 - Drawable.resolveOpacity(0, 0),
                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39247),
                11 - TextUtils.lastIndexOf("", '0', 0, 0), temp7);
        baseNames.put(key3, ((String) temp7[0]).intern());
        Object[] temp8 = new Object[1];
        decode(68 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (Color.blue(0) + 41815), Color.blue(0) + 3,
                temp8);
        String key4 = ((String) temp8[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] temp9 = new Object[1];
        decode((ViewConfiguration.getPressedStateDuration() >> 16) + 71,
                (char) (MotionEvent.axisFromString("") + 2400),
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9, temp9);
        baseNames.put(key4, ((String) temp9[0]).intern());
        Object[] temp10 = new Object[1];
        decode((ViewConfiguration.getTouchSlop() >> 8) + 81, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                TextUtils.getCapsMode("", 0, 0) + 5, temp10);
        String key5 = ((String) temp10[0]).intern();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        float minVolume1 = AudioTrack.getMinVolume();
        Object[] temp11 = new Object[1];
        decode(85 - TextUtils.indexOf("", '0'),
                (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)),
                (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 12, temp11);
        baseNames.put(key5, ((String) temp11[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        float length1 = PointF.length(0.0F, 0.0F);
        Object[] temp12 = new Object[1];
        decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 97,
                (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 23248),
                TextUtils.indexOf("", "", 0) + 4, temp12);
        String key6 = ((String) temp12[0]).intern();
        Object[] temp13 = new Object[1];
        decode(android.os.Process.getGidForName("") + 103, (char) View.MeasureSpec.getSize(0),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 11, temp13);
        baseNames.put(key6, ((String) temp13[0]).intern());
        Object[] temp14 = new Object[1];
        decode(-16777103 - Color.rgb(0, 0, 0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                6 - Color.alpha(0), temp14);
        String key7 = ((String) temp14[0]).intern();
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        Object[] temp15 = new Object[1];
        decode(120 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1),
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 12, temp15);
        baseNames.put(key7, ((String) temp15[0]).intern());
        // extraNames receives eight more entries in the same pattern: one decode for the key, the
        // next decode for the value.
        Map<String, String> extraNames = new HashMap<>();
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] temp16 = new Object[1];
        decode(TextUtils.indexOf("", "", 0) + 132,
                (char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 1117),
                17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), temp16);
        String key8 = ((String) temp16[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] temp17 = new Object[1];
        decode(8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (26908 - ExpandableListView.getPackedPositionGroup(0L)),
                14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), temp17);
        extraNames.put(key8, ((String) temp17[0]).intern());
        Object[] temp18 = new Object[1];
        decode(148 - TextUtils.lastIndexOf("", '0', 0), (char) (-16777216 - Color.rgb(0, 0, 0)),
                19 - View.MeasureSpec.getMode(0), temp18);
        String key9 = ((String) temp18[0]).intern();
        Object[] temp19 = new Object[1];
        decode(25 - Color.argb(0, 0, 0, 0), (char) TextUtils.indexOf("", ""),
                11 - (android.os.Process.myPid() >> 22), temp19);
        extraNames.put(key9, ((String) temp19[0]).intern());
        Object[] temp20 = new Object[1];
        decode(216 - AndroidCharacter.getMirror('0'), (char) TextUtils.indexOf("", "", 0),
                14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), temp20);
        String key10 = ((String) temp20[0]).intern();
        Object[] temp21 = new Object[1];
        decode(TextUtils.getCapsMode("", 0, 0) + 40, (char) View.combineMeasuredStates(0, 0),
                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16), temp21);
        extraNames.put(key10, ((String) temp21[0]).intern());
        Object[] temp22 = new Object[1];
        decode((ViewConfiguration.getTapTimeout() >> 16) + 182, (char) KeyEvent.keyCodeFromString(""),
                15 - View.MeasureSpec.getSize(0), temp22);
        String key11 = ((String) temp22[0]).intern();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        Object[] temp23 = new Object[1];
        decode(Gravity.getAbsoluteGravity(0, 0) + 56,
                (char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 39246),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12, temp23);
        extraNames.put(key11, ((String) temp23[0]).intern());
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        Object[] temp24 = new Object[1];
        decode(197 - TextUtils.getTrimmedLength(""),
                (char) ((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 20363),
                KeyEvent.normalizeMetaState(0) + 17, temp24);
        String key12 = ((String) temp24[0]).intern();
        Object[] temp25 = new Object[1];
        decode(71 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 2399), 10 - KeyEvent.getDeadChar(0, 0), temp25);
        extraNames.put(key12, ((String) temp25[0]).intern());
        Object[] temp26 = new Object[1];
        decode(TextUtils.lastIndexOf("", '0', 0) + 215, (char) TextUtils.getTrimmedLength(""),
                KeyEvent.normalizeMetaState(0) + 15, temp26);
        String key13 = ((String) temp26[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] temp27 = new Object[1];
        decode(View.getDefaultSize(0, 0) + 86,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                View.resolveSize(0, 0) + 12, temp27);
        extraNames.put(key13, ((String) temp27[0]).intern());
        Object[] temp28 = new Object[1];
        decode(View.MeasureSpec.getSize(0) + 229, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 14, temp28);
        String key14 = ((String) temp28[0]).intern();
        long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
        Object[] temp29 = new Object[1];
        decode((android.os.Process.myPid() >> 22) + 102,
                (char) ((elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) - 1),
                Color.green(0) + 11, temp29);
        extraNames.put(key14, ((String) temp29[0]).intern());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] temp30 = new Object[1];
        decode(243 - TextUtils.indexOf("", "", 0, 0),
                (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                16 - TextUtils.getTrimmedLength(""), temp30);
        String key15 = ((String) temp30[0]).intern();
        float minVolume2 = AudioTrack.getMinVolume();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] temp31 = new Object[1];
        decode(119 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
                (char) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 13, temp31);
        extraNames.put(key15, ((String) temp31[0]).intern());
        // allNames receives nineteen entries directly, each from a key decode followed by a value
        // decode, before the other maps are merged into it.
        HashMap<String, String> allNames = new HashMap<>();
        Object[] temp32 = new Object[1];
        decode(259 - (android.os.Process.myPid() >> 22), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16, temp32);
        String key16 = ((String) temp32[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        Object[] temp33 = new Object[1];
        decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 274,
                (char) TextUtils.indexOf("", ""),
                11 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1), temp33);
        allNames.put(key16, ((String) temp33[0]).intern());
        Object[] temp34 = new Object[1];
        decode(Color.argb(0, 0, 0, 0) + 285, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 42286),
                16 - (android.os.Process.getThreadPriority(0) + 20 >> 6), temp34);
        String key17 = ((String) temp34[0]).intern();
        Object[] temp35 = new Object[1];
        decode(301 - KeyEvent.getDeadChar(0, 0), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 43315),
                TextUtils.indexOf("", '0', 0) + 14, temp35);
        allNames.put(key17, ((String) temp35[0]).intern());
        float length2 = PointF.length(0.0F, 0.0F);
        Object[] temp36 = new Object[1];
        decode(314 - View.resolveSizeAndState(0, 0, 0),
                (char) (31880 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1)),
                Drawable.resolveOpacity(0, 0) + 22, temp36);
        String key18 = ((String) temp36[0]).intern();
        float length3 = PointF.length(0.0F, 0.0F);
        Object[] temp37 = new Object[1];
        decode(ExpandableListView.getPackedPositionType(0L) + 336, (char) TextUtils.getOffsetAfter("", 0),
                19 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1), temp37);
        allNames.put(key18, ((String) temp37[0]).intern());
        Object[] temp38 = new Object[1];
        decode(355 - TextUtils.getOffsetBefore("", 0), (char) (TextUtils.indexOf("", "") + 27688),
                19 - ExpandableListView.getPackedPositionGroup(0L), temp38);
        String key19 = ((String) temp38[0]).intern();
        float minVolume3 = AudioTrack.getMinVolume();
        Object[] temp39 = new Object[1];
        decode(Color.argb(0, 0, 0, 0) + 374, (char) (24585 - TextUtils.indexOf("", "", 0)),
                16 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1), temp39);
        allNames.put(key19, ((String) temp39[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] temp40 = new Object[1];
        decode(390 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                19 - Color.argb(0, 0, 0, 0), temp40);
        String key20 = ((String) temp40[0]).intern();
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        float minVolume4 = AudioTrack.getMinVolume();
        float minVolume5 = AudioTrack.getMinVolume();
        Object[] temp41 = new Object[1];
        decode(410 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1),
                (char) ((minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1) + 47170),
                16 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1), temp41);
        allNames.put(key20, ((String) temp41[0]).intern());
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        Object[] temp42 = new Object[1];
        decode(425 - Color.argb(0, 0, 0, 0),
                (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 19786),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16, temp42);
        String key21 = ((String) temp42[0]).intern();
        Object[] temp43 = new Object[1];
        decode(441 - Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 6413),
                View.combineMeasuredStates(0, 0) + 13, temp43);
        allNames.put(key21, ((String) temp43[0]).intern());
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        Object[] temp44 = new Object[1];
        decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 454,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 19, temp44);
        String key22 = ((String) temp44[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] temp45 = new Object[1];
        decode(TextUtils.getOffsetBefore("", 0) + 474, (char) (15914 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16, temp45);
        allNames.put(key22, ((String) temp45[0]).intern());
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        Object[] temp46 = new Object[1];
        decode((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 490,
                (char) (-16777216 - Color.rgb(0, 0, 0)), 13 - MotionEvent.axisFromString(""), temp46);
        String key23 = ((String) temp46[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedRealtime5 = SystemClock.elapsedRealtime();
        Object[] temp47 = new Object[1];
        decode(505 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 2318),
                (elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1) + 10, temp47);
        allNames.put(key23, ((String) temp47[0]).intern());
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        float complexToFloat1 = TypedValue.complexToFloat(0);
        Object[] temp48 = new Object[1];
        decode(ExpandableListView.getPackedPositionChild(0L) + 517,
                (char) ((currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 29178),
                (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 31, temp48);
        String key24 = ((String) temp48[0]).intern();
        Object[] temp49 = new Object[1];
        decode(547 - View.resolveSize(0, 0), (char) Color.blue(0),
                17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), temp49);
        allNames.put(key24, ((String) temp49[0]).intern());
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] temp50 = new Object[1];
        decode(564 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) ((packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 25565),
                18 - (ViewConfiguration.getTouchSlop() >> 8), temp50);
        String key25 = ((String) temp50[0]).intern();
        Object[] temp51 = new Object[1];
        decode(582 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ViewConfiguration.getTouchSlop() >> 8),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 27, temp51);
        allNames.put(key25, ((String) temp51[0]).intern());
        Object[] temp52 = new Object[1];
        decode(View.resolveSize(0, 0) + 609, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                KeyEvent.keyCodeFromString("") + 18, temp52);
        String key26 = ((String) temp52[0]).intern();
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        Object[] temp53 = new Object[1];
        decode((android.os.Process.myTid() >> 22) + 627,
                (char) ((currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) - 1),
                27 - Color.green(0), temp53);
        allNames.put(key26, ((String) temp53[0]).intern());
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
        Object[] temp54 = new Object[1];
        decode(654 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1),
                (char) KeyEvent.getDeadChar(0, 0),
                (elapsedRealtimeNanos4 < 0L ? -1 : elapsedRealtimeNanos4 == 0L ? 0 : 1) + 19, temp54);
        String key27 = ((String) temp54[0]).intern();
        long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
        Object[] temp55 = new Object[1];
        decode(674 - View.resolveSizeAndState(0, 0, 0), (char) KeyEvent.normalizeMetaState(0),
                30 - (elapsedRealtimeNanos5 < 0L ? -1 : elapsedRealtimeNanos5 == 0L ? 0 : 1), temp55);
        allNames.put(key27, ((String) temp55[0]).intern());
        Object[] temp56 = new Object[1];
        decode((android.os.Process.myTid() >> 22) + 703, (char) KeyEvent.getDeadChar(0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 15, temp56);
        String key28 = ((String) temp56[0]).intern();
        Object[] temp57 = new Object[1];
        decode(717 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0')),
                22 - (byte) KeyEvent.getModifierMetaStateMask(), temp57);
        allNames.put(key28, ((String) temp57[0]).intern());
        Object[] temp58 = new Object[1];
        decode(TextUtils.indexOf("", "") + 740, (char) (28445 - TextUtils.getTrimmedLength("")),
                13 - KeyEvent.normalizeMetaState(0), temp58);
        String key29 = ((String) temp58[0]).intern();
        Object[] temp59 = new Object[1];
        decode(KeyEvent.keyCodeFromString("") + 753, (char) (AndroidCharacter.getMirror('0') + 33590),
                TextUtils.indexOf("", "", 0) + 22, temp59);
        allNames.put(key29, ((String) temp59[0]).intern());
        long elapsedRealtimeNanos6 = SystemClock.elapsedRealtimeNanos();
        Object[] temp60 = new Object[1];
        decode(776 - (elapsedRealtimeNanos6 < 0L ? -1 : elapsedRealtimeNanos6 == 0L ? 0 : 1),
                (char) (KeyEvent.getMaxKeyCode() >> 16), 21 - ImageFormat.getBitsPerPixel(0), temp60);
        String key30 = ((String) temp60[0]).intern();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] temp61 = new Object[1];
        decode(797 - Color.alpha(0), (char) (9027 - MotionEvent.axisFromString("")),
                32 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1), temp61);
        allNames.put(key30, ((String) temp61[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] temp62 = new Object[1];
        decode(829 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                13 - (ViewConfiguration.getTouchSlop() >> 8), temp62);
        String key31 = ((String) temp62[0]).intern();
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] temp63 = new Object[1];
        decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 841,
                (char) ((scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) - 1),
                (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1) + 23, temp63);
        allNames.put(key31, ((String) temp63[0]).intern());
        long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
        Object[] temp64 = new Object[1];
        decode(862 - TextUtils.indexOf("", '0', 0), (char) Color.alpha(0),
                (zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1) + 18, temp64);
        String key32 = ((String) temp64[0]).intern();
        float scrollFriction4 = ViewConfiguration.getScrollFriction();
        Object[] temp65 = new Object[1];
        decode(TextUtils.getCapsMode("", 0, 0) + 882, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1) + 27, temp65);
        allNames.put(key32, ((String) temp65[0]).intern());
        Object[] temp66 = new Object[1];
        decode(909 - TextUtils.lastIndexOf("", '0', 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 37675),
                (ViewConfiguration.getEdgeSlop() >> 16) + 41, temp66);
        String key33 = ((String) temp66[0]).intern();
        Object[] temp67 = new Object[1];
        decode(TextUtils.indexOf("", "") + 951, (char) (48 - AndroidCharacter.getMirror('0')),
                AndroidCharacter.getMirror('0') - 25, temp67);
        allNames.put(key33, ((String) temp67[0]).intern());
        Object[] temp68 = new Object[1];
        decode(974 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (KeyEvent.getDeadChar(0, 0) + 48190), 39 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                temp68);
        String key34 = ((String) temp68[0]).intern();
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        Object[] temp69 = new Object[1];
        decode((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 1012, (char) (5953 - Color.alpha(0)),
                21 - (ViewConfiguration.getTapTimeout() >> 16), temp69);
        allNames.put(key34, ((String) temp69[0]).intern());
        // The merges run after the direct puts and extraNames is merged last, so for a key present
        // in more than one map the extraNames value wins, then the baseNames value, then the
        // directly put one.
        allNames.putAll(baseNames);
        allNames.putAll(extraNames);
        // Adds one extra entry for each value of baseNames, built from that value and decoded
        // text.
        Collection<String> baseValues = baseNames.values();
        Preconditions2.checkValueNotNull(baseValues, "");
        for (String baseName : baseValues) {
            // rawNames is the same map object as allNames, viewed as a raw Map so the Object key
            // returned by Pair2.dispatchFirst can be stored in it.
            Map rawNames = (Map) allNames;
            Object[] tempPrefix = new Object[1];
            decode(1034 - TextUtils.indexOf("", ""), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    TextUtils.indexOf("", '0', 0, 0) + 21, tempPrefix);
            String prefix = ((String) tempPrefix[0]).intern();
            // first joins a decoded prefix, the part of baseName after its last '.' as given by
            // StringOps.substringAfterLast, and a decoded suffix.
            StringBuilder builder = new StringBuilder(prefix);
            Preconditions2.checkValueNotNull(baseName, "");
            StringBuilder withShortName = builder.append(StringOps.substringAfterLast(baseName, '.', null, 2));
            long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
            Object[] tempSuffix = new Object[1];
            decode((zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1) + 1053,
                    (char) (30846 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    15 - (ViewConfiguration.getPressedStateDuration() >> 16), tempSuffix);
            String first = withShortName.append(((String) tempSuffix[0]).intern()).toString();
            // second is the whole baseName followed by another decoded suffix.
            StringBuilder secondBuilder = new StringBuilder().append(baseName);
            long zoomControlsTimeout5 = ViewConfiguration.getZoomControlsTimeout();
            Object[] tempSecond = new Object[1];
            decode((zoomControlsTimeout5 < 0L ? -1 : zoomControlsTimeout5 == 0L ? 0 : 1) + 1068,
                    (char) TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionChild(0L) + 11,
                    tempSecond);
            String second = secondBuilder.append(((String) tempSecond[0]).intern()).toString();
            Pair2 pair = new Pair2<>(first, second);
            // Pair2.dispatchFirst computes the map key from the pair; the value stored under it is
            // the pair's second string, the full baseName plus suffix.
            Object pairKey = Pair2.dispatchFirst(new Object[]{pair}, 23621178, -23621178,
                    System.identityHashCode(pair));
            rawNames.put(pairKey, pair.getSecond());
        }
        Map rawNames = (Map) allNames;
        // Adds one entry per function interface: its Class.getName() maps to a decoded prefix plus
        // its position, so Func3, at position 3, maps to that prefix followed by 3. These puts run
        // after the pair entries, so they replace any entry with the same key.
        for (Map.Entry<Class<? extends Provider3<?>>, Integer> entry : classIds.entrySet()) {
            Class<? extends Provider3<?>> functionType = entry.getKey();
            int id = entry.getValue().intValue();
            String name = functionType.getName();
            Object[] tempPrefix = new Object[1];
            decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1079,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7899), 15 - View.getDefaultSize(0, 0),
                    tempPrefix);
            String prefix = ((String) tempPrefix[0]).intern();
            allNames.put(name, new StringBuilder(prefix).append(id).toString());
            int zero = 2 % 2;
        }
        // nameMap is the allNames object itself, not a copy, so it holds every entry added above
        // and getNameMap hands out this live map.
        nameMap = allNames;
        // shortNames is sized by MapUtils2.mapCapacity for the current entry count and is built
        // after the function entries, so it has one entry for every key of allNames, in allNames'
        // iteration order.
        int shortCapacity = MapUtils2.mapCapacity(rawNames.size());
        Map shortNames = new LinkedHashMap<>(shortCapacity);
        Iterator iterator = rawNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each value is cut at its last '.' by StringOps.substringAfterLast; keys are copied
            // unchanged.
            shortNames.put(entry.getKey(), StringOps.substringAfterLast((String) entry.getValue(), '.', null, 2));
        }
        canonicalNames = shortNames;
    }

    // Routes to isInstanceOf or hashCodeOf depending on the selector arguments.
    public static Object dispatch(Object[] args, int selector, int salt, int seed) {
        // The expression below works bit by bit: for every combination of a selector bit, a salt
        // bit and a seed bit, its weighted terms add up to the selector bit plus the salt bit. The
        // whole value therefore equals selector + salt, with int wraparound, and seed has no
        // effect. isInstance passes -613869134 and 613869134, summing to 0, so it reaches
        // isInstanceOf; hashCode passes -2046480779 and 2046480780, summing to 1, so it reaches
        // hashCodeOf.
        int notSelector = ~selector;
        int notSalt = ~salt;
        int either = notSelector | notSalt;
        int notSeed = ~seed;
        return selector * -1529 + salt * -764
                + (~(salt | notSelector | seed) | ~(either | notSeed) | ~(notSalt | selector | seed)) * 765
                + (~either | ~(notSelector | notSeed)) * 1530
                + (~(selector | (notSalt | notSeed)) | ~(notSelector | seed)) * 765 != 1
                ? isInstanceOf(args) : hashCodeOf(args);
    }

    /**
     * type is passed to Preconditions2.checkNotNull before it is stored, and the key never changes
     * afterwards.
     */
    public TypeKey(Class<?> type) {
        Preconditions2.checkNotNull(type, "");
        this.type = type;
    }

    /**
     * Returns nameMap itself, the mutable HashMap built in the static block, so a caller that
     * writes to it changes what every later NameUtil.getCanonicalName lookup sees.
     */
    public static final HashMap getNameMap() {
        int zero = 2 % 2;
        int current = slotIndex;
        int step = current + 15;
        slotSeed = step % 128;
        int parity = step % 2;
        HashMap<String, String> map = nameMap;
        int step2 = current + 25;
        slotSeed = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 95 / 0;
        }
        return map;
    }

    /**
     * Returns canonicalNames, the map whose values are cut at the last '.'; NameUtil.getSimpleName
     * reads it.
     */
    public static final Map getCanonicalNames() {
        int zero = 2 % 2;
        int step = slotSeed + 47;
        int next = slotIndex = step % 128;
        int parity = step % 2;
        Map<String, String> map = canonicalNames;
        int step2 = next + 123;
        slotSeed = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 99 / 0;
        }
        return map;
    }

    /**
     * Returns classIds; NameUtil.isInstance reads it to recognise Func0 to Func22 before trying
     * any other check.
     */
    public static final Map getClassIds() {
        int zero = 2 % 2;
        int step = slotSeed + 93;
        slotIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return classIds;
    }

    @Override
    public final Class<?> getReceiverClass() {
        int zero = 2 % 2;
        int step = slotIndex + 83;
        int next = slotSeed = step % 128;
        int parity = step % 2;
        Class<?> cls = this.type;
        int step2 = next + 125;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
        return cls;
    }

    @Override
    public final String getTypeName() {
        int zero = 2 % 2;
        int step = slotIndex + 35;
        slotSeed = step % 128;
        int parity = step % 2;
        String name = NameUtil.getSimpleName(getReceiverClass());
        int step2 = slotSeed + 21;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
        return name;
    }

    @Override
    public final String getCanonicalName() {
        int zero = 2 % 2;
        int step = slotIndex + 47;
        slotSeed = step % 128;
        int parity = step % 2;
        String name = NameUtil.getCanonicalName(getReceiverClass());
        if (parity != 0) {
            int fault = 32 / 0;
        }
        return name;
    }

    /**
     * Called only from dispatch, with args[0] the TypeKey and args[1] the value to test; the
     * result is the Boolean from NameUtil.isInstance against the wrapped class, boxed as an
     * Object.
     */
    private static Object isInstanceOf(Object[] args) {
        TypeKey typeKey = (TypeKey) args[0];
        Object value = args[1];
        int zero = 2 % 2;
        int step = slotIndex + 97;
        slotSeed = step % 128;
        int parity = step % 2;
        Class cls = typeKey.getReceiverClass();
        if (parity != 0) {
            NameUtil.isInstance(value, cls);
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = NameUtil.isInstance(value, cls);
        int step2 = slotSeed + 3;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    // Decodes n characters of keyData starting at count into temp[0].
    private static void decode(int count, char key, int n, Object[] temp) {
        // Works in two passes over n positions. The first pass sends each keyData char through a
        // cached reflected int-to-long method, then sends that long, the position, keySeed and key
        // through a second cached method and stores the result in values. The second pass keeps
        // the low 16 bits of each stored long as a char. Both loops end only because the reflected
        // call that takes scanOptions twice advances scanOptions.timeoutMs; nothing else here
        // increments it.
        try {
            int zero = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            // One long per output char; a length of 0 skips both loops and yields a zero-length
            // result.
            long[] values = new long[n];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < n) {
                int step = decodeStep + 67;
                decodeState = step % 128;
                int parity = step % 2;
                // position is captured before the counter-advancing call, so the store into values
                // below lands in the slot for the char just read.
                int position = scanOptions.timeoutMs;
                // count is the start of the slice in keyData; a slice that runs past the array
                // makes this read throw ArrayIndexOutOfBoundsException.
                char raw = keyData[count + scanOptions.timeoutMs];
                Throwable failure;
                fail: {
                    long mixed;
                    try {
                        Object[] params = {(int) raw};
                        // Each reflected Method is fetched once and kept in ReflectCache.methods
                        // under a fixed int key; the loadClass arguments are evaluated only when
                        // the cache misses.
                        Object method = ReflectCache.methods.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                            ReflectCache.methods.put(-61670173, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable t) {
                        failure = t;
                        break fail;
                    }
                    // The second step receives the first step's long, the position as a long,
                    // keySeed and key as an int, in that parameter order, so each char depends on
                    // its place in the slice as well as on the call's key.
                    long index = scanOptions.timeoutMs;
                    long seed = keySeed;
                    long scrambled;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = seed;
                        params[1] = index;
                        params[0] = mixed;
                        Object method = ReflectCache.methods.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                    (android.os.Process.myTid() >> 22) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectCache.methods.put(1857306722, method);
                        }
                        scrambled = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable t) {
                        failure = t;
                        break fail;
                    }
                    values[position] = scrambled;
                    try {
                        Object[] params = {scanOptions, scanOptions};
                        Object method = ReflectCache.methods.get(-281088283);
                        if (method == null) {
                            // The second pass uses the same cache key for this method, so it
                            // reuses the Method loaded here.
                            int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                            char classKey = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, params);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // target's own exception; otherwise the reflection error itself propagates.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[n];
            // The shared counter is reset to 0 so the second pass can reuse it as its index.
            scanOptions.timeoutMs = 0;
            int step = decodeStep + 47;
            decodeState = step % 128;
            int parity = step % 2;
            while (scanOptions.timeoutMs < n) {
                int stepInner = decodeStep + 25;
                decodeState = stepInner % 128;
                int parityInner = stepInner % 2;
                // Narrowing to char keeps only the low 16 bits of the long, so a stored 0x10041
                // becomes the char 0x0041.
                chars[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                try {
                    Object[] params = {scanOptions, scanOptions};
                    Object method = ReflectCache.methods.get(-281088283);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The chars become the result string in temp[0]; every caller interns it before use.
            temp[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from the reflected calls leave decode, which
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Equal only to another TypeKey whose TypeLookup.toBoxedClass result matches this one's under
     * Preconditions2.areEqual; any other object gives false, and so does null, because instanceof
     * is false for null.
     */
    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        boolean isTypeKey = other instanceof TypeKey;
        boolean result = false;
        if (isTypeKey) {
            int step = slotIndex + 89;
            slotSeed = step % 128;
            if (step % 2 != 0) {
                boolean same = Preconditions2.areEqual(TypeLookup.toBoxedClass((TypeHolder) this),
                        TypeLookup.toBoxedClass((TypeHolder) other));
                int fault = 99 / 0;
                if (!same) {
                    return result;
                }
            } else if (!Preconditions2.areEqual(TypeLookup.toBoxedClass((TypeHolder) this),
                    TypeLookup.toBoxedClass((TypeHolder) other))) {
                return result;
            }
            int step2 = slotSeed + 117;
            slotIndex = step2 % 128;
            if (step2 % 2 == 0) {
                int fault = 2 / 4;
            }
            result = true;
        }
        return result;
    }

    /**
     * Called from dispatch for hashCode; hashes the TypeLookup.toBoxedClass result, the same class
     * that equals compares, so equal keys produce equal hashes.
     */
    private static Object hashCodeOf(Object[] args) {
        TypeKey typeKey = (TypeKey) args[0];
        int zero = 2 % 2;
        int step = slotIndex + 27;
        slotSeed = step % 128;
        int parity = step % 2;
        int hash = TypeLookup.toBoxedClass((TypeHolder) typeKey).hashCode();
        int step2 = slotIndex + 61;
        slotSeed = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getReceiverClass().toString());
        Object[] temp = new Object[1];
        decode(1094 - KeyEvent.normalizeMetaState(0), (char) View.resolveSizeAndState(0, 0, 0),
                85 - AndroidCharacter.getMirror('0'), temp);
        String text = builder.append(((String) temp[0]).intern()).toString();
        int step = slotIndex + 51;
        slotSeed = step % 128;
        int parity = step % 2;
        return text;
    }

    /**
     * Reads 1131 chars from the ISO-8859-1 bytes of the literal, two bytes per char in
     * ByteBuffer's default big-endian order, then sets keySeed; any exception on the way is passed
     * on unchecked through rethrow.
     */
    static void initKeyData() {
        try {
            char[] data = new char[1131];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 1131);
            keyData = data;
            keySeed = -6115260386249736617L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isInstance(Object value) {
        return (Boolean) dispatch(new Object[]{this, value}, -613869134, 613869134, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        return ((Integer) dispatch(new Object[]{this}, -2046480779, 2046480780, System.identityHashCode(this)))
                .intValue();
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause at the call site; the method never returns, and its RuntimeException return type only
     * lets callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static helpers that compute simple and canonical names and instance checks for a Class from
     * TypeKey's static tables, plus decodeBlock, which turns an int array into text.
     */
    public static final class NameUtil {
        /**
         * Counters stepped mod 128 around branches in NameUtil, in the same way as slotIndex and
         * slotSeed in TypeKey.
         */
        private static int stepA;
        private static int stepB = 1;
        private static int phase;
        private static int phaseB = 1;
        /**
         * Subkey source for decodeBlock; every call maps its entries through a reflected method
         * before using them.
         */
        private static int[] keySchedule = {};

        /**
         * Turns input into text two ints at a time, four chars per pair, and stores the first
         * offset chars in output[0]. The subkeys are keySchedule entries passed through a cached
         * reflected int-to-int method. Each pair forms the left and right halves of a 64-bit
         * block, which goes through 16 Feistel rounds with the subkey array reversed, as in
         * Blowfish decryption, then a final swap and XOR with subkeys[16] and subkeys[17].
         */
        private static void decodeBlock(int[] input, int offset, Object[] output) {
            try {
                int zero = 2 % 2;
                BlowfishBlock blowfishBlock = new BlowfishBlock();
                char[] quad = new char[4];
                // result holds two chars per input int, which matches the four chars written for
                // each pair of ints.
                char[] result = new char[input.length * 2];
                int[] schedule = keySchedule;
                Throwable failure;
                fail: {
                    if (schedule != null) {
                        int count = schedule.length;
                        int[] transformed = new int[count];
                        for (int n = 0; n < count; n++) {
                            int entry = schedule[n];
                            int value;
                            try {
                                Object[] params = {entry};
                                Object method = ReflectCache.methods.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(
                                            ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", int.class);
                                    ReflectCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, params);
                            } catch (Throwable t) {
                                failure = t;
                                break fail;
                            }
                            transformed[n] = value;
                        }
                        schedule = transformed;
                    }
                    // subkeys takes the length of schedule and is filled by System.arraycopy from
                    // a second mapped copy of keySchedule; each block reads indices 0 through 17
                    // of it.
                    int scheduleLength = schedule.length;
                    int[] subkeys = new int[scheduleLength];
                    int[] source = keySchedule;
                    if (source != null) {
                        int base = stepA;
                        int step = base + 75;
                        stepB = step % 128;
                        int parity = step % 2;
                        int sourceLength = source.length;
                        int[] copy = new int[sourceLength];
                        int step2 = base + 125;
                        stepB = step2 % 128;
                        int parity2 = step2 % 2;
                        for (int n = 0; n < sourceLength; n++) {
                            int entry = source[n];
                            int value;
                            try {
                                Object[] params = {entry};
                                Object method = ReflectCache.methods.get(-61402054);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                                    char classKey = (char) (54145 - Drawable.resolveOpacity(0, 0));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 11)).getMethod("", int.class);
                                    ReflectCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, params);
                            } catch (Throwable t) {
                                failure = t;
                                break fail;
                            }
                            copy[n] = value;
                        }
                        source = copy;
                    }
                    System.arraycopy(source, 0, subkeys, 0, scheduleLength);
                    // roundCount doubles as the input index: it starts at 0 and each pass reads
                    // input[roundCount] and input[roundCount + 1].
                    blowfishBlock.roundCount = 0;
                    rounds: while (true) {
                        if (blowfishBlock.roundCount < input.length) {
                            // Each int is split into its high and low 16-bit chars and rebuilt
                            // unchanged: 0x12345678 gives 0x1234 and 0x5678, and (0x1234 << 16) +
                            // 0x5678 is 0x12345678 again.
                            quad[0] = (char) (input[blowfishBlock.roundCount] >> 16);
                            quad[1] = (char) input[blowfishBlock.roundCount];
                            quad[2] = (char) (input[blowfishBlock.roundCount + 1] >> 16);
                            quad[3] = (char) input[blowfishBlock.roundCount + 1];
                            blowfishBlock.blockLeft = (quad[0] << 16) + quad[1];
                            blowfishBlock.blockRight = (quad[2] << 16) + quad[3];
                            // Reversing subkeys before the rounds and again after them means each
                            // block reads the array back to front and leaves it in its original
                            // order for the next block; with 18 entries, round i uses original
                            // entry 17 - i, and the final XORs use original entries 1 and 0.
                            BlowfishBlock.reverseArray(subkeys);
                            int step = stepB + 31;
                            stepA = step % 128;
                            int parity = step % 2;
                            int round = 0;
                            while (round < 16) {
                                int stepRound = stepB + 85;
                                stepA = stepRound % 128;
                                if (stepRound % 2 != 0) {
                                    blowfishBlock.blockLeft ^= subkeys[round];
                                    int mixed = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                                    int value;
                                    try {
                                        Object[] params = new Object[4];
                                        params[3] = blowfishBlock;
                                        params[2] = blowfishBlock;
                                        params[1] = mixed;
                                        params[0] = blowfishBlock;
                                        Object method = ReflectCache.methods.get(2048236320);
                                        if (method == null) {
                                            int classIndex = Color.rgb(0, 0, 0) + 16777216;
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            method = ((Class) ReflectCache.loadClass(classIndex,
                                                    (char) (54146 - (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                    12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectCache.methods.put(2048236320, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, params);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break rounds;
                                    }
                                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                                    blowfishBlock.blockRight = value;
                                    round += 39;
                                    continue;
                                }
                                blowfishBlock.blockLeft ^= subkeys[round];
                                // feistelRound mixes the left half, and the cached reflected
                                // method combines that with the block to give the new right half,
                                // while the old right half becomes the new left.
                                int mixed = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                                int value;
                                try {
                                    Object[] params = new Object[4];
                                    params[3] = blowfishBlock;
                                    params[2] = blowfishBlock;
                                    params[1] = mixed;
                                    params[0] = blowfishBlock;
                                    Object method = ReflectCache.methods.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                                (char) (TextUtils.indexOf("", "", 0) + 54145),
                                                11 - Gravity.getAbsoluteGravity(0, 0)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectCache.methods.put(2048236320, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, params);
                                } catch (Throwable t) {
                                    failure = t;
                                    break rounds;
                                }
                                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                                blowfishBlock.blockRight = value;
                                round++;
                            }
                            // Swapping the halves back after the last round undoes the swap each
                            // round ends with, before the two final subkey XORs.
                            int swap = blowfishBlock.blockLeft;
                            blowfishBlock.blockLeft = blowfishBlock.blockRight;
                            blowfishBlock.blockRight = swap;
                            blowfishBlock.blockRight ^= subkeys[16];
                            blowfishBlock.blockLeft ^= subkeys[17];
                            int left = blowfishBlock.blockLeft;
                            int right = blowfishBlock.blockRight;
                            // Unsigned shifts split each half into two chars for the output, the
                            // reverse of the split at the top of the pass.
                            quad[0] = (char) (blowfishBlock.blockLeft >>> 16);
                            quad[1] = (char) blowfishBlock.blockLeft;
                            quad[2] = (char) (blowfishBlock.blockRight >>> 16);
                            quad[3] = (char) blowfishBlock.blockRight;
                            BlowfishBlock.reverseArray(subkeys);
                            // The four chars go to result at roundCount * 2, so a block whose
                            // first int is at index i fills result[2i] through result[2i + 3].
                            result[blowfishBlock.roundCount * 2] = quad[0];
                            result[blowfishBlock.roundCount * 2 + 1] = quad[1];
                            result[blowfishBlock.roundCount * 2 + 2] = quad[2];
                            result[blowfishBlock.roundCount * 2 + 3] = quad[3];
                            try {
                                // Only this reflected call moves roundCount on; the loop ends when
                                // roundCount reaches input.length.
                                Object[] params = {blowfishBlock, blowfishBlock};
                                Object method = ReflectCache.methods.get(-1011381575);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectCache.methods.put(-1011381575, method);
                                }
                                ((Method) method).invoke(null, params);
                                continue;
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                        }
                        // Only the first offset chars of result are kept, dropping the chars past
                        // it.
                        output[0] = new String(result, 0, offset);
                        return;
                    }
                }
                // As in TypeKey.decode, an InvocationTargetException is unwrapped so the target's
                // own exception propagates.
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
         * Reached only through the byte-argument constructor below.
         */
        private NameUtil() {
        }

        /**
         * Returns null for anonymous classes. A local class has its simple name trimmed by
         * StringOps with the enclosing method's or constructor's name plus '$', or else at its
         * last '$'. An array uses canonicalNames for a primitive element type plus a decoded
         * suffix, and a decoded fallback otherwise. Any other class uses canonicalNames by
         * Class.getName(), falling back to Class.getSimpleName().
         */
        public static String getSimpleName(Class<?> type) {
            int zero = 2 % 2;
            Preconditions2.checkNotNull(type, "");
            boolean anonymous = type.isAnonymousClass();
            String name = null;
            if (!anonymous) {
                if (type.isLocalClass()) {
                    String simpleName = type.getSimpleName();
                    Method enclosingMethod = type.getEnclosingMethod();
                    if (enclosingMethod != null) {
                        Preconditions2.checkValueNotNull(simpleName, "");
                        name = StringOps.substringBeforeLast(simpleName,
                                new StringBuilder().append(enclosingMethod.getName()).append('$').toString(), null, 2);
                        // If the trim based on the enclosing method yields null, the code falls
                        // through and the constructor check below still runs.
                        if (name != null) {
                            return name;
                        }
                    }
                    Constructor<?> enclosingConstructor = type.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        Preconditions2.checkValueNotNull(simpleName, "");
                        name = StringOps.substringBeforeLast(simpleName,
                                new StringBuilder().append(enclosingConstructor.getName()).append('$').toString(),
                                null, 2);
                    } else {
                        Preconditions2.checkValueNotNull(simpleName, "");
                        name = StringOps.substringBeforeLastChar(simpleName, '$', null, 2);
                    }
                } else if (type.isArray()) {
                    // For an array, fallback is decoded first on both parity branches, so it is
                    // ready whichever way the element lookup goes.
                    int step = phase + 43;
                    phaseB = step % 128;
                    String fallback;
                    // The labelled block exits early when the element type is not primitive or has
                    // no canonicalNames entry; name is still null in those cases, so the check
                    // after the block picks fallback.
                    resolved: {
                        Class componentType;
                        if (step % 2 == 0) {
                            componentType = type.getComponentType();
                            boolean primitive = componentType.isPrimitive();
                            int[] encoded = {};
                            int length = 2 % TextUtils.getOffsetBefore("", 0);
                            Object[] temp = new Object[1];
                            decodeBlock(encoded, length, temp);
                            fallback = ((String) temp[0]).intern();
                            if (!primitive) {
                                break resolved;
                            }
                        } else {
                            componentType = type.getComponentType();
                            boolean primitive = componentType.isPrimitive();
                            int[] encoded = {};
                            int length = 5 - TextUtils.getOffsetBefore("", 0);
                            Object[] temp = new Object[1];
                            decodeBlock(encoded, length, temp);
                            fallback = ((String) temp[0]).intern();
                            if (!primitive) {
                                break resolved;
                            }
                        }
                        int step2 = phaseB + 77;
                        phase = step2 % 128;
                        String elementName;
                        if (step2 % 2 != 0) {
                            elementName = (String) TypeKey.getCanonicalNames().get(componentType.getName());
                            int fault = 95 / 0;
                            if (elementName == null) {
                                break resolved;
                            }
                        } else {
                            elementName = (String) TypeKey.getCanonicalNames().get(componentType.getName());
                            if (elementName == null) {
                                break resolved;
                            }
                        }
                        // The element type's canonicalNames value gets a decoded suffix appended
                        // to form the array name.
                        StringBuilder builder = new StringBuilder().append(elementName);
                        int[] encoded = {};
                        int length = TextUtils.indexOf("", '0', 0) + 6;
                        Object[] temp = new Object[1];
                        decodeBlock(encoded, length, temp);
                        name = builder.append(((String) temp[0]).intern()).toString();
                    }
                    if (name == null) {
                        int step3 = phase + 125;
                        phaseB = step3 % 128;
                        int parity = step3 % 2;
                        name = fallback;
                    }
                } else {
                    // For other classes the table entry wins over Class.getSimpleName(), so a
                    // class listed in the static maps gets its shortened mapped value.
                    name = (String) TypeKey.getCanonicalNames().get(type.getName());
                    if (name == null) {
                        name = type.getSimpleName();
                    }
                }
            }
            return name;
        }

        /**
         * Anonymous and local classes get null. An array whose primitive element type is in
         * nameMap gets that full mapped name plus a decoded suffix; every other array gets a
         * decoded fallback. Any other class uses nameMap by Class.getName(), falling back to
         * Class.getCanonicalName().
         */
        public static String getCanonicalName(Class<?> type) {
            int zero = 2 % 2;
            Preconditions2.checkNotNull(type, "");
            boolean anonymous = type.isAnonymousClass();
            String name = null;
            int step;
            // The anonymous path and the local path only step the counters and return name, which
            // is still null.
            if (anonymous) {
                step = phase + 7;
            } else {
                if (!type.isLocalClass()) {
                    if (type.isArray()) {
                        Class<?> componentType = type.getComponentType();
                        if (componentType.isPrimitive()) {
                            int step2 = phaseB + 5;
                            phase = step2 % 128;
                            int parity = step2 % 2;
                            String elementName = (String) TypeKey.getNameMap().get(componentType.getName());
                            if (elementName != null) {
                                StringBuilder builder = new StringBuilder().append(elementName);
                                int[] encoded = {};
                                int length = 5 - Color.red(0);
                                Object[] temp = new Object[1];
                                decodeBlock(encoded, length, temp);
                                name = builder.append(((String) temp[0]).intern()).toString();
                            }
                        }
                        // Reached for arrays of non-primitive element types and for primitive
                        // element types that nameMap lacks.
                        if (name == null) {
                            int[] encoded = {};
                            int length = KeyEvent.getDeadChar(0, 0) + 12;
                            Object[] temp = new Object[1];
                            decodeBlock(encoded, length, temp);
                            name = ((String) temp[0]).intern();
                        }
                        return name;
                    }
                    // Reads the full-name map rather than canonicalNames, so this keeps the dotted
                    // value where getSimpleName would return the shortened one.
                    name = (String) TypeKey.getNameMap().get(type.getName());
                    if (name == null) {
                        name = type.getCanonicalName();
                    }
                    return name;
                }
                step = phase + 75;
            }
            phaseB = step % 128;
            int parity = step % 2;
            return name;
        }

        /**
         * Checks value against type in three tiers. Func0 to Func22 are found in classIds and
         * handed to StringDecryptor5.isTypeOf with their position. Primitive classes are replaced
         * by what TypeLookup gives through toKotlinClass and toBoxedClass, since Class.isInstance
         * on a primitive class is false for every argument. Anything else uses Class.isInstance,
         * which is false for a null value.
         */
        public static boolean isInstance(Object value, Class<?> type) {
            int zero = 2 % 2;
            int step = phase + 45;
            phaseB = step % 128;
            int parity = step % 2;
            Preconditions2.checkNotNull(type, "");
            Map classIds = TypeKey.getClassIds();
            Preconditions2.checkNotNullExpressionValue(classIds, "");
            Integer id = (Integer) classIds.get(type);
            // For example, Func2 has id 2, so the check becomes StringDecryptor5.isTypeOf(value,
            // 2).
            if (id != null) {
                return StringDecryptor5.isTypeOf(value, ((Number) id).intValue());
            }
            if (type.isPrimitive()) {
                type = TypeLookup.toBoxedClass(TypeLookup.toKotlinClass(type));
                int step2 = phase + 19;
                phaseB = step2 % 128;
                int parity2 = step2 % 2;
            }
            return type.isInstance(value);
        }

        /**
         * Only forwards to the private constructor; TypeKey's static block uses it to build
         * helper.
         */
        public NameUtil(byte marker) {
            this();
        }

        /**
         * The same unchecked rethrow as TypeKey.rethrow, used by decodeBlock.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
