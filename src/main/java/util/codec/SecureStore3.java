package util.codec;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SecureStore3 implements VerifyResult {
    private static int stateB = 1;
    private CredentialManager buffer;
    private int dataLength;
    private byte[] data = null;
    private static int stateA;
    private static int cursor = 1;
    private static char[] alphabet;
    private static char keyChar;
    private static char[] keyTable;
    private static int mode;
    private static int flags = 1;
    private static int tokenA;
    private static int tokenB = 1;
    private static int tokenC;
    static {
        initTables();
        alphabet = new char[]{};
        int next = tokenB + 15;
        tokenC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public SecureStore3(String name) {
        SecureCodec.checkAll(name);
        this.buffer = new CredentialManager();
    }

    // Reads the row stored under the name and decrypts it with the key set through setData.
    private static Object loadRecord(Object[] args) {
        try {
            SecureStore3 dummy = (SecureStore3) args[0];
            String[] strArr = new String[1];
            String name = (String) args[1];
            strArr[0] = name;
            int zero = 2 % 2;
            int entryStep = tokenC + 23;
            tokenB = entryStep % 128;
            int entryParity = entryStep % 2;
            tokenA = (cursor + 1) % 128;
            CryptoStore provider4 = CryptoStore.getInstance();
            SecureCodec.checkAll(strArr);
            SecureCodec.checkAllNotNull(provider4);
            byte[] decKeyBytes = null;
            byte[] iv = null;
            byte[] payloadCipher = null;
            byte[] keyCipher = null;
            byte[] tag = null;
            Throwable failure;
            byte[] plaintext;
            failed: {
                failedWithPlaintext: {
                    wrapFailed: {
                        CryptoException storeError;
                        storeErrorWithPlaintext: {
                            storeErrorNoPlaintext: {
                                CheckedFailure checkedError;
                                checkedErrorWithPlaintext: {
                                    checkedErrorNoPlaintext: {
                                        BlobDatabase database;
                                        boolean found;
                                        try {
                                            try {
                                                if (false) {
                                                    throw (CheckedFailure) null;
                                                }
                                                database = (BlobDatabase) DatabaseHolder.get();
                                                found = database.hasBlob(name);
                                            } catch (CryptoException e) {
                                                storeError = e;
                                                break storeErrorNoPlaintext;
                                            } catch (CheckedFailure e) {
                                                checkedError = e;
                                                break checkedErrorNoPlaintext;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            plaintext = null;
                                            break failed;
                                        }
                                        if (!found) {
                                            int missingStep = tokenC + 51;
                                            tokenB = missingStep % 128;
                                            cursor = missingStep % 2 == 0 ? tokenA + 71 >> 2036 : (tokenA + 89) % 128;
                                            int current = mode;
                                            int doubled = (current ^ 0x4f | current & 0x4f) << 1;
                                            int negated = -(current & ~0x4f | ~current & 0x4f);
                                            int sum = (doubled & negated) + (negated | doubled);
                                            flags = sum % 128;
                                            missing: {
                                                if (sum % 2 == 0) {
                                                    int branchStep = cursor + 109;
                                                    tokenA = branchStep % 128;
                                                    if (branchStep % 2 != 0) {
                                                        char[] encoded;
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (CryptoException) null;
                                                                }
                                                                if (false) {
                                                                    throw (CheckedFailure) null;
                                                                }
                                                                encoded = new char[11];
                                                            } catch (CryptoException e) {
                                                                storeError = e;
                                                                break storeErrorNoPlaintext;
                                                            } catch (CheckedFailure e) {
                                                                checkedError = e;
                                                                break checkedErrorNoPlaintext;
                                                            }
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break missing;
                                                        }
                                                        encoded[0] = '\u001b';
                                                        encoded[1] = '6';
                                                        encoded[2] = '0';
                                                        encoded[3] = '\u001e';
                                                        encoded[4] = ';';
                                                        encoded[5] = '&';
                                                        encoded[6] = '\u356d';
                                                        encoded[7] = '\u356d';
                                                        encoded[8] = '\u0014';
                                                        encoded[9] = '\u001d';
                                                        encoded[10] = '\u3556';
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (CryptoException) null;
                                                                }
                                                                if (false) {
                                                                    throw (CheckedFailure) null;
                                                                }
                                                                int length = MotionEvent.axisFromString("") + 12;
                                                                byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration()
                                                                        >> 16) + 23);
                                                                Object[] result = new Object[1];
                                                                unscramble(encoded, length, mask, result);
                                                                String message = decodeString((byte) 119, 11,
                                                                        ((String) result[0]).intern()).intern();
                                                                throw new LicenseConfigError(4000, 6312, message);
                                                            } catch (CryptoException e) {
                                                                storeError = e;
                                                                break storeErrorNoPlaintext;
                                                            } catch (CheckedFailure e) {
                                                                checkedError = e;
                                                                break checkedErrorNoPlaintext;
                                                            }
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break missing;
                                                        }
                                                    }
                                                }
                                                char[] encoded;
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        encoded = new char[11];
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorNoPlaintext;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        break checkedErrorNoPlaintext;
                                                    }
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break missing;
                                                }
                                                encoded[0] = '\u001b';
                                                encoded[1] = '6';
                                                encoded[2] = '0';
                                                encoded[3] = '\u001e';
                                                encoded[4] = ';';
                                                encoded[5] = '&';
                                                encoded[6] = '\u356d';
                                                encoded[7] = '\u356d';
                                                encoded[8] = '\u0014';
                                                encoded[9] = '\u001d';
                                                encoded[10] = '\u3556';
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        int length = (ViewConfiguration.getPressedStateDuration() >> 16)
                                                                + 11;
                                                        byte mask = (byte) (23
                                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                        Object[] result = new Object[1];
                                                        unscramble(encoded, length, mask, result);
                                                        String message = decodeString((byte) 119, 11, ((String) result[0]).intern())
                                                                .intern();
                                                        throw new LicenseConfigError(4000, 6312, message);
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorNoPlaintext;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        break checkedErrorNoPlaintext;
                                                    }
                                                } catch (Throwable e) {
                                                    failure = e;
                                                }
                                            }
                                            iv = null;
                                            plaintext = null;
                                            payloadCipher = null;
                                            keyCipher = null;
                                            tag = null;
                                            break failed;
                                        }
                                        int foundStep = tokenC + 97;
                                        tokenB = foundStep % 128;
                                        if (foundStep % 2 == 0) {
                                            int ratio = 4 / 3;
                                        }
                                        payloadCipher = null;
                                        storeErrorNoKey: {
                                            storeErrorNoIv: {
                                                Map fetched;
                                                try {
                                                    if (false) {
                                                        throw (CheckedFailure) null;
                                                    }
                                                    fetched = database.queryRow(name, null);
                                                    payloadCipher = (byte[]) fetched.get(Keys.Column.IV.key);
                                                    keyCipher = (byte[]) fetched.get(Keys.Column.CIPHERTEXT.key);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    keyCipher = null;
                                                    tag = null;
                                                    break storeErrorNoIv;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    keyCipher = null;
                                                    tag = null;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    break checkedErrorNoPlaintext;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    keyCipher = null;
                                                    tag = null;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    plaintext = null;
                                                    break failed;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    if (false) {
                                                        throw (CheckedFailure) null;
                                                    }
                                                    tag = (byte[]) fetched.get(Keys.Column.KEY_ALIAS.key);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    tag = null;
                                                    break storeErrorNoIv;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    tag = null;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    break checkedErrorNoPlaintext;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    tag = null;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    plaintext = null;
                                                    break failed;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    if (false) {
                                                        throw (CheckedFailure) null;
                                                    }
                                                    iv = (byte[]) fetched.get(Keys.Column.KEY_IV.key);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    break storeErrorNoIv;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    break checkedErrorNoPlaintext;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    iv = null;
                                                    decKeyBytes = null;
                                                    plaintext = null;
                                                    break failed;
                                                }
                                                failedNoKey: {
                                                    String keyHash;
                                                    boolean empty;
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        SecureCodec.checkAllNotNull(new Object[]{payloadCipher});
                                                        SecureCodec.checkAllNotNull(new Object[]{keyCipher});
                                                        SecureCodec.checkAllNotNull(new Object[]{tag});
                                                        SecureCodec.checkAllNotNull(new Object[]{iv});
                                                        keyHash = new String(tag);
                                                        SecureCodec.checkAllNotNull(keyHash);
                                                        empty = dummy.isEmpty();
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorNoKey;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        decKeyBytes = null;
                                                        break checkedErrorNoPlaintext;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break failedNoKey;
                                                    }
                                                    if (!empty) {
                                                        int decryptStep = tokenB + 63;
                                                        tokenC = decryptStep % 128;
                                                        int decryptParity = decryptStep % 2;
                                                        try {
                                                            if (false) {
                                                                throw (CryptoException) null;
                                                            }
                                                            if (false) {
                                                                throw (CheckedFailure) null;
                                                            }
                                                            decKeyBytes = provider4.decryptWithKey(dummy.data, iv, keyHash);
                                                        } catch (CryptoException e) {
                                                            storeError = e;
                                                            break storeErrorNoKey;
                                                        } catch (CheckedFailure e) {
                                                            checkedError = e;
                                                            decKeyBytes = null;
                                                            break checkedErrorNoPlaintext;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break failedNoKey;
                                                        }
                                                        try {
                                                            if (false) {
                                                                throw (CryptoException) null;
                                                            }
                                                            if (false) {
                                                                throw (CheckedFailure) null;
                                                            }
                                                            SecureCodec.checkAllNotNull(new Object[]{decKeyBytes});
                                                            new GcmCipher(5);
                                                            plaintext = GcmCipher.decryptGcm(keyCipher, decKeyBytes, payloadCipher);
                                                        } catch (CryptoException e) {
                                                            storeError = e;
                                                            break storeErrorNoPlaintext;
                                                        } catch (CheckedFailure e) {
                                                            checkedError = e;
                                                            break checkedErrorNoPlaintext;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            plaintext = null;
                                                            break failed;
                                                        }
                                                        ByteString2 data2;
                                                        try {
                                                            if (false) {
                                                                throw (CryptoException) null;
                                                            }
                                                            if (false) {
                                                                throw (CheckedFailure) null;
                                                            }
                                                            data2 = new ByteString2(plaintext, true);
                                                        } catch (CryptoException e) {
                                                            storeError = e;
                                                            break storeErrorWithPlaintext;
                                                        } catch (CheckedFailure e) {
                                                            checkedError = e;
                                                            break checkedErrorWithPlaintext;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break failedWithPlaintext;
                                                        }
                                                        SecureCodec.checkAllNotNull(new byte[][]{decKeyBytes, plaintext, payloadCipher, keyCipher, tag, iv});
                                                        tokenA = (cursor + 33) % 128;
                                                        int current = mode;
                                                        int toggled = current & ~0x6f | ~current & 0x6f;
                                                        int carry = (current & 0x6f) << 1;
                                                        flags = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
                                                        return data2;
                                                    }
                                                    int current = mode;
                                                    flags = (-2 - ~((current ^ 0x14) + ((current & 0x14) << 1))) % 128;
                                                    char[] encoded;
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        encoded = new char[19];
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorNoKey;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        decKeyBytes = null;
                                                        break checkedErrorNoPlaintext;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break failedNoKey;
                                                    }
                                                    encoded[0] = '\u001b';
                                                    encoded[1] = '?';
                                                    encoded[2] = '.';
                                                    encoded[3] = '3';
                                                    encoded[4] = '/';
                                                    encoded[5] = '\b';
                                                    encoded[6] = '\u0010';
                                                    encoded[7] = '\u0006';
                                                    encoded[8] = '.';
                                                    encoded[9] = '3';
                                                    encoded[10] = '\u0005';
                                                    encoded[11] = '\u001e';
                                                    encoded[12] = '3';
                                                    encoded[13] = '.';
                                                    encoded[14] = '4';
                                                    encoded[15] = '7';
                                                    encoded[16] = '\u001e';
                                                    encoded[17] = '8';
                                                    encoded[18] = '\u3617';
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                                        int length = 19 - (packedPosition < 0L ? -1
                                                                : packedPosition == 0L ? 0 : 1);
                                                        byte mask = (byte) (72
                                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                        Object[] result = new Object[1];
                                                        unscramble(encoded, length, mask, result);
                                                        String message = decodeString((byte) 39, 19, ((String) result[0]).intern())
                                                                .intern();
                                                        throw new LicenseConfigError(4000, 6313, message);
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorNoKey;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        decKeyBytes = null;
                                                        break checkedErrorNoPlaintext;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                    }
                                                }
                                                decKeyBytes = null;
                                                plaintext = null;
                                                break failed;
                                            }
                                            iv = null;
                                        }
                                        decKeyBytes = null;
                                        break storeErrorNoPlaintext;
                                    }
                                    plaintext = null;
                                }
                                int hashCode;
                                try {
                                    hashCode = checkedError.hashCode();
                                } catch (Throwable e) {
                                    failure = e;
                                    break wrapFailed;
                                }
                                Throwable cause;
                                try {
                                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(checkedError, null);
                                } catch (Throwable e) {
                                    try {
                                        Throwable inner = e.getCause();
                                        if (inner != null) {
                                            throw inner;
                                        }
                                        throw e;
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                        break wrapFailed;
                                    }
                                }
                                int wrapStep = tokenC + 65;
                                tokenB = wrapStep % 128;
                                int wrapParity = wrapStep % 2;
                                String message;
                                try {
                                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(checkedError, null);
                                } catch (Throwable e) {
                                    try {
                                        Throwable inner = e.getCause();
                                        if (inner != null) {
                                            throw inner;
                                        }
                                        throw e;
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                        break wrapFailed;
                                    }
                                }
                                try {
                                    Object[] details = {checkedError};
                                    throw new ClientException(hashCode, cause, message, details);
                                } catch (Throwable e) {
                                    failure = e;
                                    break wrapFailed;
                                }
                            }
                            plaintext = null;
                        }
                        int errorCode;
                        try {
                            errorCode = storeError.errorCode;
                        } catch (Throwable e) {
                            failure = e;
                            break wrapFailed;
                        }
                        Throwable cause;
                        try {
                            cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(storeError, null);
                        } catch (Throwable e) {
                            try {
                                Throwable inner = e.getCause();
                                if (inner != null) {
                                    throw inner;
                                }
                                throw e;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break wrapFailed;
                            }
                        }
                        String message;
                        try {
                            message = (String) Throwable.class.getMethod("getMessage", null).invoke(storeError, null);
                        } catch (Throwable e) {
                            try {
                                Throwable inner = e.getCause();
                                if (inner != null) {
                                    throw inner;
                                }
                                throw e;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break wrapFailed;
                            }
                        }
                        try {
                            Object[] details = {storeError};
                            throw new ClientException(errorCode, cause, message, details);
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
            }
            SecureCodec.checkAllNotNull(new byte[][]{decKeyBytes, plaintext, payloadCipher, keyCipher, tag, iv});
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Object loadRecordWithArgs(Object[] args, int depth, int limit, int salt) {
        return loadRecord(args);
    }

    private void clearData() {
        int zero = 2 % 2;
        int step = tokenB + 57;
        tokenC = step % 128;
        if (step % 2 != 0) {
            SecureCodec.dispatch(new Object[]{this.data}, 1181652502, -1181652502, (int) System.currentTimeMillis());
        } else {
            SecureCodec.dispatch(new Object[]{this.data}, 1181652502, -1181652502, (int) System.currentTimeMillis());
        }
        this.dataLength = 0;
        this.data = null;
        int nextStep = tokenB + 33;
        tokenC = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    protected final void setData(byte[] payload, int length) {
        int zero = 2 % 2;
        int step = tokenC + 41;
        tokenB = step % 128;
        if (step % 2 == 0) {
            this.data = payload;
            this.dataLength = length;
            ((Object) null).hashCode();
            throw null;
        }
        this.data = payload;
        this.dataLength = length;
    }

    private boolean isEmpty() {
        int zero = 2 % 2;
        int step = tokenC + 13;
        int next = step % 128;
        tokenB = next;
        int parity = step % 2;
        boolean result = true;
        int emptyFlag;
        check: {
            if (parity == 0) {
                int length = this.dataLength;
                int divided = 44 / 0;
                if (length == 0) {
                    emptyFlag = 1;
                    break check;
                }
            } else if (this.dataLength == 0) {
                emptyFlag = 1;
                break check;
            }
            next += 41;
            tokenC = next % 128;
            int nextParity = next % 2;
            emptyFlag = 0;
        }
        if (emptyFlag != 0) {
            int current = mode;
            int masked = current & 0x23;
            flags = (((current | 0x23) & ~masked) - ~(masked << 1) - 1) % 128;
        } else {
            result = false;
        }
        return result;
    }

    public final void remove(String entity) {
        int zero = 2 % 2;
        int step = tokenB + 111;
        tokenC = step % 128;
        int parity = step % 2;
        CredentialManager.deleteCredential(entity);
        int nextStep = tokenB + 43;
        tokenC = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    // Encrypts the content under a fresh key, wraps that key and writes all parts as one row.
    public final void store(String name, ByteString2 content) {
        try {
            int zero = 2 % 2;
            SecureTokens generator = new SecureTokens();
            char[] encoded = {};
            int length = Drawable.resolveOpacity(0, 0) + 100;
            byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 88);
            Object[] result = new Object[1];
            unscramble(encoded, length, mask, result);
            String alias = decodeString((byte) 99, 100, ((String) result[0]).intern()).intern();
            CryptoStore provider4 = CryptoStore.getInstance();
            SecureCodec.checkAll(name);
            SecureCodec.checkAllNotNull(content);
            SecureCodec.checkAllNotNull(provider4);
            byte[] aesKey = null;
            String payloadUuid = null;
            byte[] encKey;
            byte[] keyWrap;
            byte[] payload;
            byte[] wrappedKey;
            Throwable failure;
            byte[] keyWrapIv;
            CryptoException storeError;
            storeErrorExit: {
                CheckedFailure checkedError;
                checkedErrorExit: {
                    failedEarly: {
                        boolean available;
                        try {
                            if (false) {
                                throw (CryptoException) null;
                            }
                            if (false) {
                                throw (CheckedFailure) null;
                            }
                            available = CipherUtil.hasKey(alias);
                        } catch (CryptoException e) {
                            storeError = e;
                            encKey = null;
                            keyWrap = null;
                            payload = null;
                            wrappedKey = null;
                            keyWrapIv = null;
                            break storeErrorExit;
                        } catch (CheckedFailure e) {
                            checkedError = e;
                            encKey = null;
                            keyWrap = null;
                            payload = null;
                            wrappedKey = null;
                            keyWrapIv = null;
                            break checkedErrorExit;
                        } catch (Throwable e) {
                            failure = e;
                            encKey = null;
                            break failedEarly;
                        }
                        storeErrorNoUuid: {
                            storeErrorNoKey: {
                                checkedErrorNoKey: {
                                    failedNoKey: {
                                        if (available) {
                                            try {
                                                if (false) {
                                                    throw (CryptoException) null;
                                                }
                                                if (false) {
                                                    throw (CheckedFailure) null;
                                                }
                                                aesKey = generator.fillRandomBytes(32);
                                            } catch (CryptoException e) {
                                                storeError = e;
                                                break storeErrorNoKey;
                                            } catch (CheckedFailure e) {
                                                checkedError = e;
                                                break checkedErrorNoKey;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failedNoKey;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CheckedFailure) null;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    SecureCodec.checkAllNotNull(new Object[]{aesKey});
                                                    payloadUuid = EncryptedPrefs.randomToken();
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    break storeErrorNoUuid;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    SecureCodec.checkAll(payloadUuid);
                                                    provider4.saveEntry(payloadUuid);
                                                    encKey = generator.fillRandomBytes(16);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    encKey = null;
                                                    keyWrap = null;
                                                    payload = null;
                                                    wrappedKey = null;
                                                    keyWrapIv = null;
                                                    break storeErrorExit;
                                                }
                                            } catch (CheckedFailure e) {
                                                checkedError = e;
                                                encKey = null;
                                                keyWrap = null;
                                                payload = null;
                                                wrappedKey = null;
                                                keyWrapIv = null;
                                                break checkedErrorExit;
                                            } catch (Throwable e) {
                                                failure = e;
                                                encKey = null;
                                                break failedEarly;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CryptoException) null;
                                                }
                                                if (false) {
                                                    throw (CheckedFailure) null;
                                                }
                                                SecureCodec.checkAllNotNull(new Object[]{encKey});
                                                keyWrap = provider4.encryptWithKey(aesKey, encKey, payloadUuid);
                                            } catch (CryptoException e) {
                                                storeError = e;
                                                keyWrap = null;
                                                payload = null;
                                                wrappedKey = null;
                                                keyWrapIv = null;
                                                break storeErrorExit;
                                            } catch (CheckedFailure e) {
                                                checkedError = e;
                                                keyWrap = null;
                                                payload = null;
                                                wrappedKey = null;
                                                keyWrapIv = null;
                                                break checkedErrorExit;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failedEarly;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CryptoException) null;
                                                }
                                                if (false) {
                                                    throw (CheckedFailure) null;
                                                }
                                                SecureCodec.checkAllNotNull(new Object[]{keyWrap});
                                                keyWrapIv = CipherUtil.encrypt(alias, keyWrap);
                                                payload = null;
                                            } catch (CryptoException e) {
                                                storeError = e;
                                                payload = null;
                                                wrappedKey = null;
                                                keyWrapIv = null;
                                                break storeErrorExit;
                                            } catch (CheckedFailure e) {
                                                checkedError = e;
                                                payload = null;
                                                wrappedKey = null;
                                                keyWrapIv = null;
                                                break checkedErrorExit;
                                            } catch (Throwable e) {
                                                failure = e;
                                                keyWrapIv = null;
                                                payload = null;
                                                wrappedKey = null;
                                                SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                                throw failure;
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    if (false) {
                                                        throw (CheckedFailure) null;
                                                    }
                                                    SecureCodec.checkAllNotNull(new Object[]{keyWrapIv});
                                                    payload = generator.fillRandomBytes(16);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    wrappedKey = null;
                                                    break storeErrorExit;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    wrappedKey = null;
                                                    break checkedErrorExit;
                                                }
                                            } catch (Throwable e) {
                                                failure = e;
                                                payload = null;
                                                wrappedKey = null;
                                                SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                                throw failure;
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (CryptoException) null;
                                                    }
                                                    if (false) {
                                                        throw (CheckedFailure) null;
                                                    }
                                                    SecureCodec.checkAllNotNull(new Object[]{payload});
                                                    byte[] payloadPlain = content.toByteArray();
                                                    new GcmCipher(5);
                                                    wrappedKey = GcmCipher.encryptGcm(payloadPlain, aesKey, payload);
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    wrappedKey = null;
                                                    break storeErrorExit;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    wrappedKey = null;
                                                    break checkedErrorExit;
                                                }
                                            } catch (Throwable e) {
                                                failure = e;
                                                wrappedKey = null;
                                                SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                                throw failure;
                                            }
                                            failedWithAll: {
                                                invalidFields: {
                                                    HashMap pieces;
                                                    SQLiteOpenHelper helper;
                                                    checkKeys: {
                                                        checkIv: {
                                                            ivPresent: {
                                                                try {
                                                                    if (false) {
                                                                        throw (CryptoException) null;
                                                                    }
                                                                    if (false) {
                                                                        throw (CheckedFailure) null;
                                                                    }
                                                                    pieces = new HashMap<>();
                                                                    pieces.put(Keys.Column.VERSION.key,
                                                                            ByteBuffer.allocate(4).putInt(1).array());
                                                                    pieces.put(Keys.Column.CIPHERTEXT.key, wrappedKey);
                                                                    pieces.put(Keys.Column.IV.key, payload);
                                                                    pieces.put(Keys.Column.WRAPPED_KEY.key, keyWrapIv);
                                                                    pieces.put(Keys.Column.KEY_ALIAS.key, payloadUuid.getBytes());
                                                                    pieces.put(Keys.Column.KEY_IV.key, encKey);
                                                                    pieces.put(Keys.Column.MASTER_ALIAS.key, alias.getBytes());
                                                                    helper = (BlobDatabase) DatabaseHolder.get();
                                                                    BlobDatabase.flags = (BlobDatabase.cursor + 55) % 128;
                                                                    BlobDatabase.checkNotNull(BlobDatabase.decode(23, '\0', 55).intern(), name);
                                                                    BlobDatabase.checkNotNull(BlobDatabase.decode(23, '\0', 55).intern(), pieces);
                                                                    // A new row must not carry a name yet but needs every other part.
                                                                    if (!pieces.containsKey(Keys.Column.NAME.key)) {
                                                                        if (!pieces.containsKey(Keys.Column.VERSION.key)) {
                                                                            break invalidFields;
                                                                        }
                                                                        int current = BlobDatabase.mode;
                                                                        int toggled = current & ~3 | ~current & 3;
                                                                        int carry = (current & 3) << 1;
                                                                        int sum = ((toggled | carry) << 1) - (carry ^ toggled);
                                                                        BlobDatabase.tokenA = sum % 128;
                                                                        if (sum % 2 != 0) {
                                                                            if (!pieces.containsKey(Keys.Column.CIPHERTEXT.key)) {
                                                                                break invalidFields;
                                                                            }
                                                                        } else {
                                                                            if (!pieces.containsKey(Keys.Column.CIPHERTEXT.key)) {
                                                                                break invalidFields;
                                                                            }
                                                                            int latest = BlobDatabase.mode;
                                                                            int masked = latest & 0x4b;
                                                                            int toggledLatest = (latest | 0x4b) & ~masked;
                                                                            int carryLatest = masked << 1;
                                                                            int sumLatest = ((toggledLatest | carryLatest) << 1) - (toggledLatest ^ carryLatest);
                                                                            BlobDatabase.tokenA = sumLatest % 128;
                                                                            if (sumLatest % 2 != 0) {
                                                                                if (pieces.containsKey(Keys.Column.IV.key)) {
                                                                                    break ivPresent;
                                                                                }
                                                                                break invalidFields;
                                                                            }
                                                                        }
                                                                        if (pieces.containsKey(Keys.Column.IV.key)) {
                                                                            break checkIv;
                                                                        }
                                                                        break invalidFields;
                                                                    }
                                                                    int current = BlobDatabase.mode;
                                                                    int masked = current & 0x4b;
                                                                    BlobDatabase.tokenA = (masked - ~(current ^ 0x4b | masked) - 1) % 128;
                                                                    break invalidFields;
                                                                } catch (CryptoException e) {
                                                                    storeError = e;
                                                                    break storeErrorExit;
                                                                } catch (CheckedFailure e) {
                                                                    checkedError = e;
                                                                    break checkedErrorExit;
                                                                } catch (Throwable e) {
                                                                    failure = e;
                                                                    break failedWithAll;
                                                                }
                                                            }
                                                            int ivStep = tokenC + 123;
                                                            tokenB = ivStep % 128;
                                                            int ivParity = ivStep % 2;
                                                            break checkKeys;
                                                        }
                                                        int checkStep = tokenB + 63;
                                                        tokenC = checkStep % 128;
                                                        int checkParity = checkStep % 2;
                                                        try {
                                                            if (false) {
                                                                throw (CryptoException) null;
                                                            }
                                                            if (false) {
                                                                throw (CheckedFailure) null;
                                                            }
                                                            if (checkParity != 0) {
                                                                break invalidFields;
                                                            }
                                                            int current = BlobDatabase.tokenA;
                                                            BlobDatabase.mode = ((current & 0x3d) + (current | 0x3d)) % 128;
                                                        } catch (CryptoException e) {
                                                            storeError = e;
                                                            break storeErrorExit;
                                                        } catch (CheckedFailure e) {
                                                            checkedError = e;
                                                            break checkedErrorExit;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break failedWithAll;
                                                        }
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        if (!pieces.containsKey(Keys.Column.WRAPPED_KEY.key)) {
                                                            break invalidFields;
                                                        }
                                                        int current = BlobDatabase.tokenA;
                                                        int masked = current & 0x31;
                                                        BlobDatabase.mode = (((current ^ 0x31 | masked) << 1) - ((current | 0x31) & ~masked)) % 128;
                                                        if (!pieces.containsKey(Keys.Column.KEY_IV.key)) {
                                                            break invalidFields;
                                                        }
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorExit;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        break checkedErrorExit;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break failedWithAll;
                                                    }
                                                    int entryStep = tokenB + 51;
                                                    tokenC = entryStep % 128;
                                                    int entryParity = entryStep % 2;
                                                    Iterator iterator;
                                                    try {
                                                        if (false) {
                                                            throw (CryptoException) null;
                                                        }
                                                        if (false) {
                                                            throw (CheckedFailure) null;
                                                        }
                                                        int current = BlobDatabase.mode;
                                                        int masked = current & 0x11;
                                                        int toggled = current ^ 0x11 | masked;
                                                        int sum = ((masked | toggled) << 1) - (toggled ^ masked);
                                                        BlobDatabase.tokenA = sum % 128;
                                                        if (sum % 2 == 0) {
                                                            if (!pieces.containsKey(Keys.Column.KEY_ALIAS.key)) {
                                                                break invalidFields;
                                                            }
                                                            BlobDatabase.tokenA = (BlobDatabase.mode + 93) % 128;
                                                        } else if (!pieces.containsKey(Keys.Column.KEY_ALIAS.key)) {
                                                            break invalidFields;
                                                        }
                                                        if (!pieces.containsKey(Keys.Column.MASTER_ALIAS.key)) {
                                                            int shifted = BlobDatabase.tokenA + 10;
                                                            BlobDatabase.mode = (~shifted + (shifted << 1)) % 128;
                                                            break invalidFields;
                                                        }
                                                        iterator = pieces.entrySet().iterator();
                                                        BlobDatabase.mode = (BlobDatabase.tokenA + 81) % 128;
                                                    } catch (CryptoException e) {
                                                        storeError = e;
                                                        break storeErrorExit;
                                                    } catch (CheckedFailure e) {
                                                        checkedError = e;
                                                        break checkedErrorExit;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break failedWithAll;
                                                    }
                                                    // Every value must be set; the row is written once all entries are checked.
                                                    while (true) {
                                                        nextEntry: {
                                                            SQLiteDatabase database;
                                                            Throwable closeFailure;
                                                            closeAndRethrow: {
                                                                SQLiteException sqlError;
                                                                wrapSqlError: {
                                                                    insertFailed: {
                                                                        insertRejected: {
                                                                            try {
                                                                                if (false) {
                                                                                    throw (CryptoException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (CheckedFailure) null;
                                                                                }
                                                                                if (iterator.hasNext()) {
                                                                                    break nextEntry;
                                                                                }
                                                                                BlobDatabase.flags = (BlobDatabase.cursor + 1) % 128;
                                                                                database = null;
                                                                                long rowId;
                                                                                try {
                                                                                    try {
                                                                                        database = helper.getWritableDatabase();
                                                                                    } catch (SQLiteException e) {
                                                                                        sqlError = e;
                                                                                        break wrapSqlError;
                                                                                    }
                                                                                    try {
                                                                                        ContentValues values = BlobDatabase.toContentValues(pieces);
                                                                                        values.put(Keys.Column.NAME.key, name);
                                                                                        rowId = database.insert(BlobDatabase.decode(6, '\ubd29', 332)
                                                                                                .intern(), null, values);
                                                                                    } catch (SQLiteException e) {
                                                                                        sqlError = e;
                                                                                        break insertFailed;
                                                                                    }
                                                                                } catch (Throwable e) {
                                                                                    closeFailure = e;
                                                                                    break closeAndRethrow;
                                                                                }
                                                                                if (rowId == -1L) {
                                                                                    break insertRejected;
                                                                                }
                                                                                if (rowId == 0L) {
                                                                                    BlobDatabase.flags = (BlobDatabase.cursor + 15) % 128;
                                                                                    int current = BlobDatabase.tokenA;
                                                                                    int sum = (current & 0x7d) + (current | 0x7d);
                                                                                    BlobDatabase.mode = sum % 128;
                                                                                    if (sum % 2 != 0) {
                                                                                        BlobDatabase.flags = (BlobDatabase.cursor + 27) % 128;
                                                                                    }
                                                                                    try {
                                                                                        try {
                                                                                            String message = BlobDatabase.decode(16, '\0', 316).intern();
                                                                                            throw new CryptoException(message);
                                                                                        } catch (SQLiteException e) {
                                                                                            sqlError = e;
                                                                                            break insertFailed;
                                                                                        }
                                                                                    } catch (Throwable e) {
                                                                                        closeFailure = e;
                                                                                        break closeAndRethrow;
                                                                                    }
                                                                                }
                                                                                BlobDatabase.cursor = (BlobDatabase.flags + 45) % 128;
                                                                            } catch (CryptoException e) {
                                                                                storeError = e;
                                                                                break storeErrorExit;
                                                                            } catch (CheckedFailure e) {
                                                                                checkedError = e;
                                                                                break checkedErrorExit;
                                                                            } catch (Throwable e) {
                                                                                failure = e;
                                                                                break failedWithAll;
                                                                            }
                                                                            int closeStep = tokenC + 125;
                                                                            tokenB = closeStep % 128;
                                                                            int closeParity = closeStep % 2;
                                                                            noDatabase: {
                                                                                try {
                                                                                    if (false) {
                                                                                        throw (CryptoException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (CheckedFailure) null;
                                                                                    }
                                                                                    int next = BlobDatabase.cursor;
                                                                                    if (database == null) {
                                                                                        next += 119;
                                                                                        BlobDatabase.flags = next % 128;
                                                                                        break noDatabase;
                                                                                    }
                                                                                    next += 17;
                                                                                    BlobDatabase.flags = next % 128;
                                                                                } catch (CryptoException e) {
                                                                                    storeError = e;
                                                                                    break storeErrorExit;
                                                                                } catch (CheckedFailure e) {
                                                                                    checkedError = e;
                                                                                    break checkedErrorExit;
                                                                                } catch (Throwable e) {
                                                                                    failure = e;
                                                                                    break failedWithAll;
                                                                                }
                                                                                int base = tokenC;
                                                                                int firstStep = base + 121;
                                                                                tokenB = firstStep % 128;
                                                                                int firstParity = firstStep % 2;
                                                                                int secondStep = base + 115;
                                                                                tokenB = secondStep % 128;
                                                                                int secondParity = secondStep % 2;
                                                                                try {
                                                                                    if (false) {
                                                                                        throw (CryptoException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (CheckedFailure) null;
                                                                                    }
                                                                                    int current = BlobDatabase.mode;
                                                                                    int masked = current & 0xd;
                                                                                    int sum = ((current ^ 0xd | masked) << 1)
                                                                                            - ~-((current | 0xd) & ~masked) - 1;
                                                                                    BlobDatabase.tokenA = sum % 128;
                                                                                    if (sum % 2 == 0) {
                                                                                        BlobDatabase.flags = (BlobDatabase.cursor + 37) % 128;
                                                                                    }
                                                                                    database.close();
                                                                                } catch (CryptoException e) {
                                                                                    storeError = e;
                                                                                    break storeErrorExit;
                                                                                } catch (CheckedFailure e) {
                                                                                    checkedError = e;
                                                                                    break checkedErrorExit;
                                                                                } catch (Throwable e) {
                                                                                    failure = e;
                                                                                    break failedWithAll;
                                                                                }
                                                                            }
                                                                            SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                                                            return;
                                                                        }
                                                                        int rejectStep = tokenB + 19;
                                                                        tokenC = rejectStep % 128;
                                                                        int rejectParity = rejectStep % 2;
                                                                        skipAdjust: {
                                                                            try {
                                                                                if (false) {
                                                                                    throw (CryptoException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (CheckedFailure) null;
                                                                                }
                                                                                BlobDatabase.cursor = (BlobDatabase.flags + 117) % 128;
                                                                                int current = BlobDatabase.mode;
                                                                                int sum = -2 - ~((current ^ 2) + ((current & 2) << 1));
                                                                                BlobDatabase.tokenA = sum % 128;
                                                                                if (sum % 2 != 0) {
                                                                                    break skipAdjust;
                                                                                }
                                                                            } catch (CryptoException e) {
                                                                                storeError = e;
                                                                                break storeErrorExit;
                                                                            } catch (CheckedFailure e) {
                                                                                checkedError = e;
                                                                                break checkedErrorExit;
                                                                            } catch (Throwable e) {
                                                                                failure = e;
                                                                                break failedWithAll;
                                                                            }
                                                                            int adjustStep = tokenC + 101;
                                                                            tokenB = adjustStep % 128;
                                                                            int adjustParity = adjustStep % 2;
                                                                            try {
                                                                                if (false) {
                                                                                    throw (CryptoException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (CheckedFailure) null;
                                                                                }
                                                                                if (adjustParity == 0) {
                                                                                    BlobDatabase.cursor = (BlobDatabase.flags >>> 110) + 13598;
                                                                                } else {
                                                                                    BlobDatabase.cursor = (BlobDatabase.flags + 33) % 128;
                                                                                }
                                                                            } catch (CryptoException e) {
                                                                                storeError = e;
                                                                                break storeErrorExit;
                                                                            } catch (CheckedFailure e) {
                                                                                checkedError = e;
                                                                                break checkedErrorExit;
                                                                            } catch (Throwable e) {
                                                                                failure = e;
                                                                                break failedWithAll;
                                                                            }
                                                                        }
                                                                        try {
                                                                            if (false) {
                                                                                throw (CryptoException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (CheckedFailure) null;
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    String message = BlobDatabase.decode(25, '\0', 291).intern();
                                                                                    throw new CryptoException(message);
                                                                                } catch (SQLiteException e) {
                                                                                    sqlError = e;
                                                                                }
                                                                            } catch (Throwable e) {
                                                                                closeFailure = e;
                                                                                break closeAndRethrow;
                                                                            }
                                                                        } catch (CryptoException e) {
                                                                            storeError = e;
                                                                            break storeErrorExit;
                                                                        } catch (CheckedFailure e) {
                                                                            checkedError = e;
                                                                            break checkedErrorExit;
                                                                        } catch (Throwable e) {
                                                                            failure = e;
                                                                            break failedWithAll;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (false) {
                                                                            throw (CryptoException) null;
                                                                        }
                                                                        if (false) {
                                                                            throw (CheckedFailure) null;
                                                                        }
                                                                        try {} catch (Throwable e) {
                                                                            closeFailure = e;
                                                                            break closeAndRethrow;
                                                                        }
                                                                    } catch (CryptoException e) {
                                                                        storeError = e;
                                                                        break storeErrorExit;
                                                                    } catch (CheckedFailure e) {
                                                                        checkedError = e;
                                                                        break checkedErrorExit;
                                                                    } catch (Throwable e) {
                                                                        failure = e;
                                                                        break failedWithAll;
                                                                    }
                                                                }
                                                                try {
                                                                    if (false) {
                                                                        throw (CryptoException) null;
                                                                    }
                                                                    if (false) {
                                                                        throw (CheckedFailure) null;
                                                                    }
                                                                    try {
                                                                        String message = BlobDatabase.decode(35, '\0', 194).intern();
                                                                        throw new CryptoException(sqlError, message);
                                                                    } catch (Throwable e) {
                                                                        closeFailure = e;
                                                                    }
                                                                } catch (CryptoException e) {
                                                                    storeError = e;
                                                                    break storeErrorExit;
                                                                } catch (CheckedFailure e) {
                                                                    checkedError = e;
                                                                    break checkedErrorExit;
                                                                } catch (Throwable e) {
                                                                    failure = e;
                                                                    break failedWithAll;
                                                                }
                                                            }
                                                            try {
                                                                if (database != null) {
                                                                    BlobDatabase.flags = (BlobDatabase.cursor + 109) % 128;
                                                                    database.close();
                                                                    int next = (BlobDatabase.flags + 55) % 128;
                                                                    BlobDatabase.cursor = next;
                                                                    int current = BlobDatabase.mode;
                                                                    int doubled = (current ^ 0x5f | current & 0x5f) << 1;
                                                                    int negated = -(current & ~0x5f | ~current & 0x5f);
                                                                    int sum = (doubled & negated) + (negated | doubled);
                                                                    BlobDatabase.tokenA = sum % 128;
                                                                    int rethrowNow;
                                                                    if (sum % 2 != 0) {
                                                                        next += 117;
                                                                        BlobDatabase.flags = next % 128;
                                                                        int nextParity = next % 2;
                                                                        rethrowNow = 1;
                                                                    } else {
                                                                        rethrowNow = 0;
                                                                    }
                                                                    for (; rethrowNow == 1; rethrowNow = 0) {
                                                                        if (rethrowNow == 1) {
                                                                            throw closeFailure;
                                                                        }
                                                                    }
                                                                } else {
                                                                    BlobDatabase.flags = (BlobDatabase.cursor + 35) % 128;
                                                                }
                                                                throw closeFailure;
                                                            } catch (CryptoException e) {
                                                                storeError = e;
                                                                break storeErrorExit;
                                                            } catch (CheckedFailure e) {
                                                                checkedError = e;
                                                                break checkedErrorExit;
                                                            } catch (Throwable e) {
                                                                failure = e;
                                                                break failedWithAll;
                                                            }
                                                        }
                                                        int iterateStep = tokenB + 35;
                                                        tokenC = iterateStep % 128;
                                                        int iterateParity = iterateStep % 2;
                                                        try {
                                                            if (false) {
                                                                throw (CryptoException) null;
                                                            }
                                                            if (false) {
                                                                throw (CheckedFailure) null;
                                                            }
                                                            int current = BlobDatabase.tokenA;
                                                            int toggled = ~current & 0x55 | current & ~0x55;
                                                            int carry = (current & 0x55) << 1;
                                                            BlobDatabase.mode = (((toggled | carry) << 1) - (toggled ^ carry)) % 128;
                                                            if (((Map.Entry) iterator.next()).getValue() == null) {
                                                                int latest = BlobDatabase.tokenA;
                                                                int masked = latest & 0x33;
                                                                int toggledLatest = latest ^ 0x33 | masked;
                                                                int sum = (masked ^ toggledLatest) + ((toggledLatest & masked) << 1);
                                                                BlobDatabase.mode = sum % 128;
                                                                int sumParity = sum % 2;
                                                                break;
                                                            }
                                                            BlobDatabase.mode = (BlobDatabase.tokenA + 75) % 128;
                                                        } catch (CryptoException e) {
                                                            storeError = e;
                                                            break storeErrorExit;
                                                        } catch (CheckedFailure e) {
                                                            checkedError = e;
                                                            break checkedErrorExit;
                                                        } catch (Throwable e) {
                                                            failure = e;
                                                            break failedWithAll;
                                                        }
                                                    }
                                                }
                                                try {
                                                    int step = BlobDatabase.cursor + 43;
                                                    BlobDatabase.flags = step % 128;
                                                    int stepParity = step % 2;
                                                    int sum = -2 - ~(BlobDatabase.mode + 4);
                                                    BlobDatabase.tokenA = sum % 128;
                                                    if (sum % 2 == 0) {
                                                        String message = BlobDatabase.decode(22, '\u2c66', 351).intern();
                                                        try {
                                                            Object[] ctorArgs = {message};
                                                            throw (Throwable) IllegalArgumentException.class
                                                                    .getDeclaredConstructor(String.class)
                                                                    .newInstance(ctorArgs);
                                                        } catch (Throwable e) {
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                    }
                                                    String message = BlobDatabase.decode(22, '\u2c66', 351).intern();
                                                    try {
                                                        Object[] ctorArgs = {message};
                                                        throw (Throwable) IllegalArgumentException.class
                                                                .getDeclaredConstructor(String.class).newInstance(ctorArgs);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                } catch (CryptoException e) {
                                                    storeError = e;
                                                    break storeErrorExit;
                                                } catch (CheckedFailure e) {
                                                    checkedError = e;
                                                    break checkedErrorExit;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                }
                                            }
                                            SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                            throw failure;
                                        }
                                        int current = tokenA;
                                        cursor = (current + 1) % 128;
                                        int flagValue = flags;
                                        int masked = flagValue & 0x1f;
                                        int sum = masked - ~(flagValue ^ 0x1f | masked) - 1;
                                        mode = sum % 128;
                                        if (sum % 2 != 0) {
                                            int branchStep = tokenC + 75;
                                            tokenB = branchStep % 128;
                                            int branchParity = branchStep % 2;
                                            current += 71;
                                        } else {
                                            current += 101;
                                        }
                                        cursor = current % 128;
                                        try {
                                            if (false) {
                                                throw (CryptoException) null;
                                            }
                                            if (false) {
                                                throw (CheckedFailure) null;
                                            }
                                            char[] notice = {};
                                            int noticeLength = 50 - ExpandableListView.getPackedPositionType(0L);
                                            byte noticeMask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 80);
                                            Object[] decoded = new Object[1];
                                            unscramble(notice, noticeLength, noticeMask, decoded);
                                            String message = decodeString((byte) 110, 50, ((String) decoded[0]).intern()).intern();
                                            throw new LicenseConfigError(4000, 6311, message);
                                        } catch (CryptoException e) {
                                            storeError = e;
                                            break storeErrorNoKey;
                                        } catch (CheckedFailure e) {
                                            checkedError = e;
                                            break checkedErrorNoKey;
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                    payload = null;
                                    wrappedKey = null;
                                    aesKey = null;
                                    encKey = null;
                                    keyWrap = null;
                                    keyWrapIv = null;
                                    SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                                    throw failure;
                                }
                                payload = null;
                                wrappedKey = null;
                                keyWrapIv = null;
                                aesKey = null;
                                encKey = null;
                                keyWrap = null;
                                break checkedErrorExit;
                            }
                            aesKey = null;
                        }
                        payload = null;
                        wrappedKey = null;
                        keyWrapIv = null;
                        payloadUuid = null;
                        encKey = null;
                        keyWrap = null;
                        break storeErrorExit;
                    }
                    payload = null;
                    wrappedKey = null;
                    keyWrap = null;
                    keyWrapIv = null;
                    SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                    throw failure;
                }
                try {
                    int hashCode = checkedError.hashCode();
                    Throwable cause;
                    try {
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(checkedError, null);
                    } catch (Throwable e) {
                        Throwable inner = e.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw e;
                    }
                    String message;
                    try {
                        message = (String) Throwable.class.getMethod("getMessage", null).invoke(checkedError, null);
                    } catch (Throwable e) {
                        Throwable inner = e.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw e;
                    }
                    Object[] details = {checkedError};
                    throw new ClientException(hashCode, cause, message, details);
                } catch (Throwable e) {
                    failure = e;
                    SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
                    throw failure;
                }
            }
            try {
                provider4.storeValue(payloadUuid);
                clearData();
                int errorCode = storeError.errorCode;
                Throwable cause;
                try {
                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(storeError, null);
                } catch (Throwable e) {
                    Throwable inner = e.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e;
                }
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(storeError, null);
                } catch (Throwable e) {
                    Throwable inner = e.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e;
                }
                Object[] details = {storeError};
                throw new ClientException(errorCode, cause, message, details);
            } catch (Throwable e) {
                failure = e;
            }
            SecureCodec.checkAllNotNull(new byte[][]{aesKey, payload, keyWrap, keyWrapIv, wrappedKey, encKey});
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string pair by pair through the alphabet table.
    private static String decodeString(byte shift, int length, String input) {
        int zero = 2 % 2;
        int base = tokenC;
        int step = base + 85;
        int next = step % 128;
        tokenB = next;
        char[] inputChars;
        prepared: {
            slowPath: {
                if (step % 2 == 0) {
                    int quotient = cursor / 116;
                    tokenA = quotient + 4996;
                    if (quotient >> 5 != 0) {
                        break slowPath;
                    }
                } else {
                    int sum = cursor + 103;
                    tokenA = sum % 128;
                    if (sum % 2 != 0) {
                        break slowPath;
                    }
                }
                next += 51;
                tokenC = next % 128;
                int nextParity = next % 2;
                inputChars = input.toCharArray();
                tokenA = (cursor + 93) % 128;
                break prepared;
            }
            base += 53;
            tokenB = base % 128;
            if (base % 2 == 0) {
                inputChars = input.toCharArray();
                int ratio = 20 / 0;
            } else {
                inputChars = input.toCharArray();
            }
        }
        char[] alphabetCopy = alphabet;
        char[] outputChars = new char[length];
        decoded: {
            pairs: {
                if (length % 2 != 0) {
                    length--;
                    outputChars[length] = (char) (inputChars[length] - shift);
                    int oddStep = tokenA + 15;
                    cursor = oddStep % 128;
                    if (oddStep % 2 == 0) {
                        if (length <= 1) {
                            int shortStep = tokenB + 107;
                            tokenC = shortStep % 128;
                            if (shortStep % 2 == 0) {
                                break decoded;
                            }
                        }
                        int pairStep = tokenB + 117;
                        tokenC = pairStep % 128;
                        int pairParity = pairStep % 2;
                        break pairs;
                    }
                }
                int state = 0;
                int active;
                if (length <= 1) {
                    state = 1;
                    active = 1;
                } else {
                    active = 0;
                }
                while (true) {
                    if (active != 0) {
                        if (state != 0) {
                            if (state != 1) {
                                active = 0;
                                continue;
                            }
                            break decoded;
                        }
                        break;
                    }
                    state = 0;
                    active = 1;
                }
            }
            int index = 0;
            scan: while (true) {
                int route = 0;
                int routing;
                if (index < length) {
                    int loopStep = tokenC + 11;
                    tokenB = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        route = 72;
                        routing = 1;
                    } else {
                        route = 28;
                        routing = 1;
                    }
                } else {
                    routing = 0;
                }
                while (true) {
                    if (routing != 0) {
                        if (route != 28) {
                            if (route != 90) {
                                routing = 0;
                                continue;
                            }
                            break;
                        }
                        int pairStep = cursor + 93;
                        tokenA = pairStep % 128;
                        int branch = 0;
                        int branching;
                        if (pairStep % 2 != 0) {
                            branch = 57;
                            branching = 1;
                        } else {
                            branching = 0;
                        }
                        while (true) {
                            if (branching != 0) {
                                written: {
                                    char first;
                                    char second;
                                    samePair: {
                                        if (branch != 57) {
                                            if (branch != 70) {
                                                branching = 0;
                                                continue;
                                            }
                                            first = inputChars[index];
                                            second = inputChars[index + 1];
                                            int match = 0;
                                            int matching;
                                            if (first == second) {
                                                match = 0;
                                                matching = 1;
                                            } else {
                                                matching = 0;
                                            }
                                            while (true) {
                                                if (matching != 0) {
                                                    if (match != 0) {
                                                        if (match != 1) {
                                                            matching = 0;
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                    break samePair;
                                                }
                                                match = 1;
                                                matching = 1;
                                            }
                                        } else {
                                            first = inputChars[index];
                                            second = inputChars[index + 1];
                                            int match = 0;
                                            int matching;
                                            if (first != second) {
                                                int diffStep = tokenC + 111;
                                                tokenB = diffStep % 128;
                                                int diffParity = diffStep % 2;
                                                match = 0;
                                                matching = 1;
                                            } else {
                                                matching = 0;
                                            }
                                            while (true) {
                                                if (matching != 0) {
                                                    if ((match ^ 1) != 0) {
                                                        break;
                                                    }
                                                    if (match != 1) {
                                                        int retryStep = tokenC + 31;
                                                        tokenB = retryStep % 128;
                                                        int retryParity = retryStep % 2;
                                                        matching = 0;
                                                        continue;
                                                    }
                                                    break samePair;
                                                }
                                                match = 1;
                                                matching = 1;
                                            }
                                        }
                                        int firstRow = first / 8;
                                        int firstCol = first % 8;
                                        int secondRow = second / 8;
                                        int secondCol = second % 8;
                                        int shape = 0;
                                        int shaping;
                                        if (firstCol != secondCol) {
                                            int colStep = tokenC + 79;
                                            tokenB = colStep % 128;
                                            int colParity = colStep % 2;
                                            shape = 95;
                                            shaping = 1;
                                        } else {
                                            shaping = 0;
                                        }
                                        while (true) {
                                            if (shaping != 0) {
                                                if (shape != 87) {
                                                    if (shape != 95) {
                                                        shaping = 0;
                                                        continue;
                                                    }
                                                    int rowMatch = 0;
                                                    int rowMatching;
                                                    if (firstRow == secondRow) {
                                                        rowMatch = 0;
                                                        rowMatching = 1;
                                                    } else {
                                                        rowMatching = 0;
                                                    }
                                                    while (true) {
                                                        if (rowMatching != 0) {
                                                            if (rowMatch != 0) {
                                                                if (rowMatch != 1) {
                                                                    rowMatching = 0;
                                                                    continue;
                                                                }
                                                                outputChars[index] = alphabetCopy[(firstRow << 3) + secondCol];
                                                                outputChars[index + 1] = alphabetCopy[(secondRow << 3) + firstCol];
                                                                break written;
                                                            }
                                                            firstCol += 7;
                                                            int shiftedFirst = firstCol % 8;
                                                            secondCol += 7;
                                                            int shiftedSecond = secondCol % 8;
                                                            outputChars[index] = alphabetCopy[(firstRow << 3) + shiftedFirst];
                                                            outputChars[index + 1] = alphabetCopy[(secondRow << 3) + shiftedSecond];
                                                            int rowStep = tokenA + 109;
                                                            cursor = rowStep % 128;
                                                            int exitCode = 0;
                                                            int exiting;
                                                            if (rowStep % 2 != 0) {
                                                                int exitStep = tokenB + 113;
                                                                tokenC = exitStep % 128;
                                                                int exitParity = exitStep % 2;
                                                                exitCode = 2;
                                                                exiting = 1;
                                                            } else {
                                                                exiting = 0;
                                                            }
                                                            while (true) {
                                                                if (exiting != 0) {
                                                                    if (exitCode != 2) {
                                                                        if (exitCode != 37) {
                                                                            exiting = 0;
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    }
                                                                    break written;
                                                                }
                                                                exitCode = 37;
                                                                exiting = 1;
                                                            }
                                                            break;
                                                        }
                                                        rowMatch = 1;
                                                        rowMatching = 1;
                                                    }
                                                } else {
                                                    firstRow += 7;
                                                    int shiftedFirst = firstRow % 8;
                                                    secondRow += 7;
                                                    int shiftedSecond = secondRow % 8;
                                                    outputChars[index] = alphabetCopy[(shiftedFirst << 3) + firstCol];
                                                    outputChars[index + 1] = alphabetCopy[(shiftedSecond << 3) + secondCol];
                                                    int colShiftStep = cursor + 33;
                                                    tokenA = colShiftStep % 128;
                                                    int exitCode = 0;
                                                    int exiting;
                                                    if (colShiftStep % 2 != 0) {
                                                        exitCode = 11;
                                                        exiting = 1;
                                                    } else {
                                                        exiting = 0;
                                                    }
                                                    while (true) {
                                                        if (exiting != 0) {
                                                            if (exitCode != 11) {
                                                                if (exitCode != 89) {
                                                                    exiting = 0;
                                                                    continue;
                                                                }
                                                                break written;
                                                            }
                                                            break;
                                                        }
                                                        exitCode = 89;
                                                        exiting = 1;
                                                    }
                                                }
                                                index += 2;
                                                continue scan;
                                            }
                                            shape = 87;
                                            shaping = 1;
                                        }
                                    }
                                    outputChars[index] = (char) (first - shift);
                                    outputChars[index + 1] = (char) (second - shift);
                                }
                                index += 2;
                                tokenA = (cursor + 109) % 128;
                                continue scan;
                            }
                            branch = 70;
                            branching = 1;
                        }
                    }
                    route = 90;
                    routing = 1;
                }
                break;
            }
        }
        return new String(outputChars);
    }

    // Decodes an obfuscated string into result[0]; the helper methods are resolved reflectively and cached.
    private static void unscramble(char[] encodedEntry, int length, byte mask, Object[] result) {
        try {
            int zero = 2 % 2;
            ScanRegion scanRegion = new ScanRegion();
            char[] table = keyTable;
            Throwable failure;
            mapped: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char entry = table[position];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                                char classKey = (char) (TextUtils.getTrimmedLength("") + 54145);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break mapped;
                        }
                        converted[position] = charValue;
                    }
                    table = converted;
                }
                char key = keyChar;
                char charValue;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (54144 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "") + 11))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break mapped;
                }
                char[] encoded = new char[length];
                int doubledLength;
                if (length % 2 != 0) {
                    doubledLength = length - 1;
                    encoded[doubledLength] = (char) (encodedEntry[doubledLength] - mask);
                } else {
                    doubledLength = length;
                }
                if (doubledLength > 1) {
                    int startStep = stateA + 81;
                    stateB = startStep % 128;
                    int startParity = startStep % 2;
                    scanRegion.left = 0;
                    while (scanRegion.left < doubledLength) {
                        scanRegion.topEdge = encodedEntry[scanRegion.left];
                        scanRegion.leftEdge = encodedEntry[scanRegion.left + 1];
                        if (scanRegion.topEdge == scanRegion.leftEdge) {
                            int sameStep = stateB + 83;
                            stateA = sameStep % 128;
                            int sameParity = sameStep % 2;
                            encoded[scanRegion.left] = (char) (scanRegion.topEdge - mask);
                            encoded[scanRegion.left + 1] = (char) (scanRegion.leftEdge - mask);
                        } else {
                            int rowCode;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = scanRegion;
                                callArgs[11] = (int) charValue;
                                callArgs[10] = scanRegion;
                                callArgs[9] = scanRegion;
                                callArgs[8] = (int) charValue;
                                callArgs[7] = scanRegion;
                                callArgs[6] = scanRegion;
                                callArgs[5] = (int) charValue;
                                callArgs[4] = scanRegion;
                                callArgs[3] = scanRegion;
                                callArgs[2] = (int) charValue;
                                callArgs[1] = scanRegion;
                                callArgs[0] = scanRegion;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            KeyEvent.keyCodeFromString("") + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                rowCode = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break mapped;
                            }
                            if (rowCode == scanRegion.bottom) {
                                int colCode;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = scanRegion;
                                    callArgs[9] = (int) charValue;
                                    callArgs[8] = scanRegion;
                                    callArgs[7] = (int) charValue;
                                    callArgs[6] = (int) charValue;
                                    callArgs[5] = scanRegion;
                                    callArgs[4] = scanRegion;
                                    callArgs[3] = (int) charValue;
                                    callArgs[2] = (int) charValue;
                                    callArgs[1] = scanRegion;
                                    callArgs[0] = scanRegion;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1,
                                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                                10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    colCode = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break mapped;
                                }
                                int second = scanRegion.top * charValue + scanRegion.bottom;
                                encoded[scanRegion.left] = table[colCode];
                                encoded[scanRegion.left + 1] = table[second];
                            } else if (scanRegion.right == scanRegion.top) {
                                int wrapStep = stateA + 5;
                                stateB = wrapStep % 128;
                                int wrapParity = wrapStep % 2;
                                scanRegion.depth = (scanRegion.depth + charValue - 1) % charValue;
                                scanRegion.bottom = (scanRegion.bottom + charValue - 1) % charValue;
                                int first = scanRegion.right * charValue + scanRegion.depth;
                                int second = scanRegion.top * charValue + scanRegion.bottom;
                                encoded[scanRegion.left] = table[first];
                                encoded[scanRegion.left + 1] = table[second];
                            } else {
                                int first = scanRegion.right * charValue + scanRegion.bottom;
                                int second = scanRegion.top * charValue + scanRegion.depth;
                                encoded[scanRegion.left] = table[first];
                                encoded[scanRegion.left + 1] = table[second];
                            }
                        }
                        scanRegion.left += 2;
                        int advanceStep = stateA + 75;
                        stateB = advanceStep % 128;
                        int advanceParity = advanceStep % 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int xorStep = stateB + 5;
                    stateA = xorStep % 128;
                    if (xorStep % 2 != 0) {
                        encoded[position] ^= 0x6a0d;
                        position += 25;
                        continue;
                    }
                    encoded[position] ^= 0x359a;
                    position++;
                }
                result[0] = new String(encoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        keyTable = new char[]{};
        keyChar = '\u67e4';
    }

    public final ByteString2 fetch(String name) {
        return (ByteString2) loadRecordWithArgs(new Object[]{this, name}, -2016812300, 2016812300, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
