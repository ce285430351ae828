/*
 * Wraps a plain Class as a reflect type, which getReflectType returns unchanged; its annotations
 * are always Annotations2.INSTANCE, whatever the class.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassJavaType extends ReflectTypeBase implements SettingKeyGroup {
    public final Class javaClass;

    public ClassJavaType(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public Type getReflectType() {
        return javaClass;
    }

    @Override
    public Collection getAnnotations() {
        return Annotations2.INSTANCE;
    }

}
