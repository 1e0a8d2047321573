/*
 * Builds the error texts passed to onFeedAdError; loadError("Feed", 40006, "bad") gives "Feed ad
 * load failed,code:40006,message:bad". The tests build their expected texts with these methods, so
 * any wording change moves them too.
 */
package com.elvatix.adunion.message;

/**
 * The error messages reported to the app's listener.
 */
public class AdErrorMessages {

    public static String platformNotFound(String platformName) {
        return "Not found the ad platform," + platformName;
    }

    public static String sdkError(String adType, String detail) {
        return adType + " ad sdk error," + detail;
    }

    public static String classNotFound(String className) {
        return "Not found the class " + className;
    }

    public static String loadError(String adType, int code, String message) {
        return adType + " ad load failed,code:" + code + ",message:" + message;
    }
}
