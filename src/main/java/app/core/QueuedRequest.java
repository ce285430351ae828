/*
 * Adds no behaviour: the constructor passes all six arguments unchanged to ClassConstructorImpl.
 */
package app.core;

public final class QueuedRequest extends ClassConstructorImpl {
  public QueuedRequest(
      ClassDescriptor waitingRequest,
      SourceElement reason,
      Annotations element,
      boolean immediately,
      int i,
      Builtins scope) {
    super(waitingRequest, reason, element, immediately, i, scope);
  }
}
