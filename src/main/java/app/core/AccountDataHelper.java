/*
 * Turns JSON array text and delimited rows into lists, arrays and single values for the app's
 * screens, and decides whether an access code should be reported to the user. Each method parses
 * its input with the one shared jsonReader, then walks the elements, re-parsing each one from its
 * text form as a JsonObject. Working values and results live in the static fields below rather
 * than in locals, so after any call those fields hold the state of whichever method ran last. Most
 * methods catch every exception and return whatever their result field holds at that moment, so
 * malformed input gives an empty or partial result instead of an exception. sortAscending feeds
 * the account and transfer builders, resolveAccountNumber chains three lookups, and the one-line
 * methods at the end delegate to the others.
 */
package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The class has only static members and is used without instances. Every method reads and writes
 * the shared fields, and none of them synchronizes, so a value read from a field reflects the most
 * recent call of any method.
 */
public abstract class AccountDataHelper {
    /**
     * Result list of buildTransferRecords. resolveAccountNumber also assigns it, so it holds the
     * CommonItem rows from whichever of the two ran last.
     */
    public static ArrayList transferRecords;
    /**
     * Token array from the most recent split. Each of the split methods and
     * buildAccountItemsFromStrings overwrites it, and checkAccessPermission sets it to null.
     */
    public static String[] splitParts;
    /**
     * Array result shared by collectMatchingValues, collectNonEmptyValues and splitColumnArray.
     * Each one first sets it to a zero-length array, so a failure before the first hit returns
     * length 0 rather than the previous call's array.
     */
    public static String[] stringArray;
    /**
     * SessionInfo results of buildRecordItems.
     */
    public static ArrayList recordItems;
    /**
     * DeviceInfo2 results of buildDetailItems.
     */
    public static ArrayList accountDetails;
    /**
     * AccountItem results shared by all four account builders. Each builder assigns a new list, so
     * a list returned earlier is not changed by a later call.
     */
    public static ArrayList accountItems;
    /**
     * Scratch and result string for the single-value lookups. Most lookups reset it to a decoded
     * default at the start. findValueInJson, findValueByKey and findValueInArray also reset it for
     * each element, so it only keeps a value found in the row that triggers the break.
     */
    public static String lookupValue = StringDecoder.decode(-183854449729217L);
    /**
     * Type column of the last access entry examined by checkAccessPermission.
     */
    public static String accessType = StringDecoder.decode(-183858744696513L);
    /**
     * Trimmed search column of the element being compared in the key lookups. It is reset to a
     * decoded default for each element, so a previous row's key cannot match the next comparison.
     */
    public static String lookupKey = StringDecoder.decode(-183863039663809L);
    public static ArrayList stringList;
    /**
     * Single parser shared by every method, built once in the static block. It loads both the
     * outer array and each element re-parsed from its string form.
     */
    public static final JsonParser jsonReader;
    /**
     * Outer array parsed by many methods. buildCategories instead uses it for each category's
     * nested option array.
     */
    public static BracketedList parsedArray;
    /**
     * Raw text of the array field read by getArrayField.
     */
    public static String fieldJson;
    /**
     * Element currently being examined. After a first-match loop breaks, it still holds the
     * matched object.
     */
    public static JsonObject currentObject;
    /**
     * Parsed input in the lookups and builders, but the output list in the two filterObjects
     * methods and getArrayField.
     */
    public static BracketedList currentArray;
    /**
     * Result of findMatchingObject, holding zero or one object.
     */
    public static BracketedList matchedArray;
    /**
     * ListItem results of buildOptionList, buildFilteredOptions and buildOptionsWithIcons.
     */
    public static ArrayList optionItems;
    public static ListItem currentOption;
    /**
     * DiagnosticInfo results of buildListItems. currentListItem holds the last row added.
     */
    public static ArrayList listItems;
    public static DiagnosticInfo currentListItem;
    /**
     * ResultDescription results of buildCategories.
     */
    public static ArrayList categoryItems;
    public static ArrayList transferItems;
    public static FileMetadata currentTransfer;
    /**
     * NotificationItem results of buildBillerItems. currentBiller holds the last row built.
     */
    public static ArrayList billerItems;
    public static NotificationItem currentBiller;
    /**
     * InfoRecord results of buildValueItems.
     */
    public static ArrayList valueItems;
    /**
     * Per-row scratch for the item builders. resetItemFields restores their defaults. A builder
     * that skips a column keeps whatever was last stored there, unless it resets first.
     */
    public static String itemName;
    public static String itemType;
    public static String itemDescription;
    public static String itemKey;
    /**
     * Passed as the first AccountItem argument by buildAccountItemsFromStrings. It is -1 after
     * resetItemFields.
     */
    public static int selectedIndex;
    /**
     * Loop bound for buildValueItems, taken from items.length.
     */
    public static int listLength;
    /**
     * Result flag of showMessageIfMatch and checkAccessPermission. Both set it to false before
     * checking.
     */
    public static boolean matchFound;
    /**
     * Access list text read from preferences by checkAccessPermission, with null turned into an
     * empty string.
     */
    public static String cachedJson;
    /**
     * Result of hasMatchingRecord.
     */
    public static boolean containsMatch;
    /**
     * Result of sortAscending and sortDescending. Each sort assigns a new list, so a list returned
     * by an earlier sort is left as it was.
     */
    public static BracketedList sortedArray;
    public static JsonObject tempObject;
    public static JsonObject secondaryObject;
    /**
     * Message and type columns read by showMessageIfMatch.
     */
    public static String messageValue;
    public static String typeValue;
    /**
     * Per-row scratch for buildTransferRecords. When their flag is off, recordType and
     * recordCurrency fall back to the same decoded values the static block gives them.
     */
    public static String recordId;
    public static String recordName;
    public static String recordReference;
    public static String recordAmount;
    public static String recordDate;
    public static String recordStatus;
    public static String recordType;
    public static String recordCurrency;
    public static String recordDescription;
    public static String recordNote;
    /**
     * Set from a preference by buildFilteredOptions and read by buildListItems. buildListItems
     * therefore filters according to the last buildFilteredOptions call, or keeps every row if
     * that has never run.
     */
    public static boolean showHidden;

