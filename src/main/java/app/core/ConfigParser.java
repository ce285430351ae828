/*
 * Parses a compact tag-length-value string into a map and wraps it in a JsonObject. parse first
 * resets the static state. parseEntries then consumes one entry per recursive call and stores each
 * tag and value in the shared parsedEntries map. It recurses on the rest of the string until that
 * rest is empty or malformed. The static block fills two arrays of decoded names: 16 key names and
 * 3 section names. Every call reuses the same static maps, so the next call clears what an earlier
 * call left in them.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ConfigParser {

    public static JsonObject result;
    /**
     * The map that parseEntries writes into and returns; after the first parse, entries refers to
     * this same map.
     */
    public static final HashMap parsedEntries = new HashMap();
    public static HashMap entries = new HashMap();

    public static final String[] keyNames;

    public static final String[] sectionNames;

    static {
        StringDecoder.decode(-184064903126721L);
        keyNames = new String[]{StringDecoder.decode(-184069198094017L), StringDecoder.decode(-184082082995905L),
                StringDecoder.decode(-184094967897793L), StringDecoder.decode(-184107852799681L), StringDecoder.decode(-184120737701569L),
                StringDecoder.decode(-184133622603457L), StringDecoder.decode(-184146507505345L), StringDecoder.decode(-184159392407233L),
                StringDecoder.decode(-184172277309121L), StringDecoder.decode(-184185162211009L), StringDecoder.decode(-184198047112897L),
                StringDecoder.decode(-184210932014785L), StringDecoder.decode(-184223816916673L), StringDecoder.decode(-184236701818561L),
                StringDecoder.decode(-184249586720449L), StringDecoder.decode(-184262471622337L)};
        StringDecoder.decode(-184275356524225L);
        StringDecoder.decode(-184288241426113L);
        StringDecoder.decode(-184301126328001L);
        StringDecoder.decode(-184314011229889L);
        StringDecoder.decode(-184326896131777L);
        StringDecoder.decode(-184339781033665L);
        StringDecoder.decode(-184378435739329L);
        StringDecoder.decode(-184391320641217L);
        StringDecoder.decode(-184404205543105L);
        StringDecoder.decode(-184417090444993L);
        StringDecoder.decode(-184429975346881L);
        StringDecoder.decode(-184442860248769L);
        StringDecoder.decode(-184455745150657L);
        StringDecoder.decode(-184468630052545L);
        StringDecoder.decode(-184481514954433L);
        StringDecoder.decode(-184494399856321L);
        StringDecoder.decode(-184507284758209L);
        StringDecoder.decode(-184520169660097L);
        StringDecoder.decode(-184533054561985L);
        StringDecoder.decode(-184545939463873L);
        StringDecoder.decode(-184558824365761L);
        StringDecoder.decode(-184571709267649L);
        StringDecoder.decode(-184584594169537L);
        sectionNames = new String[]{StringDecoder.decode(-184597479071425L), StringDecoder.decode(-184610363973313L),
                StringDecoder.decode(-184623248875201L)};
        StringDecoder.decode(-184636133777089L);
        StringDecoder.decode(-184649018678977L);
        StringDecoder.decode(-184661903580865L);
        StringDecoder.decode(-184674788482753L);
        StringDecoder.decode(-184687673384641L);
        StringDecoder.decode(-184700558286529L);
    }

    /**
     * An empty input, or one whose first entry is malformed, yields a JsonObject with no entries.
     */
    public static JsonObject parse(String string) {
        try {
            result = new JsonObject();
            entries.clear();
            // Both maps are cleared before parsing so entries from the previous call do not carry
            // into this result.
            parsedEntries.clear();
            entries = parseEntries(string);

            // With no entries, the empty JsonObject created above is what gets returned.
            if (entries.size() != 0) {
                HashMap map = entries;
                ArrayList list = ListRegistry.items;
                result = new JsonObject(map);
            }
        } catch(Exception e) {
            String[] names = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception f) {
            }
            return new JsonObject();
        }

        return result;
    }

    // Each entry is a 2-char tag, a 2-digit length and a value of that length.
    public static HashMap parseEntries(String string) {
        // Example: "ab03xyzcd01q" stores ab=xyz and recurses on "cd01q". That call stores cd=q,
        // and the empty rest then ends the recursion.
        HashMap hashMap = parsedEntries;
        String theTagString = "";
        String theValue     = "";

        try {
            if (string.length() > 0) {
                theTagString         = string.substring(0, 2);
                String theSizeString = string.substring(2, 4);
                // substring throws if fewer characters remain than declared, and parseInt throws
                // if the length is not a number. A negative length also makes substring throw, so
                // every stored value has exactly its declared length.
                theValue             = string.substring(4, 4 + Integer.parseInt(theSizeString));
                string               = string.substring(4 + theValue.length());
            } else {
                return hashMap;
            }

            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            hashMap.put(theTagString, theValue);

        } catch(Exception e) {
            String[] names = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception f) {
            }
            // On a malformed entry, the entries parsed before it are kept and the rest of the
            // string is dropped.
            return hashMap;
        }

        // Each entry adds one level of recursion, so stack depth grows with the number of entries.
        return parseEntries(string);
    }
}
