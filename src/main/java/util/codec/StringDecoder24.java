/*
 * Builds four shared Base64Variant instances in the static initializer, then hands them out
 * through getDefaultToken or by name through findToken. Each name, alphabet and error text is made
 * at run time by one of two decoders. decodeToClass runs packed int pairs through a 16-round
 * Feistel block routine keyed by keyTable. transform shifts, maps, rotates and optionally reverses
 * a char array using seed. Both decoders call static helpers found by reflection and cached in
 * ReflectionCache.methods. initKeys must run before any decoding, and the counters rotorA, rotorB,
 * tokenIndex and lastIndex are stepped modulo 128 by the decoders, the lookups and the static
 * initializer.
 */
package util.codec;

import com.fasterxml.jackson.core.Base64Variant;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

public final class StringDecoder24 {
   private static Base64Variant rootToken;
   private static Base64Variant defaultToken;
   private static Base64Variant keyToken;
   private static Base64Variant emptyToken;
   /**
    * Counter pair that the decoders step alternately, each new value computed as the other plus a
    * constant, modulo 128. Both start non-negative and only positive constants are added, so each
    * stays in 0..127.
    */
   private static int rotorA;
   private static int rotorB = 1;
   /**
    * Counter pair stepped by the token lookups and the static initializer in the same modulo-128
    * way as rotorA and rotorB, so both stay in 0..127.
    */
   private static int tokenIndex = 1;
   private static int lastIndex;
   /**
    * Key table, set only by initKeys. decodeToClass maps it entry by entry through a reflective
    * int-to-int helper on every call and uses the result as its round keys.
    */
   private static int[] keyTable;
   /**
    * Set by initKeys and passed as the second argument to the per-character mapping helper in
    * transform.
    */
   private static int seed;