    static {
        StringDecoder.decode(-183867334631105L);
        stringList = new ArrayList<>();
        jsonReader = new JsonParser(5, (byte) 0);
        parsedArray = null;
        fieldJson = StringDecoder.decode(-183871629598401L);
        StringDecoder.decode(-183875924565697L);
        new ArrayList<>();
        currentObject = null;
        currentArray = null;
        matchedArray = null;
        optionItems = null;
        currentOption = null;
        listItems = null;
        currentListItem = null;
        categoryItems = null;
        transferItems = null;
        currentTransfer = null;
        billerItems = null;
        currentBiller = null;
        valueItems = null;
        StringDecoder.decode(-183880219532993L);
        itemName = StringDecoder.decode(-183884514500289L);
        itemType = StringDecoder.decode(-183888809467585L);
        itemDescription = StringDecoder.decode(-183893104434881L);
        itemKey = StringDecoder.decode(-183897399402177L);
        StringDecoder.decode(-183901694369473L);
        // Starts at -1, the same value resetItemFields restores.
        selectedIndex = -1;
        listLength = 0;
        matchFound = false;
        cachedJson = StringDecoder.decode(-183905989336769L);
        containsMatch = false;
        // sortedArray starts as an empty list, not null, so a read before any sort gives an empty
        // list.
        sortedArray = new BracketedList();
        tempObject = new JsonObject();
        secondaryObject = new JsonObject();
        messageValue = StringDecoder.decode(-183910284304065L);
        typeValue = StringDecoder.decode(-183914579271361L);
        recordId = StringDecoder.decode(-183918874238657L);
        recordName = StringDecoder.decode(-183923169205953L);
        recordReference = StringDecoder.decode(-183927464173249L);
        recordAmount = StringDecoder.decode(-183931759140545L);
        recordDate = StringDecoder.decode(-183936054107841L);
        recordStatus = StringDecoder.decode(-183940349075137L);
        recordType = StringDecoder.decode(-183944644042433L);
        recordCurrency = StringDecoder.decode(-183948939009729L);
        recordDescription = StringDecoder.decode(-183953233977025L);
        recordNote = StringDecoder.decode(-183957528944321L);
        showHidden = false;
    }

