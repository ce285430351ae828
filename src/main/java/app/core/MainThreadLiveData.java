/*
 * Makes LiveData's protected postValue and setValue public by delegating straight to them.
 * postValue is final here, while subclasses may still override setValue.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * 用于线程管理：
 * MainThreadLiveData 如果在子线程中更新值，会发送到主线程。 否则与LiveData 一致
 *
 * @param <T>
 */
public class MainThreadLiveData<T> extends LiveData<T> {
    public final void postValue(T t) {
        super.postValue(t);
    }

    public MainThreadLiveData() {
        super();
    }

    public MainThreadLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