   /**
    * Returns the shared instance built in the static initializer, not a new one. The only other
    * effect is that lastIndex and tokenIndex each advance modulo 128.
    */
   public static Base64Variant getDefaultToken() {
      int zero = 2 % 2;
      int step = tokenIndex + 49;
      int next = step % 128;
      lastIndex = next;
      if (step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      Base64Variant token = defaultToken;
      next += 101;
      tokenIndex = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return token;
   }

   // Returns the token whose name matches, otherwise throws an IllegalArgumentException.
   public static Base64Variant findToken(String text) {
      try {
         int zero = 2 % 2;
         int step = tokenIndex + 57;
         lastIndex = step % 128;
         if (step % 2 != 0) {
            rootToken.getName().equals(text);
            throw null;
         }
         // Names are tested in a fixed order (root, default, key, empty), so if two tokens shared
         // a name the earlier one would win. A null text never matches, because
         // getName().equals(null) is false, so null falls through to the error path.
         Base64Variant root = rootToken;
         if (root.getName().equals(text)) {
            return root;
         }
         Base64Variant fallback = defaultToken;
         if (fallback.getName().equals(text)) {
            return fallback;
         }
         Base64Variant key = keyToken;
         if (key.getName().equals(text)) {
            int keyStep = tokenIndex + 1;
            lastIndex = keyStep % 128;
            int keyParity = keyStep % 2;
            return key;
         }
         Base64Variant empty = emptyToken;
         if (empty.getName().equals(text)) {
            return empty;
         }
         String shownName;
         // For a null name the text shown in the message is a decoded constant. Which of the two
         // transform calls produces it depends on the parity of the stepped counter.
         if (text == null) {
            int nullStep = lastIndex + 23;
            tokenIndex = nullStep % 128;
            Object decoded;
            if (nullStep % 2 == 0) {
               char[] encoded = {};
               int delta = 15884 >> MotionEvent.axisFromString("");
               float complexValue = TypedValue.complexToFloat(0);
               int rotation = 5 - (complexValue > 1.0F ? 1 : complexValue == 1.0F ? 0 : -1);
               int length = 21 - TextUtils.getCapsMode("", 1, 0);
               Object[] out = new Object[1];
               transform(encoded, delta, rotation, false, length, out);
               decoded = out[0];
            } else {
               char[] encoded = {};
               int delta = 225 - MotionEvent.axisFromString("");
               float complexValue = TypedValue.complexToFloat(0);
               int rotation = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 2;
               int length = 6 - TextUtils.getCapsMode("", 0, 0);
               Object[] out = new Object[1];
               transform(encoded, delta, rotation, true, length, out);
               decoded = out[0];
            }
            // Interning returns the canonical pooled copy of the decoded string.
            shownName = ((String) decoded).intern();
            int afterStep = tokenIndex + 21;
            lastIndex = afterStep % 128;
            int afterParity = afterStep % 2;
         } else {
            // For a non-null name the shown text is the name wrapped between two decoded
            // one-character strings. Both are decoded from the same int pair, so the prefix and
            // suffix are the same character.
            int[] prefixData = {-1893693423, -1878167468};
            int prefixLength = 1 - View.resolveSizeAndState(0, 0, 0);
            Object[] prefixOut = new Object[1];
            decodeToClass(prefixData, prefixLength, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(text);
            int[] suffixData = {-1893693423, -1878167468};
            int suffixLength = View.getDefaultSize(0, 0) + 1;
            Object[] suffixOut = new Object[1];
            decodeToClass(suffixData, suffixLength, suffixOut);
            shownName = builder.append(((String) suffixOut[0]).intern()).toString();
         }
         // The message is a decoded prefix followed by the shown name.
         char[] messageData = {};
         float pointLength = PointF.length(0.0F, 0.0F);
         int messageDelta = 220 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
         int messageRotation = Color.alpha(0) + 23;
         int messageLength = Drawable.resolveOpacity(0, 0) + 27;
         Object[] messageOut = new Object[1];
         transform(messageData, messageDelta, messageRotation, true, messageLength, messageOut);
         String messagePrefix = ((String) messageOut[0]).intern();
         String message = new StringBuilder(messagePrefix).append(shownName).toString();
         int endStep = lastIndex + 121;
         tokenIndex = endStep % 128;
         int endParity = endStep % 2;
         try {
            // The exception is built through its String constructor by reflection. If newInstance
            // itself fails, the InvocationTargetException is unwrapped to its cause. Otherwise the
            // new IllegalArgumentException has no cause and is rethrown as it is.
            Object[] args = {message};
            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
      } catch (Throwable thrown) {
         // rethrow lets checked Throwables pass out of this method without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Decodes a string from packed int pairs with a 16-round block cipher driven by reflective helpers.
   private static void decodeToClass(int[] encoded, int length, Object[] out) {
      try {
         int zero = 2 % 2;
         BlowfishBlock block = new BlowfishBlock();
         char[] chunk = new char[4];
         // Each int holds two 16-bit chars, so the buffer holds twice as many chars as the input
         // has ints. The string is trimmed to length only at the end.
         char[] decoded = new char[encoded.length * 2];
         int[] keys = keyTable;
         Throwable failure;
         prepare: {
            // Every failure inside this block, including ones thrown by the reflective helpers,
            // leaves it through break prepare with failure set. It is then unwrapped and thrown
            // after the block.
            if (keys != null) {
               int keyCount = keys.length;
               int[] mapped = new int[keyCount];
               int index = 0;
               while (index < keyCount) {
                  int step = rotorA + 15;
                  rotorB = step % 128;
                  if (step % 2 == 0) {
                     int key = keys[index];
                     int mappedKey;
                     try {
                        Object[] args = {key};
                        // The helper is looked up once by loadClass and getMethod, then stored
                        // under this int key so later calls skip reflection. All three key-mapping
                        // sites share key -61402054, so whichever runs first fills the cache for
                        // the others.
                        Object method = ReflectionCache.methods.get(-61402054);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                 (char) (Color.argb(0, 0, 0, 0) + 54145), Color.argb(0, 0, 0, 0) + 11))
                                 .getMethod("", int.class);
                           ReflectionCache.methods.put(-61402054, method);
                        }
                        // Invoked with a null receiver, so the helper is static. Its Integer
                        // result is unboxed into the mapped key.
                        mappedKey = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break prepare;
                     }
                     mapped[index] = mappedKey;
                     index %= 0;
                     continue;
                  }
                  int key = keys[index];
                  int mappedKey;
                  try {
                     Object[] args = {key};
                     Object method = ReflectionCache.methods.get(-61402054);
                     if (method == null) {
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(measureSpec, classKey,
                              12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                              .getMethod("", int.class);
                        ReflectionCache.methods.put(-61402054, method);
                     }
                     mappedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break prepare;
                  }
                  mapped[index] = mappedKey;
                  index++;
               }
               keys = mapped;
            }
            // The first mapping only fixes keyCount. The round keys are copied from a second,
            // fresh mapping of keyTable, and only its first keyCount entries are taken.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keyTable;
            if (sourceKeys != null) {
               int sourceCount = sourceKeys.length;
               int[] mappedSource = new int[sourceCount];
               for (int index = 0; index < sourceCount; index++) {
                  int step = rotorB + 115;
                  rotorA = step % 128;
                  int parity = step % 2;
                  int key = sourceKeys[index];
                  int mappedKey;
                  try {
                     Object[] args = {key};
                     Object method = ReflectionCache.methods.get(-61402054);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                              (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                              11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61402054, method);
                     }
                     mappedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break prepare;
                  }
                  mappedSource[index] = mappedKey;
               }
               int step = rotorB + 9;
               rotorA = step % 128;
               int parity = step % 2;
               sourceKeys = mappedSource;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            block.roundCount = 0;
            while (true) {
               if (block.roundCount < encoded.length) {
                  // Splits two ints into four 16-bit chars and rebuilds them into left and right
                  // halves. For example, 0x00410042 gives chunk[0]=0x0041 and chunk[1]=0x0042, and
                  // left becomes 0x00410042 again.
                  chunk[0] = (char) (encoded[block.roundCount] >> 16);
                  chunk[1] = (char) encoded[block.roundCount];
                  chunk[2] = (char) (encoded[block.roundCount + 1] >> 16);
                  chunk[3] = (char) encoded[block.roundCount + 1];
                  block.blockLeft = (chunk[0] << 16) + chunk[1];
                  block.blockRight = (chunk[2] << 16) + chunk[3];
                  // Reversing the key array makes the 16 rounds use the keys from last to first,
                  // as a Feistel decryption does. The array is reversed back after each block, so
                  // every block starts from the same order.
                  BlowfishBlock.reverseArray(roundKeys);
                  for (int round = 0; round < 16; round++) {
                     // Each round XORs the left half with a round key, mixes it through
                     // feistelRound, and combines it with the halves in a reflective helper. The
                     // new right half is that result and the new left half is the old right.
                     block.blockLeft ^= roundKeys[round];
                     int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                     int result;
                     try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = mixed;
                        args[0] = block;
                        Object method = ReflectionCache.methods.get(2048236320);
                        if (method == null) {
                           long elapsedRealtime = SystemClock.elapsedRealtime();
                           method = ((Class) ReflectionCache.loadClass(
                                 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                 (char) (54145 - TextUtils.indexOf("", "", 0)),
                                 ImageFormat.getBitsPerPixel(0) + 12))
                                 .getMethod("", Object.class, int.class, Object.class, Object.class);
                           ReflectionCache.methods.put(2048236320, method);
                        }
                        // Reflective exceptions here are unwrapped to their cause and rethrown
                        // directly, rather than passed through failure.
                        result = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw thrown;
                     }
                     block.blockLeft = block.blockRight;
                     block.blockRight = result;
                  }
                  // Undoes the swap made by the last round, then applies the two final key words
                  // at indices 16 and 17. The block therefore needs at least 18 round keys.
                  int swap = block.blockLeft;
                  block.blockLeft = block.blockRight;
                  block.blockRight = swap;
                  block.blockRight ^= roundKeys[16];
                  block.blockLeft ^= roundKeys[17];
                  int leftCopy = block.blockLeft;
                  int rightCopy = block.blockRight;
                  chunk[0] = (char) (block.blockLeft >>> 16);
                  chunk[1] = (char) block.blockLeft;
                  chunk[2] = (char) (block.blockRight >>> 16);
                  chunk[3] = (char) block.blockRight;
                  BlowfishBlock.reverseArray(roundKeys);
                  // Block position i fills decoded[2i] through decoded[2i+3], so a block written
                  // later overlaps the chars after an earlier one.
                  decoded[block.roundCount * 2] = chunk[0];
                  decoded[block.roundCount * 2 + 1] = chunk[1];
                  decoded[block.roundCount * 2 + 2] = chunk[2];
                  decoded[block.roundCount * 2 + 3] = chunk[3];
                  try {
                     Object[] args = {block, block};
                     Object method = ReflectionCache.methods.get(-1011381575);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                              (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                              TextUtils.indexOf("", '0', 0, 0) + 12))
                              .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1011381575, method);
                     }
                     // Advances the block position.
                     ((Method) method).invoke(null, args);
                     continue;
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break;
                  }
               }
               // Trims the decoded buffer to the requested length, which must not exceed twice the
               // number of input ints.
               String decodedText = new String(decoded, 0, length);
               int step = rotorB + 53;
               rotorA = step % 128;
               int parity = step % 2;
               out[0] = decodedText;
               return;
            }
         }
         // Method.invoke wraps a helper's own exception in an InvocationTargetException. The cause
         // is thrown when present, so callers see the original exception.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Shifts each char by delta, maps it through a reflective helper, then rotates and optionally reverses.
   private static void transform(char[] text, int delta, int rotation, boolean reverse, int length, Object[] out) {
      try {
         int zero = 2 % 2;
         // Shared mutable state: offset is the current index, height the current source char,
         // width the rotation amount. The reflective helpers receive this object and advance it.
         PointState state = new PointState();
         char[] result = new char[length];
         state.offset = 0;
         int step = rotorB + 89;
         rotorA = step % 128;
         int parity = step % 2;
         Throwable failure;
         decode: while (true) {
            // The main loop reads text[offset] until offset reaches length, so text must hold at
            // least length chars.
            if (state.offset >= length) {
               // Rotates left by rotation: the first rotation chars move to the end. For example,
               // length 5, rotation 2 turns "abcde" into "cdeab". Rotation must not exceed length,
               // or arraycopy is given a negative count and throws.
               if (rotation > 0) {
                  state.width = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(result, 0, copy, 0, length);
                  System.arraycopy(copy, 0, result, length - state.width, state.width);
                  System.arraycopy(copy, state.width, result, 0, length - state.width);
               }
               if (reverse) {
                  int reverseStep = rotorB + 63;
                  rotorA = reverseStep % 128;
                  char[] reversed;
                  if (reverseStep % 2 != 0) {
                     reversed = new char[length];
                     state.offset = 1;
                  } else {
                     reversed = new char[length];
                     state.offset = 0;
                  }
                  while (state.offset < length) {
                     int loopStep = rotorA + 115;
                     rotorB = loopStep % 128;
                     int loopParity = loopStep % 2;
                     // reversed[i] takes result[length-1-i], so "cdeab" becomes "baedc". The
                     // helper that follows advances state.offset.
                     reversed[state.offset] = result[length - state.offset - 1];
                     try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                 (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                 (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                 .getMethod("", Object.class, Object.class);
                           ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     int afterStep = rotorB + 41;
                     rotorA = afterStep % 128;
                     int afterParity = afterStep % 2;
                  }
                  int doneStep = rotorA + 53;
                  rotorB = doneStep % 128;
                  int doneParity = doneStep % 2;
                  result = reversed;
               }
               // A String made from the whole buffer. Unlike decodeToClass, there is no later
               // trimming, since the buffer already has exactly length chars.
               out[0] = new String(result);
               return;
            }
            // Shifts the source char by delta, wrapping modulo 65536 through the char cast. For
            // example, delta 10 turns 65 into 75 before mapping.
            state.height = text[state.offset];
            result[state.offset] = (char) (delta + state.height);
            int position = state.offset;
            char current = result[position];
            int key = seed;
            char mapped;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) current;
               Object method = ReflectionCache.methods.get(1488302548);
               if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        (char) (54144 - MotionEvent.axisFromString("")), 11 - TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("", int.class, int.class);
                  ReflectionCache.methods.put(1488302548, method);
               }
               // A reflective (int, int) helper maps the shifted char together with seed to its
               // final char, cached under its own key.
               mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            result[position] = mapped;
            try {
               Object[] args = {state, state};
               Object method = ReflectionCache.methods.get(-887308328);
               if (method == null) {
                  float complexValue = TypedValue.complexToFloat(0);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = ((Class) ReflectionCache.loadClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                        (char) (54146
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                  ReflectionCache.methods.put(-887308328, method);
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable thrown) {
               failure = thrown;
            }
            break;
         }
         // Any helper failure in the loops ends up here, unwrapped to its cause when one exists.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   static {
      // Must come first: every decodeToClass and transform call below reads keyTable or seed.
      initKeys();
      int[] firstData = {};
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      int firstLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 65;
      Object[] firstOut = new Object[1];
      decodeToClass(firstData, firstLength, firstOut);
      String firstText = (String) firstOut[0];
      int[] rootNameData = {-549314766, 1792624431};
      int rootNameLength = TextUtils.getOffsetBefore("", 0) + 4;
      Object[] rootNameOut = new Object[1];
      decodeToClass(rootNameData, rootNameLength, rootNameOut);
      String rootName = ((String) rootNameOut[0]).intern();
      int[] rootCharsData = {};
      int rootCharsLength = 64 - View.combineMeasuredStates(0, 0);
      Object[] rootCharsOut = new Object[1];
      decodeToClass(rootCharsData, rootCharsLength, rootCharsOut);
      String rootChars = ((String) rootCharsOut[0]).intern();
      // Root variant with its own 64-char alphabet, '=' padding and lines of at most 76 chars.
      // Jackson rejects an alphabet whose length is not 64.
      rootToken = new Base64Variant(rootName, rootChars, true, '=', 76);
      int[] defaultNameData = {};
      int defaultNameLength = 17 - KeyEvent.getDeadChar(0, 0);
      Object[] defaultNameOut = new Object[1];
      decodeToClass(defaultNameData, defaultNameLength, defaultNameOut);
      String defaultName = ((String) defaultNameOut[0]).intern();
      // Copies the root's alphabet and padding and changes only the name. The line length of
      // Integer.MAX_VALUE means output is in practice never split into lines.
      defaultToken = new Base64Variant(rootToken, defaultName, Integer.MAX_VALUE);
      char[] keyNameData = {};
      int keyNameDelta = Drawable.resolveOpacity(0, 0) + 207;
      int keyNameRotation = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
      int keyNameLength = 3 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] keyNameOut = new Object[1];
      transform(keyNameData, keyNameDelta, keyNameRotation, false, keyNameLength, keyNameOut);
      String keyName = ((String) keyNameOut[0]).intern();
      // Also built on the root alphabet, with '=' padding and 64-char lines.
      keyToken = new Base64Variant(rootToken, keyName, true, '=', 64);
      int[] emptyCharsData = {};
      int emptyCharsLength = Color.alpha(0) + 64;
      Object[] emptyCharsOut = new Object[1];
      decodeToClass(emptyCharsData, emptyCharsLength, emptyCharsOut);
      String baseChars = ((String) emptyCharsOut[0]).intern();
      // The fourth alphabet is a decoded 64-char string with two characters replaced by '-' and
      // '_'. If a decoded character is absent, indexOf gives -1 and setCharAt throws
      // StringIndexOutOfBoundsException.
      StringBuilder builder = new StringBuilder(baseChars);
      int[] firstReplacedData = {-1584674639, -407134279};
      int firstReplacedLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
      Object[] firstReplacedOut = new Object[1];
      decodeToClass(firstReplacedData, firstReplacedLength, firstReplacedOut);
      builder.setCharAt(builder.indexOf(((String) firstReplacedOut[0]).intern()), '-');
      int[] secondReplacedData = {1685916280, 1730688889};
      int secondReplacedLength = -TextUtils.lastIndexOf("", '0', 0, 0);
      Object[] secondReplacedOut = new Object[1];
      decodeToClass(secondReplacedData, secondReplacedLength, secondReplacedOut);
      builder.setCharAt(builder.indexOf(((String) secondReplacedOut[0]).intern()), '_');
      char[] emptyNameData = {};
      int emptyNameDelta = View.MeasureSpec.makeMeasureSpec(0, 0) + 203;
      float maxVolume = AudioTrack.getMaxVolume();
      int emptyNameRotation = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int emptyNameLength = 16 - (ViewConfiguration.getTapTimeout() >> 16);
      Object[] emptyNameOut = new Object[1];
      transform(emptyNameData, emptyNameDelta, emptyNameRotation, true, emptyNameLength, emptyNameOut);
      String emptyName = ((String) emptyNameOut[0]).intern();
      String emptyChars = builder.toString();
      // Unpadded variant: writePadding is false, '\0' is given as the padding char, and lines are
      // unlimited.
      emptyToken = new Base64Variant(emptyName, emptyChars, false, '\0', Integer.MAX_VALUE);
      int step = tokenIndex + 95;
      lastIndex = step % 128;
      if (step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   static void initKeys() {
      // Called from the static initializer before any decoding. These two assignments are the only
      // writes to keyTable and seed.
      keyTable = new int[]{};
      seed = 1202472502;
   }

   /**
    * Unchecked generic cast: T is inferred as RuntimeException at call sites, so any Throwable,
    * checked or not, is thrown unchanged. The declared return type lets callers write "throw
    * rethrow(x)" so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
