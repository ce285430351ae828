/*
 * Exposes a CloseableRegistry as the implementer's view-model store.
 */
package app.core;

public interface ViewModelStoreProvider {
    CloseableRegistry getViewModelStore();
}
