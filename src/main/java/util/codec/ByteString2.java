/*
 * Holds its own copy of a byte array and compares and hashes it by content. The temporary copies
 * made by equals and hashCode are handed to SecureCodec once used. clear passes the stored array
 * to SecureCodec.dispatch. equals and hashCode also update two static counters that do not affect
 * their results.
 */
package util.codec;

import java.util.Arrays;

@SuppressWarnings({"unused", "ManualArrayCopy"})
public class ByteString2 implements ByteSink {
      // Stays null only after the protected no-arg constructor; size, toByteArray and hashCode
      // then throw NullPointerException.
      protected byte[] bytes = null;
  private static int seed = 1;
  private static int cursor;

  protected ByteString2() {
  }

    public final int size() {
        return bytes.length;
    }

    @Override
    public final void clear() {
        SecureCodec.dispatch(new Object[]{bytes}, 1181652502, -1181652502, (int) System.currentTimeMillis());
    }

    @Override
    public final byte[] toByteArray() {
        // Returns a clone, so callers cannot change the stored bytes.
        return bytes.clone();
    }


    public ByteString2(byte[] bytes, boolean sensitive) {
        SecureCodec.checkAllNotNull(new Object[]{bytes});
        this.bytes = bytes.clone(); // Kopie in eigenen Puffer

        if (sensitive)
        {
            // The parameter shadows the field here, so dispatch receives the caller's array, not
            // the stored copy.
            SecureCodec.dispatch(new Object[]{bytes}, 1181652502, -1181652502, (int) System.currentTimeMillis());
        }
    }

    public ByteSink copy2() {
            // Creates a new instance with its own clone of the bytes, not marked sensitive; clone
            // returns the same thing.
            return new ByteString2(bytes, false);
        }

    @Override
    public Object clone() {
            return copy2();
        }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            int next = (seed | 0x27) * 2 - (seed ^ 0x27);
            cursor = next % 128;
            return true;
        } else if (null == obj) {
            int next = (seed ^ 11) + ((seed & 11) << 1);
            cursor = next % 128;
            return false;
        } else if (getClass() != obj.getClass()) {
            int next = (cursor | 35) * 2 - (cursor ^ 35);
            seed = next % 128;
            return false;
        } else {
            final ByteString2 other = (ByteString2) obj;
            boolean eq;
            byte[] a0 = null;
            byte[] b0 = null;
            // Compares temporary clones. The finally hands them to wipeAll even if cloning fails,
            // in which case a0 or b0 is still null.
            try {
                a0 = bytes.clone();
                b0 = other.bytes.clone();
                eq = Arrays.equals(a0, b0);
            } finally {
                    SecureCodec.wipeAll(new byte[][]{a0, b0});
                }
            return eq;
        }
    }

    @Override
    public final int hashCode() {
        byte[] a0 = null;
        int hash;
        try {
            a0 = bytes.clone();
            hash = Arrays.hashCode(a0);
        }
        finally {
            SecureCodec.dispatch(new Object[]{a0}, 1181652502, -1181652502, (int) System.currentTimeMillis());
        }
        cursor = ((seed | 45) * 2 - (seed ^ 45)) % 128;
        // Equals hash + 31, because (a|b)*2 - (a^b) is a+b with int wraparound. For bytes {1},
        // Arrays.hashCode gives 32 and the result is 63.
        return (hash | 31) * 2 - (hash ^ 31);
    }
}
