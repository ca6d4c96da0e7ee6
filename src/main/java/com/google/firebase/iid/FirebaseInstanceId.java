/*
 * Keeps one identity per app and the tokens tied to it. The static Storage c holds the identity
 * and cached TokenRecords, Registrar2 i sends requests, and one shared scheduler runs
 * TokenSyncTask retries with a growing delay. Internal steps pass through the static dispatcher
 * a(Object[], int, int, int), which picks a branch from its first two keys. Token calls check the
 * cache first and register only when the cached record needs refresh; blocking forms wait at most
 * 30 seconds and refuse the main thread. The inner class b decides whether automatic
 * initialization is on, and strings are rebuilt at run time by q, o and k.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.codec.ConsentSource;
import util.codec.Cursor2;
import util.codec.EventBus;
import util.codec.EventListener2;
import util.codec.FlagHolder;
import util.codec.HeartbeatController;
import util.codec.KeyValuePair;
import util.codec.Named;
import util.codec.ReflectionCache;
import util.codec.RegisterTask;
import util.codec.Registrar2;
import util.codec.PointState;
import util.codec.SettingsStore;
import util.codec.Storage;
import util.codec.Subscriber;
import util.codec.SyncChecker;
import util.codec.TaskCache;
import util.codec.TaskExecutors;
import util.codec.TokenContinuation;
import util.codec.TokenRecord;
import util.codec.TokenSyncTask;

/**
 * Instances come from the app's component registry through getInstance. The static fields are
 * shared by every instance in the process, while the final fields belong to one app.
 */
public class FirebaseInstanceId {
  private static int $10;
  private static int $11 = 1;
  /**
   * Storage shared by every instance. The first constructor that sees a sender id creates it under
   * the class lock, and it is read without that lock afterwards.
   */
  private static Storage c;
  /**
   * Single-thread scheduler shared by all instances. It stays null until the first call to
   * e(Runnable, long), which creates it under the class lock.
   */
  private static ScheduledExecutorService e;
  /**
   * Together with n, selects which decode loop q runs. l() sets both to true.
   */
  private static boolean k;
  /**
   * Character table that q indexes into. Each entry is mapped through a reflective call before
   * use, and the static array itself is never rewritten.
   */
  private static char[] m;
  private static boolean n;
  /**
   * Seed that q turns into the per-call subtraction key through reflective method s.
   */
  private static int o;
  private static int r;
  // Upper bound for the sync back-off, in seconds.
  private static final long a;
  private static int p;
  /**
   * True while a TokenSyncTask is scheduled. It is read and written only under this instance's
   * lock, in e(boolean), e(Object[]) and b(long).
   */
  private boolean h = false;
  /**
   * The app this instance serves; the sender id, the Context and the auto-init flag are all read
   * from it.
   */
  private final FirebaseApp b;
  /**
   * Supplies the app version that cached records are checked against, and the status read by g().
   */
  private final SettingsStore g;
  /**
   * Sends fetch, update and delete requests. Every blocking caller waits on its Tasks through
   * e(Task).
   */
  private final Registrar2 i;
  /**
   * Executor on which token continuations and the startup check run.
   */
  private final Executor d;
  /**
   * Reports pending work against the shared Storage, so every instance reads the same state.
   */
  private final SyncChecker j;
  /**
   * Auto-initialization state, worked out lazily on its first a() call.
   */
  private final b l;
  /**
   * Keyed by sender and scope, and asked for a task whenever a cached token needs refresh.
   */
  private final TaskCache f;

  static {
    p = 1;
    l();
    // 8 hours is 28800 seconds, the ceiling for the retry delay computed in b(long).
    a = TimeUnit.HOURS.toSeconds(8L);
    int step = r + 7;
    p = step % 128;
    if (step % 2 == 0) {
      int trap = 28 / 0;
    }
  }

