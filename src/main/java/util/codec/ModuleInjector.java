package util.codec;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/*
 * Container view that only serves the classes declared by a component definition;
 * any other request fails with an IllegalArgumentException.
 */
final class ModuleInjector extends BaseComponentContainer {

    // Counters driving the scrambled control flow.
    private static int scrambleSeedA = 0;

    private static int scrambleSeedB = 1;

    private static int guardCounter = 1;
    private static int guardIndex = 0;

    private static char[] encodedChars = {'\ua801', '\ua870', '\ua872', '\ua854', '\ua854', '\ua84c', '\ua856', '\ua857', '\ua84c',
            '\ua875', '\ua87b', '\ua850', '\ua870', '\ua875', '\ua84a', '\ua852', '\ua85f', '\ua85f', '\ua850',
            '\ua851', '\ua852', '\ua854', '\ua85f', '\ua87d', '\ua87d', '\ua85f', '\ua855', '\ua855', '\ua852',
            '\ua852', '\ua85f', '\ua852', '\ua853', '\ua849', '\ua877', '\ua81d', '\ua877', '\ua86b', '\ua800',
            '\ua865', '\ua84f', '\ua857', '\ua852', '\ua849', '\ua84d', '\ua849', '\ua854', '\ua855', '\ua87c',
            '\ua875', '\ua82e', '\ua80f', '\ua861', '\ua875', '\ua809', '\ua86e', '\ua852', '\ua85d', '\ua85f',
            '\ua856', '\ua84b', '\ua849', '\ua858', '\ua801', '\ua875', '\ua857', '\ua851', '\ua850', '\ua85d',
            '\ua850', '\ua850', '\ua853', '\ua853', '\ua85d', '\ua87b', '\ua87b', '\ua85d', '\ua852', '\ua850',
            '\ua85f', '\ua85e', '\ua85d', '\ua85d', '\ua850', '\ua848', '\ua873', '\ua87e', '\ua85e', '\ua879',
            '\ua873', '\ua84a', '\ua855', '\ua854', '\ua84a', '\ua852', '\ua852', '\ua870', '\ua87e', '\ua848',
            '\ua873', '\ua87a', '\ua853', '\ua852', '\ua857', '\ua84b', '\ua857', '\ua850', '\ua855', '\ua84d',
            '\ua863', '\ua80b', '\ua855', '\ua84a', '\ua873', '\ua879', '\ua85e', '\ua87e', '\ua873', '\ua848',
            '\ua850', '\ua85d', '\ua85d', '\ua85e', '\ua85f', '\ua850', '\ua852', '\ua85d', '\ua87b', '\ua87b',
            '\ua85d', '\ua853', '\ua853', '\ua850', '\ua850', '\ua85d', '\ua850', '\ua851', '\ua857', '\ua875',
            '\ua800', '\ua865', '\ua855', '\ua861', '\ua809', '\ua875', '\ua861', '\ua80f', '\ua80e', '\ua863',
            '\ua84d', '\ua855', '\ua850', '\ua857', '\ua84b', '\ua857', '\ua852', '\ua853', '\ua87a', '\ua873',
            '\ua848', '\ua87e', '\ua870', '\ua852', '\ua852', '\ua84a', '\ua82e', '\ua80f', '\ua807', '\ua861',
            '\ua875', '\ua809', '\ua861', '\ua855', '\ua865', '\ua87e', '\ua86e', '\ua852', '\ua85d', '\ua85f',
            '\ua856', '\ua84b', '\ua849', '\ua858', '\ua801', '\ua875', '\ua857', '\ua851', '\ua850', '\ua85d',
            '\ua850', '\ua850', '\ua853', '\ua853', '\ua85d', '\ua87b', '\ua87b', '\ua85d', '\ua852', '\ua850',
            '\ua85f', '\ua85e', '\ua85d', '\ua85d', '\ua850', '\ua848', '\ua873', '\ua87e', '\ua85e', '\ua879',
            '\ua873', '\ua84a', '\ua855', '\ua854', '\ua84a', '\ua852', '\ua852', '\ua870', '\ua87e', '\ua848',
            '\ua873', '\ua87a', '\ua853', '\ua852', '\ua857', '\ua84b', '\ua857', '\ua850', '\ua855', '\ua84d',
            '\ua863'};

    private final ComponentContainer delegate;
    private final Set<Class<?>> instanceClasses;
    private final Set<Class<?>> providerClasses;
    private final Set<Class<?>> setClasses;
    private final Set<Class<?>> setProviderClasses;
    private final Set<Class<?>> interceptedClasses;

