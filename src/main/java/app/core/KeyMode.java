/*
 * Three key modes: DEFAULT, SIGNED and FIXED. No behaviour is attached.
 */
package app.core;

public enum KeyMode {
  DEFAULT,
  SIGNED,
  FIXED,
}
