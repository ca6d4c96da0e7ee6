/*
 * Schedules and cancels a delayed wake-up for the measurement service. On API 24 and above it
 * builds a JobInfo whose deadline is twice the requested delay and hands it to a helper; below
 * that it sets an inexact repeating elapsed-realtime alarm on a broadcast PendingIntent. Every
 * class name, method name, component, intent action and log message it uses is produced at run
 * time by one of the static routines f, l or k, each of which writes its result into a one-element
 * Object array. zza calls zzf before scheduling, so the earlier alarm, zzaf task and job are
 * cleared before a new one is set, and the remaining overrides pass through to the superclass.
 */
package com.google.android.gms.measurement.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Schedules a delayed job, or an inexact repeating alarm before API 24.
 */
public final class zzka extends zzkb {
  private static int $10;
  private static int $11 = 1;
  private static char g;
  private static int h = 1;
  private static int i;
  /**
   * Table that k runs, entry by entry, through a reflected single-int method before indexing into
   * it; a() assigns it from the static initializer.
   */
  private static char[] j;
  /**
   * Key for f: XORed with a constant to seed permuteChars, and passed unchanged to every
   * per-character call.
   */
  private static long d;
  /**
   * c, a, e and b feed the rounds in l: e and c are XORed with a constant and cut to a char before
   * being mixed in, while b and a are passed as is.
   */
  private static char c;
  private static char a;
  private static char e;
  private static char b;
  /**
   * Cached job id, null until zzv first computes it; keeping it means cancel in zzk and schedule
   * in zza use the same id.
   */
  private Integer zzd;
  /**
   * Obtained once in the constructor; zze and zzf cancel through it, and zza sets the pre-24 alarm
   * through it.
   */
  private final AlarmManager zzb;
  /**
   * Built with this object; zza hands it short delays, and zzf calls its zzc() on every reset.
   */
  private final zzaf zzc;

  static {
    // Must run before any decoding, because k reads j and g and the constructor already calls k.
    a();
    d = -7713118068206319015L;
    c = '\uc48e';
    a = '\u85c4';
    e = '\uc078';
    b = '\u44db';
  }

