/*
 * Computes the running JVM's major version once, at class initialization, from the java.version
 * system property. The dotted parser is tried first, then a leading-digits parser, and 6 is used
 * when both return -1.
 */
package app.core;

public abstract class JavaVersion {

    private static final String JAVA_SPEC_VERSION = System.getProperty("java.version");

    public static final int JAVA_MAJOR_VERSION = getMajorJavaVersion(JAVA_SPEC_VERSION);

    private static int getMajorJavaVersion(String version) {
        int result = parseDotted(version);
        if (result == -1) {
            result = extractBeginningInt(version);
        }
        return result == -1 ? 6 : result;
    }

    private static int parseDotted(String version) {
        try {
            String[] parts = version.split("[._]");
            int firstVer = Integer.parseInt(parts[0]);
            // Old-style strings such as "1.8.0_292" split into 1, 8, 0, 292 and give 8, while
            // "17.0.2" gives 17.
            if (firstVer == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return firstVer;
        } catch (NumberFormatException e) {
            // Continue below.
        }
        return -1;
    }

    // Parses the leading digits of the version string.
    private static int extractBeginningInt(String version) {
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < version.length(); i++) {
                char c = version.charAt(i);
                if (!Character.isDigit(c)) {
                    break;
                }
                builder.append(c);
            }
            // A string starting with a non-digit leaves the builder empty, so parseInt throws and
            // -1 is returned.
            return Integer.parseInt(builder.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
