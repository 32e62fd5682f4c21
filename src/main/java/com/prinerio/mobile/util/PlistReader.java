/*
 * Parses an XML plist with DOM and collects the direct children of its first dict into a map from
 * key to String, Double or Long, which PList then reads.
 */
package com.prinerio.mobile.util;

import com.prinerio.mobile.data.PList;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the top dict of an XML plist: the values of its string, real and integer keys.
 */
public class PlistReader {

    public PList readPlist(File file) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The plist DTD is only named, never needed: it is not fetched.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document document = builder.parse(file);

        Map<String, Object> values = new HashMap<String, Object>();
        // In document order the outermost dict comes before any nested one, so only the top dict's
        // children are read.
        Node dict = document.getDocumentElement().getElementsByTagName("dict").item(0);
        String key = null;
        // Each key element sets the current key, and the next value element is stored under it.
        // Other tags, such as true, false or array, are skipped, and a repeated key keeps its last
        // value.
        for (Node node = dict.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            String tag = node.getNodeName();
            String text = node.getTextContent();
            if (tag.equals("key")) {
                key = text;
            } else if (tag.equals("string")) {
                values.put(key, text);
            } else if (tag.equals("real")) {
                values.put(key, Double.valueOf(text));
            } else if (tag.equals("integer")) {
                // Trimmed because Long.valueOf rejects surrounding spaces, while Double.valueOf
                // already ignores them; for example, "<integer> 4 </integer>" gives 4.
                values.put(key, Long.valueOf(text.trim()));
            }
        }
        return new PList(values);
    }
}
