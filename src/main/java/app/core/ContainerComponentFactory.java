package app.core;

/** Builds a component from the container that declares it (CountLimitLibraryRoles's registrar kinds). */
public interface ContainerComponentFactory {
    Object parse(ContainingDeclaration containingDeclaration);
}
