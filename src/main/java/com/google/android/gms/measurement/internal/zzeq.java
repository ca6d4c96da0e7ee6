/*
 * Sends calls from the client side of a Binder connection to a remote measurement service. Each
 * interface method writes its arguments into a Parcel from a_() and passes it, with an integer
 * transaction code, to zzb when no reply is read, or to zza when the returned reply Parcel is read
 * and then recycled. The descriptor given to the base constructor comes from decodeName, which
 * runs decodeString over built-in parameters and interns the result. Many methods rewrite the
 * static counters opIndex and callIndex modulo 128, and several pick their transaction code from a
 * counter's parity, so the code sent can depend on earlier calls made through any instance.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * A proxy class to facilitate communication with {@link zzeo}.
 */
public final class zzeq extends com.google.android.gms.internal.measurement.zza implements zzeo {
  /**
   * decodeCounterA and decodeCounterB are read and written only inside decodeString; their parity
   * picks the index form used in its reversal loop.
   */
  private static int decodeCounterA = 0;
  /**
   * opIndex and callIndex are static, so every proxy shares them; methods set one from the other
   * plus a constant, modulo 128, which keeps both in 0 to 127.
   */
  private static int opIndex = 1;
  private static int callIndex = 0;
  private static int decodeCounterB = 1;
  /**
   * Read once per character in decodeString and passed as the second argument of the cached
   * transform; no shown code changes it.
   */
  private static int decodeKey = 1202472483;

  /**
   * Decoding runs again on every construction, but intern makes all results share one String
   * instance.
   */
  zzeq(IBinder iBinder) {
    super(iBinder, decodeName());
  }

  private static String decodeName() {
    char[] input = {};
    // Color.alpha(0) is 0, so decodeMode is 63, which becomes the decoded length; the other
    // Android calls only add to their fixed constants.
    int startOffset = 244 + Gravity.getAbsoluteGravity(0, 0);
    int keyLength = 44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int decodeMode = 63 - Color.alpha(0);

    // decodeString returns void, so this one-slot array carries the built String back.
    Object[] columns = new Object[1];

    boolean iterative = true;
    int stepD = keyLength;
    int stepA = startOffset;
    int stepB = decodeMode;

    // Argument order maps stepA to the per-character shift, stepD to the rotation width, iterative
    // to the reversal switch and stepB to the output length.
    decodeString(input, stepA, stepD, iterative, stepB, columns);

    return ((String) columns[0]).intern();
  }

