package app.core;

/**
 * Builds a ModelLoader from a ChannelHolder, as registered in ConverterBinding.
 */
public interface ValueConverter2 {
    ModelLoader convert(ChannelHolder channelHolder);
}
