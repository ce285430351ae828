/*
 * Marks the SdkCompat subtype as Java-serializable without adding members.
 */
package app.core;

import java.io.Serializable;

public final class SerializableValue extends SdkCompat implements Serializable {
}
