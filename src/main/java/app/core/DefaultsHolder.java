/*
 * Exposes SamResolver.defaultInstance as the shared DEFAULT_SETTINGS constant.
 */
package app.core;

public interface DefaultsHolder {
    
    SamResolver DEFAULT_SETTINGS = SamResolver.defaultInstance;
}
