/*
 * Guards one-time initialization for subclasses of zzf. The constructor passes each new instance
 * to zzx_2.zza, zzx or zzy later sets the flag, and zzw rejects use before that. zzx lets the
 * subclass decide through zzz whether the shared step runs, while zzy always runs the zzaa hook
 * first. Both call zzx_2.zzaf before setting the flag, and both throw IllegalStateException if the
 * flag is already set. The private k routine builds the text of those exceptions.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Base for a component that is initialized once, through {@link #zzx()} or
 * {@link #zzy()}, and checked with {@link #zzw()} before use.
 */
abstract class zze extends zzf {
  // Keys used by the string decoder.
  private static char a = '\u5da8';
  private static char b = '\u5c65';
  private static char d = '\u2c1c';
  private static char e = '\u0d6d';

  /**
   * Set only by zzx or zzy, and only after zzx_2.zzaf returns. No code clears it, so after success
   * any further call to zzx or zzy throws.
   */
  private boolean zza;

  zze(zzga context) {
    super(context);
    zzx_2.zza(this);
  }

  /**
   * Reports the flag without throwing, for callers that need to branch rather than fail.
   */
  final boolean zzv() {
    return zza;
  }

  /**
   * Precondition check for subclass methods. It throws IllegalStateException unless zzx or zzy has
   * already set the flag.
   */
  protected final void zzw() {
    if (!zzv()) {
      Object[] dst = new Object[1];
      k(new char[0], 15 - TextUtils.getOffsetBefore("", 0), dst);
      throw new IllegalStateException(((String) dst[0]).intern());
    }
  }

  /**
   * Initializes unless already done. When zzz returns true, neither zzx_2.zzaf nor the flag is
   * touched, so zzx may be called again later. When it returns false, the flag is set after zzaf.
   */
  public final void zzx() {
    if (zza) {
      Object[] dst = new Object[1];
      k(new char[0], TextUtils.lastIndexOf("", '0', 0, 0) + 23, dst);
      throw new IllegalStateException(((String) dst[0]).intern());
    }

    if (!zzz()) {
      zzx_2.zzaf();
      zza = true;
    }
  }

  /**
   * Unconditional variant of zzx: runs the zzaa hook, then zzx_2.zzaf, then sets the flag. A hook
   * that throws leaves the component uninitialized, so the call can be retried.
   */
  public final void zzy() {
    if (zza) {
      Object[] dst = new Object[1];
      k(new char[0], ExpandableListView.getPackedPositionType(0) + 22, dst);
      throw new IllegalStateException(((String) dst[0]).intern());
    }

    zzaa();
    zzx_2.zzaf();
    zza = true;
  }

  /**
   * Empty by default. Subclasses override it for work that must finish before zzy marks the
   * component initialized.
   */
  protected void zzaa() {}

  /**
   * Consulted only by zzx. Returning true skips both zzx_2.zzaf and setting the flag.
   */
  protected abstract boolean zzz();

  /**
   * Reflective decoder: runs each pair of chars through sixteen rounds and stores
   * the first {@code n} decoded chars in {@code dst[0]}.
   */
  private static void k(char[] buf, int n, Object[] dst) {
    try {
      Counter counter = new Counter();
      // Each decoded pair is written back to the positions it was read from. So buf must have even
      // length, and n must not exceed buf's length.
      char[] result = new char[buf.length];
      counter.count = 0;
      char[] chunk = new char[2];

      while (counter.count < buf.length) {
        chunk[0] = buf[counter.count];
        chunk[1] = buf[counter.count + 1];
        // Every pair starts from the same key, which drops by a fixed step after each of the
        // sixteen rounds. Pairs are therefore decoded independently of each other.
        int key = 58224;
        for (int round = 0; round < 16; round++) {
          char left = chunk[0];
          char right = chunk[1];
          // Each round first rewrites the right char from the left one, then the left char from
          // the updated right one. Each step mixes in a shifted copy of the other half, the round
          // key and one of the static keys.
          int mixed = left + key ^ (left << 4) + (char) (int) (d ^ 0xccfbcf74fe61b22cL);
          try {
            // The reflected method is looked up once and kept in ReflectionCache.cache under a
            // fixed int key. Later rounds and pairs reuse it.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                  (char) (Color.blue(0) + 54145), Color.alpha(0) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            chunk[1] = (Character) ((Method) method).invoke(null, (int) right, mixed, left >>> 5, (int) b);
          } catch (Throwable thrown) {
            // Reflection wraps failures of the invoked method, so rethrowing the cause surfaces
            // the original exception instead of the wrapper.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }

          char updated = chunk[1];
          int mixed2 = updated + key ^ (updated << 4) + (char) (int) (e ^ 0xccfbcf74fe61b22cL);
          try {
            // Uses the same cache key as the first lookup, so whichever call runs first fills the
            // entry for both.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(Long.compare(SystemClock.elapsedRealtime(), 0L) - 1,
                  (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                  KeyEvent.normalizeMetaState(0) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            chunk[0] = (Character) ((Method) method).invoke(null, (int) left, mixed2, updated >>> 5, (int) a);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          // update key for the next round
          key -= 40503;
        }
        result[counter.count] = chunk[0];
        result[counter.count + 1] = chunk[1];

        // advance the counter to the next pair
        try {
          Object method = ReflectionCache.cache.get(1048351959);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                (char) (AndroidCharacter.getMirror('0') + 54097),
                Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(1048351959, method);
          }
          ((Method) method).invoke(null, counter, counter);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      dst[0] = new String(result, 0, n);
    } catch (Throwable undeclared) {
      // Lets any checked throwable leave k even though the method declares none.
      throw rethrow$(undeclared);
    }
  }

  /**
   * T is inferred and erased, so the unchecked cast throws the original throwable unchanged. The
   * RuntimeException return type lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
