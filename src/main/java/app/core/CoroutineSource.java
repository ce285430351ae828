/*
 * Declares consume and produce, each taking a container, member kind and element type.
 */
package app.core;

public interface CoroutineSource extends BaseSource {

    Object consume(SourceContainer observer, SourceMember kind, TypeDescriptor elementType);

    Object produce(SourceContainer request, SourceMember kind, TypeDescriptor elementType);
}
