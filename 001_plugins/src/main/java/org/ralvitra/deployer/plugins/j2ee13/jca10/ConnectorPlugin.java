/*
 * Entry point of the connector plugin. It supplies the four categories shown for a
 * ConnectorMetaData, builds empty metadata tied to the plugin's store manager, names the
 * descriptor file and delegates XML output to XMLWriter. getMainConfigEntry and
 * getMainConfigAction pair an EntryConnector with an ActionConnectorEdit for the top-level
 * settings.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.ClassDescriptor;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.FileDescriptor;
import org.ralvitra.deployer.plugins.MetaData;
import org.ralvitra.deployer.plugins.Plugin;
import org.ralvitra.deployer.plugins.ToolBarCommand;

public class ConnectorPlugin extends Plugin {
  /**
   * Cached on the first call to getInterestingClasses. It is separate from the field with this
   * name in ActionConnectorEdit.
   */
  static Class managedConnectionFactoryClass;

  public Category[] getCategories(MetaData data) {
    // Creates new category objects on each call, each holding the same metadata object, so their
    // entry caches start empty.
    return new Category[] { new AuthMechanismCategory(this, (ConnectorMetaData)data),
                            new ConfigPropertyCategory(this, (ConnectorMetaData)data),
                            new SecurityPermissionCategory(this, (ConnectorMetaData)data),
                            new LicenseCategory(this, (ConnectorMetaData)data), };
  }

  public MetaData getMetaDataInstance() {
    return new ConnectorMetaData(getStoreManager());
  }

  public String getXMLFileName() {
    return "ra.xml";
  }

  public ClassDescriptor[] getInterestingClasses() {
    return new ClassDescriptor[]
      { new ClassDescriptor(
        managedConnectionFactoryClass == null ?
        (managedConnectionFactoryClass = classForName("javax.resource.spi.ManagedConnectionFactory")) :
        managedConnectionFactoryClass, "ManagedConnectionFactories", true) };
  }

  public FileDescriptor[] getInterestingFiles() {
    return new FileDescriptor[0];
  }

  public String getName() {
    return "J2EE Connectors 1.0 (Draft)";
  }

  public ToolBarCommand[] getToolBarCommands(Category[] cats) {
    return new ToolBarCommand[0];
  }

  public Entry getMainConfigEntry(MetaData data) {
    return new EntryConnector((ConnectorMetaData)data, this);
  }

  public EditAction getMainConfigAction() {
    return new ActionConnectorEdit(this);
  }

  public String[] writeXML(MetaData data, org.w3c.dom.Document doc) {
    XMLWriter w = new XMLWriter(doc, (ConnectorMetaData)data);
    // Warnings are read only after save has run.
    w.save();
    return w.getWarnings();
  }

  static Class classForName(String className) {
    // Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the lazy load in
    // getInterestingClasses can sit inside an expression.
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
