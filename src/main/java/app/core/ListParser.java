package app.core;

import java.util.ArrayList;

/**
 * Reads a list handed on as JSON text (a JSON array); empty when the text holds none.
 */
public abstract class ListParser {

    public static ArrayList parseList(String json) {
        BracketedList list = StringUtils.parseObject(ParseUtils.nullToEmpty(json));
        return list != null ? list : new BracketedList();
    }
}
