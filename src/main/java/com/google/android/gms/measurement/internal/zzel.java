/*
 * Holds one named value with a default and an optional provider, and resolves it in zza(V). An
 * explicit argument wins. Otherwise the default is used when zzem.zza is unset, and the cached zzh
 * is returned when zzw.zza() reports true. If neither applies, the values from zzap.access$2500()
 * get their zzh refreshed from their own providers under the static lock zzf, and this value is
 * then read from its provider directly. Provider failures fall back to the default.
 */
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * A named value with a default, read through an optional provider.
 *
 * @param <V> The type of the value.
 */
public final class zzel<V> {

  // Key for the string decoder.
  private static long c;
  /**
   * Static lock shared by all instances, so every instance's cache is read and written under one
   * monitor.
   */
  private static final Object zzf;

  static {
    // Runs before zzf is created, so key c is set before f can read it.
    b();
    zzf = new Object();
  }

  private final Object zze = new Object();

  private final String zza;
  private final V zzc;
  private final V zzd;
  private final zzej<V> zzb;
  private volatile V zzg = null;
  /**
   * Last value fetched during a refresh. It is null when the provider threw IllegalStateException
   * or there is no provider. It is returned while zzw.zza() is true.
   */
  private volatile V zzh = null;

  zzel(String zza, V zzc, V zzd, zzej<V> zzb) {
    this.zza = zza;
    this.zzc = zzc;
    this.zzd = zzd;
    this.zzb = zzb;
  }

  public final String zza() {
    return zza;
  }

  public final V zza(V value) {
    synchronized (zze) {}

    // A non-null argument takes precedence.
    if (value != null) {
      return value;
    }

    // Without a source in zzem.zza, no provider is consulted at all.
    if (zzem.zza == null) {
      return zzc;
    }
    zzw source = zzem.zza;
    synchronized (zzf) {
      if (zzw.zza()) {
        // A null cache means the refresh stored no value, so the default is returned instead.
        return zzh == null ? zzc : zzh;
      }
    }
    // Refresh every registered value from its provider.
    try {
      for (zzel flag : zzap.access$2500()) {
        if (!zzw.zza()) {
          Object result = null;
          try {
            // A value without a provider ends up with a null cache.
            if (flag.zzb != null) {
              result = flag.zzb.zza();
            }
          } catch (IllegalStateException ise) {
            // The provider is unavailable; store null.
          }
          synchronized (zzf) {
            flag.zzh = result;
          }
          continue;
        }
        Object[] dst = new Object[1];
        // Reached when zzw.zza() is true for an entry. The refresh stops with an
        // IllegalStateException, which the SecurityException handler below does not catch.
        f(new char[0], android.os.Process.getThreadPriority(0) + 20 >> 6, dst);
        throw new IllegalStateException(((String) dst[0]).intern());
      }
    } catch (SecurityException e) {
      // Fall back to reading this value directly.
    }

    if (zzb == null) {
      return zzc;
    }
    try {
      // After a refresh the result still comes from the provider, not from zzh.
      return zzb.zza();
    } catch (SecurityException e) {
      return zzc;
    } catch (IllegalStateException e) {
      return zzc;
    }
  }

  /**
   * Reflective decoder: permutes {@code buf}, decodes each char after the first four
   * and stores the result in {@code dst[0]}.
   */
  private static void f(char[] buf, int n, Object[] dst) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The permutation depends on c, so b() must already have run. Decoding starts at index 4
      // because the first four chars are the mixing keys.
      char[] chars = CharPermuter.permuteChars(c ^ 0x47351cb05eac36feL, buf, n);
      permuter.count = 4;

      while (permuter.count < chars.length) {
        permuter.startIndex = permuter.count - 4;
        int index = permuter.count;
        // Each char is XORed with the leading char at its index modulo four; for example, index 6
        // uses chars[2]. It is then transformed using its offset from index 4 and the key c.
        long mixed = chars[permuter.count] ^ chars[permuter.count % 4];
        long start = permuter.startIndex;
        try {
          Object method = ReflectionCache.cache.get(457956036);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                (char) (54145 - (android.os.Process.myPid() >> 22)),
                10 - TextUtils.lastIndexOf("", '0', 0)))
                .getMethod("", long.class, long.class, long.class);
            ReflectionCache.cache.put(457956036, method);
          }
          chars[index] = (Character) ((Method) method).invoke(null, mixed, start, c);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }

        // advance the counter to the next char
        try {
          Object method = ReflectionCache.cache.get(-40014884);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                (char) (54146 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)),
                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-40014884, method);
          }
          ((Method) method).invoke(null, permuter, permuter);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      // construct String from the decoded array
      dst[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      // Lets any checked throwable leave f even though the method declares none.
      throw rethrow$(undeclared);
    }
  }

  /**
   * Assigns the key that f reads; it is called from the static initializer.
   */
  static void b() {
    c = -8864840825276486212L;
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
