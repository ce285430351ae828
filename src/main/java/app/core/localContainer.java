package app.core;

/** Builds a component from the container that declares it (CountLimitLibraryRoles's registrar kinds). */
public interface localContainer {
    Object parse(ContainingDeclaration containingDeclaration);
}
