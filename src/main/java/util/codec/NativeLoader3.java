package util.codec;

public final class NativeLoader3 {
   public static native void a();

   public static native int a(String str, String str2, String str3);

   public static native int a(byte[] bytes);

   // The callers name the native entry points by what they do.
   public static void initialize() { a(); }

   public static int checkNative(String path, String id, String model) { return a(path, id, model); }

   public static int readBytes(byte[] bytes) { return a(bytes); }

   static {
      // the library name is derived step by step from this table
      byte[] bytes = new byte[]{102, 94, -85, 107, -4, 4};
      int index = 3;
      byte[] name = new byte[3];
      int value = 102;
      int pos = -1;

      while(true) {
         ++pos;
         name[pos] = (byte)value;
         if (pos == 2) {
            // The hibyte constructor puts each byte in a char's low 8 bits with a zero high byte.
            System.loadLibrary(new String(name, 0));
            break;
         }

         ++index;
         value = value - bytes[index] - 1;
      }
   }
}
