/*
 * Copies the array one slot longer, puts element last and leaves the input unchanged.
 */
package com.velrono.data.util;

import java.util.Arrays;

public class ArrayUtils {
    public static <T> T[] append(T[] array, T element) {
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }
}
