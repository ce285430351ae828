package app.core;

/** A reflected declaration container backed by a Java class. */
public interface KClassRef {

    Class getJavaClass();
}
