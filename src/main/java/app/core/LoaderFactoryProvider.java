/*
 * Builds a model loader chosen by the kind fixed at construction, and INSTANCE uses kind 0. Kinds
 * 0 to 3 need nothing from channelHolder. Kinds 4 to 7 and the default wrap a loader that
 * channelHolder builds from a source type to a data type, such as Uri to InputStream.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class LoaderFactoryProvider implements ValueConverter2 {
    public static final LoaderFactoryProvider INSTANCE = new LoaderFactoryProvider(0);
    public final int kind;

    public LoaderFactoryProvider(int i) {
        this.kind = i;
    }

    @Override
    public final m02 convert(ChannelHolder channelHolder) {
        switch (kind) {
            case 0: {
                return qi3.INSTANCE;
            }
            case 1: {
                return new ImageModelLoader(0, new DescriptorFactory(11));
            }
            case 2: {
                return new ImageModelLoader(0, new Decoder(12));
            }
            case 3: {
                return new qi3(1);
            }
            case 4: {
                // Kinds 4 to 6 all use UriModelLoader2 with mode 0 and differ only in the data
                // type they request.
                return new UriModelLoader2(channelHolder.build(Uri.class, AssetFileDescriptor.class), 0);
            }
            case 5: {
                return new UriModelLoader2(channelHolder.build(Uri.class, ParcelFileDescriptor.class), 0);
            }
            case 6: {
                return new UriModelLoader2(channelHolder.build(Uri.class, InputStream.class), 0);
            }
            case 7: {
                return new UriModelLoader2(channelHolder.build(w31.class, InputStream.class), 1);
            }
            // Any kind outside 0 to 7, negatives included, lands here.
            default: {
                return new fk3(channelHolder.build(w31.class, InputStream.class));
            }
        }
    }
}
