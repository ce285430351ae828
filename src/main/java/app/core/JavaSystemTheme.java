package app.core;

/** A reflected classifier type: it carries annotations and finds one by its qualified name. */
public interface JavaSystemTheme extends SettingKeyGroup {
    Object findAnnotation(FqName fqName);
}
