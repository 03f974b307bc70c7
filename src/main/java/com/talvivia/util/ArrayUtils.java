/*
 * Offers an array check that treats null arrays as empty.
 */
package com.talvivia.util;

/**
 * 数组工具类。
 */
public abstract class ArrayUtils {

    public static <T> boolean isEmpty(T[] array) {
        if (array == null) {
            return true;
        }

        // An array counts as empty unless it has a non-null element, e.g. {null, "a"} returns
        // false, while {} and {null} return true.
        for (T element : array) {
            if (element != null) {
                return false;
            }
        }
        return true;
    }
 
}
