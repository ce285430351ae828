/*
 * Serializable base whose subclasses supply a value and a validity flag.
 */
package app.core;

import java.io.Serializable;

public abstract class ValueHolder4 implements Serializable {


    public abstract boolean isValid();

    public abstract Object getValue();


}
