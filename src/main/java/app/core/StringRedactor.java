package app.core;

/** StringRedactor: written from what its callers use. */
public interface StringRedactor {
}
