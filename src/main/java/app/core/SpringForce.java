package app.core;

public class SpringForce {
}
