/*
 * Checks that each configured field name holds the same JSON value in two documents. The
 * constructor collects the names from a JSON array. For each name, validate reads the value from
 * the first node, builds a delimited path string and passes that path to findNode, which walks the
 * second node segment by segment, including indexed array segments. A name whose value is absent
 * from either side, or differs, adds a message to the result set. The path pieces are produced at
 * run time by decodeString, which calls reflectively loaded helpers cached in
 * ReflectionCache.methods.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChainResolver
  extends AbstractRequest
{
  /**
   * guardA and guardB are counters that only decodeString advances, each kept modulo 128.
   */
  private static int guardA;
  private static int guardB = 1;
  /**
   * The three key fields are set once by initConstants and read in decodeString, where each is
   * first XORed with the same 64-bit mask.
   */
  private static long xorKeyLong;
  private static int xorKeyInt;
  private static char xorKeyChar;
  /**
   * stateA and stateB are static, so every instance and thread shares them; each method steps them
   * by a fixed amount, keeps them in 0 to 127, and branches on their parity.
   */
  private static int stateA;
  private static final Logger2 logger;
  private static int stateB;
  /**
   * Field names to compare, in the order given; filled only by the constructor and read by
   * validate.
   */
  private List<String> names = new ArrayList<>();

  static {
    stateB = 1;
    // initConstants must run before any decodeString call, because decodeString reads the key
    // fields it sets.
    initConstants();
    logger = LoggerFactory2.getLogger(MissingResolver.class);
    int i = stateA + 3;
    stateB = i % 128;
    int i1 = i % 2;
  }

  /**
   * Assigns the key values used by decodeString; called once from the static initializer.
   */
  static void initConstants() {
    xorKeyLong = -1881291483650439746L;
    xorKeyInt = -166967874;
    xorKeyChar = 61394;
  }

  public ChainResolver(String paramString, JsonNode paramRequest, RuleContext paramRuleContext, CallRouter paramCallRouter)
  {
    super(paramString, paramRequest, paramRuleContext, RuleType2.TYPE_Y, paramCallRouter);
    // A non-array request leaves names empty, so validate then reports nothing.
    if (paramRequest.isArray()) {
      int i = paramRequest.size();
      int j = 0;
      // Jackson's asText turns numbers and booleans into their text form and containers into an
      // empty string, and each result is stored as a name.
      while (j < i) {
        int k = stateB + 61;
        stateA = k % 128;
        if (k % 2 != 0) {
          this.names.add(paramRequest.get(j).asText());
          j += 61;
        } else {
          this.names.add(paramRequest.get(j).asText());
          j++;
        }
        int n = stateA + 39;
        stateB = n % 128;
        int i3 = n % 2;
        int i4 = 2 % 2;
      }
    }
    // Runs after names is filled; applyLocation and getSession come from AbstractRequest.
    applyLocation(getSession().getCode());
  }

  /**
   * The first node is read directly by field name, while the second node is searched by a built
   * path; the returned set cannot be modified and keeps insertion order.
   */
  @Override
  public final Set<Message2> validate(JsonNode paramRequest1, JsonNode paramRequest2, String paramString)
  {
    int i = 2 % 2;
    logIfEnabled(logger, paramRequest1, paramRequest2, paramString);
    Set localSet = new LinkedHashSet();
    Iterator<String> localIterator = this.names.iterator();
    while (localIterator.hasNext()) {
      int j = stateA + 99;
      stateB = j % 128;
      int k = j % 2;
      String str1 = localIterator.next();
      // A field missing from the first node gives null here, which later forces a message for this
      // name.
      JsonNode localRequest1 = paramRequest1.get(str1);
      Object[] arrayOfObject1 = new Object[1];
      decodeString(new char[] { '\u9cf6' }, new char[0], 166827656 + Color.green(0), new char[0], (char)(18043 - (ViewConfiguration.getLongPressTimeout() >> 16)), arrayOfObject1);
      String str2;
      // The path form depends on paramString. When it equals one decoded value, the path is a
      // decoded prefix plus the name. Otherwise the first two characters of paramString are
      // dropped and the rest is joined to the name between decoded pieces, so paramString must
      // then be at least two characters long or substring throws.
      if (paramString.equals(((String)arrayOfObject1[0]).intern())) {
        long l1 = SystemClock.uptimeMillis();
        long l2 = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] arrayOfObject2 = new Object[1];
        decodeString(new char[0], new char[0], (l1 < 0L ? -1 : l1 == 0L ? 0 : 1) - 1, new char[0], (char)(1 - (l2 < 0L ? -1 : l2 == 0L ? 0 : 1)), arrayOfObject2);
        str2 = new StringBuilder(((String)arrayOfObject2[0]).intern()).append(str1).toString();
      } else {
        int i1 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        long l1 = ViewConfiguration.getZoomControlsTimeout();
        Object[] arrayOfObject2 = new Object[1];
        decodeString(new char[0], new char[0], i1, new char[0], (char)(1 - (l1 < 0L ? -1 : l1 == 0L ? 0 : 1)), arrayOfObject2);
        StringBuilder localStringBuilder = new StringBuilder(((String)arrayOfObject2[0]).intern()).append(paramString.substring(2));
        int i2 = -266053430 - View.combineMeasuredStates(0, 0);
        long l2 = SystemClock.elapsedRealtimeNanos();
        Object[] arrayOfObject3 = new Object[1];
        decodeString(new char[] { '\ud7bd' }, new char[0], i2, new char[0], (char)((l2 < 0L ? -1 : l2 == 0L ? 0 : 1) + 20390), arrayOfObject3);
        str2 = localStringBuilder.append(((String)arrayOfObject3[0]).intern()).append(str1).toString();
      }
      // findNode returns null as soon as any path segment fails to resolve.
      JsonNode localRequest2 = findNode(str2, paramRequest2);
      if (localRequest1 != null) {
        int n = stateB;
        int i1 = n + 9;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        if (localRequest2 != null) {
          n += 93;
          stateA = n % 128;
          int i2 = n % 2;
          // Only a name present on both sides with equal values skips the message; JsonNode.equals
          // compares the trees structurally.
          if (localRequest1.equals(localRequest2)) {
            continue;
          }
        }
      }
      // The message is built from paramString alone, not from the field name.
      localSet.add(buildParam(paramString));
    }
    return Collections.unmodifiableSet(localSet);
  }

  /**
   * Walks paramRequest along a path string and returns the node at its end, or null once a segment
   * does not resolve.
   */
  private static JsonNode findNode(String paramString, JsonNode paramRequest)
  {
    String str1 = paramString;
    int i = 2 % 2;
    int j = stateA + 77;
    stateB = j % 128;
    // Each parity branch decodes its own two-character prefix from the same input chars. When the
    // path starts with that prefix, its first two characters are stripped before splitting.
    if (j % 2 == 0) {
      long l1 = android.os.Process.getElapsedCpuTime();
      int i1 = 1 << (l1 < 1L ? -1 : l1 == 1L ? 0 : 1);
      Object[] arrayOfObject = new Object[1];
      decodeString(new char[] { '\uebf0', '\u8631' }, new char[0], i1, new char[0], (char)(View.combineMeasuredStates(0, 0) + 2885), arrayOfObject);
      if (paramString.startsWith(((String)arrayOfObject[0]).intern())) {
        str1 = paramString.substring(2);
      }
    } else {
      long l1 = android.os.Process.getElapsedCpuTime();
      int i1 = 1 - (l1 < 0L ? -1 : l1 == 0L ? 0 : 1);
      Object[] arrayOfObject = new Object[1];
      decodeString(new char[] { '\uebf0', '\u8631' }, new char[0], i1, new char[0], (char)(View.combineMeasuredStates(0, 0) + 17743), arrayOfObject);
      if (!!paramString.startsWith(((String)arrayOfObject[0]).intern())) {
        str1 = paramString.substring(2);
      }
    }
    int size = View.MeasureSpec.getSize(0);
    double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    Object[] arrayOfObject1 = new Object[1];
    decodeString(new char[] { '\u37b9', '\u0a89' }, new char[0], size, new char[0], (char)(11249 - (d > 0.0D ? 1 : d == 0.0D ? 0 : -1)), arrayOfObject1);
    // String.split treats the decoded separator as a regular expression and drops trailing empty
    // segments; an empty path still yields one empty segment.
    String[] arrayOfString = str1.split(((String)arrayOfObject1[0]).intern());
    JsonNode localRequest1 = null;
    int k = 0;
    JsonNode localRequest2 = paramRequest;
    // localRequest2 is the current node; after each resolved segment the walk moves down to the
    // node just found.
    while (k < arrayOfString.length) {
      String str2 = arrayOfString[k];
      Object[] arrayOfObject2 = new Object[1];
      decodeString(new char[0], new char[0], -120242563 + ExpandableListView.getPackedPositionGroup(0L), new char[0], (char)(-16726919 - Color.rgb(0, 0, 0)), arrayOfObject2);
      // A segment containing the decoded marker is an indexed access. The text before one
      // delimiter names a field, and the integer between that delimiter and a second one selects
      // an array element.
      if (str2.contains(((String)arrayOfObject2[0]).intern())) {
        int n = stateB + 81;
        stateA = n % 128;
        int i1 = n % 2;
        String str3 = arrayOfString[k];
        Object[] arrayOfObject3 = new Object[1];
        decodeString(new char[] { '\u425e' }, new char[0], -120242564 - TextUtils.indexOf("", '0'), new char[0], (char)(TextUtils.indexOf("", '0') + 50298), arrayOfObject3);
        int i2 = str3.indexOf(((String)arrayOfObject3[0]).intern());
        String str4 = arrayOfString[k];
        int i3 = -1543624770 + Color.argb(0, 0, 0, 0);
        long l1 = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] arrayOfObject4 = new Object[1];
        decodeString(new char[] { '\u2193' }, new char[0], i3, new char[0], (char)(29716 - (l1 < 0L ? -1 : l1 == 0L ? 0 : 1)), arrayOfObject4);
        int i4 = str4.indexOf(((String)arrayOfObject4[0]).intern());
        String str5 = arrayOfString[k].substring(0, i2).trim();
        // Integer.parseInt throws NumberFormatException on a non-numeric index. substring throws
        // if the closing delimiter is absent or comes before the opening one.
        int i5 = Integer.parseInt(arrayOfString[k].substring(i2 + 1, i4).trim());
        JsonNode localRequest3 = localRequest2.get(str5);
        // JsonNode.get(int) gives null for an index out of range or a non-array node, which ends
        // the walk below.
        localRequest1 = localRequest3 == null ? null : localRequest3.get(i5);
      } else {
        // A plain segment is looked up as an object field by its exact text.
        localRequest1 = localRequest2.get(arrayOfString[k]);
      }
      // Breaking here leaves null as the result rather than continuing from a missing node.
      if (localRequest1 == null) {
        break;
      }
      int n = stateA + 47;
      stateB = n % 128;
      if (n % 2 == 0) {
        k += 66;
      } else {
        k++;
      }
      localRequest2 = localRequest1;
    }
    int n = stateB + 77;
    stateA = n % 128;
    int i1 = n % 2;
    // If split yields no segments the loop never runs and null is returned.
    return localRequest1;
  }

  /* Decodes an obfuscated string and stores it in the first slot of the output array. */
  private static void decodeString(char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt, char[] paramArrayOfChar3, char paramChar, Object[] paramArrayOfObject)
  {
    // Builds one output character per element of paramArrayOfChar1, so the result has that array's
    // length. The other two arrays are copied first, so the caller's arrays stay unchanged.
    try {
      int n = 2 % 2;
      // localColorCode carries the loop position in channel and a per-step value that is read back
      // after the helper calls.
      ColorCode localColorCode = new ColorCode();
      int i = paramArrayOfChar2.length;
      char[] arrayOfChar1 = new char[i];
      int j = paramArrayOfChar3.length;
      char[] arrayOfChar2 = new char[j];
      System.arraycopy(paramArrayOfChar2, 0, arrayOfChar1, 0, i);
      System.arraycopy(paramArrayOfChar3, 0, arrayOfChar2, 0, j);
      arrayOfChar1[0] ^= paramChar;
      arrayOfChar2[2] += (char) paramInt;
      int k = paramArrayOfChar1.length;
      char[] arrayOfChar3 = new char[k];
      localColorCode.channel = 0;
      int i1 = guardA + 53;
      guardB = i1 % 128;
      int i2 = i1 % 2;
      while (localColorCode.channel < k) {
        int i3 = guardB + 11;
        guardA = i3 % 128;
        int i4 = i3 % 2;
        int first;
        int second;
        try {
          Object[] arrayOfObject1 = { localColorCode };
          // Each helper Method is looked up once per integer key and then reused from
          // ReflectionCache.methods. The cache is static, so later calls skip loadClass and
          // getMethod.
          Object localObject1 = ReflectionCache.methods.get(-1010293658);
          if (localObject1 == null) {
            localObject1 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                    (char)(54145 - TextUtils.getOffsetAfter("", 0)), Color.blue(0) + 11))
                    .getMethod("", Object.class);
            ReflectionCache.methods.put(-1010293658, localObject1);
          }
          first = (Integer) ((Method) localObject1).invoke(null, arrayOfObject1);
          Object[] arrayOfObject2 = { localColorCode };
          Object localObject2 = ReflectionCache.methods.get(-1221644571);
          if (localObject2 == null) {
            int i5 = (byte) KeyEvent.getModifierMetaStateMask() + 1;
            char c = (char)((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
            float f = AudioTrack.getMaxVolume();
            localObject2 = ((Class) ReflectionCache.loadClass(i5, c, 12 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1)))
                    .getMethod("", Object.class);
            ReflectionCache.methods.put(-1221644571, localObject2);
          }
          second = (Integer) ((Method) localObject2).invoke(null, arrayOfObject2);
        } catch (Throwable localThrowable) {
          // A reflective invoke wraps a helper's failure in InvocationTargetException, so the
          // cause is rethrown to surface the helper's own exception.
          Throwable cause = localThrowable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw localThrowable;
        }
        // first and second come from the two helpers above and index the copied working arrays for
        // this step.
        int i6 = arrayOfChar1[localColorCode.channel % 4] * 32718;
        char c1 = arrayOfChar2[first];
        try {
          Object[] arrayOfObject = new Object[3];
          arrayOfObject[2] = (int) c1;
          arrayOfObject[1] = i6;
          arrayOfObject[0] = localColorCode;
          Object localObject = ReflectionCache.methods.get(2000121538);
          if (localObject == null) {
            localObject = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                    (char)(54144 - ImageFormat.getBitsPerPixel(0)),
                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                    .getMethod("", Object.class, int.class, int.class);
            ReflectionCache.methods.put(2000121538, localObject);
          }
          ((Method) localObject).invoke(null, arrayOfObject);
        } catch (Throwable localThrowable) {
          Throwable cause = localThrowable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw localThrowable;
        }
        int i7 = arrayOfChar1[second] * 32718;
        char c2 = arrayOfChar2[first];
        char decoded;
        try {
          Object[] arrayOfObject = new Object[2];
          arrayOfObject[1] = (int) c2;
          arrayOfObject[0] = i7;
          Object localObject = ReflectionCache.methods.get(600798867);
          if (localObject == null) {
            int i8 = ViewConfiguration.getFadingEdgeLength() >> 16;
            long l = SystemClock.elapsedRealtime();
            float f = PointF.length(0.0F, 0.0F);
            localObject = ((Class) ReflectionCache.loadClass(i8,
                    (char)((l < 0L ? -1 : l == 0L ? 0 : 1) + 54144),
                    11 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1)))
                    .getMethod("", int.class, int.class);
            ReflectionCache.methods.put(600798867, localObject);
          }
          decoded = (Character) ((Method) localObject).invoke(null, arrayOfObject);
        } catch (Throwable localThrowable) {
          Throwable cause = localThrowable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw localThrowable;
        }
        // The helper's char and localColorCode.value are written back into the working arrays, so
        // each step depends on the steps before it.
        arrayOfChar2[second] = decoded;
        arrayOfChar1[second] = localColorCode.value;
        int b = localColorCode.channel;
        char c3 = paramArrayOfChar1[localColorCode.channel];
        // The output char mixes the working value, the input char and the three masked key fields,
        // truncated to 16 bits by the char cast.
        arrayOfChar3[b] = (char) (int) (arrayOfChar1[second] ^ c3 ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
        localColorCode.channel++;
      }
      // The result leaves through the first slot of paramArrayOfObject, and every caller interns
      // it.
      paramArrayOfObject[0] = new String(arrayOfChar3);
    } catch (Throwable thrown) {
      // Any throwable, checked or unchecked, leaves undeclared through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /* Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
