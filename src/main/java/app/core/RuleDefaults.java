package app.core;

/** RuleDefaults: written from what its callers use. */
public class RuleDefaults {
    public static RolloutStatus[] DEFAULTS;
}
