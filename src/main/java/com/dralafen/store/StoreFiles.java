/*
 * Opens an XML-backed store. open first restores a leftover backup file, then parses the file with
 * an XmlPullParser into a map of String and Long values, and wraps that map in an XmlMapStore
 * marked ready. A missing or unreadable file gives a store built with null data rather than an
 * exception.
 */
package com.dralafen.store;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Opens stores kept as XML files (see XmlMapWriter for the format).
 */
public final class StoreFiles {

    /**
     * The backup sits beside the file with ".bak" added, so "settings.xml" becomes
     * "settings.xml.bak".
     */
    static File makeBackupFile(File file) {
        return new File(file.getPath() + ".bak");
    }

    /**
     * Loads the store in file; a backup left by an unfinished write wins over the file.
     */
    public static KeyValueStore open(File file) {
        File backup = makeBackupFile(file);
        if (backup.exists()) {
            // Deleting the file first frees its name for the backup to take.
            file.delete();
            backup.renameTo(file);
        }
        Map data = null;
        if (file.exists()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    data = readMap(in);
                } finally {
                    in.close();
                }
            } catch (XmlPullParserException | IOException e) {
                data = null;
            }
        }
        XmlMapStore store = new XmlMapStore(file, 1, data);
        store.setReady(true);
        return store;
    }

    private static Map readMap(InputStream in) throws XmlPullParserException, IOException {
        Map map = new HashMap();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "utf-8");
        // Every start tag is visited. The map tag has no name attribute and matches neither
        // branch, so only string and long entries reach the map. A string entry takes its text
        // through nextText, and a long entry parses its value attribute.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) continue;
            String name = parser.getAttributeValue(null, "name");
            if ("string".equals(parser.getName())) map.put(name, parser.nextText());
            else if ("long".equals(parser.getName())) map.put(name, Long.valueOf(parser.getAttributeValue(null, "value")));
        }
        return map;
    }
}
