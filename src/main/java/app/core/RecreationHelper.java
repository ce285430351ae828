package app.core;

import java.lang.reflect.Method;

/** RecreationHelper: written from what its callers use. */
public class RecreationHelper {
    public static Method recreateWithAnimation;
    public static Object recreate;
}
