/*
 * Serializes a store map as UTF-8 XML, in the form that StoreFiles.readMap reads back. The stream
 * passed in is written to but not closed here.
 */
package com.dralafen.store;

import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a map as {@code <map><string name="k">v</string><long name="k" value="1"/></map>}; values
 * other than Long are written as text.
 */
final class XmlMapWriter {

    static void writeMap(Map map, OutputStream out) throws XmlPullParserException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(out, "utf-8");
        serializer.startDocument(null, Boolean.TRUE);
        serializer.startTag(null, "map");
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // Only Long values keep their type. Anything else goes through String.valueOf and is
            // read back as a String, so an Integer 5 returns as "5". Keys are cast to String, so
            // any other key type throws ClassCastException.
            if (e.getValue() instanceof Long) {
                serializer.startTag(null, "long").attribute(null, "name", (String) e.getKey())
                        .attribute(null, "value", e.getValue().toString()).endTag(null, "long");
            } else {
                serializer.startTag(null, "string").attribute(null, "name", (String) e.getKey())
                        .text(String.valueOf(e.getValue())).endTag(null, "string");
            }
        }
        serializer.endTag(null, "map");
        // endDocument closes any open tags and flushes the serializer's output.
        serializer.endDocument();
    }
}
