/*
 * Serves one configuration flag value chosen by index, plus a factory that builds a
 * BandwidthEstimator from two resource lookups. getValue switches on index: 0, 1 and 3 return Long
 * flags, 2 and 4 String flags, and 5, 6 and any other index Boolean flags, matching the type in
 * each constant's name. Each branch reads Flags.registry and calls a supplier singleton before it
 * reads the flag holder.
 */
package app.core;

import android.content.Context;

import java.util.List;

public final class FlagValueProvider implements ValueProvider4, CameraProvider {
    public static final FlagValueProvider LONG_VALUE_ZERO = new FlagValueProvider(0);
    public static final FlagValueProvider LONG_VALUE_ONE = new FlagValueProvider(1);
    public static final FlagValueProvider STRING_VALUE_TWO = new FlagValueProvider(2);
    public static final FlagValueProvider LONG_VALUE_THREE = new FlagValueProvider(3);
    public static final FlagValueProvider STRING_VALUE_FOUR = new FlagValueProvider(4);
    public static final FlagValueProvider BOOLEAN_VALUE_FIVE = new FlagValueProvider(5);
    public static final FlagValueProvider BOOLEAN_VALUE_SIX = new FlagValueProvider(6);
    public static final FlagValueProvider BOOLEAN_VALUE_SEVEN = new FlagValueProvider(7);

    /**
     * Selects the branch in getValue; the shared constants use the values 0 to 7.
     */
    public final int index;

    public FlagValueProvider(int index) {
        this.index = index;
    }

    @Override
    public Object getValue() {
        // Indexes above 6 and negative ones land in the default branch and return
        // BoolFlags2.featureEnabled.
        switch (this.index) {
            case 0: {
                List registry = Flags.registry;
                ConfigReader2.INSTANCE.get();
                return (Long) FlagKeys.LONG_KEY_ZERO.getValue();
            }
            case 1: {
                List registry = Flags.registry;
                ConfigReader2.INSTANCE.get();
                return (Long) FlagKeys.LONG_KEY_ONE.getValue();
            }
            case 2: {
                List registry = Flags.registry;
                SingletonProvider.INSTANCE.get();
                return (String) TestFlagHolder.testStringFlag.getValue();
            }
            case 3: {
                List registry = Flags.registry;
                ConfigReader2.INSTANCE.get();
                return (Long) FlagKeys.LONG_KEY_THREE.getValue();
            }
            case 4: {
                List registry = Flags.registry;
                ConfigReader2.INSTANCE.get();
                return (String) FlagKeys.STRING_KEY_FOUR.getValue();
            }
            case 5: {
                List registry = Flags.registry;
                BoolFlagBuilder builder = (BoolFlagBuilder) DelegatingSupplier2.INSTANCE.provider.value;
                return (Boolean) BoolFlags.enabledFlag.getValue();
            }
            case 6: {
                List registry = Flags.registry;
                BoolFlagSet flagSet = (BoolFlagSet) CachedSupplier.INSTANCE.delegate.value;
                return (Boolean) SgtmUploadFlags.sgtmUploadOnBackgrounded.getValue();
            }
            default: {
                List registry = Flags.registry;
                Feature.INSTANCE.get();
                return (Boolean) BoolFlags2.featureEnabled.getValue();
            }
        }
    }

    @Override
    public BandwidthEstimator createCamera(Context context, String str, ResourceLookup resourceLookup) {
        BandwidthEstimator estimator = new BandwidthEstimator();
        int resolveId = resourceLookup.resolveId(context, str);
        estimator.bandwidthLevel = resolveId;
        // The last argument to resolveCount is true only when resolveId returned 0.
        if (resolveId != 0) {
            estimator.bitrateEstimate = resourceLookup.resolveCount(context, str, false);
        } else {
            estimator.bitrateEstimate = resourceLookup.resolveCount(context, str, true);
        }
        int i = estimator.bandwidthLevel;
        // Both values zero gives a sampleCount of 0; otherwise a level at or above the estimate
        // gives -1 and a smaller one gives 1. Level 2 with estimate 5 gives 1, level 5 with
        // estimate 2 gives -1, and level 3 with estimate 3 gives -1.
        if (i == 0 && estimator.bitrateEstimate == 0) {
            estimator.sampleCount = 0;
        } else {
            estimator.sampleCount = i >= estimator.bitrateEstimate ? -1 : 1;
        }
        return estimator;
    }
}
