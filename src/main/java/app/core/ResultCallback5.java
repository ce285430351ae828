package app.core;

import androidx.emoji2.text.MetadataRepo;

/**
 * Two-outcome callback: a Throwable on failure or a MetadataRepo on success.
 */
public abstract class ResultCallback5 {
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(MetadataRepo channelHolder);
}
