package app.core;

public abstract class Constants2 {

    /**
     * Set once in the static block below; its value is 0.
     */
    public static final int DEFAULT_MODE;

    static {
        // Initialize the default mode
        DEFAULT_MODE = 0;
        // Retrieve the class loader associated with this class
        Constants2.class.getClassLoader();
    }
}
