package app.core;

public class ShakeState {
}
