package util.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Decrypts 8-byte blocks one at a time. bufferPos 8 means the current block is used up.
 * pendingByte reads one byte ahead so the last block can be recognised.
 */
public final class DecryptingInputStream extends FilterInputStream {
   private int keyA;
   private int keyB;
   private int keyC;
   private int keyD;
   private int[] outputBuffer;
   private int[] feedbackBuffer;
   private int bufferPos;
   private int pendingByte;
   private int roundCount;
   private int[] savedBuffer;
   private int mode;
   private static final short deltaConstant;

   static {
      double root = Math.sqrt(5.0D);
      // 2^15 * (sqrt(5) - 1) is about 40503.99, truncated to 40503. The short cast wraps that to
      // -25033.
      deltaConstant = (short)(int)(Math.pow(2.0D, 15.0D) * (root - 1.0D));
   }

   public DecryptingInputStream(InputStream in, int[] key, int iv, int mode) {
      super(in);
      this.outputBuffer = new int[8];
      this.feedbackBuffer = new int[8];
      this.savedBuffer = new int[8];
      this.bufferPos = 8;
      // Always 5 rounds.
      this.roundCount = Math.min(Math.max(5, 5), 32);

      try {
         this.mode = mode;
         if (mode == 3) {
            throw null;
         }

         long keyPair = (long)key[0] << 32 & (long)key[1];
         this.keyA = (int)keyPair;
         this.keyB = (int)((keyPair >> 3) * deltaConstant >> 32);
         this.keyC = (int)(keyPair >> 32);
         this.keyD = (int)(keyPair >> 3) + deltaConstant;
         this.pendingByte = this.in.read();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int available() {
      // Counts only bytes left in the current block, not in the wrapped stream.
      return 8 - this.bufferPos;
   }

   @Override
   public final int read(byte[] target, int offset, int length) throws IOException {
      if (length == 0) {
         return 0;
      } else {
         int value = this.read();
         if (value == -1) {
            return -1;
         } else {
            target[offset] = (byte)value;

            int i;
            // Stops at the first -1, so a short count means the stream ended.
            for(i = 1; i < length; target[offset + i++] = (byte)value) {
               value = this.read();
               if (value == -1) {
                  break;
               }
            }

            return i;
         }
      }
   }

   @Override
   public final long skip(long count) throws IOException {
      long skipped;
      int value;
      for(skipped = 0L; skipped < count; ++skipped) {
         value = this.read();
         if (value == -1) {
            break;
         }
      }

      return skipped;
   }

   @Override
   public final int read() throws IOException {
      if (this.bufferPos == 8) {
         int left;
         if (this.pendingByte != -1) {
            this.outputBuffer[0] = this.pendingByte;

            for(left = 1; left < 8; ++left) {
               // A block cut short gives -1 here. The masks below turn each -1 into 0xFF.
               this.outputBuffer[left] = this.in.read();
            }

            if (this.mode == 3) {
               System.arraycopy(this.outputBuffer, 0, this.savedBuffer, 0, this.outputBuffer.length);
            }

            // Big-endian: bytes 0..3 form left, bytes 4..7 form right.
            left = (this.outputBuffer[0] << 24 & -16777216) + (this.outputBuffer[1] << 16 & 16711680) + (this.outputBuffer[2] << 8 & '\uff00') + (this.outputBuffer[3] & 255);
            int right = (this.outputBuffer[4] << 24 & -16777216) + (this.outputBuffer[5] << 16 & 16711680) + (this.outputBuffer[6] << 8 & '\uff00') + (this.outputBuffer[7] & 255);

            for(int i = 0; i < this.roundCount; ++i) {
               int j = this.roundCount - i;
               // Rounds run backwards: sum goes from 5 * delta down to 1 * delta.
               int sum = j * deltaConstant;
               right -= sum + left ^ (left << 4) + this.keyC ^ (left >>> 5) + this.keyD;
               left -= (right << 4) + this.keyA ^ sum + right ^ (right >>> 5) + this.keyB;
            }

            this.outputBuffer[0] = left >>> 24;
            this.outputBuffer[1] = left >> 16 & 255;
            this.outputBuffer[2] = left >> 8 & 255;
            this.outputBuffer[3] = left & 255;
            this.outputBuffer[4] = right >>> 24;
            this.outputBuffer[5] = right >> 16 & 255;
            this.outputBuffer[6] = right >> 8 & 255;
            this.outputBuffer[7] = right & 255;
            if (this.mode == 3) {
               for(left = 0; left < 8; ++left) {
                  // Mode 3 XORs the output with the previous block's ciphertext, then saves this
                  // block's ciphertext for the next one.
                  this.outputBuffer[left] = (this.outputBuffer[left] ^ this.feedbackBuffer[left]) & 255;
               }

               System.arraycopy(this.savedBuffer, 0, this.feedbackBuffer, 0, this.savedBuffer.length);
            }

            this.pendingByte = this.in.read();
            if (this.pendingByte == -1) {
               // last block: its final byte gives the padding length
               Arrays.fill(this.outputBuffer, 8 - this.outputBuffer[7], 8, -1);
            }
         } else {
            // With no input left, every read returns -1.
            Arrays.fill(this.outputBuffer, -1);
         }

         this.bufferPos = 0;
      }

      return this.outputBuffer[this.bufferPos++];
   }

   @Override
   public final boolean markSupported() {
      // Decryption state can't be rewound.
      return false;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
