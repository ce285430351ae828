package app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Binder interface where each callback delivers a Status together with one result value.
 */
public interface ResultListener7 extends IInterface {

                            void onFirstResult(
                            Status status, ResultHolder dataHolder);

                            void onSecondResult(Status status, IndexedFlag flag);
}
