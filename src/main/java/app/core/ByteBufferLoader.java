package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Fetches a model's data at once: kind 0 maps a file into a read-only ByteBuffer, kind 1 hands
 * the model itself on (it already is the data).
 */
public final class ByteBufferLoader implements DataFetcher {
    public final int kind;
    public final Object model;

    public ByteBufferLoader(int kind, Object model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Class getTargetClass() {
        return kind == 0 ? ByteBuffer.class : model.getClass();
    }

    @Override
    public void start() {
    }

    @Override
    public void enqueue(Priority priority, DataCallback dataCallback) {
        if (kind != 0) {
            dataCallback.onDataReady(model);
            return;
        }
        ByteBuffer buffer;
        try (RandomAccessFile file = new RandomAccessFile((File) model, "r");
             FileChannel channel = file.getChannel()) {
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size()).load();
        } catch (IOException e) {
            dataCallback.onLoadFailed(e);
            return;
        }
        dataCallback.onDataReady(buffer);
    }

    /** Local data, as the other local fetchers report it. */
    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void cancel() {
    }
}
