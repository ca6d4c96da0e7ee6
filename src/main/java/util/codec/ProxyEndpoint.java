package util.codec;

import okhttp3.Address;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyEndpoint {

      private static int stepA;
      private static int stepB = 1;
      private static int tick;
      private static int tock = 1;
      private static char[] data = {};
      private final Address route;

      public static Object lookupRoute(final Object[] args, final int key, final int mask, final int hash) {
        return readRoute(args);
      }

  private final Proxy proxy;
  private final InetSocketAddress address;

  public ProxyEndpoint(final Address route, final Proxy proxy, final InetSocketAddress address) {
    if (route == null) {
      Object[] results = new Object[1];
      decryptString(new int[]{}, new byte[]{}, false, results);
      throw new NullPointerException(((String) results[0]).intern());
    }
    if (proxy == null) {
      Object[] results = new Object[1];
      decryptString(new int[]{}, null, true, results);
      throw new NullPointerException(((String) results[0]).intern());
    }
    int next = tock + 77;
    int current = next % 128;
    tick = current;
    if (address != null) {
      current += 111;
      tock = current % 128;
      if (current % 2 != 0) {
        this.route = route;
        this.proxy = proxy;
        this.address = address;
        return;
      }
      this.route = route;
      this.proxy = proxy;
      this.address = address;
      ((Object) null).hashCode();
      throw null;
    }
    Object[] results = new Object[1];
    decryptString(new int[]{}, new byte[]{}, false, results);
    throw new NullPointerException(((String) results[0]).intern());
  }

  /**
   * @param args holds the endpoint whose route is read
   * @return the route of that endpoint
   */
  private static Object readRoute(final Object[] args) {
    ProxyEndpoint endpoint = (ProxyEndpoint) args[0];
    int next = tick + 9;
    tock = next % 128;
    Address route = endpoint.route;
    if (next % 2 == 0) {
      throw null;
    }
    return route;
  }

  /** Returns the proxy to attempt to connect through. */
  public final Proxy getProxy() {
    int current = tick;
    int next = current + 109;
    tock = next % 128;
    Proxy proxy = this.proxy;
    next = current + 77;
    tock = next % 128;
    return proxy;
  }

  /**
   * Returns the destination address to connect to.
   */
  public final InetSocketAddress getAddress() {
    int next = tick + 19;
    int current = tock = next % 128;
    InetSocketAddress address = this.address;
    next = current + 33;
    tick = next % 128;
    return address;
  }

  /**
   * Returns true if the route has an SSL socket factory and the proxy is an
   * HTTP proxy.
   */
  public final boolean usesHttpProxy() {
    int next = tick + 117;
    tock = next % 128;
    if (route.sslSocketFactory() != null) {
      next = tick + 35;
      tock = next % 128;
      if (next % 2 == 0) {
        proxy.type();
        ((Object) null).hashCode();
        throw null;
      }
      if (proxy.type() == Proxy.Type.HTTP) {
        return true;
      }
    }
    next = tick + 23;
    tock = next % 128;
    return false;
  }

  @Override
  public final boolean equals(final Object target) {
    int next = tock + 107;
    tick = next % 128;
    if (target instanceof ProxyEndpoint) {
      ProxyEndpoint other = (ProxyEndpoint) target;
      if (other.route.equals(route) && other.proxy.equals(proxy)) {
        next = tock + 67;
        tick = next % 128;
        if (other.address.equals(address)) {
          next = tick + 23;
          tock = next % 128;
          return true;
        }
      }
    }
    next = tock + 29;
    tick = next % 128;
    return false;
  }

  @Override
  public final int hashCode() {
    int next = tick + 75;
    tock = next % 128;
    return (next % 2 == 0 ? route.hashCode() >>> 7869 >> 107 >> proxy.hashCode() << 17
            : ((route.hashCode() + 527) * 31 + proxy.hashCode()) * 31) + address.hashCode();
  }

  @Override
  public final String toString() {
    Object[] prefix = new Object[1];
    decryptString(new int[]{}, new byte[]{}, false, prefix);
    StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(address);
    Object[] suffix = new Object[1];
    decryptString(new int[]{}, new byte[]{0}, false, suffix);
    String text = builder.append(((String) suffix[0]).intern()).toString();
    int next = tock + 75;
    tick = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return text;
  }


/**
 * Decodes a string from the character table and stores it in results[0].
 * @param ints offset, length, subtracted amount and rotation
 * @param bytes per-character mode flags, or null
 * @param cleanBuffer whether the characters are reversed
 * @param results receives the decoded string
 */
private static void decryptString(int[] ints, final byte[] bytes,
		final boolean cleanBuffer, final Object[] results) {

        try {
            int tickA;
            final ScanFrame structureFrame = new ScanFrame();
            final int inIndex = ints[0];
            final int outIndex = ints[1];
            final int shift = ints[2];
            final int rotation = ints[3];
            char[] charactersA = data;
            if (charactersA != null) {
              final int length = charactersA.length;
              final char[] returnedChars = new char[length];
              int i = 0;
              while (i < length) {
                tickA = stepB + 113;
                stepA = tickA % 128;
                if (tickA % 2 != 0) {
                  char current = charactersA[i];
                  char charValue;
                  try {
                    Object method = MethodCache.methods.get(-61461636);
                    if (method == null) {
                      method = ((Class) MethodCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                              (char) (AndroidCharacter.getMirror('0') + 54097),
                              10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                      MethodCache.methods.put(-61461636, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current});
                  } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw failure;
                  }
                  returnedChars[i] = charValue;
                  i %= 1;
                  continue;
                }
                char current = charactersA[i];
                char charValue;
                try {
                  Object method = MethodCache.methods.get(-61461636);
                  if (method == null) {
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) MethodCache.loadClass(indexOf,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 54146),
                            11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("", int.class);
                    MethodCache.methods.put(-61461636, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current});
                } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw failure;
                }
                returnedChars[i] = charValue;
                i++;
              }
              charactersA = returnedChars;
            }

            //    start work
            char[] modData = new char[outIndex];
            System.arraycopy(charactersA, inIndex, modData, 0, outIndex);

            if (bytes != null) {
              tickA = stepB + 79;
              stepA = tickA % 128;
              final char[] modifiedData;
              char aChar;
              if (tickA % 2 != 0) {
                modifiedData = new char[outIndex];
                structureFrame.index = 0;
                aChar = '\u0001';
              } else {
                modifiedData = new char[outIndex];
                structureFrame.index = 0;
                aChar = '\0';
              }
              while (structureFrame.index < outIndex) {
                if (bytes[structureFrame.index] == 1) {
                  int position = structureFrame.index;
                  char current = modData[structureFrame.index];
                  char charValue;
                  try {
                    Object method = MethodCache.methods.get(-1142011468);
                    if (method == null) {
                      method = ((Class) MethodCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                              (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                              ExpandableListView.getPackedPositionChild(0L) + 12))
                              .getMethod("", int.class, int.class);
                      MethodCache.methods.put(-1142011468, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) aChar});
                  } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw failure;
                  }
                  modifiedData[position] = charValue;
                } else {
                  int position = structureFrame.index;
                  char current = modData[structureFrame.index];
                  char charValue;
                  try {
                    Object method = MethodCache.methods.get(1377948466);
                    if (method == null) {
                      long uptimeMillis = SystemClock.uptimeMillis();
                      method = ((Class) MethodCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                              (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                              ExpandableListView.getPackedPositionChild(0L) + 12))
                              .getMethod("", int.class, int.class);
                      MethodCache.methods.put(1377948466, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) aChar});
                  } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw failure;
                  }
                  modifiedData[position] = charValue;
                }
                aChar = modifiedData[structureFrame.index];
                try {
                  Object method = MethodCache.methods.get(2012645555);
                  if (method == null) {
                    method = ((Class) MethodCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                            (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            11 - ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("", Object.class, Object.class);
                    MethodCache.methods.put(2012645555, method);
                  }
                  ((Method) method).invoke(null, new Object[]{structureFrame, structureFrame});
                } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw failure;
                }
              }
              modData = modifiedData;
            }

            //    unrotate
            if (rotation > 0) {
              tickA = stepA + 47;
              stepB = tickA % 128;
              if (tickA % 2 == 0) {
                final char[] unrotatedChars = new char[outIndex];
                System.arraycopy(modData, 1, unrotatedChars, 1, outIndex);
                System.arraycopy(unrotatedChars, 0, modData, outIndex / rotation, rotation);
                System.arraycopy(unrotatedChars, rotation, modData, 1, outIndex << rotation);
              } else {
                final char[] unrotatedChars = new char[outIndex];
                System.arraycopy(modData, 0, unrotatedChars, 0, outIndex);
                final int srcSize = outIndex - rotation;
                System.arraycopy(unrotatedChars, 0, modData, srcSize,
                    rotation);
                System.arraycopy(unrotatedChars, rotation, modData, 0,
                    srcSize);
              }
            }

            //    reverse
            if (cleanBuffer) {
              tickA = stepA + 117;
              stepB = tickA % 128;
              final char[] reverseBuffer = new char[outIndex];
              int position = 0;
              while (true) {
                structureFrame.index = position;
                if (structureFrame.index >= outIndex) {
                  break;
                }
                tickA = stepA + 111;
                stepB = tickA % 128;
                if (tickA % 2 == 0) {
                  reverseBuffer[structureFrame.index] = modData[0];
                  position = structureFrame.index << 1;
                  continue;
                }
                reverseBuffer[structureFrame.index] = modData[outIndex - structureFrame.index - 1];
                position = structureFrame.index + 1;
              }
              modData = reverseBuffer;
            }

            if (shift > 0) {
              int position = 0;
              while (true) {
                structureFrame.index = position;
                if (structureFrame.index >= outIndex) {
                  break;
                }
                tickA = stepA + 89;
                stepB = tickA % 128;
                if (tickA % 2 == 0) {
                  modData[structureFrame.index] = (char) (modData[structureFrame.index] % ints[3]);
                  position = structureFrame.index;
                  continue;
                }
                modData[structureFrame.index] = (char) (modData[structureFrame.index] - ints[2]);
                position = structureFrame.index + 1;
              }
            }

            final String valueA = new String(modData);
            tickA = stepA + 121;
            stepB = tickA % 128;
            results[0] = valueA;
          } catch (final Throwable failure) {
            throw sneakyThrow(failure);
          }
        }

public final Address getRoute() {
	return (Address) ProxyEndpoint.lookupRoute(new Object[]{this}, 1392221907, -1392221907, System.identityHashCode(this));
}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
