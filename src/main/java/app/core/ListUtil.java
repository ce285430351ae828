package app.core;

import android.app.Activity;

import java.util.ArrayList;

/**
 * AccountDataHelper under another name: its members are AccountDataHelper's own, and the few below
 * are the names that some screens give them.
 */
public abstract class ListUtil extends AccountDataHelper {

    public static ArrayList buildMenuItems(String[] items, int[] levels, String delimiter, boolean hasLevel) {
        return buildListItems(items, levels, delimiter, hasLevel);
    }

    public static String extractField(String fieldName, String jsonString) {
        return getValueIfPresent(fieldName, jsonString);
    }

    public static ArrayList extractValues(String jsonArray, boolean hasType, boolean hasDescription, String[] keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    public static ArrayList parseItems(String jsonArray, boolean hasType, boolean hasDescription, String[] keys) {
        return buildAccountItemsFromJson(jsonArray, hasType, hasDescription, keys);
    }

    public static String findValue(String jsonString, String searchValue, String searchKey, String valueKey) {
        return findValueByKey(jsonString, searchValue, searchKey, valueKey);
    }

    public static String lookup(String jsonString, String searchValue, String searchKey, String valueKey) {
        return findValueByKey(jsonString, searchValue, searchKey, valueKey);
    }

    public static boolean isServiceEnabled(Activity context, String accessValue) {
        return checkAccessPermission(context, accessValue);
    }

    public static String[] splitList(String text, String delimiter) {
        return StringUtils.split(text, delimiter);
    }
}
