package app.core;

/**
 * Turns a model (a url, uri, file, byte array...) into the data an image is decoded from: the
 * cache key and the fetcher of a load.
 */
public interface ModelLoader {
    /** The load of the model at the size, or null when this loader can't load it. */
    LoadData buildLoadData(Object model, int width, int height, DecodeOptions options);

    /** Whether this loader can load the model. */
    boolean handles(Object model);
}
