/*
 * Tag type that exposes one untyped value through getValue5.
 */
package app.core;

public interface ValueProvider3 extends TagBase {
    Object getValue5();
}
