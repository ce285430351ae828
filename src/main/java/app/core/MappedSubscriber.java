package app.core;

import app.core.k51;

public final class MappedSubscriber extends AbstractOperator {
    public final int index;
    public final k51 source;

    public MappedSubscriber(ReactiveStream binding, k51 sink, int index) {
        super(binding);
        this.source = sink;
        this.index = index;
    }

    /**
     * Each subscription gets a fresh worker from source. The observer is wrapped with that worker
     * and the index before it goes downstream.
     */
    @Override
    public final void subscribeActual(Subscriber observer) {
        Worker worker = this.source.OooO00o();
        QueueSubscriber queueSubscriber = new QueueSubscriber(observer, worker, this.index);
        this.downstream.emit(queueSubscriber);
    }
}
