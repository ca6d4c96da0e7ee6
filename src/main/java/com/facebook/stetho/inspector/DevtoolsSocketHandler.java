/*
 * Builds one HTTP server when the handler is constructed and hands each accepted socket to it.
 * createServer puts two routes on one shared registry: a discovery handler, and a WebSocket
 * handler bound to a single exact path. Both the discovery argument and the path come from
 * decodeString, which gets a char array, an offset, a rotation and a length computed from Android
 * platform calls. The WebSocket handler wraps a ChromeDevtoolsServer built from the supplied
 * domain modules, so protocol traffic on that path is dispatched to those modules. decodeString
 * runs each character step through methods fetched by reflection and cached in
 * ReflectionCache.methods under integer keys.
 */
package com.facebook.stetho.inspector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import com.facebook.stetho.server.SocketLike;
import com.facebook.stetho.server.SocketLikeHandler;
import com.facebook.stetho.server.http.ExactPathMatcher;
import com.facebook.stetho.server.http.HandlerRegistry;
import com.facebook.stetho.server.http.LightHttpServer;
import com.facebook.stetho.websocket.WebSocketHandler;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class DevtoolsSocketHandler implements SocketLikeHandler {
  // Rolling counters that only feed each other.
  private static int mSeqHead;
  private static int mSeqTail = 1;
  private static int mFlowTail;
  /**
   * Passed as the second argument to the per-character step in decodeString, with the same value
   * for every character and every call.
   */
  private static int mDecodeKey = 1202472501;
  private static int mFlowHead = 1;
  private final Context mContext;
  private final Iterable<ChromeDevtoolsDomain> mModules;
  private final LightHttpServer mServer;

  public DevtoolsSocketHandler(Context context, Iterable<ChromeDevtoolsDomain> modules) {
    mContext = context;
    mModules = modules;
    // The server is built once here and reused by onAccepted for every socket, so the set of
    // routes is fixed after construction.
    mServer = createServer();
  }

  private LightHttpServer createServer() {
    int zero = 2 % 2;
    final HandlerRegistry registry = new HandlerRegistry();
    Context context = mContext;
    char[] discoveryData = {};
    int discoveryOffset = 238 - ExpandableListView.getPackedPositionGroup(0L);
    int discoveryRotation = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    long cpuTime = android.os.Process.getElapsedCpuTime();
    int discoveryLength = 11 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
    Object[] discoveryOut = new Object[1];
    // decodeString writes its result into discoveryOut[0] instead of returning it, and the caller
    // casts that slot to String and interns it.
    decodeString(discoveryData, discoveryOffset, discoveryRotation, false, discoveryLength, discoveryOut);
    String discoveryValue = ((String) discoveryOut[0]).intern();
    // The discovery handler registers itself on the same registry that the WebSocket route is
    // added to below, so a single LightHttpServer answers both.
    new ChromeDiscoveryHandler(context, discoveryValue).register(registry);
    char[] pathData = {};
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    int pathOffset = 239 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
    int pathRotation = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    int pathLength = 9 - TextUtils.lastIndexOf("", '0');
    Object[] pathOut = new Object[1];
    decodeString(pathData, pathOffset, pathRotation, false, pathLength, pathOut);
    String path = ((String) pathOut[0]).intern();
    // Requests reach the WebSocket handler only when their path matches this decoded string
    // exactly.
    ExactPathMatcher matcher = new ExactPathMatcher(path);
    Iterable<ChromeDevtoolsDomain> modules = mModules;
    ChromeDevtoolsServer devtoolsServer = new ChromeDevtoolsServer(modules);
    registry.register(matcher, new WebSocketHandler(devtoolsServer));
    // The server is created only after both registrations, so it starts with both routes in place.
    LightHttpServer httpServer = new LightHttpServer(registry);
    int flow = mFlowHead + 3;
    mFlowTail = flow % 128;
    int parity = flow % 2;
    return httpServer;
  }

  @Override
  public void onAccepted(SocketLike socket) {
    int zero = 2 % 2;
    int flow = mFlowHead + 21;
    mFlowTail = flow % 128;
    int parity = flow % 2;
    // Every accepted socket goes to the one server built in the constructor, so all connections
    // share its registry and the ChromeDevtoolsServer behind it.
    mServer.serve(socket);
    int next = mFlowTail + 125;
    mFlowHead = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Decodes {@code length} chars from {@code encoded}, rotates them by {@code rotation},
   * optionally reverses them and stores the resulting string in {@code out[0]}.
   */
  private static void decodeString(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] out) {
    try {
      int zero = 2 % 2;
      PointState state = new PointState();
      // state.offset is the loop cursor, but nothing in this method increments it. The loop ends
      // only when the reflective call on state leaves offset at or past length, or when a call
      // throws.
      char[] plain = new char[length];
      state.offset = 0;
      Throwable failure;
      decode:
      while (true) {
        if (state.offset >= length) {
          // Rotation moves chars to the left. With length 5 and rotation 2, "abcde" becomes
          // "cdeab", because the first two chars go to the end. A rotation larger than length
          // makes length - width negative, and arraycopy then throws.
          if (rotation > 0) {
            state.width = rotation;
            char[] copy = new char[length];
            System.arraycopy(plain, 0, copy, 0, length);
            System.arraycopy(copy, 0, plain, length - state.width, state.width);
            System.arraycopy(copy, state.width, plain, 0, length - state.width);
          }
          // Reversal runs after rotation and writes into a fresh array, so "cdeab" becomes
          // "baedc".
          if (reverse) {
            char[] reversed = new char[length];
            state.offset = 0;
            while (state.offset < length) {
              int seq = mSeqHead + 95;
              mSeqTail = seq % 128;
              int parity = seq % 2;
              reversed[state.offset] = plain[length - state.offset - 1];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-887308328);
                if (method == null) {
                  int flingHigh = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method = ((Class) ReflectionCache.loadClass(flingHigh,
                      (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                      (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                      .getMethod("", Object.class, Object.class);
                  ReflectionCache.methods.put(-887308328, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
            plain = reversed;
          }
          // out[0] is written only on this path, so a failure leaves out untouched and the
          // exception propagates instead.
          out[0] = new String(plain);
          return;
        }
        int seq = mSeqHead + 5;
        mSeqTail = seq % 128;
        int parity = seq % 2;
        // Each output char starts as the encoded char plus offset. The reflective call then
        // replaces it, given that sum and mDecodeKey.
        state.height = encoded[state.offset];
        plain[state.offset] = (char) (offset + state.height);
        int index = state.offset;
        char current = plain[index];
        int key = mDecodeKey;
        char decodedChar;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) current;
          Object method = ReflectionCache.methods.get(1488302548);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                .getMethod("", int.class, int.class);
            ReflectionCache.methods.put(1488302548, method);
          }
          // The result is cast to Character, so the cached method must return a char or this cast
          // throws.
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        plain[index] = decodedChar;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-887308328);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-887308328, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is thrown when one exists and callers see the underlying exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets checked throwables escape a method that declares none.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so any Throwable can be thrown here
    // without a throws clause. The RuntimeException return type lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
