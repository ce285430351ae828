/*
 * Single callback that receives a BaseFragment.
 */
package app.core;

public interface ResultListener {

    void onResult(BaseFragment fragment);
}
