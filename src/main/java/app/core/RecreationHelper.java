package app.core;

import java.lang.reflect.Method;

/**
 * The platform's stop-activity calls that a relaunch before API 28 queues after the old activity pauses: with a
 * reason (recreateWithAnimation) or without (recreate). Like RecreateHelper's handles they are not looked up, so
 * they stay null and recreation takes Activity.recreate().
 */
public class RecreationHelper {
    public static Method recreateWithAnimation;
    public static Method recreate;
}
