package app.core;

import java.util.AbstractCollection;

/**
 * A mutable bag of optional event fields. Every field is a reference or a wrapper type and stays
 * null until it is set.
 */
public final class LogEvent2 {
    public Integer code;
    public String title;
    public String subtitle;
    public String summary;
    public String description;

    public Boolean enabled;
    public String label;
    public Boolean visible;
    public Boolean editable;
    public Integer priority;
    public AbstractCollection items;
}
