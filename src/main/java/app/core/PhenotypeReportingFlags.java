package app.core;

/** Marker interface of the phenotype experiment-reporting flags holder (ExperimentFlags). */
public interface PhenotypeReportingFlags {
}
