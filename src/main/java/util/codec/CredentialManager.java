package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * Removes stored entries from the blob database and hands their stored values to the secure store.
 */
public final class CredentialManager {

    /**
     * Written only by buildLabel, which sets it to cursorB plus a constant, reduced modulo 128, at
     * each step.
     */
    private static int cursorA;

    /**
     * Read by buildLabel as the base for cursorA; no code in this class assigns it after its
     * initial value of 1.
     */
    private static int cursorB = 1;

    /**
     * One of four counters, with tokenIndex, stepCounter and stepIndex, that are advanced by
     * adding a constant to another of them and taking the remainder modulo 128, so from their
     * small non-negative starting values they stay in 0..127.
     */
    private static int tokenSeed = 1;

    /**
     * Written from flagBits by bitwise mixes that each reduce to flagBits plus a constant, modulo
     * 128; read back as the input to the mixes that write flagBits.
     */
    private static int flagMask;

    /**
     * Counterpart of flagMask: each write is flagMask plus a constant, modulo 128, and the parity
     * of that sum picks a branch.
     */
    private static int flagBits = 1;

    /**
     * Advanced from tokenSeed, and tokenSeed from it, in steps of a constant modulo 128;
     * decryptText also updates it while decoding.
     */
    private static int tokenIndex;

    /**
     * Set by initTables and passed, for every character buildLabel produces, as the third argument
     * of the reflective mixing call.
     */
    private static long saltValue;

    /**
     * Paired with stepIndex: each is set from the other plus a constant, modulo 128.
     */
    private static int stepCounter = 1;

    /**
     * Source characters for buildLabel, read at position offset plus the running index, so callers
     * must choose offset and length that keep every read inside the array.
     */
    private static char[] charTableA;

    /**
     * Grid for decryptText, read in row-major order as a 5 by 5 table where the cell for row r and
     * column c is at index r * 5 + c.
     */
    private static char[] charTableB;

    /**
     * Starts at 50 after static initialization, as worked out below.
     */
    private static int stepIndex;

