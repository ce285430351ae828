/*
 * An empty abstract subclass of BaseSheetState that adds nothing to it.
 */
package app.core;

public abstract class BaseSheetState2 extends BaseSheetState {
}
