/*
 * Bridges Java to a native library through JNA direct mapping. The static initializer registers
 * the private native methods, binds one or more callbacks per Java value type through
 * NativeBridge2, and turns three callback objects into native function pointers that later calls
 * hand to native code. The public helpers each wrap one or a few native calls, pass every int
 * status to NativeChecks.checkValid, and convert native strings, sessions, flag enums and
 * tick-based timestamps into Java values. Several entry points go through dispatch, which picks a
 * private handler from the sum of two int arguments. Nearly every method also advances the shared
 * counters flowIndex and flowCounter, and cipherBlocks and ListenerToken.decodeString build the
 * messages for the exceptions thrown here.
 */
package util.codec;

import util.vrk.BoxedObject;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.CallbackThreadInitializer;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Only static state and static methods, and the constructor is private, so the first touch of any
 * member runs the static initializer, which registers the library and sets up all callbacks
 * exactly once.
 */
public final class NativeBridgeKt {
  /**
   * Counters used only by cipherBlocks; each assignment reduces the new value mod 128.
   */
  private static int keyRound;
  private static int keyStep = 1;
  /**
   * Round-key table read by cipherBlocks; initKeyTable assigns it at the start of class
   * initialization, before any code path can reach cipherBlocks.
   */
  private static int[] keyTable;
  /**
   * Copied from NativeLoader.isWindows; it decides the order of the two Character callback
   * bindings and whether getStringValue may take its wide-string path.
   */
  public static final boolean enabled;
  /**
   * Exposes NativeLoader.options as a public constant without copying it.
   */
  public static final Map<String, ?> settings;
  public static final DefaultsHolder defaults;
  /**
   * Shared counters written by almost every method in the class; each update takes the result mod
   * 128, so after initialization they stay within 0 to 127.
   */
  private static int flowIndex;
  /**
   * Attached to every callback in invokeCallbackPointer, so native threads that call back into
   * Java are set up as daemon threads, not detached after the call, in the thread group of the
   * thread that ran class initialization.
   */
  private static final CallbackThreadInitializer threadInitializer;
  /**
   * The three handles are held in static fields next to their native pointers, which keeps each
   * callback object reachable for as long as native code may call through its address.
   */
  private static final NativeHandleA sentinelHandle;
  /**
   * Compared by reference in isNullHandle and passed to the six-argument native overload in
   * createPointer.
   */
  private static final Pointer sentinelPointer;
  private static final NativeHandleB fallbackHandle;
  /**
   * Passed to native code only by createPointer, when a non-null target is given.
   */
  private static final Pointer fallbackPointer;
  private static final NativeHandleC lookupHandle;
  /**
   * Its handle is what the default case of dispatch returns, so getCallbackHandle yields this
   * object.
   */
  private static final Pointer lookupPointer;
  private static int flowCounter;

