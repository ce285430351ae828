/*
 * Abstract handler that combines several interfaces and requires subclasses to accept an integer
 * level.
 */
package app.core;

import app.core.g11;

public abstract class IntLevelHandler extends BaseHandler implements ValueSource, ContinuationState, g11 {
    public abstract void setLevel(int level);
}
