package app.core;

/**
 * The measurement service's name formatter, as AudienceFilter's log messages use it through
 * AppServices.nameResolver: the readable name of an event, an event parameter and a user property.
 * app.core.NameResolver, the name those lines gave it, holds a Kotlin-reflection interface
 * (accepts/describe/getName) that has none of these. Nothing in the tree sets
 * AppServices.nameResolver, and AudienceFilter is left out of the build with the rest of the
 * measurement copy.
 */
public interface MeasurementNameFormatter {

    String resolveEventName(String eventName);

    String resolveParamName(String paramName);

    String resolvePropertyName(String propertyName);
}
