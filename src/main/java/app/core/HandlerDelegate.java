package app.core;

/** The handler a scoped handler passes work to. */
public interface HandlerDelegate {
}
