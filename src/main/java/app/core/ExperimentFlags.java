/*
 * Declares one boolean flag, defaulting to true, for phenotype experiment reporting, built once at
 * class load from FlagUris' content URI.
 */
package app.core;

import android.net.Uri;

public final class ExperimentFlags implements PhenotypeReportingFlags {
    public static final Flag4 phenotypeReportingFlag;

    static {
        Uri uri = FlagUris.contentUri();
        phenotypeReportingFlag = new TaskResult(uri, true, true).createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
