/*
 * Debounce gate that returns true and records the time only when more than 500 ms have passed
 * since the last accepted call, otherwise false.
 */
package com.mividor.gyyxsdk;

public class UAUtil {
    private static long lastClickTime;
    private static final long TIME_INTERVAL = 500L;

    public static boolean isClickAvaliable() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > TIME_INTERVAL) {
            lastClickTime = nowTime;
            return true;
        } else {
            return false;
        }
    }
}
