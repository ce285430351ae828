package app.core;

public class ScaleInterpolator {
}
