/*
 * Defines a zero default flag, and its static block constructs two pseudolocale Locale objects.
 */
package app.core;

import java.util.Locale;

public abstract class ConstantHolder {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Locales for pseudolocalization
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
