package app.core;

/** The app's key tables (ResourceKeys) under the name the favourites rows read. */
public abstract class FavouriteKeys extends ResourceKeys {
}
