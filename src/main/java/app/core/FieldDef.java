package app.core;

import java.util.List;
import java.util.Map;

/**
 * One field of a biller's form, as the server describes it in the biller's field list
 * (ConfigLoader2 holds them). The three biller forms read the same values under their own names,
 * so each value is kept under each of those names: type; input type (inputType, format); key
 * (key, paramName, paramKey, getKey, getFieldKey); label; hint (group, hint, description); the
 * show markers required and visible (mode); read-only marker (readOnly, inputMode); prefill
 * (prefill, maskData); default value (defaultValue, dlgField); the second dropdown key
 * (displayKey, secondaryKey, schemeCode); maxLength; mandatory marker (mandatory, tag,
 * validationType); the validation pattern (pattern, validationRegex, getLowerBound,
 * getFieldValue) and the typing filter (filterRegex, getUpperBound, getFieldLabel); the view id
 * (viewId, getFieldId); options, the dropdown's items as JSON text; order, the place in the form.
 */
public final class FieldDef {
    public int order;
    public String type, inputType, format, placeholder, detail, comment;
    public String key, paramName, paramKey, label, group, hint, description;
    public String required, visible, mode, readOnly, inputMode;
    public String prefill, maskData, defaultValue, dlgField;
    public String displayKey, secondaryKey, schemeCode, maxLength;
    public String mandatory, tag, validationType;
    public String pattern, validationRegex, filterRegex, viewId, options;

    /** Reads one entry of the server's field list; a missing value is empty. */
    public FieldDef(Map entry) {
        try {
            this.order = Integer.parseInt(text(entry, "order"));
        } catch (NumberFormatException e) {
            this.order = 0;
        }
        this.type = text(entry, "type");
        this.inputType = this.format = text(entry, "inputType");
        this.placeholder = this.detail = this.comment = text(entry, "placeholder");
        this.key = this.paramName = this.paramKey = text(entry, "key");
        this.label = text(entry, "label");
        this.group = this.hint = this.description = text(entry, "hint");
        this.required = text(entry, "required");
        this.visible = this.mode = text(entry, "visible");
        this.readOnly = this.inputMode = text(entry, "readOnly");
        this.prefill = this.maskData = text(entry, "prefill");
        this.defaultValue = this.dlgField = text(entry, "defaultValue");
        this.displayKey = this.secondaryKey = this.schemeCode = text(entry, "valueKey");
        this.maxLength = text(entry, "maxLength");
        this.mandatory = this.tag = this.validationType = text(entry, "mandatory");
        this.pattern = this.validationRegex = text(entry, "pattern");
        this.filterRegex = text(entry, "filter");
        this.viewId = text(entry, "id");
        this.options = text(entry, "options");
    }

    /** A list value (the options) is kept as its JSON text. */
    private static String text(Map entry, String name) {
        Object value = entry.get(name);
        if (value == null) {
            return "";
        }
        return value instanceof List ? AccountList.formatList((List) value) : value.toString().trim();
    }

    public String getKey() {
        return key;
    }

    public String getFieldKey() {
        return key;
    }

    public String getFieldId() {
        return viewId;
    }

    public String getLowerBound() {
        return pattern;
    }

    public String getFieldValue() {
        return pattern;
    }

    public String getUpperBound() {
        return filterRegex;
    }

    public String getFieldLabel() {
        return filterRegex;
    }
}
