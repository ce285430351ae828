/*
 * Orders items by the value stored under one key, with mode picking the path. Modes 0 and 1 parse
 * both strings into AccountDataHelper's static objects and compare case-insensitively, ascending
 * or descending; mode 2 does the same with StringUtils' parser and fields, ascending. Any other
 * mode takes already-parsed JsonObjects and sorts descending and case-sensitively, using a
 * fallback for blank values. Operands pass through static fields shared with those helper classes,
 * so each comparison leaves its values there.
 */
package app.core;

import java.util.Comparator;

public final class StringKeyComparator implements Comparator {
    /**
     * 0 ascending, 1 descending, 2 ascending through StringUtils, anything else descending on
     * JsonObject inputs.
     */
    public final int mode;
    public final String key;

    public StringKeyComparator(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compareTo;
        int compareTo2;
        String keyName = this.key;
        switch (this.mode) {
            case 0:
                String string = (String) first;
                String string2 = (String) second;
                new String();
                new String();
                try {
                    // If parsing throws CryptoException, the static objects keep whatever was
                    // parsed before, and the comparison below uses those.
                    AccountDataHelper.tempObject = (JsonObject) AccountDataHelper.jsonReader.parse(string);
                    AccountDataHelper.secondaryObject = (JsonObject) AccountDataHelper.jsonReader.parse(string2);
                } catch (CryptoException e) {
                    String[] strArr = FontLoader.encodedStringArray;
                    try {
                        String primaryKey = Defaults.primaryKey;
                    } catch (Exception localException) {
                    }
                }
                // Compares lower-cased first against second: "Apple" and "banana" give
                // "apple".compareTo("banana"), a negative number, so first sorts earlier.
                compareTo2 = StringUtils.asString(AccountDataHelper.tempObject.get(keyName)).toLowerCase().compareTo(StringUtils.asString(AccountDataHelper.secondaryObject.get(keyName)).toLowerCase());
                return compareTo2;
            case 1:
                String string3 = (String) first;
                String string4 = (String) second;
                new String();
                new String();
                try {
                    AccountDataHelper.tempObject = (JsonObject) AccountDataHelper.jsonReader.parse(string3);
                    AccountDataHelper.secondaryObject = (JsonObject) AccountDataHelper.jsonReader.parse(string4);
                } catch (CryptoException e2) {
                    String[] strArr2 = FontLoader.encodedStringArray;
                    try {
                        String primaryKey = Defaults.primaryKey;
                    } catch (Exception localException) {
                    }
                }
                // Operands are swapped relative to mode 0, giving descending order.
                compareTo = StringUtils.asString(AccountDataHelper.secondaryObject.get(keyName)).toLowerCase().compareTo(StringUtils.asString(AccountDataHelper.tempObject.get(keyName)).toLowerCase());
                return compareTo;
            case 2:
                String string5 = (String) first;
                String string6 = (String) second;
                new String();
                new String();
                try {
                    StringUtils.resultObject = (JsonObject) StringUtils.mapper.parse(string5);
                    StringUtils.emptyObject = (JsonObject) StringUtils.mapper.parse(string6);
                } catch (CryptoException e3) {
                    String[] strArr3 = FontLoader.encodedStringArray;
                    try {
                        String primaryKey = Defaults.primaryKey;
                    } catch (Exception localException) {
                    }

                }
                // Same ascending, lower-cased comparison as mode 0, but read from StringUtils'
                // static objects.
                return StringUtils.asString(StringUtils.resultObject.get(keyName)).toLowerCase().compareTo(StringUtils.asString(StringUtils.emptyObject.get(keyName)).toLowerCase());
            default:
                JsonObject jsonObject = (JsonObject) first;
                JsonObject jsonObject2 = (JsonObject) second;
                // Both values are stored in StringUtils' static fields before comparing.
                StringUtils.defaultValue = StringUtils.asString(jsonObject.get(keyName)).toString();
                StringUtils.currentValue = StringUtils.asString(jsonObject2.get(keyName)).toString();
                // orEmpty guards against null; a null or empty value becomes the second fallback
                // entry, so all blank entries compare equal to each other.
                if (StringUtils.orEmpty(StringUtils.defaultValue).length() == 0) {
                    StringUtils.defaultValue = ResourceKeys.fallbackValues[1];
                }
                if (StringUtils.orEmpty(StringUtils.currentValue).length() == 0) {
                    StringUtils.currentValue = ResourceKeys.fallbackValues[1];
                }
                // Second is compared against first without lower-casing: "a" and "b" give
                // "b".compareTo("a") = 1, so "b" sorts first.
                compareTo2 = StringUtils.currentValue.compareTo(StringUtils.defaultValue);

                return compareTo2;
        }
    }
}
