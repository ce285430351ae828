package app.core;

import java.util.List;

/**
 * A module: a set of packages, with its built-ins and the modules it depends on.
 */
public interface ModuleDescriptor {

    Name getName();

    Object getBuiltIns();

    List getAllDependencyModules();

    /** Whether this module sees the other module's internal declarations. */
    boolean shouldSeeInternalsOf(ModuleDescriptor targetModule);

    Object getCapability(Capability capability);

    Annotations getAnnotations();

    Object visitDescriptor(TypeVisitor visitor, Object data);
}
