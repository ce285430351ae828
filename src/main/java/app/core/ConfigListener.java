package app.core;

/**
 * Combines HolderProvider and FunctionBase without adding any members.
 */
public interface ConfigListener extends HolderProvider, FunctionBase {
}
