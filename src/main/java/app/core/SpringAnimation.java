package app.core;

public class SpringAnimation {
}
