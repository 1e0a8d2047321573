/*
 * Tries Class.forName, which also initialises the class when it is found; only
 * ClassNotFoundException counts as missing, so other load errors propagate.
 */
package com.elvatix.library.util;

/**
 * Checks for classes by name, such as an ad platform's SDK that the app may leave out.
 */
public class ClassUtils {

    public static boolean isClassNotFound(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
