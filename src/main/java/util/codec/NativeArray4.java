package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NativeArray4<E extends IntSource> extends NativeArray3<E> {

	private static int seedA = 1;
	private static int seedB = 0;

    private static int stateA = 0;
	private static int stateB = 1;
	private static char[] keyChars = new char[] {   };
	private Constructor<E> elementCtor;
	public NativeArray4(Class<E> element, E[] elements) {
	    this(element, elements != null ? elements.length : 0);
	    if (elements != null) {
	        copyFrom(elements);
	    }
	}

	private  void copyFrom(E[] elements) {
        int zero = 2 % 2;
        int step = seedB + 117;
        seedA = step % 128;
        int parity = step % 2;
        int length = elements.length;
        long offset = 0L;
        int index = 0;
        while (index < length) {
            int seed = seedA;
            int next = seed + 29;
            seedB = next % 128;
            IntSource element;
            if (next % 2 != 0) {
                element = elements[index];
                int trap = 94 / 0;
            } else {
                element = elements[index];
            }
            if (element == null) {
                int[] params = {};
                byte[] condition = {};
                Object[] result = new Object[1];
                unscramble(params, condition, true, result);
                String message = ((String) result[0]).intern();
                throw new NullPointerException(message);
            }
            seed += 21;
            seedB = seed % 128;
            int seedParity = seed % 2;
            // each element occupies one 4-byte int slot
            setInt(offset, element.count());
            offset += 4L;
            index++;
        }
    }

	@Override
	protected final void fillArray(int length, Object[] dst) {
        int zero = 2 % 2;
        int step = seedA + 87;
        seedB = step % 128;
        int parity = step % 2;
        IntSource[] elements = (IntSource[]) dst;
        int index = 0;
        while (index < length) {
            int next = seedB + 13;
            seedA = next % 128;
            int nextParity = next % 2;
            int handle = getInt(index << 2);
            try {
                elements[index] = elementCtor.newInstance(handle);
            } catch (InstantiationException e) {
                throw rethrow(e);
            } catch (IllegalAccessException e) {
                throw rethrow(e);
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            }
            index++;
        }
    }

	@SuppressWarnings("unchecked")
	public NativeArray4(Class<E> element, int size) {
		this(element, size,
				(Constructor<E>) NativeBridge2.getIntConstructor((Class) element));
	}

	public NativeArray4(Class<E> element, int size, Constructor<E> ctor) {
        super(element, size, 4);
        if (ctor != null) {
            elementCtor = ctor;
            int step = seedB + 77;
            seedA = step % 128;
            int parity = step % 2;
        } else {
            int[] params = {};
            byte[] condition = {0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 1};
            Object[] result = new Object[1];
            unscramble(params, condition, false, result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        }         
	}
	
	/**
	 * Decodes a string from the key table and stores it in {@code result[0]}.
	 *
	 * @param  params  An array of {start, length, mask, shift}
	 * @param condition  A byte array choosing the transform applied to each char
	 */
	private static final void unscramble(int[] params, byte[] condition, boolean clearKey, Object[] result) {
	    try {
	        int zero = 2 % 2;
	        Counter i = new Counter();
	        int counts = params[0];
	        int nums = params[1];
	        int mask = params[2];
	        int shift = params[3];

	        char[] myChars = NativeArray4.keyChars;
	        Throwable failure;
	        decode: {
	            if (myChars != null) {
	                int tableLength = myChars.length;
	                char[] newTable = new char[tableLength];

	                for (int index = 0; index < tableLength; index++) {
	                    char keyChar = myChars[index];
	                    char charValue;
	                    try {
	                        Object[] args = {(int) keyChar};
	                        Object method = ReflectionCache.cache.get(-61461636);
	                        if (method == null) {
	                            method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
	                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
	                                    MotionEvent.axisFromString("") + 12)).getMethod("", int.class);
	                            ReflectionCache.cache.put(-61461636, method);
	                        }
	                        charValue = (Character) ((Method) method).invoke(null, args);
	                    } catch (Throwable e) {
	                        failure = e;
	                        break decode;
	                    }
	                    newTable[index] = charValue;
	                }

	                int step = stateB + 27;
	                stateA = step % 128;
	                int parity = step % 2;

	                myChars = newTable;
	            }

	            char[] temp = new char[nums];
	            System.arraycopy(myChars, counts, temp, 0, nums);
	            if (condition != null) {
	                int step = stateB + 69;
	                stateA = step % 128;
	                char[] built;
	                char previous;
	                if (step % 2 != 0) {
	                    built = new char[nums];
	                    i.count = 0;
	                    previous = '\u0001';
	                } else {
	                    built = new char[nums];
	                    i.count = 0;
	                    previous = '\0';
	                }
	                while (true) {
	                    if (i.count >= nums) {
	                        temp = built;
	                        break;
	                    }
	                    int next = stateB + 33;
	                    stateA = next % 128;
	                    // each char is combined with the previous output char
	                    if (next % 2 != 0 ? condition[i.count] == 1 : condition[i.count] == 1) {
	                        int position = i.count;
	                        char current = temp[i.count];
	                        char charValue;
	                        try {
	                            Object[] args = new Object[2];
	                            args[1] = (int) previous;
	                            args[0] = (int) current;
	                            Object method = ReflectionCache.cache.get(-1142011468);
	                            if (method == null) {
	                                int deadChar = KeyEvent.getDeadChar(0, 0);
	                                float pointLength = PointF.length(0.0F, 0.0F);
	                                long uptimeMillis = SystemClock.uptimeMillis();
	                                method = ((Class) ReflectionCache.resolveClass(deadChar,
	                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
	                                        12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
	                                        .getMethod("", int.class, int.class);
	                                ReflectionCache.cache.put(-1142011468, method);
	                            }
	                            charValue = (Character) ((Method) method).invoke(null, args);
	                        } catch (Throwable e) {
	                            Throwable cause = e.getCause();
	                            if (cause != null) {
	                                throw cause;
	                            }
	                            throw e;
	                        }
	                        built[position] = charValue;
	                    } else {
	                        int position = i.count;
	                        char current = temp[i.count];
	                        char charValue;
	                        try {
	                            Object[] args = new Object[2];
	                            args[1] = (int) previous;
	                            args[0] = (int) current;
	                            Object method = ReflectionCache.cache.get(1377948466);
	                            if (method == null) {
	                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
	                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
	                                method = ((Class) ReflectionCache.resolveClass(-1
	                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
	                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
	                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
	                                        11 - (android.os.Process.myPid() >> 22)))
	                                        .getMethod("", int.class, int.class);
	                                ReflectionCache.cache.put(1377948466, method);
	                            }
	                            charValue = (Character) ((Method) method).invoke(null, args);
	                        } catch (Throwable e) {
	                            failure = e;
	                            break decode;
	                        }
	                        built[position] = charValue;
	                    }
	                    previous = built[i.count];
	                    // advances the counter
	                    try {
	                        Object[] args = {i, i};
	                        Object method = ReflectionCache.cache.get(2012645555);
	                        if (method == null) {
	                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
	                                    (char) (Color.rgb(0, 0, 0) + 16831361), 10 - TextUtils.indexOf("", '0', 0, 0)))
	                                    .getMethod("", Object.class, Object.class);
	                            ReflectionCache.cache.put(2012645555, method);
	                        }
	                        ((Method) method).invoke(null, args);
	                    } catch (Throwable e) {
	                        failure = e;
	                        break decode;
	                    }
	                }
	            }

	            // String Rotation 
	            if(shift > 0) {
	                char[] result1 = new char[nums];
	                System.arraycopy(temp, 0, result1, 0, nums);
	                int guard = nums - shift;

	                System.arraycopy(result1, 0, temp, guard, shift);
	                System.arraycopy(result1, shift, temp, 0, guard);

	            }

	            if(clearKey) {
	                int step = stateB + 67;
	                stateA = step % 128;
	                char[] inversed;
	                int first;
	                if (step % 2 != 0) {
	                    inversed = new char[nums];
	                    first = 1;
	                } else {
	                    inversed = new char[nums];
	                    first = 0;
	                }
	                i.count = first;
	                int next = stateA + 17;
	                stateB = next % 128;
	                if (next % 2 == 0) {
	                    int unused = 3 % 3;
	                }
	                while (i.count < nums) {
	                    inversed[i.count] = temp[nums - i.count - 1];
	                    i.count++;
	                }

	                temp = inversed;
	            }
	            if(mask > 0) {
	                for(i.count = 0; i.count < nums; i.count++) {
	                    temp[i.count] = (char) (temp[i.count] - params[2]);
	                }
	            }


	            result[0] = new String(temp);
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

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}
	
}
