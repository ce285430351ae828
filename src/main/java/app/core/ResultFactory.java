/*
 * Creates a type adapter for the given type token under the given core options.
 */
package app.core;

public interface ResultFactory {
    BaseTypeAdapter create(GsonCore coreOptions, TypeToken typeToken);
}
