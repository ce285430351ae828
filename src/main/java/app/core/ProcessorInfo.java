/*
 * Reads the available processor count once, at class initialization.
 */
package app.core;

public abstract class ProcessorInfo {

    public static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();

}
