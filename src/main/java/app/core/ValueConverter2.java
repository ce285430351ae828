package app.core;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds a ModelLoader from a MultiModelLoaderFactory, as registered in ConverterBinding.
 */
public interface ValueConverter2 {
    ModelLoader convert(MultiModelLoaderFactory channelHolder);
}
