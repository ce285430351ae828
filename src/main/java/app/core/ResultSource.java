package app.core;

/**
 * Extends InsetsReadable with a single accessor that returns an Annotations3 result.
 */
public interface ResultSource extends InsetsReadable {

  Annotations3 getResult();
}
