/*
 * Contract for handling a button binding with a parameter map, returning a HandlerResult.
 */
package app.core;

import java.util.Map;

public interface RequestHandler2 {
    HandlerResult handle(ButtonBinding binding, Map params) throws CancelException, CachedControlFlowException, CachedException;
}
