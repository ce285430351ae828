/*
 * Visitor of scope contents: declarations, nested children with their own visitor, lookups,
 * relations between names and class ids, values, and a flush.
 */
package app.core;

public interface ScopeVisitor {

    void visitDeclaration(final Name name, final Token2 token);
    ScopeVisitor visitChild(final ClassId classId, final Name name);
    LookupResult visitLookup(final Name name);
    void visitRelation(final Name name, final ClassId classId, final Name name2);
    void visitValue(final Name name, final Object obj);
    void flush();
}
