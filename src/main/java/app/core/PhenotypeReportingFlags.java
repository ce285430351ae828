package app.core;

/** PhenotypeReportingFlags: written from what its callers use. */
public interface PhenotypeReportingFlags {
}