    /**
     * Parses jsonString as an array, splits each element's text with String.split and keeps the
     * token at index. With delimiter "," the elements "7,Alpha" and "9,Beta" give [Alpha, Beta]
     * for index 1. The delimiter is a regular expression here, unlike in splitColumnArray, so
     * characters such as | or . need escaping.
     */
    public static ArrayList splitColumn(String jsonString, int index, String delimiter) {
        try {
            // A fresh list each call, so a list this method returned earlier is not changed.
            stringList = new ArrayList<>();
            parsedArray = (BracketedList) jsonReader.load(jsonString);
            for (int i = 0; i < parsedArray.size(); i++) {
                splitParts = parsedArray.get(i).toString().split(delimiter);
                // An element with fewer than index+1 tokens throws. The handler below then lets
                // the method return the tokens gathered so far. String.split also drops trailing
                // empty tokens, which shortens rows that end with the delimiter.
                stringList.add(splitParts[index]);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return stringList;
    }

    /**
     * Returns the boolean parsed from valueKey of the first element whose searchKey equals
     * targetValue, ignoring case. With no match, an empty array or a failure, it returns the
     * default taken from ResourceKeys.flagValues[1].
     */
    public static boolean hasMatchingRecord(String jsonArray, String targetValue, String searchKey, String valueKey) {
        try {
            currentArray = new BracketedList();
            // The default is set before parsing, so a parse failure still returns it and not the
            // previous call's result.
            containsMatch = ResourceKeys.flagValues[1];
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            if (parsedArray.size() != 0) {
                for (int i = 0; i < parsedArray.size(); i++) {
                    // Each element is turned into trimmed text and parsed again, which works
                    // whether the list holds objects or strings.
                    currentObject = (JsonObject) jsonReader.load(ParseUtils.toTrimmedString(parsedArray.get(i)).toString());
                    // Read before the comparison for every element. After a run with no match,
                    // lookupValue holds the last element's value, even though the result ignores
                    // it.
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    if (targetValue.equalsIgnoreCase(ParseUtils.toTrimmedString(currentObject.get(searchKey)))) {
                        containsMatch = ParseUtils.parseBoolean(lookupValue);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return containsMatch;
    }

    /**
     * Works like splitColumn, but over a plain string array, with null entries turned into empty
     * strings and split by StringSplitter.split. A null array or a row that is too short ends the
     * loop with the values collected so far.
     */
    public static ArrayList splitEachColumn(int index, String delimiter, String[] items) {
        try {
            stringList = new ArrayList<>();
            for (String item : items) {
                item = ParseUtils.nullToEmpty(item);
                splitParts = StringSplitter.split(item, delimiter);
                stringList.add(splitParts[index]);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return stringList;
    }

    /**
     * Collects valueKey from every element whose searchKey equals expectedValue, ignoring case, in
     * input order. Unlike hasMatchingRecord it does not stop at the first match.
     */
    public static String[] collectMatchingValues(String jsonArray, String expectedValue, String searchKey, String valueKey) {
        try {
            stringArray = new String[0];
            currentArray = new BracketedList();
            lookupValue = StringDecoder.decode(-183661176200897L);
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            stringList = new ArrayList<>();
            if (parsedArray.size() != 0) {
                for (int i = 0; i < parsedArray.size(); i++) {
                    lookupValue = StringDecoder.decode(-183665471168193L);
                    // Parsed from toString without trimming, unlike the trimmed form used by
                    // hasMatchingRecord.
                    currentObject = (JsonObject) jsonReader.load(parsedArray.get(i).toString());
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    if (expectedValue.equalsIgnoreCase(ParseUtils.toTrimmedString(currentObject.get(searchKey)))) {
                        stringList.add(lookupValue);
                        // The array is rebuilt after each addition, so if a later element throws,
                        // stringArray already holds every match before it.
                        stringArray = ParseUtils.toStringArray(stringList);
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return stringArray;
    }

    /**
     * Builds one ResultDescription per element. The categoryKeys[0] value becomes the subtitle and
     * also the first argument of each Option, the categoryKeys[1] value becomes the title, and the
     * array under categoryKeys[3] becomes the item list.
     */
    public static ArrayList buildCategories(String jsonArray) {
        try {
            categoryItems = new ArrayList<>();
            categoryItems.clear();
            parsedArray = new BracketedList();
            currentArray = (BracketedList) jsonReader.load(jsonArray);
            for (int i = 0; i < currentArray.size(); i++) {
                lookupValue = currentArray.get(i).toString();
                currentObject = (JsonObject) jsonReader.load(lookupValue);
                itemKey = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.categoryKeys[0]));
                itemName = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.categoryKeys[1]));
                // The nested array is stored as a string value, so it is parsed a second time. A
                // value that does not load as an array throws and ends the list at the categories
                // already added.
                parsedArray = (BracketedList) jsonReader.load(ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.categoryKeys[3])));
                ArrayList optionList = new ArrayList<>();
                for (int j = 0; j < parsedArray.size(); j++) {
                    optionList.add(new Option(itemKey, ParseUtils.nullToEmpty(parsedArray.get(j).toString())));
                }
                // Every category gets this same decoded url value.
                String description = StringDecoder.decode(-183652586266305L);
                ResultDescription category = new ResultDescription();
                category.subtitle = itemKey;
                category.title = itemName;
                category.url = description;
                category.items = optionList;
                categoryItems.add(category);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return categoryItems;
    }

    /**
     * Returns the trimmed value under fieldName, or the decoded default when the key is absent or
     * jsonString is not an object. A key that is present with an empty value returns the empty
     * value, whereas getOptionalValue keeps its default in that case.
     */
    public static String getValueIfPresent(String fieldName, String jsonString) {
        try {
            lookupValue = StringDecoder.decode(-183184434831041L);
            currentObject = (JsonObject) jsonReader.load(jsonString);
            if (currentObject.containsKey(fieldName)) {
                lookupValue = ParseUtils.toTrimmedString(currentObject.get(fieldName));
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Linear scan that returns valueKey from the first element whose trimmed searchKey equals
     * searchValue, ignoring case. If no element matches, or the matched element's value is empty,
     * the decoded default is returned.
     */
    public static String findValueInJson(String jsonString, String searchValue, String searchKey, String valueKey) {
        try {
            lookupValue = StringDecoder.decode(-183686946004673L);
            currentArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            for (int i = 0; i < currentArray.size(); i++) {
                // Both fields are reset per element, so a non-matching row cannot leak its key
                // into the next comparison or its value into the result.
                lookupKey = StringDecoder.decode(-183682651037377L);
                lookupValue = StringDecoder.decode(-183686946004673L);
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(searchKey)).length() != 0) {
                    lookupKey = ParseUtils.toTrimmedString(currentObject.get(searchKey));
                    if (lookupKey.length() != 0) {
                        lookupKey = lookupKey.trim();
                    }
                }
                // The length test comes first, so an empty searchValue never matches an empty key.
                if (ParseUtils.nullToEmpty(lookupKey).length() != 0 && searchValue.equalsIgnoreCase(lookupKey)) {
                    if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                        lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Collects the valueKey values of all elements in order, skipping empty ones. For example,
     * values "A", "" and "B" give [A, B], as long as the decoded default is empty.
     */
    public static String[] collectNonEmptyValues(String jsonString, String valueKey) {
        try {
            stringArray = new String[0];
            currentArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            for (int i = 0; i < currentArray.size(); i++) {
                // Reset per element, so an element without a value does not repeat the previous
                // element's value.
                lookupValue = StringDecoder.decode(-183128600256193L);
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                }
                // An element with an empty value adds the decoded default instead, whenever that
                // default is not itself empty.
                if (ParseUtils.nullToEmpty(lookupValue).length() != 0) {
                    stringList.add(lookupValue);
                    stringArray = ParseUtils.toStringArray(stringList);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return stringArray;
    }

    /**
     * Keeps the objects whose decoded status key holds the decoded match value, ignoring case.
     * String.valueOf turns a missing key into the text "null", which is then compared like any
     * other value.
     */
    public static BracketedList filterByStatus(BracketedList jsonArray) {
        // Created outside the try, so a null input or a non-object element returns the matches
        // found up to that point rather than null.
        BracketedList filteredList = new BracketedList();
        try {
            Iterator iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                // Kept entries are the same objects as in the input list, not re-parsed copies.
                AbstractMap entry = (JsonObject) iterator.next();
                String status = String.valueOf(entry.get(StringDecoder.decode(-183725600710337L)));
                if (StringDecoder.decode(-183781435285185L).equalsIgnoreCase(status)) {
                    filteredList.add(entry);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return filteredList;
    }

    /**
     * Returns a list holding at most one object: the first whose trimmed targetKey equals
     * searchValue, ignoring case.
     */
    public static BracketedList findMatchingObject(String jsonArray, String searchValue, String targetKey) {
        try {
            matchedArray = new BracketedList();
            currentArray = (BracketedList) jsonReader.load(jsonArray);
            stringList = new ArrayList<>();
            for (int i = 0; i < currentArray.size(); i++) {
                lookupKey = StringDecoder.decode(-183691240971969L);
                // Replaced for every element, so the list is non-empty only after the add just
                // before the break.
                matchedArray = new BracketedList();
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(targetKey)).length() != 0) {
                    lookupKey = ParseUtils.toTrimmedString(currentObject.get(targetKey));
                    if (lookupKey.length() != 0) {
                        lookupKey = lookupKey.trim();
                    }
                }
                if (ParseUtils.nullToEmpty(lookupKey).length() != 0 && searchValue.equalsIgnoreCase(lookupKey)) {
                    matchedArray.add(currentObject);
                    break;
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return matchedArray;
    }

    /**
     * Same first-match scan as findValueInJson, with its own decoded defaults. The lookupValue,
     * findValue and lookup aliases near the end all route here.
     */
    public static String findValueByKey(String jsonString, String searchValue, String searchKey, String valueKey) {
        try {
            lookupValue = StringDecoder.decode(-183154370059969L);
            currentArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            for (int i = 0; i < currentArray.size(); i++) {
                lookupKey = StringDecoder.decode(-183150075092673L);
                lookupValue = StringDecoder.decode(-183154370059969L);
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (!ParseUtils.toTrimmedString(currentObject.get(searchKey)).isEmpty()) {
                    lookupKey = ParseUtils.toTrimmedString(currentObject.get(searchKey));
                    if (lookupKey.length() != 0) {
                        lookupKey = lookupKey.trim();
                    }
                }
                if (ParseUtils.nullToEmpty(lookupKey).length() != 0 && searchValue.equalsIgnoreCase(lookupKey)) {
                    if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                        lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Turns delimited rows into InfoRecords, with token 1 as tag and token 0 as source. When
     * hasSubtitle is set it also takes levels[i], so levels must be at least as long as items, or
     * the loop stops at the first missing index with the records built so far.
     */
    public static ArrayList buildValueItems(String[] items, int[] levels, String delimiter, boolean hasSubtitle, String mode) {
        try {
            valueItems = new ArrayList<>();
            valueItems.clear();
            listLength = items.length;
            int i;
            // the first entry is skipped in this mode
            if (mode.equalsIgnoreCase(ResourceKeys.modeValues[1])) {
                String primaryKey = AppConstants2.primaryKey;
                i = 1;
            } else {
                i = 0;
            }
            for (; i < listLength; i++) {
                itemName = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                itemKey = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                InfoRecord infoRecord = new InfoRecord();
                infoRecord.tag = itemName;
                infoRecord.source = itemKey;
                if (hasSubtitle) {
                    infoRecord.level = levels[i];
                }
                valueItems.add(infoRecord);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return valueItems;
    }

    /**
     * Restores the four item strings to decoded defaults and selectedIndex to -1. The itemType
     * default matches the value buildAccountItems uses when hasType is false.
     */
    public static void resetItemFields() {
        itemKey = StringDecoder.decode(-183704125873857L);
        itemName = StringDecoder.decode(-183708420841153L);
        itemType = StringDecoder.decode(-183712715808449L);
        itemDescription = StringDecoder.decode(-183717010775745L);
        selectedIndex = -1;
    }

    /**
     * Builds ListItems from delimited rows, with title from token 1 and hint from token 0. When
     * hasSubtitle is set, level comes from levels[i].
     */
    public static ArrayList buildOptionList(String[] items, int[] levels, String delimiter, boolean hasSubtitle, FragmentHost fragmentHost) {
        try {
            optionItems = new ArrayList<>();
            optionItems.clear();
            int count = DialogUtils.getBooleanPref(fragmentHost, ResourceKeys.keyShowAll) ? items.length : items.length;
            for (int i = 0; i < count; i++) {
                itemName = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                itemKey = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                String filterKey = ResourceKeys.keyFilterType;
                // Equivalent to: the keyFilterType preference is on, or the key matches neither
                // listed code. Rows with either of those two codes are kept only while that
                // preference is on, and all other rows are always kept.
                if ((DialogUtils.getBooleanPref(fragmentHost, filterKey) || !itemKey.equalsIgnoreCase(StringConstants.encodedStrings48[1])) &&
                        (DialogUtils.getBooleanPref(fragmentHost, filterKey) || !itemKey.equalsIgnoreCase(StringConstants.encodedStrings48[2]))) {
                    currentOption = new ListItem();
                    currentOption.title = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                    currentOption.hint = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                    if (hasSubtitle) {
                        currentOption.level = levels[i];
                    }
                    optionItems.add(currentOption);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return optionItems;
    }

    /**
     * Builds DiagnosticInfo rows, with title from token 1 and code from token 0. When hasLevel is
     * set, level comes from levels[i].
     */
    public static ArrayList buildListItems(String[] items, int[] levels, String delimiter, boolean hasLevel) {
        try {
            int length = items.length;
            listItems = new ArrayList<>();
            listItems.clear();
            for (int i = 0; i < items.length; i++) {
                itemName = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                itemKey = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                // A row is kept when showHidden is false, or when its key matches neither
                // restricted code. The two restricted codes are therefore dropped only while
                // showHidden, as last set by buildFilteredOptions, is true.
                if (!itemKey.equalsIgnoreCase(StringConstants.restrictedCodes[1]) && !itemKey.equalsIgnoreCase(StringConstants.restrictedCodes[2]) || !showHidden) {
                    currentListItem = new DiagnosticInfo();
                    currentListItem.title = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                    currentListItem.code = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                    if (hasLevel) {
                        currentListItem.level = levels[i];
                    }
                    listItems.add(currentListItem);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return listItems;
    }

    /**
     * Builds AccountItems from a JSON array, optionally sorted by keys[1] first. The values under
     * keys[0] to keys[3] feed the four constructor arguments in order. keys[2] and keys[3] are
     * read only when their flag is set, so keys may be shorter when the flags are off.
     */
    public static ArrayList buildAccountItems(String jsonString, String[] keys, boolean hasType, boolean hasDescription, boolean shouldSort) {
        try {
            currentArray = (BracketedList) jsonReader.load(jsonString);
            if (shouldSort) {
                // sortAscending returns the elements as text, which is why each one is parsed
                // again below.
                currentArray = sortAscending(currentArray, keys[1]);
            }
            accountItems = new ArrayList<>();
            accountItems.clear();
            for (int i = 0; i < currentArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                // Rows with an empty keys[0] value are skipped and produce no item.
                if (ParseUtils.toTrimmedString(currentObject.get(keys[0])).length() != 0) {
                    itemKey = ParseUtils.toTrimmedString(currentObject.get(keys[0]));
                    itemName = ParseUtils.toTrimmedString(currentObject.get(keys[1]));
                    if (hasType) {
                        itemType = ParseUtils.toTrimmedString(currentObject.get(keys[2]));
                    } else {
                        // With the flag off, type uses the same decoded default as
                        // resetItemFields, and description uses a separate decoded default.
                        itemType = StringDecoder.decode(-183712715808449L);
                    }
                    if (hasDescription) {
                        itemDescription = ParseUtils.toTrimmedString(currentObject.get(keys[3]));
                    } else {
                        itemDescription = StringDecoder.decode(-183137190190785L);
                    }
                    accountItems.add(new AccountItem(itemKey, itemName, itemType, itemDescription));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return accountItems;
    }

    /**
     * Sorts the rows by keys[1], then builds one CommonItem for each row with a non-empty keys[0]
     * value. keys must have at least eight entries, or the first qualifying row throws and the
     * list stays empty.
     */
    public static ArrayList buildTransferRecords(String jsonString, boolean hasCurrency, boolean hasType, String... keys) {
        try {
            currentArray = (BracketedList) jsonReader.load(jsonString);
            // Sorting is unconditional here, unlike in buildAccountItems, so the output order is
            // the comparator's order rather than the stored order.
            currentArray = sortAscending(currentArray, keys[1]);
            transferRecords = new ArrayList<>();
            transferRecords.clear();
            for (int i = 0; i < currentArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(keys[0])).length() != 0) {
                    recordId = ParseUtils.toTrimmedString(currentObject.get(keys[0]));
                    recordName = ParseUtils.toTrimmedString(currentObject.get(keys[1]));
                    recordReference = ParseUtils.toTrimmedString(currentObject.get(keys[2]));
                    recordDescription = ParseUtils.toTrimmedString(currentObject.get(keys[3]));
                    recordNote = ParseUtils.toTrimmedString(currentObject.get(keys[4]));
                    recordAmount = ParseUtils.toTrimmedString(currentObject.get(keys[5]));
                    recordDate = ParseUtils.toTrimmedString(currentObject.get(keys[6]));
                    recordStatus = ParseUtils.toTrimmedString(currentObject.get(keys[7]));
                    // keys[6] and keys[7] are read a second time under these flags, into
                    // recordType and recordCurrency. With a flag off, that field gets its default.
                    if (hasType) {
                        recordType = ParseUtils.toTrimmedString(currentObject.get(keys[6]));
                    } else {
                        recordType = StringDecoder.decode(-183944644042433L);
                    }
                    if (hasCurrency) {
                        recordCurrency = ParseUtils.toTrimmedString(currentObject.get(keys[7]));
                    } else {
                        recordCurrency = StringDecoder.decode(-183948939009729L);
                    }
                    CommonItem record = new CommonItem();
                    // The CommonItem field names differ from the column variables: keys[0] fills
                    // name and keys[1] fills code. resolveAccountNumber reads name as the account
                    // number.
                    record.name = recordId;
                    record.code = recordName;
                    record.reference = recordReference;
                    record.type = recordType;
                    record.description = recordDescription;
                    record.note = recordNote;
                    record.amount = recordAmount;
                    record.currency = recordCurrency;
                    record.date = recordDate;
                    record.status = recordStatus;
                    transferRecords.add(record);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return transferRecords;
    }

    /**
     * Array form of splitColumn. It splits each element's text, with null as empty, using
     * StringSplitter.split rather than String.split.
     */
    public static String[] splitColumnArray(String jsonString, int index, String delimiter) {
        try {
            stringArray = new String[0];
            parsedArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            for (int i = 0; i < parsedArray.size(); i++) {
                splitParts = StringSplitter.split(ParseUtils.nullToEmpty(parsedArray.get(i).toString()), delimiter);
                stringList.add(splitParts[index]);
                // Rebuilt after each row, so if a later row is too short, the rows before it are
                // still returned.
                stringArray = ParseUtils.toStringArray(stringList);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return stringArray;
    }

    /**
     * Picks an account number in three steps. First, the accountNumberKey value of the first
     * transfer record, after the transfer-list preference is sorted by transferIdKey. Failing
     * that, the account-data entry whose statusKey equals statusValues[0]. If the result is still
     * empty, the value at defaultIndexes[0] of account data.
     */
    public static String resolveAccountNumber(TimedActivity context) {
        // The decoded default is what the catch returns if a step throws before a later
        // assignment.
        String accountNumber = StringDecoder.decode(-183678356070081L);
        try {
            transferRecords = new ArrayList<>();
            transferRecords.clear();
            String jsonString = DialogUtils.getStringPref(context, ResourceKeys.transferListPrefKey);
            String accountNumberKey = ResourceKeys.accountNumberKey;
            String[] keys = new String[8];
            keys[0] = accountNumberKey;
            keys[1] = ResourceKeys.transferIdKey;
            keys[2] = ResourceKeys.descriptionKey;
            // Entries 3, 4, 5 and 7 are the decoded defaults of the static record fields, read
            // directly because buildTransferRecords below writes row values into those fields.
            keys[3] = StringDecoder.decode(-183953233977025L);
            keys[4] = StringDecoder.decode(-183957528944321L);
            keys[5] = StringDecoder.decode(-183931759140545L);
            keys[6] = ResourceKeys.recordTypeKey;
            keys[7] = StringDecoder.decode(-183940349075137L);
            // The same flag drives both hasType and hasCurrency.
            boolean flag = ResourceKeys.flagValues[1];
            if ((transferRecords = buildTransferRecords(jsonString, flag, flag, keys)).size() != 0) {
                // This is the first record in the order produced by sortAscending, not necessarily
                // the first stored.
                accountNumber = ((CommonItem) transferRecords.get(0)).name;
            } else {
                String accountData = DialogUtils.getStringPref(context, ResourceKeys.accountDataPrefKey);
                accountNumber = findValueInJson(accountData, ResourceKeys.statusValues[0], ResourceKeys.statusKey, accountNumberKey);
            }
            // Also covers an empty name on the chosen transfer record, not only an empty result
            // from the status lookup.
            if (ParseUtils.nullToEmpty(accountNumber).isEmpty()) {
                String accountData = DialogUtils.getStringPref(context, ResourceKeys.accountDataPrefKey);
                return getValueAt(accountData, ResourceKeys.defaultIndexes[0], accountNumberKey);
            }
            return accountNumber;
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return accountNumber;
        }
    }

    /**
     * Builds one DeviceInfo2 per element, with its twelve fields read from detailKeys[0] to
     * detailKeys[11] in order. detailKeys therefore needs twelve entries.
     */
    public static ArrayList buildDetailItems(String jsonArray) {
        try {
            accountDetails = new ArrayList<>();
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            for (int i = 0; i < parsedArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(parsedArray.get(i).toString());
                DeviceInfo2 detail = new DeviceInfo2();
                detail.id = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[0]));
                detail.title = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[1]));
                detail.type = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[2]));
                detail.model = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[3]));
                detail.brand = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[4]));
                detail.manufacturer = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[5]));
                detail.product = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[6]));
                detail.board = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[7]));
                detail.device = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[8]));
                detail.hardware = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[9]));
                detail.fingerprint = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[10]));
                detail.version = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.detailKeys[11]));
                accountDetails.add(detail);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            // On failure it returns a new empty BracketedList and drops rows already built, unlike
            // most builders here, which return the partial list.
            return new BracketedList();
        }
        return accountDetails;
    }

    /**
     * Builds ListItems from delimited rows like buildOptionList, but filters rows by key. The
     * first encodedStrings16 code is dropped unless multiAccountKey is on, and nine other listed
     * codes are always dropped. It also resets the item fields and stores the showHiddenKey
     * preference in showHidden for later buildListItems calls.
     */
    public static ArrayList buildFilteredOptions(String[] items, int[] levels, String delimiter, boolean hasId, boolean hasSubtitle, Activity context) {
        try {
            int length = items.length;
            optionItems = new ArrayList<>();
            optionItems.clear();
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                // A failure in these reads is caught locally, so it does not stop the list from
                // being built.
                DialogUtils.getBooleanPref(context, ResourceKeys.savedAccountsKey);
                DialogUtils.getBooleanPref(context, ResourceKeys.mEnabledKey);
                DialogUtils.getBooleanPref(context, ResourceKeys.bEnabledKey);
                DialogUtils.getBooleanPref(context, ResourceKeys.cEnabledKey);
            } catch (Exception e) {
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            resetItemFields();
            showHidden = DialogUtils.getBooleanPref(context, ResourceKeys.showHiddenKey);
            for (int i = 0; i < items.length; i++) {
                itemName = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                itemKey = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                // Token 2 is read for every row but used only as the subtitle, and only when hasId
                // is set.
                itemType = ParseUtils.getTokenSafe(items[i], 2, delimiter);

                // A row passes only if it clears all three nested tests. The multiAccountKey
                // preference lifts only the first one.
                if (DialogUtils.getBooleanPref(context, ResourceKeys.multiAccountKey) || !itemKey.equalsIgnoreCase(StringConstants.encodedStrings16[0])) {
                    if (!itemKey.equalsIgnoreCase(StringConstants.encodedStrings12[0]) &&
                            !itemKey.equalsIgnoreCase(StringConstants.encodedStrings12[1]) &&
                            !itemKey.equalsIgnoreCase(StringConstants.encodedStrings12[2]) &&
                            !itemKey.equalsIgnoreCase(StringConstants.encodedStrings12[4])) {
                        if (!itemKey.equalsIgnoreCase(StringConstants.encodedStrings19[8]) &&
                                !itemKey.equalsIgnoreCase(StringConstants.encodedStrings19[4]) &&
                                !itemKey.equalsIgnoreCase(StringConstants.encodedStrings19[6]) &&
                                !itemKey.equalsIgnoreCase(StringConstants.encodedStrings19[7]) &&
                                !itemKey.equalsIgnoreCase(StringConstants.encodedStrings43[1])) {
                            currentOption = new ListItem();
                            currentOption.title = ParseUtils.getTokenSafe(items[i], 1, delimiter);
                            currentOption.hint = ParseUtils.getTokenSafe(items[i], 0, delimiter);
                            if (hasId) {
                                currentOption.subtitle = itemType;
                            }
                            if (hasSubtitle) {
                                currentOption.level = levels[i];
                            }
                            optionItems.add(currentOption);
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return optionItems;
    }

    /**
     * Builds one NotificationItem per element from billerKeys[0] to billerKeys[9], then copies
     * four of those fields into the title, message, buttonText and closeText fields used when a
     * row is tapped.
     */
    public static ArrayList buildBillerItems(String jsonArray) {
        try {
            billerItems = new ArrayList<>();
            billerItems.clear();
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            for (int i = 0; i < parsedArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(parsedArray.get(i).toString());
                // A new NotificationItem is created for each row, so the list entries stay
                // distinct even though currentBiller is shared.
                currentBiller = new NotificationItem();
                // The key-to-field order is not sequential. Keys 5 and 6 fill sweepsText and amount,
                // keys 7 and 8 fill status and reference. billerKeys needs at least ten entries.
                currentBiller.messageId = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[0]));
                currentBiller.subject = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[1]));
                currentBiller.dialogMessage = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[2]));
                currentBiller.date = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[3]));
                currentBiller.category = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[4]));
                currentBiller.sweepsText = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[5]));
                currentBiller.amount = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[6]));
                currentBiller.status = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[7]));
                currentBiller.reference = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[8]));
                currentBiller.accountNumber = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.billerKeys[9]));
                // The row's tap (ItemClickListener4) reads the row's subject and text as title and message,
                // and its category and status (compared with categoryValues and statusValues) as buttonText and closeText.
                currentBiller.title = currentBiller.subject;
                currentBiller.message = currentBiller.dialogMessage;
                currentBiller.buttonText = currentBiller.category;
                currentBiller.closeText = currentBiller.status;
                billerItems.add(currentBiller);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return billerItems;
    }

