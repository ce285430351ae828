package app.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * The field list of the biller whose form is open: parseEntries replaces it with the server's
 * list (JSON text of one object per field, read into FieldDef), and the biller forms lay out and
 * check entries in order.
 */
public final class ConfigLoader2 {
    private static final ConfigLoader2 INSTANCE = new ConfigLoader2();

    public final ArrayList entries = new ArrayList();

    private ConfigLoader2() {
    }

    public static ConfigLoader2 getInstance() {
        return INSTANCE;
    }

    /** Text that is no list, or entries that are no objects, leave nothing for them. */
    public void parseEntries(String json) {
        entries.clear();
        BracketedList list = StringUtils.parseObject(json);
        if (list == null) {
            return;
        }
        for (Object entry : list) {
            if (entry instanceof Map) {
                entries.add(new FieldDef((Map) entry));
            }
        }
    }
}
