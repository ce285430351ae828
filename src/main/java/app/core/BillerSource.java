/*
 * Declares a named element that can supply a BillerConfig.
 */
package app.core;

public interface BillerSource extends NamedElement {
    BillerConfig getConfig();
}
