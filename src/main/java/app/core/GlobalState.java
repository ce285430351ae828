package app.core;

/** The shared default values (DefaultValues) under the name some callers read. */
public interface GlobalState extends DefaultValues {
    String text = DefaultValues.value;
}
