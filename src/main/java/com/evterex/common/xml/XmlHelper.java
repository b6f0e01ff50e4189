/*
 * Reads XML files namespace-aware and runs XPath queries on them. Prefixes registered with
 * AddNamespacePrefix are known to every query until ClearNamespacePrefixList.
 */
package com.evterex.common.xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlHelper {

    /**
     * Shared by every caller and every query. A caller that clears the list also removes the
     * prefixes any other caller registered.
     */
    private static HashMap<String, String> namespacePrefixes = new HashMap<String, String>();

    /**
     * XPath asks this context to resolve each prefix in a query. An unregistered prefix gets
     * XMLConstants.NULL_NS_URI rather than null.
     */
    private static NamespaceContext namespaceContext = new NamespaceContext() {
        @Override
        public String getNamespaceURI(String prefix) {
            String uri = namespacePrefixes.get(prefix);
            return uri != null ? uri : XMLConstants.NULL_NS_URI;
        }

        @Override
        public String getPrefix(String namespaceURI) {
            // Only prefix-to-URI lookup is provided, so reverse lookups answer null.
            return null;
        }

        @Override
        public Iterator getPrefixes(String namespaceURI) {
            return null;
        }
    };

    public static void AddNamespacePrefix(String prefix, String namespaceURI) {
        namespacePrefixes.put(prefix, namespaceURI);
    }

    public static void ClearNamespacePrefixList() {
        namespacePrefixes.clear();
    }

    /**
     * Namespace awareness is what lets getLocalName give element names and lets prefixed queries
     * match namespaced elements. Without it, the root check in TexturePackManager.Load would see a
     * null local name.
     */
    public static Document GetDocument(File file) throws SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            return factory.newDocumentBuilder().parse(file);
        }
        catch (ParserConfigurationException ex) {
            // Wrapping the configuration failure lets callers handle it together with parse
            // errors.
            throw new SAXException(ex);
        }
    }

    /**
     * A query that does not compile gives an empty list.
     */
    public static ArrayList<Node> QueryAsArray(Node node, String xpath) {
        ArrayList<Node> nodes = new ArrayList<Node>();
        // A new XPath is made on each call and given the shared context. It sees the prefix map as
        // it stands when the query runs.
        XPath query = XPathFactory.newInstance().newXPath();
        query.setNamespaceContext(namespaceContext);
        try {
            // For example, "//r:region" gives every region element at any depth, in document
            // order. The copy into an ArrayList lets callers loop with for-each.
            NodeList result = (NodeList) query.evaluate(xpath, node, XPathConstants.NODESET);
            for (int i = 0; i < result.getLength(); i++) {
                nodes.add(result.item(i));
            }
        }
        catch (XPathExpressionException ex) {
        }
        return nodes;
    }

    public static String GetAttributeValue(Node node, String name, String defaultValue) {
        // node must be an element, because getAttributes returns null for other node kinds. With
        // name "x1" and default "0", an absent attribute gives "0".
        Node attribute = node.getAttributes().getNamedItem(name);
        return attribute != null ? attribute.getNodeValue() : defaultValue;
    }
}
