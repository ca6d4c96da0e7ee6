/*
 * Manages one bound-service connection through five states (init, connecting, connected,
 * disconnecting, disconnected), with every state change made under the instance lock. The first
 * enqueue binds the service and schedules a 30-second connect timeout. onServiceConnected hands
 * the binder to an executor task, and drainQueue runs a dispatcher on the host's executor to send
 * queued requests. Replies arrive on the main looper in handleMessage, which matches message.arg1
 * against inFlight, removes the entry and then either fails the request or passes it the reply
 * bundle. failAll, failRequest and unbindIfIdle move toward disconnected, and the two private
 * decoders build log tags, intent strings and messages at runtime.
 */
package util.codec;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.internal.firebase_messaging.zze;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Manages the connection to one bound service. Tracks in-flight requests (sent to the service but
 * without a reply yet) and pending requests (waiting to be sent).
 *
 * <p>Requests may be enqueued before the service connection is established; they are kept in a
 * queue until then.
 */
final class MessengerConnection2 implements ServiceConnection {

  /** Reference to the parent manager (used for its context and executor) */
  final RequestManager host;

  /** Messenger through which the bound service sends replies to this client */
  final Messenger messenger;

  /** Queue of pending requests yet to be sent to the service */
  final Queue<PendingResult<?>> pending;

  /** Map of requests in-flight (sent, but no reply) */
  final SparseArray<PendingResult<?>> inFlight;

  /** Connection state; must be guarded using synchronized {@code this} */
  int state;

  MessengerConnection callback;

  /** Create a new connection. */
  private MessengerConnection2(RequestManager host) {
    this.host = host;
    // Starting in STATE_INIT is what makes the first enqueue call bind the service; later calls
    // only queue.
    this.state = STATE_INIT;
    // The handler runs on the main looper, so handleMessage is called on the main thread once for
    // each message the service sends back through this messenger.
    this.messenger =
        new Messenger(
            new zze(Looper.getMainLooper(), this::handleMessage));
    // Pending requests are sent in FIFO order. inFlight is keyed by the int tag that comes back in
    // message.arg1 of a reply.
    this.pending = new ArrayDeque<>();
    this.inFlight = new SparseArray<>();
  }

  /** Package-visible entry point to the private constructor. */
  MessengerConnection2(RequestManager host, byte marker) {
    // The marker byte is ignored; the constructor only forwards to the private one.
    this(host);
  }

