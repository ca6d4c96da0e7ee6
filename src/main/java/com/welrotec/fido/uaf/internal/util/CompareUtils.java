package com.welrotec.fido.uaf.internal.util;

import java.util.Arrays;

/**
 * This class provides utility methods for comparing data.
 */
public class CompareUtils {

    /**
     * Performs a deep comparison of two objects. If both objects are of array types the
     * comparison is again performed deeply.
     *
     * @param o1 first object
     * @param o2 second object
     * @return True if the two objects are equal. False otherwise.
     */
    private static boolean deepEquals0(final Object o1, final Object o2) {
        // getComponentType is null for any non-array, so two non-arrays pass the check below,
        // while an array against a non-array fails it.
        final Class componentType1 = o1.getClass().getComponentType();
        final Class componentType2 = o2.getClass().getComponentType();
        // Component types must match exactly: int[] never equals long[], and String[] never equals
        // Object[] even with the same contents.
        if (componentType1 != componentType2) {
            return false;
        } else {
            // Any array with a reference component type, including nested primitive arrays such as
            // int[][], is compared element by element here. The cast of o2 holds because its
            // component type matches.
            if (o1 instanceof Object[]) {
                return Arrays.deepEquals((Object[]) o1, (Object[]) o2); // multi dimensional array
            } else if (componentType1 == Byte.TYPE) {
                return Arrays.equals((byte[]) o1, (byte[]) o2); // all primitive types considered
            } else if (componentType1 == Short.TYPE) {
                return Arrays.equals((short[]) o1, (short[]) o2);
            } else if (componentType1 == Integer.TYPE) {
                return Arrays.equals((int[]) o1, (int[]) o2);
            } else if (componentType1 == Long.TYPE) {
                return Arrays.equals((long[]) o1, (long[]) o2);
            } else if (componentType1 == Character.TYPE) {
                return Arrays.equals((char[]) o1, (char[]) o2);
            } else if (componentType1 == Float.TYPE) {
                return Arrays.equals((float[]) o1, (float[]) o2);
            } else if (componentType1 == Double.TYPE) {
                return Arrays.equals((double[]) o1, (double[]) o2);
            } else if (componentType1 == Boolean.TYPE) {
                return Arrays.equals((boolean[]) o1, (boolean[]) o2);
            } else {
                // Reached only when both are non-arrays.
                return o1.equals(o2);
            }
        }
    }

    /**
     * Perform a deep equal comparison between the two elements.
     *
     * @param element1 First element to be checked
     * @param element2 Second element to be checked.
     * @return True if the objects are the same,
     * False otherwise.
     */
    public static boolean equals(final Object element1, final Object element2) {
        boolean isEqual = false;
        // Also covers both being null.
        if (element1 == element2) {
            isEqual = true;
        } else if (element1 != null && element2 != null) { // invariance - o1 and o2 both not null here
            isEqual = deepEquals0(element1, element2);
        }
        // Exactly one of the elements is null: they cannot be equal.
        return isEqual;
    }

    /**
     * Checks if the two strings are the same, ignoring cases.
     *
     * @param string1 First string to be checked.
     * @param string2 Second string to be checked.
     * @return True if the strings are the same. False otherwise.
     */
    public static boolean equalsCaseInsensitive(final String string1, final String string2) {
        // The same reference (including both null) is always equal.
        if (string1 == string2) {
            return true;
        }
        if (string1 != null && string2 != null) {
            return string1.compareToIgnoreCase(string2) == 0;
        } else {
            return false;
        }
    }

    /**
     * Generates a hash code for the input objects.
     *
     * @param objectArray Array of objects for which the hashcode needs to be generated
     * @return the generated hash code
     */
    public static int hashCode(final Object... objectArray) {
        // Nested arrays hash by content, matching equals. For example, hashCode(a, b) is 31 * (31
        // + h(a)) + h(b), with null elements hashing to 0.
        return Arrays.deepHashCode(objectArray);
    }

    /**
     * Checks if the input objects are of the same type.
     *
     * @param element1 First object to be checked.
     * @param element2 Second object to be checked.
     * @return True if the two objects are of the same type. False otherwise.
     */
    public static boolean isSameType(final Object element1, final Object element2) {
        if (element1 == null || element2 == null) {
            // Both null counts as the same type; exactly one null does not.
            return element1 == null && element2 == null;
        }
        // Exact class match only, so a subclass instance is not the same type.
        return element1.getClass().equals(element2.getClass());
    }
}
