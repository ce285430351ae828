package app.core;

public interface FunctionCallable extends HolderProvider, FunctionBase {
}