    static {
        // Runs before any other static use of the class, so charTableA and saltValue are set
        // before buildLabel can read them.
        initTables();
        charTableB = new char[]{};
        // Worked value: stepCounter starts at 1, so seed is 50 and stepIndex becomes 50 % 128 =
        // 50.
        int seed = stepCounter + 49;
        stepIndex = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Deletes a stored entry; its stored value is passed to the secure store first when present.
     */
    public static void deleteCredential(String accountName) {
        // Every Throwable from the body, checked or not, is caught at the end and rethrown through
        // sneakyThrow, so the method needs no throws clause.
        try {
            int zero = 2 % 2;
            // The secure store is obtained before the database is touched, so this happens even
            // when the name has no entry.
            CryptoStore secureStore = CryptoStore.getInstance();
            // The name is checked before it is used as a database key.
            SecureCodec.checkAllNotNull(accountName);
            // Each catch below stores its CryptoException here and leaves the failed block, so one
            // shared tail turns any of them into a ClientException; the assignment compiles only
            // because CryptoException is a LicenseException.
            LicenseException failure;
            // The labeled blocks route control: break found goes to the missing-entry error, break
            // hasThumbprint to the store-then-delete path, break stored straight to deleteBlob,
            // and break failed to the ClientException tail.
            failed: {
                found: {
                    BlobDatabase database;
                    stored: {
                        byte[] thumbprintBytes;
                        hasThumbprint: {
                            try {
                                // The holder returns a Keys that is cast to BlobDatabase; any
                                // other Keys type fails with ClassCastException, which is not a
                                // CryptoException and so leaves through sneakyThrow unwrapped.
                                Keys keys = DatabaseHolder.get();
                                SecureCodec.checkAllNotNull(keys);
                                database = (BlobDatabase) keys;
                                // With no blob for the name, nothing is stored or deleted and the
                                // method ends with a LicenseConfigError.
                                if (!database.hasBlob(accountName)) {
                                    break found;
                                }
                                // Reads the entry's columns as a Map keyed by each column's key
                                // string.
                                Map row = database.queryRow(accountName, null);
                                SecureCodec.checkAllNotNull(row);
                                // A null THUMBPRINT value makes the length test throw
                                // NullPointerException, which is not caught as a CryptoException
                                // and propagates unchanged.
                                thumbprintBytes = (byte[]) row.get(Keys.Column.THUMBPRINT.key);
                                // A non-empty thumbprint is validated and stored before deletion;
                                // an empty array skips the store but the blob is still deleted.
                                if (thumbprintBytes.length > 0) {
                                    break hasThumbprint;
                                }
                            } catch (CryptoException ex) {
                                failure = ex;
                                break failed;
                            }
                            // Empty-thumbprint path: advances the counters and jumps to deleteBlob
                            // without touching the secure store.
                            int step = stepIndex + 67;
                            stepCounter = step % 128;
                            tokenSeed = step % 2 == 0 ? (tokenIndex >> 40) * 979 : (tokenIndex + 97) % 128;
                            break stored;
                        }
                        int mask = flagMask;
                        // The expression equals mask + 0x45: for flagMask 0 it is (0x45 << 1) -
                        // 0x45 = 69, so flagBits becomes 69 and, being odd, the first decoding
                        // branch is tried.
                        int mixed = ((mask | 0x45) << 1) - (mask ^ 0x45);
                        flagBits = mixed % 128;
                        String thumbprint;
                        decoded: {
                            // Both decoding branches build the same String and run the same check;
                            // the parities only decide which copy runs and whether tokenIndex is
                            // advanced first.
                            if (mixed % 2 != 0) {
                                int next = tokenSeed + 65;
                                tokenIndex = next % 128;
                                if (next % 2 != 0) {
                                    try {
                                        if (false) {
                                            throw (CryptoException) null;
                                        }
                                        String[] values = new String[1];
                                        // new String(byte[]) decodes with the platform default
                                        // charset, so the stored bytes round-trip only if they
                                        // were written in that encoding.
                                        thumbprint = new String(thumbprintBytes);
                                        values[0] = thumbprint;
                                        // A CryptoException here stops the method before anything
                                        // is stored or deleted.
                                        SecureCodec.checkAll(values);
                                    } catch (CryptoException ex) {
                                        failure = ex;
                                        break failed;
                                    }
                                    int step = stepIndex + 73;
                                    stepCounter = step % 128;
                                    int parity = step % 2;
                                    break decoded;
                                }
                            }
                            try {
                                if (false) {
                                    throw (CryptoException) null;
                                }
                                String[] values = new String[1];
                                // Same decoding and check as above, reached when either parity
                                // test fails.
                                thumbprint = new String(thumbprintBytes);
                                values[0] = thumbprint;
                                SecureCodec.checkAll(values);
                            } catch (CryptoException ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                        try {
                            if (false) {
                                throw (CryptoException) null;
                            }
                            // The value reaches the secure store before the blob is removed; if
                            // storeValue fails the blob is left in place and the failure becomes a
                            // ClientException.
                            secureStore.storeValue(thumbprint);
                        } catch (CryptoException ex) {
                            failure = ex;
                            break failed;
                        }
                        int maskAgain = flagMask;
                        // Equals maskAgain + 0x55; for flagMask 0 the result is 85, which is odd,
                        // so the counter updates below are skipped.
                        int mixedAgain = ((maskAgain | 0x55) << 1) - (maskAgain ^ 0x55);
                        flagBits = mixedAgain % 128;
                        if (mixedAgain % 2 == 0) {
                            int step = stepIndex + 93;
                            stepCounter = step % 128;
                            if (step % 2 == 0) {
                                tokenIndex = tokenSeed >> 21 >>> 4996;
                            } else {
                                int next = tokenSeed + 69;
                                tokenIndex = next % 128;
                                int parity = next % 2;
                            }
                        }
                    }
                    try {
                        // The blob is deleted only after the store succeeded, or directly when the
                        // thumbprint was empty; the return skips the failure tail.
                        database.deleteBlob(accountName);
                        return;
                    } catch (CryptoException ex) {
                        failure = ex;
                        break failed;
                    }
                }
                // Missing-entry path: the counters advance, then a message is built and thrown as
                // LicenseConfigError.
                int step = stepCounter + 89;
                stepIndex = step % 128;
                int parity = step % 2;
                int next = tokenIndex + 17;
                tokenSeed = next % 128;
                int nextParity = next % 2;
                int mask = flagMask;
                // mixed equals mask + 30, and ~mixed + (mixed << 1) equals mixed - 1, so flagBits
                // becomes (flagMask + 29) % 128; for flagMask 0 that is 29.
                int mixed = ((mask | 0x1e) << 1) - (mask ^ 0x1e);
                flagBits = (~mixed + (mixed << 1)) % 128;
                try {
                    if (false) {
                        throw (CryptoException) null;
                    }
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // offset, mark and labelLength come from the results of platform calls and go
                    // to buildLabel as start position, key character and character count.
                    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char mark = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int labelLength = 22 - KeyEvent.normalizeMetaState(0);
                    Object[] result = new Object[1];
                    buildLabel(offset, mark, labelLength, result);
                    // decryptText reads 22 characters of the label, so buildLabel must return at
                    // least that many.
                    String message = decryptText((byte) 67, 22, ((String) result[0]).intern()).intern();
                    // LicenseConfigError carries the codes 4000 and 6310 and the decoded message;
                    // the catch below takes only CryptoException, so any other throwable raised
                    // here propagates unchanged through sneakyThrow.
                    throw new LicenseConfigError(4000, 6310, message);
                } catch (CryptoException ex) {
                    failure = ex;
                }
            }
            // The response code is read straight from the caught exception's responseCode field.
            int code = failure.responseCode;
            Throwable cause;
            String message;
            try {
                // getCause and getMessage are called through reflection; if the reflective call
                // fails, the cause of the wrapping exception is thrown when present, otherwise the
                // reflection error itself.
                cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                message = (String) Throwable.class.getMethod("getMessage", null).invoke(failure, null);
            } catch (Throwable err) {
                Throwable inner = err.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw err;
            }
            Object[] details = {failure};
            // The ClientException carries the response code, cause and message of the failure,
            // plus the failure itself as its only detail.
            throw new ClientException(code, cause, message, details);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object, so ClientException, LicenseConfigError and
            // runtime errors reach the caller as they were thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes every stored entry whose stored value matches the given one.
     */
    public static void removeByValue(String value) {
        try {
            int zero = 2 % 2;
            // The value is checked before the database is opened or any key read.
            SecureCodec.checkAll(value);
            LicenseException failure;
            failed: {
                BlobDatabase database;
                Iterator iterator;
                try {
                    database = (BlobDatabase) DatabaseHolder.get();
                    // The iterator stays open for the whole scan while matching keys are deleted
                    // through deleteCredential.
                    iterator = database.listKeys().iterator();
                } catch (CryptoException ex) {
                    failure = ex;
                    break failed;
                }
                tokenIndex = (tokenSeed + 115) % 128;
                int bits = flagBits;
                // mixed equals bits + 0x60 and mixedTwice equals mixed - 1, so flagMask becomes
                // (flagBits + 95) % 128; for flagBits 1 that is 96, even, giving state 1.
                int mixed = ((bits | 0x60) << 1) - (bits ^ 0x60);
                int mixedTwice = ~mixed + (mixed << 1);
                flagMask = mixedTwice % 128;
                int state;
                // The parity picks the first pass: state 0 reads the next key at once, state 1
                // first asks the iterator whether one exists.
                if (mixedTwice % 2 != 0) {
                    boolean hasNext;
                    try {
                        if (false) {
                            throw (CryptoException) null;
                        }
                        hasNext = iterator.hasNext();
                    } catch (CryptoException ex) {
                        failure = ex;
                        break failed;
                    }
                    // With no keys there is nothing to compare, so the method returns without
                    // deleting.
                    if (!hasNext) {
                        return;
                    }
                    int step = stepIndex + 105;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        return;
                    }
                    state = 0;
                } else {
                    int step = stepCounter + 111;
                    stepIndex = step % 128;
                    int parity = step % 2;
                    state = 1;
                }
                // Each pass either compares one key (state 0) or probes hasNext (state 1); the
                // done block ends the method, while the more block and the settle loop start
                // another pass with state 0.
                scan: while (true) {
                    int exitState = 0;
                    int pending;
                    settle: {
                        done: {
                            more: {
                                String key;
                                boolean matches;
                                compare: {
                                    boolean hasNext;
                                    try {
                                        // The key's LOOKUP_VALUE bytes are decoded with the
                                        // default charset and compared with equals, so the match
                                        // is exact and case sensitive; a missing column makes new
                                        // String throw NullPointerException.
                                        if (state == 0) {
                                            key = (String) iterator.next();
                                            byte[] stored = (byte[]) database.queryRow(key, null).get(Keys.Column.LOOKUP_VALUE.key);
                                            matches = value.equals(new String(stored));
                                            break compare;
                                        }
                                        hasNext = iterator.hasNext();
                                    } catch (CryptoException ex) {
                                        failure = ex;
                                        // An unlabeled break inside the scan loop leaves that
                                        // loop, so the failure goes to the ClientException tail.
                                        break;
                                    }
                                    // More keys lead to another compare pass; an exhausted
                                    // iterator ends the method normally.
                                    if (hasNext) {
                                        break more;
                                    }
                                    break done;
                                }
                                int branch = 0;
                                int jump;
                                // On a match jump ends as 1 for either parity: with an even sum it
                                // is set on the first pass, with an odd sum the first pass sets
                                // phase 1 and the second sets jump. A non-match sets branch 89 and
                                // jump 0, which exits without deleting.
                                if (matches) {
                                    int next = tokenSeed + 89;
                                    tokenIndex = next % 128;
                                    int phase = 0;
                                    int flag;
                                    if (next % 2 == 0) {
                                        phase = 0;
                                        flag = 1;
                                    } else {
                                        flag = 0;
                                    }
                                    while (true) {
                                        if (flag != 0) {
                                            if (phase != 0 && phase != 1) {
                                                flag = 0;
                                                continue;
                                            }
                                            jump = 1;
                                            break;
                                        }
                                        phase = 1;
                                        flag = 1;
                                    }
                                } else {
                                    tokenIndex = (tokenSeed + 121) % 128;
                                    branch = 89;
                                    jump = 0;
                                }
                                // jump 1 turns into branch 6 on the next pass, which deletes the
                                // key; branch 89 leaves the loop at once.
                                while (true) {
                                    if (jump != 0) {
                                        branch = 6;
                                        jump = 0;
                                        continue;
                                    }
                                    if (branch == 6) {
                                        int bitsNow = flagBits;
                                        int merged = bitsNow | 0x31;
                                        // ~-x equals x - 1, so this reduces to 2 * (bitsNow |
                                        // 0x31) - (bitsNow ^ 0x31), which is bitsNow + 0x31;
                                        // flagMask becomes (flagBits + 49) % 128.
                                        int mixedNow = (merged << 1) - ~-(~(bitsNow & 0x31) & merged) - 1;
                                        flagMask = mixedNow % 128;
                                        if (mixedNow % 2 != 0) {
                                            int next = tokenSeed + 105;
                                            tokenIndex = next % 128;
                                            int phase = 0;
                                            int flag;
                                            if (next % 2 == 0) {
                                                phase = 0;
                                                flag = 1;
                                            } else {
                                                flag = 0;
                                            }
                                            while (true) {
                                                if (flag != 0) {
                                                    if (phase != 0 && phase != 1) {
                                                        flag = 0;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                                phase = 1;
                                                flag = 1;
                                            }
                                        } else {
                                            int next = tokenIndex + 21;
                                            tokenSeed = next % 128;
                                            int parity = next % 2;
                                        }
                                        try {
                                            if (false) {
                                                throw (CryptoException) null;
                                            }
                                            // The whole per-key deletion runs here, including the
                                            // secure-store handoff; a CryptoException escaping it
                                            // ends the scan and is reported by the error tail.
                                            deleteCredential(key);
                                        } catch (CryptoException ex) {
                                            failure = ex;
                                            break scan;
                                        }
                                        break;
                                    }
                                    if (branch == 89) {
                                        break;
                                    }
                                    jump = 1;
                                }
                                int bitsAfter = flagBits;
                                // (b & 0x1a) + (b | 0x1a) equals b + 26, and mixedAfter is one
                                // less, so flagMask becomes (flagBits + 25) % 128; an odd result
                                // sends the next pass to probe hasNext.
                                int sum = (bitsAfter & 0x1a) + (bitsAfter | 0x1a);
                                int mixedAfter = ~sum + (sum << 1);
                                flagMask = mixedAfter % 128;
                                if (mixedAfter % 2 != 0) {
                                    state = 1;
                                    continue;
                                }
                                int next = tokenSeed + 115;
                                tokenIndex = next % 128;
                                int phase = 0;
                                int flag;
                                // For an even sum phase stays 0 and the next pass probes hasNext;
                                // for an odd sum phase becomes 1 and the iterator is checked here.
                                if (next % 2 == 0) {
                                    phase = 0;
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }
                                while (true) {
                                    if (flag != 0) {
                                        if (phase != 0) {
                                            if (phase != 1) {
                                                flag = 0;
                                                continue;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CryptoException) null;
                                                }
                                                // Another key goes on to the next compare pass; none
                                                // ends the method through the done block.
                                                if (iterator.hasNext()) {
                                                    break;
                                                }
                                                break done;
                                            } catch (CryptoException ex) {
                                                failure = ex;
                                                break scan;
                                            }
                                        }
                                        state = 1;
                                        continue scan;
                                    }
                                    phase = 1;
                                    flag = 1;
                                }
                            }
                            // More keys remain: pending 1 makes the settle loop fall through so
                            // the next pass reads a key.
                            tokenSeed = (tokenIndex + 109) % 128;
                            pending = 1;
                            break settle;
                        }
                        // Iteration is finished: exitState 1 makes the settle loop return.
                        exitState = 1;
                        pending = 0;
                    }
                    // Worked cases: pending 1 resets exitState to 0 and the second pass breaks out
                    // to continue scanning; pending 0 with exitState 1 returns.
                    while (true) {
                        if (pending != 0) {
                            exitState = 0;
                            pending = 0;
                            continue;
                        }
                        if (exitState == 0) {
                            break;
                        }
                        if (exitState == 1) {
                            return;
                        }
                        pending = 1;
                    }
                    int mask = flagMask;
                    int low = mask & ~0xb | ~mask & 0xb;
                    int carry = (mask & 0xb) << 1;
                    // low is mask ^ 0xb and carry is (mask & 0xb) << 1, so total is mask + 11; for
                    // flagMask 5, low 14 and carry 2 give 28 - 12 = 16.
                    int total = ((low | carry) << 1) - (carry ^ low);
                    flagBits = total % 128;
                    // Both branches set state 0, so the next pass reads the next key directly.
                    if (total % 2 == 0) {
                        tokenSeed = (tokenIndex + 77) % 128;
                        int step = stepIndex + 47;
                        stepCounter = step % 128;
                        int parity = step % 2;
                        state = 0;
                    } else {
                        tokenIndex = (tokenSeed + 77) % 128;
                        state = 0;
                    }
                }
            }
            // Failure tail: the ClientException message is a decoded prefix followed by the
            // failure's own message.
            int code = failure.responseCode;
            Throwable error;
            buildError: {
                Throwable cause;
                try {
                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(failure, null);
                } catch (Throwable err) {
                    error = err;
                    break buildError;
                }
                StringBuilder builder = new StringBuilder();
                // decryptText reads 21 characters of this label, so buildLabel must produce at
                // least 21.
                int offset = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                char mark = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10494);
                int labelLength = 21 - Color.argb(0, 0, 0, 0);
                Object[] result = new Object[1];
                buildLabel(offset, mark, labelLength, result);
                StringBuilder prefixed = builder.append(decryptText((byte) 79, 21, ((String) result[0]).intern()).intern());
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(failure, null);
                } catch (Throwable err) {
                    error = err;
                    break buildError;
                }
                String fullMessage = prefixed.append(message).toString();
                Object[] details = {failure};
                throw new ClientException(code, cause, fullMessage, details);
            }
            // A failing reflective call is reported by its wrapped cause when it has one,
            // otherwise by the reflection error itself.
            Throwable inner = error.getCause();
            if (inner != null) {
                throw inner;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a string pairwise: equal characters are shifted back, other pairs are mapped through a 5x5 table.
     */
    private static String decryptText(byte shift, int length, String source) {
        int zero = 2 % 2;
        // Only the first length characters of source are read, so source must be at least that
        // long.
        char[] chars = source.toCharArray();
        int seed = tokenSeed;
        tokenIndex = (seed + 9) % 128;
        char[] input = chars;
        char[] table = charTableB;
        // The output always has the requested length, whatever the length of source.
        char[] output = new char[length];
        // An even length is decoded entirely in pairs; an odd one first decodes its last character
        // on its own.
        if (length % 2 == 0) {
            int step = stepCounter + 99;
            int index = stepIndex = step % 128;
            int parity = step % 2;
            int next = index + 81;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } else {
            // Odd length: the last character is shifted back alone and dropped from the pair walk;
            // for length 21 and shift 79, output[20] is input[20] - 79, wrapped to 16 bits, and
            // pairs cover positions 0 to 19.
            length--;
            output[length] = (char) (input[length] - shift);
        }
        int route;
        // A length of 0, or 1 reduced to 0, leaves no pairs, so the walk is skipped.
        if (length > 1) {
            route = 18;
        } else {
            route = 54;
            length = 0;
        }
        pairs: {
            if (route == 18) {
                seed += 69;
                tokenIndex = seed % 128;
                int odd;
                if (seed % 2 == 0) {
                    odd = 0;
                } else {
                    odd = 1;
                }
                int pos;
                int active;
                // Either parity begins the pair walk at position 0, because length is at least 2
                // here.
                if (odd != 0) {
                    int stop;
                    if (length > 0) {
                        stop = 0;
                    } else {
                        length = odd;
                        stop = 1;
                    }
                    if (stop != 0) {
                        break pairs;
                    }
                    pos = 0;
                    active = 1;
                } else {
                    pos = 0;
                    active = 0;
                }
                walk: while (true) {
                    if (active != 0) {
                        char first = input[pos];
                        char second = input[pos + 1];
                        int kind = 0;
                        int go;
                        // An equal pair is decoded like the odd tail: both characters are shifted
                        // back by shift.
                        if (first == second) {
                            kind = 71;
                            go = 1;
                        } else {
                            go = 0;
                        }
                        while (true) {
                            if (go != 0) {
                                if (kind != 71) {
                                    if (kind != 93) {
                                        go = 0;
                                        continue;
                                    }
                                    // Each character is treated as a cell of the 5 by 5 grid, row
                                    // c / 5 and column c % 5; only characters below 25 give an
                                    // index inside 25 cells.
                                    int row1 = first / 5;
                                    int col1 = first % 5;
                                    int row2 = second / 5;
                                    int col2 = second % 5;
                                    int same = 0;
                                    int check;
                                    // Different columns go on to the row test; equal columns take
                                    // the same-column rule below.
                                    if (col1 != col2) {
                                        same = 1;
                                        check = 1;
                                    } else {
                                        check = 0;
                                    }
                                    while (true) {
                                        if (check != 0) {
                                            if (same != 0) {
                                                if (same != 1) {
                                                    check = 0;
                                                    continue;
                                                }
                                                int rowCase = 0;
                                                int test;
                                                // Different rows take the column-swap rule; the same
                                                // row takes the column-shift rule.
                                                if (row1 != row2) {
                                                    rowCase = 0;
                                                    test = 1;
                                                } else {
                                                    test = 0;
                                                }
                                                while (true) {
                                                    if (test != 0) {
                                                        if (rowCase != 0) {
                                                            int step = stepCounter + 99;
                                                            stepIndex = step % 128;
                                                            int parity = step % 2;
                                                            if (rowCase != 1) {
                                                                test = 0;
                                                                continue;
                                                            }
                                                            // Same row: adding 4 modulo 5 moves each column one
                                                            // cell left with wrap; for 5 and 8 (row 1, columns 0
                                                            // and 3) the cells are 9 and 7.
                                                            col1 += 4;
                                                            int shiftedCol1 = col1 % 5;
                                                            col2 += 4;
                                                            int shiftedCol2 = col2 % 5;
                                                            output[pos] = table[row1 * 5 + shiftedCol1];
                                                            output[pos + 1] = table[row2 * 5 + shiftedCol2];
                                                            break;
                                                        }
                                                        // Different row and column: the columns are swapped;
                                                        // for 7 (row 1, column 2) and 13 (row 2, column 3)
                                                        // the cells are 8 and 12.
                                                        output[pos] = table[row1 * 5 + col2];
                                                        output[pos + 1] = table[row2 * 5 + col1];
                                                        break;
                                                    }
                                                    rowCase = 1;
                                                    test = 1;
                                                }
                                                break;
                                            }
                                            // Same column: adding 4 modulo 5 moves each row one
                                            // cell up with wrap; for 2 (row 0) and 17 (row 3) in
                                            // column 2 the cells are 22 and 12.
                                            row1 += 4;
                                            int shiftedRow1 = row1 % 5;
                                            row2 += 4;
                                            int shiftedRow2 = row2 % 5;
                                            output[pos] = table[shiftedRow1 * 5 + col1];
                                            output[pos + 1] = table[shiftedRow2 * 5 + col2];
                                            tokenIndex = (tokenSeed + 23) % 128;
                                            break;
                                        }
                                        same = 0;
                                        check = 1;
                                    }
                                } else {
                                    output[pos] = (char) (first - shift);
                                    output[pos + 1] = (char) (second - shift);
                                    tokenSeed = (tokenIndex + 113) % 128;
                                }
                                // After each pair the position moves by two and, for either parity
                                // of the counter sum, the walk goes on only while pos is below
                                // length.
                                pos += 2;
                                int next = tokenIndex + 29;
                                tokenSeed = next % 128;
                                int marker = 0;
                                int flag;
                                if (next % 2 == 0) {
                                    marker = 91;
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }
                                while (true) {
                                    if (flag != 0) {
                                        if (marker != 91) {
                                            if (marker != 93) {
                                                int step = stepCounter + 29;
                                                stepIndex = step % 128;
                                                if (step % 2 != 0) {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                flag = 0;
                                                continue;
                                            }
                                            active = 0;
                                            continue walk;
                                        }
                                        int finished = 0;
                                        int flagEnd;
                                        if (pos >= length) {
                                            finished = 1;
                                            flagEnd = 1;
                                        } else {
                                            flagEnd = 0;
                                        }
                                        while (true) {
                                            if (flagEnd != 0) {
                                                if (finished != 0) {
                                                    if (finished != 1) {
                                                        flagEnd = 0;
                                                        continue;
                                                    }
                                                    break walk;
                                                }
                                                active = 1;
                                                continue walk;
                                            }
                                            finished = 0;
                                            flagEnd = 1;
                                        }
                                    }
                                    marker = 93;
                                    flag = 1;
                                }
                            }
                            kind = 93;
                            go = 1;
                        }
                    }
                    // Reached after a pass that left active at 0: another pair follows only while
                    // pos < length, otherwise the walk ends.
                    int stage = 0;
                    int flag;
                    if (pos < length) {
                        int step = stepIndex + 69;
                        stepCounter = step % 128;
                        int parity = step % 2;
                        stage = 98;
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    while (true) {
                        if (flag != 0) {
                            if (stage != 33) {
                                if (stage != 98) {
                                    flag = 0;
                                    continue;
                                }
                                active = 1;
                                break;
                            }
                            break walk;
                        }
                        stage = 33;
                        flag = 1;
                    }
                }
            }
        }
        // Every position below the original length has been written by the pair walk or the odd
        // tail.
        return new String(output);
    }

    /**
     * Decodes characters from the character table through reflectively resolved helpers; the text goes to result[0].
     */
    private static void buildLabel(int offset, char key, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // The holder's index is the loop position and is shared with the reflective step call,
            // which receives the holder twice.
            Counter holder = new Counter();
            // One long is collected per output character before any conversion to text.
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                Throwable error;
                failed: {
                    // Second phase, once the index reaches length: the index is reset and each
                    // collected long is narrowed to a character.
                    if (holder.index >= length) {
                        char[] chars = new char[length];
                        holder.index = 0;
                        int step = cursorB + 71;
                        cursorA = step % 128;
                        int parity = step % 2;
                        while (true) {
                            if (holder.index >= length) {
                                // The text is returned through result[0], so result needs at least
                                // one slot.
                                result[0] = new String(chars);
                                return;
                            }
                            int next = cursorB + 51;
                            cursorA = next % 128;
                            int nextParity = next % 2;
                            // The (char) (int) cast keeps only the low 16 bits of each collected
                            // value.
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                // The loop never changes holder.index itself, so this call must
                                // advance it or the loop does not end.
                                Object[] args = {holder, holder};
                                // The resolved Method is cached in ReflectionCache.methodCache
                                // under a fixed key, so only the first miss resolves the class and
                                // looks the method up by its parameter types.
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolveClass(blue,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable err) {
                                error = err;
                                break;
                            }
                        }
                    } else {
                        int step = cursorB + 11;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            int slot = holder.index;
                            char source = charTableA[offset % holder.index];
                            long code;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methodCache.get(-61670173);
                                if (method == null) {
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(resolveOpacity,
                                            (char) (54146
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            11 - Color.red(0))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61670173, method);
                                }
                                code = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable err) {
                                Throwable cause = err.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw err;
                            }
                            long position = holder.index;
                            long salt = saltValue;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = salt;
                                args[1] = position;
                                args[0] = code;
                                Object method = ReflectionCache.methodCache.get(1857306722);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                            (char) (-16723071 - Color.rgb(0, 0, 0)),
                                            View.resolveSizeAndState(0, 0, 0) + 11))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methodCache.put(1857306722, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable err) {
                                Throwable cause = err.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw err;
                            }
                            values[slot] = mixed;
                            try {
                                Object[] args = {holder, holder};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (54145 - Color.blue(0)), KeyEvent.normalizeMetaState(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable err) {
                                Throwable cause = err.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw err;
                            }
                        }
                        // The slot is captured before the step call so the mixed value lands at
                        // the position it was computed for.
                        int slot = holder.index;
                        // The source character sits at offset plus the position within charTableA.
                        char source = charTableA[offset + holder.index];
                        long code;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                int repeatShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(repeatShift, (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            // The first helper maps the character's int value to a long code.
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable err) {
                            // A failure here ends the loop and is rethrown below by its wrapped
                            // cause when it has one.
                            error = err;
                            break failed;
                        }
                        long position = holder.index;
                        long salt = saltValue;
                        long mixed;
                        try {
                            // The mixing helper receives code, position, saltValue and the key
                            // character as an int, in that argument order, and its long result
                            // becomes the slot's value.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = salt;
                            args[1] = position;
                            args[0] = code;
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                int cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(cacheShift,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                        11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable err) {
                            error = err;
                            break failed;
                        }
                        values[slot] = mixed;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                int childShift = -1 - ExpandableListView.getPackedPositionChild(0L);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(childShift,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 54145), 11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable err) {
                            error = err;
                        }
                    }
                }
                // Reflective calls wrap the helper's own exception, so the cause is thrown when
                // present, otherwise the caught error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // All throwables, including those rethrown above, leave unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Package-private; a repeat call resets charTableA and saltValue for every later buildLabel
     * call.
     */
    static void initTables() {
        charTableA = new char[]{};
        saltValue = 7832696315150811552L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
