/*
 * Interface joining ReflectionOwner and BooleanSuspendFunction, and adding ClassInfo access.
 */
package app.core;

public interface CameraDescriptor extends ReflectionOwner, BooleanSuspendFunction {
    ClassInfo getClassInfo();
}
