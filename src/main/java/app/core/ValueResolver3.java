/*
 * Single-method interface whose resolve takes a Continuation and returns any object.
 */
package app.core;

public interface ValueResolver3 {

    Object resolve(Continuation continuation);
}
