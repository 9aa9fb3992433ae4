package org.ralvitra.deployer.plugins;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers that build a DOM tree for a descriptor writer.
 */
public class XMLUtils {
    /**
     * Appends an empty element to parent and returns it.
     */
    public static Element createChild(Document doc, Element parent, String name) {
        Element child = doc.createElement(name);
        parent.appendChild(child);
        return child;
    }

    /**
     * Appends an element holding text to parent; a null text gives an empty element.
     */
    public static void createChildText(Document doc, Element parent, String name, String text) {
        Element child = createChild(doc, parent, name);
        if (text != null)
            child.appendChild(doc.createTextNode(text));
    }

    /**
     * Appends an element holding text to parent, unless the text is null or empty.
     */
    public static void createOptionalChildText(Document doc, Element parent, String name, String text) {
        if (text != null && text.length() > 0)
            createChildText(doc, parent, name, text);
    }
}
