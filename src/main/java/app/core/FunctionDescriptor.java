/*
 * Interface adding an extension receiver and external, infix and operator flags to BoundProvider.
 */
package app.core;

public interface FunctionDescriptor extends BoundProvider {
    ConstantValue getExtensionReceiver();

    boolean isExternal();

    boolean isInfix();

    boolean isOperator();
}
