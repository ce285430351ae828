package app.core;

/** What a reflected classifier type names: a class (ScalarFormat) or a type variable (TypeParameterReference). */
public interface ChartTab {
}
