/*
 * Factory that returns a new OrderedEntryStore when the requested class equals the type of one of
 * its ClassHolder initializers.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProviderFactory {
    public final ClassHolder[] initializers;

    public ViewModelFactory(ClassHolder... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final CloseableStore create(Class modelClass, CreationExtras extras) {
        ClassHolder[] holderArr = this.initializers;
        OrderedEntryStore model = null;
        // The loop does not stop at a match, so a duplicate type just builds another store. With
        // no match at all, the class name goes into an IllegalArgumentException.
        for (ClassHolder classHolder : holderArr) {
            if (classHolder.type.equals(modelClass)) {
                model = new OrderedEntryStore();
            }
        }
        if (model == null) {
            String canonicalName = modelClass.getName();
            throw new IllegalArgumentException("No initializer set for given class ".concat(canonicalName));
        }
        return model;
    }
}
