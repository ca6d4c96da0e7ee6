/*
 * Holds a message header with a required version and operation plus an optional app ID, server
 * data and extension list, and converts it to and from the FidoJson tree as a FidoMessage. parse
 * checks the input against a schema, reads each field by key, then builds the header through
 * newInstance and the setters. toJson writes the same keys back and skips optional fields that are
 * null. Every JSON key, schema name and error message is built at run time by decodeString from
 * the static table and seed, so initTable must run before any of them, which the static
 * initializer guarantees. equals and hashCode both use the same five fields, so they stay
 * consistent.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Represents the Operation Header message.
 */
public class OperationHeader implements FidoMessage {
    private static int stepA;
    private static int stepB = 1;
    /**
     * Mixed into every character decodeString produces; set once by initTable and read on every
     * decode.
     */
    private static long seed;
    /**
     * Source characters for decodeString, read starting at the offset each caller passes; set by
     * initTable before any decode runs.
     */
    private static char[] table;
    private static int phaseB = 1;
    /**
     * KEY_UPV and the other four KEY_ constants are assigned once, in the static initializer, from
     * decodeString output after initTable has filled the table.
     */
    private static final String KEY_UPV;
    private static final String KEY_SERVER_DATA;
    private static final String KEY_OP;
    private static final String KEY_EXTS;
    private static final String KEY_APP_ID;
    private static int phaseA;
    /**
     * Never null: the constructor rejects a null version before assigning it.
     */
    private final Version mUpv;
    /**
     * Never null: the constructor rejects a null operation; toJson writes its value field.
     */
    private final Operation mOp;
    /**
     * Starts as the empty string, not null, so toJson writes an app ID key unless setAppID(null)
     * was called.
     */
    private String mAppID;
    /**
     * Null until setServerData is called; while null, toJson leaves the key out.
     */
    private String mServerData;
    /**
     * Null means no extensions and the key is left out of the JSON, while an empty array is still
     * written as an empty JSON array.
     */
    private Extension[] mExts;

