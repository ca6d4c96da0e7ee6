/*
 * Implements MethodInvoker for an AuthActivity. setClassName handles failure by dismissing the
 * activity's progress dialog and showing a retry dialog built from the fail_common string and the
 * class name. invokeStatic rewrites the class name with two String.replace steps and starts FIDO
 * authentication with the result. Each replace step swaps one text decoded from encodedChars for
 * another. decode turns a slice of the shared encodedChars array into text through cached
 * reflected helpers, using the static seed and a per-call key.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class DialogTextHandler implements MethodInvoker{

    // Encoded text, read by decode()
    private static char[] encodedChars = {};
    /**
     * Mixed with each char's widened value, its position and the per-call key in the second
     * reflected step of decode.
     */
    private static long seed = 7104250905602176704L;

    /**
     * Activity whose progressDialog and follow-up screens both callbacks use; set once at
     * construction.
     */
    private AuthActivity dialog;

    DialogTextHandler(AuthActivity dialog){
        this.dialog = dialog;
    }

    // Decodes length chars of encodedChars starting at offset; the result is stored in out[0]
    private static void decode(int offset, char key, int length, Object[] out) {
        try {
            Counter cursor = new Counter();
            // Decoding runs in two passes: the first fills values with one long per char, and the
            // second narrows each long to a char.
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // Captured before the reflected advance call, so values is written at the position
                // this char came from.
                int index = cursor.position;
                // offset + position must stay inside encodedChars, so offset + length may not
                // exceed its length.
                char encodedChar = encodedChars[offset + cursor.position];
                try {
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // The first step widens the char to a long through a cached one-argument
                    // method.
                    long expanded = (Long) ((Method) method).invoke(null, new Object[]{(int) encodedChar});

                    long position = cursor.position;
                    method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    // The second step combines the widened value with its position, the seed and
                    // the key.
                    values[index] = (Long) ((Method) method).invoke(null,
                            new Object[]{expanded, position, seed, (int) key});

                    // Advances the cursor
                    method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // The cast keeps only the low 16 bits of each long.
                chars[cursor.position] = (char) (int) values[cursor.position];
                try {
                    // This normally reuses the advance method cached under -281088283 in the first
                    // pass; the lookup below only runs if nothing was cached, for example when
                    // length is 0.
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        char classKey = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A length of 0 yields an empty string without any reflective call.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void setClassName(String className){
        String errString = Resources2.text2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] out = new Object[1];
        // The length is 41 plus the sign of the zoom-controls timeout, so 42 for a positive
        // timeout; the key is 40908 minus the max key code shifted right by 16, which is 40908
        // while that code stays below 65536.
        decode(ViewConfiguration.getDoubleTapTimeout() >> 16,
                (char) (40908 - (KeyEvent.getMaxKeyCode() >> 16)),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41, out);
        String message = (String) out[0];
        CipherDecryptor.advanceCounterA();

        // The progress dialog is dismissed first so the retry dialog does not open over it.
        dialog.progressDialog.dismiss();

        // The failed class name is formatted into the fail_common string through
        // StringUtils.getString.
        dialog.showRetryDialog(StringUtils.getString(dialog, R.string.fail_common, className));
    }

    @Override
    public final void invokeStatic(String className) throws  ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] out = new Object[1];
        // Slices are read back to back: with stock values the first find text takes 8 plus the
        // timeout sign, 9 chars, from offset 42, and its replacement takes 9 chars from offset 51.
        decode((ViewConfiguration.getPressedStateDuration() >> 16) + 42,
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 42859),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8, out);
        String oldPart1 = ((String) out[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        decode(View.MeasureSpec.getSize(0) + 51,
                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                ExpandableListView.getPackedPositionType(0L) + 9, out);
        // replace swaps every occurrence; if the decoded find text is absent, className passes
        // through unchanged.
        String className1 = className.replace(oldPart1, ((String) out[0]).intern());

        // The second find text is 9 chars read from offset 60, the slice right after the first
        // replacement.
        decode(TextUtils.indexOf("", "") + 60, (char) (38870 - Color.red(0)), 9 - Color.green(0), out);
        String oldPart2 = ((String) out[0]).intern();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        decode(99 - AndroidCharacter.getMirror('0'), (char) View.getDefaultSize(0, 0),
                (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 8, out);
        // The second replace works on the output of the first, so its find text can also match
        // text the first one inserted.
        String principalClass = className1.replace(oldPart2, ((String) out[0]).intern());

        dialog.progressDialog.dismiss();
        // FIDO authentication starts with the rewritten class name only after the progress dialog
        // is dismissed.
        dialog.startFidoAuth(principalClass);
    }

    /**
     * Same erased-cast rethrow as in AuthFragment: it lets a checked Throwable leave decode
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
