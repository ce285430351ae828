/*
 * On each subscription, wraps the downstream subscriber in a QueueSubscriber with a new worker
 * from the scheduler and the stored index, then subscribes that wrapper to the parent stream.
 */
package app.core;

public final class MappedSubscriber extends SubscriberBase {
    public final int index;
    public final MainScheduler source;

    public MappedSubscriber(ReactiveStream binding, MainScheduler sink, int index) {
        super(binding);
        this.source = sink;
        this.index = index;
    }

    @Override
    public final void dispatch(Subscriber observer) {
        // Each subscription gets its own worker, so separate subscribers never share one.
        Worker worker = this.source.createWorker();
        QueueSubscriber queueSubscriber = new QueueSubscriber(observer, worker, this.index);
        this.parent.subscribe(queueSubscriber);
    }
}
