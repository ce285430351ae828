/*
 * Delivers periodic ticks to each subscriber. subscribeActual wraps the subscriber in a
 * PeriodicObserver, passes that observer to the subscriber as its subscription, then asks the
 * scheduler to run it after delay and every period. The handle the scheduler returns is stored
 * once in the observer's disposableRef.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends ReactiveStream {

    public final long delay;

    public final MainScheduler scheduler;
    public final long period;



    public TimerObservable(long delay, long period, MainScheduler scheduler2) {
        super();
        TimeUnit unit = TimeUnit.SECONDS;
        this.delay = delay;
        this.period = period;
        this.scheduler = scheduler2;
    }



    @Override
    public final void subscribeActual(Subscriber subscriber) {
        PeriodicObserver runnableObserver = new PeriodicObserver(subscriber);
        // Subscribing before scheduling gives the subscriber its handle before any tick can
        // arrive.
        subscriber.onSubscribe(runnableObserver);
        TimeUnit unit = TimeUnit.SECONDS;
        MainScheduler scheduler2 = this.scheduler;

        Action task = scheduler2.schedulePeriodically(runnableObserver, this.delay, this.period);

        AtomicReference<Action> reference = runnableObserver.disposableRef;
        Preconditions5.checkNotNull(task, "d is null");
        // If the reference already holds DISPOSED, the subscriber cancelled during scheduling, so
        // the new task is passed to run2 and the method returns without reporting.
        while (!reference.compareAndSet(null, task)) {
            // Another task is already set: drop ours and report unless it was disposed
            if (reference.get() != null) {
                task.run2();
                if (reference.get() != DisposableState.DISPOSED) {
                    CrashReporter.onError(new IllegalStateException("Disposable already set!"));
                    return;
                }
                return;
            }
        }
    }
}
