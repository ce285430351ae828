/*
 * Abstract pool whose subclasses implement acquire and accepts; release does nothing by default.
 */
package app.core;

public abstract class ObjectPool {
    public abstract Object acquire();

    public abstract boolean accepts(Object coreObj);

    public void release(Object coreObj) {

    }
}