  /**
   * Enqueue a request to be sent, as long as we aren't actively being shut down.
   *
   * @return true if the request will be/was sent; false if we are actively being shut down
   */
  final boolean enqueue(PendingResult<?> request) {
    // Every read or write of state, pending and inFlight in this class happens inside synchronized
    // (this). failAll and unbindIfIdle lock again while already holding this lock, which Java
    // monitors allow because they are reentrant.
    synchronized (this) {
      switch (state) {
        case STATE_INIT:
          // Start the connection
          pending.add(request);
          // Throws IllegalStateException if state is no longer STATE_INIT.
          Preconditions.checkState(state == STATE_INIT);

          // Attempt to bind the service
          float scrollFriction = ViewConfiguration.getScrollFriction();
          Object[] tagOut = new Object[1];
          // The tag for the verbose check is built at runtime by decodeString. Its text, and the
          // text logged below, exist only after decoding.
          decodeString(new char[0], TextUtils.getTrimmedLength("") + 140,
              3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false,
              (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18, tagOut);
          if (Log.isLoggable(((String) tagOut[0]).intern(), Log.VERBOSE)) {
            Object[] logTagOut = new Object[1];
            decodeString(new char[0], (ViewConfiguration.getLongPressTimeout() >> 16) + 140,
                2 - (ViewConfiguration.getFadingEdgeLength() >> 16), false,
                18 - TextUtils.indexOf("", "", 0, 0), logTagOut);
            String tag = ((String) logTagOut[0]).intern();
            float minVolume = AudioTrack.getMinVolume();
            Object[] textOut = new Object[1];
            decodeString(new char[0], 133 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                14 - (ViewConfiguration.getEdgeSlop() >> 16), false,
                24 - (ViewConfiguration.getKeyRepeatDelay() >> 16), textOut);
            Log.v(tag, ((String) textOut[0]).intern());
          }

          // The state must change before bindService is called. If binding fails, failAll runs
          // next, and it throws IllegalStateException in STATE_INIT but fails every queued request
          // in STATE_CONNECTING. Concurrent enqueue calls made from now on only queue.
          state = STATE_CONNECTING;
          Object[] actionOut = new Object[1];
          decodeChars(new char[0], (ViewConfiguration.getWindowTouchSlop() >> 8) + 39,
              (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 119), actionOut);
          // The intent's action and target package are both decoded at runtime. setPackage limits
          // resolution to that one package.
          Intent intent = new Intent(((String) actionOut[0]).intern());
          Object[] packageOut = new Object[1];
          decodeChars(new char[0], (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22,
              (byte) (53 - Drawable.resolveOpacity(0, 0)), packageOut);
          intent.setPackage(((String) packageOut[0]).intern());
          // The flag value 1 is Context.BIND_AUTO_CREATE. The executor comes from
          // RequestManager.dispatch on the host. After 30 seconds it runs onConnectTimeout, which
          // does nothing unless the state is still connecting.
          if (ConnectionTracker.getInstance().bindService(RequestManager.getContext(host), intent, this, 1)) {
            // Since we may wait for a long time to connect, we need to be okay with failure
            ((ScheduledExecutorService) RequestManager.dispatch(new Object[]{host}, -1938742517, 1938742517,
                (int) System.currentTimeMillis())).schedule(this::onConnectTimeout, 30, TimeUnit.SECONDS);
          } else {
            Object[] errorOut = new Object[1];
            decodeChars(new char[0], 25 - View.resolveSize(0, 0),
                (byte) (Gravity.getAbsoluteGravity(0, 0) + 62), errorOut);
            // Binding failed, so failAll fails this request together with anything else queued,
            // using error code 0 and a decoded message, and moves the state to DISCONNECTED. The
            // method still returns true because the request has been answered, by failure.
            failAll(0, ((String) errorOut[0]).intern());
          }

          // Indicate to the caller that the request will be sent
          return true;

        // While connecting, requests wait in pending until the connection is up and the queue is
        // drained.
        case STATE_CONNECTING:
          // We're busy connecting, so while this message gets queued it will be sent later
          pending.add(request);
          return true;

        case STATE_CONNECTED:
          // Queue the message and drain the queue right away
          pending.add(request);
          // drainQueue only schedules a MessageDispatcher on the executor, so the sending happens
          // outside this lock.
          drainQueue();
          return true;

        // Once unbinding has started, nothing in this class leaves these states except
        // DISCONNECTING moving to DISCONNECTED, so any new request is refused.
        case STATE_DISCONNECTING:
        case STATE_DISCONNECTED:
          // Do not send the request; indicate to caller that it was rejected
          return false;

        default:
          Object[] messageOut = new Object[1];
          decodeString(new char[0], Color.argb(0, 0, 0, 0) + 133, View.getDefaultSize(0, 0) + 7, false,
              TextUtils.getCapsMode("", 0, 0) + 15, messageOut);
          // Any other state value is a broken invariant. The exception text is a decoded prefix
          // followed by the state number.
          throw new IllegalStateException(
              new StringBuilder(26).append(((String) messageOut[0]).intern()).append(state).toString());
      }
    }
  }

  /** Handle a message delivered to our local {@link #messenger} from another process. */
  final boolean handleMessage(Message message) {
    // arg1 carries the tag of the request this reply answers and is the key into inFlight.
    int tag = message.arg1;
    Object[] logTagOut = new Object[1];
    decodeString(new char[0], 140 - TextUtils.getOffsetBefore("", 0), Color.alpha(0) + 2, false,
        18 - KeyEvent.getDeadChar(0, 0), logTagOut);
    // This debug log records the tag; both the log tag and the prefix are decoded at runtime.
    if (Log.isLoggable(((String) logTagOut[0]).intern(), Log.DEBUG)) {
      long uptimeMillis = SystemClock.uptimeMillis();
      Object[] prefixOut = new Object[1];
      decodeString(new char[0], 134 - Color.green(0), MotionEvent.axisFromString("") + 13, true,
          (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29, prefixOut);
      StringBuilder text = new StringBuilder(41).append(((String) prefixOut[0]).intern()).append(tag);
      float length = PointF.length(0.0F, 0.0F);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Object[] debugTagOut = new Object[1];
      decodeString(new char[0], 140 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
          2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), false,
          (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17, debugTagOut);
      Log.d(((String) debugTagOut[0]).intern(), text.toString());
    }

    // Find the in-flight request that the response is meant for
    PendingResult<?> request;
    // The lookup and removal are done under the lock so that failRequest and failAll cannot fail
    // the same request at the same time.
    synchronized (this) {
      request = inFlight.get(tag);

      // No entry for the tag means the request has already been finished, for example removed by
      // failRequest or cleared by failAll. The reply is logged as a warning and dropped, and the
      // method still reports it as handled.
      if (request == null) {
        // No in-flight request is waiting for this tag
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] prefixOut = new Object[1];
        decodeString(new char[0], 137 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
            17 - View.getDefaultSize(0, 0), true, TextUtils.indexOf("", "") + 39, prefixOut);
        StringBuilder text = new StringBuilder(50).append(((String) prefixOut[0]).intern()).append(tag);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] warnTagOut = new Object[1];
        decodeString(new char[0], (ViewConfiguration.getKeyRepeatDelay() >> 16) + 140,
            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1, false,
            18 - Color.argb(0, 0, 0, 0), warnTagOut);
        Log.w(((String) warnTagOut[0]).intern(), text.toString());
        return true;
      }

      // The reply arrived, so this request is no longer in flight
      inFlight.remove(tag);

      // Unbind if we are out of requests
      unbindIfIdle();
    }

    // The bundle is handled after the lock is released, so request callbacks never run while the
    // connection is locked.
    Bundle extras = message.getData();
    Object[] keyOut = new Object[1];
    decodeChars(new char[0], 11 - TextUtils.indexOf("", "", 0, 0), (byte) (View.MeasureSpec.getMode(0) + 73), keyOut);
    // A true boolean under the decoded key means the service reported an error, so the request
    // fails with code 4 instead of receiving the extras.
    if (extras.getBoolean(((String) keyOut[0]).intern(), false)) {
      Object[] detailOut = new Object[1];
      decodeChars(new char[0], 24 - Color.red(0), (byte) (85 - Color.alpha(0)), detailOut);
      String detail = ((String) detailOut[0]).intern();
      request.fail(new StatusException(4, detail));
    } else {
      // Send callback to the request to handle response extras
      request.handleExtras(extras);
    }

    // Returning true marks the message as handled, following the Handler.Callback convention.
    return true;
  }

  /** Drains the pending queue on the request manager's executor. */
  final void drainQueue() {
    // Only the executor dispatch affects the connection. The other lines update the shared static
    // counters.
    int zero = 2 % 2;
    ((ScheduledExecutorService) RequestManager.dispatch(new Object[]{host}, -1938742517, 1938742517,
        (int) System.currentTimeMillis())).execute(new MessageDispatcher(this));
    // With slotAlt at its initial value 1, step is 20 and slot becomes 20.
    int step = slotAlt + 19;
    slot = step % 128;
    int parity = step % 2;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // The static dispatch method reads this array back by position as connection, component name
    // and binder, so the order must stay the same.
    dispatch(new Object[]{this, name, binder}, 708257878, -708257878, System.identityHashCode(this));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    int zero = 2 % 2;
    // step's parity selects which tag and log level are checked. With slotAlt at 1, step is 42,
    // slot becomes 42, and the even branch checks the VERBOSE level.
    int step = slotAlt + 41;
    slot = step % 128;
    boolean loggable;
    if (step % 2 != 0) {
      Object[] tagOut = new Object[1];
      decodeString(new char[0], 21278 - (byte) KeyEvent.getModifierMetaStateMask(),
          4 - Drawable.resolveOpacity(0, 1), true, 9 / KeyEvent.keyCodeFromString(""), tagOut);
      loggable = Log.isLoggable(((String) tagOut[0]).intern(), Log.INFO);
    } else {
      Object[] tagOut = new Object[1];
      decodeString(new char[0], 139 - (byte) KeyEvent.getModifierMetaStateMask(),
          Drawable.resolveOpacity(0, 0) + 2, false, 18 - KeyEvent.keyCodeFromString(""), tagOut);
      loggable = Log.isLoggable(((String) tagOut[0]).intern(), Log.VERBOSE);
    }
    if (loggable) {
      float maxVolume = AudioTrack.getMaxVolume();
      Object[] logTagOut = new Object[1];
      decodeString(new char[0], 140 - KeyEvent.getDeadChar(0, 0), KeyEvent.normalizeMetaState(0) + 2, false,
          19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), logTagOut);
      String tag = ((String) logTagOut[0]).intern();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      Object[] textOut = new Object[1];
      decodeString(new char[0], 140 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
          15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false,
          21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), textOut);
      Log.v(tag, ((String) textOut[0]).intern());
    }

