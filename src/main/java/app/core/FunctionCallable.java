/*
 * Combines HolderProvider with Kotlin's FunctionBase into one type.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionCallable extends HolderProvider, FunctionBase {
}
