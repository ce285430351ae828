/*
 * Encodes an AccountCache into bytes and sends it, with a priority, through one of two batch
 * senders built from the same ServiceFactory. The constructor initializes ServiceLocator, obtains
 * a factory for LogConfig.INSTANCE and builds the senders. upload then chooses the sender from
 * config.format and the priority from the cache's priorityLevel. Format 0 uses the JSON sender,
 * which exists only when LogConfig lists the "json" encoding; every other format uses the second
 * sender.
 */
package app.core;

import android.content.Context;

public final class EventUploader implements UploadSink {
    public final SenderConfig config;
    /**
     * Stays null unless "json" is a supported encoding, in which case upload drops format-0
     * caches.
     */
    public ExecutorHolder2 jsonSink;
    public final ExecutorHolder2 sink;

    public EventUploader(Context context, SenderConfig config) {
        this.config = config;
        LogConfig logConfig = LogConfig.INSTANCE;
        // Must run before ServiceLocator.getInstance() on the next line.
        ServiceLocator.initialize(context);
        ServiceFactory factory = ServiceLocator.getInstance().newFactory(logConfig);
        if (LogConfig.SUPPORTED_ENCODINGS.contains(new LogTag("json"))) {
            jsonSink = new ExecutorHolder2(new ProviderFactory(factory, 2));
        }
        this.sink = new ExecutorHolder2(new ProviderFactory(factory, 3));
    }

    @Override
    public final void upload(AccountCache cache) {
        SenderConfig config = this.config;
        final EventPriority priority = EventPriority.VERY_LOW;
        final EventPriority priority2 = EventPriority.DEFAULT;
        byte[] encoded;
        EncodedPayload payload;
        // Format 0 goes to the JSON sink, which is only present when JSON encoding is supported.
        if (config.format == 0) {
            ExecutorHolder2 holder = this.jsonSink;
            // With no JSON sender the cache is returned from without being encoded or sent.
            if (holder == null) {
                return;
            }
            BatchSender sender = (BatchSender) holder.get();
            // A nonzero level, e.g. 1 or -1, is sent at DEFAULT priority; only 0 is sent at
            // VERY_LOW.
            if (cache.priorityLevel != 0) {
                encoded = cache.encode(config.format);
                payload = new EncodedPayload(encoded, priority2, null);
                sender.send(payload);
            } else {
                encoded = cache.encode(config.format);
                payload = new EncodedPayload(encoded, priority, null);
                sender.send(payload);
            }
        } else {
            // The constructor always creates this sender, so formats such as 1 or 2 never return
            // early.
            BatchSender sender = (BatchSender) this.sink.get();
            if (cache.priorityLevel != 0) {
                encoded = cache.encode(config.format);
                payload = new EncodedPayload(encoded, priority2, null);
                sender.send(payload);
            } else {
                encoded = cache.encode(config.format);
                payload = new EncodedPayload(encoded, priority, null);
                sender.send(payload);
            }
        }
    }
}
