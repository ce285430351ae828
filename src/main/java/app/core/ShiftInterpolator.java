package app.core;

public class ShiftInterpolator {
}
