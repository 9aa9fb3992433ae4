/*
 * Builds the editor for a resource adapter's top-level settings. execute wraps an EntryConnector
 * in an anonymous editor. Its getComponent fills a ConnectorEditor with selectable class names
 * from the StoreManager and with the current ConnectorMetaData values. Its save copies the edited
 * values back into the object returned by the entry's getMetaData. The javax.resource class
 * objects used to filter and rank candidate classes are loaded on first use and kept in static
 * fields shared by all instances.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.awt.Component;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee13.jca10.gui.ConnectorEditor;

public class ActionConnectorEdit extends BaseAction implements EditAction {

  /**
   * Set lazily by getMCFNames. It is separate from the field with the same name in
   * ConnectorPlugin.
   */
  static Class managedConnectionFactoryClass;
  private static Class connectionClass;
  private static Class connectionFactoryClass;

  public ActionConnectorEdit(ConnectorPlugin plugin) {
    super(plugin);
  }

  public String getName() {
    return "Edit Overall Configuration";
  }

  public String getDescription() {
    return "Edit the main Resource Adapter configuration.";
  }

  public Editor execute(final Entry source) {
    // The source must be an EntryConnector; any other Entry fails here with ClassCastException.
    final EntryConnector ra = (EntryConnector)source;
    return new BaseEditor() {
      // There is one ConnectorEditor per returned editor. close drops it, so getComponent and save
      // must not be used after close.
      private ConnectorEditor editor = new ConnectorEditor();

      public Component getComponent() {
        ConnectorMetaData data = 
          (ConnectorMetaData) ra.getMetaData();
        StoreManager mgr = data.getStoreManager();
        // Option lists are filled before the values. Class choices put implementations of the
        // cached Connection and ConnectionFactory types first.
        editor.setConnectionClassOptions(getClassNames(mgr, 
          connectionClass == null ? 
            (connectionClass = classForName("javax.resource.cci.Connection")) 
            : connectionClass));
        editor.setConnectionFactoryClassOptions(getClassNames(mgr, 
          connectionFactoryClass == null ?
            (connectionFactoryClass = classForName("javax.resource.cci.ConnectionFactory")) 
            : connectionFactoryClass));
        // Interface choices take the scanned interfaces and append one fixed standard name as the
        // last option.
        editor.setConnectionFactoryInterfaceOptions(addName(getInterfaceNames(mgr, 
          connectionFactoryClass == null ?
            (connectionFactoryClass = 
              classForName("javax.resource.cci.ConnectionFactory")) 
            : connectionFactoryClass), "javax.sql.DataSource"));
        editor.setConnectionInterfaceOptions(addName(getInterfaceNames(mgr, 
          connectionClass == null ? 
            (connectionClass = 
              classForName("javax.resource.cci.Connection")) 
            : connectionClass), "java.sql.Connection"));
        editor.setManagedConnectionFactoryOptions(getMCFNames(mgr));
        editor.setDescription(data.getDescription());
        editor.setDisplayName(data.getDisplayName());
        editor.setConnectionClass(data.getConnectionClass());
        editor.setConnectionFactoryClass(data.getConnectionFactoryClass());
        editor.setConnectionFactoryInterface(data.getConnectionFactoryInterface());
        editor.setConnectionInterface(data.getConnectionInterface());
        editor.setEISType(data.getEISType());
        editor.setIcon(data.getIcon());
        editor.setManagedConnectionFactory(data.getManagedConnectionFactoryClass());
        editor.setReauthentication(data.isReauthentication());
        editor.setSpecVersion(data.getSpecVersion());
        // transaction type codes: -5 local, -3 none, -7 XA
        switch(data.getTransactionType()) {
          case -5:
            editor.setTransactionType("local_transaction");
            break;
          case -3:
            editor.setTransactionType("no_transaction");
            break;
          case -7:
            editor.setTransactionType("xa_transaction");
        }
        editor.setVendor(data.getVendorName());
        editor.setVersion(data.getVersion());
        // Called after every setter, so that loading the stored values is not itself reported by
        // isModified.
        editor.clearModified();
        return editor;
      }
      public boolean isModified() {
        return editor.isModified();
      }
      public void save() {
        ConnectorMetaData data = 
          (ConnectorMetaData) ra.getMetaData();
        data.setDescription(editor.getDescription());
        data.setDisplayName(editor.getDisplayName());
        data.setConnectionClass(editor.getConnectionClass());
        data.setConnectionFactoryClass(editor.getConnectionFactoryClass());
        data.setConnectionFactoryInterface(editor.getConnectionFactoryInterface());
        data.setConnectionInterface(editor.getConnectionInterface());
        data.setEISType(editor.getEISType());
        data.setIcon(editor.getIcon());
        data.setManagedConnectionFactoryClass(editor.getManagedConnectionFactory());
        data.setReauthentication(editor.isReauthentication());
        data.setSpecVersion(editor.getSpecVersion());
        // A string other than the three known names leaves the stored transaction code unchanged.
        String trans = editor.getTransactionType();
        if(trans.equals("no_transaction")) {
          data.setTransactionType((byte) -3);
        }
        else if(trans.equals("local_transaction")) {
          data.setTransactionType((byte) -5);
        }
        else if(trans.equals("xa_transaction")) {
          data.setTransactionType((byte) -7);
        }
        data.setVendorName(editor.getVendor());
        data.setVersion(editor.getVersion());
        editor.clearModified();
      }
      public void close() {
        editor = null;
      }
      public EditAction getAction() {
        return ActionConnectorEdit.this;
      }
      public Object getMetaData() {
        return ra.getMetaData();
      }
    };
  }

  private String[] getClassNames(StoreManager mgr, Class preferred) {
    return getClassNames(mgr, preferred, false);
  }

  private String[] getInterfaceNames(StoreManager mgr, Class preferred) {
    return getClassNames(mgr, preferred, true);
  }

  /**
   * Keeps only interfaces when isInterface is true, otherwise only non-abstract, non-interface
   * classes. Names of types assignable to preferred are inserted at index 0, so they lead the list
   * in reverse scan order, and the others follow in scan order. Example: scan order A
   * (assignable), B (not), C (assignable) gives [C, A, B]. No match yields an empty array.
   */
  private String[] getClassNames(StoreManager mgr, Class preferred, 
    boolean isInterface) {
    Class[] classes = mgr.getOtherClasses();
    List list = new LinkedList();
    for(int i=0; i<classes.length; i++) {
      // interfaces always carry the abstract modifier, so only concrete classes are filtered by it
      if(isInterface == classes[i].isInterface() && 
        (isInterface || !Modifier.isAbstract(classes[i].getModifiers()))) {
        if(preferred.isAssignableFrom(classes[i])) {
          list.add(0, classes[i].getName());
        }
        else {
          list.add(classes[i].getName());
        }
      }
    }
    return (String[])
      list.toArray(new String[list.size()]);
  }

  /**
   * Returns the name of each subclass the store manager reports for the ManagedConnectionFactory
   * type, in the manager's order. The type is loaded and cached on the first call.
   */
  private String[] getMCFNames(StoreManager manager) {
    Class list[] = manager.getSubclasses(
      managedConnectionFactoryClass == null ? 
      (managedConnectionFactoryClass =
        classForName("javax.resource.spi.ManagedConnectionFactory")) :
      managedConnectionFactoryClass);
    String names[] = new String[list.length];
    for(int i=0; i<names.length; i++) {
      names[i] = list[i].getName();
    }
    return names;
  }

  /**
   * Copies source into an array one longer and puts name in the last slot. Two names give three,
   * with name at index 2; an empty source gives just name.
   */
  private String[] addName(String[] source, String name) {
    String result[] = new String[source.length + 1];
    System.arraycopy(source, 0, result, 0, source.length);
    result[result.length-1] = name;
    return result;
  }


  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy loads
   * can sit inside expressions without try blocks.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
