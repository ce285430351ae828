/*
 * Only DIRECT and HTTP get case numbers, 1 and 2; any other type, such as SOCKS, stays 0 and
 * matches no case.
 */
package app.core;

import java.net.Proxy;

// Maps Proxy.Type ordinals to switch case numbers.
public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] is = new int[Proxy.Type.values().length];
        // Catching NoSuchFieldError keeps the table usable when a constant is absent at runtime.
        try {
            is[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = is;
    }
}
