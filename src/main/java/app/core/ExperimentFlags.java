package app.core;

import android.net.Uri;

public final class ExperimentFlags implements PhenotypeReportingFlags {
    public static final Flag phenotypeReportingFlag;

    static {
        Uri uri = UriProvider.getUri();
        // The flag defaults to true and is created once, when the class loads.
        phenotypeReportingFlag = new FlagBuilder(uri, true, true).createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
