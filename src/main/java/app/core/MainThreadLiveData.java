package app.core;

import android.os.Looper;

import androidx.lifecycle.OooO0O0;

/**
 * 用于线程管理：
 * MainThreadLiveData 如果在子线程中更新值，会发送到主线程。 否则与LiveData 一致
 *
 * @param <T>
 */
public class MainThreadLiveData<T> extends OooO0O0<T> {
    /**
     * May be called from any thread. The value reaches the main thread through a handler on the
     * main looper.
     */
    public final void postValue(T t) {
        boolean postTask;
        synchronized (OooO00o) {
            // A task is posted only when OooO0o still equalled OooOO0O. Calls before that task
            // runs just replace OooO0o, so only the latest value is delivered.
            postTask = OooO0o == OooOO0O;
            OooO0o = t;
        }
        if (postTask) {
            ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
            TaskExecutorImpl delegate = executor.delegate;
            // Lazily create the main-thread handler under the executor's lock
            if (delegate.mainHandler == null) {
                synchronized (delegate.lock) {
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = TaskExecutorImpl.createAsync(Looper.getMainLooper());
                    }
                }
            }
            delegate.mainHandler.post(OooOO0);
        }
    }

    public MainThreadLiveData() {
        super();
    }

    public MainThreadLiveData(T value) {
        super(value);
    }

    @Override // androidx.lifecycle.OooO0O0
    public void OooOO0(T value) {
        OooO00o("setValue");
        OooO0oO++;
        OooO0o0 = value;
        OooO0OO(null);
    }
}