  protected zzka(zzke manager) {
    super(manager);
    try {
      Context context = zzn();
      char[] encodedArgument = {};
      float minVolume = AudioTrack.getMinVolume();
      // AudioTrack.getMinVolume() returns 0.0, so the sign chain yields 0 and the decoded argument
      // length is 1.
      int argumentLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
      Object[] argumentResult = new Object[1];
      f(encodedArgument, argumentLength, argumentResult);
      String argument = ((String) argumentResult[0]).intern();
      int unused = 2 % 2;
      Object service;
      try {
        Object[] args = {argument};
        char[] encodedClass = {};
        // Tap timeouts are far below 65536, so the shift gives 0 and the class name length is 23.
        int classLength = 23 - (ViewConfiguration.getTapTimeout() >> 16);
        // getMirror('0') returns '0' (48) because the digit has no mirror, so the key is 124 - 48
        // = 76; zzk and zzv reach the same 76 by other routes.
        byte classKey = (byte) (124 - AndroidCharacter.getMirror('0'));
        Object[] classResult = new Object[1];
        k(encodedClass, classLength, classKey, classResult);
        Class<?> loadedClass = Class.forName((String) classResult[0]);
        char[] encodedMethod = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive once the device has booted, so the length is 17 - 1 = 16, which
        // matches zzk.
        int methodLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte methodKey = (byte) (54 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] methodResult = new Object[1];
        k(encodedMethod, methodLength, methodKey, methodResult);
        // Invokes the decoded single-String method on the Context with the decoded argument; the
        // result is cast to AlarmManager below, so any other return type fails with
        // ClassCastException.
        service = loadedClass.getMethod((String) methodResult[0], String.class).invoke(context, args);
      } catch (Throwable e) {
        // Reflection wraps exceptions thrown by the target, so the cause is rethrown when there is
        // one, letting callers see the original failure.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      zzb = (AlarmManager) service;
      // zzjz receives this object together with the manager and its zzs() value.
      zzc = new zzjz(this, manager.zzs(), manager);
      int step = zzka.i + 13;
      h = step % 128;
      int parity = step % 2;
    } catch (Throwable undeclared) {
      // rethrow$ lets checked throwables escape the constructor without a throws clause.
      throw rethrow$(undeclared);
    }
  }

  @Override
  protected final boolean zze() {
    int unused = 2 % 2;
    int step = zzka.i + 115;
    h = step % 128;
    int parity = step % 2;
    // zzw builds an equal PendingIntent each time, so this cancels the alarm that zza set earlier.
    zzb.cancel(zzw());
    if (Build.VERSION.SDK_INT >= 24) {
      int step2 = h + 33;
      zzka.i = step2 % 128;
      int parity2 = step2 % 2;
      zzk();
    }
    // Returns false on both API branches.
    return false;
  }

  /**
   * Cancels the scheduled job. It fetches the JobScheduler by the same reflected Context call as
   * the constructor, logs the id and cancels by it; it is reached only on API 24 and above.
   */
  private final void zzk() {
    try {
      int unused = 2 % 2;
      int step = zzka.i + 71;
      h = step % 128;
      int parity = step % 2;
      Context context = zzn();
      char[] encodedArgument = {};
      int argumentLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
      Object[] argumentResult = new Object[1];
      f(encodedArgument, argumentLength, argumentResult);
      String argument = ((String) argumentResult[0]).intern();
      int step2 = zzka.i + 71;
      h = step2 % 128;
      int parity2 = step2 % 2;
      Object service;
      try {
        Object[] args = {argument};
        char[] encodedClass = {};
        int classLength = TextUtils.indexOf("", "", 0, 0) + 23;
        byte classKey = (byte) (MotionEvent.axisFromString("") + 77);
        Object[] classResult = new Object[1];
        k(encodedClass, classLength, classKey, classResult);
        Class<?> loadedClass = Class.forName((String) classResult[0]);
        char[] encodedMethod = {};
        int methodLength = TextUtils.getOffsetAfter("", 0) + 16;
        // resolveSizeAndState(0, 0, 0) returns 0, so the key stays 54, the same as the
        // constructor's method key.
        byte methodKey = (byte) (54 - View.resolveSizeAndState(0, 0, 0));
        Object[] methodResult = new Object[1];
        k(encodedMethod, methodLength, methodKey, methodResult);
        service = loadedClass.getMethod((String) methodResult[0], String.class).invoke(context, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      JobScheduler scheduler = (JobScheduler) service;
      // Same id that zza schedules under, so this cancel removes that job.
      int jobId = zzv();
      zzey logger = zzr().zzx();
      char[] encodedMessage = {};
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int messageLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21;
      Object[] messageResult = new Object[1];
      l(encodedMessage, messageLength, messageResult);
      logger.zza(((String) messageResult[0]).intern(), Integer.valueOf(jobId));
      // Cancelling an id with no pending job just leaves the scheduler unchanged.
      scheduler.cancel(jobId);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules a wake-up after delayMillis milliseconds. The two availability checks only log
   * warnings and never stop the flow. It then clears earlier schedules, optionally starts zzc, and
   * either submits a job (API 24+) or sets an alarm.
   */
  public final void zza(long delayMillis) {
    int unused = 2 % 2;
    int step = zzka.i + 53;
    h = step % 128;
    if (step % 2 == 0) {
      zzak();
      zzu();
      zzfq.zza(zzn());
      throw null;
    }
    zzak();
    zzu();
    Context context = zzn();
    // A false result is only logged as a warning; scheduling still goes ahead.
    if (!zzfq.zza(context)) {
      zzey logger = zzr().zzw();
      char[] encoded = {};
      int length = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      Object[] result = new Object[1];
      l(encoded, length, result);
      logger.zza(((String) result[0]).intern());
    }
    if (!zzkm.zza(context, false)) {
      zzey logger = zzr().zzw();
      char[] encoded = {};
      int length = TextUtils.getTrimmedLength("") + 1;
      Object[] result = new Object[1];
      f(encoded, length, result);
      logger.zza(((String) result[0]).intern());
    }
    // Clears the old alarm, zzc and the job first, so repeated calls replace rather than stack
    // schedules.
    zzf();
    // Read before any scheduling work so the alarm trigger time is measured from this moment.
    long elapsedRealtime = zzm().elapsedRealtime();
    // The configured threshold is clamped to at least 0. Delays shorter than it are also handed to
    // zzc unless zzc.zzb() is already true; for example, a threshold of 60000 and a delay of 5000
    // take this branch. Execution then falls through, so a job or alarm is still set as well.
    if (delayMillis < Math.max(0L, zzap.zzx.zza(null).longValue()) && !zzc.zzb()) {
      int step2 = zzka.i + 29;
      h = step2 % 128;
      int parity2 = step2 % 2;
      zzey logger = zzr().zzx();
      char[] encoded = {};
      int length = KeyEvent.getDeadChar(0, 0) + 1;
      Object[] result = new Object[1];
      f(encoded, length, result);
      logger.zza(((String) result[0]).intern());
      zzc.zza(delayMillis);
    }
    zzu();
    if (Build.VERSION.SDK_INT >= 24) {
      zzey logger = zzr().zzx();
      char[] encoded = {};
      int length = 34 - TextUtils.lastIndexOf("", '0', 0, 0);
      Object[] result = new Object[1];
      l(encoded, length, result);
      logger.zza(((String) result[0]).intern());
      Context jobContext = zzn();
      char[] encodedComponent = {};
      int componentLength = 59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      Object[] componentResult = new Object[1];
      l(encodedComponent, componentLength, componentResult);
      String componentClass = ((String) componentResult[0]).intern();
      ComponentName component = new ComponentName(jobContext, componentClass);
      int jobId = zzv();
      PersistableBundle extras = new PersistableBundle();
      char[] encodedKey = {};
      // The returned gid, subtracted from 5, sets the length of the extras key.
      int keyLength = 5 - android.os.Process.getGidForName("");
      Object[] keyResult = new Object[1];
      l(encodedKey, keyLength, keyResult);
      String extraKey = ((String) keyResult[0]).intern();
      char[] encodedValue = {};
      int valueLength = TextUtils.lastIndexOf("", '0', 0, 0) + 42;
      Object[] valueResult = new Object[1];
      l(encodedValue, valueLength, valueResult);
      extras.putString(extraKey, ((String) valueResult[0]).intern());
      // The deadline is delayMillis shifted left by one, so 30000 gives 60000; a delay above
      // Long.MAX_VALUE / 2 would wrap to a negative deadline.
      JobInfo jobInfo = new JobInfo.Builder(jobId, component).setMinimumLatency(delayMillis)
          .setOverrideDeadline(delayMillis << 1).setExtras(extras).build();
      zzey jobLogger = zzr().zzx();
      char[] encodedMessage = {};
      int messageLength = 1 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] messageResult = new Object[1];
      f(encodedMessage, messageLength, messageResult);
      jobLogger.zza(((String) messageResult[0]).intern(), Integer.valueOf(jobId));
      char[] encodedFirst = {};
      // getMirror('0') is 48, so the first decoded text has length 1.
      int firstLength = 49 - AndroidCharacter.getMirror('0');
      Object[] firstResult = new Object[1];
      f(encodedFirst, firstLength, firstResult);
      String firstText = ((String) firstResult[0]).intern();
      char[] encodedSecond = {};
      float maxVolume = AudioTrack.getMaxVolume();
      // getMaxVolume() returns 1.0, so the second decoded text also has length 1.
      int secondLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
      Object[] secondResult = new Object[1];
      f(encodedSecond, secondLength, secondResult);
      // The job is submitted through this helper together with the two decoded strings, and the
      // early return skips the alarm path.
      com.google.android.gms.internal.measurement.zzh.zza(jobContext, jobInfo, firstText,
          ((String) secondResult[0]).intern());
      return;
    }
    zzey logger = zzr().zzx();
    char[] encoded = {};
    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 35;
    Object[] result = new Object[1];
    l(encoded, length, result);
    logger.zza(((String) result[0]).intern());
    // Type 2 is AlarmManager.ELAPSED_REALTIME_WAKEUP. It first fires at now + delay and then
    // repeats at the larger of the configured zzs value and the delay; for example, a delay of
    // 10000 with a config of 3600000 repeats every 3600000.
    zzb.setInexactRepeating(2, elapsedRealtime + delayMillis,
        Math.max(zzap.zzs.zza(null).longValue(), delayMillis), zzw());
  }

  // Decodes an encoded string into out[0].
  private static void f(char[] encoded, int length, Object[] out) {
    try {
      int unused = 2 % 2;
      CharPermuter permuter = new CharPermuter();
      // The permuted buffer's first four chars are a key block; the payload starts at index 4.
      char[] chars = CharPermuter.permuteChars(zzka.d ^ 0x47351cb05eac36feL, encoded, length);
      permuter.position = 4;
      // Only the second reflected call below receives the permuter, and nothing else in the loop
      // changes position, so that call must advance it or the loop never ends.
      while (permuter.position < chars.length) {
        int step = $11 + 13;
        $10 = step % 128;
        int parity = step % 2;
        permuter.offset = permuter.position - 4;
        int index = permuter.position;
        // Each payload char is XORed with the key-block char at position % 4, then passed with its
        // payload offset and d to the reflected method that yields the final char.
        long value = chars[permuter.position] ^ chars[permuter.position % 4];
        long offset = permuter.offset;
        long key = zzka.d;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = value;
          // The reflected method is looked up once and stored in ReflectionCache.cache under a
          // fixed integer, and later calls reuse the cached Method.
          Object method = ReflectionCache.cache.get(457956036);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                Drawable.resolveOpacity(0, 0) + 11)).getMethod("", long.class, long.class, long.class);
            ReflectionCache.cache.put(457956036, method);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        chars[index] = decoded;
        try {
          Object[] args = {permuter, permuter};
          Object method = ReflectionCache.cache.get(-40014884);
          if (method == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int first = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
            char second = (char) (54145 - View.getDefaultSize(0, 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = ((Class) ReflectionCache.loadClass(first, second,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-40014884, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      // Drops the four key chars; a buffer shorter than four chars makes the count negative and
      // the String constructor throws.
      String decodedString = new String(chars, 4, chars.length - 4);
      int step = $10 + 65;
      $11 = step % 128;
      if (step % 2 == 0) {
        int quotient = 31 / 0;
        out[0] = decodedString;
        return;
      }
      out[0] = decodedString;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Lazily derives the job id. It invokes a decoded no-argument method on the Context, converts
   * the result with String.valueOf, prepends a decoded prefix, and stores the hashCode.
   * String.hashCode is deterministic, so the same source value always gives the same id.
   */
  private final int zzv() {
    try {
      int unused = 2 % 2;
      if (zzd == null) {
        int step = zzka.i + 23;
        h = step % 128;
        int parity = step % 2;
        Context context = zzn();
        int step2 = h + 35;
        zzka.i = step2 % 128;
        int parity2 = step2 % 2;
        Object value;
        try {
          char[] encodedClass = {};
          int classLength = KeyEvent.keyCodeFromString("") + 23;
          float maxVolume = AudioTrack.getMaxVolume();
          byte classKey = (byte) (77 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
          Object[] classResult = new Object[1];
          k(encodedClass, classLength, classKey, classResult);
          Class<?> loadedClass = Class.forName((String) classResult[0]);
          char[] encodedMethod = {};
          int methodLength = 14 - TextUtils.indexOf("", "");
          byte methodKey = (byte) (42 - TextUtils.lastIndexOf("", '0', 0));
          Object[] methodResult = new Object[1];
          k(encodedMethod, methodLength, methodKey, methodResult);
          // The null argument arrays mean the method is looked up and invoked with no parameters.
          value = loadedClass.getMethod((String) methodResult[0], null).invoke(context, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // String.valueOf turns a null result into the text "null", so this step never sees a null
        // reference.
        String text = String.valueOf(value);
        String combined;
        if (text.length() != 0) {
          char[] encoded = {};
          int length = 11 - ExpandableListView.getPackedPositionType(0L);
          Object[] result = new Object[1];
          l(encoded, length, result);
          combined = ((String) result[0]).intern().concat(text);
          int step3 = zzka.i + 89;
          h = step3 % 128;
          int parity3 = step3 % 2;
        } else {
          char[] encoded = {};
          int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
          Object[] result = new Object[1];
          l(encoded, length, result);
          String prefix = ((String) result[0]).intern();
          // When the value text is empty, only the prefix is hashed; copying it does not change
          // the hash.
          combined = new String(prefix);
        }
        zzd = combined.hashCode();
      }
      int jobId = zzd;
      int step = zzka.i + 53;
      h = step % 128;
      if (step % 2 == 0) {
        int quotient = 69 / 0;
      }
      return jobId;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Resets every pending wake-up: the alarm via zzw, the zzc task, and on API 24+ the job via zzk.
   * zza relies on this before it schedules.
   */
  public final void zzf() {
    int unused = 2 % 2;
    int step = zzka.i + 71;
    h = step % 128;
    int parity = step % 2;
    zzak();
    zzb.cancel(zzw());
    zzc.zzc();
    if (Build.VERSION.SDK_INT >= 24) {
      int step2 = h + 109;
      zzka.i = step2 % 128;
      int parity2 = step2 % 2;
      zzk();
      if (parity2 != 0) {
        throw null;
      }
    }
  }

  /**
   * Builds the broadcast PendingIntent shared by zza and both cancel paths. It always uses request
   * code 0, flags 0, and the same decoded class name and action, so PendingIntent matching returns
   * an equal token that AlarmManager.cancel can match.
   */
  private final PendingIntent zzw() {
    int unused = 2 % 2;
    Context context = zzn();
    Intent intent = new Intent();
    char[] encodedClass = {};
    int classLength = TextUtils.indexOf("", '0', 0) + 58;
    Object[] classResult = new Object[1];
    l(encodedClass, classLength, classResult);
    Intent target = intent.setClassName(context, ((String) classResult[0]).intern());
    char[] encodedAction = {};
    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the action length is 41.
    int actionLength = Color.rgb(0, 0, 0) + 16777257;
    Object[] actionResult = new Object[1];
    l(encodedAction, actionLength, actionResult);
    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
        target.setAction(((String) actionResult[0]).intern()), 0);
    int step = h + 33;
    zzka.i = step % 128;
    int parity = step % 2;
    return broadcast;
  }

  @Override
  public final zzki zzg() {
    int unused = 2 % 2;
    int step = zzka.i + 29;
    h = step % 128;
    if (step % 2 == 0) {
      super.zzg();
      throw null;
    }
    return super.zzg();
  }

  @Override
  public final zzn e_() {
    int unused = 2 % 2;
    int step = zzka.i + 67;
    h = step % 128;
    int parity = step % 2;
    zzn result = super.e_();
    int step2 = h + 27;
    zzka.i = step2 % 128;
    int parity2 = step2 % 2;
    return result;
  }

  @Override
  public final zzac zzi() {
    int unused = 2 % 2;
    int step = h + 101;
    zzka.i = step % 128;
    if (step % 2 != 0) {
      super.zzi();
      ((Object) null).hashCode();
      throw null;
    }
    zzac result = super.zzi();
    int step2 = zzka.i + 27;
    h = step2 % 128;
    int parity = step2 % 2;
    return result;
  }

  @Override
  public final zzfu zzj() {
    int unused = 2 % 2;
    int step = zzka.i + 77;
    h = step % 128;
    int parity = step % 2;
    zzfu result = super.zzj();
    int step2 = h + 15;
    zzka.i = step2 % 128;
    if (step2 % 2 != 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final void zza() {
    int unused = 2 % 2;
    int step = zzka.i + 11;
    h = step % 128;
    int parity = step % 2;
    super.zza();
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public final void zzb() {
    int unused = 2 % 2;
    int step = h + 111;
    zzka.i = step % 128;
    int parity = step % 2;
    super.zzb();
    int step2 = zzka.i + 39;
    h = step2 % 128;
    if (step2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public final void zzc() {
    int unused = 2 % 2;
    int step = zzka.i + 123;
    h = step % 128;
    int parity = step % 2;
    super.zzc();
    if (parity == 0) {
      throw null;
    }
    int step2 = zzka.i + 13;
    h = step2 % 128;
    if (step2 % 2 == 0) {
      int quotient = 51 / 0;
    }
  }

  @Override
  public final void zzd() {
    int unused = 2 % 2;
    int step = zzka.i + 83;
    h = step % 128;
    int parity = step % 2;
    super.zzd();
    int step2 = zzka.i + 1;
    h = step2 % 128;
    if (step2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an encoded string into out[0], two chars per 16-round block.
  private static void l(char[] encoded, int length, Object[] out) {
    try {
      int unused = 2 % 2;
      Counter counter = new Counter();
      char[] decoded = new char[encoded.length];
      counter.position = 0;
      char[] block = new char[2];
      int step = $11 + 95;
      $10 = step % 128;
      int parity = step % 2;
      while (counter.position < encoded.length) {
        int step2 = $10 + 99;
        $11 = step2 % 128;
        if (step2 % 2 == 0) {
          block[0] = encoded[counter.position];
          block[1] = encoded[counter.position % 0];
        } else {
          block[0] = encoded[counter.position];
          // Pairs are read as position and position + 1, so the encoded array needs an even
          // length.
          block[1] = encoded[counter.position + 1];
        }
        // The running sum restarts for every pair and drops by 40503 per round: 58224 - 16 * 40503
        // = -589824 after the last round.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable e;
          failed: {
            if (round < 16) {
              char right = block[1];
              char left = block[0];
              // The left half is mixed with the sum and its own left shift by 4, then combined
              // with e's key-derived char.
              int mixed = left + sum ^ (left << 4) + (char) (int) (zzka.e ^ 0xccfbcf74fe61b22cL);
              int shifted = left >>> 5;
              char keyPart = zzka.b;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyPart;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                Object method = ReflectionCache.cache.get(-37219015);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                      (char) (54144 - MotionEvent.axisFromString("")),
                      11 - View.MeasureSpec.getSize(0)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.cache.put(-37219015, method);
                }
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                // A reflection failure leaves the labelled block and falls into the shared
                // cause-unwrapping code after it.
                break failed;
              }
              block[1] = newRight;
              char oldLeft = block[0];
              int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (zzka.c ^ 0xccfbcf74fe61b22cL);
              int shifted2 = newRight >>> 5;
              char keyPart2 = zzka.a;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyPart2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) oldLeft;
                Object method = ReflectionCache.cache.get(-37219015);
                if (method == null) {
                  int offsetAfter = TextUtils.getOffsetAfter("", 0);
                  char second = (char) (54144 - MotionEvent.axisFromString(""));
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = ((Class) ReflectionCache.loadClass(offsetAfter, second,
                      11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.cache.put(-37219015, method);
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failed;
              }
              block[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }
            decoded[counter.position] = block[0];
            decoded[counter.position + 1] = block[1];
            try {
              Object[] args = {counter, counter};
              Object method = ReflectionCache.cache.get(1048351959);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(Color.red(0),
                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(1048351959, method);
              }
              ((Method) method).invoke(null, args);
              // A successful counter step exits the round loop and moves on to the next pair.
              break;
            } catch (Throwable thrown) {
              e = thrown;
            }
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first length chars are kept, so any trailing char that exists only to complete
      // the last pair is dropped.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @Override
  public final zzah zzl() {
    int unused = 2 % 2;
    int step = zzka.i + 125;
    h = step % 128;
    zzah result;
    if (step % 2 == 0) {
      result = super.zzl();
      int quotient = 9 / 0;
    } else {
      result = super.zzl();
    }
    int step2 = zzka.i + 95;
    h = step2 % 128;
    if (step2 % 2 == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final Clock zzm() {
    int unused = 2 % 2;
    int step = h + 113;
    zzka.i = step % 128;
    if (step % 2 != 0) {
      super.zzm();
      ((Object) null).hashCode();
      throw null;
    }
    Clock clock = super.zzm();
    int step2 = zzka.i + 91;
    h = step2 % 128;
    int parity = step2 % 2;
    return clock;
  }

  @Override
  public final Context zzn() {
    int unused = 2 % 2;
    int step = zzka.i + 81;
    h = step % 128;
    int parity = step % 2;
    Context context = super.zzn();
    int step2 = h + 81;
    zzka.i = step2 % 128;
    if (step2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return context;
  }

  @Override
  public final zzeu zzo() {
    int unused = 2 % 2;
    int step = zzka.i + 71;
    h = step % 128;
    zzeu result;
    if (step % 2 == 0) {
      result = super.zzo();
      int quotient = 25 / 0;
    } else {
      result = super.zzo();
    }
    int step2 = h + 3;
    zzka.i = step2 % 128;
    if (step2 % 2 != 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final zzkm zzp() {
    int unused = 2 % 2;
    int step = zzka.i + 13;
    h = step % 128;
    if (step % 2 == 0) {
      super.zzp();
      throw null;
    }
    zzkm result = super.zzp();
    int step2 = h + 23;
    zzka.i = step2 % 128;
    if (step2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public final zzft zzq() {
    int unused = 2 % 2;
    int step = zzka.i + 49;
    h = step % 128;
    if (step % 2 == 0) {
      super.zzq();
      throw null;
    }
    return super.zzq();
  }

  @Override
  public final zzew zzr() {
    int unused = 2 % 2;
    int step = h + 93;
    zzka.i = step % 128;
    int parity = step % 2;
    zzew result = super.zzr();
    if (parity != 0) {
      int quotient = 5 / 0;
    }
    return result;
  }

  @Override
  public final zzff zzs() {
    int unused = 2 % 2;
    int step = zzka.i + 61;
    h = step % 128;
    if (step % 2 == 0) {
      super.zzs();
      ((Object) null).hashCode();
      throw null;
    }
    zzff result = super.zzs();
    int step2 = zzka.i + 115;
    h = step2 % 128;
    int parity = step2 % 2;
    return result;
  }

  @Override
  public final zzx zzt() {
    int unused = 2 % 2;
    int step = h + 83;
    zzka.i = step % 128;
    int parity = step % 2;
    zzx result = super.zzt();
    int step2 = zzka.i + 119;
    h = step2 % 128;
    int parity2 = step2 % 2;
    return result;
  }

  @Override
  public final zzw zzu() {
    int unused = 2 % 2;
    int step = h + 21;
    zzka.i = step % 128;
    int parity = step % 2;
    zzw result = super.zzu();
    int step2 = zzka.i + 7;
    h = step2 % 128;
    if (step2 % 2 == 0) {
      throw null;
    }
    return result;
  }

  // Decodes an encoded string into out[0] by substituting char pairs through a table.
  private static void k(char[] encoded, int length, byte key, Object[] out) {
    try {
      ScanRegion region = new ScanRegion();
      char[] alphabet = zzka.j;
      Integer cacheKey = -61759546;
      Throwable e;
      failed: {
        if (alphabet != null) {
          int size = alphabet.length;
          char[] decodedAlphabet = new char[size];
          // The table is rebuilt on every call rather than cached, so j itself keeps its stored
          // form.
          for (int index = 0; index < size; index++) {
            char original = alphabet[index];
            char value;
            try {
              Object[] args = {(int) original};
              Object method = ReflectionCache.cache.get(cacheKey);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                    (char) (54145 - (android.os.Process.myTid() >> 22)),
                    10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
                ReflectionCache.cache.put(cacheKey, method);
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break failed;
            }
            decodedAlphabet[index] = value;
          }
          alphabet = decodedAlphabet;
        }
        char seed = zzka.g;
        char columns;
        try {
          Object[] args = {(int) seed};
          Object method = ReflectionCache.cache.get(cacheKey);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                (char) (54145 - (android.os.Process.myTid() >> 22)), TextUtils.indexOf("", "") + 11))
                .getMethod("", int.class);
            ReflectionCache.cache.put(cacheKey, method);
          }
          // Column count for the table: an index is row * columns + column.
          columns = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          e = thrown;
          break failed;
        }
        char[] decoded = new char[length];
        int pairEnd;
        // With odd length, the last char is decoded alone by subtracting key, and the pair loop
        // stops before it.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          decoded[pairEnd] = (char) (encoded[pairEnd] - key);
        } else {
          pairEnd = length;
        }
        // With length 0 or 1, no pair is processed.
        if (pairEnd > 1) {
          region.bottom = 0;
          while (region.bottom < pairEnd) {
            region.top = encoded[region.bottom];
            region.depth = encoded[region.bottom + 1];
            // Two equal chars in a pair skip the table; each is decoded by subtracting key.
            if (region.top == region.depth) {
              decoded[region.bottom] = (char) (region.top - key);
              decoded[region.bottom + 1] = (char) (region.depth - key);
            } else {
              int computed;
              try {
                Object[] args = new Object[13];
                args[12] = region;
                args[11] = (int) columns;
                args[10] = region;
                args[9] = region;
                args[8] = (int) columns;
                args[7] = region;
                args[6] = region;
                args[5] = (int) columns;
                args[4] = region;
                args[3] = region;
                args[2] = (int) columns;
                args[1] = region;
                args[0] = region;
                Object method = ReflectionCache.cache.get(1683327277);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                      (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                      10 - ExpandableListView.getPackedPositionChild(0L)))
                      .getMethod("", Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.cache.put(1683327277, method);
                }
                // The branches below read firstRow, secondRow, topEdge and rightEdge, which this
                // method never sets directly, so they come from the region state written by the
                // reflected calls.
                computed = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failed;
              }
              if (computed == region.rightEdge) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = region;
                  args[9] = (int) columns;
                  args[8] = region;
                  args[7] = (int) columns;
                  args[6] = (int) columns;
                  args[5] = region;
                  args[4] = region;
                  args[3] = (int) columns;
                  args[2] = (int) columns;
                  args[1] = region;
                  args[0] = region;
                  Object method = ReflectionCache.cache.get(2135900775);
                  if (method == null) {
                    int first = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    char second = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(first, second,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class);
                    ReflectionCache.cache.put(2135900775, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  e = thrown;
                  break failed;
                }
                // When the computed value equals rightEdge, the first char's index comes from a
                // second reflected call and the second char's index comes from secondRow and
                // rightEdge.
                int secondIndex = region.secondRow * columns + region.rightEdge;
                decoded[region.bottom] = alphabet[firstIndex];
                decoded[region.bottom + 1] = alphabet[secondIndex];
              } else if (region.firstRow == region.secondRow) {
                // Same row: both columns step back one and wrap, so with 8 columns column 0
                // becomes (0 + 8 - 1) % 8 = 7.
                region.topEdge = (char) ((region.topEdge + columns - 1) % columns);
                region.rightEdge = (region.rightEdge + columns - 1) % columns;
                int firstIndex = region.firstRow * columns + region.topEdge;
                int secondIndex = region.secondRow * columns + region.rightEdge;
                decoded[region.bottom] = alphabet[firstIndex];
                decoded[region.bottom + 1] = alphabet[secondIndex];
              } else {
                // Different rows: the two columns swap, so each char takes the other's column in
                // its own row.
                int firstIndex = region.firstRow * columns + region.rightEdge;
                int secondIndex = region.secondRow * columns + region.topEdge;
                decoded[region.bottom] = alphabet[firstIndex];
                decoded[region.bottom + 1] = alphabet[secondIndex];
              }
            }
            region.bottom += 2;
          }
        }
        for (int index = 0; index < length; index++) {
          // Applied after substitution to every output char, including the odd tail decoded above.
          decoded[index] ^= 0x359a;
        }
        out[0] = new String(decoded);
        return;
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Called only from the static initializer, so j and g hold these values before any instance runs
   * k.
   */
  static void a() {
    j = new char[]{};
    g = '\u67e9';
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
