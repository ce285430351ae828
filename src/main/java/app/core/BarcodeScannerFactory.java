/*
 * Builds a barcode scanning handle: createDetector chooses a scanner implementation from what is
 * installed on the device, names a logger by build flavor, and wraps the options, scanner and
 * logger together with the shared context provider.
 */
package app.core;

import android.content.Context;

public final class BarcodeScannerFactory extends BaseComponent {

    public final AppContextProvider source;

    public BarcodeScannerFactory(AppContextProvider source) {
        super(5);
        this.source = source;
    }

    @Override
    public final Object createDetector(Object input) {
        AsyncSource scanner;
        // The input must be a ConstantKey; any other type fails this cast with a
        // ClassCastException.
        final ConstantKey options = (ConstantKey) input;
        AppContextProvider provider = source;
        Context context = provider.getContext();
        // Builds that are not bundled register the logger under the Play services library name,
        // and bundled builds use the shorter name.
        StatsAggregator logger = PackageFragmentUtilsLibraryRoles.getLogger(true != BuildFlavor.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        FeatureList features = DynamiteBarcodeScanner.REQUIRED_FEATURES;
        // Without the dynamite module and with an old Play services, the legacy scanner is used.
        if (ModuleVersionResolver.getLocalVersion(context, "com.google.mlkit.dynamite.barcode") <= 0 && com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().getApkVersion(context) < 204500000) {
            scanner = new LegacyBarcodeScanner(context, options, logger);
        } else {
            scanner = new DynamiteBarcodeScanner(context, options, logger);
        }
        return new ScannerHandle(provider, options, scanner, logger);
    }
}