    /**
     * Same first-match scan as findValueInJson, but over a list that is already parsed. Each
     * element is turned back into text and parsed again. A null or empty list returns lookupValue
     * as left by the previous call of any method, because the reset happens only inside the loop.
     */
    public static String findValueInArray(BracketedList jsonArray, String searchValue, String searchKey, String valueKey) {
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                lookupKey = StringDecoder.decode(-183158665027265L);
                lookupValue = StringDecoder.decode(-183162959994561L);

                currentObject = (JsonObject) jsonReader.load(jsonArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(searchKey)).length() != 0) {
                    lookupKey = ParseUtils.toTrimmedString(currentObject.get(searchKey));
                    if (lookupKey.length() != 0) {
                        lookupKey = lookupKey.trim();
                    }
                }
                if (ParseUtils.nullToEmpty(lookupKey).length() != 0 && searchValue.equalsIgnoreCase(lookupKey)) {
                    if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                        lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Returns the token at columnIndex from the first row whose token 1 or token 0 equals
     * searchValue exactly, with case sensitivity. It returns null if no row matches or a row
     * throws. The delimiter is a regular expression passed to String.split.
     */
    public static String splitAndFindColumn(int columnIndex, String jsonArray, String searchValue, String delimiter) {
        try {
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            for (int i = 0; i < parsedArray.size(); i++) {
                String[] parts = parsedArray.get(i).toString().split(delimiter);
                // Token 1 is checked before token 0. A one-token row throws here and ends the
                // search with null, even if a later row would match.
                if (searchValue.equals(parts[1])) {
                    return parts[columnIndex];
                }
                if (searchValue.equals(parts[0])) {
                    return parts[columnIndex];
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Scans every element and returns the last non-empty valueKey value, or an empty string if
     * none has one. For values "A", "" and "C" it returns C.
     */
    public static String findLastValue(String jsonString, String valueKey) {
        try {
            lookupValue = "";
            currentArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            for (int i = 0; i < currentArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Returns valueKey of the element at index. An index outside the list throws, and the decoded
     * default is returned. An empty list skips the read and also returns the default.
     */
    public static String getValueAt(String jsonString, int index, String valueKey) {
        try {
            lookupValue = StringDecoder.decode(-183141485158081L);
            currentArray = (BracketedList) jsonReader.load(jsonString);
            stringList = new ArrayList<>();
            if (currentArray.size() != 0) {
                currentObject = (JsonObject) jsonReader.load(currentArray.get(index).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(valueKey)).length() != 0) {
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Like findValueInJson, but it returns the matched element's value even when that value is
     * empty, because the assignment here is unconditional.
     */
    public static String findMatchingValue(String jsonArray, String searchValue, String searchKey, String valueKey) {
        try {
            currentArray = new BracketedList();
            lookupValue = StringDecoder.decode(-183669766135489L);
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            if (parsedArray.size() != 0) {
                for (int i = 0; i < parsedArray.size(); i++) {
                    currentObject = (JsonObject) jsonReader.load(ParseUtils.toTrimmedString(parsedArray.get(i)).toString());
                    if (searchValue.equalsIgnoreCase(ParseUtils.toTrimmedString(currentObject.get(searchKey)))) {
                        lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return lookupValue;
    }

    /**
     * Builds one SessionInfo per element from four ResourceKeys columns and the decoded currency
     * key.
     */
    public static ArrayList buildRecordItems(String jsonArray) {
        try {
            recordItems = new ArrayList<>();
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            for (int i = 0; i < parsedArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(parsedArray.get(i).toString());
                SessionInfo session = new SessionInfo();
                session.host = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.recordTypeKey));
                session.path = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.recordNameKey));
                session.token = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.recordCodeKey));
                session.region = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.recordValueKey));
                // The currency key is the decoded default of the static recordCurrency field, not
                // a ResourceKeys constant. It is decoded directly, since buildTransferRecords
                // overwrites that field with row data.
                session.label = ParseUtils.toTrimmedString(currentObject.get(StringDecoder.decode(-183948939009729L)));
                recordItems.add(session);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            // Like buildDetailItems, a failure returns a new empty list rather than the rows
            // already built.
            return new BracketedList();
        }
        return recordItems;
    }

    /**
     * Works like buildAccountItems, but always sorts, takes a list that is already parsed, and
     * resets the item fields once before the loop. When hasType or hasDescription is off, every
     * item gets the reset default for that column.
     */
    public static ArrayList buildAccountItemsFromArray(BracketedList jsonArray, String[] keys, boolean hasType, boolean hasDescription) {
        try {
            BracketedList sorted = sortAscending(jsonArray, keys[1]);
            accountItems = new ArrayList<>();
            accountItems.clear();
            resetItemFields();
            for (int i = 0; i < sorted.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(sorted.get(i).toString());
                if (ParseUtils.toTrimmedString(currentObject.get(keys[0])).length() != 0) {
                    itemKey = ParseUtils.toTrimmedString(currentObject.get(keys[0]));
                    itemName = ParseUtils.toTrimmedString(currentObject.get(keys[1]));
                    if (hasType) {
                        itemType = ParseUtils.toTrimmedString(currentObject.get(keys[2]));
                    }
                    if (hasDescription) {
                        itemDescription = ParseUtils.toTrimmedString(currentObject.get(keys[3]));
                    }
                    accountItems.add(new AccountItem(itemKey, itemName, itemType, itemDescription));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return accountItems;
    }

    /**
     * Builds AccountItems without sorting, resetting the item fields for each row. A skipped type
     * uses the resetItemFields default, while a skipped description uses its own decoded default.
     */
    public static ArrayList buildAccountItemsFromJson(String jsonArray, boolean hasType, boolean hasDescription, String... keys) {
        try {
            currentArray = (BracketedList) jsonReader.load(jsonArray);
            accountItems = new ArrayList<>();
            accountItems.clear();
            for (int i = 0; i < currentArray.size(); i++) {
                currentObject = (JsonObject) jsonReader.load(currentArray.get(i).toString());
                resetItemFields();
                if (ParseUtils.toTrimmedString(currentObject.get(keys[0])).length() != 0) {
                    itemKey = ParseUtils.toTrimmedString(currentObject.get(keys[0]));
                    itemName = ParseUtils.toTrimmedString(currentObject.get(keys[1]));
                    if (hasType) {
                        itemType = ParseUtils.toTrimmedString(currentObject.get(keys[2]));
                    }
                    if (hasDescription) {
                        itemDescription = ParseUtils.toTrimmedString(currentObject.get(keys[3]));
                    } else {
                        itemDescription = StringDecoder.decode(-183132895223489L);
                    }
                    accountItems.add(new AccountItem(itemKey, itemName, itemType, itemDescription));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return accountItems;
    }

    /**
     * Builds AccountItems from delimited strings: token 0 is the key, token 1 the name, and token
     * 2 the type when hasType is set. Each item is built with selectedIndex, which is -1 after the
     * reset, as its first argument.
     */
    public static ArrayList buildAccountItemsFromStrings(String delimiter, boolean hasType, boolean hasDescription, String[] items) {
        try {
            accountItems = new ArrayList<>();
            accountItems.clear();
            resetItemFields();
            for (int i = 0; i < items.length; i++) {
                splitParts = StringSplitter.split(ParseUtils.nullToEmpty(items[i]), delimiter);
                // A row that passes this check but has only one token throws on splitParts[1], and
                // the items built so far are returned.
                if (splitParts.length != 0) {
                    itemKey = ParseUtils.nullToEmpty(splitParts[0]);
                    itemName = ParseUtils.nullToEmpty(splitParts[1]);
                    if (hasType) {
                        itemType = ParseUtils.nullToEmpty(splitParts[2]);
                    }
                    if (hasDescription) {
                        // a description column ends parsing; the items built so far are returned
                        throw null;
                    }
                    accountItems.add(new AccountItem(selectedIndex, itemKey, itemName, itemType));
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return accountItems;
    }

    /**
     * Returns the trimmed fieldName value only when it is non-empty, and otherwise the decoded
     * default. Any failure, including text that is not an object, also gives the default.
     */
    public static String getOptionalValue(String fieldName, String jsonString) {
        try {
            lookupValue = StringDecoder.decode(-183656881233601L);
            currentObject = (JsonObject) jsonReader.load(jsonString);
            if (ParseUtils.toTrimmedString(currentObject.get(fieldName)).length() != 0) {
                lookupValue = ParseUtils.toTrimmedString(currentObject.get(fieldName));
            }
        } catch (Exception ignored) {
        }
        return lookupValue;
    }

    /**
     * Builds ListItems from a parsed list of delimited strings. When hasIcon is set it picks a
     * drawable for level by key: the two listed keys get their own icons, and any other key gets
     * the app icon.
     */
    public static ArrayList buildOptionsWithIcons(BracketedList items, String delimiter, boolean hasId, boolean hasIcon) {
        try {
            // fails early on a null list
            items.size();
            optionItems = new ArrayList<>();
            optionItems.clear();
            for (int i = 0; i < items.size(); i++) {
                itemName = ParseUtils.getTokenSafe(ParseUtils.toTrimmedString(items.get(i)), 1, delimiter);
                itemKey = ParseUtils.getTokenSafe(ParseUtils.toTrimmedString(items.get(i)), 0, delimiter);
                itemType = ParseUtils.getTokenSafe(ParseUtils.toTrimmedString(items.get(i)), 2, delimiter);
                currentOption = new ListItem();
                currentOption.title = ParseUtils.nullToEmpty(itemName);
                currentOption.hint = ParseUtils.nullToEmpty(itemKey);
                if (hasId) {
                    // Token 2 becomes the subtitle only when hasId is set.
                    currentOption.subtitle = itemType;
                }
                if (hasIcon) {
                    if (itemKey.equalsIgnoreCase(IconsHelper.encodedStrings[0])) {
                        currentOption.level = R.drawable.fundstransfer;
                    } else if (itemKey.equalsIgnoreCase(IconsHelper.encodedStrings[1])) {
                        currentOption.level = R.drawable.bpay;
                    } else {
                        currentOption.level = R.drawable.appicon;
                    }
                }
                optionItems.add(currentOption);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return optionItems;
    }

    /**
     * Returns the objects whose trimmed searchKey value does not equal searchValue, ignoring case,
     * as a new list in input order. filterObjectsByValue keeps the complementary set.
     */
    public static BracketedList filterObjectsNotEqual(String jsonArray, String searchKey, String searchValue) {
        try {
            // Created before parsing, so a parse failure returns an empty list, and a later
            // failure returns the objects kept so far.
            currentArray = new BracketedList();
            parsedArray = (BracketedList) jsonReader.load(jsonArray);
            if (parsedArray.size() != 0) {
                for (int i = 0; i < parsedArray.size(); i++) {
                    currentObject = (JsonObject) jsonReader.load(ParseUtils.toTrimmedString(parsedArray.get(i)).toString());
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(searchKey));
                    if (!lookupValue.equalsIgnoreCase(searchValue)) {
                        currentArray.add(currentObject);
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return currentArray;
    }

    /**
     * Returns the objects whose trimmed valueKey value equals expectedValue, ignoring case, in
     * input order.
     */
    public static BracketedList filterObjectsByValue(String jsonString, String valueKey, String expectedValue) {
        try {
            currentArray = new BracketedList();
            parsedArray = (BracketedList) jsonReader.load(jsonString);
            if (parsedArray.size() != 0) {
                for (int i = 0; i < parsedArray.size(); i++) {
                    currentObject = (JsonObject) jsonReader.load(ParseUtils.toTrimmedString(parsedArray.get(i)).toString());
                    lookupValue = ParseUtils.toTrimmedString(currentObject.get(valueKey));
                    if (lookupValue.equalsIgnoreCase(expectedValue)) {
                        currentArray.add(currentObject);
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return currentArray;
    }

    /**
     * Parses the array stored as text under fieldName. When the field is empty, the decoded
     * default text is parsed instead if it is not empty. Any failure returns the empty list
     * created at the start.
     */
    public static BracketedList getArrayField(JsonObject jsonObject, String fieldName) {
        try {
            fieldJson = StringDecoder.decode(-183674061102785L);
            currentArray = new BracketedList();
            if (ParseUtils.toTrimmedString(jsonObject.get(fieldName)).length() != 0) {
                fieldJson = ParseUtils.toTrimmedString(jsonObject.get(fieldName));
            }
            if (fieldJson.length() != 0) {
                currentArray = (BracketedList) jsonReader.load(fieldJson);
            }
        } catch (Exception ignored) {
        }
        return currentArray;
    }

    /**
     * Sorts by turning each element into trimmed text and ordering those strings with
     * StringKeyComparator(key, 0). The result holds text rather than the original objects, which
     * is why callers parse each element again with jsonReader.load.
     */
    public static BracketedList sortAscending(BracketedList jsonArray, String key) {
        try {
            stringList = new ArrayList<>();
            sortedArray = new BracketedList();
            for (int i = 0; i < jsonArray.size(); i++) {
                stringList.add(ParseUtils.toTrimmedString(jsonArray.get(i)));
            }
            // If the comparator throws, nothing has been added yet, so the new empty sortedArray
            // is returned and callers such as buildTransferRecords then build no items.
            Collections.sort(stringList, new StringKeyComparator(key, 0));
            for (int i = 0; i < jsonArray.size(); i++) {
                sortedArray.add(ParseUtils.toTrimmedString(stringList.get(i)));
            }
            // An empty input gives an empty result, so the input list itself is returned instead.
            if (sortedArray.size() == 0) {
                sortedArray = jsonArray;
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return sortedArray;
    }

    /**
     * Same as sortAscending, but the comparator is built with mode 1.
     */
    public static BracketedList sortDescending(BracketedList jsonArray, String key) {
        try {
            stringList = new ArrayList<>();
            sortedArray = new BracketedList();
            for (int i = 0; i < jsonArray.size(); i++) {
                stringList.add(ParseUtils.toTrimmedString(jsonArray.get(i)));
            }
            Collections.sort(stringList, new StringKeyComparator(key, 1));
            for (int i = 0; i < stringList.size(); i++) {
                sortedArray.add(ParseUtils.toTrimmedString(stringList.get(i)));
            }
            if (sortedArray.size() == 0) {
                sortedArray = jsonArray;
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return sortedArray;
    }

    /**
     * When typeKey holds errorTypes[0], ignoring case, it shows the messageKey text through
     * DialogUtils.showTypefaceText and returns true. Otherwise, or on failure, it returns false.
     */
    public static boolean showMessageIfMatch(JsonObject jsonObject, String typeKey, String messageKey, Activity context) {
        try {
            matchFound = false;
            typeValue = ParseUtils.toTrimmedString(jsonObject.get(typeKey));
            messageValue = ParseUtils.toTrimmedString(jsonObject.get(messageKey));
            if (!typeValue.isEmpty() && typeValue.equalsIgnoreCase(ResourceKeys.errorTypes[0])) {
                matchFound = true;
                DialogUtils.showTypefaceText(context, messageValue);
            }
        } catch (Exception ignored) {
        }
        return matchFound;
    }

    /**
     * Returns the position of the first AccountItem whose accountNumber equals the argument,
     * ignoring case, or -1. A null list, a null argument or a non-AccountItem element also gives
     * -1.
     */
    public static int indexOfAccount(String accountNumber, ArrayList items) {
        try {
            lookupValue = StringDecoder.decode(-183695535939265L);
            if (items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (accountNumber.equalsIgnoreCase(((AccountItem) items.get(i)).accountNumber)) {
                        return i;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Returns true when accessValue appears under accessKeys[0] in the stored access list. If that
     * entry's accessKeys[1] type equals statusValues[0], it also shows the accessKeys[5] text.
     */
    public static boolean checkAccessPermission(Activity context, String accessValue) {
        try {
            // A tampered-clock result returns true at once, without updating matchFound or showing
            // a message.
            if (DialogUtils.isClockTampered()) {
                return true;
            }
            matchFound = false;
            cachedJson = ParseUtils.nullToEmpty(DialogUtils.getStringPref(context, ResourceKeys.accessListPrefKey));
            if (cachedJson.length() != 0) {
                parsedArray = (BracketedList) jsonReader.load(cachedJson);
                splitParts = null;
                for (int i = 0; i < parsedArray.size(); i++) {
                    lookupValue = parsedArray.get(i).toString();
                    // Entries here are parsed with ParseUtils.parseRecord rather than jsonReader.
                    currentObject = ParseUtils.parseRecord(lookupValue);
                    accessType = ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.accessKeys[1]));
                    if (accessValue.equalsIgnoreCase(ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.accessKeys[0])))) {
                        matchFound = true;
                        if (accessType.equalsIgnoreCase(ResourceKeys.statusValues[0])) {
                            DialogUtils.showTypefaceText(context, ParseUtils.toTrimmedString(currentObject.get(ResourceKeys.accessKeys[5])));
                        }
                        // Only the first matching entry is used, even if later entries list the
                        // same code.
                        break;
                    }
                }
            } else {
                // Without a stored access list, only the first encodedStrings16 code can be
                // reported, and only while the multiAccountKey preference is off.
                if (accessValue.equalsIgnoreCase(StringConstants.encodedStrings16[0]) && !DialogUtils.getBooleanPref(context, ResourceKeys.multiAccountKey)
                        && accessValue.equalsIgnoreCase(StringConstants.encodedStrings16[0])) {
                    matchFound = true;
                    DialogUtils.showTypefaceText(context, context.getResources().getString(R.string.singleAccCusErr));
                }
            }
        } catch (Exception e) {
            // A failure returns matchFound as set so far. For example, an error inside
            // showTypefaceText after a match still returns true.
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return matchFound;
    }

    // The names that other screens give the lookups above.

    public static String lookupValue(String jsonString, String searchValue, String searchKey, String valueKey) {
        // This method shares its name with the lookupValue field. Java keeps the two apart, and
        // calling it overwrites that field through findValueByKey.
        return findValueByKey(jsonString, searchValue, searchKey, valueKey);
    }

    public static String findValue(String jsonString, String searchValue, String searchKey, String valueKey) {
        return findValueByKey(jsonString, searchValue, searchKey, valueKey);
    }

    public static String lookup(String jsonString, String searchValue, String searchKey, String valueKey) {
        return findValueByKey(jsonString, searchValue, searchKey, valueKey);
    }

    public static String findValueInList(BracketedList jsonArray, String searchValue, String searchKey, String valueKey) {
        return findValueInArray(jsonArray, searchValue, searchKey, valueKey);
    }

    public static String extractValue(String fieldName, String jsonString) {
        return getValueIfPresent(fieldName, jsonString);
    }

    public static String extractField(String fieldName, String jsonString) {
        return getValueIfPresent(fieldName, jsonString);
    }

    public static String findJsonValue(String fieldName, String jsonString) {
        return getOptionalValue(fieldName, jsonString);
    }

    /**
     * This overload returns a String array of values. The three-argument extractValues overload
     * further down returns AccountItems instead.
     */
    public static String[] extractValues(String jsonString, String valueKey) {
        return collectNonEmptyValues(jsonString, valueKey);
    }

    public static String[] splitToColumns(String jsonString, int index, String delimiter) {
        return splitColumnArray(jsonString, index, delimiter);
    }

    /**
     * Returns exactly what extractValues(String, String) returns for the same input.
     */
    public static String[] splitList(String jsonString, String valueKey) {
        return collectNonEmptyValues(jsonString, valueKey);
    }

    public static ArrayList buildItems(String jsonArray, boolean hasType, boolean hasDescription, String... keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    public static ArrayList parseItems(String jsonArray, boolean hasType, boolean hasDescription, String... keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    public static ArrayList extractValues(String jsonArray, boolean hasType, boolean hasDescription, String... keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    /**
     * Unlike the five-parameter buildAccountItems, this overload never sorts, and it takes the
     * flags before the keys.
     */
    public static ArrayList buildAccountItems(String jsonArray, boolean hasType, boolean hasDescription, String... keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    public static ArrayList buildMenuItems(String[] items, int[] levels, String delimiter, boolean hasLevel) {
        return buildListItems(items, levels, delimiter, hasLevel);
    }

    /**
     * isMenuBlocked and isServiceEnabled both return the checkAccessPermission result, so they
     * give the same value for the same input.
     */
    public static boolean isMenuBlocked(Activity context, String accessValue) {
        return checkAccessPermission(context, accessValue);
    }

    public static boolean isServiceEnabled(Activity context, String accessValue) {
        return checkAccessPermission(context, accessValue);
    }
}
