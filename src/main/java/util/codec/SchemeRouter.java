/*
 * Routes stream opening by URI scheme: the constructor takes a map from scheme strings to
 * StreamHandler instances, and openStream2 looks up the handler for the URI's scheme and delegates
 * to it. The text of each argument error is built by decodeString, which passes every character
 * through two methods fetched by reflection and cached, then may rotate and reverse the result.
 * Every throwable leaves through rethrow unchanged and undeclared.
 */
package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.Map;

public final class SchemeRouter implements StreamHandler {
   // Key handed to the character transform while decoding messages
   private static int decodeKey = 1202472620;
   /**
    * Stored as given with no copy, so later changes the caller makes to the map change the
    * routing.
    */
   private final Map<String, StreamHandler> handlers;

   public SchemeRouter(final Map<String, StreamHandler> handlers) {
      // A null map is rejected at once, so openStream2 never has to check for it.
      if (handlers == null) {
         double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         throw new IllegalArgumentException(new String(decodeString(new char[] {}, 122 - (ViewConfiguration.getTouchSlop() >> 8), (quartSeconds > 0.0 ? 1 : quartSeconds == 0.0 ? 0 : -1) + 11, true, 30 - TextUtils.indexOf("", '0'))).intern());
      } else {
         this.handlers = handlers;
      }
   }

   @Override
   public final InputStream openStream2(URI uri) {
      try {
         // A scheme with no entry in the map gives null here and leads to the exception below.
         StreamHandler handler = this.handlers.get(uri.getScheme());
         if (handler != null) {
            return handler.openStream2(uri);
         } else {
            // The unmatched scheme becomes the format argument of the error message.
            Object[] formatArgs = {uri.getScheme()};
            throw new IllegalArgumentException(String.format(new String(decodeString(new char[] {}, 124 - (ViewConfiguration.getTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 15, true, 38 + TextUtils.indexOf("", ""))).intern(), formatArgs));
         }
      } catch (Throwable thrown) {
         // This also catches the IllegalArgumentException above and any IOException from the
         // handler, and rethrow passes each one out unchanged.
         throw rethrow(thrown);
      }
   }

   // Characters are transformed and the cursor is advanced by methods loaded at runtime.
   private static char[] decodeString(char[] encoded, int base, int rotation, boolean reverse, int length) {
      try {
         PointState state = new PointState();
         // The output length comes from length, and each position reads encoded at the same
         // offset.
         char[] decoded = new char[length];
         state.offset = 0;

         while (state.offset < length) {
            state.height = encoded[state.offset];
            // Each character starts as base plus the input code, and the call below then replaces
            // it with the result of the loaded method applied to that character and decodeKey.
            decoded[state.offset] = (char) (base + state.height);
            int index = state.offset;
            char shifted = decoded[index];
            int key = decodeKey;
            try {
               // Cached under a fixed integer key, so the reflective lookup happens only on first
               // use.
               Object transform = RuntimeClasses.methodCache.get(1488302548);
               if (transform == null) {
                  transform = ((Class<?>) RuntimeClasses.load(-1 - TextUtils.indexOf("", '0', 0),
                          (char) (KeyEvent.normalizeMetaState(0) + 54145), 11 - Color.blue(0)))
                          .getMethod("", int.class, int.class);
                  RuntimeClasses.methodCache.put(1488302548, transform);
               }
               decoded[index] = (Character) ((Method) transform).invoke(null, (int) shifted, key);
            } catch (Throwable failure) {
               // Method.invoke wraps failures in InvocationTargetException, so the cause is
               // rethrown in its place.
               Throwable cause = failure.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw failure;
            }

            try {
               Object advance = RuntimeClasses.methodCache.get(-887308328);
               if (advance == null) {
                  advance = ((Class<?>) RuntimeClasses.load(KeyEvent.getMaxKeyCode() >> 16,
                          (char) (54144 - TextUtils.indexOf("", '0')), 11 - TextUtils.indexOf("", "", 0, 0)))
                          .getMethod("", Object.class, Object.class);
                  RuntimeClasses.methodCache.put(-887308328, advance);
               }
               ((Method) advance).invoke(null, state, state);
            } catch (Throwable failure) {
               Throwable cause = failure.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw failure;
            }
         }

         // This rotates left by rotation and needs rotation to be at most length; for example
         // "abcde" with rotation 2 becomes "cdeab".
         if (rotation > 0) {
            state.width = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.width, state.width);
            System.arraycopy(copy, state.width, decoded, 0, length - state.width);
         }

         // Reads decoded from the end, so "cdeab" becomes "baedc".
         if (reverse) {
            char[] reversed = new char[length];
            state.offset = 0;

            while (state.offset < length) {
               reversed[state.offset] = decoded[length - state.offset - 1];
               try {
                  Object advance = RuntimeClasses.methodCache.get(-887308328);
                  if (advance == null) {
                     Method method = ((Class<?>) RuntimeClasses.load(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                             (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                             11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                             .getMethod("", Object.class, Object.class);
                     RuntimeClasses.methodCache.put(-887308328, method);
                     advance = method;
                  }
                  ((Method) advance).invoke(null, state, state);
               } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw failure;
               }
            }

            decoded = reversed;
         }

         return decoded;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked because of erasure, so the throwable passes out as it is, and the
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
