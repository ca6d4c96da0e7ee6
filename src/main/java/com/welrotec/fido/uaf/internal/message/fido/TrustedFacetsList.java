/*
 * Represents a list of trusted facets as a FIDO message. parse checks a JSON tree against a schema
 * name, requires one member to be a JSON array, turns each element into a TrustedFacets and wraps
 * the array. toJson writes the array back under a single key, and equals and hashCode compare the
 * wrapped array through CompareUtils. Every schema name, key and error text is built at run time
 * by decodeString from static tables that initTables fills in the static initializer. Most methods
 * also advance two static counters, sequence and lastSequence, modulo 128; these are shared by all
 * instances and threads without synchronization.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * getTrustedFacets hands out the stored array itself, and the constructor keeps the caller's
 * array, so changing that array changes this object's equality and hash code.
 */
public class TrustedFacetsList implements FidoMessage {

    /**
     * decodeSequence and decodeParity are a counter pair that only decodeString reads and writes,
     * kept separate from sequence and lastSequence.
     */
    private static int decodeSequence;
    private static int decodeParity = 1;
    /**
     * baseIndex, salt and charSeed are set in initTables and feed the reflective calls and
     * arithmetic in decodeString, so changing any of them changes every decoded string.
     */
    private static int baseIndex;
    private static int salt;
    /**
     * Byte table read by decodeString; while it is non-null, decodeString takes its byte path
     * instead of the short table.
     */
    private static byte[] triads;
    private static int lastSequence;
    /**
     * Short table that decodeString reads only when triads is null.
     */
    private static short[] shortStringTabl;
    private static int charSeed;
    /**
     * Decoded once in the static initializer and interned; no method shown here reads it.
     */
    private static final String TAG;
    /**
     * Counter paired with lastSequence; most methods read one of the two, add a constant and store
     * the result modulo 128 in the other.
     */
    private static int sequence;

    private TrustedFacets[] trustedFacets;

    static {
        // The counter is set and the tables are filled before the first decodeString call below,
        // which reads baseIndex, salt, charSeed and triads.
        sequence = 1;
        initTables();
        // These arguments combine platform query results with fixed constants; decodeString's
        // output depends on every bit of each one, so none may be simplified or reordered.
        int start = AndroidCharacter.getMirror('0') - 854442909;
        int lengthKey = Color.red(0) - 1116373448;
        byte mask = (byte) (AndroidCharacter.getMirror('0') - 48);
        int charKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 402435989;
        short shift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 77);
        Object[] result = new Object[1];
        decodeString(start, lengthKey, mask, charKey, shift, result);
        // intern returns the pooled instance, so equal decoded strings share one object.
        TAG = ((String) result[0]).intern();
        int step = lastSequence + 39;
        sequence = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// Factory Method
//----------------------------------------------------------------------------------------------------------------------

    /**
     * Default constructor.
     *
     * @param trustedFacets An <code>TrustedFacets[]</code> object.
     */
    private TrustedFacetsList(TrustedFacets[] trustedFacets) {
        // Keeps the reference as given, without a null check or copy.
        this.trustedFacets = trustedFacets;
    }

