package app.core;

import com.google.android.gms.common.api.Status;

/** ResolvableException: written from what its callers use. */
public class ResolvableException extends RuntimeException {
    public Status status;
}
