package app.core;

/** Resumes the work that waited for a size. */
public interface SizeCallback {
    void resume(Object value);
}
