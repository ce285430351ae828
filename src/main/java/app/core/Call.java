/*
 * Wraps another Call2 so that asynchronous results reach their callback through a fixed Executor,
 * while every other operation is forwarded unchanged to the delegate. Only enqueue involves the
 * executor; execute, cancel, isExecuted and request go straight to the delegate.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Response;

public final class Call implements Call2 {

    public final Executor callbackExecutor; public final Call2 delegate;

    public Call( Executor executor, Call2 call ) {
        this.callbackExecutor = executor; this.delegate = call;
    }

    @Override
    public final void enqueue( final ResponseCallback callback){
        // The caller's callback is wrapped in an ExecutorCallback holding the executor and this
        // wrapper, so the delegate's completion is handed off to that executor.
        this.delegate.enqueue(new ExecutorCallback(this.callbackExecutor, this, callback));
    }

    @Override
    public final boolean isExecuted(){
        return this.delegate.isExecuted();
    }

    @Override
    public final Response execute( ) throws IOException{
        // Runs synchronously on the calling thread; the callback executor plays no part here.
        return this.delegate.execute();
    }

    @Override
    public final void cancel(){
        this.delegate.cancel();
    }

    @Override
    public final Call2 copy() {return new Call( this.callbackExecutor, this.delegate.copy() ) ;}

    @Override
    public final okhttp3.Request request() {
        return this.delegate.request();
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
