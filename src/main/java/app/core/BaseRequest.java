/*
 * Declares an abstract request type that adds nothing to RequestSupport.
 */
package app.core;

public abstract class BaseRequest extends RequestSupport {
}
