/*
 * Holds one named, timestamped value with an origin string and writes it as a SafeParcel under
 * field ids 1 to 8. The value constructor puts the value into one of zzc (Long), zzf (Double) or
 * zzd (String), or leaves all three null. zzh is set to null in every constructor, so field 5 is
 * written empty and a version-1 float survives only as a double in zzf. zza() reads the value back
 * in the order zzc, zzf, zzd. Static state from the initializer, including sKey set by initKey,
 * feeds decodeString, which builds the message for an unsupported value type.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public final class zzkl extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzkl> CREATOR;

  private final int zzg;

  public final String zza;

  public final long zzb;

  public final Long zzc;

  private final Float zzh;

  public final Double zzf;

  public final String zzd;

  public final String zze;
  private static long sKey;
  private static int sSeed;
  private static int sCachedSeed;
  private static int sFlipIndex;
  private static int sFlipNext;

  /**
   * Passes zzkn's name, timestamp, value and origin to the value constructor, so the same type
   * checks apply.
   */
  zzkl(zzkn source)
  {
    this(source.zzc, source.zzd, source.zze, source.zzb);
  }

  /**
   * Preconditions.checkNotEmpty rejects a null or empty name before any field is set. Only Long,
   * String, Double or null are accepted as the value: for 12L, zzc becomes 12 while zzf and zzd
   * stay null, and a Float or Integer reaches the IllegalArgumentException below.
   */
  zzkl(String name, long timestamp, Object value, String origin)
  {
    Preconditions.checkNotEmpty(name);
    this.zzg = 2;
    this.zza = name;
    this.zzb = timestamp;
    this.zze = origin;
    if (value == null)
    {
      int i = sSeed + 93;

      sCachedSeed = (i % 128);
      int j = i % 2;

      this.zzc = null;
      this.zzh = null;
      this.zzf = null;
      this.zzd = null;
    }
    else
    {
      if ((value instanceof Long))
      {
        int k = sSeed + 47;

        sCachedSeed = (k % 128);
        int parity = (k % 2);this.zzc = ((Long)value);

        this.zzh = null;
        this.zzf = null;
        this.zzd = null;
      }
      else
      {
        if ((value instanceof String))
        {
          this.zzc = null;
          this.zzh = null;
          this.zzf = null;
          this.zzd = ((String)value);
        }
        else
        {
          if ((value instanceof Double))
          {
            this.zzc = null;
            this.zzh = null;
            this.zzf = ((Double)value);
            this.zzd = null;
          }
          else {
            // The exception message comes from decodeString, which leaves its result in
            // decoded[0].
            Object[] decoded = new Object[1];
            decodeString(new char[0], ViewConfiguration.getJumpTapTimeout() >> 16, decoded);
            String message = ((String)decoded[0]).intern();
            int m = sSeed + 53;
            sCachedSeed = (m % 128);
            throw new IllegalArgumentException(message);
          }
        }
      }
    }
  }

  /**
   * Only the name is kept: zzb is 0 and the value and origin fields are null whatever timestamp
   * and origin are passed.
   */
  zzkl(String name, long timestamp, String origin)
  {
    Preconditions.checkNotEmpty(name);
    this.zzg = 2;
    this.zza = name;
    this.zzb = 0L;
    this.zzc = null;
    this.zzh = null;
    this.zzf = null;
    this.zzd = null;
    this.zze = null;
  }

  /**
   * Under version code 1 the float argument is widened into zzf and doubleValue is ignored, so
   * 1.5f gives zzf = 1.5 and a null float gives null. Any other version stores doubleValue as
   * given and ignores the float.
   */
  zzkl(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue)
  {
    this.zzg = versionCode;
    this.zza = name;
    this.zzb = timestamp;
    this.zzc = longValue;
    Double converted = null;

    this.zzh = null;
    if (versionCode == 1)
    {
      if (floatValue != null)
      {
        sCachedSeed = (sSeed + 107) % 128;

        converted = floatValue.doubleValue();

        sCachedSeed = ((sSeed + 65) % 128);
      }

      this.zzf = converted;
      sSeed = ((sCachedSeed + 93) % 128);
    }
    else
    {
      this.zzf = doubleValue;
    }
    this.zzd = stringValue;
    this.zze = origin; }

  // Decodes an obfuscated character array into result[0].
  private static void decodeString(char[] encoded, int offset, Object[] result) {
    CharPermuter permuter = new CharPermuter();
    // The chars are first mixed with sKey XORed with a fixed constant and with the offset. The
    // first four chars of the result serve only as mixing material and are left out of the output.
    char[] chars = CharPermuter.permuteChars(sKey ^ 0x47351CB05EAC36FEL, encoded, offset);
    // Work starts at index 4, so an array of exactly four chars produces an empty string without
    // any reflective call.
    permuter.endIndex = 4;
    while (permuter.endIndex < chars.length) {
      sFlipNext = (sFlipIndex + 119) % 128;
      permuter.startIndex = (permuter.endIndex - 4);

      int index = permuter.endIndex;
      // Each char is XORed with one of the first four chars, cycling by index; for example, index
      // 6 pairs with index 2. The product, the start index and sKey then go to a method found by
      // reflection.
      long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
      long position = permuter.startIndex;
      long key = sKey;
      char decoded;
      try {
        // Each Method is looked up once and kept in ReflectionCache.cache under a fixed integer
        // id, so later passes skip the class loading.
        Object method = ReflectionCache.cache.get(457956036);
        if (method == null) {
          int first = ViewConfiguration.getLongPressTimeout() >> 16;
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          method = ((java.lang.Class<?>) ReflectionCache.loadClass(first,
              (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
              TextUtils.indexOf("", "", 0, 0) + 11))
              .getMethod("", long.class, long.class, long.class);
          ReflectionCache.cache.put(457956036, method);
        }
        decoded = (Character) ((Method) method).invoke(null, mixed, position, key);
      } catch (Throwable t) {
        // Method.invoke wraps what the target throws, so the cause is unwrapped and rethrown
        // unchecked, and the caller sees the original error type.
        Throwable cause = t.getCause();
        throw rethrow(cause != null ? cause : t);
      }
      chars[index] = decoded;
      try {
        // The second reflective call receives the permuter twice. Nothing else in the loop changes
        // permuter.endIndex, so the loop ends only through changes this call makes.
        Object method = ReflectionCache.cache.get(-40014884);
        if (method == null) {
          method = ((java.lang.Class<?>) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
              (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
              TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
          ReflectionCache.cache.put(-40014884, method);
        }
        ((Method) method).invoke(null, permuter, permuter);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        throw rethrow(cause != null ? cause : t);
      }

      sFlipNext = (sFlipIndex + 123) % 128;
    }
    // Skipping the first four slots gives a string of chars.length - 4 characters.
    result[0] = new String(chars, 4, chars.length - 4);
  }

  /**
   * Returns the first non-null of zzc, zzf and zzd, checked in that order, or null when all three
   * are null, as after the value constructor was given null.
   */
  public final Object zza() { int j = (2 % 2);

    if (this.zzc != null) {
      int i = sSeed + 101;
      sCachedSeed = (i % 128);
      if (i % 2 != 0) {
        int k = 6 / 0;
      }
      return this.zzc;
    }

    if (this.zzf != null)
    {
      return this.zzf;
    }

    if (this.zzd != null)
    {
      int i = sSeed + 9;
      sCachedSeed = (i % 128);
      if (i % 2 != 0) {
        throw null;
      }
      int next = (sSeed + 125);
      sCachedSeed = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return this.zzd;
    }

    return null; }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    sCachedSeed = ((sSeed + 37) % 128);

    int header = SafeParcelWriter.beginObjectHeader(parcel);

    SafeParcelWriter.writeInt(parcel, 1, this.zzg);

    SafeParcelWriter.writeString(parcel, 2, this.zza, false);

    SafeParcelWriter.writeLong(parcel, 3, this.zzb);

    SafeParcelWriter.writeLongObject(parcel, 4, this.zzc, false);

    SafeParcelWriter.writeFloatObject(parcel, 5, null, false);

    SafeParcelWriter.writeString(parcel, 6, this.zzd, false);

    SafeParcelWriter.writeString(parcel, 7, this.zze, false);

    SafeParcelWriter.writeDoubleObject(parcel, 8, this.zzf, false);

    SafeParcelWriter.finishObjectHeader(parcel, header); int next = (sCachedSeed + 67);
    sSeed = next % 128;
    if (next % 2 == 0) throw null;
  }

  /**
   * Sets the key that decodeString combines with its fixed constant.
   */
  static void initKey()
  {
    sKey = 5873973215410935346L;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  static
  {
    // initKey runs before CREATOR is created, so sKey is set before any instance can need
    // decodeString.
    initKey();

    sSeed = 1;

    sFlipNext = 1;
    CREATOR = new zzkk();
    sCachedSeed = ((sSeed + 103) % 128);
  }
}
