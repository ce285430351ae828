package app.core;

public class RippleState {
}
