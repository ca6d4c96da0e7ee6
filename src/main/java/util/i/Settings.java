/*
 * Configuration subclass holding one public constant and three static int seed fields, with no
 * methods.
 */
package util.i;

public final class Settings extends BaseConfig {
   public static final int LIMIT = 43;
   static int seedC;
   private static int seedA = 1;
   private static int seedB;
}
