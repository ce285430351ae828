package app.core;

/** The second supertype of the scopes that CompositeType2 joins; it adds no member. */
public interface SecondaryType {
}
