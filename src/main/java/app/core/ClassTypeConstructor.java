/*
 * Type constructor for a class descriptor whose parameter list and supertypes are fixed at
 * construction, with the storage manager passed to the superclass. The constructor rejects null
 * parameters, supertypes or storage manager through throwNotNullException, whose integer code
 * picks the message and exception type. The getters reuse codes 4 to 6 for null returns.
 * getDeclarationDescriptor always yields the shared Job2.EMPTY, and the class descriptor is
 * exposed through getOwner instead.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ClassTypeConstructor extends requestFactory {
    public final Header classDescriptor;
    public final List parameters;
    public final Collection supertypes;

    public ClassTypeConstructor(
            Header classDescriptor,
            List parameters,
            Collection supertypes,
            SafeLazyImpl storageManager) {
        super((TypeStorage) storageManager);
        if (parameters == null) {
            throwNotNullException(1);
            // throwNotNullException always throws, so the throw null that follows only ends the
            // branch.
            throw null;
        }
        if (supertypes == null) {
            throwNotNullException(2);
            throw null;
        }
        if (storageManager == null) {
            throwNotNullException(3);
            throw null;
        }
        this.classDescriptor = classDescriptor;
        // Parameters are copied into a new list before wrapping, so later changes to the caller's
        // list are not seen; supertypes are only wrapped, so the view still reflects the caller's
        // collection.
        this.parameters = Collections.unmodifiableList(new ArrayList(parameters));
        this.supertypes = Collections.unmodifiableCollection(supertypes);
    }

    public static void throwNotNullException(int i) {
        String str =
                (i == 4 || i == 5 || i == 6 || i == 7)
                        ? "@NotNull method %s.%s must not return null"
                        : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[(i == 4 || i == 5 || i == 6 || i == 7) ? 2 : 3];
        switch (i) {
            case 1:
                objArr[0] = "parameters";
                break;
            case 2:
                objArr[0] = "supertypes";
                break;
            case 3:
                objArr[0] = "storageManager";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/types/ClassTypeConstructorImpl";
                break;
            // Code 0, and any code not listed, names the classDescriptor parameter.
            default:
                objArr[0] = "classDescriptor";
                break;
        }
        // Return codes map to method names: 4 getParameters, 5 getDeclarationDescriptor, 6
        // computeSupertypes, 7 getSupertypeLoopChecker; argument codes put the class name in slot
        // 1 instead.
        if (i != 4) {
            if (i != 5) {
                if (i != 6) {
                    if (i != 7) {
                        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/ClassTypeConstructorImpl";
                    } else {
                        objArr[1] = "getSupertypeLoopChecker";
                    }
                } else {
                    objArr[1] = "computeSupertypes";
                }
            } else {
                objArr[1] = "getDeclarationDescriptor";
            }
        } else {
            objArr[1] = "getParameters";
        }
        if (!(i == 4 || i == 5 || i == 6 || i == 7)) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        if (i == 4 || i == 5 || i == 6 || i == 7) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    @Override
    public boolean isDenotable() {
        return true;
    }

    @Override
    public Collection computeSupertypes() {
        Collection collection = this.supertypes;
        if (collection != null) {
            return collection;
        }
        throwNotNullException(6);
        throw null;
    }

    @Override
    public List getParameters() {
        List list = this.parameters;
        if (list != null) {
            return list;
        }
        throwNotNullException(4);
        throw null;
    }

    @Override
    public Job2 getDeclarationDescriptor() {
        return Job2.EMPTY;
    }

    @Override
    public TypeOwner getOwner() {
        Header coreComponent = this.classDescriptor;
        if (coreComponent != null) {
            return coreComponent;
        }
        throwNotNullException(5);
        throw null;
    }

    @Override
    public String toString() {
        // The text is the qualified name of classDescriptor; a null name is reported through
        // FqName's own check with code 4.
        String str = DescriptorNames.getQualifiedName(this.classDescriptor).value;
        if (str != null) {
            return str;
        }
        FqName.throwNotNullViolation(4);
        throw null;
    }
}
