/*
 * Single-method interface that maps one EventWrapper to another.
 */
package app.core;

public interface Transformer3 {

    EventWrapper transform(EventWrapper eventWrapper);
}
