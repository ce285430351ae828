package app.core;

public class FadeDrawableHolder {
}
