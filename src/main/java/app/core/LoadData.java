package app.core;

/**
 * One load of a model loader: the key the data is cached under and the fetcher that gets it.
 */
public final class LoadData {
    public final DigestKey sourceKey;
    public final DataFetcher fetcher;

    public LoadData(DigestKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