    /**
     * Private so that instances come only through newInstance or parse; the version check runs
     * first, so a call with both arguments null reports the version.
     */
    private OperationHeader(Version upv, Operation op) {
        // The exception message is produced by decodeString and interned rather than written
        // inline.
        if (upv == null) {
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] out = new Object[1];
            decodeString(26 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1440),
                    TextUtils.indexOf("", "") + 28, out);
            String message = ((String) out[0]).intern();
            int i = phaseA + 7;
            phaseB = i % 128;
            throw new IllegalArgumentException(message);
        }
        // Reached only when the version is non-null; this is the second argument check, with its
        // own decoded message.
        if (op == null) {
            Object[] out = new Object[1];
            decodeString(TextUtils.getOffsetBefore("", 0), (char) Color.red(0),
                    27 - (ViewConfiguration.getTapTimeout() >> 16), out);
            String message = ((String) out[0]).intern();
            int i2 = phaseB + 67;
            phaseA = i2 % 128;
            throw new IllegalArgumentException(message);
        }
        this.mUpv = upv;
        this.mOp = op;
        // Gives the app ID a non-null default, so a parsed header whose JSON has no app ID still
        // reports "" from appID().
        this.mAppID = "";
    }

    /**
     * Public factory that delegates validation to the private constructor, so a null version or
     * operation surfaces here as IllegalArgumentException.
     */
    public static OperationHeader newInstance(Version version, Operation operation) {
        OperationHeader operationHeader = new OperationHeader(version, operation);
        int i = phaseA + 67;
        phaseB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return operationHeader;
    }

    /**
     * Turns a FidoJson tree into a header. Only IllegalArgumentException, such as one from the
     * constructor or from Version.parse or Operation.parse, is wrapped into FidoParserException.
     * Other runtime exceptions, for example a ClassCastException when the input is not an object,
     * pass through unchanged.
     */
    public static OperationHeader parse(FidoJson fidoJson) {
        int i = phaseB + 25;
        phaseA = i % 128;
        try {
            Object[] schemaOut = new Object[1];
            decodeString(TextUtils.getCapsMode("", 0, 0) + 55, (char) TextUtils.getCapsMode("", 0, 0),
                    1134 - TextUtils.indexOf("", '0'), schemaOut);
            // Runs the schema check against the input serialized back to a JSON string; the schema
            // name is decoded at run time like the keys.
            FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaOut[0]).intern(), fidoJson.toJsonString());
            // Assumes the input is a JSON object; any other FidoJson kind fails this cast.
            FidoJsonObject fidoJsonObject = (FidoJsonObject) fidoJson;

            Object[] upvOut = new Object[1];
            decodeString(Color.argb(0, 0, 0, 0) + 1190, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    3 - TextUtils.getTrimmedLength(""), upvOut);
            // Fetches the nested version object, which Version.parse turns into the required
            // version below.
            FidoJsonObject jsonObject = fidoJsonObject.getJsonObject(((String) upvOut[0]).intern());

            float floatValue = TypedValue.complexToFloat(0);
            Object[] opOut = new Object[1];
            decodeString((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1193,
                    (char) View.combineMeasuredStates(0, 0), 2 - (ViewConfiguration.getEdgeSlop() >> 16), opOut);
            // Reads the operation as a string, which Operation.parse maps to an Operation value.
            String opValue = fidoJsonObject.getString(((String) opOut[0]).intern());
            // Both required fields are parsed before the header exists, so a bad version or
            // operation stops parsing before any optional field is read.
            OperationHeader newInstance = newInstance(Version.parse(jsonObject), Operation.parse(opValue));

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] appIdOut = new Object[1];
            decodeString(1195 - (KeyEvent.getMaxKeyCode() >> 16),
                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                    5 - View.getDefaultSize(0, 0), appIdOut);
            String string = fidoJsonObject.getString(((String) appIdOut[0]).intern());
            // Calls setAppID only when getString gives a value, so a missing app ID leaves the ""
            // default set by the constructor.
            if (string != null) {
                int i3 = phaseA + 27;
                phaseB = i3 % 128;
                newInstance.setAppID(string);
                if (i3 % 2 == 0) {
                    throw null;
                }
                int i4 = phaseB + 105;
                phaseA = i4 % 128;
            }

            Object[] serverDataOut = new Object[1];
            decodeString(1200 - Color.alpha(0), (char) TextUtils.indexOf("", ""),
                    10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), serverDataOut);
            String string2 = fidoJsonObject.getString(((String) serverDataOut[0]).intern());
            // Server data is set only when present, so otherwise it keeps its null default and
            // toJson omits it.
            if (string2 != null) {
                int i3 = phaseB + 65;
                phaseA = i3 % 128;
                newInstance.setServerData(string2);
                if (i3 % 2 != 0) {
                    int unused = 49 / 0;
                }
            }
            // Extensions are read last; parseExts returns null when the key is absent, which keeps
            // mExts null.
            newInstance.setExtensions(parseExts(fidoJsonObject));
            return newInstance;
        } catch (IllegalArgumentException e) {
            throw new FidoParserException(e);
        }
    }

    /**
     * Reads the extensions array under its decoded key and parses each element in order with
     * Extension.parse, keeping array positions; gives null when the key has no array.
     */
    private static Extension[] parseExts(FidoJsonObject fidoJsonObject) {
        Object[] out = new Object[1];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1210, (char) Gravity.getAbsoluteGravity(0, 0),
                4 - (android.os.Process.myPid() >> 22), out);
        FidoJsonArray jsonArray = fidoJsonObject.getJsonArray(((String) out[0]).intern());
        Extension[] extensionArr;
        // A present but empty JSON array yields a zero-length array, not null, so a round trip
        // through toJson writes the empty array back.
        if (jsonArray != null) {
            int length = jsonArray.size();
            extensionArr = new Extension[length];
            int i = phaseB + 59;
            phaseA = i % 128;
            for (int index = 0; index < length; index++) {
                // Each element is passed to Extension.parse as FidoJson; whatever that parser
                // throws propagates out of parse.
                extensionArr[index] = Extension.parse((FidoJson) jsonArray.get(index));
            }
        } else {
            // Null here, rather than an empty array, is what makes toJson skip the extensions key.
            extensionArr = null;
        }
        int i4 = phaseA + 79;
        phaseB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return extensionArr;
    }

    /**
     * Returns the stored app ID, which is "" when none was set or parsed.
     */
    public String appID() {
        int i = phaseB + 31;
        phaseA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.mAppID;
    }

    /**
     * Two headers are equal when they pass CompareUtils.isSameType and all five fields match
     * through CompareUtils.equals: operation, version, app ID, server data and extensions. The
     * checks run in that order and stop at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (CompareUtils.isSameType(this, obj)) {
            OperationHeader other = (OperationHeader) obj;
            // Operation and version are compared first, before the optional fields.
            if (CompareUtils.equals(this.mOp, other.mOp) && CompareUtils.equals(this.mUpv, other.mUpv)) {
                int i = phaseB + 31;
                phaseA = i % 128;
                if (CompareUtils.equals(this.mAppID, other.mAppID)) {
                    int i2 = phaseB + 49;
                    phaseA = i2 % 128;
                    if (i2 % 2 != 0) {
                        boolean sameServerData = CompareUtils.equals(this.mServerData, other.mServerData);
                        int unused = 38 / 0;
                        if (!sameServerData) {
                            return false;
                        }
                    } else if (!CompareUtils.equals(this.mServerData, other.mServerData)) {
                        return false;
                    }
                    // Extensions are compared last, with CompareUtils.equals applied to the two
                    // arrays.
                    if (CompareUtils.equals(this.mExts, other.mExts)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the stored array itself, with no copy made here, so changes to its elements are seen
     * by this header, by equals and by toJson.
     */
    public Extension[] exts() {
        int counter = phaseB;
        int i = counter + 87;
        phaseA = i % 128;
        Extension[] extensions = this.mExts;
        int i2 = counter + 59;
        phaseA = i2 % 128;
        return extensions;
    }

    /**
     * Hashes the same five fields equals compares, in one CompareUtils.hashCode call, so headers
     * that are equal get equal hash codes.
     */
    @Override
    public int hashCode() {
        int i = phaseA + 93;
        phaseB = i % 128;
        int hashCode = CompareUtils.hashCode(this.mOp, this.mUpv, this.mAppID, this.mServerData, this.mExts);
        int i3 = phaseB + 79;
        phaseA = i3 % 128;
        return hashCode;
    }

    /**
     * Returns the operation given at construction, which the constructor guarantees is non-null.
     */
    public Operation op() {
        int counter = phaseB;
        int i = counter + 49;
        phaseA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Operation operation = this.mOp;
        counter += 25;
        phaseA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return operation;
    }

    /**
     * Returns the server data, which is null unless it was set or found by parse.
     */
    public String serverData() {
        int counter = phaseB;
        int i = counter + 87;
        phaseA = i % 128;
        String str = this.mServerData;
        int i2 = counter + 81;
        phaseA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Accepts null, which replaces the "" default and makes toJson leave out the app ID key.
     */
    public void setAppID(String str) {
        int counter = phaseB;
        int i = counter + 45;
        phaseA = i % 128;
        this.mAppID = str;
        int i2 = counter + 13;
        phaseA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the caller's array reference without copying; null removes the extensions key from
     * the JSON output.
     */
    public void setExtensions(Extension[] extensionArr) {
        int i = phaseA + 73;
        phaseB = i % 128;
        boolean z = i % 2 == 0;
        this.mExts = extensionArr;
        if (z) {
            int unused = 94 / 0;
        }
    }

    /**
     * Accepts null, which makes toJson leave out the server data key.
     */
    public void setServerData(String str) {
        int i = phaseB + 57;
        int next = phaseA = i % 128;
        this.mServerData = str;
        int i3 = next + 39;
        phaseB = i3 % 128;
        if (i3 % 2 == 0) {
            int unused = 8 / 0;
        }
    }

    /**
     * Builds a fresh JSON object with the version as a nested object and the operation as its
     * value string, always present. App ID, server data and extensions are added only when
     * non-null. Keys are decoded at each call rather than read from the KEY_ constants.
     */
    @Override
    public FidoJson toJson() {
        FidoJsonObject newInstance = FidoJsonObject.newInstance();
        long uptime = SystemClock.uptimeMillis();
        Object[] upvOut = new Object[1];
        decodeString(1191 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) (MotionEvent.axisFromString("") + 1),
                3 - KeyEvent.keyCodeFromString(""), upvOut);
        // The version is written through its own toJson, mirroring Version.parse of the nested
        // object in parse.
        newInstance.put(((String) upvOut[0]).intern(), this.mUpv.toJson());
        Object[] opOut = new Object[1];
        decodeString(ImageFormat.getBitsPerPixel(0) + 1194, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                Gravity.getAbsoluteGravity(0, 0) + 2, opOut);
        // The operation goes out as its value field, the string form that Operation.parse reads
        // back.
        newInstance.put(((String) opOut[0]).intern(), this.mOp.value);
        String str = this.mAppID;
        // With the constructor default this is "", so the app ID key is written unless it was
        // explicitly set to null.
        if (str != null) {
            Object[] appIdOut = new Object[1];
            decodeString((android.os.Process.myPid() >> 22) + 1195, (char) (-1 - MotionEvent.axisFromString("")),
                    View.MeasureSpec.getSize(0) + 5, appIdOut);
            newInstance.put(((String) appIdOut[0]).intern(), str);
        }
        String str2 = this.mServerData;
        if (str2 != null) {
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] serverDataOut = new Object[1];
            decodeString(1199 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), (char) Color.green(0),
                    TextUtils.getCapsMode("", 0, 0) + 10, serverDataOut);
            newInstance.put(((String) serverDataOut[0]).intern(), str2);
        }
        // Extensions are serialized in array order; a zero-length array still produces an empty
        // JSON array under the key.
        if (this.mExts != null) {
            int i4 = phaseA + 117;
            phaseB = i4 % 128;
            FidoJsonArray newInstance2 = FidoJsonArray.newInstance();
            for (Extension extension : this.mExts) {
                int i6 = phaseB + 1;
                phaseA = i6 % 128;
                // Each element must be non-null, since toJson is called on every entry.
                newInstance2.add(extension.toJson());
            }
            Object[] extsOut = new Object[1];
            decodeString(1210 - Color.blue(0), (char) (KeyEvent.getMaxKeyCode() >> 16),
                    View.MeasureSpec.getMode(0) + 4, extsOut);
            newInstance.put(((String) extsOut[0]).intern(), newInstance2);
            int i7 = phaseA + 65;
            phaseB = i7 % 128;
        }
        return newInstance;
    }

    /**
     * @return Upv version of this message.
     */
    public Version upv() {
        int i = phaseA + 109;
        phaseB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Returns the version given at construction, which the constructor guarantees is non-null.
        return this.mUpv;
    }

    // Decodes `length` characters of the packed table starting at `offset` into out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Builds the string in two passes. The first pass turns each table character from offset
        // onward into a long through two static methods found by reflection. The second narrows
        // each long to a char. Any failure is unwrapped to its cause and rethrown unchecked.
        try {
            // scanOptions.timeoutMs serves as the running position for both passes; it is reset to
            // zero before each.
            ScanOptions scanOptions = new ScanOptions();
            // Holds one decoded value per output character until the second pass turns them into
            // chars.
            long[] values = new long[length];
            scanOptions.timeoutMs = 0;
            while (true) {
                Throwable failure;
                failed: {
                    // The loop has no increment of its own and only ends once timeoutMs reaches
                    // length; the third reflective call, the only one given scanOptions, is the
                    // step that can move it.
                    if (scanOptions.timeoutMs < length) {
                        int step = stepB + 21;
                        stepA = step % 128;
                        if (step % 2 != 0) {
                            int index = scanOptions.timeoutMs;
                            char encoded = table[offset / scanOptions.timeoutMs];
                            long mapped;
                            try {
                                Object[] args = {(int) encoded};
                                // Each reflective method is looked up once through
                                // ReflectionCache.loadClass and getMethod and then kept in
                                // ReflectionCache.cache under a fixed int key, so later characters
                                // and later calls skip the lookup.
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
                                            12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                // Invoked with a null receiver, so the method must be static; it
                                // maps the raw character to a long.
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            long position = scanOptions.timeoutMs;
                            long currentSeed = seed;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentSeed;
                                args[1] = position;
                                // The second step combines the mapped value, the character's
                                // position, the shared seed and the caller's key, so the same
                                // table character decodes differently at each position and with
                                // each key.
                                args[0] = mapped;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Stored at the position read before the calls, since the third call
                            // below may change timeoutMs.
                            values[index] = decoded;
                            try {
                                // Passes scanOptions as both arguments; this is the call the loop
                                // depends on to advance timeoutMs.
                                Object[] args = {scanOptions, scanOptions};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    int classIndex = MotionEvent.axisFromString("") + 1;
                                    char classKey = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 10))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        } else {
                            int index = scanOptions.timeoutMs;
                            // Reads the source character at offset plus the current position, so
                            // callers must keep offset plus length within the table's 1214
                            // entries.
                            char encoded = table[offset + scanOptions.timeoutMs];
                            long mapped;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(
                                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1,
                                            (char) (54145 - Color.alpha(0)), View.MeasureSpec.getMode(0) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            long position = scanOptions.timeoutMs;
                            long currentSeed = seed;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentSeed;
                                args[1] = position;
                                args[0] = mapped;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null) {
                                    float floatValue = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(
                                            floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1,
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            values[index] = decoded;
                            try {
                                Object[] args = {scanOptions, scanOptions};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    int classIndex = android.os.Process.myPid() >> 22;
                                    char classKey = (char) (54145 - Color.argb(0, 0, 0, 0));
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        int next = stepB + 91;
                        stepA = next % 128;
                        continue;
                    }
                    // Second pass: the collected longs become chars, keeping only the low 16 bits
                    // of each.
                    char[] cArr = new char[length];
                    scanOptions.timeoutMs = 0;
                    while (true) {
                        if (scanOptions.timeoutMs < length) {
                            int step = stepA + 121;
                            stepB = step % 128;
                            if (step % 2 == 0) {
                                cArr[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                                try {
                                    Object[] args = {scanOptions, scanOptions};
                                    Object method = ReflectionCache.cache.get(-281088283);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                android.os.Process.getGidForName("") + 1,
                                                (char) (54144 - MotionEvent.axisFromString("")),
                                                TextUtils.indexOf("", '0', 0) + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-281088283, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                throw null;
                            }
                            // Narrows through int to char, so any value above 0xFFFF wraps to its
                            // low 16 bits.
                            cArr[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                            try {
                                Object[] args = {scanOptions, scanOptions};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                            10 - MotionEvent.axisFromString("")))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                // Reflection wraps errors thrown by the invoked method, so the
                                // cause is rethrown when there is one, leaving the original
                                // exception type for the caller.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // The result is handed back through the one-element out array; callers
                        // cast it to String and intern it.
                        out[0] = new String(cArr);
                        return;
                    }
                }
                // Failures from the first pass arrive here through the labeled break and are
                // unwrapped the same way, preferring the cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable t) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(t);
        }
    }

    /**
     * Must complete before the first decodeString call, because every decode reads table and seed;
     * the static initializer calls it first for that reason.
     */
    static void initTable() {
        try {
            // Sized for 1214 chars, the count read below, so offsets passed to decodeString must
            // stay under that bound.
            char[] cArr = new char[1214];
            // Treats the ISO-8859-1 bytes as big-endian UTF-16 chars via a CharBuffer view; the
            // get fails with BufferUnderflowException when fewer than 1214 chars are available,
            // and rethrow passes that on.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1214);
            table = cArr;
            // Set together with the table, so both decode inputs are ready before any key is
            // built.
            seed = 956514094641085230L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown as is. T is inferred as
        // RuntimeException at each call site, which lets checked exceptions pass without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(t) so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }

    static {
        // Fills the table and seed first, because the five decodeString calls below depend on
        // them.
        initTable();
        // Each KEY_ constant is decoded and interned once, at class initialization, in the order
        // they are assigned below.
        Object[] upvOut = new Object[1];
        decodeString(Drawable.resolveOpacity(0, 0) + 1190, (char) TextUtils.getOffsetBefore("", 0),
                3 - TextUtils.indexOf("", "", 0, 0), upvOut);
        KEY_UPV = ((String) upvOut[0]).intern();
        Object[] serverDataOut = new Object[1];
        decodeString(1200 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0') + 11, serverDataOut);
        KEY_SERVER_DATA = ((String) serverDataOut[0]).intern();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] opOut = new Object[1];
        decodeString(1193 - ExpandableListView.getPackedPositionGroup(0L), (char) TextUtils.indexOf("", ""),
                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1, opOut);
        KEY_OP = ((String) opOut[0]).intern();
        float floatValue = TypedValue.complexToFloat(0);
        Object[] extsOut = new Object[1];
        decodeString(1210 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1),
                TextUtils.getOffsetBefore("", 0) + 4, extsOut);
        KEY_EXTS = ((String) extsOut[0]).intern();
        long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] appIdOut = new Object[1];
        decodeString((zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) + 1194, (char) Color.alpha(0),
                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 6, appIdOut);
        KEY_APP_ID = ((String) appIdOut[0]).intern();
        int i = phaseB + 51;
        phaseA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
