/*
 * Holds the source of a BarcodeResultAdapter cast to ConsentPolicy; the cast throws if the source
 * has another type.
 */
package app.core;

public final class RequestValueHolder {
    public final ConsentPolicy value;

    public RequestValueHolder(BarcodeResultAdapter baseHttpRequest) {
        this.value = (ConsentPolicy) baseHttpRequest.source;
    }
}
