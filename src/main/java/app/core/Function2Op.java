/*
 * Single-method interface that maps one Object value to another Object.
 */
package app.core;

public interface Function2Op {
    Object applyValue(Object obj);
}
