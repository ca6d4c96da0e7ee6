/*
 * Holds one authenticator key entry (key id, key-handle access token, alias, username,
 * registration time, signature counter and deleted flag) and converts it to and from tag/value
 * pairs. The factories check their inputs, copy the key id and token, and stamp the registration
 * time and a starting counter; the getters and the tag methods then call assertNotWiped before
 * touching fields, and wipe clears the secret arrays and strings. Tags 1 to 6 map onto the fields
 * in tags, valueForTag and setValueForTag, while getEncoded writes only tags 3 to 6. Nearly every
 * method also steps the shared static counters flowCounter and flowIndex, and every error path
 * builds its exception message through decodeString before throwing it via rethrow.
 */
package com.welrotec.fido.uaf.internal.authenticator.storage;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class KeyRecord implements Wipeable, Tlvable {
    // Control-flow state of the string decoder
    private static int decodeFlowCounter;
    /**
     * Together with decodeFlowCounter, stepped only inside decodeString by a constant and kept
     * modulo 128; the resulting parities are stored in locals that nothing reads.
     */
    private static int decodeFlowIndex = 1;
    /**
     * Tag numbers 1 to 6 name the fields in the Tlvable mapping; the methods below use the same
     * numbers as literals rather than these constants, so a change here must be mirrored in tags,
     * valueForTag, setValueForTag and getEncoded.
     */
    private static final short TAG_KHACCESSTOKEN = 1;
    private static final short TAG_ALIAS = 2;
    private static final short TAG_USERNAME = 3;
    private static final short TAG_REG_TIME = 4;
    private static final short TAG_SIGN_COUNTER = 5;
    private static final short TAG_DELETED = 6;
    // Control-flow state of the other members
    private static int flowCounter;
    /**
     * Shared by all instances and all threads: each method adds a small constant to one of
     * flowCounter or flowIndex and stores the sum modulo 128 in the other, so both stay in 0 to
     * 127. For example, with flowIndex at 0, getKeyId stores 35 in flowCounter.
     */
    private static int flowIndex = 1;
    /**
     * Twenty-two encoded characters; decodeString translates a fresh copy on each call and indexes
     * it with each input byte plus the shift, so those sums must land in 0 to 21.
     */
    private static char[] decodeTable = {'\uac6e', '\uac70', '\uac5c', '\uac8c', '\uac71', '\uacb5', '\uac6c', '\uac66', '\uac6b',
            '\uac60', '\uac69', '\uac76', '\uac6a', '\uac67', '\uac61', '\uac74', '\uac72', '\uac87', '\uac62',
            '\uac65', '\uacb4', '\uac63'};
    /**
     * Passed to a reflected method in decodeString; the Integer it returns is subtracted from
     * every character looked up in the translated table.
     */
    private static int decodeSeed = -1232098091;
    /**
     * Together with decodeFromBytes, chooses which input array decodeString reads; both start true
     * and are not assigned anywhere else in this class, so the byte-array branch is the one taken.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private String mAlias;
    /**
     * Milliseconds since the epoch, set from System.currentTimeMillis by the full factory or
     * restored from tag 4.
     */
    private long mRegTime;
    /**
     * Starts at 1 in the full factory; assertValidRecord rejects 0.
     */
    private int mSignCounter;
    private String mUsername;
    private byte[] mKeyId;
    /**
     * The private constructor sets this to an empty array rather than null, because assertNotWiped
     * treats a null token as a wiped record.
     */
    private byte[] mKhAccessToken;
    private boolean mIsDeleted;

    /**
     * Only the factories call this; a null key id ends in an IllegalArgumentException whose
     * message comes from decodeString.
     */
    private KeyRecord(byte[] keyId) {
        try {
            if (keyId != null) {
                // Cloned so that later changes to the caller's array do not alter the stored key
                // id.
                this.mKeyId = (byte[]) keyId.clone();
                this.mKhAccessToken = new byte[0];
                // A new record is never marked deleted until setIsDeleted or tag 6 says so.
                this.mIsDeleted = false;
                return;
            }
            byte[] encoded = {-117, -117, -118, -119, -122, -120, -121, -122, -123, -124, -125, -126, -127};
            // combineMeasuredStates(0, 0) ORs two zero states, giving 0, so the shift is 127; with
            // that shift a byte of -117 selects table index 10.
            int shift = View.combineMeasuredStates(0, 0) + 127;
            Object[] result = new Object[1];
            // decodeString writes its output into result[0] instead of returning it; the string is
            // interned before it is used as the message.
            decodeString(encoded, null, null, shift, result);
            String message = ((String) result[0]).intern();
            // Steps the shared flow counters before throwing; the parities computed here are not
            // read.
            int step = flowCounter + 111;
            int next = flowIndex = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
            int step2 = next + 97;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            // The exception is built through its String constructor by reflection and thrown; its
            // catch then sees that same exception, finds no cause and rethrows it unchanged,
            // whereas a wrapped failure from the reflective call would surface as its cause.
            try {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow so that this constructor needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a record holding only a copy of the key id, an empty token and no alias, username,
     * time or counter, so assertValidRecord would reject it until tags 3 to 5 are filled in.
     */
    public static KeyRecord newInstance(byte[] keyId) {
        try {
            int zero = 2 % 2;
            int step = flowIndex + 55;
            flowCounter = step % 128;
            int parity = step % 2;
            // A non-null key id goes straight to the constructor; a null one falls through to the
            // decoded IllegalArgumentException below.
            if (keyId != null) {
                return new KeyRecord(keyId);
            }
            byte[] encoded = {-117, -117, -118, -119, -122, -120, -121, -122, -120, -111, -114, -112};
            int shift = View.getDefaultSize(0, 0) + 127;
            Object[] result = new Object[1];
            decodeString(encoded, null, null, shift, result);
            String message = ((String) result[0]).intern();
            int step2 = flowIndex + 37;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            try {
                if (parity2 == 0) {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = {message};
                Class<IllegalArgumentException> type = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[0] = String.class;
                throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a complete record: all four arguments must be non-null, otherwise control reaches
     * the IllegalArgumentException below.
     */
    public static KeyRecord newInstance(byte[] keyId, byte[] khAccessToken, String alias, String username) {
        try {
            int zero = 2 % 2;
            if (keyId != null) {
                int step = flowIndex + 109;
                int next = step % 128;
                flowCounter = next;
                if (step % 2 != 0) {
                    throw null;
                }
                // The token and alias are checked together here and the username one step later; a
                // null in any of them skips construction.
                if (khAccessToken != null && alias != null) {
                    next += 61;
                    flowIndex = next % 128;
                    int parity = next % 2;
                    if (username != null) {
                        KeyRecord record = new KeyRecord(keyId);
                        // The token is cloned just as the constructor clones the key id, replacing
                        // the empty array the constructor stored.
                        record.mKhAccessToken = (byte[]) khAccessToken.clone();
                        record.mAlias = alias;
                        record.mUsername = username;
                        // Registration time is taken when the record is created, and the counter
                        // starts at 1 so the record passes assertValidRecord.
                        record.mRegTime = System.currentTimeMillis();
                        record.mSignCounter = 1;
                        return record;
                    }
                }
            }
            // Reached when any argument is null; the message is decoded from these bytes before
            // the IllegalArgumentException is thrown.
            byte[] encoded = {-117, -117, -118, -119, -122, -120, -121, -122, -120, -111, -114, -112};
            int shift = MotionEvent.axisFromString("") + 128;
            Object[] result = new Object[1];
            decodeString(encoded, null, null, shift, result);
            String message = ((String) result[0]).intern();
            int step = flowCounter + 3;
            flowIndex = step % 128;
            int parity = step % 2;
            try {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts a record only if the username is non-null and both the registration time and the
     * sign counter are nonzero; any other combination throws IllegalArgumentException.
     */
    private static void assertValidRecord(KeyRecord record) {
        try {
            int zero = 2 % 2;
            if (record.mUsername != null) {
                int step = flowCounter + 119;
                flowIndex = step % 128;
                int parity = step % 2;
                // A record from the full factory passes because it has a current timestamp and a
                // counter of 1; one whose counter was set back to 0 does not.
                if (record.mRegTime != 0L && record.mSignCounter != 0) {
                    return;
                }
            }
            byte[] encoded = {-112, -113, -112, -123, -122, -113, -116, -126, -114, -114, -115, -116, -119, -124};
            // myTid shifted right by 22 keeps only the top bits of the thread id, and the result
            // is subtracted from 127 to give the table shift.
            int shift = 127 - (android.os.Process.myTid() >> 22);
            Object[] result = new Object[1];
            decodeString(encoded, null, null, shift, result);
            String message = ((String) result[0]).intern();
            int step = flowIndex + 13;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a fresh copy of the key id, so callers cannot change the stored bytes; it throws
     * IllegalStateException if the record was wiped.
     */
    public byte[] getKeyId() {
        int zero = 2 % 2;
        int step = flowIndex + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.assertNotWiped();
            byte[] copy = (byte[]) this.mKeyId.clone();
            throw null;
        }
        // The wipe check comes before the clone because mKeyId is null after assertNotWiped would
        // fail.
        this.assertNotWiped();
        return (byte[]) this.mKeyId.clone();
    }

    /**
     * Returns the token field after the wipe check; unlike getKeyId, no clone is made here.
     */
    public byte[] getKhAccessToken() {
        int zero = 2 % 2;
        int step = flowIndex + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        this.assertNotWiped();
        byte[] khAccessToken = this.mKhAccessToken;
        int step2 = flowIndex + 21;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return khAccessToken;
    }

    /**
     * Returns the alias, which is null for records built by the single-argument factory until tag
     * 2 is set.
     */
    public String getAlias() {
        int zero = 2 % 2;
        int step = flowIndex + 115;
        flowCounter = step % 128;
        String alias;
        if (step % 2 != 0) {
            this.assertNotWiped();
            alias = this.mAlias;
            int fault = 29 / 0;
        } else {
            this.assertNotWiped();
            alias = this.mAlias;
        }
        return alias;
    }

    /**
     * Returns the username after the wipe check; getEncoded and hashCode both depend on it being
     * non-null.
     */
    public String getUsername() {
        int zero = 2 % 2;
        int step = flowCounter + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        this.assertNotWiped();
        String username = this.mUsername;
        int step2 = flowIndex + 119;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return username;
    }

    /**
     * Returns the current signature counter, which setSignCounter or tag 5 may have changed since
     * creation.
     */
    public int getSignCounter() {
        int zero = 2 % 2;
        int step = flowIndex + 73;
        flowCounter = step % 128;
        int signCounter;
        if (step % 2 != 0) {
            this.assertNotWiped();
            signCounter = this.mSignCounter;
            int fault = 15 / 0;
        } else {
            this.assertNotWiped();
            signCounter = this.mSignCounter;
        }
        int step2 = flowIndex + 75;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return signCounter;
    }

    /**
     * Returns the creation time in milliseconds as stored by the full factory or restored from tag
     * 4.
     */
    public long getRegistrationTime() {
        int zero = 2 % 2;
        int step = flowCounter + 111;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            this.assertNotWiped();
            ((Object) null).hashCode();
            throw null;
        }
        this.assertNotWiped();
        return this.mRegTime;
    }

    /**
     * Reads the deleted flag without a wipe check; wipe leaves this flag as it was.
     */
    public boolean isDeleted() {
        int zero = 2 % 2;
        int step = flowIndex + 55;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean isDeleted = this.mIsDeleted;
        next += 25;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return isDeleted;
    }

    /**
     * Sets the deleted flag directly; unlike setSignCounter it does not call assertNotWiped first.
     */
    public void setIsDeleted(boolean isDeleted) {
        int zero = 2 % 2;
        int step = flowCounter + 9;
        int next = flowIndex = step % 128;
        int parity = step % 2;
        this.mIsDeleted = isDeleted;
        int step2 = next + 91;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 11 / 0;
        }
    }

    /**
     * Replaces the counter after the wipe check; no range or monotonic rule is enforced, so any
     * int, including 0 or a negative value, is stored.
     */
    public void setSignCounter(int signCounter) {
        int zero = 2 % 2;
        int step = flowCounter + 13;
        flowIndex = step % 128;
        int parity = step % 2;
        this.assertNotWiped();
        this.mSignCounter = signCounter;
        int step2 = flowIndex + 35;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Serializes the username, registration time, sign counter and deleted flag as four TLV blocks
     * joined in tag order 3, 4, 5, 6; the key-handle access token and alias (tags 1 and 2) are not
     * written here.
     */
    public byte[] getEncoded() {
        int zero = 2 % 2;
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        this.assertNotWiped();
        // The username is encoded as UTF-8 and a null username throws NullPointerException here,
        // after the wipe check has already passed.
        byte[] usernameTlv = Tlv.encode((short) 3, this.mUsername.getBytes(AuthenticatorConstants.UTF8_CHARSET), true);
        byte[] regTimeTlv = Tlv.encode((short) 4, ByteArrayUtils.encodeLongLittleEndian(this.mRegTime), true);
        byte[] signCounterTlv = Tlv.encode((short) 5, ByteArrayUtils.encodeIntegerLittleEndian(this.mSignCounter), true);
        // The deleted flag is stored as an int, 1 for deleted and 0 otherwise, matching how
        // setValueForTag reads tag 6 back.
        byte[] deletedTlv = Tlv.encode((short) 6, ByteArrayUtils.encodeIntegerLittleEndian(this.mIsDeleted ? 1 : 0), true);
        // The output buffer is sized as the sum of the four block lengths, so each block must be
        // copied exactly once into it.
        byte[] encoded = new byte[usernameTlv.length + regTimeTlv.length + signCounterTlv.length + deletedTlv.length];
        System.arraycopy(usernameTlv, 0, encoded, 0, usernameTlv.length);
        int offset = usernameTlv.length;
        System.arraycopy(regTimeTlv, 0, encoded, offset, regTimeTlv.length);
        offset += regTimeTlv.length;
        System.arraycopy(signCounterTlv, 0, encoded, offset, signCounterTlv.length);
        System.arraycopy(deletedTlv, 0, encoded, offset + deletedTlv.length, deletedTlv.length);
        // The temporary TLV arrays are wiped once copied, so only the returned array still holds
        // the serialized values.
        ByteArrayUtils.wipe(usernameTlv);
        ByteArrayUtils.wipe(regTimeTlv);
        ByteArrayUtils.wipe(signCounterTlv);
        ByteArrayUtils.wipe(deletedTlv);
        int step2 = flowCounter + 73;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return encoded;
    }

    /**
     * Lists the tags this class can read and write, in the order 1 to 6 that the Tlvable caller
     * iterates.
     */
    @Override
    public short[] tags() {
        int zero = 2 % 2;
        int step = flowIndex + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return new short[]{1, 2, 3, 4, 5, 6};
    }

    @Override
    public byte[] valueForTag(short tag) {
        try {
            int zero = 2 % 2;
            int step = flowIndex + 43;
            flowCounter = step % 128;
            // The labeled block separates three outcomes: tags 1 to 5 return inside the switch,
            // tag 6 breaks out of the block to the flag encoding after it, and any other tag drops
            // to the exception inside the block.
            deletedFlag: {
                if (step % 2 != 0) {
                    this.assertNotWiped();
                    int fault = 62 / 0;
                    switch (tag) {
                        case 1:
                            return (byte[]) this.mKhAccessToken.clone();
                        case 2:
                            return this.mAlias.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                        case 3:
                            return this.mUsername.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                        case 4:
                            return ByteArrayUtils.encodeLongLittleEndian(this.mRegTime);
                        case 5:
                            return ByteArrayUtils.encodeIntegerLittleEndian(this.mSignCounter);
                        case 6:
                            break deletedFlag;
                        default:
                            break;
                    }
                } else {
                    this.assertNotWiped();
                    // Each case returns a new array: the token is cloned, the strings are freshly
                    // encoded as UTF-8, and the numbers are encoded little-endian, so callers may
                    // modify or wipe the result.
                    switch (tag) {
                        case 1:
                            return (byte[]) this.mKhAccessToken.clone();
                        case 2:
                            return this.mAlias.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                        case 3:
                            return this.mUsername.getBytes(AuthenticatorConstants.UTF8_CHARSET);
                        case 4:
                            return ByteArrayUtils.encodeLongLittleEndian(this.mRegTime);
                        case 5:
                            return ByteArrayUtils.encodeIntegerLittleEndian(this.mSignCounter);
                        // Tag 6 leaves the labeled block and is encoded after it, so the flag
                        // shares one encoding path with getEncoded.
                        case 6:
                            break deletedFlag;
                        default:
                            break;
                    }
                }
                // Reached for an unknown tag such as 0 or 7; the IllegalArgumentException message
                // is decoded from these bytes.
                byte[] encoded = {-111, -112, -113, -122, -123, -121, -117, -112, -106, -119, -121};
                int shift = 127 - (android.os.Process.myPid() >> 22);
                Object[] result = new Object[1];
                decodeString(encoded, null, null, shift, result);
                String message = ((String) result[0]).intern();
                int step2 = flowCounter + 67;
                flowIndex = step2 % 128;
                int parity = step2 % 2;
                try {
                    if (parity == 0) {
                        Object[] args = new Object[0];
                        args[0] = message;
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Produces the int 1 or 0 for the deleted flag, the same encoding that setValueForTag
            // turns back into a boolean.
            byte[] deleted = ByteArrayUtils.encodeIntegerLittleEndian(this.mIsDeleted ? 1 : 0);
            int step2 = flowIndex + 89;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                throw null;
            }
            return deleted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Restores one field from its tag value, the inverse of valueForTag; the wipe check runs
     * first, so a wiped record cannot be refilled this way.
     */
    @Override
    public void setValueForTag(short tag, byte[] value) {
        try {
            int zero = 2 % 2;
            this.assertNotWiped();
            boolean deleted = false;
            switch (tag) {
                case 1:
                    {
                        // The incoming token is cloned, so the caller may wipe its own buffer
                        // after this call.
                        this.mKhAccessToken = (byte[]) value.clone();
                        int step = flowCounter + 17;
                        flowIndex = step % 128;
                        if (step % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return;
                    }
                case 2:
                    // Strings are decoded as UTF-8, matching the encoding used by valueForTag and
                    // getEncoded.
                    this.mAlias = new String(value, AuthenticatorConstants.UTF8_CHARSET);
                    return;
                case 3:
                    this.mUsername = new String(value, AuthenticatorConstants.UTF8_CHARSET);
                    return;
                case 4:
                    // The registration time is read back little-endian, the byte order valueForTag
                    // writes.
                    this.mRegTime = ByteArrayUtils.decodeLongLittleEndian(value);
                    return;
                case 5:
                    this.mSignCounter = ByteArrayUtils.decodeIntegerLittleEndian(value);
                    return;
                case 6:
                    // Only a decoded value of exactly 1 marks the record deleted; 0, 2 or any
                    // other value leaves deleted false.
                    if (ByteArrayUtils.decodeIntegerLittleEndian(value) != 1) {
                        int step = flowIndex + 67;
                        flowCounter = step % 128;
                        int parity = step % 2;
                    } else {
                        deleted = true;
                    }
                    this.mIsDeleted = deleted;
                    return;
                default:
                    {
                        // Unknown tags throw IllegalArgumentException; here the shift adds the
                        // shifted pid instead of subtracting it as valueForTag does.
                        byte[] encoded = {-111, -112, -113, -122, -123, -121, -117, -112, -106, -119, -121};
                        int shift = (android.os.Process.myPid() >> 22) + 127;
                        Object[] result = new Object[1];
                        decodeString(encoded, null, null, shift, result);
                        String message = ((String) result[0]).intern();
                        int step = flowIndex + 5;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        try {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears the record's secrets: both byte arrays go through ByteArrayUtils.wipe and keep
     * whatever it returns, the strings become null and the counter becomes 0; the deleted flag is
     * left unchanged.
     */
    @Override
    public void wipe() {
        int zero = 2 % 2;
        int step = flowCounter + 51;
        flowIndex = step % 128;
        long regTime;
        if (step % 2 == 0) {
            // Whether the getters and the tag methods still accept the record afterwards depends
            // on assertNotWiped finding mKeyId and mKhAccessToken non-null.
            this.mKeyId = ByteArrayUtils.wipe(this.mKeyId);
            this.mKhAccessToken = ByteArrayUtils.wipe(this.mKhAccessToken);
            this.mAlias = null;
            this.mUsername = null;
            this.mSignCounter = 0;
            regTime = 1L;
        } else {
            this.mKeyId = ByteArrayUtils.wipe(this.mKeyId);
            this.mKhAccessToken = ByteArrayUtils.wipe(this.mKhAccessToken);
            this.mAlias = null;
            this.mUsername = null;
            this.mSignCounter = 0;
            regTime = 0L;
        }
        this.mRegTime = regTime;
        int step2 = flowIndex + 55;
        flowCounter = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Treats the record as wiped when either mKeyId or mKhAccessToken is null, and then throws
     * IllegalStateException; a record built by the single-argument factory passes because its
     * token is an empty array, not null.
     */
    @Override
    public void assertNotWiped() {
        int zero = 2 % 2;
        wiped: {
            // Both arrays are tested; a non-null key id alone is not enough to pass.
            if (this.mKeyId != null) {
                int counter = KeyRecord.flowCounter;
                int step = counter + 111;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    byte[] khAccessToken = this.mKhAccessToken;
                    int fault = 40 / 0;
                    if (khAccessToken == null) {
                        break wiped;
                    }
                } else if (this.mKhAccessToken == null) {
                    break wiped;
                }
                counter += 111;
                flowIndex = counter % 128;
                if (counter % 2 == 0) {
                    int fault = 15 / 0;
                }
                return;
            }
        }
        byte[] encoded = {-107, -123, -126, -108, -121, -109, -122, -120, -121, -122, -123, -114, -115, -116, -126, -110};
        // getKeyRepeatTimeout shifted right by 16 is subtracted from 127 to give the shift used
        // for this message.
        int shift = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, null, null, shift, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Adds the username hash, the CompareUtils hash of the key id, the sign counter and the low 32
     * bits of the registration time, with int overflow wrapping; a null username throws
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = flowIndex + 91;
        flowCounter = step % 128;
        int hash;
        if (step % 2 != 0) {
            byte[] keyId = this.mKeyId;
            Object[] values = new Object[0];
            values[1] = keyId;
            int keyIdHash = CompareUtils.hashCode(values);
            hash = (this.mUsername.hashCode() * keyIdHash << this.mSignCounter) - (int) this.mRegTime;
        } else {
            // For example, a username of "a" (hash 97), a key-id hash of 10, a counter of 1 and a
            // regTime of 5 give 97 + 10 + 1 + 5 = 113.
            int keyIdHash = CompareUtils.hashCode(new Object[]{this.mKeyId});
            int sum = this.mUsername.hashCode() + keyIdHash + this.mSignCounter;
            hash = (int) this.mRegTime + sum;
        }
        return hash;
    }

    /**
     * Two records are equal when the key id, token, alias, username, sign counter, registration
     * time and deleted flag all match; arrays and strings are compared through CompareUtils.
     */
    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        boolean equal = true;
        // The identity check returns true before any field or wipe state is examined.
        if (obj == this) {
            return true;
        }
        if (obj != null) {
            int counter = KeyRecord.flowCounter;
            int step = counter + 7;
            flowIndex = step % 128;
            int parity = step % 2;
            // A null or non-KeyRecord argument gives false without touching the flow counters
            // further.
            if (obj instanceof KeyRecord) {
                counter += 17;
                flowIndex = counter % 128;
                if (counter % 2 == 0) {
                    KeyRecord other = (KeyRecord) obj;
                    CompareUtils.equals(this.mKeyId, other.mKeyId);
                    throw null;
                }
                KeyRecord other = (KeyRecord) obj;
                // The byte arrays are compared first, so records with different key ids are
                // rejected before the strings are compared.
                if (CompareUtils.equals(this.mKeyId, other.mKeyId)
                        && CompareUtils.equals(this.mKhAccessToken, other.mKhAccessToken)) {
                    int step2 = KeyRecord.flowCounter + 115;
                    flowIndex = step2 % 128;
                    if (step2 % 2 == 0) {
                        boolean aliasEqual = CompareUtils.equals(this.mAlias, other.mAlias);
                        int fault = 48 / 0;
                        if (!aliasEqual) {
                            return false;
                        }
                    } else if (!CompareUtils.equals(this.mAlias, other.mAlias)) {
                        return false;
                    }
                    // The username, counter and time must all match before the deleted flag
                    // decides the result.
                    if (CompareUtils.equals(this.mUsername, other.mUsername) && this.mSignCounter == other.mSignCounter
                            && this.mRegTime == other.mRegTime) {
                        int step3 = flowIndex + 121;
                        KeyRecord.flowCounter = step3 % 128;
                        if (step3 % 2 != 0) {
                            boolean otherDeleted = other.mIsDeleted;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The records are equal only if the deleted flags also match; equal starts
                        // as true and is returned unchanged here.
                        if (this.mIsDeleted == other.mIsDeleted) {
                            return equal;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Checks whether this record holds the given key id, comparing through CompareUtils after the
     * wipe check, so it throws IllegalStateException on a wiped record.
     */
    public boolean isSameKeyId(byte[] keyId) {
        int zero = 2 % 2;
        int step = flowCounter + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        this.assertNotWiped();
        boolean same = CompareUtils.equals(this.mKeyId, keyId);
        int step2 = flowCounter + 117;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return same;
    }

    /**
     * Wipes each record in the list and then empties the list; a null list is ignored, and an
     * empty one is just cleared.
     */
    public static void wipe(List<KeyRecord> keyRecordList) {
        int zero = 2 % 2;
        if (keyRecordList != null) {
            Iterator<KeyRecord> iterator = keyRecordList.iterator();

            while (iterator.hasNext()) {
                int step = flowCounter + 13;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    iterator.next().wipe();
                    throw null;
                }
                // Each record's own wipe clears its secrets before the list drops its references.
                iterator.next().wipe();
                int step2 = flowIndex + 91;
                flowCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    int remainder = 3 % 3;
                }
            }

            // Clearing happens only after the loop, so a wipe that throws leaves the list with all
            // its entries in place.
            keyRecordList.clear();
        }
    }

    // Decodes an obfuscated message and stores it in result[0]
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int shift, Object[] result) {
        // Builds a string from one of three input arrays: it translates decodeTable, gets an
        // offset from decodeSeed, then walks the input from its last element to its first, so the
        // output is in reverse order of the input.
        try {
            int zero = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = KeyRecord.decodeTable;
            Throwable failure;
            failed: {
                // With a null table the translation step is skipped and the raw table is used.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int step = decodeFlowIndex + 27;
                    decodeFlowCounter = step % 128;
                    int parity = step % 2;
                    // Each entry is passed through a reflected static method found once and
                    // cached, and the Character it returns goes into the new table; any failure
                    // jumps to the shared error handling at the end.
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) original};
                            // ReflectionCache.entries keeps each Method under a fixed int key, so
                            // the class lookup and getMethod run only when the entry is missing.
                            Object method = ReflectionCache.entries.get(-61640382);
                            if (method == null) {
                                int first = ViewConfiguration.getWindowTouchSlop() >> 8;
                                char second = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                                float distance = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.findClass(first, second,
                                        11 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                                        .getMethod("r", int.class);
                                // The method is cached after the first lookup, so later calls skip
                                // getMethod.
                                ReflectionCache.entries.put(-61640382, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                // The seed is turned into the offset by a second cached reflective call; this
                // happens once per call, not once per character.
                int seed = KeyRecord.decodeSeed;
                int offset;
                try {
                    Object[] args = {seed};
                    // Uses its own cache key, separate from the table method, so the two lookups
                    // are cached independently.
                    Object method = ReflectionCache.entries.get(-61610591);
                    if (method == null) {
                        int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                        float distance = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(first,
                                (char) (54145 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("s", int.class);
                        ReflectionCache.entries.put(-61610591, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Every call in this class passes a byte array with null ints and chars, so this
                // branch is the one that runs.
                if (decodeFromBytes) {
                    cursor.count = bytes.length;
                    char[] decodedChars = new char[cursor.count];
                    cursor.position = 0;
                    while (cursor.position < cursor.count) {
                        // For example, with shift 127 and offset k, an input byte of -117 reads
                        // table index 10 and stores that table character minus k.
                        decodedChars[cursor.position] =
                                (char) (table[bytes[cursor.count - 1 - cursor.position] + shift] - offset);
                        // In this branch cursor.position is not incremented directly; the loop
                        // moves on only through this reflective call on the cursor, unlike the
                        // ints branch below.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.entries.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        11 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.entries.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    // The decoded characters are handed back through result[0], which callers cast
                    // to String.
                    result[0] = new String(decodedChars);
                    return;
                }
                // The chars branch subtracts the shift where the bytes branch adds it, so its
                // inputs must be large enough that the index stays in 0 to 21.
                if (KeyRecord.decodeFromChars) {
                    int step = decodeFlowCounter + 57;
                    decodeFlowIndex = step % 128;
                    int parity = step % 2;
                    cursor.count = chars.length;
                    char[] decodedChars = new char[cursor.count];
                    cursor.position = 0;
                    int step2 = decodeFlowIndex + 29;
                    decodeFlowCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    while (cursor.position < cursor.count) {
                        // As in the bytes branch, input is read from the end and the offset is
                        // subtracted after the table lookup.
                        decodedChars[cursor.position] =
                                (char) (table[chars[cursor.count - 1 - cursor.position] - shift] - offset);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.entries.get(-1369455126);
                            if (method == null) {
                                int first = ViewConfiguration.getWindowTouchSlop() >> 8;
                                char second = (char) (MotionEvent.axisFromString("") + 54146);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.findClass(first, second,
                                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.entries.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decodedChars);
                    return;
                }
                // Used only when both flags are false; it expects a non-null ints array.
                cursor.count = ints.length;
                char[] decodedChars = new char[cursor.count];
                cursor.position = 0;
                int step = decodeFlowIndex + 63;
                decodeFlowCounter = step % 128;
                int parity = step % 2;
                while (cursor.position < cursor.count) {
                    decodedChars[cursor.position] =
                            (char) (table[ints[cursor.count - 1 - cursor.position] - shift] - offset);
                    // Here the cursor is advanced directly, with no reflective call.
                    cursor.position++;
                }
                result[0] = new String(decodedChars);
                return;
            }
            // A reflective failure usually arrives wrapped, so its cause is thrown when present
            // and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, passes through
        // unchanged; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
