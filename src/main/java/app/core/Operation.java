/*
 * Value that pairs a cancellable flag with a function, compared and hashed on both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Operation {
    public final boolean cancellable;
    public final Object function;

    public Operation(boolean cancellable, ValueProvider3 function) {
        this.cancellable = cancellable;
        this.function = function;
    }

    public Operation(ValueProvider3 function) {
        // Defaults to not cancellable.
        this(false, function);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // Intrinsics.areEqual treats two null functions as equal.
            if(!(other instanceof Operation) || this.cancellable != ((Operation)other).cancellable || !Intrinsics.areEqual(this.function, ((Operation)other).function)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flag = this.cancellable ? 1 : 0;
        // Yields 31 when cancellable, else 0; e.g. a cancellable Operation with a null function
        // hashes to 31.
        int result = (flag != 0 ? 1 : flag) * 0x1F;
        Object value = this.function;
        return (value == null ? 0 : value.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "Operation(cancellable=" + this.cancellable + ", function=" + this.function + ')';
    }
}
