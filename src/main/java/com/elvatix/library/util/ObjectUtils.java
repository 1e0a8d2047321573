/*
 * isNotNull is true for any non-null reference.
 */
package com.elvatix.library.util;

/**
 * Null checks.
 */
public class ObjectUtils {

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
