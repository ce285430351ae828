/*
 * Disposing releases the held fragment: first its disposables are disposed, then
 * FragmentReleaser.release receives the fragment.
 */
package app.core;

public final class DisposableAction extends Disposable {
    public final BaseFragment actionHolder;

    public DisposableAction(BaseFragment flow) {
        this.actionHolder = flow;
    }

    @Override
    public final void onDispose() {
        BaseFragment flow = this.actionHolder;
        flow.disposables.dispose();
        FragmentReleaser.release(flow);
    }
}
