/*
 * Builds load requests for one of four model types, chosen by kind: 0 is a byte array, 1 is a
 * data-URI string, 2 is a File, and any other value is a GlideUrl. The payload is the helper for
 * that kind, and its type must match the kind or the cast throws.
 */
package app.core;

import java.io.File;

public final class ImageModelLoader implements ModelLoader {
    /**
     * Selects both the expected model type and how payload is cast; it is fixed at construction.
     */
    public final int kind;
    public final Object payload;

    public ImageModelLoader(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                // A model that is not a byte array throws ClassCastException here, even though
                // handles accepted it.
                byte[] bytes = (byte[]) model;
                return new LoadData(new ObjectKey(bytes), new LocalUriFetcher(bytes, 1, (KeyCodec) this.payload));
            case 1:
                // The fetcher gets the model's string form, while the cache key wraps the model
                // object itself.
                return new LoadData(new ObjectKey(model), new ThumbnailFetcher(0, model.toString(), (DataUriDecoder) this.payload));
            case 2:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new ThumbnailFetcher(1, file, (FileSerializer) this.payload));
            default:
                GlideUrl urlModel = (GlideUrl) model;
                // The url itself serves as the cache key.
                return new LoadData(urlModel, new OkHttpStreamFetcher((okhttp3.Call.Factory) this.payload, urlModel));
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The check is case-sensitive and needs a non-null model: "data:image/png;..."
                // matches, but "DATA:image" or an http URL does not.
                return model.toString().startsWith("data:image");
            case 2:
                // Kinds 0, 2 and default accept every model, so type mismatches surface only in
                // buildLoadData.
                return true;
            default:
                return true;
        }
    }
}
