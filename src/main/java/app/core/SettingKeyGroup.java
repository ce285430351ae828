package app.core;

import java.util.Collection;

/** A reflected Java element that carries annotations. */
public interface SettingKeyGroup {
    Collection getAnnotations();
}
