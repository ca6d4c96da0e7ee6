package com.google.android.gms.common.sqlite;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class CursorWrapper extends android.database.CursorWrapper implements CrossProcessCursor {
    private static int rotationCounterHigh = 0;
    private static int rotationCounterLow = 1;
    private static int guardA = 0;
    private static int guardB = 1;
    private AbstractWindowedCursor windowCursor;
    // Encoded string table, decoded by decrypt
    private static char[] encodedChars = {'\ua860', '\ua8a4', '\ua842', '\ua8b1', '\ua896', '\ua883', '\ua883', '\ua885', '\ua8f8',
            '\ua8f9', '\ua8ac', '\ua8a1', '\ua8fd', '\ua8fb'};

    public CursorWrapper(Cursor cursor) {
        super(cursor);
        try {
            int i = 2 % 2;
            int depth = 0;
            // Unwrap nested wrappers, at most 10 levels deep
            for (; depth < 10 && cursor instanceof android.database.CursorWrapper; cursor = ((android.database.CursorWrapper) cursor)
                    .getWrappedCursor(), depth++) {
                int counter = guardB + 17;
                guardA = counter % 128;
                int parity = counter % 2;
            }
            if (!(cursor instanceof AbstractWindowedCursor)) {
                String className = String.valueOf(cursor.getClass().getName());
                String message;
                if (className.length() != 0) {
                    int[] layout = {0, 14, 78, 3};
                    byte[] flags = {1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1};
                    Object[] out = new Object[1];
                    decrypt(layout, flags, false, out);
                    message = ((String) out[0]).intern().concat(className);
                } else {
                    int[] layout = {0, 14, 78, 3};
                    byte[] flags = {1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1};
                    Object[] out = new Object[1];
                    decrypt(layout, flags, false, out);
                    String prefix = ((String) out[0]).intern();
                    message = new String(prefix);
                    int counter = guardA + 51;
                    guardB = counter % 128;
                    int parity = counter % 2;
                }
                int counter = guardB + 93;
                guardA = counter % 128;
                int parity = counter % 2;
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            windowCursor = (AbstractWindowedCursor) cursor;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public CursorWindow getWindow() {
        int i = 2 % 2;
        int counter = guardA + 101;
        guardB = counter % 128;
        int parity = counter % 2;
        CursorWindow window = windowCursor.getWindow();
        int next = guardA + 27;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return window;
    }

    @Override
    public Cursor getWrappedCursor() {
        int i = 2 % 2;
        int guard = CursorWrapper.guardA;
        int counter = guard + 93;
        guardB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        AbstractWindowedCursor windowCursor = this.windowCursor;
        guard += 11;
        guardB = guard % 128;
        int parity = guard % 2;
        return windowCursor;
    }

    public void setWindow(CursorWindow window) {
        int i = 2 % 2;
        int counter = guardB + 45;
        guardA = counter % 128;
        int parity = counter % 2;
        windowCursor.setWindow(window);
        int next = guardB + 85;
        guardA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void fillWindow(int position, CursorWindow window) {
        int i = 2 % 2;
        int counter = guardA + 97;
        guardB = counter % 128;
        int parity = counter % 2;
        windowCursor.fillWindow(position, window);
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        int i = 2 % 2;
        int counter = guardA + 99;
        guardB = counter % 128;
        int parity = counter % 2;
        boolean moved = windowCursor.onMove(oldPosition, newPosition);
        int next = guardA + 59;
        guardB = next % 128;
        int nextParity = next % 2;
        return moved;
    }

    // Decodes a slice of encodedChars described by layout and flags into out[0]
    private static void decrypt(int[] layout, byte[] flags, boolean reverse, Object[] out) {
        try {
            int i = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = CursorWrapper.encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int counter = rotationCounterLow + 57;
                    rotationCounterHigh = counter % 128;
                    int sourceLength;
                    char[] decoded;
                    if (counter % 2 != 0) {
                        sourceLength = source.length;
                        decoded = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        decoded = new char[sourceLength];
                    }
                    int index = 0;
                    while (index < sourceLength) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                        (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                        TextUtils.indexOf("", "") + 11)).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decoded[index] = charValue;
                        index++;
                        int step = rotationCounterHigh + 13;
                        rotationCounterLow = step % 128;
                        int stepParity = step % 2;
                    }
                    source = decoded;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    int counter = rotationCounterHigh + 7;
                    rotationCounterLow = counter % 128;
                    char[] mixed;
                    char previous;
                    if (counter % 2 == 0) {
                        mixed = new char[length];
                        frame.framePtsUs = 1;
                        previous = '\u0001';
                    } else {
                        mixed = new char[length];
                        frame.framePtsUs = 0;
                        previous = '\0';
                    }
                    while (true) {
                        if (frame.framePtsUs >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[frame.framePtsUs] == 1) {
                            int position = frame.framePtsUs;
                            char current = chars[frame.framePtsUs];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (TextUtils.indexOf("", '0') + 54146),
                                            11 - TextUtils.getOffsetBefore("", 0))).getMethod("C", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mixed[position] = charValue;
                            int step = rotationCounterLow + 57;
                            rotationCounterHigh = step % 128;
                            int stepParity = step % 2;
                        } else {
                            int position = frame.framePtsUs;
                            char current = chars[frame.framePtsUs];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "", 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(indexOf,
                                            (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[frame.framePtsUs];
                        try {
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(deadChar,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 54144),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    int counter = rotationCounterHigh + 29;
                    rotationCounterLow = counter % 128;
                    int parity = counter % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    frame.framePtsUs = 0;
                    while (frame.framePtsUs < length) {
                        int step = rotationCounterLow + 99;
                        rotationCounterHigh = step % 128;
                        int stepParity = step % 2;
                        reversed[frame.framePtsUs] = chars[length - frame.framePtsUs - 1];
                        frame.framePtsUs++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int counter = rotationCounterHigh + 101;
                    rotationCounterLow = counter % 128;
                    int parity = counter % 2;
                    frame.framePtsUs = 0;
                    while (frame.framePtsUs < length) {
                        chars[frame.framePtsUs] = (char) (chars[frame.framePtsUs] - layout[2]);
                        frame.framePtsUs++;
                    }
                }
                String result = new String(chars);
                int counter = rotationCounterLow + 13;
                rotationCounterHigh = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 91 / 0;
                    out[0] = result;
                    return;
                }
                out[0] = result;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
