/*
 * An abstract type that joins Callbacks with Android's ServiceConnection and declares no members,
 * so a concrete subclass must implement the connection callbacks.
 */
package app.core;

import android.content.ServiceConnection;

public abstract class ServiceBinder2
  implements Callbacks, ServiceConnection
{}
