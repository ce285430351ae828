/*
 * Unchecked exception that carries a message and, through the second constructor, a cause.
 */
package app.core;

public final class ConfigException2 extends RuntimeException {

    public ConfigException2(String str) {
        super(str);
    }

    public ConfigException2(String str, Throwable th) {
        super(str, th);
    }

}
