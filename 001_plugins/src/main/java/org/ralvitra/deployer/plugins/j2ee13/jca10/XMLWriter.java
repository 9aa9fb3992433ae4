/*
 * Builds the ra.xml DOM from a ConnectorMetaData in one pass of save, appending a connector root
 * to the given document and filling it in a fixed element order. Optional texts go through
 * createOptionalChildText. Required ones go through required, which writes the element and records
 * a warning when the value is null or empty. Warnings build up across the run and are read with
 * getWarnings. A DOM Document holds only one root element, so a second save on the same document
 * fails at appendChild.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.util.LinkedList;

import org.ralvitra.deployer.plugins.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a ConnectorMetaData as an ra.xml in the element order of the Connector 1.0 DTD.
 * Entries without their key value are left out; a required value left empty gives a warning.
 */
public class XMLWriter extends XMLUtils {
  private Document doc;
  private ConnectorMetaData data;
  private LinkedList warnings = new LinkedList();

  public XMLWriter(Document doc, ConnectorMetaData data) {
    this.doc = doc;
    this.data = data;
  }

  public String[] getWarnings() {
    // Returns a new array on each call; the list itself stays private.
    return (String[]) warnings.toArray(new String[warnings.size()]);
  }

  public void save() {
    Element root = doc.createElement("connector");
    doc.appendChild(root);
    createOptionalChildText(doc, root, "display-name", data.getDisplayName());
    createOptionalChildText(doc, root, "description", data.getDescription());
    // The icon is written only when it is non-empty, and always as small-icon inside an icon
    // element.
    if(data.getIcon() != null && data.getIcon().length() > 0) {
      createChildText(doc, createChild(doc, root, "icon"), "small-icon", data.getIcon());
    }
    required(root, "vendor-name", data.getVendorName());
    required(root, "spec-version", data.getSpecVersion());
    required(root, "eis-type", data.getEISType());
    required(root, "version", data.getVersion());
    LicenseMetaData license = data.getLicense();
    if(license != null) {
      Element elem = createChild(doc, root, "license");
      createOptionalChildText(doc, elem, "description", license.getDescription());
      // The flag is written as text, e.g. String.valueOf(false) gives false.
      createChildText(doc, elem, "license-required", String.valueOf(license.isRequired()));
    }
    // Comes after license in the element order; every element that follows is written under it.
    Element ra = createChild(doc, root, "resourceadapter");
    required(ra, "managedconnectionfactory-class", data.getManagedConnectionFactoryClass());
    required(ra, "connectionfactory-interface", data.getConnectionFactoryInterface());
    required(ra, "connectionfactory-impl-class", data.getConnectionFactoryClass());
    required(ra, "connection-interface", data.getConnectionInterface());
    required(ra, "connection-impl-class", data.getConnectionClass());
    // For example, -7 gives XATransaction, -5 gives LocalTransaction, and -3 or any other value
    // gives NoTransaction.
    byte trans = data.getTransactionType();
    createChildText(doc, ra, "transaction-support", trans == -7 ? "XATransaction"
      : trans == -5 ? "LocalTransaction" : "NoTransaction");
    ConfigPropertyMetaData[] props = data.getConfigProperties();
    for(int i=0; i<props.length; i++) {
      // A property with no name is skipped whole, with no warning, even if its other fields are
      // set.
      if(props[i].getName() == null || props[i].getName().equals(""))
        continue;
      Element elem = createChild(doc, ra, "config-property");
      createOptionalChildText(doc, elem, "description", props[i].getDescription());
      createChildText(doc, elem, "config-property-name", props[i].getName());
      required(elem, "config-property-type", props[i].getType());
      createOptionalChildText(doc, elem, "config-property-value", props[i].getDefaultValue());
    }
    AuthMechanismMetaData[] auths = data.getAuthMechanisms();
    for(int i=0; i<auths.length; i++) {
      // The same skip rule applies, keyed on the mechanism type instead of a name.
      if(auths[i].getAuthMechType() == null || auths[i].getAuthMechType().equals(""))
        continue;
      Element elem = createChild(doc, ra, "authentication-mechanism");
      createOptionalChildText(doc, elem, "description", auths[i].getDescription());
      createChildText(doc, elem, "authentication-mechanism-type", auths[i].getAuthMechType());
      required(elem, "credential-interface", auths[i].getCredentialInterface());
    }
    // Written after the auth mechanisms and before the permissions, as the element order requires.
    createChildText(doc, ra, "reauthentication-support", String.valueOf(data.isReauthentication()));
    SecurityPermissionMetaData[] perms = data.getSecurityPermissions();
    for(int i=0; i<perms.length; i++) {
      // A permission with no spec is skipped silently, description included.
      if(perms[i].getPermissionSpec() == null || perms[i].getPermissionSpec().equals(""))
        continue;
      Element elem = createChild(doc, ra, "security-permission");
      createOptionalChildText(doc, elem, "description", perms[i].getDescription());
      createChildText(doc, elem, "security-permission-spec", perms[i].getPermissionSpec());
    }
  }

  /** Writes the element even when empty, and then warns. */
  private void required(Element parent, String name, String text) {
    createChildText(doc, parent, name, text);
    // The element is already written by this point, so a missing value gives both an empty element
    // and a warning. For example, an empty vendor name adds "ra.xml requires a value for
    // vendor-name."
    if(text == null || text.length() == 0) {
      warnings.add("ra.xml requires a value for " + name + ".");
    }
  }
}