    /**
     * Instantiate a <code>TrustedFacetsList</code> object.
     *
     * @param trustedFacets An <code>TrustedFacets[]</code> object.
     * @return A <code>TrustedFacetsList</code> object.
     */
    public static TrustedFacetsList newInstance(TrustedFacets[] trustedFacets) {
        int zero = 2 % 2;
        // Performs no validation; a null array is accepted and stored.
        TrustedFacetsList list = new TrustedFacetsList(trustedFacets);
        // Advances lastSequence from sequence, the same counter update the other methods perform.
        int step = sequence + 15;
        lastSequence = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Parses the given JSON tree and create a <code>TrustedFacetsList</code> object containing the
     * given JSON key-value pairs.
     *
     * @param fidoJson A JSON tree.
     * @return A {@code TrustedFacetsList} object.
     * @throws FidoParserException If the given {@code fidoJson} fails schema validation or does not
     *                             hold the expected array.
     */
    public static TrustedFacetsList parse(FidoJson fidoJson) {
        // The outer catch rethrows any Throwable unchecked through sneakyThrow, so checked
        // exceptions from the reflective calls escape without being declared.
        try {
            int zero = 2 % 2;
            int step = sequence + 89;
            lastSequence = step % 128;
            int parity = step % 2;
            // Only IllegalArgumentException is converted to FidoParserException here; any other
            // exception, such as a ClassCastException from the cast below, passes through the
            // outer catch unchanged.
            try {
                // Decodes the schema name that the JSON text is validated against.
                int schemaStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 854443348;
                int schemaLengthKey = -1116372973 - ExpandableListView.getPackedPositionGroup(0L);
                byte schemaMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int schemaCharKey = ImageFormat.getBitsPerPixel(0) + 402435997;
                short schemaShift = (short) (79 - (android.os.Process.myPid() >> 22));
                Object[] schemaName = new Object[1];
                decodeString(schemaStart, schemaLengthKey, schemaMask, schemaCharKey, schemaShift, schemaName);
                // Any value returned by the validator is discarded, so bad input is rejected here
                // only if isValidForSchemaName throws.
                FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaName[0]).intern(), fidoJson.toJsonString());
                // Throws ClassCastException if the tree is not a JSON object; that exception is
                // not wrapped as FidoParserException.
                FidoJsonObject jsonObject = (FidoJsonObject) fidoJson;
                // Decodes the name of the member that must hold the facets array.
                int keyStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 854442861;
                int keyLengthKey = -1116373448 - TextUtils.indexOf("", "");
                byte keyMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                int keyCharKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 402435989;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                short keyShift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        - 78);
                Object[] key = new Object[1];
                decodeString(keyStart, keyLengthKey, keyMask, keyCharKey, keyShift, key);
                // instanceof is false for null as well as for a non-array value, so both a missing
                // member and a member of the wrong type take the error path.
                if (!(jsonObject.get(((String) key[0]).intern()) instanceof FidoJsonArray)) {
                    // Decodes the error message text for the IllegalArgumentException thrown
                    // below.
                    int messageStart = -854442849 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int messageLengthKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            - 1116373441;
                    byte messageMask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int messageCharKey = 402435978 - Color.alpha(0);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short messageShift = (short) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                            + 70);
                    Object[] message = new Object[1];
                    decodeString(messageStart, messageLengthKey, messageMask, messageCharKey, messageShift, message);
                    String text = ((String) message[0]).intern();
                    // Advances sequence from lastSequence before the error object is built.
                    int errorStep = lastSequence + 41;
                    sequence = errorStep % 128;
                    Throwable error;
                    try {
                        if (errorStep % 2 == 0) {
                            Object[] args = {text};
                            Class[] types = new Class[0];
                            types[1] = String.class;
                            error = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(types)
                                    .newInstance(args);
                        } else {
                            // Builds an IllegalArgumentException reflectively through its String
                            // constructor, with the decoded text as the message.
                            Object[] args = {text};
                            error = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        }
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    // Caught by the IllegalArgumentException handler below and rethrown as a
                    // FidoParserException that wraps it.
                    throw error;
                }
                int arrayStep = sequence + 115;
                lastSequence = arrayStep % 128;
                int arrayParity = arrayStep % 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The array is fetched by a key decoded from its own arguments; the instanceof
                // check above protects this lookup only while both keys decode to the same name.
                int arrayStart = -854442860 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int arrayLengthKey = -1116373449 - ExpandableListView.getPackedPositionChild(0L);
                byte arrayMask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int arrayCharKey = 402435989 - Color.green(0);
                short arrayShift = (short) (-78 - ExpandableListView.getPackedPositionChild(0L));
                Object[] arrayKey = new Object[1];
                decodeString(arrayStart, arrayLengthKey, arrayMask, arrayCharKey, arrayShift, arrayKey);
                FidoJsonArray trustedFacetsArray = jsonObject.getJsonArray(((String) arrayKey[0]).intern());
                // An empty JSON array yields a zero-length TrustedFacets array, which is accepted
                // as a valid list.
                TrustedFacets[] trustedFacets = new TrustedFacets[trustedFacetsArray.size()];
                for (int i = 0; i < trustedFacets.length; i++) {

                    // Elements are parsed in index order, which is why getTrustedFacets preserves
                    // the JSON order; an IllegalArgumentException from an element is wrapped like
                    // the one above.
                    trustedFacets[i] = TrustedFacets.parse(trustedFacetsArray.getJsonObject(i));
                }

                // Goes through newInstance rather than the constructor, so the counters advance
                // exactly as for any other creation.
                return TrustedFacetsList.newInstance(trustedFacets);
            } catch (IllegalArgumentException e) {
                throw new FidoParserException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// Method Override
//----------------------------------------------------------------------------------------------------------------------

    /**
     * Compares the specified object with this object for equality.
     *
     * @param object The object to be tested.
     * @return <code>true</code> if the specified object is is equal to this object, else
     * <code>false</code>.
     */
    @Override
    public boolean equals(Object object) {
        // Unused local; the counter update below follows the same pattern as the other methods.
        int zero = 2 % 2;
        int state = lastSequence;
        int step = state + 53;
        sequence = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // The identity check returns true before the type check and array comparison run.
        if (this == object) {
            state += 67;
            sequence = state % 128;
            int parity = state % 2;
            return true;
        }
        // CompareUtils.isSameType decides whether the two objects can be compared as
        // TrustedFacetsList; the cast below depends on it.
        if (!CompareUtils.isSameType(this, object)) {
            int next = lastSequence + 17;
            sequence = next % 128;
            return next % 2 == 0;
        }
        TrustedFacetsList aux = (TrustedFacetsList) object;

        // Element comparison is delegated to CompareUtils.equals on the two arrays, which matches
        // hashCode's use of CompareUtils.hashCode on the same field.
        return CompareUtils.equals(trustedFacets, aux.trustedFacets);
    }

    /**
     * Returns the trusted facets. Order of iteration of this array is identical to the order of
     * appearance in the parsed JSON.
     *
     * @return An <code>TrustedFacets[]</code> object.
     */
    public TrustedFacets[] getTrustedFacets() {
        int zero = 2 % 2;
        int step = sequence + 45;
        int next = step % 128;
        lastSequence = next;
        if (step % 2 != 0) {
            throw null;
        }
        // The stored array is returned without copying, in the order the parse loop filled it.
        TrustedFacets[] facets = this.trustedFacets;
        next += 87;
        sequence = next % 128;
        int parity = next % 2;
        return facets;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return A hash code for this object.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = lastSequence + 41;
        sequence = step % 128;
        int parity = step % 2;
        // Hashes the same field that equals compares, so objects that compare equal also get equal
        // hash codes as long as CompareUtils keeps the two consistent.
        int hash = CompareUtils.hashCode(trustedFacets);
        int next = sequence + 77;
        lastSequence = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hash;
    }

    /**
     * Converts this object to a JSON representation.
     *
     * @return A {@link FidoJson} tree representation.
     */
    @Override
    public FidoJson toJson() {
        int zero = 2 % 2;
        int step = lastSequence + 87;
        sequence = step % 128;
        int parity = step % 2;
        // Each call creates a new object, so the returned tree is not shared between calls.
        FidoJsonObject jsonObject = FidoJsonObject.newInstance();
        // Decodes the member key for the output; it is built from different arguments than the key
        // parse reads.
        int start = -854442861 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int lengthKey = -1116373448 - Color.green(0);
        byte mask = (byte) TextUtils.getTrimmedLength("");
        float complexToFloat = TypedValue.complexToFloat(0);
        int charKey = 402435989 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        short shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 78);
        Object[] result = new Object[1];
        decodeString(start, lengthKey, mask, charKey, shift, result);
        // The output holds a single member, the array serialized by FidoMessageUtil.toJson.
        jsonObject.put(((String) result[0]).intern(), FidoMessageUtil.toJson(trustedFacets));
        int next = sequence + 91;
        lastSequence = next % 128;
        int nextParity = next % 2;
        return jsonObject;
    }

