/*
 * Holds a URL with an optional 20-byte SHA-1 hash and converts it to and from a TLS wire form: a
 * URL with a 16-bit length prefix, a one-byte flag, then the raw hash when the flag is 1. The
 * constructor checks both values before storing them. encode writes the fields in that order, and
 * parse reads them back in the same order and builds a new instance through the constructor, so
 * the constructor's checks also apply to parsed data. Error messages are built at run time by
 * decodeString, a 16-round Feistel decryption whose round keys are unmasked through reflectively
 * loaded methods cached in ReflectionCache. Static counters shared by the methods are stepped on
 * each call, and the parity of each new value selects a branch.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.spongycastle.util.Strings;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class URLAndHash
{
    /**
     * Four static counters kept modulo 128. The constructor, getters, encode and parse step
     * cursorC and cursorD, and decodeString steps cursorA and cursorB.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int cursorC = 1;
    private static int cursorD = 0;
    /**
     * Eighteen masked words. decodeString unmasks each one through the reflective z method and
     * uses the results as round keys: 0 to 15 for the rounds, then 16 and 17 for the closing XORs.
     */
    private static int[] cipherWords = {-75527041, -11248429, 668140033, -566891677, 903993163, -800190736, 718944707, 599854143, -148206012, 1284421567, 844636820, -1520509520, -463990610, 546317836, -1690997280, 533401517, -896655107, 2010510325};
    /**
     * Set by the constructor to a URL that is non-null, non-empty and shorter than 65536 chars.
     */
    protected String url;
    /**
     * Either null or exactly 20 bytes. A null hash is encoded as flag 0 with no hash bytes after
     * it.
     */
    protected byte[] sha1Hash;

    /**
     * Checks run in this order: url must be non-null and non-empty, then shorter than 65536 chars,
     * then sha1Hash, if present, must be 20 bytes long. Any failure throws an
     * IllegalArgumentException with a decoded message. On success both references are stored as
     * passed.
     */
    public URLAndHash(String url, byte[] sha1Hash)
    {
        try {
            Throwable thrown;
            validation: {
                if ((url != null) && (url.length() > 0)) {
                    int i = cursorD + 39;
                    cursorC = i % 128;
                    if (i % 2 == 0) {
                        url.length();
                        throw null;
                    }
                    // Keeps the url length below 65536, the limit of a 16-bit length. A url of
                    // 65536 chars falls through to the error at the bottom of the block.
                    if (url.length() < 65536) {
                        // A null hash skips the length check and is accepted.
                        if (sha1Hash != null) {
                            int i1 = cursorD + 111;
                            cursorC = i1 % 128;
                            int i3 = i1 % 2;
                            if (sha1Hash.length != 20) {
                                int[] encoded = {-399851802, -1437995761, 161908678, 634941608, 701143422, 583602042, 391946776, -556934707, -1488773105, 1402255103, -145150989, -1523439331, 657680028, -759071243, 56085569, -1845526406, 1655813767, 2111850341, 1817509773, 955184116, -305220404, 1453037580, 89075416, -971340026};
                                Object[] result = new Object[1];
                                // The length argument sets how many of the 48 decoded chars (24
                                // ints at two chars each) make up the message.
                                decodeString(encoded, 45 - ExpandableListView.getPackedPositionGroup(0L), result);
                                String message = ((String)result[0]).intern();
                                int i4 = 2 % 2;
                                try
                                {
                                    Object[] args = { message };
                                    // The exception is built reflectively and thrown inside this
                                    // try only to be caught at once. It then leaves the labelled
                                    // block through thrown.
                                    throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(new Class[] { String.class }).newInstance(args));
                                }
                                catch (Throwable e)
                                {
                                    thrown = e;
                                    // Leaves the validation block so that the shared unwrapping
                                    // code below throws the exception.
                                    break validation;
                                }
                            }
                        }
                        this.url = url;
                        this.sha1Hash = sha1Hash;
                        return;
                    }
                }
                // Reached when url is null, empty or too long. The 22 ints decode to 44 chars, and
                // the length argument keeps a prefix of them.
                int[] encoded = {-467635828, 1055882504, -897243536, 1674964662, -792391421, -417241162, 2114000872, 633089261, -947640204, 1394059373, 929281266, 301420182, 591822791, 1221031830, -1364191891, -2105449176, 1844404138, 1101597306, -244160070, 2058615021, -1549168752, -638396874};
                Object[] result = new Object[1];
                decodeString(encoded, 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), result);
                String message = ((String)result[0]).intern();
                try
                {
                    Object[] args = { message };
                    throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(new Class[] { String.class }).newInstance(args));
                }
                catch (Throwable e)
                {
                    thrown = e;
                }
            }
            // Exceptions created through reflection may arrive wrapped
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls leave without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored url and steps cursorC and cursorD as a side effect.
     */
    public String getURL()
    {
        int i = 2 % 2;
        int i1 = cursorC + 107;
        int i2 = i1 % 128;
        cursorD = i2;
        if (i1 % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        String str = url;
        i2 += 57;
        cursorC = i2 % 128;
        if (i2 % 2 == 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Returns the stored array itself, so the caller and this instance share it. The result is
     * null when no hash was given.
     */
    public byte[] getSHA1Hash()
    {
        int i = 2 % 2;
        int i2 = cursorD + 105;
        int i1 = cursorC = i2 % 128;
        int i3 = i2 % 2;
        byte[] hash = sha1Hash;
        int i4 = i1 + 115;
        cursorD = i4 % 128;
        int i5 = i4 % 2;
        return hash;
    }

    /**
     * Writes url as a 16-bit length followed by its bytes, then a flag byte. The flag is 0 when
     * there is no hash, or 1 followed by the 20 hash bytes with no length prefix, because parse
     * reads a fixed 20 bytes. Stream errors pass out unchecked through rethrow.
     */
    public void encode(OutputStream output)
    {
        try {
            int i = 2 % 2;
            TlsUtils.writeOpaque16(Strings.toByteArray(url), output);
            if (sha1Hash == null) {
                int i3 = cursorC + 61;
                cursorD = i3 % 128;
                int i4 = i3 % 2;
                // Flag 0 ends the record and nothing follows it.
                TlsUtils.writeUint8(0, output);
                return;
            }
            TlsUtils.writeUint8(1, output);
            output.write(sha1Hash);
            int i1 = cursorC + 87;
            cursorD = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the fields in the order encode writes them. It raises alert 47, illegal_parameter in
     * the TLS alert registry, for an empty url, for a flag other than 0 or 1, and for flag 0 when
     * isTLSv12 holds for the context.
     */
    public static URLAndHash parse(TlsContext context, InputStream input)
    {
        try {
            int i = 2 % 2;
            int i1 = cursorC + 57;
            cursorD = i1 % 128;
            int i2 = i1 % 2;
            byte[] urlBytes = TlsUtils.readOpaque16(input);
            if (i2 != 0) {
                int i24 = urlBytes.length;
                ((Object)null).hashCode();
                throw null;
            }
            // An empty url is rejected here instead of in the constructor, so the peer gets a TLS
            // alert rather than an IllegalArgumentException.
            if (urlBytes.length < 1) {
                throw new TlsFatalAlert((short)47);
            }
            int i3 = cursorD + 115;
            cursorC = i3 % 128;
            int i4 = i3 % 2;
            String parsedUrl = Strings.fromByteArray(urlBytes);
            short s = TlsUtils.readUint8(input);
            byte[] hash = null;
            // Flag 1 reads exactly 20 more bytes as the hash. Any other nonzero flag raises the
            // alert.
            if (s != 0) {
                int i6 = cursorC + 93;
                cursorD = i6 % 128;
                if (i6 % 2 != 0 ? s == 1 : s == 1)
                {
                    hash = TlsUtils.readFully(20, input);
                    int i7 = cursorC + 89;
                    cursorD = i7 % 128;
                    if (i7 % 2 != 0)
                    {
                        int i23 = 4 / 4;
                    }
                }
                else {
                    throw new TlsFatalAlert((short)47);
                }
            }
            else if (TlsUtils.isTLSv12(context)) {
                throw new TlsFatalAlert((short)47);
            }
            // The parsed hash is either null or exactly 20 bytes, so the constructor's hash check
            // passes for it.
            return new URLAndHash(parsedUrl, hash);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated message with a 16-round Feistel cipher and stores it in result[0].
     */
    private static void decodeString(int[] encoded, int length, Object[] result)
    {
        try {
            int i1 = 2 % 2;
            // block holds the two 32-bit halves being decrypted and roundCount, which here is the
            // index of the next pair of ints in encoded.
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4];
            // Each int yields two chars, so decoded has room for every encoded word.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = URLAndHash.cipherWords;
            Throwable thrown;
            decode: {
                // Unmasks every key word through the reflective z method. The Method is cached
                // under a fixed key, so the class is looked up only when the cache has no entry.
                if (keys != null) {
                    int i2 = cursorB + 31;
                    cursorA = i2 % 128;
                    int i3 = i2 % 2;
                    int keyCount = keys.length;
                    int[] unmasked = new int[keyCount];
                    for (int i4 = 0; i4 < keyCount; i4++) {
                        int word = keys[i4];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            thrown = e;
                            // A failure in any unmasking call leaves the decode block, and the
                            // code at its end unwraps and throws it.
                            break decode;
                        }
                        unmasked[i4] = intValue;
                    }
                    keys = unmasked;
                }
                // Both unmasking passes read cipherWords, so source has exactly keyCount entries
                // and the copy fills roundKeys completely.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = URLAndHash.cipherWords;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] unmasked = new int[sourceCount];
                    for (int i2 = 0; i2 < sourceCount; i2++) {
                        int word = source[i2];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int i4 = TextUtils.lastIndexOf("", '0') + 1;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(i4,
                                        (char) (54146
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            thrown = e;
                            break decode;
                        }
                        unmasked[i2] = intValue;
                    }
                    source = unmasked;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.roundCount = 0;
                blocks: while (true) {
                    // Each pass takes two ints, splits them into four 16-bit chars and joins those
                    // into the left and right 32-bit halves.
                    if (block.roundCount < encoded.length) {
                        chars[0] = (char) (encoded[block.roundCount] >> 16);
                        chars[1] = (char) encoded[block.roundCount];
                        chars[2] = (char) (encoded[block.roundCount + 1] >> 16);
                        chars[3] = (char) encoded[block.roundCount + 1];
                        block.blockLeft = (chars[0] << 16) + chars[1];
                        block.blockRight = (chars[2] << 16) + chars[3];
                        // Reversing the keys before the rounds runs the key schedule backwards,
                        // which is how a Feistel network decrypts. The second reversal after the
                        // rounds puts roundKeys back in their original order for the next block.
                        BlowfishBlock.reverseArray(roundKeys);
                        int round = 0;
                        // Each round XORs the left half with the round key and passes it through
                        // roundFunction. The reflective D method combines that value with the
                        // block into the new right half, and the old right half becomes the left.
                        while (round < 16) {
                            int i3 = cursorA + 23;
                            cursorB = i3 % 128;
                            if (i3 % 2 == 0) {
                                block.blockLeft ^= roundKeys[round];
                                int mixed = BlowfishBlock.roundFunction(block.blockLeft);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    Object method = ReflectionCache.methods.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0), (char) (Color.red(0) + 54145),
                                                11 - Color.red(0)))
                                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(2048236320, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    thrown = e;
                                    break blocks;
                                }
                                block.blockLeft = block.blockRight;
                                block.blockRight = intValue;
                                round += 28;
                                continue;
                            }
                            block.blockLeft ^= roundKeys[round];
                            int mixed = BlowfishBlock.roundFunction(block.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "", 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(indexOf,
                                            (char) (54144
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // On this path a failure is unwrapped and thrown at once instead
                                // of breaking out to the shared handler.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = intValue;
                            round++;
                        }
                        // Undoes the swap made by the last round, then XORs with keys 16 and 17 to
                        // finish the block.
                        int swapped = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swapped;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int left = block.blockLeft;
                        int right = block.blockRight;
                        // Unsigned shifts keep sign bits out of the high chars. The four chars go
                        // to decoded starting at twice the word index, so block 0 fills chars 0 to
                        // 3 and block 2 fills chars 4 to 7.
                        chars[0] = (char) (block.blockLeft >>> 16);
                        chars[1] = (char) block.blockLeft;
                        chars[2] = (char) (block.blockRight >>> 16);
                        chars[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        decoded[block.roundCount * 2] = chars[0];
                        decoded[block.roundCount * 2 + 1] = chars[1];
                        decoded[block.roundCount * 2 + 2] = chars[2];
                        decoded[block.roundCount * 2 + 3] = chars[3];
                        // The loop body never changes roundCount itself. The reflective H method
                        // receives the block, and the loop ends only once roundCount reaches
                        // encoded.length.
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            thrown = e;
                            break;
                        }
                    }
                    // Only the first length chars of decoded go into the result string.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reached only after a failed reflective call. The cause is thrown when there is one,
            // otherwise the caught throwable itself.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Type erasure means the cast performs no check, so the throwable leaves unchanged. The
        // declared return type lets callers write throw rethrow(e), so the compiler treats that
        // path as ending.
        throw (T) thrown;
    }
}
