/*
 * Mutable result holder: a message plus a success flag, both set directly.
 */
package app.core;

public final class StatusRecord {

    public String message;

    public boolean succeeded;
}