    /**
     * Decodes an embedded string from the lookup tables and stores it in {@code out[0]}.
     */
    private static void decodeString(int start, int lengthKey, byte mask, int charKey, short shift, Object[] out) {
        // Everything runs inside one catch-all so reflective checked exceptions are rethrown
        // unchecked through sneakyThrow.
        try {
            int zero = 2 % 2;
            // The slot carries the index, count, current and previous character between the
            // reflective call and the character loop below.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // Takes a snapshot of salt for the length call; later steps read the field directly.
            int saltValue = salt;
            Throwable failure;
            // Every reflective failure stores its exception in failure and breaks out of this
            // block, so the code after it runs only on error.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = saltValue;
                    args[0] = lengthKey;
                    // Methods are resolved once per integer key and kept in ReflectionCache, so
                    // later decodes skip class resolution and getMethod.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 54146), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The string length is computed from lengthKey and the salt snapshot; a result
                    // of -1 selects the table path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int flag;
                // flag records the -1 case and is also added to the start index of the character
                // walk, so the two paths begin one position apart.
                if (length == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    byte[] table = triads;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int pos = 0;
                        while (pos < tableLength) {
                            int step = decodeSequence + 29;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                byte value = table[pos];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                                (char) (54144 - MotionEvent.axisFromString("")),
                                                TextUtils.getTrimmedLength("") + 11)).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[pos] = byteValue;
                                continue;
                            }
                            // Each table byte goes through the reflectively resolved single-int
                            // method and the result is stored at the same position in a fresh
                            // copy; the static triads field itself is not changed.
                            byte value = table[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                            (char) (Color.rgb(0, 0, 0) + 16831361),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[pos] = byteValue;
                            pos++;
                        }
                        // From here on the local table refers to the transformed copy, but the
                        // later branches read triads directly.
                        table = decoded;
                    }
                    // In the table case the length comes from a table entry at the position that a
                    // reflective call computes from start and baseIndex, adjusted by the salt.
                    if (table != null) {
                        int step = decodeSequence + 121;
                        decodeParity = step % 128;
                        int value;
                        if (step % 2 == 0) {
                            byte[] fieldTable = triads;
                            int base = baseIndex;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = base;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.resolveClass(bitsPerPixel,
                                            (char) (54145
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            11 - (decDegrees > 0.0 ? 1
                                            : decDegrees == 0.0 ? 0 : -1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (fieldTable[position] + -2744358456319529938L)
                                    * (int) (salt ^ 0xd9ea148632bc2c2eL);
                        } else {
                            byte[] fieldTable = triads;
                            int base = baseIndex;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = base;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    int resolveSize = View.resolveSize(0, 0);
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.resolveClass(resolveSize,
                                            (char) (54145 - (decDegrees > 0.0 ? 1
                                            : decDegrees == 0.0 ? 0 : -1)),
                                            11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (fieldTable[position] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (salt ^ 0xd9ea148632bc2c2eL);
                        }
                        // Narrowing to byte limits the length to -128 through 127; a value of zero
                        // or below produces an empty string.
                        length = (byte) value;
                    } else {
                        // Without a byte table, the length is read from the short table at start
                        // offset by the adjusted baseIndex.
                        length = (short) ((short) (int) (shortStringTabl[start + (int) (baseIndex ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (salt ^ 0xd9ea148632bc2c2eL));
                        int step = decodeSequence + 123;
                        decodeParity = step % 128;
                        int parity = step % 2;
                    }
                }
                // A non-positive length skips the character walk entirely, and the empty builder
                // is stored at the end.
                if (length > 0) {
                    // The walk starts at the high end and moves downward; each loop step reads at
                    // slot.index and then decrements it.
                    slot.index = start + length - 2 + (int) (baseIndex ^ 0xd9ea148632bc2c2eL) + flag;
                    int seed = charSeed;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = charKey;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16831361);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(absoluteGravity, classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The four-argument call produces the first character in slot.currentChar
                        // and returns the builder, cast back to StringBuilder on the next line.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(slot.currentChar);
                    // Each later character is computed relative to the previous one, so
                    // previousChar must be set before the loop runs.
                    slot.previousChar = slot.currentChar;
                    byte[] table = triads;
                    if (table != null) {
                        int step = decodeSequence + 95;
                        decodeParity = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            // Only the low eight bits of the long constant affect each result,
                            // because of the byte cast.
                            decoded[pos] = (byte) (int) (table[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    // Records whether triads exists, which decides whether the loop reads bytes or
                    // shorts.
                    int useBytes = table != null ? 1 : 0;
                    // The first character is already appended, so counting starts at 1; for length
                    // 4 the loop appends three more characters, four in all.
                    slot.count = 1;
                    int step = decodeParity + 19;
                    decodeSequence = step % 128;
                    int parity = step % 2;
                    while (slot.count < length) {
                        int loopStep = decodeParity + 61;
                        decodeSequence = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (triads[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            // Characters are chained: with previousChar 'A' (65), value plus shift
                            // equal to 3 and mask 0, the result is 'D' (68), so changing one entry
                            // shifts every later character; the byte cast wraps, so 127 plus 1
                            // becomes -128.
                            slot.currentChar = (char) (slot.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortStringTabl[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            // Short variant of the same chaining rule; the short cast wraps at 16
                            // bits instead of 8.
                            slot.currentChar = (char) (slot.previousChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(slot.currentChar);
                        slot.previousChar = slot.currentChar;
                        slot.count++;
                    }
                }
                // The result is passed back through the one-element array; callers cast it to
                // String and intern it.
                out[0] = builder.toString();
                return;
            }
            // Reflective invocation wraps failures raised inside the target, so the cause is
            // rethrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets baseIndex, salt, charSeed and triads; the static initializer calls it before the first
     * decode, and calling it again resets all four fields.
     */
    static void initTables() {
        try {
            baseIndex = 5368186;
            salt = 1882631675;
            charSeed = -624984847;
            // The byte table has a fixed length of 519, filled from the ISO-8859-1 encoding, which
            // maps each character to one byte.
            byte[] bytes = new byte[519];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 519);
            triads = bytes;
        } catch (Throwable thrown) {
            // When this runs during static initialization, a rethrown failure stops the class from
            // initializing, and the JVM reports it as ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so checked exceptions pass without a declaration; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

}

//----------------------------------------------------------------------------------------------------------------------
// End of file
//----------------------------------------------------------------------------------------------------------------------
