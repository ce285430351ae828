package app.core;

/**
 * Runnable that sends any Exception from execute to onError. An Error or other Throwable passes
 * through run uncaught.
 */
public abstract class CallbackTask3 implements Runnable {

                            public final Job callback;

                            public CallbackTask3() {
        this.callback = null;
    }

                            public CallbackTask3(Job callback) {
        this.callback = callback;
    }

        public abstract void execute();


    /**
     * Passes the exception to callback. With the no-argument constructor, callback is null and the
     * exception is dropped.
     */
    public void onError(Exception e) {

                            if (callback != null) {
        callback.setException(e);
    }
    }

                            @Override
        public final void run() {
        try {
        execute();
    } catch (Exception e) {
        onError(e);
    }
    }
}
