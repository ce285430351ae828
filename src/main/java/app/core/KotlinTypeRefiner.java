package app.core;

/** Refines types for a module; the default refiner leaves every type as it is. */
public class KotlinTypeRefiner {

    public static final KotlinTypeRefiner INSTANCE = new KotlinTypeRefiner();
}