  static {
    // Set before initKeyTable and the bindings below, which read and advance the flow counters.
    flowIndex = 1;
    initKeyTable();
    enabled = NativeLoader.isWindows;
    settings = NativeLoader.options;
    // Native.register binds every native method declared in this class to the library
    // NativeLoader.library names; it must come before the dispatch calls further down, because
    // those reach the native function-pointer lookup.
    Native.register(NativeBridgeKt.class, NativeLoader.library);
    defaults = DefaultsHolder.instance;
    // Each bind pairs a callback that forwards its NormeRix argument to one native reader with the
    // Java type it serves; several types get two callbacks in a row, e.g. Byte.TYPE gets readByteA
    // and then readByteB.
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readByteA(ref);
      }
    }, Byte.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readByteB(ref);
      }
    }, Byte.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readShort(ref);
      }
    }, Short.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        // The selector sums to 658251368 − 658251364 = 4, so this callback runs invokeReadShortAlt
        // and returns the int from native s.
        return ((Integer)dispatch(new Object[] {ref},658251368,-658251364,(int)System.currentTimeMillis())).intValue();
      }
    }, Short.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readIntA(ref);
      }
    }, Integer.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readIntB(ref);
      }
    }, Integer.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        // 982231963 − 982231957 = 6 routes this Long callback to invokeReadLongAlt and native h.
        return ((Integer)dispatch(new Object[] {ref},982231963,-982231957,(int)System.currentTimeMillis())).intValue();
      }
    }, Long.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readLong(ref);
      }
    }, Long.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readFloat(ref);
      }
    }, Float.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readDouble(ref);
      }
    }, Double.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readBoolean(ref);
      }
    }, Boolean.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readSizeT(ref);
      }
    }, SizeT.class);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readSizeTAlt(ref);
      }
    }, SizeT.class);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readPointer(ref);
      }
    }, Pointer.class);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readInt(ref);
      }
    }, Integer.TYPE);
    // Both branches register the same two Character callbacks, one through selector 1 and one
    // through readChar; only the order of the two bind calls changes with enabled.
    if (!enabled) {
      NativeBridge2.bind(new NativeLoader.NativeCallback() {
        @Override
        public final int handle(NormeRix ref) {
          // −857419863 + 857419864 = 1, so invokeReadCharAlt runs and the result comes from native
          // a(NormeRix).
          return ((Integer)dispatch(new Object[] {ref},-857419863,857419864,(int)System.currentTimeMillis())).intValue();
        }
      }, Character.TYPE);
      NativeBridge2.bind(new NativeLoader.NativeCallback() {
        @Override
        public final int handle(NormeRix ref) {
          return readChar(ref);
        }
      }, Character.TYPE);
      // Counter bookkeeping only; parity and zero are not read afterwards.
      int next = flowCounter + 3;
      flowIndex = next % 128;
      int parity = next % 2;
      int zero = 2 % 2;
    } else {
      NativeBridge2.bind(new NativeLoader.NativeCallback() {
        @Override
        public final int handle(NormeRix ref) {
          return readChar(ref);
        }
      }, Character.TYPE);
      NativeBridge2.bind(new NativeLoader.NativeCallback() {
        @Override
        public final int handle(NormeRix ref) {
          return ((Integer)dispatch(new Object[] {ref},-857419863,857419864,(int)System.currentTimeMillis())).intValue();
        }
      }, Character.TYPE);
    }
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readString(ref);
      }
    }, String.class);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readLongA(ref);
      }
    }, Long.TYPE);
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readDate(ref);
      }
    }, Date.class);
    // bindWithFactory also names a second class, NativeUuid, next to the Java type UUID; Map.Entry
    // below is paired with NativeMapEntry the same way.
    NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readUuid(ref);
      }
    }, UUID.class, NativeUuid.class);
    NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return readMapEntry(ref);
      }
    }, Map.Entry.class, NativeMapEntry.class);
    // One callback is registered for the whole list of classes; 255502017 − 255502014 = 3 sends it
    // to invokeReadObject and native r.
    NativeBridge2.bind(new NativeLoader.NativeCallback() {
      @Override
      public final int handle(NormeRix ref) {
        return ((Integer)dispatch(new Object[] {ref},255502017,-255502014,(int)System.currentTimeMillis())).intValue();
      }
    }, NativeBridgeKt.class, NativeRange.class, DoublePair.class, IntPair.class, IntPairStruct.class, NativeMarker.class, NativeIdentifier.class, CharTypeMarker.class, Accessors.class, DefaultsHolder.class);
    // Must be assigned before the three pointer lookups below, since invokeCallbackPointer passes
    // this object to Native.setCallbackThreadInitializer.
    threadInitializer = new CallbackThreadInitializer(true, false, (String)null, Thread.currentThread().getThreadGroup());
    sentinelHandle = new NativeHandleA();
    // −980685747 + 980685749 = 2, so each of these three calls runs invokeCallbackPointer and
    // stores the native function pointer for the handle created just before it.
    sentinelPointer = (Pointer)dispatch(new Object[] {sentinelHandle},-980685747,980685749,(int)System.currentTimeMillis());
    fallbackHandle = new NativeHandleB();
    fallbackPointer = (Pointer)dispatch(new Object[] {fallbackHandle},-980685747,980685749,(int)System.currentTimeMillis());
    lookupHandle = new NativeHandleC();
    lookupPointer = (Pointer)dispatch(new Object[] {lookupHandle},-980685747,980685749,(int)System.currentTimeMillis());
    int last = flowIndex + 35;
    flowCounter = last % 128;
    if (last % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  private NativeBridgeKt() {}

  /**
   * Every readX method is a callback body registered above: it passes the NormeRix to exactly one
   * native method and returns that int unchanged as the callback result; readChar uses native w
   * and serves Character.TYPE.
   */
  static int readChar(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 13;
    flowIndex = next % 128;
    int parity = next % 2;
    int value = w(ref);
    if (parity == 0) {
      int trap = 40 / 0;
    }
    int after = flowIndex + 103;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Forwards to native l; registered as the last Integer.TYPE callback.
   */
  static int readInt(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 109;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = l(ref);
    int after = flowIndex + 79;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native k; registered for Pointer.class.
   */
  static int readPointer(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 73;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      k(ref);
      throw null;
    }
    return k(ref);
  }

  /**
   * Forwards to native f; registered as the first Short.TYPE callback, before the selector-4 one.
   */
  static int readShort(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 47;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = f(ref);
    int after = flowCounter + 119;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return value;
  }

  /**
   * Forwards to native j; registered for Map.Entry together with NativeMapEntry.
   */
  static int readMapEntry(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 109;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = j(ref);
    int after = flowIndex + 1;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native c and returns its int; openSession calls the same native method but checks
   * the status instead of returning it.
   */
  static int readDate(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 79;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = c(ref);
    int after = flowIndex + 101;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native q; registered as the last Long.TYPE callback.
   */
  static int readLongA(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 27;
    flowIndex = next % 128;
    int parity = next % 2;
    int value = q(ref);
    int after = flowCounter + 13;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native e, the same method invokeNewSession uses to fill a session handle; here the
   * NormeRix is caller-supplied and its int is returned.
   */
  static int readUuid(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 39;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      e(ref);
      throw null;
    }
    int value = e(ref);
    int after = flowIndex + 93;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native g; first of the Integer.TYPE callbacks.
   */
  static int readIntA(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 11;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = g(ref);
    int after = flowIndex + 33;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native t; second Integer.TYPE callback.
   */
  static int readIntB(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 111;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = t(ref);
    int after = flowCounter + 59;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native n; registered for Float.TYPE.
   */
  static int readFloat(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 37;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      n(ref);
      ((Object) null).hashCode();
      throw null;
    }
    int value = n(ref);
    int after = flowCounter + 91;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native d; registered for Double.TYPE.
   */
  static int readDouble(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 73;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      d(ref);
      throw null;
    }
    return d(ref);
  }

  /**
   * Forwards to native u; second of the first two Long.TYPE bindings, after the selector-6 one.
   */
  static int readLong(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 79;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      u(ref);
      throw null;
    }
    return u(ref);
  }

  /**
   * Forwards to native v; second Byte.TYPE callback.
   */
  static int readByteB(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 95;
    flowIndex = next % 128;
    int parity = next % 2;
    int value = v(ref);
    int after = flowIndex + 33;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native i; first Byte.TYPE callback.
   */
  static int readByteA(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowCounter + 121;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      i(ref);
      throw null;
    }
    int value = i(ref);
    int after = flowIndex + 79;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 53 / 0;
    }
    return value;
  }

  /**
   * Forwards to native b(NormeRix); registered for Boolean.TYPE.
   */
  static int readBoolean(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 121;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      b(ref);
      throw null;
    }
    return b(ref);
  }

  /**
   * Case 3 of dispatch: unpacks args[0] as the NormeRix and returns native r's int boxed as
   * Integer, which callers turn back with intValue.
   */
  private static Object invokeReadObject(Object[] args) {
    NormeRix ref = (NormeRix) args[0];
    int zero = 2 % 2;
    int next = flowCounter + 73;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      r(ref);
      throw null;
    }
    return r(ref);
  }

  /**
   * Default case of dispatch: ignores args and returns lookupHandle, reached by selector 0 from
   * getCallbackHandle and by any sum outside 1 to 7.
   */
  private static Object invokeLookupHandle(Object[] args) {
    int zero = 2 % 2;
    int next = flowIndex + 111;
    flowCounter = next % 128;
    int parity = next % 2;
    NativeCallback handle = lookupHandle;
    if (parity != 0) {
      int trap = 65 / 0;
    }
    return handle;
  }

  /**
   * Case 4: args[0] must be a NormeRix; the int from native s comes back boxed.
   */
  private static Object invokeReadShortAlt(Object[] args) {
    NormeRix ref = (NormeRix) args[0];
    int zero = 2 % 2;
    int next = flowIndex + 91;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      s(ref);
      ((Object) null).hashCode();
      throw null;
    }
    int value = s(ref);
    int after = flowIndex + 71;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Returns the NativeHandleB instance whose native pointer createPointer hands to native code.
   */
  public static NativeCallback getFallbackHandle() {
    int zero = 2 % 2;
    int index = flowIndex;
    int next = index + 31;
    flowCounter = next % 128;
    int parity = next % 2;
    NativeCallback handle = fallbackHandle;
    int after = index + 61;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return handle;
  }

  /**
   * Case 1: args[0] must be a NormeRix; returns native a's int boxed.
   */
  private static Object invokeReadCharAlt(Object[] args) {
    NormeRix ref = (NormeRix) args[0];
    int zero = 2 % 2;
    int next = flowCounter + 85;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      a(ref);
      ((Object) null).hashCode();
      throw null;
    }
    return a(ref);
  }

  // The selector expression always evaluates to first + second.
  public static Object dispatch(Object[] args, int first, int second, int salt) {
    // args passes through untouched and each handler casts it to what it expects, so a caller must
    // pack matching types, e.g. {NormeRix} for 1, 3, 4 and 6, {NativeCallback} for 2, {Pointer,
    // Integer} for 7 and nothing for 5 and 0. salt only feeds the bit-mixing terms, so callers
    // pass the clock or a size without changing the case.
    int notFirst = ~first;
    int notSecond = ~second;
    int notSalt = ~salt;
    Object result;
    // Cases map as 1 readCharAlt, 2 callback pointer, 3 readObject, 4 readShortAlt, 5 new session,
    // 6 readLongAlt, 7 zeroMemory, default lookup handle; newSession passes −1854999291 and
    // 1854999296, which sum to 5.
    switch (first * 69 + second * -67 + (~(first | second) | ~(notFirst | notSecond | notSalt) | ~(salt | second)) * -68 + ~(notFirst | notSalt | second) * -68
        + (~(notSecond | notSalt) | notFirst) * 68) {
      case 1:
        result = invokeReadCharAlt(args);
        break;
      case 2:
        result = invokeCallbackPointer(args);
        break;
      case 3:
        result = invokeReadObject(args);
        break;
      case 4:
        result = invokeReadShortAlt(args);
        break;
      case 5:
        result = invokeNewSession(args);
        break;
      case 6:
        result = invokeReadLongAlt(args);
        break;
      case 7:
        result = invokeZeroMemory(args);
        break;
      default:
        result = invokeLookupHandle(args);
        break;
    }
    return result;
  }

  /**
   * Case 2: args[0] must be a NativeCallback. The thread initializer is attached before native
   * a(NativeCallback) produces the function pointer, so it is in place before native code holds an
   * address it could call.
   */
  private static Object invokeCallbackPointer(Object[] args) {
    NativeCallback callback = (NativeCallback) args[0];
    int zero = 2 % 2;
    int next = flowCounter + 65;
    flowIndex = next % 128;
    int parity = next % 2;
    Native.setCallbackThreadInitializer(callback, threadInitializer);
    Pointer pointer = a(callback);
    int after = flowCounter + 79;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      int trap = 93 / 0;
    }
    return pointer;
  }

  /**
   * True only when the Pointer reference from native b(PointerWrapper) is the very object stored
   * in sentinelPointer; the comparison uses ==, not Pointer.equals.
   */
  public static boolean isNullHandle(PointerWrapper wrapper) {
    int zero = 2 % 2;
    boolean matches;
    if (b(wrapper) == sentinelPointer) {
      matches = true;
    } else {
      int next = flowIndex + 123;
      flowCounter = next % 128;
      int parity = next % 2;
      matches = false;
    }
    int after = flowCounter + 111;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return matches;
  }

  /**
   * Case 6: args[0] must be a NormeRix; returns native h's int boxed.
   */
  private static Object invokeReadLongAlt(Object[] args) {
    NormeRix ref = (NormeRix) args[0];
    int zero = 2 % 2;
    int next = flowIndex + 29;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = h(ref);
    int after = flowIndex + 1;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 88 / 0;
      return value;
    }
    return value;
  }

  /**
   * Forwards to native m; first SizeT callback.
   */
  static int readSizeT(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 109;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = m(ref);
    int after = flowIndex + 119;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return value;
  }

  /**
   * Forwards to native o; second SizeT callback.
   */
  static int readSizeTAlt(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 123;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      o(ref);
      throw null;
    }
    int value = o(ref);
    int after = flowCounter + 69;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * Forwards to native p; registered for String.class.
   */
  static int readString(NormeRix ref) {
    int zero = 2 % 2;
    int next = flowIndex + 1;
    flowCounter = next % 128;
    int parity = next % 2;
    int value = p(ref);
    int after = flowCounter + 33;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * Builds a session proxy: native c fills a fresh NormeRix out-parameter, its status is checked,
   * and the handle read from it is turned into a NativeSessionOps by NormeRix2.obtain.
   */
  public static NativeSessionOps openSession() {
    int zero = 2 % 2;
    NormeRix ref = new NormeRix(0);
    // checkValid sees the native status before getHandle reads the out-parameter, so a failed
    // native call never gets as far as obtain.
    NativeChecks.checkValid(c(ref));
    PointerRef3 value = ref.getHandle();
    NativeSessionOps session;
    try {
      // If obtain throws, the handle is passed to NormeRix2.release before the exception
      // propagates; on success only release(null) runs, so the handle is not released here.
      session = NormeRix2.obtain(value, true, true, NativeSessionOps.class);
    } catch (Throwable e) {
      NormeRix2.release(value);
      throw e;
    }
    NormeRix2.release(null);
    int next = flowCounter + 75;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return session;
  }

  /**
   * Passes the wrapper to native a(PointerWrapper) and lets NativeChecks.checkValid judge the
   * returned status; nothing else is returned.
   */
  public static void releaseHandle(PointerWrapper wrapper) {
    int zero = 2 % 2;
    int next = flowCounter + 87;
    flowIndex = next % 128;
    int parity = next % 2;
    NativeChecks.checkValid(a(wrapper));
    int after = flowCounter + 13;
    flowIndex = after % 128;
    int afterParity = after % 2;
  }

  /**
   * Asks native code for a result pointer from a callback and an optional target: the callback
   * becomes a function pointer through selector 2, a non-null target becomes a Pointer, and a
   * PointerRef out-parameter receives the answer, which is dereferenced once and wrapped.
   */
  public static PointerWrapper createPointer(NativeCallback callback, Object target) {
    try {
      int zero = 2 % 2;
      // Same path as getCallbackPointer, so the callback's thread initializer is set before native
      // code sees the pointer.
      Pointer callbackPointer = (Pointer) dispatch(new Object[] {callback}, -980685747, 980685749, (int) System.currentTimeMillis());
      Pointer owned = null;
      Pointer targetPointer;
      if (target == null) {
        int next = flowIndex + 53;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          int trap = 48 / 0;
        }
        targetPointer = null;
      } else {
        // A null target chooses the three-argument native overload; otherwise the long returned by
        // NativeHandles.a is wrapped in a Pointer.
        targetPointer = new Pointer(NativeHandles.a(target));
      }
      Throwable failure;
      failed: {
        PointerRef result;
        try {
          result = new PointerRef(0);
          if (targetPointer == null) {
            NativeChecks.checkValid(a(callbackPointer, null, result));
          } else {
            // Only this six-argument overload also receives the three static handle pointers built
            // in the static initializer.
            NativeChecks.checkValid(a(callbackPointer, targetPointer, sentinelPointer, fallbackPointer, lookupPointer, result));
          }
        } catch (Throwable e) {
          // Only a failure of the native call or its status check marks targetPointer as owned, so
          // the cleanup below passes its address to NativeHandles.a; a failure while reading the
          // result leaves owned null.
          failure = e;
          owned = targetPointer;
          break failed;
        }
        try {
          // The out-parameter holds a pointer to a pointer: getPointer(0L) reads the address
          // stored at that location, and that inner pointer is what gets wrapped.
          return new PointerWrapper(result.getPointer().getPointer(0L));
        } catch (Throwable e) {
          failure = e;
        }
      }
      long address;
      if (owned == null) {
        int next = flowIndex + 13;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          address = 1L;
        } else {
          address = 0L;
        }
      } else {
        address = Pointer.nativeValue(owned);
      }
      // A zero address skips the cleanup call before the original failure is rethrown.
      if (address != 0L) {
        NativeHandles.a(address);
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the same Throwable, checked or not, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Case 5: the same steps as openSession but filled by native e; args is ignored, so newSession
   * passes an empty array.
   */
  private static Object invokeNewSession(Object[] args) {
    int zero = 2 % 2;
    NormeRix ref = new NormeRix(0);
    NativeChecks.checkValid(e(ref));
    PointerRef3 value = ref.getHandle();
    NativeSessionOps session;
    try {
      session = NormeRix2.obtain(value, true, true, NativeSessionOps.class);
    } catch (Throwable e) {
      NormeRix2.release(value);
      throw e;
    }
    NormeRix2.release(null);
    int next = flowIndex + 63;
    flowCounter = next % 128;
    int parity = next % 2;
    return session;
  }

  /**
   * Returns the NativeHandleA instance whose pointer isNullHandle compares against.
   */
  public static NativeCallback getSentinelHandle() {
    int zero = 2 % 2;
    int next = flowCounter + 33;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return sentinelHandle;
  }

  /**
   * Forwards the pointer and size to native a(Pointer, int) and returns nothing.
   */
  public static void freeBuffer(Pointer pointer, int size) {
    int zero = 2 % 2;
    int next = flowIndex + 9;
    flowCounter = next % 128;
    int parity = next % 2;
    a(pointer, size);
    int after = flowIndex + 19;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Converts a native string handle into a Java String by one of three routes: NULL gives null, a
   * true native b(handle) gives the empty string, and otherwise the text is read either as a wide
   * string or as bytes.
   */
  public static String getStringValue(NullPointerHandle handle) {
    int zero = 2 % 2;
    int next = flowCounter + 55;
    flowIndex = next % 128;
    int parity = next % 2;
    // NullPointerHandle.NULL is tested with equals first, so a NULL handle never reaches native
    // code and the method returns null from the tail.
    if (!NullPointerHandle.NULL.equals(handle)) {
      // The empty-string shortcut runs before any out-parameters are created or filled.
      if (b(handle)) {
        return "";
      }
      wide: {
        // The wide route is taken only when enabled is true and native c(handle) returns true;
        // otherwise control leaves the labelled block and the byte route runs.
        if (enabled) {
          int step = flowCounter + 59;
          flowIndex = step % 128;
          if (step % 2 == 0) {
            boolean isWide = c(handle);
            int trap = 64 / 0;
            if (!isWide) {
              break wide;
            }
          } else if (!c(handle)) {
            break wide;
          }
          IntByReference length = new IntByReference();
          PointerByReference data = new PointerByReference();
          NativeChecks.checkValid(b(handle, length, data));
          long address = Pointer.nativeValue(data.getValue());
          // The length and the data address both come from out-parameters filled by native b; the
          // raw address is handed to WideString.fromNative.
          return WideString.fromNative(length.getValue(), address);
        }
      }
      // Byte route: native a fills length and data, then a second native a call sets a BooleanRef
      // whose state picks the decoding.
      IntByReference length = new IntByReference();
      PointerByReference data = new PointerByReference();
      BooleanRef defaultEncoded = new BooleanRef(0);
      NativeChecks.checkValid(a(handle, length, data));
      NativeChecks.checkValid(a(handle, defaultEncoded));
      // With the flag set, exactly length bytes are decoded with the default charset; without it,
      // JNA's getString(0L) reads up to the first NUL byte and length is not used.
      return defaultEncoded.isSet()
          ? Charset.defaultCharset()
          .decode(data.getValue().getByteBuffer(0L, length.getValue())
          .order(ByteOrder.nativeOrder())).toString() : data.getValue().getString(0L);
    }
    int after = flowCounter + 13;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return null;
  }

  /**
   * Native a(handle, HandleRef) fills a fresh HandleRef; once the status passes checkValid, the
   * handle inside it is returned.
   */
  public static NullPointerHandle copyStringHandle(NullPointerHandle handle) {
    int zero = 2 % 2;
    HandleRef ref = new HandleRef(0);
    NativeChecks.checkValid(a(handle, ref));
    NullPointerHandle copy = ref.getHandle();
    int next = flowIndex + 77;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return copy;
  }

  /**
   * Builds a map from each constant's count() to the constant for every value of an enum whose
   * constants implement Countable.
   */
  public static HashMap enumToMap(Class enumClass) {
    int zero = 2 % 2;
    HashMap map = new HashMap<>();
    Iterator iterator = EnumSet.allOf(enumClass).iterator();
    int next = flowIndex + 55;
    flowCounter = next % 128;
    int parity = next % 2;
    while (iterator.hasNext()) {
      Enum constant = (Enum) iterator.next();
      // EnumSet iterates in ordinal order, so when two constants share a count the later one
      // overwrites the earlier; an enum with no constants yields an empty map.
      map.put(((Countable) constant).count(), constant);
    }
    int after = flowIndex + 1;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return map;
  }

  /**
   * Case 7: args[1] is read as a Number, so the Integer boxed by zeroMemory works; the pointer and
   * size go to native b(Pointer, int) and null is returned.
   */
  private static Object invokeZeroMemory(Object[] args) {
    Pointer pointer = (Pointer) args[0];
    int size = ((Number) args[1]).intValue();
    int zero = 2 % 2;
    int next = flowIndex + 71;
    flowCounter = next % 128;
    int parity = next % 2;
    b(pointer, size);
    int after = flowIndex + 113;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * ORs together the count() of every constant in the set, e.g. counts 1 and 4 give 5; an empty
   * set gives 0 and shared bits simply merge.
   */
  public static <E extends Enum<E> & Countable> int combineEnumFlags(EnumSet<E> set) {
    int zero = 2 % 2;
    Iterator<E> iterator = set.iterator();
    int flags = 0;
    while (iterator.hasNext()) {
      int next = flowIndex + 55;
      flowCounter = next % 128;
      int parity = next % 2;
      flags |= iterator.next().count();
    }
    int after = flowIndex + 107;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return flags;
  }

  /**
   * Runs a static initializer method over count consecutive native elements starting at pointer,
   * stepping by the byte size of one elementClass instance, then frees pointer through
   * NativeLoader.free.
   */
  public static <E, S extends NativeBuffer<E>> void fillArrayWithMethod(Class<S> elementClass, Pointer pointer, int count, Method initializer) {
    try {
      int zero = 2 % 2;
      if (initializer != null) {
        Throwable failure;
        failed: {
          int elementSize;
          try {
            // One throwaway instance is created only to measure its size; it is closed whether
            // size() succeeds or throws.
            Memory element = elementClass.newInstance();
            long size;
            try {
              size = element.size();
            } catch (Throwable e) {
              element.close();
              throw e;
            }
            // The size is narrowed to int before the walk; the element offsets below add it to a
            // long address.
            elementSize = (int) size;
            element.close();
          } catch (InstantiationException e) {
            try {
              Object[] args = {e};
              throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                  .newInstance(args);
            } catch (Throwable wrapped) {
              failure = wrapped;
              break failed;
            }
          } catch (IllegalAccessException e) {
            try {
              Object[] args = {e};
              throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                  .newInstance(args);
            } catch (Throwable wrapped) {
              failure = wrapped;
              break failed;
            }
          }
          // The cursor is a separate Pointer built from the same address, so advancing it leaves
          // pointer at the start for the later free.
          Pointer cursor = new Pointer(Pointer.nativeValue(pointer));
          int index = 0;
          while (true) {
            // After count elements the buffer is freed; with count 0 or less it is freed before
            // any call.
            if (index >= count) {
              NativeLoader.free(pointer);
              return;
            }
            try {
              // The null receiver means initializer must be a static method taking one Pointer.
              initializer.invoke(null, cursor);
            } catch (IllegalAccessException e) {
              try {
                Object[] args = {e};
                throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                    .newInstance(args);
              } catch (Throwable wrapped) {
                failure = wrapped;
                break;
              }
            } catch (IllegalArgumentException e) {
              int next = flowCounter + 13;
              flowIndex = next % 128;
              int parity = next % 2;
              try {
                if (parity != 0) {
                  Object[] args = {e};
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                      .newInstance(args);
                }
                Object[] args = {e};
                Class<RuntimeException> exceptionType = RuntimeException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[1] = Throwable.class;
                throw (Throwable) exceptionType.getDeclaredConstructor(parameterTypes).newInstance(args);
              } catch (Throwable wrapped) {
                failure = wrapped;
                break;
              }
            } catch (InvocationTargetException e) {
              int next = flowIndex + 99;
              flowCounter = next % 128;
              int parity = next % 2;
              try {
                if (parity != 0) {
                  Object[] args = new Object[0];
                  args[0] = e;
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                      .newInstance(args);
                }
                Object[] args = {e};
                throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                    .newInstance(args);
              } catch (Throwable wrapped) {
                failure = wrapped;
                break;
              }
            }
            // Moves the cursor by one element: with 16-byte elements and count 3 the calls see
            // start, start + 16 and start + 32.
            Pointer.nativeValue(cursor, Pointer.nativeValue(cursor) + elementSize);
            index++;
          }
        }
        // failure is the RuntimeException built around the reflective exception, so its cause is
        // rethrown: the caller sees the original IllegalAccessException, IllegalArgumentException
        // or InvocationTargetException itself.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // A null initializer skips measuring and the walk and only frees the buffer.
      NativeLoader.free(pointer);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes the handle to native a(NullPointerHandle) with no status check, since that overload
   * returns void.
   */
  public static void releaseStringHandle(NullPointerHandle handle) {
    int zero = 2 % 2;
    int next = flowCounter + 31;
    flowIndex = next % 128;
    int parity = next % 2;
    a(handle);
    int after = flowIndex + 27;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 72 / 0;
    }
  }

  /**
   * Decodes bytes with the platform default charset into a char array as long as the input,
   * raising both buffer limits step by step; a decoding error or output overflow ends in an
   * IllegalArgumentException.
   */
  public static char[] decodeBytesToChars(byte[] bytes) {
    try {
      int zero = 2 % 2;
      int next = flowIndex + 21;
      flowCounter = next % 128;
      CharsetDecoder decoder;
      ByteBuffer input;
      int length;
      char[] chars;
      CharBuffer output;
      int position;
      if (next % 2 != 0) {
        decoder = Charset.defaultCharset().newDecoder();
        input = ByteBuffer.wrap(bytes);
        length = bytes.length;
        // CharBuffer.wrap writes straight into chars, so the array returned at the end is the one
        // the decoder filled, without a copy.
        chars = new char[length];
        output = CharBuffer.wrap(chars);
        position = 1;
      } else {
        decoder = Charset.defaultCharset().newDecoder();
        input = ByteBuffer.wrap(bytes);
        length = bytes.length;
        chars = new char[length];
        output = CharBuffer.wrap(chars);
        position = 0;
      }
      // In the one-step branch, each pass raises the output and input limits together: for 3 bytes
      // the limits become 1, 2 and 3, and the loop stops once position reaches the byte count.
      while (position < length) {
        int step = flowIndex + 115;
        flowCounter = step % 128;
        invalid: {
          CoderResult result;
          if (step % 2 != 0) {
            position += 53;
            ((Buffer) output).limit(position);
            ((Buffer) input).limit(position);
            result = decoder.decode(input, output, false);
            if (result.isError()) {
              break invalid;
            }
          } else {
            position++;
            ((Buffer) output).limit(position);
            ((Buffer) input).limit(position);
            result = decoder.decode(input, output, true);
            if (result.isError()) {
              break invalid;
            }
          }
          // Results that are neither an error nor an overflow continue the loop; an overflow falls
          // through to the same exception as an error.
          if (!result.isOverflow()) {
            continue;
          }
        }
        // The message comes from cipherBlocks and the exception is built through reflection; since
        // a message-only IllegalArgumentException has no cause, the catch below rethrows that same
        // exception.
        int[] encoded = {};
        int messageLength = 72 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        cipherBlocks(encoded, messageLength, out);
        String message = ((String) out[0]).intern();
        int after = flowIndex + 109;
        flowCounter = after % 128;
        int afterParity = after % 2;
        try {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
              .newInstance(args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      int after = flowIndex + 37;
      flowCounter = after % 128;
      int afterParity = after % 2;
      return chars;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Converts 100 ns ticks counted from 0001-01-01 into a Date.
  public static Date ticksToDate(long ticks, boolean local) {
    // Negative ticks skip the conversion and end in an IllegalArgumentException whose message
    // comes from cipherBlocks.
    try {
      int zero = 2 % 2;
      if (ticks >= 0L) {
        int next = flowCounter + 9;
        int wrapped = next % 128;
        flowIndex = wrapped;
        long millis;
        noRounding: {
          if (next % 2 == 0) {
            // Ticks are 100 ns units, so dividing by 10000 gives milliseconds; in the remainder
            // branch a remainder of 5000 or more rounds up, e.g. 15000 ticks give 1 ms with
            // remainder 5000, then 2 ms.
            millis = ticks / 10000L;
            if (ticks * (10000L + millis) < 5000L) {
              break noRounding;
            }
          } else {
            millis = ticks / 10000L;
            if (ticks - 10000L * millis < 5000L) {
              break noRounding;
            }
          }
          wrapped += 7;
          flowCounter = wrapped % 128;
          int parity = wrapped % 2;
          millis += 1L;
        }
        // Subtracting 62135596800000 ms moves the count from the tick origin to the Java epoch, so
        // 0 ticks become Date(−62135596800000).
        Date date = new Date(millis - 62135596800000L);
        // When local is false, the default calendar's ZONE_OFFSET (field 15) and DST_OFFSET (field
        // 16) at that instant are subtracted; dateToTicks adds the same two fields, so the two
        // methods undo each other when the offsets agree.
        if (!local) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(date);
          date = new Date(date.getTime() - calendar.get(15) - calendar.get(16));
          int after = flowCounter + 1;
          flowIndex = after % 128;
          int afterParity = after % 2;
        }
        return date;
      }
      int[] encoded = {};
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // The message length is derived from the sign of the scroll friction and passed to
      // cipherBlocks along with an empty block array.
      int messageLength = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      Object[] out = new Object[1];
      cipherBlocks(encoded, messageLength, out);
      String message = ((String) out[0]).intern();
      int next = flowIndex + 57;
      flowCounter = next % 128;
      int parity = next % 2;
      try {
        Object[] args = {message};
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Converts a Date into 100 ns ticks counted from 0001-01-01.
  public static long dateToTicks(Date date, boolean local) {
    // Turns a Date into ticks: optionally shifts it by the calendar offsets, range-checks the
    // milliseconds, then scales by 10000 and adds the epoch offset.
    int zero = 2 % 2;
    int next = flowIndex + 101;
    flowCounter = next % 128;
    int parity = next % 2;
    if (!local) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // The reverse of ticksToDate's adjustment: zone and daylight offsets are added when local is
      // false.
      date = new Date(date.getTime() + calendar.get(15) + calendar.get(16));
    }
    long time = date.getTime();
    outOfRange: {
      // The lower bound times 10000 plus 621355968000000000 gives exactly 0 ticks; the upper bound
      // gives 9223372036854770000, just below Long.MAX_VALUE, so the final multiply and add stay
      // inside long range. Anything outside throws ArithmeticException.
      if (-62135596800000L <= time) {
        int index = flowIndex;
        int step = index + 21;
        flowCounter = step % 128;
        if (step % 2 != 0) {
          int trap = 77 / 0;
          if (860201606885477L < time) {
            break outOfRange;
          }
        } else if (860201606885477L < time) {
          break outOfRange;
        }
        index += 53;
        flowCounter = index % 128;
        long ticks;
        if (index % 2 != 0) {
          ticks = time * 10000L & 0x89f7ff5f7b58000L;
        } else {
          Long.signum(time);
          // For example, time 0, the Java epoch, gives 621355968000000000 ticks.
          ticks = time * 10000L + 621355968000000000L;
        }
        return ticks;
      }
    }
    throw new ArithmeticException();
  }

  // Decrypts the given blocks with the key table and stores the text in out[0].
  private static void cipherBlocks(int[] blocks, int length, Object[] out) {
    // Runs a 16-round Feistel decryption over pairs of ints, using 18 round keys that are first
    // passed through a reflectively loaded function, then writes four chars per pair and keeps the
    // first length of them.
    try {
      int zero = 2 % 2;
      // The state object carries position and the two 32-bit halves, and is passed to the
      // reflective round and step functions, which may read and change it.
      CipherState state = new CipherState();
      char[] quad = new char[4];
      char[] chars = new char[blocks.length * 2];
      int[] keys = keyTable;
      Throwable failure;
      failed: {
        // Each key goes through a static int-to-int method loaded by reflection; the Method is
        // looked up once and cached in ReflectCache.methods under a fixed key, so later calls skip
        // the lookup.
        if (keys != null) {
          int keyCount = keys.length;
          int[] decoded = new int[keyCount];
          int next = keyStep + 105;
          keyRound = next % 128;
          int parity = next % 2;
          for (int index = 0; index < keyCount; index++) {
            int key = keys[index];
            int value;
            try {
              Object[] args = {key};
              Object method = ReflectCache.methods.get(-61402054);
              if (method == null) {
                method = ((Class) ReflectCache.loadClass(Color.blue(0), (char) (TextUtils.indexOf("", "", 0) + 54145),
                    11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                ReflectCache.methods.put(-61402054, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[index] = value;
          }
          keys = decoded;
        }
        // roundKeys is sized from the key count; the rounds below read indices 0 to 17.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = keyTable;
        if (source != null) {
          int sourceCount = source.length;
          int[] decoded = new int[sourceCount];
          int index = 0;
          while (index < sourceCount) {
            int step = keyRound + 95;
            keyStep = step % 128;
            int parity = step % 2;
            int key = source[index];
            int value;
            try {
              Object[] args = {key};
              Object method = ReflectCache.methods.get(-61402054);
              if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                method = ((Class) ReflectCache.loadClass(1
                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (char) (android.os.Process.getGidForName("") + 54146),
                    (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("", int.class);
                ReflectCache.methods.put(-61402054, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = value;
            index++;
            int after = keyStep + 27;
            keyRound = after % 128;
            int afterParity = after % 2;
          }
          source = decoded;
        }
        // The decoded keys are copied into roundKeys, so reverseKeys changes only this local array
        // and never keyTable.
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        state.position = 0;
        blockLoop: while (true) {
          if (state.position < blocks.length) {
            int next = keyStep + 43;
            keyRound = next % 128;
            int parity = next % 2;
            // A block is two ints: the high and low 16 bits of the first become left, and those of
            // the second become right.
            quad[0] = (char) (blocks[state.position] >> 16);
            quad[1] = (char) blocks[state.position];
            quad[2] = (char) (blocks[state.position + 1] >> 16);
            quad[3] = (char) blocks[state.position + 1];
            state.left = (quad[0] << 16) + quad[1];
            state.right = (quad[2] << 16) + quad[3];
            // The keys are reversed before the rounds and again after them, so decryption uses
            // them in reverse order and each block starts from the same key order.
            CipherState.reverseKeys(roundKeys);
            // Each round XORs left with the next key, mixes it, and hands the mixed value and the
            // state to a reflective function whose result becomes the new right half while the old
            // right moves to left.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = CipherState.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = ReflectCache.methods.get(2048236320);
                if (method == null) {
                  long elapsed = SystemClock.elapsedRealtimeNanos();
                  method = ((Class) ReflectCache.loadClass(1
                      - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                      (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                      11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                      .getMethod("", Object.class, int.class, Object.class, Object.class);
                  ReflectCache.methods.put(2048236320, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blockLoop;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoing the last swap and XORing with keys 16 and 17 completes the block before it
            // is split back into 16-bit chars.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            quad[0] = (char) (state.left >>> 16);
            quad[1] = (char) state.left;
            quad[2] = (char) (state.right >>> 16);
            quad[3] = (char) state.right;
            CipherState.reverseKeys(roundKeys);
            // The output index is position times 2, so two input ints produce four chars.
            chars[state.position * 2] = quad[0];
            chars[state.position * 2 + 1] = quad[1];
            chars[state.position * 2 + 2] = quad[2];
            chars[state.position * 2 + 3] = quad[3];
            try {
              // The loop body never increments state.position itself, so moving to the next block
              // depends on this reflective step taking the state.
              Object[] args = {state, state};
              Object method = ReflectCache.methods.get(-1011381575);
              if (method == null) {
                method = ((Class) ReflectCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                    .getMethod("", Object.class, Object.class);
                ReflectCache.methods.put(-1011381575, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Only the first length chars are kept, which drops any padding in the last block.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // A reflective failure carries the target method's exception as its cause, and that cause is
      // rethrown in place of the InvocationTargetException.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs first in the static initializer, so keyTable is never null when cipherBlocks reads it.
   */
  static void initKeyTable() {
    keyTable = new int[]{};
  }

  /**
   * Selector sum 5: runs invokeNewSession with an empty argument array and casts the session it
   * returns.
   */
  public static NativeSessionOps newSession() {
    return (NativeSessionOps)dispatch(new Object[0],-1854999291,1854999296,(int)System.currentTimeMillis());
  }

  /**
   * Selector sum 7; size goes in boxed and also serves as the salt, which does not change the
   * case.
   */
  public static void zeroMemory(Pointer pointer, int size) {
    dispatch(new Object[] {pointer, Integer.valueOf(size)},-1989432648,1989432655,size);
  }

  /**
   * Selector sum 2: sets the callback's thread initializer and returns the native function pointer
   * for it.
   */
  public static Pointer getCallbackPointer(NativeCallback callback) {
    return (Pointer)dispatch(new Object[] {callback},-980685747,980685749,(int)System.currentTimeMillis());
  }

  /**
   * Selector sum 0 lands on the default case, so this returns lookupHandle.
   */
  public static NativeCallback getCallbackHandle() {
    return (NativeCallback)dispatch(new Object[0],-1087201466,1087201466,(int)System.currentTimeMillis());
  }

  /**
   * These four wrappers route a NormeRix through dispatch with sums 6, 4, 3 and 1 and unbox the
   * Integer result.
   */
  static int readLongAlt(NormeRix ref) {
    return ((Integer)dispatch(new Object[] {ref},982231963,-982231957,(int)System.currentTimeMillis())).intValue();
  }

  static int readShortAlt(NormeRix ref) {
    return ((Integer)dispatch(new Object[] {ref},658251368,-658251364,(int)System.currentTimeMillis())).intValue();
  }

  static int readObject(NormeRix ref) {
    return ((Integer)dispatch(new Object[] {ref},255502017,-255502014,(int)System.currentTimeMillis())).intValue();
  }

  static int readCharAlt(NormeRix ref) {
    return ((Integer)dispatch(new Object[] {ref},-857419863,857419864,(int)System.currentTimeMillis())).intValue();
  }

  /**
   * Native methods bound by Native.register in the static initializer; overloads that share a name
   * differ only in parameter types, and JNA converts Pointer, callback and by-reference arguments
   * by their declared Java types.
   */
  private static native int a(Pointer callback, Pointer target, Pointer sentinel, Pointer fallback, Pointer lookup, PointerRef result);

  private static native int a(Pointer callback, Pointer target, PointerRef result);

  private static native int a(NormeRix ref);

  private static native int a(NullPointerHandle handle, IntByReference length, PointerByReference data);

  private static native int a(NullPointerHandle handle, HandleRef copy);

  private static native int a(NullPointerHandle handle, BooleanRef flag);

  private static native int a(PointerWrapper wrapper);

  private static native Pointer a(NativeCallback callback);

  private static native void a(Pointer pointer, int size);

  private static native void a(NullPointerHandle handle);

  private static native int b(NormeRix ref);

  private static native int b(NullPointerHandle handle, IntByReference length, PointerByReference data);

  private static native Pointer b(PointerWrapper wrapper);

  private static native void b(Pointer pointer, int size);

  private static native boolean b(NullPointerHandle handle);

  private static native int c(NormeRix ref);

  private static native boolean c(NullPointerHandle handle);

  private static native int d(NormeRix ref);

  private static native int e(NormeRix ref);

  private static native int f(NormeRix ref);

  private static native int g(NormeRix ref);

  private static native int h(NormeRix ref);

  private static native int i(NormeRix ref);

  private static native int j(NormeRix ref);

  private static native int k(NormeRix ref);

  private static native int l(NormeRix ref);

  private static native int m(NormeRix ref);

  private static native int n(NormeRix ref);

  private static native int o(NormeRix ref);

  private static native int p(NormeRix ref);

  private static native int q(NormeRix ref);

  private static native int r(NormeRix ref);

  private static native int s(NormeRix ref);

  private static native int t(NormeRix ref);

  private static native int u(NormeRix ref);

  private static native int v(NormeRix ref);

  private static native int w(NormeRix ref);

  /**
   * Declared to return RuntimeException so callers can write throw sneakyThrow(x) and satisfy flow
   * analysis; it never returns, and the unchecked cast lets checked exceptions pass without a
   * throws clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Wraps a non-null EventListener; equality and hash code depend only on the listener, so two
   * tokens for the same listener are interchangeable as map or set keys.
   */
  public static final class ListenerToken {
    /**
     * Static state used only by decodeString: keyRound and keyStep advance during decoding, square
     * is the character table and width holds the encoded row width.
     */
    private static int keyRound;
    private static int keyStep = 1;
    private static int flowCounter;
    private static int flowIndex = 1;
    private static char[] square = {};
    private static char width = '\u67ef';
    private final Object target;
    private final EventListener listener;

    /**
     * A null listener never gets stored: the constructor throws NullPointerException with a
     * message from decodeString.
     */
    ListenerToken(EventListener listener) {
      if (listener != null) {
        target = null;
        this.listener = listener;
        int next = flowIndex + 25;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          int trap = 54 / 0;
        }
        return;
      }
      char[] encoded = {};
      int messageLength = 8 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      byte shift = (byte) (114 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
      Object[] out = new Object[1];
      decodeString(encoded, messageLength, shift, out);
      String message = ((String) out[0]).intern();
      throw new NullPointerException(message);
    }

    @Override
    public final boolean equals(Object other) {
      int zero = 2 % 2;
      int next = flowIndex + 111;
      int wrapped = next % 128;
      flowCounter = wrapped;
      int parity = next % 2;
      // instanceof is false for null and for other types, leaving token null so equals returns
      // false without touching the listener.
      boolean sameType = other instanceof ListenerToken;
      ListenerToken token = null;
      if (sameType) {
        wrapped += 93;
        flowIndex = wrapped % 128;
        if (wrapped % 2 == 0) {
          ListenerToken unusedToken = (ListenerToken) other;
          ((Object) null).hashCode();
          throw null;
        }
        token = (ListenerToken) other;
      }
      // Delegates to listener.equals, matching hashCode below, which uses listener.hashCode.
      return token != null && listener.equals(token.listener);
    }

    @Override
    public final int hashCode() {
      int zero = 2 % 2;
      int next = flowIndex + 9;
      flowCounter = next % 128;
      int parity = next % 2;
      int hashCode = listener.hashCode();
      if (parity != 0) {
        int trap = 16 / 0;
      }
      return hashCode;
    }

    // Decodes the pair-encoded characters with the character square and stores the text in out[0].
    private static void decodeString(char[] data, int length, byte offset, Object[] out) {
      // Decodes text in pairs against a character square: the square and its row width first pass
      // through a reflectively loaded char function, each pair is mapped by its row and column
      // positions, and every result char is finally XORed with a fixed mask.
      try {
        int zero = 2 % 2;
        ScanRegion state = new ScanRegion();
        // Each square entry is mapped through the same cached reflective method, which is looked
        // up once under a fixed key in ReflectCache.methods.
        char[] table = square;
        Throwable failure;
        failed: {
          if (table != null) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
              char encoded = table[index];
              char value;
              try {
                Object[] args = {(int) encoded};
                Object method = ReflectCache.methods.get(-61759546);
                if (method == null) {
                  int classIndex = -1 - ImageFormat.getBitsPerPixel(0);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  method = ((Class) ReflectCache.loadClass(classIndex,
                      (char) (54145 - (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1)),
                      11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                  ReflectCache.methods.put(-61759546, method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              decoded[index] = value;
            }
            table = decoded;
          }
          // The stored width goes through the same function to yield the row width used in every
          // index computation below.
          char seed = width;
          char rowWidth;
          try {
            Object[] args = {(int) seed};
            Object method = ReflectCache.methods.get(-61759546);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) ReflectCache.loadClass(-1
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                  (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                  11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
              ReflectCache.methods.put(-61759546, method);
            }
            rowWidth = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          char[] result = new char[length];
          int pairEnd;
          // An odd length leaves the last char unpaired; it only has offset subtracted, e.g.
          // length 5 decodes pairs 0–1 and 2–3 and then char 4 alone.
          if (length % 2 != 0) {
            pairEnd = length - 1;
            result[pairEnd] = (char) (data[pairEnd] - offset);
          } else {
            pairEnd = length;
          }
          if (pairEnd > 1) {
            state.position = 0;
            int next = keyStep + 75;
            keyRound = next % 128;
            int parity = next % 2;
            while (state.position < pairEnd) {
              int step = keyRound + 117;
              keyStep = step % 128;
              int stepParity = step % 2;
              state.firstChar = data[state.position];
              state.secondChar = data[state.position + 1];
              // A pair of two equal chars skips the square and has offset subtracted from each.
              if (state.firstChar == state.secondChar) {
                result[state.position] = (char) (state.firstChar - offset);
                result[state.position + 1] = (char) (state.secondChar - offset);
              } else {
                int column;
                try {
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) rowWidth;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) rowWidth;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) rowWidth;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) rowWidth;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectCache.methods.get(1683327277);
                  if (method == null) {
                    method = ((Class) ReflectCache.loadClass(KeyEvent.keyCodeFromString(""),
                        (char) (54145 - Color.alpha(0)), Drawable.resolveOpacity(0, 0) + 11))
                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class);
                    ReflectCache.methods.put(1683327277, method);
                  }
                  // The reflective call receives the state and the row width and returns a column;
                  // when it equals secondColumn, the same-column case below applies.
                  column = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                if (column == state.secondColumn) {
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) rowWidth;
                    args[8] = state;
                    args[7] = (int) rowWidth;
                    args[6] = (int) rowWidth;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) rowWidth;
                    args[2] = (int) rowWidth;
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectCache.methods.get(2135900775);
                    if (method == null) {
                      float minVolume = AudioTrack.getMinVolume();
                      method = ((Class) ReflectCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                          (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                          10 - TextUtils.indexOf("", '0', 0)))
                          .getMethod("", Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class);
                      ReflectCache.methods.put(2135900775, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw e;
                  }
                  // Square positions are row-major, so index = row × rowWidth + column.
                  int secondIndex = state.secondRow * rowWidth + state.secondColumn;
                  result[state.position] = table[firstIndex];
                  result[state.position + 1] = table[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                  int branch = keyRound + 81;
                  keyStep = branch % 128;
                  int branchParity = branch % 2;
                  // For the same row, each column moves one to the left with wraparound: with
                  // rowWidth 5, column 0 becomes (0 + 5 − 1) % 5 = 4 and column 3 becomes 2.
                  state.firstColumn = (state.firstColumn + rowWidth - 1) % rowWidth;
                  state.secondColumn = (state.secondColumn + rowWidth - 1) % rowWidth;
                  int firstIndex = state.firstRow * rowWidth + state.firstColumn;
                  int secondIndex = state.secondRow * rowWidth + state.secondColumn;
                  result[state.position] = table[firstIndex];
                  result[state.position + 1] = table[secondIndex];
                } else {
                  // Different rows and columns: each char keeps its own row and takes the other's
                  // column, the opposite corners of their rectangle.
                  int firstIndex = state.firstRow * rowWidth + state.secondColumn;
                  int secondIndex = state.secondRow * rowWidth + state.firstColumn;
                  result[state.position] = table[firstIndex];
                  result[state.position + 1] = table[secondIndex];
                }
              }
              state.position += 2;
            }
          }
          // The mask is applied to every char, including pair-equal and unpaired ones that only
          // had offset subtracted.
          for (int index = 0; index < length; index++) {
            result[index] ^= 0x359a;
          }
          String decoded = new String(result);
          int after = keyStep + 75;
          keyRound = after % 128;
          int afterParity = after % 2;
          out[0] = decoded;
          return;
        }
        // A reflective failure's cause, the target method's own exception, is rethrown when
        // present; otherwise the failure itself is.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Same rethrow helper as the outer class, so checked exceptions leave decodeString without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
