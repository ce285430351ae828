/*
 * Holds one shared SecureRandom, created once when the class loads.
 */
package app.core;

import java.security.SecureRandom;

public abstract class RandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