  // Selects the operation to run from the three keys.
  public static Object a(Object[] args, int first, int second, int third) {
    int notFirst = ~first;
    int neither = ~(first | second);
    // The bitwise expression reduces to first + second whatever third is, and third only carries
    // an identity hash. For example, 430989657 + -430989653 = 4, and 1 + 0 and 0 + 1 both give 1
    // whatever third holds.
    int selector = first * -375 + second * -375 + (~(~second | notFirst) | third | neither) * 376
        + (~(first | ~third) | neither) * -376 + (~(notFirst | third) | second) * 376;
    // Sums map as follows: 1 returns the app, 2 returns a cached or newly registered token Task, 3
    // fetches and stores a token, 4 starts sync if needed, and 5 schedules sync unless one is
    // pending. Any other sum, 0 at the call sites here, answers whether a TokenRecord needs
    // refresh.
    Object result;
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          result = selector != 4 ? selector != 5 ? a(args) : e(args) : d(args);
        } else {
          // Sum 3 expects args in the order instance, instance id, sender id, scope; the lambda
          // passes them to lambda$made$0 in a different order.
          FirebaseInstanceId id = (FirebaseInstanceId) args[0];
          String instanceId = (String) args[1];
          String senderId = (String) args[2];
          String scope = (String) args[3];
          int zero = 2 % 2;
          // The fetched token is saved through lambda$made$0 on executor d before this Task
          // completes, so a cache lookup made after completion finds it.
          result = id.i.fetchToken(instanceId, senderId, scope)
              .onSuccessTask(id.d, token -> id.lambda$made$0(senderId, scope, instanceId, token));
          int exitStep = r + 87;
          p = exitStep % 128;
          int exitParity = exitStep % 2;
        }
      } else {
        result = b(args);
      }
    } else {
      result = c(args);
    }
    return result;
  }

  /**
   * Returns the instance for the default app, the same as calling
   * getInstance(FirebaseApp.getInstance()).
   */
  public static FirebaseInstanceId e() {
    int zero = 2 % 2;
    int entryStep = r + 27;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    FirebaseInstanceId instance = getInstance(FirebaseApp.getInstance());
    int exitStep = r + 5;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return instance;
  }

  /**
   * Fetches the component registered on the app; this class keeps no per-app cache of its own.
   */
  public static FirebaseInstanceId getInstance(FirebaseApp app) {
    int zero = 2 % 2;
    int entryStep = p + 57;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    FirebaseInstanceId id = app.getComponent(FirebaseInstanceId.class);
    int exitStep = r + 121;
    p = exitStep % 128;
    int exitParity = exitStep % 2;
    return id;
  }

  /**
   * Builds a SettingsStore from the app's Context, obtained through FirebaseApp.dispatch, plus two
   * separate thread pools. The first pool serves Registrar2 and TaskCache, and the second runs
   * continuations and the startup check.
   */
  public FirebaseInstanceId(FirebaseApp app, EventBus eventBus, HeartbeatController heartbeat, ConsentSource consent) {
    this(app,
        new SettingsStore((Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237, System.identityHashCode(app))),
        TaskExecutors.createThreadPool(), TaskExecutors.createThreadPool(), eventBus, heartbeat, consent);
  }

  /**
   * A sender id is a precondition. Without one the constructor decodes a message and throws
   * IllegalStateException, and no instance is produced.
   */
  private FirebaseInstanceId(FirebaseApp app, SettingsStore settings, Executor executor, Executor taskExecutor,
      EventBus eventBus, HeartbeatController heartbeat, ConsentSource consent) {
    if (SettingsStore.getSenderId(app) != null) {
      // The null check is under the class lock, so that apps built on several threads still end up
      // sharing one Storage.
      synchronized (FirebaseInstanceId.class) {
        if (FirebaseInstanceId.c == null) {
          Context context = (Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237,
              System.identityHashCode(app));
          FirebaseInstanceId.c = new Storage(context);
        }
      }
      b = app;
      this.g = settings;
      this.i = new Registrar2(app, settings, executor, heartbeat, consent);
      this.d = taskExecutor;
      Storage storage = FirebaseInstanceId.c;
      j = new SyncChecker(storage);
      l = new b(eventBus);
      f = new TaskCache(executor);
      // The startup check runs on the task executor, not the caller's thread. When auto-init is on
      // it runs sum 4; otherwise nothing is scheduled until a token method is called.
      taskExecutor.execute(() -> {
        int zero = 2 % 2;
        int entryStep = p + 117;
        r = entryStep % 128;
        int entryParity = entryStep % 2;
        if (l.a()) {
          int checkStep = r + 89;
          p = checkStep % 128;
          if (checkStep % 2 == 0) {
            a(new Object[]{this}, 430989657, -430989653, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
          }
          a(new Object[]{this}, 430989657, -430989653, System.identityHashCode(this));
        }
        int exitStep = p + 57;
        r = exitStep % 128;
        if (exitStep % 2 != 0) {
          int trap = 28 / 0;
        }
      });
      return;
    }
    // Reached only when getSenderId returned null.
    byte[] encoded = {-104, -120, -115, -118, -117, -124, -105, -112, -125, -108, -115, -106, -119, -126, -121, -121,
        -126, -107, -115, -121, -126, -115, -108, -108, -109, -124, -121, -122, -123, -124, -125, -126, -127,
        -115, -110, -124, -111, -126, -113, -122, -126, -118, -126, -119, -126, -115, -112, -118, -115, -116,
        -124, -113, -126, -122, -114, -115, -116, -120, -124, -117, -119, -122, -118, -121, -119, -120, -124,
        -121, -122, -123, -124, -125, -126, -127};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // elapsedRealtime is positive on a running device, so the offset comes to 127.
    int offset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    Object[] out = new Object[1];
    q(encoded, null, null, offset, out);
    String message = ((String) out[0]).intern();
    throw new IllegalStateException(message);
  }

  /**
   * Sum 4 uses sum 0 to test the cached default-scope record. When that record needs refresh, or
   * SyncChecker reports pending work, it runs sum 5; otherwise it returns without scheduling.
   * Always returns null.
   */
  private static Object d(Object[] args) {
    FirebaseInstanceId id = (FirebaseInstanceId) args[0];
    int zero = 2 % 2;
    int entryStep = p + 119;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    if (!(Boolean) a(new Object[]{id, id.h()}, -73177865, 73177865, System.identityHashCode(id))) {
      int checkStep = p + 11;
      r = checkStep % 128;
      if (checkStep % 2 != 0) {
        id.j.hasPendingWork();
        ((Object) null).hashCode();
        throw null;
      }
      if (!id.j.hasPendingWork()) {
        return null;
      }
    }
    a(new Object[]{id}, 1307826133, -1307826128, System.identityHashCode(id));
    return null;
  }

  /**
   * Sum 1: hands back the app field.
   */
  private static Object c(Object[] args) {
    FirebaseInstanceId id = (FirebaseInstanceId) args[0];
    int zero = 2 % 2;
    int current = FirebaseInstanceId.r;
    int entryStep = current + 33;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    FirebaseApp app = id.b;
    int exitStep = current + 1;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return app;
  }

  /**
   * Sets the scheduled flag under the instance lock, the same lock held by b(long) and
   * e(Object[]), so a check and a schedule cannot interleave.
   */
  public final void e(boolean scheduled) {
    synchronized (this) {
      this.h = scheduled;
    }
  }

  /**
   * Sum 5 schedules an immediate sync only when none is pending. This way repeated triggers from
   * the constructor, d(args), i() and f() collapse into one scheduled task.
   */
  private static Object e(Object[] args) {
    FirebaseInstanceId id = (FirebaseInstanceId) args[0];
    synchronized (id) {
      if (!id.h) {
        id.b(0L);
      }
    }
    return null;
  }

  /**
   * The delay passed in is used now, and the doubled value, held between 30 seconds and the 8-hour
   * cap, goes to the TokenSyncTask for its next try. For example, 0 gives 30, 100 gives 200, and
   * 20000 doubles to 40000 and is clamped to 28800.
   */
  public final void b(long delaySeconds) {
    synchronized (this) {
      long nextDelay = Math.min(Math.max(30L, delaySeconds << 1), a);
      e(new TokenSyncTask(this, j, nextDelay), delaySeconds);
      // Set while the lock is still held, so a concurrent e(Object[]) sees the task as pending and
      // does not add a second one.
      h = true;
    }
  }

  /**
   * On first use this creates the scheduler with one core thread, so scheduled tasks from every
   * instance run one at a time. The delay is in seconds.
   */
  public static void e(Runnable runnable, long delaySeconds) {
    synchronized (FirebaseInstanceId.class) {
      if (e == null) {
        // The thread name is a decoded string. PointF.length(0, 0) is 0, so the offset is 127.
        byte[] encoded = {-116, -120, -124, -117, -119, -122, -118, -121, -119, -120, -124, -121, -122, -123, -124,
            -125, -126, -127};
        float length = PointF.length(0.0F, 0.0F);
        int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        q(encoded, null, null, offset, out);
        String name = ((String) out[0]).intern();
        NamedThreadFactory factory = new NamedThreadFactory(name);
        e = new ScheduledThreadPoolExecutor(1, factory);
      }
      e.schedule(runnable, delaySeconds, TimeUnit.SECONDS);
    }
  }

  /**
   * Runs the sync check (sum 4) before returning the stored identity id, so reading the id can
   * also restart pending sync.
   */
  public final String c() {
    int zero = 2 % 2;
    int entryStep = p + 83;
    r = entryStep % 128;
    if (entryStep % 2 != 0) {
      a(new Object[]{this}, 430989657, -430989653, System.identityHashCode(this));
      k();
      ((Object) null).hashCode();
      throw null;
    }
    a(new Object[]{this}, 430989657, -430989653, System.identityHashCode(this));
    String id = k();
    int exitStep = r + 23;
    p = exitStep % 128;
    int exitParity = exitStep % 2;
    return id;
  }

  /**
   * Reads the identity stored under the empty key in the shared Storage. That Storage exists once
   * any constructor has succeeded.
   */
  private static String k() {
    int zero = 2 % 2;
    int entryStep = p + 11;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    String id = c.getIdentity("").id;
    int exitStep = p + 55;
    r = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return id;
  }

  /**
   * Requests a token for the app's sender id and the decoded default scope. It returns a Task
   * rather than blocking, so unlike j() it may run on the main thread.
   */
  public final Task<Named> d() {
    int zero = 2 % 2;
    int entryStep = r + 101;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    String senderId = SettingsStore.getSenderId(b);
    byte[] encoded = {-92};
    // getKeyRepeatTimeout() is far below 65536, so shifting right by 16 gives 0 and the offset is
    // 127.
    int offset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    Object[] out = new Object[1];
    q(encoded, null, null, offset, out);
    Task<Named> task = a(senderId, ((String) out[0]).intern());
    int exitStep = p + 123;
    r = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
    return task;
  }

  /**
   * Normalizes the scope first, then chains TokenContinuation onto an already completed Task on
   * executor d. The work therefore runs on that executor, not on the caller's thread.
   */
  private final Task<Named> a(String senderId, String scope) {
    int zero = 2 % 2;
    String normalizedScope = e(scope);
    Task task = Tasks.forResult(null).continueWithTask(d, new TokenContinuation(this, senderId, normalizedScope));
    int exitStep = r + 79;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return task;
  }

  /**
   * Blocking form of a(senderId, scope). On the main thread it throws an IOException with a
   * decoded message instead of waiting; elsewhere it waits through e(Task) and returns getName()
   * of the result.
   */
  private String b(String senderId, String scope) {
    try {
      int zero = 2 % 2;
      int entryStep = r + 21;
      p = entryStep % 128;
      onMainThread: {
        if (entryStep % 2 == 0) {
          Looper mainLooper = Looper.getMainLooper();
          Looper looper = Looper.myLooper();
          int trap = 21 / 0;
          if (mainLooper == looper) {
            break onMainThread;
          }
        } else if (Looper.getMainLooper() == Looper.myLooper()) {
          break onMainThread;
        }
        // The wait can last 30 seconds; its failures arrive already mapped by e(Task).
        String token = e(a(senderId, scope)).getName();
        int exitStep = p + 13;
        r = exitStep % 128;
        if (exitStep % 2 != 0) {
          int exitTrap = 12 / 0;
        }
        return token;
      }
      byte[] encoded = {-104, -109, -102, -101, -90, -95, -98, -97, -120, -109, -91};
      // getThreadPriority(0) lies in -20..19, so adding 20 and shifting right by 6 gives 0 and the
      // offset is 127.
      int offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      Object[] out = new Object[1];
      q(encoded, null, null, offset, out);
      String message = ((String) out[0]).intern();
      throw new IOException(message);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns the cached record for the app's sender id and the default scope, without any request.
   * The result may be null, which sum 0 treats as needing refresh.
   */
  public final TokenRecord h() {
    int zero = 2 % 2;
    int entryStep = p + 121;
    r = entryStep % 128;
    String senderId;
    Object decoded;
    if (entryStep % 2 != 0) {
      senderId = SettingsStore.getSenderId(b);
      byte[] encoded = {-92};
      int offset = 92 - ViewConfiguration.getScrollBarFadeDuration() * 16;
      Object[] out = new Object[1];
      q(encoded, null, null, offset, out);
      decoded = out[0];
    } else {
      senderId = SettingsStore.getSenderId(b);
      byte[] encoded = {-92};
      // getScrollBarFadeDuration() is far below 65536, so the shift gives 0 and the offset is 127.
      int offset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] out = new Object[1];
      q(encoded, null, null, offset, out);
      decoded = out[0];
    }
    TokenRecord record = c(senderId, ((String) decoded).intern());
    int exitStep = p + 85;
    r = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return record;
  }

  /**
   * Looks up the TokenRecord stored under the empty key for this sender and scope. Both h() and
   * b(args) rely on it.
   */
  private static TokenRecord c(String senderId, String scope) {
    int zero = 2 % 2;
    int entryStep = p + 73;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    TokenRecord record = c.getToken("", senderId, scope);
    int exitStep = r + 33;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      int trap = 28 / 0;
    }
    return record;
  }

  /**
   * Blocking token fetch for the default scope. It throws IOException on the main thread, may wait
   * up to 30 seconds, and surfaces failures as IOException or unchecked exceptions.
   */
  public final String j() {
    int zero = 2 % 2;
    int entryStep = p + 27;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    String senderId = SettingsStore.getSenderId(b);
    byte[] encoded = {-92};
    float length = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so the offset is 127.
    int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
    Object[] out = new Object[1];
    q(encoded, null, null, offset, out);
    String token = b(senderId, ((String) out[0]).intern());
    int exitStep = p + 37;
    r = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
    return token;
  }

  /**
   * Waits at most 30000 ms and maps every failure to IOException or an unchecked exception.
   * IOException causes are rethrown, but if the message equals a decoded value, i() resets stored
   * state first. RuntimeException causes are rethrown unchanged, other causes are wrapped, and
   * interruption or timeout becomes an IOException with a decoded message.
   */
  private final <T> T e(Task<T> task) {
    try {
      int zero = 2 % 2;
      Object result;
      try {
        if (false) {
          throw (ExecutionException) null;
        }
        result = Tasks.await(task, 30000L, TimeUnit.MILLISECONDS);
      } catch (ExecutionException executionError) {
        Throwable failure;
        failed: {
          Object cause;
          try {
            // getCause is called reflectively. If that call itself fails, control jumps to the
            // rethrow below.
            cause = Throwable.class.getMethod("getCause", null).invoke(executionError, null);
          } catch (Throwable reflectionError) {
            failure = reflectionError;
            break failed;
          }
          if (cause instanceof IOException) {
            int checkStep = r + 27;
            p = checkStep % 128;
            Object decoded;
            if (checkStep % 2 == 0) {
              byte[] encoded = {-95, -102, -103, -102, -101, -98, -104, -120, -98, -102, -99, -97, -109, -95,
                  -103, -97, -120};
              float complexToFloat = TypedValue.complexToFloat(0);
              int offset = 74 / (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
              Object[] out = new Object[1];
              q(encoded, null, null, offset, out);
              decoded = out[0];
            } else {
              byte[] encoded = {-95, -102, -103, -102, -101, -98, -104, -120, -98, -102, -99, -97, -109, -95,
                  -103, -97, -120};
              float complexToFloat = TypedValue.complexToFloat(0);
              int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
              Object[] out = new Object[1];
              q(encoded, null, null, offset, out);
              decoded = out[0];
            }
            String expectedMessage = ((String) decoded).intern();
            Object message;
            try {
              message = Throwable.class.getMethod("getMessage", null).invoke(cause, null);
            } catch (Throwable reflectionError) {
              failure = reflectionError;
              break failed;
            }
            // The decoded text is compared against the cause's message, so a null message never
            // matches and skips the reset.
            if (expectedMessage.equals(message)) {
              i();
              int matchStep = p + 109;
              r = matchStep % 128;
              int matchParity = matchStep % 2;
            }
            throw (IOException) cause;
          }
          if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
          }
          // Checked causes other than IOException are wrapped, so callers only see IOException or
          // unchecked exceptions.
          throw new IOException(executionError);
        }
        // Reached only when a reflective call failed. The cause of an InvocationTargetException is
        // the error the invoked method threw, so that error is thrown in its place.
        Throwable nested = failure.getCause();
        if (nested != null) {
          throw nested;
        }
        throw failure;
      } catch (InterruptedException | TimeoutException waitError) {
        byte[] encoded = {-102, -94, -93, -109, -94, -120, -109, -100, -109, -98, -95, -96, -97, -98, -102, -99,
            -120, -100, -101, -102, -103};
        // Color.blue(0) is 0, so the offset is 127.
        int offset = 127 - Color.blue(0);
        Object[] out = new Object[1];
        q(encoded, null, null, offset, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
      }
      int exitStep = p + 5;
      r = exitStep % 128;
      if (exitStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // Unchecked cast: the awaited value has the Task's own type parameter.
      return (T) result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Sends an update carrying the given name for the current token. It needs a cached record that
   * does not need refresh; otherwise it throws IOException before any request is sent. It blocks
   * like j().
   */
  public final void b(String name) {
    try {
      int zero = 2 % 2;
      int entryStep = p + 89;
      r = entryStep % 128;
      if (entryStep % 2 != 0) {
        ((Boolean) a(new Object[]{this, h()}, -73177865, 73177865, System.identityHashCode(this)))
            .booleanValue();
        ((Object) null).hashCode();
        throw null;
      }
      TokenRecord record = h();
      if (!(Boolean) a(new Object[]{this, record}, -73177865, 73177865, System.identityHashCode(this))) {
        String id = k();
        String token = record.value;
        // The identity id and the cached token value go with the name, and the call waits up to 30
        // seconds through e(Task).
        e(this.i.sendUpdate(id, token, name));
        int exitStep = p + 115;
        r = exitStep % 128;
        if (exitStep % 2 != 0) {
          throw null;
        }
        return;
      }
      byte[] encoded = {-124, -113, -123, -122, -113, -126, -122, -88, -122, -115, -118, -112, -119, -115, -119, -124,
          -89, -112, -118};
      // getMinimumFlingVelocity() is far below 65536, so the offset is 127.
      int offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] out = new Object[1];
      q(encoded, null, null, offset, out);
      String message = ((String) out[0]).intern();
      throw new IOException(message);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Same preconditions and blocking as b(String), but sends a delete for the given name with the
   * current token.
   */
  public final void a(String name) {
    try {
      int zero = 2 % 2;
      int entryStep = r + 103;
      p = entryStep % 128;
      unavailable: {
        TokenRecord record;
        if (entryStep % 2 == 0) {
          record = h();
          boolean expired = (Boolean) a(new Object[]{this, record}, -73177865, 73177865,
              System.identityHashCode(this));
          int trap = 45 / 0;
          if (expired) {
            break unavailable;
          }
        } else {
          record = h();
          if ((Boolean) a(new Object[]{this, record}, -73177865, 73177865, System.identityHashCode(this))) {
            break unavailable;
          }
        }
        String id = k();
        // record is non-null here, because sum 0 returns true for a null record and that case
        // breaks out to the IOException.
        e(this.i.sendDelete(id, record.value, name));
        int exitStep = p + 91;
        r = exitStep % 128;
        if (exitStep % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return;
      }
      byte[] encoded = {-124, -113, -123, -122, -113, -126, -122, -88, -122, -115, -118, -112, -119, -115, -119, -124,
          -89, -112, -118};
      float minVolume = AudioTrack.getMinVolume();
      // AudioTrack.getMinVolume() is 0, so the offset is 127.
      int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
      Object[] out = new Object[1];
      q(encoded, null, null, offset, out);
      String message = ((String) out[0]).intern();
      throw new IOException(message);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Answers whether logging at level 3 (Log.DEBUG) is enabled for a decoded tag. When the first
   * check is false on API 23, the same tag is checked a second time before false is returned.
   */
  public static boolean a() {
    int zero = 2 % 2;
    int entryStep = p + 91;
    r = entryStep % 128;
    int entryParity = entryStep % 2;
    byte[] encoded = {-116, -120, -124, -117, -119, -122, -118, -121, -119, -120, -124, -121, -122, -123, -124, -125,
        -126, -127};
    // getMaximumFlingVelocity() is far below 65536, so the offset is 127.
    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
    Object[] out = new Object[1];
    q(encoded, null, null, offset, out);
    if (!Log.isLoggable(((String) out[0]).intern(), 3)) {
      int checkStep = r + 17;
      p = checkStep % 128;
      if (checkStep % 2 == 0 ? Build.VERSION.SDK_INT == 113 : Build.VERSION.SDK_INT == 23) {
        int sdkStep = p + 105;
        r = sdkStep % 128;
        int sdkParity = sdkStep % 2;
        byte[] secondEncoded = {-116, -120, -124, -117, -119, -122, -118, -121, -119, -120, -124, -121, -122, -123, -124,
            -125, -126, -127};
        // getPackedPositionType(0L) is 0, so the offset is again 127 and the bytes match those
        // above; the second check uses the same tag.
        int secondOffset = 127 - ExpandableListView.getPackedPositionType(0L);
        Object[] secondOut = new Object[1];
        q(secondEncoded, null, null, secondOffset, secondOut);
        if (Log.isLoggable(((String) secondOut[0]).intern(), 3)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Under the instance lock, hands the shared Storage to Storage's own dispatcher, then schedules
   * sync unless one is pending, but only when auto-init is on. e(Task) calls this when a failed
   * request carries one particular message.
   */
  public final void i() {
    synchronized (this) {
      Storage storage = FirebaseInstanceId.c;
      Storage.dispatch(new Object[]{storage}, -1195567292, 1195567293, System.identityHashCode(storage));
      if (l.a()) {
        a(new Object[]{this}, 1307826133, -1307826128, System.identityHashCode(this));
      }
    }
  }

  /**
   * True whenever SettingsStore reports a status other than 0.
   */
  public final boolean g() {
    int zero = 2 % 2;
    if (g.getStatus() != 0) {
      int trueStep = p + 55;
      r = trueStep % 128;
      int trueParity = trueStep % 2;
      return true;
    }
    int falseStep = p + 19;
    r = falseStep % 128;
    int falseParity = falseStep % 2;
    return false;
  }

  /**
   * Removes the identity stored under the empty key, then runs sum 5 so a sync is scheduled unless
   * one is already pending.
   */
  final void f() {
    int zero = 2 % 2;
    int entryStep = r + 29;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    c.removeIdentity("");
    a(new Object[]{this}, 1307826133, -1307826128, System.identityHashCode(this));
    int exitStep = p + 97;
    r = exitStep % 128;
    if (exitStep % 2 != 0) {
      int trap = 75 / 0;
    }
  }

  // Returns the value unchanged unless it is empty or equals one of the encoded values; then the encoded default is returned.
  private static String e(String scope) {
    int zero = 2 % 2;
    int entryStep = r + 45;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    fallback: {
      // isEmpty is called directly, so a null scope throws NullPointerException, while an empty
      // one falls through to the default.
      if (!scope.isEmpty()) {
        int checkStep = p + 77;
        r = checkStep % 128;
        if (checkStep % 2 != 0) {
          byte[] encoded = {-107, -117, -114};
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          int offset = (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1) + 113;
          Object[] out = new Object[1];
          q(encoded, null, null, offset, out);
          if (scope.equalsIgnoreCase(((String) out[0]).intern())) {
            break fallback;
          }
        } else {
          byte[] encoded = {-107, -117, -114};
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          // elapsedRealtimeNanos is positive, so the offset is 127.
          int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
          Object[] out = new Object[1];
          q(encoded, null, null, offset, out);
          if (scope.equalsIgnoreCase(((String) out[0]).intern())) {
            break fallback;
          }
        }
        byte[] encoded = {-107, -117, -106};
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the offset is
        // -16777089 + 16777216 = 127.
        int offset = -16777089 - Color.rgb(0, 0, 0);
        Object[] out = new Object[1];
        q(encoded, null, null, offset, out);
        if (!scope.equalsIgnoreCase(((String) out[0]).intern())) {
          int exitStep = r + 11;
          p = exitStep % 128;
          int exitParity = exitStep % 2;
          return scope;
        }
      }
    }
    byte[] encoded = {-92};
    // TextUtils.lastIndexOf on an empty string gives -1, so the offset is 126 + 1 = 127.
    int offset = 126 - TextUtils.lastIndexOf("", '0');
    Object[] out = new Object[1];
    q(encoded, null, null, offset, out);
    return ((String) out[0]).intern();
  }

  // Decodes an encoded string into out[0].
  private static void q(byte[] encoded, int[] indices, char[] chars, int offset, Object[] out) {
    try {
      int zero = 2 % 2;
      Cursor2 cursor = new Cursor2();
      // Every call maps table m entry by entry through reflective method r into a fresh array,
      // leaving the static table untouched.
      char[] table = FirebaseInstanceId.m;
      Throwable failure;
      failed: {
        if (table != null) {
          int step = $10 + 21;
          $11 = step % 128;
          int length;
          char[] mapped;
          int index;
          if (step % 2 == 0) {
            length = table.length;
            mapped = new char[length];
            index = 1;
          } else {
            length = table.length;
            mapped = new char[length];
            index = 0;
          }
          for (; index < length; index++) {
            int loopStep = $10 + 3;
            $11 = loopStep % 128;
            if (loopStep % 2 == 0) {
              char original = table[index];
              char charValue;
              try {
                Object[] callArgs = {(int) original};
                // Each reflected Method is loaded once and kept in ReflectionCache.cache under a
                // fixed int key, so later calls skip the class load.
                Object method = ReflectionCache.cache.get(-61640382);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                      (char) (54145 - TextUtils.getTrimmedLength("")),
                      ExpandableListView.getPackedPositionType(0L) + 11))
                      .getMethod("r", int.class);
                  ReflectionCache.cache.put(-61640382, method);
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw invokeError;
              }
              mapped[index] = charValue;
            } else {
              char original = table[index];
              char charValue;
              try {
                Object[] callArgs = {(int) original};
                Object method = ReflectionCache.cache.get(-61640382);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                      (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                      11 - View.resolveSizeAndState(0, 0, 0))).getMethod("r", int.class);
                  ReflectionCache.cache.put(-61640382, method);
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                failure = invokeError;
                break failed;
              }
              mapped[index] = charValue;
            }
          }
          table = mapped;
        }
        // The key comes from reflective method s applied to seed o, and it is subtracted from
        // every mapped table char read below.
        int seed = FirebaseInstanceId.o;
        int key;
        try {
          Object[] callArgs = {seed};
          Object method = ReflectionCache.cache.get(-61610591);
          if (method == null) {
            int pidBits = android.os.Process.myPid() >> 22;
            float minVolume = AudioTrack.getMinVolume();
            float complexToFloat = TypedValue.complexToFloat(0);
            method = ((Class) ReflectionCache.loadClass(pidBits,
                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                .getMethod("s", int.class);
            ReflectionCache.cache.put(-61610591, method);
          }
          key = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable invokeError) {
          failure = invokeError;
          break failed;
        }
        // k is true after l(), so this loop is used. It walks encoded from last byte to first,
        // adds offset to get a table index, and subtracts the key; with offset 127, a byte of -127
        // selects entry 0.
        if (k) {
          int branchStep = $10 + 83;
          $11 = branchStep % 128;
          int branchParity = branchStep % 2;
          cursor.length = encoded.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          // cursor.index is advanced only by the reflective call y, so the loop relies on that
          // call to end.
          while (cursor.index < cursor.length) {
            result[cursor.index] = (char) (table[encoded[cursor.length - 1 - cursor.index] + offset] - key);
            try {
              Object[] callArgs = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                    (char) (-16723071 - Color.rgb(0, 0, 0)),
                    10 - android.os.Process.getGidForName("")))
                    .getMethod("y", Object.class, Object.class);
                ReflectionCache.cache.put(-1369455126, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (n) {
          cursor.length = chars.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int loopStep = $10 + 59;
            $11 = loopStep % 128;
            if (loopStep % 2 == 0) {
              result[cursor.index] = (char) (table[chars[cursor.length % cursor.index] >> offset] + key);
              try {
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                      (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                      Color.alpha(0) + 11)).getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                failure = invokeError;
                break failed;
              }
            } else {
              result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
              try {
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                      (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                      10 - TextUtils.lastIndexOf("", '0')))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                failure = invokeError;
                break failed;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        cursor.length = indices.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int loopStep = $11 + 123;
          $10 = loopStep % 128;
          int loopParity = loopStep % 2;
          result[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset] - key);
          cursor.index++;
        }
        out[0] = new String(result);
        return;
      }
      // An invocation failure is replaced by its cause when there is one, so callers see the error
      // from the invoked method.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow$ lets checked throwables leave a method that declares none.
      throw rethrow$(thrown);
    }
  }

  /**
   * Sum 0: true when the record is null or needsRefresh reports true for the current app version.
   * It is false only for a present, current record, and the answer is returned boxed.
   */
  private static Object a(Object[] args) {
    Boolean noRefresh = false;
    FirebaseInstanceId id = (FirebaseInstanceId) args[0];
    TokenRecord record = (TokenRecord) args[1];
    int zero = 2 % 2;
    if (record != null) {
      int checkStep = r + 65;
      p = checkStep % 128;
      int checkParity = checkStep % 2;
      if (!record.needsRefresh(id.g.getAppVersion())) {
        int exitStep = r + 27;
        p = exitStep % 128;
        int exitParity = exitStep % 2;
        return noRefresh;
      }
    }
    return true;
  }

  /**
   * Sum 2: when the cached record for sender and scope is current, it returns that token in an
   * already completed Task, with no request. Otherwise it asks TaskCache for the task keyed by
   * sender and scope, passing a RegisterTask it can use to create one.
   */
  private static Object b(Object[] args) {
    FirebaseInstanceId id = (FirebaseInstanceId) args[0];
    String senderId = (String) args[1];
    String scope = (String) args[2];
    int zero = 2 % 2;
    int entryStep = r + 105;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    String instanceId = k();
    TokenRecord record = c(senderId, scope);
    if (!(Boolean) a(new Object[]{id, record}, -73177865, 73177865, System.identityHashCode(id))) {
      // record cannot be null here, because sum 0 returns true for a null record.
      return Tasks.forResult(new KeyValuePair(instanceId, record.value));
    }
    Task<Named> task = id.f.getOrCreateTask(senderId, scope, new RegisterTask(id, instanceId, senderId, scope));
    int exitStep = r + 57;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      int trap = 83 / 0;
    }
    return task;
  }

  /**
   * Saves the token with the current app version before completing, so needsRefresh can later
   * compare against that version. It then returns the instance id paired with the token.
   */
  public final Task lambda$made$0(String senderId, String scope, String instanceId, String token) {
    int zero = 2 % 2;
    c.saveToken("", senderId, scope, token, g.getAppVersion());
    Task task = Tasks.forResult(new KeyValuePair(instanceId, token));
    int exitStep = r + 23;
    p = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return task;
  }

  /**
   * Lets the inner class b reach the app field.
   */
  static FirebaseApp access$2500(FirebaseInstanceId id) {
    int zero = 2 % 2;
    int entryStep = p + 65;
    int current = r = entryStep % 128;
    int entryParity = entryStep % 2;
    FirebaseApp app = id.b;
    int exitStep = current + 27;
    p = exitStep % 128;
    int exitParity = exitStep % 2;
    return app;
  }

  /**
   * Runs the sync check (sum 4) for the given instance.
   */
  public static void b(FirebaseInstanceId id) {
    int zero = 2 % 2;
    int entryStep = r + 93;
    p = entryStep % 128;
    int entryParity = entryStep % 2;
    a(new Object[]{id}, 430989657, -430989653, System.identityHashCode(id));
    int exitStep = r + 85;
    p = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  /**
   * Fills the state q reads: table m, seed o and the two flags that make q take its first loop.
   * The static initializer calls it before anything else.
   */
  static void l() {
    m = new char[]{'\uadc7', '\uada0', '\uad9b', '\uada4', '\uadab', '\uada8', '\uad9a', '\uadc0', '\uad9f',
        '\uad95', '\uadaa', '\uada5', '\uade9', '\uada7', '\uad9d', '\uad9e', '\uad93', '\uaddd', '\uadc8',
        '\uad99', '\uad9c', '\uada6', '\uada3', '\uadc5', '\uadba', '\uadc4', '\uadbb', '\uadb7', '\uadca',
        '\uadae', '\uadbf', '\uadbe', '\uadb5', '\uadbd', '\uadcb', '\uade3', '\uadbc', '\uadc1', '\uada2',
        '\uad97'};
    o = -1232098295;
    n = true;
    k = true;
  }

  /**
   * Sum 0 wrapper: whether the record needs refresh.
   */
  final boolean c(TokenRecord record) {
    return (Boolean) a(new Object[]{this, record}, -73177865, 73177865, System.identityHashCode(this));
  }

  /**
   * Sum 1 wrapper returning the app.
   */
  final FirebaseApp b() {
    return (FirebaseApp) a(new Object[]{this}, -287266590, 287266591, System.identityHashCode(this));
  }

  /**
   * Sum 3 wrapper: fetches a token and saves it before the returned Task completes.
   */
  final Task b(String instanceId, String senderId, String scope) {
    return (Task) a(new Object[]{this, instanceId, senderId, scope}, 1716973346, -1716973343, System.identityHashCode(this));
  }

  /**
   * Sum 2 wrapper: cached token, or the TaskCache task for sender and scope.
   */
  final Task d(String senderId, String scope) {
    return (Task) a(new Object[]{this, senderId, scope}, -910048186, 910048188, System.identityHashCode(this));
  }

  /**
   * Sum 5 wrapper: schedules sync unless one is pending.
   */
  private final void m() {
    a(new Object[]{this}, 1307826133, -1307826128, System.identityHashCode(this));
  }

  /**
   * Sum 4 wrapper: starts sync when needed.
   */
  private final void o() {
    a(new Object[]{this}, 430989657, -430989653, System.identityHashCode(this));
  }

  /**
   * Throws any Throwable, checked or not, by casting to the inferred type parameter, a cast that
   * erasure leaves unchecked at run time. The RuntimeException return type lets call sites write
   * throw rethrow$(t), so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Decides whether automatic initialization is on for the outer instance. The inputs are worked
   * out once, on the first a() call, and every access to the fields is under this object's lock.
   */
  public final class b {
    private static int $10;
    private static int $11 = 1;
    private static boolean g;
    private static char[] h;
    private static int j;
    private static int l;
    private static int m = 1;
    private static boolean n;
    private static char[] i;
    /**
     * EventBus listener, set only when there is no explicit setting and b() returned true.
     */
    private Subscriber<FlagHolder> a;
    /**
     * Result of b(): whether the marker class loads or a service resolves for the decoded action.
     */
    private boolean b;
    /**
     * Set once d() has run, so the lookups happen at most once per object.
     */
    private boolean c;
    /**
     * Explicit setting from stored preferences or package metadata; null when neither holds one.
     */
    private Boolean f;
    private final EventBus d;

    static {
      // e() must run before i is assigned, because it fills h, j and the flags that o reads.
      e();
      i = new char[]{'\ua80e', '\ua852', '\ua873', '\ua874', '\ua857', '\ua850', '\ua85c', '\ua853', '\ua852',
          '\ua851', '\ua85d', '\ua853', '\ua84a', '\ua855', '\ua850', '\ua874', '\ua870', '\ua855', '\ua853',
          '\ua858', '\ua85a', '\ua852', '\ua854', '\ua85e', '\ua873', '\ua870', '\ua851', '\ua850', '\ua852',
          '\ua803', '\ua84d', '\ua848', '\ua85e', '\ua85d', '\ua852', '\ua852', '\ua857', '\ua853', '\ua80b',
          '\ua85d', '\ua851', '\ua85e', '\ua858', '\ua85e', '\ua850', '\ua85b', '\ua850', '\ua857', '\ua852',
          '\ua852', '\ua85d', '\ua85e', '\ua848', '\ua84d', '\ua852', '\ua859', '\ua85a', '\ua853', '\ua852',
          '\ua851', '\ua85d', '\ua853', '\ua84a', '\ua855', '\ua850', '\ua85f', '\ua85b', '\ua855', '\ua853',
          '\ua858', '\ua85a', '\ua852', '\ua854', '\ua85e', '\ua81b', '\ua875', '\ua86a', '\ua873', '\ua87d',
          '\ua871', '\ua872', '\ua873', '\ua86a', '\ua86b', '\ua874', '\ua874', '\ua870', '\ua868', '\ua862',
          '\ua850', '\ua857', '\ua874', '\ua873', '\ua852', '\ua856', '\ua852', '\ua850', '\ua851', '\ua870',
          '\ua873', '\ua85e', '\ua854', '\ua852', '\ua85a', '\ua858', '\ua853', '\ua855', '\ua870', '\ua804'};
    }

    b(EventBus eventBus) {
      this.d = eventBus;
    }

    /**
     * One-time setup under the lock. It records b() and c(), and subscribes a listener for
     * FlagHolder events only when there is no explicit setting but b() returned true. c is set
     * even when no listener was added, so later calls never retry.
     */
    private final void d() {
      synchronized (this) {
        if (!c) {
          b = b();
          if ((f = c()) == null && b) {
            // The listener is stored in field a before it is handed to the bus.
            EventListener2 listener = (EventListener2) (a = new EventListener2(this));
            d.subscribe(FlagHolder.class, listener);
          }
          c = true;
          return;
        }
      }
    }

    /**
     * An explicit setting always wins. Without one, the answer is true only when b() succeeded and
     * the app reports its flag enabled; for example, f null, b true and isFlagEnabled false give
     * false.
     */
    public final boolean a() {
      boolean enabled;
      synchronized (this) {
        d();
        Boolean flag = this.f;
        if (flag == null) {
          if (b && FirebaseInstanceId.access$2500(FirebaseInstanceId.this).isFlagEnabled()) {
            return true;
          }
          return false;
        }
        enabled = flag;
      }
      return enabled;
    }

    /**
     * Reads an explicit Boolean, first from a preferences file opened reflectively on the app's
     * Context, then from a boolean entry in package metadata. It returns null when neither source
     * has the key, or when a NameNotFoundException occurs.
     */
    private final Boolean c() {
      try {
        int zero = 2 % 2;
        int entryStep = m + 45;
        l = entryStep % 128;
        Context context;
        String name;
        int option;
        if (entryStep % 2 != 0) {
          FirebaseApp app = FirebaseInstanceId.access$2500(FirebaseInstanceId.this);
          context = (Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237,
              System.identityHashCode(app));
          int[] branchSpec = {0, 29, 0, 6};
          byte[] branchFlags = {1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0};
          Object[] branchOut = new Object[1];
          k(branchSpec, branchFlags, true, branchOut);
          name = ((String) branchOut[0]).intern();
          option = 1;
        } else {
          FirebaseApp app = FirebaseInstanceId.access$2500(FirebaseInstanceId.this);
          context = (Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237,
              System.identityHashCode(app));
          int[] branchSpec = {0, 29, 0, 6};
          byte[] branchFlags = {1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0};
          Object[] branchOut = new Object[1];
          k(branchSpec, branchFlags, true, branchOut);
          name = ((String) branchOut[0]).intern();
          option = 0;
        }
        // option is passed as the int argument of the reflective call that opens the preferences.
        SharedPreferences preferences;
        try {
          Object[] callArgs = new Object[2];
          callArgs[1] = option;
          callArgs[0] = name;
          byte[] classEncoded = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126, -123,
              -120, -121, -125, -122, -123, -124, -125, -126, -127};
          int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
          Object[] classOut = new Object[1];
          o(classEncoded, null, null, classOffset, classOut);
          // Class and method names are decoded and resolved by reflection. A failing call is
          // rethrown as its cause when it has one.
          Class<?> type = Class.forName((String) classOut[0]);
          byte[] methodEncoded = {-110, -118, -120, -126, -118, -124, -118, -111, -118, -124, -112, -125, -118, -124,
              -127, -113, -114, -119, -118, -115};
          int methodOffset = TextUtils.lastIndexOf("", '0') + 128;
          Object[] methodOut = new Object[1];
          o(methodEncoded, null, null, methodOffset, methodOut);
          preferences = (SharedPreferences) type.getMethod((String) methodOut[0], String.class, int.class)
              .invoke(context, callArgs);
        } catch (Throwable invokeError) {
          Throwable cause = invokeError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw invokeError;
        }
        int[] spec = {29, 9, 0, 8};
        byte[] flags = {1, 1, 1, 0, 0, 1, 1, 1, 1};
        Object[] out = new Object[1];
        k(spec, flags, false, out);
        // contains() just returned true, so the default given to getBoolean is never used and both
        // branches return the stored value.
        if (preferences.contains(((String) out[0]).intern())) {
          int checkStep = m + 29;
          l = checkStep % 128;
          boolean stored;
          if (checkStep % 2 != 0) {
            int[] keySpec = {29, 9, 0, 8};
            byte[] keyFlags = {1, 1, 1, 0, 0, 1, 1, 1, 1};
            Object[] keyOut = new Object[1];
            k(keySpec, keyFlags, true, keyOut);
            stored = preferences.getBoolean(((String) keyOut[0]).intern(), true);
          } else {
            int[] keySpec = {29, 9, 0, 8};
            byte[] keyFlags = {1, 1, 1, 0, 0, 1, 1, 1, 1};
            Object[] keyOut = new Object[1];
            k(keySpec, keyFlags, false, keyOut);
            stored = preferences.getBoolean(((String) keyOut[0]).intern(), false);
          }
          return stored;
        }
        Object target;
        PackageManager.NameNotFoundException notFound;
        try {
          byte[] classEncoded = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126, -123,
              -120, -121, -125, -122, -123, -124, -125, -126, -127};
          int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
          Object[] classOut = new Object[1];
          o(classEncoded, null, null, classOffset, classOut);
          Class<?> type = Class.forName((String) classOut[0]);
          byte[] methodEncoded = {-124, -118, -115, -127, -126, -127, -108, -118, -115, -127, -109, -120, -127, -112,
              -119, -118, -115};
          int methodOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          Object[] methodOut = new Object[1];
          o(methodEncoded, null, null, methodOffset, methodOut);
          // target comes from a decoded no-argument method on the Context. A NameNotFoundException
          // from it, thrown directly or as the cause, makes the whole result null.
          target = type.getMethod((String) methodOut[0], null).invoke(context, null);
        } catch (Throwable invokeError) {
          try {
            Throwable cause = invokeError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw invokeError;
          } catch (PackageManager.NameNotFoundException nameError) {
            notFound = nameError;
            return null;
          }
        }
        // A null target skips the metadata lookup and returns null.
        if (target != null) {
          int targetStep = l + 69;
          m = targetStep % 128;
          int targetParity = targetStep % 2;
          Object targetArg;
          try {
            byte[] classEncoded = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                -123, -120, -121, -125, -122, -123, -124, -125, -126, -127};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int classOffset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] classOut = new Object[1];
            o(classEncoded, null, null, classOffset, classOut);
            Class<?> type = Class.forName((String) classOut[0]);
            byte[] methodEncoded = {-118, -106, -127, -107, -118, -115, -127, -109, -120, -127, -112, -119, -118,
                -115};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int methodOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] methodOut = new Object[1];
            o(methodEncoded, null, null, methodOffset, methodOut);
            targetArg = type.getMethod((String) methodOut[0], null).invoke(context, null);
          } catch (Throwable invokeError) {
            try {
              Throwable cause = invokeError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw invokeError;
            } catch (PackageManager.NameNotFoundException nameError) {
              notFound = nameError;
              return null;
            }
          }
          int infoStep = l + 29;
          m = infoStep % 128;
          int infoParity = infoStep % 2;
          PackageItemInfo info;
          try {
            Object[] infoArgs = new Object[2];
            // Calls a decoded two-argument method on target with targetArg and the int 128,
            // expecting a PackageItemInfo back.
            infoArgs[1] = 128;
            infoArgs[0] = targetArg;
            byte[] classEncoded = {-124, -118, -115, -127, -126, -127, -108, -118, -115, -127, -109, -120, -127,
                -112, -121, -106, -105, -121, -119, -126, -118, -119, -126, -123, -120, -121, -125,
                -122, -123, -124, -125, -126, -127};
            int classOffset = 127 - TextUtils.indexOf("", "", 0);
            Object[] classOut = new Object[1];
            o(classEncoded, null, null, classOffset, classOut);
            Class<?> type = Class.forName((String) classOut[0]);
            byte[] methodEncoded = {-123, -111, -126, -102, -126, -123, -122, -119, -127, -120, -122, -103, -105,
                -105, -104, -119, -118, -115};
            int methodOffset = View.MeasureSpec.getSize(0) + 127;
            Object[] methodOut = new Object[1];
            o(methodEncoded, null, null, methodOffset, methodOut);
            info = (PackageItemInfo) type.getMethod((String) methodOut[0], String.class, int.class).invoke(target, infoArgs);
          } catch (Throwable invokeError) {
            try {
              Throwable cause = invokeError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw invokeError;
            } catch (PackageManager.NameNotFoundException nameError) {
              notFound = nameError;
              return null;
            }
          }
          try {
            if (false) {
              throw (PackageManager.NameNotFoundException) null;
            }
            // Missing info, missing metadata or an absent key all give null, which means no
            // explicit setting.
            if (info == null || info.metaData == null) {
              return null;
            }
            Bundle metaData = info.metaData;
            int[] keySpec = {38, 36, 0, 0};
            byte[] keyFlags = {0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 1, 1, 1, 1, 1};
            Object[] keyOut = new Object[1];
            k(keySpec, keyFlags, true, keyOut);
            if (!metaData.containsKey(((String) keyOut[0]).intern())) {
              return null;
            }
          } catch (PackageManager.NameNotFoundException nameError) {
            notFound = nameError;
            return null;
          }
          int flagStep = l + 23;
          m = flagStep % 128;
          int flagParity = flagStep % 2;
          boolean enabled;
          resolved: {
            boolean value;
            try {
              if (false) {
                throw (PackageManager.NameNotFoundException) null;
              }
              // Both branches read the same decoded key; Bundle.getBoolean returns false when the
              // value is missing or not a boolean.
              if (flagParity == 0) {
                Bundle metaData = info.metaData;
                int[] keySpec = {38, 36, 0, 0};
                byte[] keyFlags = {0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
                Object[] keyOut = new Object[1];
                k(keySpec, keyFlags, true, keyOut);
                enabled = metaData.getBoolean(((String) keyOut[0]).intern());
                break resolved;
              }
              Bundle metaData = info.metaData;
              int[] keySpec = {38, 36, 0, 0};
              byte[] keyFlags = {0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0,
                  0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
              Object[] keyOut = new Object[1];
              k(keySpec, keyFlags, true, keyOut);
              value = metaData.getBoolean(((String) keyOut[0]).intern());
            } catch (PackageManager.NameNotFoundException nameError) {
              notFound = nameError;
              return null;
            }
            return value;
          }
          return enabled;
        }
        return null;
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

    /**
     * Returns true at once when class util.vrk.ES can be loaded. Otherwise it builds an Intent
     * with a decoded action, limits it to a package name read from the Context, and resolves it
     * through an object obtained reflectively. It is true only when a ResolveInfo with non-null
     * serviceInfo comes back.
     */
    private final boolean b() {
      try {
        int zero = 2 % 2;
        try {
          Class.forName("util.vrk.ES");
          return true;
        } catch (ClassNotFoundException missing) {
          FirebaseApp app = FirebaseInstanceId.access$2500(FirebaseInstanceId.this);
          Context context = (Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237,
              System.identityHashCode(app));
          int[] spec = {74, 35, 0, 14};
          byte[] flags = {1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1,
              1, 1, 0, 0, 1, 1};
          Object[] out = new Object[1];
          k(spec, flags, false, out);
          String action = ((String) out[0]).intern();
          Intent intent = new Intent(action);
          Throwable failure;
          failed: {
            String packageName;
            try {
              byte[] classEncoded = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                  -123, -120, -121, -125, -122, -123, -124, -125, -126, -127};
              int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
              Object[] classOut = new Object[1];
              o(classEncoded, null, null, classOffset, classOut);
              Class<?> type = Class.forName((String) classOut[0]);
              byte[] methodEncoded = {-118, -106, -127, -107, -118, -115, -127, -109, -120, -127, -112, -119, -118,
                  -115};
              int methodOffset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              Object[] methodOut = new Object[1];
              o(methodEncoded, null, null, methodOffset, methodOut);
              packageName = (String) type.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
            // setPackage restricts resolution to that one package, so handlers in other packages
            // are not counted.
            intent.setPackage(packageName);
            int step = l + 85;
            m = step % 128;
            if (step % 2 == 0) {
              int decoy = 2 / 3;
            }
            Object target;
            try {
              byte[] classEncoded = {-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                  -123, -120, -121, -125, -122, -123, -124, -125, -126, -127};
              int classOffset = TextUtils.indexOf("", "") + 127;
              Object[] classOut = new Object[1];
              o(classEncoded, null, null, classOffset, classOut);
              Class<?> type = Class.forName((String) classOut[0]);
              byte[] methodEncoded = {-124, -118, -115, -127, -126, -127, -108, -118, -115, -127, -109, -120, -127,
                  -112, -119, -118, -115};
              int methodOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
              Object[] methodOut = new Object[1];
              o(methodEncoded, null, null, methodOffset, methodOut);
              target = type.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
            int nextStep = m + 57;
            l = nextStep % 128;
            int nextParity = nextStep % 2;
            ResolveInfo info;
            try {
              Object[] callArgs = new Object[2];
              // The resolve call gets the Intent and flags 0.
              callArgs[1] = 0;
              callArgs[0] = intent;
              byte[] classEncoded = {-124, -118, -115, -127, -126, -127, -108, -118, -115, -127, -109, -120, -127,
                  -112, -121, -106, -105, -121, -119, -126, -118, -119, -126, -123, -120, -121, -125,
                  -122, -123, -124, -125, -126, -127};
              int classOffset = 127 - View.MeasureSpec.getSize(0);
              Object[] classOut = new Object[1];
              o(classEncoded, null, null, classOffset, classOut);
              Class<?> type = Class.forName((String) classOut[0]);
              byte[] methodEncoded = {-118, -120, -122, -101, -124, -118, -114, -118, -101, -103, -123, -110, -118,
                  -124};
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int methodOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
              Object[] methodOut = new Object[1];
              o(methodEncoded, null, null, methodOffset, methodOut);
              info = (ResolveInfo) type.getMethod((String) methodOut[0], Intent.class, int.class).invoke(target, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
            // A null ResolveInfo, or one without serviceInfo, gives false.
            if (info != null) {
              int infoStep = l + 35;
              m = infoStep % 128;
              int infoParity = infoStep % 2;
              if (info.serviceInfo != null) {
                return true;
              }
            }
            return false;
          }
          // Reflective failures are rethrown, their cause preferred; they are never turned into
          // false.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

    // Decodes an encoded string into out[0].
    private static void o(byte[] encoded, char[] chars, int[] indices, int offset, Object[] out) throws Throwable {
      Cursor2 cursor = new Cursor2();
      // As in q, every call maps table h through reflective method r into a new array.
      char[] table = h;
      Throwable failure;
      failed: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char original = table[index];
            char charValue;
            try {
              Object[] callArgs = {(int) original};
              Object method = ReflectionCache.cache.get(-61640382);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                    (char) (54145 - KeyEvent.normalizeMetaState(0)),
                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("r", int.class);
                ReflectionCache.cache.put(-61640382, method);
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        // The key comes from reflective method s applied to seed j and is subtracted from each
        // table char below.
        int seed = j;
        int key;
        try {
          Object[] callArgs = {seed};
          Object method = ReflectionCache.cache.get(-61610591);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
            char second = (char) (TextUtils.indexOf("", "") + 54145);
            float pointLength = PointF.length(0.0F, 0.0F);
            method = ((Class) ReflectionCache.loadClass(first, second,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                .getMethod("s", int.class);
            ReflectionCache.cache.put(-61610591, method);
          }
          key = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable invokeError) {
          failure = invokeError;
          break failed;
        }
        // n is true after e(), so this loop is used. It reads encoded last to first, adds offset
        // to get an index into the mapped table, subtracts the key, and leaves cursor to be
        // advanced by reflective y.
        if (n) {
          cursor.length = encoded.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            result[cursor.index] = (char) (table[encoded[cursor.length - 1 - cursor.index] + offset] - key);
            try {
              Object[] callArgs = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    TextUtils.indexOf("", "") + 11)).getMethod("y", Object.class, Object.class);
                ReflectionCache.cache.put(-1369455126, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (g) {
          cursor.length = chars.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
            try {
              Object[] callArgs = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                int first = ViewConfiguration.getEdgeSlop() >> 16;
                char second = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                float maxVolume = AudioTrack.getMaxVolume();
                method = ((Class) ReflectionCache.loadClass(first, second,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                    .getMethod("y", Object.class, Object.class);
                ReflectionCache.cache.put(-1369455126, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
          }
          out[0] = new String(result);
          return;
        }
        cursor.length = indices.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          result[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset] - key);
          cursor.index++;
        }
        out[0] = new String(result);
        return;
      }
      // An invocation failure is replaced by its cause when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }

    // Decodes a slice of the character table into out[0], then rotates, reverses and shifts it as the spec asks.
    private static void k(int[] spec, byte[] flags, boolean reverse, Object[] out) throws Throwable {
      int zero = 2 % 2;
      PointState frame = new PointState();
      // spec holds start, count, shift and rotation, in that order. For {29, 9, 0, 8}, the nine
      // chars at table indices 29..37 are taken, left unshifted, and rotated by 8.
      int start = spec[0];
      int count = spec[1];
      int shift = spec[2];
      int rotation = spec[3];
      // Table i is mapped through reflective method x into a new array before any slice is taken.
      char[] table = i;
      Throwable failure;
      failed: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          int index = 0;
          while (index < length) {
            int loopStep = $11 + 37;
            $10 = loopStep % 128;
            if (loopStep % 2 != 0) {
              char original = table[index];
              char charValue;
              try {
                Object[] callArgs = {(int) original};
                Object method = ReflectionCache.cache.get(-61461636);
                if (method == null) {
                  int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class) ReflectionCache.loadClass(first,
                      (char) (54146
                      - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                      11 - ExpandableListView.getPackedPositionType(0L)))
                      .getMethod("x", int.class);
                  ReflectionCache.cache.put(-61461636, method);
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                failure = invokeError;
                break failed;
              }
              mapped[index] = charValue;
              index--;
              continue;
            }
            char original = table[index];
            char charValue;
            try {
              Object[] callArgs = {(int) original};
              Object method = ReflectionCache.cache.get(-61461636);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("x", int.class);
                ReflectionCache.cache.put(-61461636, method);
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
            mapped[index] = charValue;
            index++;
          }
          table = mapped;
        }
        char[] chars = new char[count];
        // Throws IndexOutOfBoundsException if start + count is past the table's end.
        System.arraycopy(table, start, chars, 0, count);
        // When flags are given, each output char combines the current char with the previous
        // output char. It goes through C where the flag is 1 and A where it is 0; previous starts
        // at '\0', and frame.position advances only through reflective B.
        if (flags != null) {
          char[] mixed = new char[count];
          frame.position = 0;
          char previous = '\0';
          while (true) {
            if (frame.position >= count) {
              chars = mixed;
              break;
            }
            if (flags[frame.position] == 1) {
              int flagStep = $11 + 57;
              $10 = flagStep % 128;
              int flagParity = flagStep % 2;
              int position = frame.position;
              char current = chars[frame.position];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.cache.get(-1142011468);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                      (char) (54145 - View.MeasureSpec.getSize(0)),
                      11 - TextUtils.indexOf("", "", 0))).getMethod("C", int.class, int.class);
                  ReflectionCache.cache.put(-1142011468, method);
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw invokeError;
              }
              mixed[position] = charValue;
            } else {
              int position = frame.position;
              char current = chars[frame.position];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.cache.get(1377948466);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                      (char) (View.MeasureSpec.getMode(0) + 54145),
                      (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                      .getMethod("A", int.class, int.class);
                  ReflectionCache.cache.put(1377948466, method);
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable invokeError) {
                failure = invokeError;
                break failed;
              }
              mixed[position] = charValue;
            }
            // previous takes the char just written, so each output depends on the one before it.
            previous = mixed[frame.position];
            try {
              Object[] callArgs = {frame, frame};
              Object method = ReflectionCache.cache.get(2012645555);
              if (method == null) {
                int first = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                char second = (char) (ExpandableListView.getPackedPositionChild(0L) + 54146);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                method = ((Class) ReflectionCache.loadClass(first, second,
                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                    .getMethod("B", Object.class, Object.class);
                ReflectionCache.cache.put(2012645555, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable invokeError) {
              failure = invokeError;
              break failed;
            }
          }
        }
        int next;
        // Rotation moves the first rotation chars to the end. With count 9 and rotation 8, split
        // is 1: copy[0..7] land at 1..8, and copy[8] lands at 0.
        if (rotation > 0) {
          char[] copy = new char[count];
          next = 0;
          System.arraycopy(chars, 0, copy, 0, count);
          int split = count - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        } else {
          next = 0;
        }
        // Reversal runs after rotation, so rotation applies to the unreversed order. For count 3,
        // chars abc become cba.
        if (reverse) {
          char[] reversed = new char[count];
          while (true) {
            frame.position = next;
            if (frame.position >= count) {
              break;
            }
            int reverseStep = $10 + 119;
            $11 = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            reversed[frame.position] = chars[count - frame.position - 1];
            next = frame.position + 1;
          }
          chars = reversed;
        }
        // Subtracting spec[2] from every char comes last. Every spec passed in this class has 0
        // there, so this step does not run for them.
        if (shift > 0) {
          int shiftStep = $11 + 111;
          $10 = shiftStep % 128;
          int shiftParity = shiftStep % 2;
          int shiftIndex = 0;
          while (true) {
            frame.position = shiftIndex;
            if (frame.position >= count) {
              break;
            }
            chars[frame.position] = (char) (chars[frame.position] - spec[2]);
            shiftIndex = frame.position + 1;
          }
        }
        // The String is built from the final array, after all the steps above.
        out[0] = new String(chars);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }

    /**
     * Fills table h and seed j and sets g and n. Because n is true, o takes its first loop.
     */
    static void e() {
      h = new char[]{'\uac67', '\uac5a', '\uac60', '\uac56', '\uac55', '\uac5f', '\uac9a', '\uac61', '\uac50',
          '\uac63', '\uac81', '\uac4c', '\uac5d', '\uac71', '\uac5c', '\uac74', '\uac62', '\uac51', '\uac59',
          '\uac7b', '\uac7a', '\uac5b', '\uac54', '\uac87', '\uac58', '\uac7f', '\uac52'};
      j = -1232098108;
      g = true;
      n = true;
    }

    /**
     * Same unchecked rethrow as the outer class's, for use inside b.
     */
    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