    // Handle the disconnect on the executor
    ((ScheduledExecutorService) RequestManager.dispatch(new Object[]{host}, -1938742517, 1938742517,
        (int) System.currentTimeMillis())).execute(new DecodeRunnable(this));
    // Advances the shared counter: with slotAlt at 1, nextStep is 118 and slot becomes 118.
    int nextStep = slotAlt + 117;
    slot = nextStep % 128;
    int parity = nextStep % 2;
  }

  /** Fail all requests and disconnect. */
  final void failAll(int errorCode, final String errorMessage) {
    // enqueue and onConnectTimeout call this method while already holding the lock, so the lock is
    // taken again here.
    synchronized (this) {
      Object[] tagOut = new Object[1];
      decodeString(new char[0], 140 - TextUtils.indexOf("", "", 0, 0),
          ExpandableListView.getPackedPositionGroup(0L) + 2, false, TextUtils.getOffsetAfter("", 0) + 18, tagOut);
      if (Log.isLoggable(((String) tagOut[0]).intern(), Log.DEBUG)) {
        // String.valueOf turns a null message into the text "null", so only an empty message takes
        // the branch that logs the decoded prefix on its own.
        String detail = String.valueOf(errorMessage);
        String text;
        if (detail.length() != 0) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          Object[] prefixOut = new Object[1];
          decodeChars(new char[0], 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
              (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 71), prefixOut);
          text = ((String) prefixOut[0]).intern().concat(detail);
        } else {
          Object[] prefixOut = new Object[1];
          decodeChars(new char[0], (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14,
              (byte) (71 - KeyEvent.getDeadChar(0, 0)), prefixOut);
          text = new String(((String) prefixOut[0]).intern());
        }
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] debugTagOut = new Object[1];
        decodeString(new char[0], 139 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
            2 - KeyEvent.normalizeMetaState(0), false,
            18 - (android.os.Process.getThreadPriority(0) + 20 >> 6), debugTagOut);
        Log.d(((String) debugTagOut[0]).intern(), text);
      }

      // Only STATE_CONNECTING and STATE_CONNECTED still have requests to fail.
      switch (state) {
        case STATE_INIT:
          // Should never happen since failAll should only be called after starting to connect
          throw new IllegalStateException();

        case STATE_CONNECTING:
        case STATE_CONNECTED:
          Object[] verboseTagOut = new Object[1];
          decodeString(new char[0], 140 - View.combineMeasuredStates(0, 0),
              (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2, false,
              18 - TextUtils.getOffsetAfter("", 0), verboseTagOut);
          if (Log.isLoggable(((String) verboseTagOut[0]).intern(), Log.VERBOSE)) {
            Object[] logTagOut = new Object[1];
            decodeString(new char[0], 140 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                2 - TextUtils.indexOf("", "", 0), false, TextUtils.lastIndexOf("", '0', 0) + 19, logTagOut);
            String tag = ((String) logTagOut[0]).intern();
            Object[] textOut = new Object[1];
            decodeString(new char[0], (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 139,
                14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true,
                TextUtils.indexOf("", '0', 0) + 18, textOut);
            Log.v(tag, ((String) textOut[0]).intern());
          }

          // Unbind the service and fail fast.
          state = STATE_DISCONNECTED;
          ConnectionTracker.getInstance().unbindService(RequestManager.getContext(host), this);

          // Failed after requests had been (potentially) added to the queues
          StatusException status = new StatusException(errorCode, errorMessage);
          // Pending requests are failed in queue order and then cleared.
          for (PendingResult<?> request : pending) {
            request.fail(status);
          }
          pending.clear();
          // SparseArray keeps its keys sorted, so in-flight requests are failed in ascending tag
          // order. Clearing the map afterwards means any late reply takes the unknown-tag branch
          // in handleMessage.
          for (int index = 0; index < inFlight.size(); index++) {
            inFlight.valueAt(index).fail(status);
          }
          inFlight.clear();
          return;

        // unbindIfIdle has already called unbindService and only enters this state when both
        // queues are empty, and enqueue refuses requests here, so only the state has to change.
        case STATE_DISCONNECTING:
          state = STATE_DISCONNECTED;
          return;

        case STATE_DISCONNECTED:
          // Nothing to do now
          return;

        default:
          Object[] messageOut = new Object[1];
          // Unknown state; the message is built the same way as in enqueue's default case.
          decodeString(new char[0], 133 - View.MeasureSpec.getMode(0), Color.red(0) + 7, false,
              15 - Color.alpha(0), messageOut);
          throw new IllegalStateException(
              new StringBuilder(26).append(((String) messageOut[0]).intern()).append(state).toString());
      }
    }
  }

  /**
   * Unbind from the service if we are idle, that is:
   *
   * <ul>
   * <li>We are currently in a connected state.
   * <li>We have no pending messages (waiting to be sent after successfully connected).
   * <li>We have no in-flight messages (waiting to receive a response from the service).
   * </ul>
   */
  final void unbindIfIdle() {
    // The check below runs under the lock, so no request can be queued between the idle test and
    // the unbind.
    synchronized (this) {
      // Can unbind if we are currently connected and neither pending nor in-flight has messages
      if (state != STATE_CONNECTED || !pending.isEmpty() || inFlight.size() != 0) {
        return;
      }

      // We actually can unbind, so transition to disconnecting so that we block
      // unbindService from being called again
      Object[] tagOut = new Object[1];
      decodeString(new char[0], (KeyEvent.getMaxKeyCode() >> 16) + 140,
          2 - (ViewConfiguration.getPressedStateDuration() >> 16), false,
          ExpandableListView.getPackedPositionType(0L) + 18, tagOut);
      if (Log.isLoggable(((String) tagOut[0]).intern(), Log.VERBOSE)) {
        Object[] logTagOut = new Object[1];
        decodeString(new char[0], TextUtils.getOffsetBefore("", 0) + 140, TextUtils.indexOf("", "") + 2, false,
            TextUtils.getTrimmedLength("") + 18, logTagOut);
        String tag = ((String) logTagOut[0]).intern();
        Object[] textOut = new Object[1];
        decodeChars(new char[0], View.getDefaultSize(0, 0) + 37, (byte) (61 - KeyEvent.keyCodeFromString("")),
            textOut);
        Log.v(tag, ((String) textOut[0]).intern());
      }

      // Unbind the service
      {
        // The state is set before unbinding so that a second call returns at the state check and
        // unbindService is not called twice.
        state = STATE_DISCONNECTING;
        ConnectionTracker.getInstance().unbindService(RequestManager.getContext(host), this);
      }
    }
  }

  /** Called when we attempted to connect but didn't receive a callback in time. */
  final void onConnectTimeout() {
    // This runs on the executor 30 seconds after a successful bind. If onServiceConnected has
    // moved the state past connecting, nothing happens.
    synchronized (this) {
      // Fail if we are still waiting to be connected
      if (state == STATE_CONNECTING) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] messageOut = new Object[1];
        decodeString(new char[0], (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 133,
            (ViewConfiguration.getTouchSlop() >> 8) + 16, false, 23 - TextUtils.getTrimmedLength(""), messageOut);
        // All queued requests fail with code 1 and a decoded timeout message.
        failAll(1, ((String) messageOut[0]).intern());
      }
    }
  }

  /**
   * Fail the in-flight request (if it exists) with the given identifier, and unbind if we are now
   * idle.
   */
  final void failRequest(int tag) {
    // If the tag is not in inFlight, because a reply already arrived or failAll cleared the map,
    // the call does nothing.
    synchronized (this) {
      PendingResult<?> request = inFlight.get(tag);
      if (request != null) {
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] prefixOut = new Object[1];
        decodeChars(new char[0], 20 - (ViewConfiguration.getFadingEdgeLength() >> 16),
            (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8), prefixOut);
        // The warning text is a decoded prefix followed by the numeric tag.
        StringBuilder text = new StringBuilder(31).append(((String) prefixOut[0]).intern()).append(tag);
        Object[] tagOut = new Object[1];
        decodeString(new char[0], Color.red(0) + 140, 2 - KeyEvent.keyCodeFromString(""), false,
            TextUtils.indexOf("", '0', 0) + 19, tagOut);
        Log.w(((String) tagOut[0]).intern(), text.toString());

        // The entry is removed before the request is failed, so a reply that arrives later finds
        // no request and is only logged.
        inFlight.remove(tag);

        float length = PointF.length(0.0F, 0.0F);
        Object[] detailOut = new Object[1];
        decodeChars(new char[0], 30 - (ViewConfiguration.getEdgeSlop() >> 16),
            (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51), detailOut);
        String detail = ((String) detailOut[0]).intern();
        // Code 3 sets this failure apart from bind failure (0), connect timeout (1) and a
        // service-reported error (4).
        request.fail(new StatusException(3, detail));
        // Failing the last outstanding request can leave the connection idle, so an unbind may
        // follow.
        unbindIfIdle();
      }
    }
  }

  /** Handles a connected service: logs it and hands the binder to the executor. */
  public static Object dispatch(Object[] args, int id, int check, int hash) {
    // The args array comes from onServiceConnected as connection, name and binder. id, check and
    // hash are not read in this body.
    MessengerConnection2 connection = (MessengerConnection2) args[0];
    ComponentName name = (ComponentName) args[1];
    IBinder binder = (IBinder) args[2];
    int zero = 2 % 2;
    Object[] tagOut = new Object[1];
    decodeString(new char[0], Gravity.getAbsoluteGravity(0, 0) + 140, (ViewConfiguration.getEdgeSlop() >> 16) + 2,
        false, 17 - TextUtils.lastIndexOf("", '0', 0), tagOut);
    if (Log.isLoggable(((String) tagOut[0]).intern(), Log.VERBOSE)) {
      // These counter updates run only when verbose logging is enabled, and they write slotAlt,
      // which onServiceDisconnected and drainQueue read.
      int step = slotAlt + 61;
      slot = step % 128;
      int parity = step % 2;
      Object[] logTagOut = new Object[1];
      decodeString(new char[0], TextUtils.indexOf("", '0', 0, 0) + 141, 1 - TextUtils.lastIndexOf("", '0', 0, 0),
          false, 18 - TextUtils.getCapsMode("", 0, 0), logTagOut);
      String tag = ((String) logTagOut[0]).intern();
      Object[] textOut = new Object[1];
      decodeString(new char[0], 139 - (ViewConfiguration.getTouchSlop() >> 8),
          2 - (ViewConfiguration.getJumpTapTimeout() >> 16), false, ImageFormat.getBitsPerPixel(0) + 18, textOut);
      Log.v(tag, ((String) textOut[0]).intern());
      int nextStep = slot + 23;
      slotAlt = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    ((ScheduledExecutorService) RequestManager.dispatch(new Object[]{connection.host}, -1938742517, 1938742517,
        (int) System.currentTimeMillis())).execute(new BinderConnector(connection, binder));
    // The caller ignores the result; null is returned to fit the Object return type.
    return null;
  }

  /**
   * Decodes l characters from s into out[0]. Each source char plus offset o is passed with xorKey
   * to a static method loaded by reflection and cached in MethodCache. The result is then rotated
   * left by t places and, if r is true, reversed.
   */
  private static void decodeString(char[] s, int o, int t, boolean r, int l, Object[] out) {
    try {
      int zero = 2 % 2;
      GenericField f = new GenericField();
      char[] dest = new char[l];
      char[] tmp;
      f.bottom = 0;
      // The loop index f.bottom is advanced only by the reflective call further down. If that call
      // did not advance it, the loop would not end.
      while (f.bottom < l) {
        int x = tick + 115;
        tickAlt = x % 128;
        int y = x % 2;
        f.left = s[f.bottom];
        dest[f.bottom] = (char) (o + f.left);
        int index = f.bottom;
        char c = dest[index];
        int k = xorKey;
        char decoded;
        try {
          Object[] args = {(int) c, k};
          // The Method is looked up once and cached under a fixed int key, so later calls skip
          // class loading and getMethod.
          Object method = MethodCache.cache.get(1488302548);
          if (method == null) {
            method = ((Class) MethodCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                (char) (Color.blue(0) + 54145), 11 - (ViewConfiguration.getTouchSlop() >> 8)))
                .getMethod("", int.class, int.class);
            MethodCache.cache.put(1488302548, method);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflection wraps the callee's exceptions in InvocationTargetException. Rethrowing its
          // cause lets the caller see the original exception.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        dest[index] = decoded;
        // Advances f.bottom
        try {
          Object[] args = {f, f};
          Object method = MethodCache.cache.get(-887308328);
          if (method == null) {
            method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", ""),
                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)), 11 - Color.alpha(0)))
                .getMethod("", Object.class, Object.class);
            MethodCache.cache.put(-887308328, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Rotates left by t places. For example, with l = 5, t = 2 and "abcde", tmp[0..1] goes to
      // dest[3..4] and tmp[2..4] to dest[0..2], giving "cdeab".
      if (t > 0) {
        int x = tickAlt + 91;
        tick = x % 128;
        int y = x % 2;
        f.scrim = t;
        tmp = new char[l];
        System.arraycopy(dest, 0, tmp, 0, l);
        System.arraycopy(tmp, 0, dest, l - f.scrim, f.scrim);
        System.arraycopy(tmp, f.scrim, dest, 0, l - f.scrim);
      }
      // Reverses the array: tmp[i] = dest[l - 1 - i], using the same reflective step to advance i.
      if (r) {
        tmp = new char[l];
        f.bottom = 0;
        int x = tickAlt + 7;
        tick = x % 128;
        if (x % 2 != 0) {
          int y = 4 % 4;
        }
        while (f.bottom < l) {
          tmp[f.bottom] = dest[l - f.bottom - 1];
          // Advances f.bottom
          try {
            Object[] args = {f, f};
            Object method = MethodCache.cache.get(-887308328);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) MethodCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                  (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                  11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                  .getMethod("", Object.class, Object.class);
              MethodCache.cache.put(-887308328, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        dest = tmp;
      }
      // out is a one-slot array that carries the result back to the caller.
      out[0] = new String(dest);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables escape even though this method declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Decodes offset characters from chars into out[0] in three passes. First, the static table is
   * optionally rebuilt through a cached reflective method. Next, the characters are decoded in
   * pairs, using positions in that table with maskChar as the row width. Finally, every output
   * char is XORed with a constant.
   */
  private static void decodeChars(char[] chars, int offset, byte markerLen, Object[] out) {
    try {
      int zero = 2 % 2;
      ScanRegion region = new ScanRegion();
      char[] table0 = table;
      // Every table entry is passed through a single-argument reflective method into tmp. The
      // parity of the shared counters decides whether pos moves forward or goes back to 0.
      if (table0 != null) {
        int x0 = tick;
        int y0 = x0 + 57;
        tickAlt = y0 % 128;
        int z0 = y0 % 2;
        int tmpLen = table0.length;
        char[] tmp = new char[tmpLen];
        int x1 = x0 + 91;
        tickAlt = x1 % 128;
        int y1 = x1 % 2;
        int pos = 0;
        while (pos < tmpLen) {
          int x2 = tickAlt + 37;
          tick = x2 % 128;
          if (x2 % 2 != 0) {
            char alt = table0[pos];
            char decoded;
            try {
              Object[] args = {(int) alt};
              Object method = MethodCache.cache.get(-61759546);
              if (method == null) {
                method = ((Class) MethodCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                    (char) (TextUtils.indexOf("", '0', 0) + 54146), 11 - KeyEvent.keyCodeFromString("")))
                    .getMethod("", int.class);
                MethodCache.cache.put(-61759546, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            tmp[pos] = decoded;
            pos = 0;
          } else {
            char alt = table0[pos];
            char decoded;
            try {
              Object[] args = {(int) alt};
              Object method = MethodCache.cache.get(-61759546);
              if (method == null) {
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                char classKey = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) MethodCache.loadClass(packedPositionType, classKey,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                    .getMethod("", int.class);
                MethodCache.cache.put(-61759546, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            tmp[pos] = decoded;
            pos++;
          }
          int x3 = tickAlt + 49;
          tick = x3 % 128;
          int y3 = x3 % 2;
        }
        // The rebuilt copy is stored only in the local variable; the static table is left
        // unchanged.
        table0 = tmp;
      }
      // The static mask char goes through the same reflective method and becomes maskChar, the row
      // width used in the row * maskChar + column lookups below.
      char mask0 = mask;
      char maskChar;
      try {
        Object[] args = {(int) mask0};
        Object method = MethodCache.cache.get(-61759546);
        if (method == null) {
          method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", "", 0),
              (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
              11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
          MethodCache.cache.put(-61759546, method);
        }
        maskChar = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable th) {
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
      // When the length is odd, the last char is decoded on its own by subtracting markerLen. For
      // example, with offset = 5, half becomes 4 and dest[4] = chars[4] - markerLen; the pair loop
      // then covers indices 0 to 3.
      char[] dest = new char[offset];
      int half = offset;
      if (offset % 2 != 0) {
        int x = tickAlt + 117;
        tick = x % 128;
        int y = x % 2;
        half--;
        dest[half] = (char) (chars[half] - markerLen);
      }
      if (half > 1) {
        region.left = 0;
        while (region.left < half) {
          region.topEdge = chars[region.left];
          region.leftEdge = chars[region.left + 1];
          // If both chars of a pair are equal, each one is decoded by subtracting markerLen, and
          // no table lookup is needed.
          if (region.topEdge == region.leftEdge) {
            dest[region.left] = (char) (region.topEdge - markerLen);
            dest[region.left + 1] = (char) (region.leftEdge - markerLen);
          } else {
            int idx;
            try {
              // This reflective method fills the region fields (right, top, depth, bottom) used as
              // row and column positions, and returns idx.
              Object[] args = {region, region, (int) maskChar, region, region, (int) maskChar, region, region,
                  (int) maskChar, region, region, (int) maskChar, region};
              Object method = MethodCache.cache.get(1683327277);
              if (method == null) {
                method = ((Class) MethodCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                    (char) (54144 - android.os.Process.getGidForName("")),
                    TextUtils.getCapsMode("", 0, 0) + 11))
                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class);
                MethodCache.cache.put(1683327277, method);
              }
              idx = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            // When idx equals region.bottom, a second reflective method computes the index for the
            // first char, and the second char is taken from row top, column bottom.
            if (idx == region.bottom) {
              try {
                Object[] args = {region, region, (int) maskChar, (int) maskChar, region, region, (int) maskChar,
                    (int) maskChar, region, (int) maskChar, region};
                Object method = MethodCache.cache.get(2135900775);
                if (method == null) {
                  int priorityShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                  char classKey = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  long uptimeMillis = SystemClock.uptimeMillis();
                  method = ((Class) MethodCache.loadClass(priorityShift, classKey,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                      .getMethod("", Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class);
                  MethodCache.cache.put(2135900775, method);
                }
                idx = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              dest[region.left] = table0[idx];
              dest[region.left + 1] = table0[region.top * maskChar + region.bottom];
            } else if (region.right == region.top) {
              region.depth = (region.depth + maskChar - 1) % maskChar;
              region.bottom = (region.bottom + maskChar - 1) % maskChar;
              dest[region.left] = table0[region.right * maskChar + region.depth];
              dest[region.left + 1] = table0[region.top * maskChar + region.bottom];
            } else {
              dest[region.left] = table0[region.right * maskChar + region.bottom];
              dest[region.left + 1] = table0[region.top * maskChar + region.depth];
            }
          }
          region.left += 2;
        }
      }
      // Final XOR pass. On odd counter parity, each char is XORed with 0x359a and pos advances by
      // 1. On even parity, the char is XORed with 0x1b9c and pos jumps ahead by 83.
      int pos = 0;
      while (pos < offset) {
        int x = tick + 77;
        tickAlt = x % 128;
        if (x % 2 == 0) {
          dest[pos] ^= 0x1b9c;
          pos += 83;
          continue;
        }
        dest[pos] ^= 0x359a;
        pos++;
      }
      out[0] = new String(dest);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable T is unchecked and erased at runtime, so any throwable is
    // rethrown without a throws clause. The RuntimeException return type lets callers write "throw
    // sneakyThrow(...)".
    throw (T) thrown;
  }

  /** Connection states held in {@link #state}. */
  private static final int STATE_INIT = 0;
  private static final int STATE_CONNECTING = 1;
  private static final int STATE_CONNECTED = 2;
  private static final int STATE_DISCONNECTING = 3;
  /**
   * In the code here, DISCONNECTED is never left: enqueue refuses requests, failAll and
   * unbindIfIdle return, and no state change leads back out.
   */
  private static final int STATE_DISCONNECTED = 4;

  /**
   * These static counters are updated without any lock by several methods. Taking % 128 keeps them
   * between 0 and 127, and their parity chooses branches in the decoders and in
   * onServiceDisconnected.
   */
  private static int tick, slot, tickAlt = 1, slotAlt = 1;
  /**
   * decodeString passes this value with each character to its per-char reflective method.
   */
  private static int xorKey = 1202472597;
  /**
   * The table starts out empty, so decodeChars rebuilds a zero-length copy until something assigns
   * a real table.
   */
  private static char[] table = new char[0];
  /**
   * decodeChars passes this char through a reflective method to get maskChar, the row width of the
   * table.
   */
  private static char mask = '\u67eb';
}
