package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to its parent on a worker of the given scheduler, so the parent's start-up work runs
 * there; the signals pass through unchanged, and cancelling or ending the stream disposes the
 * worker.
 */
public final class ScheduledStream extends SubscriberBase {
    public final MainScheduler scheduler;

    public ScheduledStream(ReactiveStream parent, MainScheduler scheduler) {
        super(parent);
        this.scheduler = scheduler;
    }

    @Override
    public void dispatch(Subscriber observer) {
        Worker worker = scheduler.createWorker();
        OnWorker subscriber = new OnWorker(observer, worker);
        observer.onSubscribe(subscriber);
        worker.schedule(() -> parent.subscribe(subscriber), 0L, TimeUnit.NANOSECONDS);
    }

    static final class OnWorker implements Subscriber, RequestControl {
        final Subscriber downstream;
        final Worker worker;
        final AtomicReference<RequestControl> upstream = new AtomicReference<>();
        long pendingDemand;

        OnWorker(Subscriber downstream, Worker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(RequestControl subscription) {
            if (SubscriptionHelper.setOnce(upstream, subscription)) {
                long demand;
                synchronized (this) {
                    demand = pendingDemand;
                    pendingDemand = 0L;
                }
                if (demand != 0L) {
                    subscription.request(demand);
                }
            }
        }

        @Override
        public void onNext(Object item) {
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long demand) {
            if (!SubscriptionHelper.validate(demand)) {
                return;
            }
            RequestControl subscription;
            synchronized (this) {
                subscription = upstream.get();
                if (subscription == null) {
                    // Asked before the parent is subscribed: kept until onSubscribe.
                    pendingDemand = pendingDemand + demand < 0L ? Long.MAX_VALUE : pendingDemand + demand;
                    return;
                }
            }
            subscription.request(demand);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancelReference(upstream);
            worker.dispose();
        }
    }
}
