package app.core;

/**
 * Two-outcome callback: a Throwable on failure or a ChannelHolder on success.
 */
public abstract class ResultCallback5 {
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(ChannelHolder channelHolder);
}
