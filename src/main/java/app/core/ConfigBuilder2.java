/*
 * Collects request settings in public fields and maps, then turns them into a Session2 in build.
 * The add methods write into maps that the caller must assign first, since the constructor sets
 * none of them and a null map makes them throw. build hands the builder's own map objects to the
 * session by reference, so later adds through the builder also show up in an already built
 * session.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class ConfigBuilder2 {
    public String contentType;
    public HashMap stringMap;
    public HashMap parameters;
    public HashMap dataEntries;
    public HashMap listMap;
    public HashMap fileEntries;
    public String url;
    public String tag;
    public int priority;

    public ConfigBuilder2() {
    }

    /**
     * Files under one key accumulate in order, duplicates included; the put is what stores a
     * freshly created list, e.g. a first call for key "a" makes a one-entry list and maps it under
     * "a".
     */
    public final void addFile(String key, File file, String contentType) {
        FileEntry fileEntry = new FileEntry(file, contentType);
        HashMap hashMap = this.fileEntries;
        List list = (List) hashMap.get(key);
        if (list == null) {
            list = new ArrayList();
        }
        list.add(fileEntry);
        hashMap.put(key, list);
    }

    /**
     * Adds a header value; values are kept per name in stringMap, and a value already there is
     * not added twice. The third argument is not used.
     */
    public final void addHeader(String name, String value, Object unused) {
        List values = (List) this.stringMap.get(name);
        if (values == null) {
            values = new ArrayList();
            this.stringMap.put(name, values);
        }
        if (!values.contains(value)) {
            values.add(value);
        }
    }

    /**
     * One entry per key: a second call with the same key replaces the first.
     */
    public final void addData(String key, String value, String contentType) {
        DataEntry dataEntry = new DataEntry(value, contentType);
        this.dataEntries.put(key, dataEntry);
    }

    public final Session2 build() {
        Session2 session2 = new Session2();
        session2.stringMap = new HashMap();
        session2.cacheMap = new HashMap();
        session2.tempMap = new HashMap();
        session2.dataEntries = new HashMap();
        session2.intMap = new HashMap();
        session2.listMap = new HashMap();
        new HashMap();
        session2.mediaType = null;
        session2.formatVersion = 2;
        session2.mode = 1;
        // priority becomes version and tag becomes appKey; cacheMap and tempMap keep the empty
        // maps made above, while the maps assigned below replace theirs.
        session2.version = this.priority;
        session2.appKey = this.tag;
        session2.url = this.url;
        session2.stringMap = this.stringMap;
        session2.intMap = this.parameters;
        session2.listMap = this.listMap;
        session2.dataEntries = this.dataEntries;
        session2.fileEntries = this.fileEntries;
        String contentType = this.contentType;
        // Without a content type the session keeps null.
        if (contentType != null) {
            Pattern pattern = MediaTypes.PATTERN;
            session2.mediaType = MediaTypes.parse(contentType);
        }
        return session2;
    }
}
