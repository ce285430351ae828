package app.core;

/** JVM names of property accessors. */
public abstract class AccessorNames {
    /**
     * The getter name of a property: an "is" name such as isOpen stays as it is, any other name gets
     * "get" and a capital first letter, so count becomes getCount.
     */
    public static String accessorName(String propertyName) {
        if (propertyName.startsWith("is") && propertyName.length() > 2 && !Character.isLowerCase(propertyName.charAt(2))) {
            return propertyName;
        }
        if (propertyName.isEmpty()) {
            return "get";
        }
        return "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }
}
