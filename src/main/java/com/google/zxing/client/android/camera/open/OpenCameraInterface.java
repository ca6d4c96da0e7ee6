/*
 * Chooses and opens an android.hardware.Camera. getCameraId maps a requested ID to an existing
 * camera, and for a negative request it picks the first back-facing one, falling back to camera 0.
 * open passes that ID to Camera.open, or returns null when getCameraId reports -1. The log tag and
 * the warning text are kept as encoded char arrays and turned into strings by decode. decode runs
 * each character through two helper methods loaded by reflection and cached in
 * ReflectionCache.methodCache, then XORs the result with keyMask. The static initializer has to
 * set keyMask through initKey before it decodes the tag, because decode reads keyMask.
 */
package com.google.zxing.client.android.camera.open;

import android.hardware.Camera;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public final class OpenCameraInterface {

  /**
   * Tag for the Log call in getCameraId; it is decoded once in the static initializer and
   * interned.
   */
  private static final String logTag;

  private static int mixA;
  private static int mixB;
  private static int slotA;
  private static int slotB;
  /**
   * Mask that decode XORs, together with a fixed constant, into every character; it stays zero
   * until initKey runs.
   */
  private static long keyMask;

  /**
   * For {@link #open(int)}, means no preference for which camera to open.
   */
  public static final int NO_REQUESTED_CAMERA = -1;

  private OpenCameraInterface() { }

  static {
    mixA = 1;
    slotB = 1;
    // This call must come before the decode call below, or decode would XOR with a zero keyMask
    // and produce different text.
    initKey();
    char[] tagChars = new char[63];
    // Encoded text
    tagChars[0] = '\u4949'; tagChars[1] = '\u2f36'; tagChars[2] = '\u85a1'; tagChars[3] = '\u7a5d'; tagChars[4] = '\ud081'; tagChars[5] = '\u497a'; tagChars[6] = '\u2ff7'; tagChars[7] = '\u8468'; tagChars[8] = '\u7ade'; tagChars[9] = '\ud344'; tagChars[10] = '\u497a'; tagChars[11] = '\u2fa1'; tagChars[12] = '\u8436'; tagChars[13] = '\u7a94'; tagChars[14] = '\ud30e'; tagChars[15] = '\u49f0'; tagChars[16] = '\u2e34'; tagChars[17] = '\u84ea'; tagChars[18] = '\u7d50'; tagChars[19] = '\ud3ca'; tagChars[20] = '\u49b3'; tagChars[21] = '\u2e2b'; tagChars[22] = '\u84bc'; tagChars[23] = '\u7d51'; tagChars[24] = '\ud383'; tagChars[25] = '\u487f'; tagChars[26] = '\u2ee0'; tagChars[27] = '\u8779'; tagChars[28] = '\u7dd1'; tagChars[29] = '\ud244'; tagChars[30] = '\u4834'; tagChars[31] = '\u2ee9'; tagChars[32] = '\u8729'; tagChars[33] = '\u7d98'; tagChars[34] = '\ud201'; tagChars[35] = '\u48f6'; tagChars[36] = '\u2174'; tagChars[37] = '\u87d4'; tagChars[38] = '\u7c16'; tagChars[39] = '\ud2c0'; tagChars[40] = '\u48a2'; tagChars[41] = '\u2124'; tagChars[42] = '\u879a'; tagChars[43] = '\u7c55'; tagChars[44] = '\ud2a1'; tagChars[45] = '\u4b6d'; tagChars[46] = '\u21e5'; tagChars[47] = '\u8659'; tagChars[48] = '\u7cf9'; tagChars[49] = '\ud548'; tagChars[50] = '\u4b31'; tagChars[51] = '\u21a6'; tagChars[52] = '\u8604'; tagChars[53] = '\u7c84'; tagChars[54] = '\ud521'; tagChars[55] = '\u4bf1'; tagChars[56] = '\u2076'; tagChars[57] = '\u86d4'; tagChars[58] = '\u7f56'; tagChars[59] = '\ud5cd'; tagChars[60] = '\u4bbf'; tagChars[61] = '\u202e'; tagChars[62] = '\u8695';
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The key is 26228 minus the sign of the zoom-controls timeout, so a positive timeout gives
    // 26227 and a zero timeout gives 26228.
    int keyVal = 26228 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
    // decode hands back its string through this one-element array rather than a return value.
    Object[] decoded = new Object[1];
    decode(tagChars, keyVal, decoded);
    logTag = ((String) decoded[0]).intern();
    int step = mixA + 119;
    mixB = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Picks the camera to use.
   *
   * @param cameraId requested camera ID. A negative value selects the first back-facing camera
   * @return the chosen camera ID, or -1 if no camera is available or the requested one does not exist
   */
  public static int getCameraId(int cameraId) {
    int numCameras = Camera.getNumberOfCameras();
    boolean explicitRequest = true;
    // With no cameras at all, the method logs a warning and returns -1 without looking at
    // cameraId.
    if (numCameras == 0) {
      int step = mixA + 81;
      mixB = step % 128;
      char[] messageChars = new char[11];
      // Encoded text
      messageChars[0] = '\u4964'; messageChars[1] = '\u5862'; messageChars[2] = '\u6b44'; messageChars[3] = '\u7a3c'; messageChars[4] = '\u0dd7'; messageChars[5] = '\u1c84'; messageChars[6] = '\u2fa5'; messageChars[7] = '\u3149'; messageChars[8] = '\uc073'; messageChars[9] = '\ud306'; messageChars[10] = '\ue28d';
      // View.getDefaultSize(0, 0) returns the size 0, because a zero measure spec is the
      // unspecified mode, so the key is 4391.
      int keyVal = 4391 - View.getDefaultSize(0, 0);
      Object[] decoded = new Object[1];
      decode(messageChars, keyVal, decoded);
      Log.w(logTag, ((String) decoded[0]).intern());
      int next = mixB + 7;
      mixA = next % 128;
      if (next % 2 == 0) {
        int unreachable = 92 / 0;
      }
      return -1;
    }
    // A negative ID clears explicitRequest, which later decides between returning -1 and falling
    // back to camera 0.
    if (cameraId < 0) {
      explicitRequest = false;
    }
    if (!explicitRequest) {
      int step = mixB + 61;
      mixA = step % 128;
      cameraId = 0;
      // Scans IDs from 0 and stops at the first back-facing camera; with a front camera at 0 and a
      // back camera at 1, the loop stops at 1 and that ID is returned.
      while (cameraId < numCameras) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          break;
        }
        cameraId++;
      }
    }
    // An explicit ID inside the range is returned whatever way it faces; a scan that found a back
    // camera also returns here.
    if (cameraId < numCameras) {
      return cameraId;
    }
    // An explicit ID at or past the camera count, such as 5 with two cameras, yields -1.
    if (explicitRequest) {
      int step = mixA + 63;
      mixB = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return -1;
    }
    // Reached only when the scan found no back-facing camera, leaving cameraId equal to
    // numCameras, so camera 0 is used instead.
    return 0;
  }

  /**
   * Opens the requested camera with {@link Camera#open(int)}, if one exists.
   *
   * @param cameraId camera ID of the camera to use. A negative value means "no preference"
   * @return handle to {@link Camera} that was opened, or null if no suitable camera exists
   */
  public static Camera open(int cameraId) {
    // All selection, including the fallback for a negative ID, happens in getCameraId, and -1 is
    // its only failure value.
    int resolvedId = getCameraId(cameraId);
    if (resolvedId == -1) {
      int step = mixA + 29;
      int updated = mixB = step % 128;
      int next = updated + 23;
      mixA = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return null;
    }
    // Camera.open can still throw a RuntimeException if the camera cannot be connected; it is not
    // caught here.
    return Camera.open(resolvedId);
  }

  static void initKey() {
    // Sets the mask that decode reads; the static initializer calls this before its first decode.
    keyMask = -3341914065083604827L;
  }

  // Decodes the given characters through the reflectively loaded helpers and stores the text in outRes[0].
  private static void decode(char[] data, int keyVal, Object[] outRes) {
    // Any throwable from the reflective helpers, checked or not, reaches the outer catch and is
    // rethrown unchecked through rethrow, so decode declares no exceptions.
    try {
      // sh carries the loop index in first and the key in second, and is passed to both helpers;
      // neither loop increments sh.first itself, so the index changes only through the call to
      // helper i.
      SizePair sh = new SizePair();
      sh.second = keyVal;
      int length = data.length;
      long[] out = new long[length];
      for (sh.first = 0; sh.first < data.length;) {
        int step = slotB + 45;
        slotA = step % 128;
        int i = sh.first;
        char c = data[sh.first];
        long value;
        try {
          // Method j is loaded once and cached under this integer key, and later characters and
          // later decode calls reuse the cached Method.
          Object m = ReflectionCache.methodCache.get(1805159722);
          if (m == null) {
            int tid = android.os.Process.myTid() >> 22;
            long uptime = SystemClock.elapsedRealtime();
            char mask = (char) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 54144);
            m = ((Class<?>) ReflectionCache.loadClass(tid, mask, 10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("j", new Class[] { int.class, Object.class, Object.class });
            ReflectionCache.methodCache.put(1805159722, m);
          }
          value = ((Long) ((Method) m).invoke(null, new Object[] { (int) c, sh, sh })).longValue();
        } catch (Throwable e) {
          // Reflection wraps a helper's failure in InvocationTargetException, so the cause is
          // rethrown when there is one.
          Throwable cause = e.getCause();
          throw cause != null ? cause : e;
        }
        // Every index is XORed with the same value, keyMask combined with a fixed constant.
        out[i] = value ^ (keyMask ^ 0x827af114ba35298fL);
        try {
          Object m = ReflectionCache.methodCache.get(-463661606);
          if (m == null) {
            m = ((Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("i", new Class[] { Object.class, Object.class });
            ReflectionCache.methodCache.put(-463661606, m);
          }
          ((Method) m).invoke(null, new Object[] { sh, sh });
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          throw cause != null ? cause : e;
        }
        step = slotA + 101;
        slotB = step % 128;
      }

      char[] nr = new char[length];
      // The second pass narrows each long to a char, keeping its low 16 bits, and again relies on
      // helper i to move sh.first.
      for (sh.first = 0; sh.first < data.length;) {
        nr[sh.first] = (char) out[sh.first];
        try {
          Object m = ReflectionCache.methodCache.get(-463661606);
          if (m == null) {
            m = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'), (char) (54145 - KeyEvent.keyCodeFromString("")), 10 - TextUtils.lastIndexOf("", '0'))).getMethod("i", new Class[] { Object.class, Object.class });
            ReflectionCache.methodCache.put(-463661606, m);
          }
          ((Method) m).invoke(null, new Object[] { sh, sh });
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          throw cause != null ? cause : e;
        }
      }

      String text = new String(nr);
      int step = slotA + 41;
      slotB = step % 128;
      if (step % 2 == 0) {
        int unreachable = 75 / 0;
      }
      // Callers read the decoded text from outRes[0] and intern it.
      outRes[0] = text;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked exception escapes without a throws
    // clause; the RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
