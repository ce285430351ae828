package app.core;

import java.util.List;

/** ConfigRegistry: written from what its callers use. */
public class ConfigRegistry {
    public static ConfigSpec eventFilterFlag;
    public static Object propertyFilterFlag;
    public static Object INSTANCE;
    public static Object FLAG;
    public static Object retryDelay;
    public static Object QUERY_FLAG;
    public static Object QUERY_SETTING;
    public static Object QUERY_PARAMETER;
    public static List FLAG_LIST;
}
