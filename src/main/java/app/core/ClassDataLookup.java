package app.core;

/**
 * Finds the serialized data of a class by its id; null when this source doesn't hold the class.
 */
public interface ClassDataLookup {
    ClassData findByClassId(ClassId classId);
}
