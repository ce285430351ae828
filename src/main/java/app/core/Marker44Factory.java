package app.core;

/**
 * The Marker44 that LazyInstanceProvider's ProviderWrapper holds and hands out on each get.
 */
public final class Marker44Factory implements Marker44 {
}