  @Override
  public final void zza(zzan event, zzm meta) {
    int _m2 = 2 % 2;
    Parcel _Parcel;

    // Starting from opIndex 1, this gives (1 + 109) % 128 = 110, which is even, but both branches
    // write the same data, so only later calls see the new counter.
    callIndex = (opIndex + 109) % 128;
    if (((opIndex + 109) % 128) % 2 != 0) {
      _Parcel = a_();
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, event);
    } else {
      _Parcel = a_();
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, event);
    }

    // meta is written after event, and the receiver must read them in that order before one-way
    // transaction 1 is sent.
    com.google.android.gms.internal.measurement.zzb.zza(_Parcel, meta);
    zzb(1, _Parcel);
    // After this call callIndex holds (opIndex + 117) % 128, for example 118 when opIndex is 1,
    // which steers the next call's choice.
    callIndex = (opIndex + 117) % 128;
    if (((opIndex + 117) % 128) % 2 != 0) {
      Object _drain = null;
      _drain.hashCode();
      throw null;
    }
  }

  @Override
  public final void zza(zzkl attribute, zzm meta) {
    int _m2 = 2 % 2;
    Parcel _Parcel;

    // An even result sends transaction 5 and an odd one sends 2; with callIndex 110, (110 + 49) %
    // 128 = 31 is odd, so code 2 is used.
    opIndex = (callIndex + 49) % 128;
    if (((callIndex + 49) % 128) % 2 == 0) {
      _Parcel = a_();
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, attribute);
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, meta);
      zzb(5, _Parcel);
    } else {
      _Parcel = a_();
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, attribute);
      com.google.android.gms.internal.measurement.zzb.zza(_Parcel, meta);

      zzb(2, _Parcel);
    }
  }

  @Override
  public final void zza(zzm meta) {
    int _m2 = 2 % 2;
    Parcel handle;
    int eventId;

    // Even selects transaction 3 and odd selects 4; with callIndex 0, 17 is odd, so code 4 is
    // sent.
    opIndex = (callIndex + 17) % 128;
    if (((callIndex + 17) % 128) % 2 == 0) {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, meta);
      eventId = 3;
    } else {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, meta);
      eventId = 4;
    }
    zzb(eventId, handle);
    callIndex = (opIndex + 79) % 128;
    if (((opIndex + 79) % 128) % 2 != 0) {
      int _fail = 69 / 0;
    }
  }

  @Override
  public final void zza(zzan event, String packageName, String reason) {
    int _m2 = 2 % 2;
    int versionCode;
    Parcel handle;

    // Even selects transaction 4 and odd selects 5; the packet holds the event, then the two
    // strings, in that order.
    opIndex = (callIndex + 121) % 128;
    if (((callIndex + 121) % 128) % 2 == 0) {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, event);
      handle.writeString(packageName);
      handle.writeString(reason);
      versionCode = 4;
    } else {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, event);
      handle.writeString(packageName);
      handle.writeString(reason);
      versionCode = 5;
    }

    zzb(versionCode, handle);

    // Only opIndex changes here, which affects later calls; the branch itself does nothing.
    opIndex = (callIndex + 65) % 128;
    if (((callIndex + 65) % 128) % 2 != 0) {
    }
  }

  @Override
  public final void zzb(zzm meta) {
    int _m2 = 2 % 2;

    // The counter update is the only effect of this branch; the transaction code below is fixed at
    // 6.
    callIndex = (opIndex + 111) % 128;
    if (((opIndex + 111) % 128) % 2 == 0) {
    }

    Parcel handle = a_();
    com.google.android.gms.internal.measurement.zzb.zza(handle, meta);
    zzb(6, handle);

    callIndex = (opIndex + 111) % 128;
    if (((opIndex + 111) % 128) % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final List<zzkl> zza(zzm meta, boolean includeSystem) {
    int _Parcel = 2 % 2;

    int transactionCode;
    Parcel handle;

    // Even selects transaction 68 and odd selects 7; meta is written before the boolean.
    opIndex = (callIndex + 1) % 128;
    if (((callIndex + 1) % 128) % 2 == 0) {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, meta);
      com.google.android.gms.internal.measurement.zzb.zza(handle, includeSystem);
      transactionCode = 68;
    } else {
      handle = a_();
      com.google.android.gms.internal.measurement.zzb.zza(handle, meta);
      com.google.android.gms.internal.measurement.zzb.zza(handle, includeSystem);
      transactionCode = 7;
    }

    // zza returns the reply Parcel; the typed list is built with zzkl.CREATOR before recycling, so
    // the returned list does not depend on the recycled Parcel.
    Parcel response = zza(transactionCode, handle);
    ArrayList<zzkl> result = response.createTypedArrayList(zzkl.CREATOR);
    response.recycle();
    return result;
  }

  @Override
  public final byte[] zza(zzan event, String packageName) {
    int _Parcel = 2 % 2;
    Parcel packet;
    int code;

    // Even selects transaction 35 and odd selects 9; the event goes before the package name.
    opIndex = (callIndex + 89) % 128;
    if (((callIndex + 89) % 128) % 2 == 0) {
      packet = a_();
      com.google.android.gms.internal.measurement.zzb.zza(packet, event);
      packet.writeString(packageName);
      code = 35;
    } else {
      packet = a_();
      com.google.android.gms.internal.measurement.zzb.zza(packet, event);
      packet.writeString(packageName);
      code = 9;
    }
    Parcel response = zza(code, packet);

    // Parcel.createByteArray yields null when the reply encodes a negative length, so callers can
    // receive null here.
    byte[] payload = response.createByteArray();
    response.recycle();
    return payload;
  }

  @Override
  public final void zza(long timestampMillis, String first, String second, String third) {
    int _m2 = 2 % 2;

    callIndex = (opIndex + 105) % 128;
    if (((opIndex + 105) % 128) % 2 == 0) {
    }

    // The long comes first, then the three strings in argument order, sent one-way as transaction
    // 10.
    Parcel handle = a_();
    handle.writeLong(timestampMillis);
    handle.writeString(first);
    handle.writeString(second);
    handle.writeString(third);
    zzb(10, handle);
    callIndex = (opIndex + 43) % 128;
    if (((opIndex + 43) % 128) % 2 != 0) {
    }
  }

  @Override
  public final String zzc(zzm meta) {
    int guard = 2 % 2;
    // The parity test has an empty body; only the counter update matters for later calls.
    opIndex = (callIndex + 61) % 128;
    if (((callIndex + 61) % 128) % 2 == 0) {
    }

    Parcel request = a_();
    com.google.android.gms.internal.measurement.zzb.zza(request, meta);
    // Transaction 11 is answered with a single string, read before the reply is recycled.
    Parcel response = zza(11, request);
    String appId = response.readString();
    response.recycle();
    callIndex = (opIndex + 113) % 128;
    if (((opIndex + 113) % 128) % 2 != 0) {
    }
    return appId;
  }

  @Override
  public final void zza(zzv cp, zzm meta) {
    int modInt = 2 % 2;
    Parcel packet;
    int opId;

    // Even selects transaction 112 and odd selects 12; cp is written before meta.
    opIndex = (callIndex + 111) % 128;
    if (((callIndex + 111) % 128) % 2 == 0) {
      packet = a_();
      com.google.android.gms.internal.measurement.zzb.zza(packet, cp);
      com.google.android.gms.internal.measurement.zzb.zza(packet, meta);
      opId = 112;
    } else {
      packet = a_();
      com.google.android.gms.internal.measurement.zzb.zza(packet, cp);
      com.google.android.gms.internal.measurement.zzb.zza(packet, meta);
      opId = 12;
    }
    zzb(opId, packet);
    opIndex = (callIndex + 35) % 128;
    if (((callIndex + 35) % 128) % 2 == 0) {
      Object _unused = null;
      _unused.hashCode();
      throw null;
    }
  }

  @Override
  public final void zza(zzv cp) {
    int ignored = 2 % 2;
    Parcel p;
    // Unlike the other methods, the parity is tested on the stored opIndex itself: even sends 91,
    // odd sends 13.
    opIndex = callIndex + 55;
    opIndex %= 128;

    int code;

    if ((opIndex) % 2 == 0) {
      p = a_();
      com.google.android.gms.internal.measurement.zzb.zza(p, cp);
      code = 91;
    } else {
      p = a_();
      com.google.android.gms.internal.measurement.zzb.zza(p, cp);
      code = 13;
    }
    zzb(code, p);
    callIndex = (opIndex + 53) % 128;
    if (((opIndex + 53) % 128) % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final List<zzkl> zza(String propertyName, String appName, boolean boolArg,
      zzm meta) {
    int _m2 = 2 % 2;
    // The counter is updated, but no branch here depends on it; the code stays 14, with two
    // strings, the boolean and meta written in that order.
    opIndex = (callIndex + 1) % 128;

    Parcel p = a_();
    p.writeString(propertyName);
    p.writeString(appName);
    com.google.android.gms.internal.measurement.zzb.zza(p, boolArg);
    com.google.android.gms.internal.measurement.zzb.zza(p, meta);

    Parcel response = zza(14, p);
    List<zzkl> result = response.createTypedArrayList(zzkl.CREATOR);

    response.recycle();
    opIndex = (callIndex + 19) % 128;
    if (((callIndex + 19) % 128) % 2 == 0) {
      Object _marker = null;
      _marker.hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public final List<zzkl> zza(String propertyName, String a, String b,
      boolean boolArg) {
    int _m2 = 2 % 2;
    // Transaction 15 carries three strings and a boolean but no meta; the reply is a zzkl list.
    callIndex = (opIndex + 53) % 128;

    Parcel p = a_();
    p.writeString(propertyName);
    p.writeString(a);
    p.writeString(b);
    com.google.android.gms.internal.measurement.zzb.zza(p, boolArg);

    Parcel response = zza(15, p);
    List<zzkl> results = response.createTypedArrayList(zzkl.CREATOR);
    response.recycle();
    opIndex = (callIndex + 61) % 128;
    if (((callIndex + 61) % 128) % 2 == 0) {
      throw null;
    }
    return results;
  }

  @Override
  public final List<zzv> zza(String query, String appName,
      zzm meta) {
    int _m2 = 2 % 2;
    // Transaction 16 writes two strings then meta, and the reply is decoded as a list of zzv
    // through zzv.CREATOR.
    callIndex = (opIndex + 81) % 128;

    Parcel handle = a_();
    handle.writeString(query);
    handle.writeString(appName);
    com.google.android.gms.internal.measurement.zzb.zza(handle, meta);

    Parcel response = zza(16, handle);
    List<zzv> result = response.createTypedArrayList(zzv.CREATOR);
    response.recycle();

    callIndex = (opIndex + 45) % 128;
    if (((opIndex + 45) % 128) % 2 != 0) {
      Object _fail = null;
      _fail.hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public final List<zzv> zza(String a, String b, String c) {
    int _m2 = 2 % 2;
    // Transaction 17 takes three strings only and also replies with a zzv list.
    callIndex = (opIndex + 117) % 128;

    Parcel p = a_();
    p.writeString(a);
    p.writeString(b);
    p.writeString(c);

    Parcel response = zza(17, p);
    List<zzv> list = response.createTypedArrayList(zzv.CREATOR);
    response.recycle();

    opIndex = (callIndex + 101) % 128;
    if (((callIndex + 101) % 128) % 2 == 0) {
      Object _o = null;
      _o.hashCode();
      throw null;
    }
    return list;
  }

  @Override
  public final void zzd(zzm meta) {
    int fourToken = 2 % 2;
    Parcel payload;

    // Both branches send transaction 18 with the same data, so the parity changes only the
    // counters.
    opIndex = (callIndex + 105) % 128;
    if (((callIndex + 105) % 128) % 2 == 0) {
      payload = a_();
      com.google.android.gms.internal.measurement.zzb.zza(payload, meta);
      zzb(18, payload);
    } else {
      payload = a_();
      com.google.android.gms.internal.measurement.zzb.zza(payload, meta);
      zzb(18, payload);
    }

    opIndex = (callIndex + 7) % 128;
    if (((callIndex + 7) % 128) % 2 != 0) {
    }
  }

  /**
   * Builds dataLength characters. Each one is data[i] plus startOffset, then replaced by the value
   * that a reflectively loaded static method returns for that char and decodeKey. The array is
   * then rotated by keyLength and, if direction is set, reversed, and the string is placed in
   * output[0].
   */
  private static void decodeString(char[] data, int startOffset, int keyLength, boolean direction, int dataLength, Object[] output) {
    try {
      int _m2 = 2 % 2;
      // state.offset is the loop index; the loop body does not increment it, so termination relies
      // on the second reflective call advancing it.
      PointState state = new PointState();
      char[] result = new char[dataLength];
      state.offset = 0;

      // Shift every character, transform it through a reflectively loaded routine,
      // then step to the next position through another cached reflective call.
      while (state.offset < dataLength) {
        state.height = data[state.offset];
        // The sum is cast to char, so it wraps to 16 bits; for example, a height of 10 with
        // startOffset 244 gives 254.
        result[state.offset] = (char) (startOffset + state.height);
        int index = state.offset;
        char current = result[index];
        int key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) current;
          // Methods are cached by integer key, so class resolution and lookup happen once and
          // later iterations reuse the stored Method.
          Object method = ReflectionCache.cache.get(1488302548);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                (char) (View.combineMeasuredStates(0, 0) + 54145),
                Drawable.resolveOpacity(0, 0) + 11)).getMethod("", int.class, int.class);
            ReflectionCache.cache.put(1488302548, method);
          }
          // invoke with a null receiver calls a static method, and its boxed Character result is
          // unboxed into decoded.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Method.invoke wraps the target's exception in InvocationTargetException; rethrowing
          // the cause surfaces the original error.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        result[index] = decoded;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.cache.get(-887308328);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-887308328, method);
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

      // Rotate the decoded characters left by keyLength positions.
      if (keyLength > 0) {
        // This path requires keyLength to be at most dataLength, otherwise arraycopy throws. For
        // example, with length 5 and width 2, "abcde" becomes "cdeab": the first two chars move to
        // the end and the rest shift to the front.
        decodeCounterB = (decodeCounterA + 81) % 128;
        state.width = keyLength;
        char[] tempBuffer = new char[dataLength];

        System.arraycopy(result, 0, tempBuffer, 0, dataLength);
        System.arraycopy(tempBuffer, 0, result, dataLength - state.width, state.width);
        System.arraycopy(tempBuffer, state.width, result, 0, dataLength - state.width);

        decodeCounterA = (decodeCounterB + 3) % 128;
        if (((decodeCounterB + 3) % 128) % 2 != 0) {
          int _m5 = 2 % 5;
        }
      }

      // direction selects original order or reversed copy
      if (direction) {
        char[] reversedCopy = new char[dataLength];
        state.offset = 0;
        while (state.offset < dataLength) {
          decodeCounterA = (decodeCounterB + 35) % 128;
          if (((decodeCounterB + 35) % 128) % 2 != 0) {
            reversedCopy[state.offset] = result[dataLength - state.offset];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-887308328);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                    10 - TextUtils.indexOf("", '0', 0)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-887308328, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          } else {
            // This form mirrors positions; with dataLength 5, offset 0 reads index 4 and offset 4
            // reads index 0.
            reversedCopy[state.offset] = result[dataLength - state.offset - 1];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-887308328);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(-1 - MotionEvent.axisFromString(""),
                    (char) (54145 - View.resolveSize(0, 0)),
                    TextUtils.indexOf("", "") + 11))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-887308328, method);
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
        }
        // Replacing the reference discards the unreversed array, so the String below uses the
        // reversed order.
        result = reversedCopy;
      }

      output[0] = new String(result);
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, propagates unchanged, because sneakyThrow throws it rather
      // than returning.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * At the call site T is inferred as RuntimeException, so the compiler needs no throws clause;
   * the cast is unchecked at runtime, so the original Throwable is thrown as is, and the return
   * type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
