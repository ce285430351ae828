/*
 * Single-method interface that turns a Chain into a Response2.
 */
package app.core;

public interface Transformer2 {
   Response2 transform(Chain chain);
}
