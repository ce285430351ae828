package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates the model of the given class, with the extras its owner passes. */
public interface ViewModelProviderFactory {
    CloseableStore create(Class modelClass, CreationExtras extras);
}
