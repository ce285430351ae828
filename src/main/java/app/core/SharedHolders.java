/*
 * Holds two static helper instances, built once when the class loads.
 */
package app.core;

public abstract class SharedHolders {
    public static final ThreadPoolHolder primaryHelper = new ThreadPoolHolder(2);
    public static final Executors2 secondaryHelper = new Executors2(7);
}
