package app.core;

public class ValueAnimatorWrapper {
}
