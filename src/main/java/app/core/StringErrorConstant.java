/*
 * Constant value that carries only an error message. Reading the value is unsupported, its type is
 * an error type built from the message, and toString returns the message.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StringErrorConstant extends ConstantValue {

    public final String message;

    public StringErrorConstant(String message) {
        // Unit is passed to the superclass because this constant has no real value to store.
        super(UnitSingleton.INSTANCE);
        this.message = message;
    }

    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final TypeDescriptor getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // The message is passed into the error type, so diagnostics show the same text as
        // toString.
        ErrorKind stringError = ErrorKind.ERROR_CONSTANT_VALUE;
        return ErrorTypes.createErrorType(stringError, message);
    }

    @Override
    public final String toString() {
        return message;
    }
}
