/*
 * Holds a title, subtitle, url and list of items. toString renders them as one brace-closed
 * string, with decoded labels before each value.
 */
package app.core;

import java.util.ArrayList;

public final class ResultDescription {

    public ArrayList items;

    public String subtitle;

    public String title;

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder(StringDecoder.decode(-18575518244545L));
        // Title, subtitle and url are each appended with their decoded label and wrapped in single
        // quotes.
        SessionFactory.appendField(sb, this.title, '\'', -18717252165313L);
        SessionFactory.appendField(sb, this.subtitle, '\'', -18794561576641L);
        SessionFactory.appendField(sb, this.url, '\'', -18863281053377L);
        sb.append(0);
        sb.append(StringDecoder.decode(-18944885432001L));
        // The list is appended through its own toString, so each element prints its own form.
        sb.append(this.items);
        sb.append('}');
        return sb.toString();
    }

    public String url;
}