    @Override
    public final <T> T get(final Class<T> t) {
        if (!instanceClasses.contains(t)) {

            final Object[] args = new Object[]{t};
            final int[] intSeeds = new int[]{0, 50, 2, 38};
            final byte[] byteSeeds = new byte[]{1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0,
1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 0, 1,
1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 0};
            final Object[] out = new Object[1];
            buildString(intSeeds, byteSeeds, false,
                    out);
            String errorMessage = String.format((((String) out[0]).intern()), args);
            guardIndex = (guardCounter + 93) % 128;

            throw new IllegalArgumentException(errorMessage);
        }
        Object value = delegate.get(t);
        if (!t.equals(Marker.class)) {
            int counter = guardCounter;
            int token = counter + 31;
            guardIndex = token % 128;
            if (token % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            counter += 57;
            guardIndex = counter % 128;
            return (T) value;
        }
        return (T) new ExemptingWrapper(interceptedClasses, (Marker) value);
    }

    @Override
    public final <T> Producer<T> getProvider(final Class<T> t) {
        guardCounter = (guardIndex + 51) % 128;
        if (providerClasses.contains(t)) {
            return delegate.getProvider(t);
        }

        final Object[] args = new Object[]{t};
        final int[] intSeeds = new int[]{50, 60, 0, 0};
        final byte[] byteSeeds = new byte[]{0, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0,
0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0,
1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1,
0, 1, 0, 1};
        final Object[] out = new Object[1];
        buildString(intSeeds, byteSeeds, true,
                out);
        String errorMessage = String.format((((String) out[0]).intern()), args);
        guardIndex = (guardCounter + 21) % 128;

        throw new IllegalArgumentException(errorMessage);
    }

    @Override
    public final <T> Producer<Set<T>> setOfProvider(final Class<T> t) {
        guardIndex = (guardCounter + 51) % 128;
        if (setProviderClasses.contains(t)) {
            return delegate.setOfProvider(t);
        }

        final Object[] args = new Object[]{t};
        final int[] intSeeds = new int[]{165, 65, 0, 0};
        final byte[] byteSeeds = new byte[]{0, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1,
1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1,
1, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1,
1, 1, 1, 0, 1, 0, 1, 0, 1};
        final Object[] out = new Object[1];
        buildString(intSeeds, byteSeeds, true,
                out);
        String errorMessage = String.format((((String) out[0]).intern()), args);
        guardIndex = (guardCounter + 51) % 128;

        throw new IllegalArgumentException(errorMessage);
    }

    @Override
    public final <T> Set<T> setOf(final Class<T> t) {
        guardCounter = (guardIndex + 81) % 128;
        if (setClasses.contains(t)) {
            Set<T> out2 = delegate.setOf(t);
            guardIndex = (guardCounter + 109) % 128;
            return out2;
        }

        final Object[] args = new Object[]{t};
        final int[] intSeeds = new int[]{110, 55, 0, 37};
        final byte[] byteSeeds = new byte[]{1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1,
1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 0, 1,
0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 0, 0};
        final Object[] out2 = new Object[1];
        buildString(intSeeds, byteSeeds, false,
                out2);
        String errorMessage = String.format((((String) out2[0]).intern()), args);
        int out = guardIndex + 99;
        guardCounter = out % 128;

        if (out % 2 == 0) {

            throw new IllegalArgumentException(errorMessage);
        }

        throw new IllegalArgumentException(errorMessage);
    }

    ModuleInjector(final Element2<?> c, final ComponentContainer delegate) {
        final Set<Class<?>> instanceClasses = new HashSet<>();
        final Set<Class<?>> providerClasses = new HashSet<>();
        final Set<Class<?>> setClasses = new HashSet<>();
        final Set<Class<?>> setProviderClasses = new HashSet<>();
        for (Iterator<ClassRef> iterator = c.getDependencies().iterator(); iterator.hasNext(); ) {
            guardCounter = (guardIndex + 43) % 128;
            ClassRef content = iterator.next();
            if (content.isDefaultFlag()) {
                if (content.isSecondary()) {
                    guardIndex = (guardCounter + 95) % 128;
                    setClasses.add(content.getType());
                } else {
                    instanceClasses.add(content.getType());
                    guardIndex = (guardCounter + 35) % 128;
                }
            } else if (!content.isSecondary()) {
                providerClasses.add(content.getType());
            } else {
                guardCounter = (guardIndex + 121) % 128;
                setProviderClasses.add(content.getType());
            }
        }

        if (!c.getInterceptedClasses().isEmpty()) {
            guardCounter = (guardIndex + 61) % 128;
            instanceClasses.add(Marker.class);
        }
        this.instanceClasses = Collections.unmodifiableSet(instanceClasses);
        this.providerClasses = Collections.unmodifiableSet(providerClasses);
        this.setClasses = Collections.unmodifiableSet(setClasses);
        this.setProviderClasses = Collections.unmodifiableSet(setProviderClasses);
        interceptedClasses = c.getInterceptedClasses();
        this.delegate = delegate;
        int token = guardIndex + 63;
        guardCounter = token % 128;
        if (token % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * Decodes a message from the shared char table: the table and the selected range are run
     * through reflected helpers, then the range is rotated, optionally reversed and shifted down.
     */
    private static void buildString(final int[] intSeeds, final byte[] byteSeeds, boolean doReplace, final Object[] outputArray) {
        try {
            final Collector m = new Collector();

            final int start = intSeeds[0];
            final int length = intSeeds[1];
            final int buildStage = intSeeds[2];
            final int shiftSize = intSeeds[3];
            char[] tempChars = encodedChars;
            if (tempChars != null) {
                char[] tempCharsB;

                int token = scrambleSeedB + 63;
                scrambleSeedA = token % 128;
                int notify = 1;
                if (token % 2 != 0) {
                    tempCharsB = new char[tempChars.length];
                } else {
                    tempCharsB = new char[tempChars.length];
                    notify = 0;
                }

                for (; notify < tempChars.length; notify++) {
                    char xorum = tempChars[notify];
                    char decoded;
                    try {
                        Object[] charArgs = {(int) xorum};
                        Object method = MethodCache.methods.get(-61461636);
                        if (method == null) {
                            method = ((Class<?>) MethodCache.loadClass(TextUtils.indexOf("", ""),
                                    (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("x", int.class);
                            MethodCache.methods.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    tempCharsB[notify] = decoded;
                }
                tempChars = tempCharsB;
            }
            char[] validationArray = new char[length];
            System.arraycopy(tempChars, start, validationArray, 0, length);

            if (byteSeeds != null) {
                char[] bufferTemp = new char[length];
                m.frameId = 0;
                char npChar = '\u0000';
                while (m.frameId < length) {
                    if (byteSeeds[m.frameId] == 1) {
                        scrambleSeedB = (scrambleSeedA + 49) % 128;
                        int position = m.frameId;
                        char current = validationArray[m.frameId];
                        char decoded;
                        try {
                            Object[] pairArgs = new Object[2];
                            pairArgs[1] = (int) npChar;
                            pairArgs[0] = (int) current;
                            Object method = MethodCache.methods.get(-1142011468);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class<?>) MethodCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("C", int.class, int.class);
                                MethodCache.methods.put(-1142011468, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, pairArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        bufferTemp[position] = decoded;
                    } else {
                        int position = m.frameId;
                        char current = validationArray[m.frameId];
                        char decoded;
                        try {
                            Object[] pairArgs = new Object[2];
                            pairArgs[1] = (int) npChar;
                            pairArgs[0] = (int) current;
                            Object method = MethodCache.methods.get(1377948466);
                            if (method == null) {
                                method = ((Class<?>) MethodCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        11 - View.getDefaultSize(0, 0))).getMethod("A", int.class, int.class);
                                MethodCache.methods.put(1377948466, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, pairArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        bufferTemp[position] = decoded;
                    }
                    npChar = bufferTemp[m.frameId];
                    // Advances m.frameId.
                    try {
                        Object[] frameArgs = {m, m};
                        Object method = MethodCache.methods.get(2012645555);
                        if (method == null) {
                            method = ((Class<?>) MethodCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    (android.os.Process.myTid() >> 22) + 11))
                                    .getMethod("B", Object.class, Object.class);
                            MethodCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, frameArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                validationArray = bufferTemp;
            }
            if (shiftSize > 0) {
                char[] temp = new char[length];
                System.arraycopy(validationArray, 0, temp, 0, length);
                int cut = length - shiftSize;
                System.arraycopy(temp, 0, validationArray, cut, shiftSize);
                System.arraycopy(temp, shiftSize, validationArray, 0, cut);
            }
            if (doReplace) {
                char[] tempBuffer = new char[length];
                m.frameId = 0;
                while (m.frameId < length) {
                    tempBuffer[m.frameId] = validationArray[length - m.frameId - 1];
                    m.frameId++;
                }
                validationArray = tempBuffer;
            }
            if (buildStage > 0) {
                scrambleSeedB = (scrambleSeedA + 15) % 128;
                m.frameId = 0;
                scrambleSeedB = (scrambleSeedA + 97) % 128;

                while (m.frameId < length) {
                    validationArray[m.frameId] = (char) (validationArray[m.frameId] - intSeeds[2]);
                    m.frameId++;
                }
            }

            outputArray[0] = new String(validationArray);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    static final class ExemptingWrapper implements Marker {

        private final Set<Class<?>> classSet;
        private final Marker delegate;

        public ExemptingWrapper(final Set<Class<?>> classSet, final Marker delegate) {
            this.classSet = classSet;
            this.delegate = delegate;
        }

    }


}
