/*
 * Shares one ChannelHolder through a static field; the class itself cannot be instantiated.
 */
package app.core;

public abstract class ServiceHolder2
{
    public static ChannelHolder serviceRef;
}
