/*
 * Holds one SharedInstance, created when the class is initialized.
 */
package app.core;

public abstract class SharedInstances2 {
    public final static SharedInstance instance = new SharedInstance() ;
}
