package app.core;

/** A matching rule for a class name and the number found with it. */
public final class RuleMatch {

    public final PackagedClassName rule;
    public final int value;

    public RuleMatch(PackagedClassName rule, int value) {
        this.rule = rule;
        this.value = value;
    }
}
