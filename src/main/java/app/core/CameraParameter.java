package app.core;

/** Base of the camera parameter values. */
public abstract class CameraParameter {
}
