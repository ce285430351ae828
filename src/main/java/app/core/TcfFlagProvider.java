package app.core;

/** The measurement TCF flags' type, as the lazy flag supplier hands it out. */
public interface TcfFlagProvider {
}
