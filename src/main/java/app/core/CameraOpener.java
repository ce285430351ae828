package app.core;

public class CameraOpener {
}
