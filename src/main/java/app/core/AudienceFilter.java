/*
 * Evaluates one audience filter, built either as an event filter or as a user property filter, and
 * records the outcome in its public fields. The static helpers compare a string or number against
 * a filter definition and return a three-state Boolean, where null means the filter could not be
 * decided. evaluateEventFilter applies an optional count filter, gathers the event parameters the
 * filter names into a map, and requires every parameter sub-filter to pass, while
 * evaluatePropertyFilter tests a single property value. Both methods set filterMatched on a
 * definite result and can store a timestamp for enhanced filters. Each evaluation method casts the
 * stored filter, so it must match the constructor that was used.
 */
package app.core;

import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class AudienceFilter {
    /**
     * Set to true once an evaluation reaches a definite result; an undecided evaluation leaves it
     * unchanged.
     */
    public Boolean filterMatched;
    /**
     * The event path only ever writes true here, while the property path writes the evaluated
     * (possibly negated) comparison.
     */
    public Boolean filterResult;
    /**
     * Written only after an enhanced filter passes and that filter has flag B set.
     */
    public Long eventTimestamp;
    /**
     * Written only after an enhanced filter passes without flag B.
     */
    public Long propertyTimestamp;
    /**
     * Set to 0 by the event constructor and to 1 by the property constructor.
     */
    public int filterKind;
    /**
     * Both evaluation methods dereference this, so it must be non-null before either one is
     * called.
     */
    public AudienceContext config;
    /**
     * Holds either an EventFilter or a PropertyFilter, and each evaluation method casts it to its
     * own type.
     */
    public FilterMessage filter;
    public final String appId;
    /**
     * Logged as the audience ID when filters are evaluated.
     */
    public final int filterId;

    /**
     * Leaves config, filter and filterKind at their defaults (null, null and 0), so neither
     * evaluation method can run on an instance built only through this constructor.
     */
    public AudienceFilter(String appId, int filterId) {
        this.appId = appId;
        this.filterId = filterId;
    }

    public AudienceFilter(AudienceContext config, String appId, int filterId, EventFilter eventFilter) {
        this(appId, filterId);
        this.filterKind = 0;
        // Fails at construction if config is missing; the filter argument itself is not checked.
        this.config = Objects.requireNonNull(config);
        this.filter = eventFilter;
    }

    public AudienceFilter(AudienceContext config, String appId, int filterId, PropertyFilter propertyFilter) {
        this(appId, filterId);
        this.filterKind = 1;
        this.config = Objects.requireNonNull(config);
        this.filter = propertyFilter;
    }

    /**
     * Acts as an exclusive-or that passes null through unchanged, so an undecided result stays
     * undecided. For example, (true, true) gives false, (false, true) gives true and (true, false)
     * gives true.
     */
    public static Boolean negateBoolean(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        }
        return value != negate;
    }

    // Match types: 1 unknown, 2 regexp, 3 begins with, 4 ends with, 5 partial, 6 exact, 7 in list.
    public static Boolean evaluateStringFilter(String propertyValue, StringFilter filter, ConnectionLog log) {
        // Returns null, meaning undecided, when the property value is missing, the match type is
        // absent or unknown, or the operand that type needs is missing.
        Preconditions4.checkNotNull(filter);
        if (propertyValue == null || !filter.hasMatchType() || filter.getMatchType() == 1) {
            return null;
        }

        // List matching (type 7) needs a non-empty value list, and every other type needs a single
        // string value.
        if (filter.getMatchType() == 7 ? filter.getValueCount() == 0 : !filter.hasStringValue()) {
            return null;
        }

        int matchType = filter.getMatchType();
        boolean caseSensitive = filter.isCaseSensitive();
        String stringValue;
        // For case-insensitive matching both sides are upper-cased with Locale.ENGLISH so the
        // result does not depend on the device locale. Regex keeps the raw pattern and uses
        // compile flags instead, and list matching upper-cases its entries separately.
        if (!caseSensitive && matchType != 2 && matchType != 7) {
            stringValue = filter.getStringValue().toUpperCase(Locale.ENGLISH);
        } else {
            stringValue = filter.getStringValue();
        }

        List<String> values;
        // The value list is built for any type when it has entries, but only list matching reads
        // it.
        if (filter.getValueCount() == 0) {
            values = null;
        } else {
            values = filter.getValues();
            if (!caseSensitive) {
                ArrayList<String> caseInsensitiveValues = new ArrayList<String>(values.size());
                for (String value : values) {
                    // Each list entry is upper-cased so that it can be compared with the
                    // upper-cased property value.
                    caseInsensitiveValues.add(value.toUpperCase(Locale.ENGLISH));
                }
                values = Collections.unmodifiableList(caseInsensitiveValues);
            }
        }

        String escapedStringValue = null;
        // Only the regex type carries a pattern, so this stays null for every other match type.
        if (matchType == 2) {
            escapedStringValue = stringValue;
        }

        // These guards mean the switch below sees either a non-null operand or a non-empty list.
        if (matchType != 7 && stringValue == null) {
            return null;
        }
        if (matchType == 7 && (values == null || values.isEmpty())) {
            return null;
        }

        // List matching is included here, which pairs with the upper-cased entries. For example,
        // case-insensitive ["red","Blue"] and the value "blue" give "BLUE" in ["RED","BLUE"],
        // which is true.
        if (!caseSensitive && matchType != 2) {
            propertyValue = propertyValue.toUpperCase(Locale.ENGLISH);
        }

        switch (matchType) {
            case 3:
                // With case-insensitive begins-with "ab", the value "AbC" becomes "ABC", and
                // "ABC".startsWith("AB") is true.
                return propertyValue.startsWith(stringValue);
            case 4:
                return propertyValue.endsWith(stringValue);
            case 5:
                return propertyValue.contains(stringValue);
            case 6:
                return propertyValue.equals(stringValue);
            case 7:
                if (values == null) {
                    return null;
                }
                // Membership means exact equality after any case folding, not a substring match.
                return values.contains(propertyValue);
            case 2:
                if (escapedStringValue == null) {
                    return null;
                }
                // Case-insensitive matching also covers non-ASCII letters.
                int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                // matches() requires the whole value to match, so the pattern "ab" fails on "abc".
                // A malformed pattern is logged together with the expression and gives null
                // instead of an exception.
                try {
                    return Pattern.compile(escapedStringValue, flags).matcher(propertyValue).matches();
                } catch (PatternSyntaxException e) {
                    if (log != null) {
                        log.errorLog.logMessage(escapedStringValue, "Invalid regular expression in REGEXP audience filter. expression");
                    }
                    return null;
                }
            // Any match type number not handled above is treated as undecided.
            default:
                return null;
        }
    }

    // Match types: 1 unknown, 2 less than, 3 greater than, 4 equal, 5 between.
    public static Boolean evaluateNumericFilter(BigDecimal analyticsValue, NumericFilter filter, double epsilon) {
        // Compares analyticsValue against the filter with BigDecimal, so analyticsValue must be
        // non-null. Type 2 is strictly less, 3 is strictly greater, 4 is equal within a tolerance
        // and 5 is an inclusive range. Any missing or non-numeric operand gives null.
        Preconditions4.checkNotNull(filter);
        if (!filter.hasMatchType() || filter.getMatchType() == 1) {
            return null;
        }

        // The range type needs both bounds, and every other type needs a comparison value.
        if (filter.getMatchType() == 5 ? !filter.hasBetweenLow() || !filter.hasBetweenHigh() : !filter.hasComparisonValue()) {
            return null;
        }

        int matchType = filter.getMatchType();
        BigDecimal analyticsValue2 = null;
        BigDecimal ulp = null;
        BigDecimal bigDecimal2Epsilon = null;

        // The bounds are parsed only after isNumeric accepts them, and any parse exception that
        // still occurs gives null. bigDecimal2Epsilon receives the low bound and ulp the high
        // bound.
        if (filter.getMatchType() == 5) {
            if (!TextFormatter.isNumeric(filter.getBetweenLow()) || !TextFormatter.isNumeric(filter.getBetweenHigh())) {
                return null;
            }
            try {
                bigDecimal2Epsilon = new BigDecimal(filter.getBetweenLow());
                ulp = new BigDecimal(filter.getBetweenHigh());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!TextFormatter.isNumeric(filter.getComparisonValue())) {
                return null;
            }
            try {
                analyticsValue2 = new BigDecimal(filter.getComparisonValue());
            } catch (NumberFormatException e2) {
                return null;
            }
        }

        if (matchType == 5) {
            if (bigDecimal2Epsilon == null) {
                return null;
            }
        } else if (analyticsValue2 == null) {
            return null;
        }

        switch (matchType) {
            case 5:
                if (ulp == null) return null;
                // Both bounds are inclusive. With low 10 and high 20, the values 10 and 20 pass
                // and 20.5 fails.
                return (analyticsValue.compareTo(bigDecimal2Epsilon) < 0 || analyticsValue.compareTo(ulp) > 0) ? false : true;
            case 4:
                // A zero epsilon means exact compareTo equality, which ignores scale, so 2.0
                // equals 2.00.
                if (epsilon == 0.0d) {
                    return analyticsValue.compareTo(analyticsValue2) == 0;
                }
                // A non-zero epsilon accepts values strictly inside comparison ± 2·epsilon. With
                // comparison 5 and epsilon 0.001, the delta is 0.002, so values with 4.998 < v <
                // 5.002 pass.
                BigDecimal delta = new BigDecimal(epsilon).multiply(new BigDecimal(2));
                return analyticsValue.compareTo(analyticsValue2.subtract(delta)) > 0 && analyticsValue.compareTo(analyticsValue2.add(delta)) < 0;
            case 3:
                // Both directional comparisons are strict, so an equal value fails greater-than
                // and less-than.
                return analyticsValue.compareTo(analyticsValue2) > 0;
            case 2:
                return analyticsValue.compareTo(analyticsValue2) < 0;
            default:
                return null;
        }
    }

    /**
     * A long converts exactly to BigDecimal, so it is compared with zero tolerance.
     */
    public static Boolean evaluateLongFilter(long propertyValue, NumericFilter filter) {
        try {
            return evaluateNumericFilter(new BigDecimal(propertyValue), filter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns false only when the filter cannot be decided: a bad filter ID, a malformed or
     * unknown parameter, or an undecided comparison. Returns true for any definite result,
     * including a failed match, and updates the fields only in that case.
     */
    public boolean evaluateEventFilter(Long eventTimestamp, Long scopedTimestamp, AudienceSettings audienceSettings, long fallbackTimestamp, EventData data, boolean hasCompletedMatch) {
        DelegatingSupplier2.initialize();
        AudienceContext context = this.config;
        AppServices appServices = (AppServices) context.appServices;
        AtomicMetadata clearcutLogger = appServices.metadata;
        ConfigSpec supplier = ConfigRegistry.eventFilterFlag;
        String appId = this.appId;
        // The flag is read per app ID. It later chooses between the caller's timestamps and the
        // settings' fallback timestamp.
        boolean readFlagFromClearcut = clearcutLogger.getBooleanFlag(appId, supplier);

        EventFilter filter = (EventFilter) this.filter;
        // The value tested by the count filter is data.timestamp when flag C is set, and
        // fallbackTimestamp otherwise.
        long filterTimestamp = filter.hasEnhancedFlagC() ? data.timestamp : fallbackTimestamp;

        ConnectionLog log = appServices.logger;
        AppServices.checkLogger(log);
        // The filter dump is built only when verbose logging is on for the tag.
        boolean loggable = Log.isLoggable(log.getLogTag(), Log.VERBOSE);
        LogSink v = log.verboseLog;
        int audienceId = this.filterId;
        MeasurementNameFormatter resolver = appServices.nameResolver;
        // Only when verbose logging is enabled are the event name resolved and a readable text
        // dump of the filter built and logged.
        if (loggable) {
            AppServices.checkLogger(log);
            v.logMessageWithIds("Evaluating filter. audience, filter, event", audienceId,
                    filter.hasFilterId() ? Integer.valueOf(filter.getFilterId()) : null,
                    resolver.resolveEventName(filter.getEventName()));
            AppServices.checkLogger(log);
            TextFormatter formatter = context.encoder.formatter;
            Clock.requireNonNull(formatter);

            // The dump is written as nested blocks: fields at the top level, then the count filter
            // and the parameter filters indented inside it, then the closing braces.
            StringBuilder filterRepr = new StringBuilder();
            filterRepr.append("\nevent_filter {\n");
            if (filter.hasFilterId()) {
                TextFormatter.appendField(filterRepr, 0, "filter_id", filter.getFilterId());
            }

            TextFormatter.appendField(filterRepr, 0, "event_name", ((AppServices) formatter.appServices).nameResolver.resolveEventName(filter.getEventName()));
            String string = TextFormatter.resolveFilterType(filter.hasEnhancedFlagA(), filter.hasEnhancedFlagB(), filter.hasEnhancedFlagC());
            if (!string.isEmpty()) {
                TextFormatter.appendField(filterRepr, 0, "filter_type", string);
            }

            if (filter.hasCountFilter()) {
                TextFormatter.appendMessage(filterRepr, 1, "event_count_filter", filter.getCountFilter());
            }

            if (filter.getFilterCount() > 0) {
                filterRepr.append("  filters {\n");
                for (FilterItem item : filter.getFilters()) {
                    formatter.appendFilterItem(filterRepr, 2, item);
                }
            }
            TextFormatter.closeBlock(1, filterRepr);
            v.logMessage(filterRepr.append("}\n}\n").toString(), "Filter definition");
        }

        LogSink errorLog = log.errorLog;
        // A filter ID must be present and at most 256, so 256 is accepted and 257 is rejected. A
        // rejected ID returns false before any field changes.
        if (!filter.hasFilterId() || filter.getFilterId() > 256) {
            AppServices.checkLogger(log);
            errorLog.logMessageWithId(ConnectionLog.formatAppId(appId), String.valueOf(filter.hasFilterId() ? Integer.valueOf(filter.getFilterId()) : null), "Invalid event filter ID. appId, id");
            return false;
        }

        boolean hasEnhancedFlagA = filter.hasEnhancedFlagA();
        boolean hasEnhancedFlagB = filter.hasEnhancedFlagB();
        boolean hasEnhancedFlagC = filter.hasEnhancedFlagC();
        boolean hasEnhancedFlags = hasEnhancedFlagA || hasEnhancedFlagB || hasEnhancedFlagC;
        // A filter that has already matched and has no enhanced flag is not evaluated again. The
        // method returns true and leaves the fields untouched.
        if (hasCompletedMatch && !hasEnhancedFlags) {
            AppServices.checkLogger(log);
            v.logMessageWithId(audienceId, filter.hasFilterId() ? Integer.valueOf(filter.getFilterId()) : null, "Event filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID");
            return true;
        }

        String eventName = audienceSettings.getName();
        Boolean resultBool = null;
        // Every break out of this block leaves resultBool null (undecided) unless it was set to
        // false just before. Falling through to the end means every check passed.
        evaluation:
        {
            // An undecided count result makes the whole filter undecided, and a false count result
            // is a definite failure.
            if (filter.hasCountFilter()) {
                Boolean countResult = evaluateLongFilter(filterTimestamp, filter.getCountFilter());
                if (countResult == null) {
                    break evaluation;
                }
                if (!countResult) {
                    resultBool = false;
                    break evaluation;
                }
            }

            // Collects the parameter names the sub-filters need. Any empty name makes the filter
            // undecided.
            HashSet<String> hashSet = new HashSet<>();
            for (FilterItem item : filter.getFilters()) {
                if (item.getParamName().isEmpty()) {
                    AppServices.checkLogger(log);
                    errorLog.logMessage(resolver.resolveEventName(eventName), "null or empty param name in filter. event");
                    break evaluation;
                }
                hashSet.add(item.getParamName());
            }

            // Copies only the referenced parameters, typed as Long, Double or String and keyed by
            // name, so a later parameter with the same name overwrites an earlier one. A
            // referenced parameter with none of these values makes the filter undecided.
            MenuCache arrayMap = new CompactArrayMap(0);
            for (ParamValue p : audienceSettings.getProperties()) {
                if (hashSet.contains(p.getName())) {
                    if (p.hasLong()) {
                        arrayMap.put(p.getName(), p.hasLong() ? Long.valueOf(p.getLong()) : null);
                    } else if (p.hasDouble()) {
                        arrayMap.put(p.getName(), p.hasDouble() ? Double.valueOf(p.getDouble()) : null);
                    } else if (p.hasString()) {
                        arrayMap.put(p.getName(), p.getString());
                    } else {
                        AppServices.checkLogger(log);
                        errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(p.getName()), "Unknown value for param. event, param");
                        break evaluation;
                    }
                }
            }

            // Every sub-filter must pass (logical AND), and the first failure or undecided result
            // ends the loop.
            for (FilterItem filterItem : filter.getFilters()) {
                // Negation applies only when it is both present and set.
                boolean isNegated = filterItem.hasNegation() && filterItem.isNegated();
                String paramName = filterItem.getParamName();
                if (paramName.isEmpty()) {
                    AppServices.checkLogger(log);
                    errorLog.logMessage(resolver.resolveEventName(eventName), "Event has empty param name. event");
                    break evaluation;
                }

                Object paramValue = arrayMap.get(paramName);
                Boolean evaluatedComparison;
                if (paramValue instanceof Long) {
                    if (!filterItem.hasNumericFilter()) {
                        AppServices.checkLogger(log);
                        errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "No number filter for long param. event, param");
                        break evaluation;
                    }
                    evaluatedComparison = evaluateLongFilter((Long) paramValue, filterItem.getNumericFilter());
                } else if (paramValue instanceof Double) {
                    if (!filterItem.hasNumericFilter()) {
                        AppServices.checkLogger(log);
                        errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "No number filter for double param. event, param");
                        break evaluation;
                    }
                    double doubleVal = (Double) paramValue;
                    NumericFilter numericFilter = filterItem.getNumericFilter();
                    Boolean numericEvaluation = null;
                    try {
                        numericEvaluation = evaluateNumericFilter(new BigDecimal(doubleVal), numericFilter, Math.ulp(doubleVal));
                    } catch (NumberFormatException e) {
                    }
                    evaluatedComparison = numericEvaluation;
                } else if (paramValue instanceof String) {
                    // A string filter takes priority. Without one, a numeric filter is applied to
                    // the parsed string, and a non-numeric string makes the filter undecided.
                    if (filterItem.hasStringFilter()) {
                        String stringVal = (String) paramValue;
                        StringFilter stringFilter = filterItem.getStringFilter();
                        AppServices.checkLogger(log);
                        evaluatedComparison = evaluateStringFilter(stringVal, stringFilter, log);
                    } else if (!filterItem.hasNumericFilter()) {
                        AppServices.checkLogger(log);
                        errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "No filter for String param. event, param");
                        break evaluation;
                    } else {
                        String stringVal2 = (String) paramValue;
                        if (!TextFormatter.isNumeric(stringVal2)) {
                            AppServices.checkLogger(log);
                            errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "Invalid param value for number filter. event, param");
                            break evaluation;
                        }
                        NumericFilter numericFilter2 = filterItem.getNumericFilter();
                        Boolean stringNumericEvaluation = null;
                        if (TextFormatter.isNumeric(stringVal2)) {
                            try {
                                stringNumericEvaluation = evaluateNumericFilter(new BigDecimal(stringVal2), numericFilter2, 0.0d);
                            } catch (NumberFormatException e2) {
                            }
                        }
                        evaluatedComparison = stringNumericEvaluation;
                    }
                } else {
                    // A parameter absent from the event is a definite failure and is logged only
                    // at verbose level, while any other type makes the filter undecided.
                    if (paramValue == null) {
                        AppServices.checkLogger(log);
                        v.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "Missing param for filter. event, param");
                        resultBool = false;
                        break evaluation;
                    }
                    AppServices.checkLogger(log);
                    errorLog.logMessageWithId(resolver.resolveEventName(eventName), resolver.resolveParamName(paramName), "Unknown param type. event, param");
                    break evaluation;
                }

                // One undecided sub-filter makes the whole filter undecided.
                if (evaluatedComparison == null) {
                    break evaluation;
                }

                // A sub-filter fails when its comparison equals its negation flag. For example,
                // false without negation fails, and false with negation passes.
                if (evaluatedComparison == isNegated) {
                    resultBool = false;
                    break evaluation;
                }
            }
            resultBool = true;
        }

        AppServices.checkLogger(log);

        Object printValue;
        if (resultBool == null) {
            printValue = "null";
        } else {
            printValue = resultBool;
        }

        v.logMessage(printValue, "Event filter result");
        // An undecided result is logged as "null", then returns false with every field unchanged.
        if (resultBool == null) {
            return false;
        }

        // filterResult is set only on a pass, so a definite failure leaves its earlier value in
        // place.
        this.filterMatched = true;
        if (resultBool) {
            this.filterResult = true;
            // After an enhanced pass with a fallback timestamp, flag B stores into eventTimestamp
            // and otherwise into propertyTimestamp. When the flag is on and a count filter exists,
            // the caller's timestamp is stored instead of the fallback, and that timestamp may be
            // null.
            if (hasEnhancedFlags && audienceSettings.hasFallbackTimestamp()) {
                Long fallbackTs = audienceSettings.getFallbackTimestamp();

                if (filter.hasEnhancedFlagB()) {
                    this.eventTimestamp = readFlagFromClearcut && filter.hasCountFilter() ? eventTimestamp : fallbackTs;
                } else {
                    this.propertyTimestamp = readFlagFromClearcut && filter.hasCountFilter() ? scopedTimestamp : fallbackTs;
                }
            }
        }
        return true;
    }

    /**
     * Tests one filter item against a single user property, applying negation through
     * negateBoolean so that null stays null. Returns false only when the filter is undecided.
     */
    public boolean evaluatePropertyFilter(Long eventTimestamp, Long propertyTimestamp, UserProperty userProperty, boolean hasCompletedMatch) {
        DelegatingSupplier2.initialize();
        AppServices appServices = (AppServices) this.config.appServices;
        AtomicMetadata clearcutLogger = appServices.metadata;
        boolean readFlagFromClearcut = clearcutLogger.getBooleanFlag(this.appId, ConfigRegistry.propertyFilterFlag);

        PropertyFilter filter = (PropertyFilter) this.filter;
        boolean hasFlagA = filter.hasFlagA();
        boolean hasFlagB = filter.hasFlagB();
        boolean hasFlagC = filter.hasFlagC();
        // Any one of the three flags marks the filter as enhanced, which allows re-evaluation
        // after a completed match and the recording of timestamps.
        boolean hasEnhancedFlags = hasFlagA || hasFlagB || hasFlagC;
        ConnectionLog log = appServices.logger;
        // Same short-circuit as the event path: an earlier match without enhanced flags returns
        // true at once.
        if (hasCompletedMatch && !hasEnhancedFlags) {
            AppServices.checkLogger(log);
            log.verboseLog.logMessageWithId(this.filterId, filter.hasFilterId() ? Integer.valueOf(filter.getFilterId()) : null, "Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID");
            return true;
        }

        FilterItem filterItem = filter.getFilterItem();
        boolean isNegated = filterItem.isNegated();

        Boolean evaluatedComparison = null;
        MeasurementNameFormatter resolver = appServices.nameResolver;

        // The first value kind present wins, checked in the order long, double, string.
        if (userProperty.hasLong()) {
            if (!filterItem.hasNumericFilter()) {
                AppServices.checkLogger(log);
                String propName = resolver.resolvePropertyName(userProperty.getName());
                log.errorLog.logMessage(propName, "No number filter for long property. property");
            } else {
                evaluatedComparison = negateBoolean(evaluateLongFilter(userProperty.getLong(), filterItem.getNumericFilter()), isNegated);
            }
        } else if (userProperty.hasDouble()) {
            if (!filterItem.hasNumericFilter()) {
                AppServices.checkLogger(log);
                String propName = resolver.resolvePropertyName(userProperty.getName());
                log.errorLog.logMessage(propName, "No number filter for double property. property");
            } else {
                double doubleVal = userProperty.getDouble();
                NumericFilter numericFilter = filterItem.getNumericFilter();
                Boolean numericEvaluation = null;
                try {
                    // Uses the same ±2 ulp tolerance as double event parameters.
                    numericEvaluation = evaluateNumericFilter(new BigDecimal(doubleVal), numericFilter, Math.ulp(doubleVal));
                } catch (NumberFormatException e) {
                }
                evaluatedComparison = negateBoolean(numericEvaluation, isNegated);
            }
        } else {
            if (userProperty.hasString()) {
                // A string filter takes priority, and a numeric filter is used only when the
                // string parses as a number.
                if (filterItem.hasStringFilter()) {
                    String stringVal = userProperty.getString();
                    StringFilter stringFilter = filterItem.getStringFilter();
                    AppServices.checkLogger(log);
                    Boolean stringEvaluation = evaluateStringFilter(stringVal, stringFilter, log);
                    evaluatedComparison = negateBoolean(stringEvaluation, isNegated);
                } else if (!filterItem.hasNumericFilter()) {
                    AppServices.checkLogger(log);
                    String propName = resolver.resolvePropertyName(userProperty.getName());
                    log.errorLog.logMessage(propName, "No string or number filter defined. property");
                } else {
                    if (TextFormatter.isNumeric(userProperty.getString())) {
                        String stringVal2 = userProperty.getString();
                        NumericFilter numericFilter2 = filterItem.getNumericFilter();
                        Boolean stringNumericEvaluation = null;
                        if (TextFormatter.isNumeric(stringVal2)) {
                            try {
                                stringNumericEvaluation = evaluateNumericFilter(new BigDecimal(stringVal2), numericFilter2, 0.0d);
                            } catch (NumberFormatException e2) {
                            }
                        }
                        evaluatedComparison = negateBoolean(stringNumericEvaluation, isNegated);
                    } else {
                        AppServices.checkLogger(log);
                        String rawPropName = userProperty.getName();
                        String propName2 = resolver.resolvePropertyName(rawPropName);
                        String stringVal3 = userProperty.getString();
                        log.errorLog.logMessageWithId(propName2, stringVal3, "Invalid user property value for Numeric number filter. property, value");
                    }
                }
            } else {
                // A property with no value is logged, and the result stays undecided.
                AppServices.checkLogger(log);
                String rawPropertyName = userProperty.getName();
                String resolvedPropertyName = resolver.resolvePropertyName(rawPropertyName);
                log.errorLog.logMessage(resolvedPropertyName, "User property has no value, property");
            }
        }

        AppServices.checkLogger(log);

        Object printValue;
        if (evaluatedComparison == null) {
            printValue = "null";
        } else {
            printValue = evaluatedComparison;
        }

        log.verboseLog.logMessage(printValue, "Property filter result");
        // An undecided result returns false without touching any field.
        if (evaluatedComparison == null) {
            return false;
        }

        this.filterMatched = true;
        // With flag C, a definite failure is recorded only in filterMatched, leaving filterResult
        // and the timestamps unchanged.
        if (hasFlagC && !evaluatedComparison) {
            return true;
        }

        // filterResult is written on a first evaluation, or whenever flag A is set. Otherwise a
        // result from an earlier completed match is kept.
        if (!hasCompletedMatch || filter.hasFlagA()) {
            this.filterResult = evaluatedComparison;
        }

        // Starts from the property's own timestamp, replaces it with a non-null eventTimestamp,
        // and then with a non-null propertyTimestamp when the flag is on, A is set and B is not.
        // For example, 100, 200 and 300 with those conditions store 300.
        if (evaluatedComparison && hasEnhancedFlags && userProperty.hasTimestamp()) {
            long timestampToUse2 = userProperty.getTimestamp();
            if (eventTimestamp != null) {
                timestampToUse2 = eventTimestamp.longValue();
            }
            if (readFlagFromClearcut && filter.hasFlagA() && !filter.hasFlagB() && propertyTimestamp != null) {
                timestampToUse2 = propertyTimestamp.longValue();
            }
            if (filter.hasFlagB()) {
                this.eventTimestamp = Long.valueOf(timestampToUse2);
            } else {
                this.propertyTimestamp = Long.valueOf(timestampToUse2);
            }
        }

        return true;
    }
}
