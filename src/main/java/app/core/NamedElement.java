/*
 * Contract for a named element that can be copied, unwrapped and visited.
 */
package app.core;

public interface NamedElement extends ValueProvider6 {
    NamedElement copy();

    Name getName();

    NamedElement unwrap();

    Object visit(TypeVisitor typeVisitor, Object obj);
}
