/*
 * Matches a class name within a package against registered name prefixes that must be followed by
 * a decimal number. The constructor groups PackagedClassName entries by package in a
 * LinkedHashMap, keeping the input order within each group. findMatch takes the group for the
 * given package and tries each entry's relative name as a prefix, in order. It returns a
 * KindWithArity of the first entry whose remaining characters are all digits, together with the
 * parsed number. DEFAULT registers four type references.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class PackageRuleMatcher {

    /**
     * Maps each package name to a list of its entries, in the order they were given.
     */
    public final LinkedHashMap entriesByPackage;

    public PackageRuleMatcher(List packagedClassNames) {
        Iterable iterable = (Iterable) packagedClassNames;

        // Groups the entries by their package name.
        LinkedHashMap destination = new LinkedHashMap<Object, Object>();

        Iterator iterator = iterable.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                // The field is assigned only once, after every entry has been grouped.
                this.entriesByPackage = destination;

                return;
            }

            Object element = iterator.next();
            Object key = ((PackagedClassName) element).packageFqName;
            Object group = destination.get(key);
            // The first entry for a package creates its list; later entries for the same package
            // are appended, and duplicates are kept.
            if (group == null) {
                group = new ArrayList();
                destination.put(key, group);
            }

            ((List) group).add(element);
        }
    }

    public final KindWithArity findMatch(FqName packageFqName, String className) {
        Preconditions2.checkNotNull(packageFqName, "packageFqName");

        // A package with no registered entries returns null without any scan.
        List list = (List) this.entriesByPackage.get(packageFqName);
        if (list == null)
            return null;

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            PackagedClassName element = (PackagedClassName) iterator.next();

            // Case-sensitive prefix test; an entry that does not match is skipped and the next one
            // in the group is tried.
            if (!StringsKt.startsWith(className,  element.relativeName, false))
                continue;

            Integer intOrNull;
            String substring = className.substring(element.relativeName.length());
            Preconditions2.checkNotNullExpressionValue(substring, "substring(...)");

            // The rest of the name must be a non-empty run of decimal digits.
            parse: {
                // An empty remainder, meaning the name is exactly the prefix, is not a match.
                if (substring.length() == 0) {

                    Integer result = null;

                    intOrNull = result;
                } else {
                    int result = 0;
                    int multiplier = 10;
                    int endIndex = substring.length();
                    for (int index = 0; index < endIndex; index++) {
                        int digit = substring.charAt(index) - '0';
                        // Any character outside '0'..'9' rejects this entry. For prefix P and name
                        // P12 the loop computes 0*10+1=1, then 1*10+2=12. Digit runs beyond int
                        // range wrap around because the arithmetic is unchecked.
                        if (digit < 0 || digit >= multiplier) {
                            intOrNull = null;
                            break parse;
                        }

                        result = (result * multiplier) + digit;
                    }

                    intOrNull = result;

                }
            }
            // The first matching entry wins, so entry order within a package decides between
            // overlapping prefixes.
            if (intOrNull != null) {
                int i = intOrNull;

                return new KindWithArity(element, i);
            }
        }

        return null;
    }

    static {
        DEFAULT = new PackageRuleMatcher((List) ListUtils2.asList( new PackagedClassName[]{
            ClassTypeRef.CLASS_TYPE,
            ArrayTypeRef.ARRAY_TYPE,
            FunctionTypeRef.KFUNCTION_TYPE,
            SuspendTypeRef.SUSPEND_TYPE}));
    }

    public static final PackageRuleMatcher DEFAULT;
}
