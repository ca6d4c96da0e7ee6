/*
 * Writes one name from a fixed table of six, chosen by index, as a JSON string value. The static
 * initializer builds every name once through decode, which reads bytes from buffer, so initBuffer
 * has to run before the table is built, as it does here.
 */
package util.i;

public final class StringTable implements WriteDelegate {
   public static byte[] buffer = null;
   public static int seed = 0;
   private static final String[] names;

   static {
      initBuffer();
      // Each decode call takes its offset, base and size from chosen buffer entries or small
      // arithmetic on them; the six results fill indexes 0 to 5.
      names = new String[]{decode((byte)(buffer[9] - 1), (byte)-buffer[7], (byte)(buffer[37] - 1)), decode(buffer[6], buffer[24], buffer[9]), decode(buffer[37], (byte)(buffer[37] - 1), buffer[24]), decode((byte)-buffer[17], (byte)-buffer[17], (byte)(buffer[9] - 1)), decode((byte)36, (byte)(buffer[9] - 1), (byte)((byte)(buffer[9] - 1) | 0xe)), decode((byte)-buffer[38], (byte)(buffer[37] - 1), buffer[24])};
   }

   /**
    * Produces size + 4 bytes: the first is 118 - base, and each next byte is the previous one
    * minus the buffer byte at the next position minus 5, reading from position 40 - offset onward.
    */
   private static String decode(byte offset, int base, short size) {
      int key = 118 - base;
      int length = size + 4;
      int delta = 39 - offset;
      byte[] table = buffer;
      byte[] resultBuffer = new byte[length];
      int i = 0;
      if (table == null) {
         key = length + -delta - 5;
      }

      while(true) {
         int next = i + 1;
         resultBuffer[i] = (byte)key;
         delta++;
         if (next == length) {
            // The hibyte constructor with 0 turns each byte into a char from its low eight bits.
            return new String(resultBuffer, 0);
         }

         byte step = table[delta];
         i = next;
         key = key + -step - 5;
      }
   }

   @Override
   public void write(JsonWriter out, int index) {
      // index must be from 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
      out.value(names[index]);
   }

   /**
    * Must run before names is built, because decode reads buffer.
    */
   private static void initBuffer() {
      buffer = new byte[]{};
      seed = 241;
   }
}
