/*
 * Interface combining HolderProvider with Kotlin's FunctionBase, adding no members of its own.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;

public interface ConfigListener extends HolderProvider, FunctionBase {
}
