/*
 * Holds an LRA proof-of-possession witness, a body-part ID plus a sequence of body-part IDs, and
 * converts it to and from a two-element ASN.1 SEQUENCE. getInstance returns an existing instance
 * as is and parses any other non-null object through ASN1Sequence.getInstance and the private
 * sequence constructor. That constructor rejects sequences whose size is not 2 with an
 * IllegalArgumentException whose message decodeChars builds from the static char table.
 * decodeChars maps the table through helper methods looked up by reflection and cached in
 * ReflectionCache.methods, then optionally chains, rotates, reverses and shifts the chars. The
 * static counters are shared by all instances and are kept in 0..127 with % 128 arithmetic.
 */
package org.spongycastle.asn1.cmc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

/**
 * LraPopWitness ::= SEQUENCE {
 *      pkiDataBodyid     BodyPartID,
 *      bodyIds           SEQUENCE OF BodyPartID
 *   }
 */
public class LraPopWitness
    extends ASN1Object
{
  /**
   * Element 0 of the encoded sequence, written first by toASN1Primitive.
   */
  private final BodyPartID pkiDataBodyid;
  /**
   * Element 1, kept as a raw sequence; getBodyIds converts its entries on each call.
   */
  private final ASN1Sequence bodyIds;
    /**
     * Source table for decodeChars; every entry is passed through helper x before a slice is
     * taken, and the table itself is never overwritten.
     */
    private static char[] encodedChars = { 43197, 43315, 43326, 43313, 43318, 43304, 43315, 43322, 43315, 43216,
            43217, 43314, 43315, 43307, 43317, 43313, 43326, 43322, 43224, 43217, 43316, 43305, 43319 };
    /**
     * cursorA and cursorB are updated by most methods here, always reduced % 128 so they stay in
     * 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * toggleA and toggleB are touched only inside decodeChars, also reduced % 128.
     */
    private static int toggleB = 1;
    private static int toggleA = 0;

  /**
   * Stores both references as given, with no null or content check.
   */
  public LraPopWitness(BodyPartID pkiDataBodyid, ASN1Sequence bodyIds)
  {
    this.pkiDataBodyid = pkiDataBodyid;
    this.bodyIds = bodyIds;
  }

  /**
   * Parses a sequence that must hold exactly two elements, in the order toASN1Primitive writes
   * them.
   */
  private LraPopWitness(ASN1Sequence seq)
  {
    try
    {
      if (seq.size() != 2)
      {
        // decodingArgs is start 0, length 23, shift 159, rotation 0, so the slice is the whole
        // 23-char table; bArray holds one flag per slice position, choosing helper C (flag 1) or A
        // (flag 0).
        int[] decodingArgs = { 0, 23, 159, 0 };
        byte[] bArray = { 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1 };
        Object[] decodeStringResult = new Object[1];
        decodeChars(decodingArgs, bArray, false, decodeStringResult);
        // The message comes back through the one-slot result array; with condition false and
        // rotation 0, only the chaining pass and the shift apply.
        String tag = ((String) decodeStringResult[0]).intern();
        // Trace: when getInstance has just set cursorA to 30, nextCursor is (30 + 85) % 128 = 115,
        // which is odd, so the branch below builds the exception.
        int cA = cursorA;
        int firstModOut = (cA + 9) % 128;
        cursorB = firstModOut;
        int secondModOut = firstModOut % 2;
        int thirdModOut = 2 % 2;
        int nextCursor = (cA + 85) % 128;
        cursorB = nextCursor;
        int fourthModOut = nextCursor % 2;
        // The exception is created through its reflective String constructor, and the catch below
        // rethrows whatever comes out of this block.
        try {
            if (fourthModOut != 0)
            {
                Object[] throwing = { tag };
                Throwable thrown = IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(throwing);
                throw thrown;
            }
            Object[] throwing = new Object[0];
            throwing[0] = tag;
            Class throwable = IllegalArgumentException.class;
            Class[] paramTypes = new Class[0];
            paramTypes[0] = String.class;
            Throwable thrown = (Throwable) throwable.getDeclaredConstructor(paramTypes).newInstance(throwing);
            throw thrown;
        } catch (Throwable newInstanceException)
        {
            // A failure inside newInstance arrives wrapped with the real error as its cause, so
            // that cause is thrown instead. The IllegalArgumentException thrown on purpose was
            // built with only a message, so its cause is null and it is rethrown unchanged.
            Throwable cause = newInstanceException.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw newInstanceException;
        }
      }

      // Element 1 must convert to a sequence, otherwise ASN1Sequence.getInstance fails and the
      // error passes through the catch below.
      this.pkiDataBodyid = BodyPartID.getInstance(seq.getObjectAt(0));
      this.bodyIds = ASN1Sequence.getInstance(seq.getObjectAt(1));
    }
    catch (Throwable undeclared)
    {
      // sneakyThrow rethrows the original throwable unwrapped, so callers see the
      // IllegalArgumentException itself even though the constructor declares no checked
      // exceptions.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns an LraPopWitness unchanged, null for null, and otherwise parses the object as a
   * two-element sequence.
   */
  public static LraPopWitness getInstance(
      Object  obj)
  {
    int t = 2 % 2;
    // Trace from the initial state: cursorB 1 gives entryCursor 30 and cursorA 30, which is even,
    // so the branch below is skipped.
    int startCursor = cursorB;
    int entryCursor = startCursor + 29;
    cursorA = entryCursor % 128;
    if (entryCursor % 2 != 0)
    {
        boolean isWitness = obj instanceof LraPopWitness;
        throw null;
    }
    if (obj instanceof LraPopWitness)
    {
        int nextCursor = (startCursor + 23) % 128;
        cursorA = nextCursor;
        if (nextCursor % 2 != 0)
        {
            int quotientCheck = 70 / 0;
        }
      return (LraPopWitness)obj;
    }

    // Any other non-null input must be convertible by ASN1Sequence.getInstance, which throws
    // IllegalArgumentException when it is not.
    if (obj != null)
    {
      LraPopWitness popw = new LraPopWitness(ASN1Sequence.getInstance(obj));
        int nextCursor = (cursorB + 81) % 128;
        cursorA = nextCursor;
        int moddedAgain = nextCursor % 2;
      return popw;
    }

    // A null input yields null rather than an exception.
    return null;
  }

  /**
   * return the bodypartID
   * 
   * @return the bodypartID
   */
  public BodyPartID getPkiDataBodyid()
  {
      int i = 2 % 2;
      int newCursor = (cursorA + 91) % 128;
      cursorB = newCursor;
      int anotherMod = newCursor % 2;
      // The field is read before the second cursor update; neither update affects the returned
      // value.
      BodyPartID resultBodyPartID = this.pkiDataBodyid;
      int finalCursor = (cursorA + 87) % 128;
      cursorB = finalCursor;
      if (finalCursor % 2 == 0)
      {
        throw null;
      }
    return resultBodyPartID;
  }

  /**
   * return the bodyids
   * 
   * @return the bodyids
   */
  public BodyPartID[] getBodyIds()
  {
      int conditionCheck = 2 % 2;
      int modCheck = (cursorA + 17) % 128;
      cursorB = modCheck;
      int encodedCheck = modCheck % 2;
    // A new array is allocated on each call, so changing it does not alter this object; an empty
    // sequence gives an empty array.
    BodyPartID[] bIds = new BodyPartID[bodyIds.size()];
    int newCursor = (cursorA + 99) % 128;
    cursorB = newCursor;
    int anotherCheck = newCursor % 2;

    for (int i = 0; i != bodyIds.size(); i++)
    {
      // Each entry is converted with BodyPartID.getInstance, so an entry of the wrong type fails
      // here, not at parse time.
      bIds[i] = BodyPartID.getInstance(bodyIds.getObjectAt(i));
    }

    return bIds;
  }

  @Override
  public ASN1Primitive toASN1Primitive()
  {
      int test = 2 % 2;
    // The add order, ID then sequence, must match the indexes the parsing constructor reads.
    ASN1EncodableVector v = new ASN1EncodableVector();

    v.add(pkiDataBodyid);
    v.add(bodyIds);

      // DERSequence gives the DER form of the two elements.
      DERSequence derSequence = new DERSequence(v);
      int nextCursor = (cursorA + 101) % 128;
      cursorB = nextCursor;
      if (nextCursor % 2 == 0)
      {
          int divByZeroCheck = 20 % 0;
      }
      return derSequence;
  }

    // Builds a string from a slice of encodedChars, transformed by the mask, rotation, reversal and shift arguments.
    private static void decodeChars(int[] decodingArgs, byte[] bArray, boolean condition, Object[] decodeStringResult) {
        try {
            int arrayMod = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            // Layout of decodingArgs: [0] start index into the table, [1] slice length, [2] shift,
            // [3] rotation; the shift step later reads [2] again rather than the local copy.
            int startIndex = decodingArgs[0];
            int arraySize = decodingArgs[1];
            int shift = decodingArgs[2];
            int rotation = decodingArgs[3];
            char[] tempChars = encodedChars;
            // First pass: each table char goes through static method x(int) on a class from
            // ReflectionCache.resolveClass; the Method is cached under key -61461636, so the
            // lookup runs only when the cache misses.
            if (tempChars != null) {
                int length = tempChars.length;
                char[] modChars2Temp = new char[length];
                int index = 0;
                while (index < length) {
                    // The parity of toggleB + 29 picks the path. With toggleB at 1 the sum is 30,
                    // which is even, and nothing in the loop changes toggleB, so every iteration
                    // takes the lower path and advances index by one.
                    int toggle = toggleB + 29;
                    toggleA = toggle % 128;
                    if (toggle % 2 != 0) {
                        char modChar = tempChars[index];
                        char charValue;
                        try {
                            Object[] throwingData = { (int) modChar };
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long realtime = SystemClock.elapsedRealtime();
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class resolved = (Class) ReflectionCache.resolveClass(fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1),
                                        (char) (54146 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))),
                                        11 - (groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)));
                                method = resolved.getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, throwingData);
                        } catch (Throwable invokeException) {
                            Throwable throwableCheck = invokeException.getCause();
                            if (throwableCheck != null) {
                                throw throwableCheck;
                            }

                            throw invokeException;
                        }
                        modChars2Temp[index] = charValue;
                        index >>>= 1;
                        continue;
                    }

                    char modChar = tempChars[index];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[]{(int) modChar};
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null) {
                            int blue = Color.blue(0);
                            char base = (char) (TextUtils.indexOf("", "", 0) + 54145);
                            Class resolved = (Class) ReflectionCache.resolveClass(blue, base, (ViewConfiguration.getFadingEdgeLength() >> 16) + 11);
                            method = resolved.getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable invokeException) {
                        Throwable throwableCheck = invokeException.getCause();
                        if (throwableCheck != null) {
                            throw throwableCheck;
                        }

                        throw invokeException;
                    }
                    modChars2Temp[index] = charValue;
                    index++;
                }

                // The mapped chars go into a new array, leaving encodedChars untouched for later
                // calls.
                tempChars = modChars2Temp;
            }

            char[] debugNew = new char[arraySize];
            // The slice must fit the table: start 0 plus length 23 exactly covers the 23 entries,
            // and a larger value would make arraycopy throw.
            System.arraycopy(tempChars, startIndex, debugNew, 0, arraySize);
            // Chaining pass: each output char is computed by C or A from the current char and the
            // previous output char, starting from '\0', so a change at one position alters every
            // later result.
            if (null != bArray) {
                int toggle = toggleA + 57;
                toggleB = toggle % 128;
                int toggleMod = toggle % 2;
                char[] newary = new char[arraySize];
                scanFrame.frameId = 0;

                char previous = '\0';
                // the "B" call advances scanFrame.frameId
                while (scanFrame.frameId < arraySize) {
                    if (bArray[scanFrame.frameId] == 1) {
                        int position = scanFrame.frameId;
                        char current = debugNew[scanFrame.frameId];
                        char charValue;
                        try {
                            // Index 0 holds the current char and index 1 the previous one; both
                            // helpers receive them in this order.
                            Object[] pairArgs = new Object[2];
                            pairArgs[1] = (int) previous;
                            pairArgs[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null) {
                                int metaState = KeyEvent.normalizeMetaState(0);
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int base = 54144 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1));
                                int size = 10 - (byte) KeyEvent.getModifierMetaStateMask();
                                Class resolved = (Class) ReflectionCache.resolveClass(metaState, (char) base, size);
                                method = resolved.getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, pairArgs);
                        } catch (Throwable invokeException) {
                            Throwable cause = invokeException.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw invokeException;
                        }

                        newary[position] = charValue;
                    } else {
                        int position = scanFrame.frameId;
                        char current = debugNew[scanFrame.frameId];
                        char charValue;
                        try {
                            Object[] pairArgs = new Object[2];
                            pairArgs[1] = (int) previous;
                            pairArgs[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null) {
                                int opacity = Drawable.resolveOpacity(0, 0);
                                char base = (char) (54144 - TextUtils.lastIndexOf("", '0', 0));
                                Class resolved = (Class) ReflectionCache.resolveClass(opacity, base, (ViewConfiguration.getWindowTouchSlop() >> 8) + 11);
                                method = resolved.getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, pairArgs);
                        } catch (Throwable invokeException) {
                            Throwable cause = invokeException.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw invokeException;
                        }

                        newary[position] = charValue;
                    }

                    // previous is taken from the newly written output, not from the input slice.
                    previous = newary[scanFrame.frameId];

                    try {
                        // This call is the loop's only way forward; helper B receives the frame
                        // twice, and its Method is cached under its own key.
                        Object[] frameArgs = new Object[]{scanFrame, scanFrame};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null) {
                            int emptyIndex = TextUtils.indexOf("", "");
                            int base = TextUtils.lastIndexOf("", '0', 0, 0) + 54146;
                            Class resolved = (Class) ReflectionCache.resolveClass(emptyIndex, (char) base, (ViewConfiguration.getLongPressTimeout() >> 16) + 11);
                            method = resolved.getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }

                        ((Method) method).invoke(null, frameArgs);
                    } catch (Throwable invokeException) {
                        Throwable cause = invokeException.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw invokeException;
                    }
                }

                // Later steps work on the chained chars.
                debugNew = newary;
            }

            // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than the length would make arraycopy throw.
            if (rotation > 0) {
                char[] rotateData = new char[arraySize];
                System.arraycopy(debugNew, 0, rotateData, 0, arraySize);
                System.arraycopy(rotateData, 0, debugNew, arraySize - rotation, rotation);
                System.arraycopy(rotateData, rotation, debugNew, 0, arraySize - rotation);
            }

            // Reversal maps position i to arraySize - 1 - i.
            if (condition) {
                int toggle = toggleB + 57;
                toggleA = toggle % 128;
                char[] reverseData;
                if (toggle % 2 != 0) {
                    reverseData = new char[arraySize];
                    scanFrame.frameId = 1;
                } else {
                    reverseData = new char[arraySize];
                    scanFrame.frameId = 0;
                }

                while (scanFrame.frameId < arraySize) {
                    reverseData[scanFrame.frameId] = debugNew[arraySize - scanFrame.frameId - 1];
                    scanFrame.frameId++;
                }

                debugNew = reverseData;
            }

            // Subtracts the shift from each char; the char cast wraps below zero, so 200 becomes
            // 41 but 100 becomes 65477 with shift 159.
            if (shift > 0) {
                for (scanFrame.frameId = 0; scanFrame.frameId < arraySize; scanFrame.frameId++) {
                    debugNew[scanFrame.frameId] = (char)(debugNew[scanFrame.frameId] - decodingArgs[2]);
                }
            }

            // The result is returned through the caller's one-slot array.
            decodeStringResult[0] = new String(debugNew);
        } catch (Throwable decodeException) {
            // Any failure, including one from a reflective helper, is rethrown unwrapped.
            throw sneakyThrow(decodeException);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
        // sees that the path ends.
        throw (T) thrown;
    }
}
