package app.core;

/** ServiceBroker: written from what its callers use. */
public class ServiceBroker {
}
