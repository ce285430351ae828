package app.core;

/**
 * Receives a stream's signals: onSubscribe once, then any number of onNext calls, then at most
 * one onError or onComplete.
 */
public interface Subscriber {
    void onSubscribe(RequestControl subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
