/*
 * Holds a GeneratedMessage by passing it to the BaseHolder2 constructor.
 */
package app.core;

public final class ConfigWrapper extends BaseHolder2 {
    public ConfigWrapper(GeneratedMessage messageSource) {
        super(messageSource);
    }
}
