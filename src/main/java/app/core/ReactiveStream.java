package app.core;

import java.util.concurrent.TimeUnit;

public abstract class ReactiveStream {

                            public static final int bufferSize;

                            static {

                            // Reads the system property rx2.buffer-size, default 128, with a floor
                            // of 16. For example, a value of 8 gives 16.
                            bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128));
        }


                            /**
                             * Always uses seconds on the computation scheduler. A negative delay
                             * or period is clamped to 0, so -5 becomes 0.
                             */
                            public static TimerObservable timer(long delay, long period) {
        TimeUnit unit = TimeUnit.SECONDS;
        MainScheduler sched = SchedulerPool.computation;

                            Preconditions5.checkNotNull(unit, "unit is null");

                            Preconditions5.checkNotNull(sched, "scheduler is null");
        return new TimerObservable(Math.max(0L, delay), Math.max(0L, period), sched);
    }


        public final MappedSubscriber withBuffer(MainScheduler handler) {
                            int size = bufferSize;
                            if (size <= 0) {
                            throw new IllegalArgumentException(ViewConversions.concat("bufferSize > 0 required but it was ", size));
        }
        return new MappedSubscriber(this, handler, size);
    }


        public abstract void subscribeActual(Subscriber observer);


        /**
         * Exceptions must leave as NullPointerException, because Reactive Streams allows only that
         * from subscribe.
         */
        public final void subscribe(Subscriber observer) {

        try {
        Preconditions5.checkNotNull(observer, "s is null");

                            try {
                            subscribeActual(observer);
        } catch (NullPointerException ex) {

                            throw ex;
        } catch (Throwable ex) {

                            // Any other Throwable is reported to RxPlugins and CrashReporter
                            // first, then wrapped as the cause of a new NullPointerException.
                            RxPlugins.onError(ex);
                            CrashReporter.report(ex);

                            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            npe.initCause(ex);
                            throw npe;
        }
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    }


                            /**
                             * A count of 0 is accepted, and only negative values are rejected.
                             */
                            public final TimedRequest limit(long count) {
                            if (count < 0) {
                            throw new IllegalArgumentException(ClassRegistry2.concatWithLong("count >= 0 required but it was ", count));
        }
        return new TimedRequest(this, count);
    }


                            // rethrows any throwable without declaring it
                            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
