/*
 * Mutable, serializable int holder whose toString prints only the decimal value.
 */
package app.core;

import java.io.Serializable;

/**
 * Mutable integer wrapper.
 */
public final class IntBox2 implements Serializable {

    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
