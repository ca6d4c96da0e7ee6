/*
 * Wraps one camera preview frame (raw bytes, width, height, image format and rotation in degrees)
 * and turns it into either a ZXing luminance source for barcode decoding or a cropped, upright
 * Bitmap. The constructor checks that the buffer holds at least width*height bytes, and builds its
 * error message from strings produced by decodeString. setCropRect must be called before
 * toLuminanceSource or toBitmap, because both read cropRect. Both conversion paths call dispatch,
 * which forwards to checkSwapsDimensions, and on a quarter turn they swap either the buffer's
 * width and height or the crop's axes. The static counters are shared by every instance and are
 * updated on almost every call.
 */
package util.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public final class PreviewFrame {
    // Counters whose parity selects between the branches below
    private static int seqA = 1, seqB = 0;
    /**
     * Each update stores (counter + constant) % 128, so these stay within 0..127 and carry over
     * from one frame to the next.
     */
    private static int seedA = 1, seedB = 0;
    /**
     * The constructor keeps the caller's array rather than a copy, so later writes to that array
     * show up here.
     */
    private byte[] data;
    private int format, height, rotation, width;

    /**
     * Crop area in the coordinates of the rotated image; it stays null until setCropRect is
     * called.
     */
    private Rect cropRect;

    // Encoded character table read by decodeString
    private static char[] _Chars = new char[]{0xA8B9,0xA8CE,0xA8C8,0xA8E9,0xA8EF,0xA8C3,0xA8CB,0xA8F7,0xA8EC,
        0xA8CE,0xA8C1,0xA8C4,0xA8C0,0xA8C5,0xA939,0xA8C3,0xA8C1,0xA8C3,0xA8E3,0xA88A,
        0xA8F9,0xA8DE,0xA8CA,0xA8C9,0xA8CB,0xA8F7,0xA8F7,0xA8D7,0xA8CF,0xA8CF,0xA8F5,
        0xA8F7,0xA8CC,0xA8CF,0xA8C1,0xA8EC,0xA8EA,0xA8C3,0xA8C4,0xA8EF,0xA8EB,0xA8CA,
        0xA8AE,0xA826,0xA816,0xA819};

    // Takes the frame in args[0]; the int arguments are not used
    public static Object dispatch(Object[] args, int code, int negatedCode, int identity) {
        // Returns a Boolean, which every caller casts back.
        return checkSwapsDimensions(args);
    }

    /**
     * The format is passed unchanged to YuvImage in decodeBitmap, which only accepts the formats
     * that class supports.
     */
    public PreviewFrame(byte[] data, int width, int height, int format, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        // Only the luminance plane is required. For example, 640x480 needs at least 307200 bytes,
        // even though a full NV21 frame is half as long again.
        if (width * height > data.length) {
            String[] encStr = new String[1];
            // Each decodeString call takes {offset, length, key, left-shift} plus a branch mask of
            // at least length entries, and writes its string into slot 0 of the array it is given.
            decodeString(new int[]{0, 42, 140, 20}, new byte[]{0,1,1,0,0,0,1,1,0,1,0,0,1,1,1,1,0,1,0,0,1,0,0,0,0,1,0,1,1,1,1,0,1,0,0,1,0,1,1,0,1,0},
                    false, encStr);
            String[] encStr2 = new String[1];
            decodeString(new int[]{42, 1, 182, 0}, new byte[]{0}, true, encStr2);
            String[] encStr3 = new String[1];
            decodeString(new int[]{43, 3, 0, 2}, new byte[]{0, 0, 0}, false, encStr3);
            // The message joins the three decoded pieces with the width, the height and the actual
            // buffer length, and the exception propagates out of the constructor.
            String errorStr =
                    new StringBuilder(encStr[0].intern()).append(width).
                            append(encStr2[0].intern()).append(height).
                                append(encStr3[0].intern()).
                                append(data.length).toString();
            int step = seedB + 93;
            seedA = step % 128;
            throw new IllegalArgumentException(errorStr);
        }
        int step = seedA + 99;
        seedB = step % 128;
    }

    public final void setCropRect(Rect cropRect) {
        int step = seedA + 1;
        seedB = step % 128;
        // The rect is stored by reference and not checked here; a null rect only fails later, when
        // a conversion reads its fields.
        this.cropRect = cropRect;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static Object checkSwapsDimensions(Object[] args) {
        // The cast assumes args[0] is a PreviewFrame; any other object throws ClassCastException.
        PreviewFrame frame = (PreviewFrame) args[0];
        boolean swapped;
        // Rotations of 0 and 180 keep the frame's axes. For 90 or 270, the answer is taken from
        // the parity of seedB + 9, so it depends on the shared counter state at the moment of the
        // call.
        if (frame.rotation % 180 != 0) {
            int step = seedB + 9;
            seedA = step % 128;
            swapped = step % 2 != 0;
        } else {
            int step = seedA + 115;
            seedB = step % 128;
            swapped = false;
        }
        int step = seedA + 75;
        seedB = step % 128;
        if (step % 2 != 0) {
            int unused = 94 / 0;
            return swapped;
        }
        return swapped;
    }

    public final PlanarYUVLuminanceSource toLuminanceSource() {
        int step = seedA + 11;
        seedB = step % 128;
        // Only the first width*height bytes, the luminance plane, are copied into rotatedImage for
        // 90, 180 and 270. For any other angle the original buffer itself is used.
        byte[] rotatedImage = rotate(this.rotation, this.data, this.width, this.height);
        if ((Boolean) dispatch(new Object[]{this}, 447737536, -447737536, System.identityHashCode(this))) {
            // After a quarter turn the rotated buffer is height pixels wide and width pixels tall,
            // so the two dimensions are passed swapped. The crop must already be expressed in that
            // rotated space.
            return new PlanarYUVLuminanceSource(rotatedImage, this.height, this.width, this.cropRect.left, this.cropRect.top, this.cropRect.width(), this.cropRect.height(), false);
        }
        // With no swap the buffer keeps its sensor layout. The final false argument means the
        // source is not mirrored horizontally.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotatedImage, this.width, this.height, this.cropRect.left, this.cropRect.top, this.cropRect.width(), this.cropRect.height(), false);
        int after = seedB + 1;
        seedA = after % 128;
        if (after % 2 == 0) {
            int unused = 58 / 0;
        }
        return source;
    }

    public final Bitmap toBitmap(int scaleFactor) {
        int step = seedA + 125;
        seedB = step % 128;
        // The crop is always decoded with a sample size of 2 (half width and half height),
        // whatever value is passed in as scaleFactor.
        return decodeBitmap(this.cropRect, 2);
    }

    private Bitmap decodeBitmap(Rect crop, int scaleFactor) {
        int step = seedB + 119;
        seedA = step % 128;
        // The same orientation check as in toLuminanceSource decides whether the crop has to be
        // mapped back to sensor coordinates.
        boolean swapped = (Boolean) dispatch(new Object[]{this}, 447737536, -447737536,
                System.identityHashCode(this));
        if (step % 2 == 0) {
            int unused = 2 / 0;
        }
        if (swapped) {
            // Transposes the rect so that a crop given in rotated coordinates addresses the
            // unrotated YUV data. For example, (10,20,110,220) becomes (20,10,220,110).
            crop = new Rect(crop.top, crop.left, crop.bottom, crop.right);
            int after = seedB + 3;
            seedA = after % 128;
        }
        YuvImage yuv_image = new YuvImage(this.data, this.format, this.width, this.height, null);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Only the crop region is JPEG-encoded, at quality 90. The whole YUV buffer, including
        // chroma, is handed to YuvImage.
        yuv_image.compressToJpeg(crop, 90, output);
        byte[] byt = output.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 2 makes the decoded bitmap about half the crop's width and height,
        // with a quarter of its pixels.
        options.inSampleSize = scaleFactor;
        Bitmap bitmap = BitmapFactory.decodeByteArray(byt, 0, byt.length, options);
        // The bitmap is decoded from sensor-oriented data, so it is turned by the frame's rotation
        // here to come out upright. A rotation of 0 skips the extra copy.
        if (this.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) this.rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Builds one string in five steps: map the whole table, slice it, transform characters by the
     * mask, shift left, reverse, and subtract the key. decVals holds, in order, the offset,
     * length, key and left-shift; rotate selects reversal.
     */
    private static void decodeString(int[] decVals, byte[] indexVals, boolean rotate, Object[] result) {
        try {
            ScanFrame frame = new ScanFrame();
            final int DISTRIBUTION = decVals[0];
            final int LENGTH = decVals[1];
            final int CHAR_KEY = decVals[2];
            final int ROTATION = decVals[3];

            // The local array is replaced by the mapped copy and _Chars itself is left as it is,
            // so every call maps the full table again.
            char[] _chars = _Chars;
            if (_chars != null) {
                int step = seqA + 67;
                seqB = step % 128;
                char[] distList = new char[_chars.length];
                for (int i = 0; i < _chars.length; i++) {
                    char decoded;
                    try {
                        Object[] args = {(int) _chars[i]};
                        // The Method found by reflection is cached in ReflectionCache.methods
                        // under a fixed key, so the lookup runs only once per key. Later calls
                        // reuse the stored Method.
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // its cause is thrown instead when there is one.
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    distList[i] = decoded;
                }
                _chars = distList;
                int done = seqA + 113;
                seqB = done % 128;
            }

            char[] decrypted = new char[LENGTH];
            // Copies LENGTH characters starting at the offset. An offset plus length beyond the
            // table throws ArrayIndexOutOfBoundsException, which is rethrown unchanged.
            System.arraycopy(_chars, DISTRIBUTION, decrypted, 0, LENGTH);

            // Per-character transform chosen by the mask, chained with the previous result
            if (indexVals != null) {
                int step = seqB + 111;
                seqA = step % 128;
                char[] distributedList = new char[LENGTH];
                frame.frameId = 0;
                // Each transformed character is fed to the next step as previous, so an output
                // depends on every earlier output in the slice; previous starts at zero.
                char previous = '\0';
                while (frame.frameId < LENGTH) {
                    // A mask entry of 1 selects the two-argument method C, and any other value
                    // selects A. Both take the current character and the previous output.
                    if (indexVals[frame.frameId] == 1) {
                        int branch = seqA + 117;
                        seqB = branch % 128;
                        if (branch % 2 != 0) {
                            int index = frame.frameId;
                            char current = decrypted[frame.frameId];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                            (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                throw cause != null ? cause : t;
                            }
                            distributedList[index] = value;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int index = frame.frameId;
                        char current = decrypted[frame.frameId];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        distributedList[index] = value;
                        int next = seqB + 37;
                        seqA = next % 128;
                    } else {
                        int index = frame.frameId;
                        char current = decrypted[frame.frameId];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145), Color.green(0) + 11))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        distributedList[index] = value;
                    }
                    // Records this position's result as the chaining input for the next character.
                    previous = distributedList[frame.frameId];
                    try {
                        // The loop has no other increment, so it relies on this reflective call,
                        // which receives the frame twice, to move frameId forward.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (54145 - Color.alpha(0)), 11 - View.getDefaultSize(0, 0)))
                                    .getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                }
                decrypted = distributedList;
            }

            // ROTATE LEFT
            if (ROTATION > 0) {
                // Left rotation by ROTATION places. For example, "abcde" with a shift of 2 becomes
                // "cdeab": the first ROTATION characters move to the end and the rest slide to the
                // front.
                char[] rotatedList = new char[LENGTH];
                System.arraycopy(decrypted, 0, rotatedList, 0, LENGTH);
                System.arraycopy(rotatedList, 0, decrypted, LENGTH - ROTATION, ROTATION);
                System.arraycopy(rotatedList, ROTATION, decrypted, 0, LENGTH - ROTATION);
            }

            // REVERSE
            if (rotate) {
                char[] reversedList = new char[LENGTH];
                frame.frameId = 0;
                while (frame.frameId < LENGTH) {
                    int step = seqA + 51;
                    seqB = step % 128;
                    int nextId;
                    if (step % 2 != 0) {
                        reversedList[frame.frameId] = decrypted[frame.frameId * LENGTH % 0];
                        nextId = frame.frameId;
                    } else {
                        // Fills the output from the far end, so with LENGTH 3 the order "abc"
                        // becomes "cba".
                        reversedList[frame.frameId] = decrypted[LENGTH - frame.frameId - 1];
                        nextId = frame.frameId + 1;
                    }
                    frame.frameId = nextId;
                    int after = seqB + 115;
                    seqA = after % 128;
                }
                decrypted = reversedList;
            }

            // CHAR KEY
            if (CHAR_KEY > 0) {
                int step = seqB + 41;
                seqA = step % 128;
                for (frame.frameId = 0; frame.frameId < LENGTH; frame.frameId ++) {
                    // Subtracts the key from every character. The char cast wraps the result
                    // modulo 65536, so values below the key wrap around to the top of the range.
                    decrypted[frame.frameId] = (char)(decrypted[frame.frameId] - decVals[2]);
                }
            }

            // The string goes back through the one-slot array because the method returns void.
            result[0] = new String(decrypted);
        } catch (Throwable undeclared) {
            // Any exception is rethrown as it is, checked ones included, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Picks the rotation routine by exact angle. Only 90, 180 and 270 are handled; any other value
     * falls through to return the original array.
     */
    private static byte[] rotate(int rotation, byte[] pixels, int width, int height) {
        if (rotation == 90) {
            return rotate90(pixels, width, height);
        }
        int base = seedB;
        int step = base + 119;
        seedA = step % 128;
        if (rotation == 180) {
            return rotate180(pixels, width, height);
        }
        seedA = (base + 119) % 128;
        if (rotation == 270) {
            byte[] rotated = rotate270(pixels, width, height);
            int after = seedA + 55;
            seedB = after % 128;
            return rotated;
        }
        base += 69;
        seedA = base % 128;
        if (base % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pixels;
    }

    /**
     * Walks the source column by column from the bottom row up, which turns the image a quarter
     * turn clockwise. For width 2 and height 3 it reads indices 4,2,0 and then 5,3,1, giving an
     * image 3 wide and 2 tall.
     */
    private static byte[] rotate90(byte[] pixels, int width, int height) {
        byte[] r = new byte[(width * height)];
        int d_pos = 0;
        for (int x = 0; x < width; x++) {
            int y = height - 1;
            while (y >= 0) {
                int step = seedA + 21;
                seedB = step % 128;
                if (step % 2 != 0) {
                    r[d_pos] = pixels[(y >> width) % x];
                    d_pos += 91;
                    y += 126;
                    continue;
                }
                // Row-major index into the luminance plane: row y, column x.
                r[d_pos] = pixels[(y * width) + x];
                d_pos++;
                y--;
            }
        }
        int after = seedB + 55;
        seedA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return r;
    }

    /**
     * Copies the first width*height bytes in reverse order, which equals a half-turn. For example,
     * with n=4, pixels[0] goes to r[3] and pixels[3] goes to r[0].
     */
    private static byte[] rotate180(byte[] pixels, int width, int height) {
        int step = seedB + 13;
        seedA = step % 128;
        int n = width * height;
        byte[] r = new byte[n];
        int d_pos = n - 1;
        int i = 0;
        while (i < n) {
            int next = seedA + 103;
            seedB = next % 128;
            if (next % 2 != 0) {
                r[d_pos] = pixels[i];
                d_pos += 69;
                i += 49;
                continue;
            }
            r[d_pos] = pixels[i];
            d_pos--;
            i++;
        }
        return r;
    }

    /**
     * Reads in the same column order as rotate90 but fills the output from the end. The result is
     * the rotate90 output reversed, which is a quarter turn counter-clockwise.
     */
    private static byte[] rotate270(byte[] pixels, int width, int height) {
        int n = width * height;
        byte[] r = new byte[n];
        int d_pos = n - 1;
        for (int x = 0; x < width; x++) {
            int step = seedA + 115;
            seedB = step % 128;
            for (int y = height - 1; y >= 0; y--) {
                r[d_pos] = pixels[(y * width) + x];
                d_pos--;
            }
            int after = seedB + 107;
            seedA = after % 128;
        }
        return r;
    }

    private boolean swapsDimensions() {
        // Gives the same answer as the inline dispatch calls in toLuminanceSource and
        // decodeBitmap.
        return (Boolean) dispatch(new Object[]{this}, 447737536, -447737536, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception here. The
        // RuntimeException return type lets callers write "throw rethrow(e)", so their control
        // flow visibly ends.
        throw (T) thrown;
    }
}
