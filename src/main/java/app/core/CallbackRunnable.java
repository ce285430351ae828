/*
 * Runs a stored callback later: run passes argument to target.onResult. Both switch branches make
 * the same call, so mode has no effect on behaviour.
 */
package app.core;

public final class CallbackRunnable implements Runnable {
    public final Callback4 target;
    public final Result2 argument;
    public final int mode;

    public CallbackRunnable(Callback4 target, Result2 argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.onResult(argument);
                break;


            default:
                target.onResult(argument);
                break;
        }
    }
}
