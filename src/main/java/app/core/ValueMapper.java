/*
 * Maps one value to a result, with a Continuation passed alongside it.
 */
package app.core;

public interface ValueMapper {
   Object apply(Object value, Continuation continuation);
}
