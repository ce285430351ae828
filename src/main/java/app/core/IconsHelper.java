package app.core;

/**
 * Item codes that get their own icon in the account lists. The codes are the app's hidden values:
 * opaque stand-ins made as DialogUtils' tables are.
 */
public final class IconsHelper {
    public static final String[] encodedStrings = {DialogUtils.key("IconsHelper.encodedStrings.0"),
            DialogUtils.key("IconsHelper.encodedStrings.1")};

    private IconsHelper() {
    }
}
