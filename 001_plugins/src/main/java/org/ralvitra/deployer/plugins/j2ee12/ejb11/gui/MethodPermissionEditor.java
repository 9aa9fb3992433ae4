package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.ralvitra.deployer.gui.TwoBoxListSelector;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataBean;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataMethod;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataSecurityRole;

/**
 * Editor for one method permission: a description, the chosen roles and the chosen methods.
 * isModified reports any change since the last clearModified.
 */
public class MethodPermissionEditor extends JComponent {
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JTextField tfDescription = new JTextField();
  TwoBoxListSelector roles = new TwoBoxListSelector();
  MethodSelector methods = new MethodSelector();

  private boolean modified = false;

  public MethodPermissionEditor() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Listeners are attached after layout. setDescription and setMethods also fire them, so
    // callers should call clearModified after loading values.
    initializeEvents();
  }

  private void jbInit() throws Exception {
    jLabel1.setText("Description:");
    this.setLayout(gridBagLayout1);
    roles.setBorder(BorderFactory.createTitledBorder("Roles"));
    methods.setBorder(BorderFactory.createTitledBorder("Methods"));

    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                             ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(tfDescription, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(roles, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Methods is the only row with a nonzero weighty, so it receives all extra vertical space.
    this.add(methods, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.6
                                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  private void initializeEvents() {
    DocumentListener dl = new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        modified = true;
      }
      public void removeUpdate(DocumentEvent e) {
        modified = true;
      }
      public void changedUpdate(DocumentEvent e) {
        modified = true;
      }
    };
    this.tfDescription.getDocument().addDocumentListener(dl);
    ListSelectionListener lsl = new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent evt) {
        modified = true;
      }
    };
    this.roles.addListSelectionListener(lsl);
    this.methods.addListSelectionListener(lsl);
  }

  public void clearModified() {
    this.modified = false;
  }

  public boolean isModified() {
    return modified;
  }

  /**
   * <p />
   * Set the description to be viewed/edited
   * @param desc The description
   */
  public void setDescription(String desc) {
    this.tfDescription.setText(desc);
  }

  /**
   * <p />
   * Get the current description
   * @return The description
   */
  public String getDescription() {
    return tfDescription.getText();
  }

  /**
   * <p />
   * Set the list of roles available
   * @param roleList The list of roles
   */
  public void setRoleOptions(MetaDataSecurityRole[] roleList) {
    // Role names are shown in the same order as the roleList array.
    String[] names = new String[roleList.length];
    for(int i = 0; i < names.length; i++) {
      names[i] = roleList[i].getRoleName();
    }
    roles.setOptions(names);
  }

  /**
   * <p />
   * Set the current subset of roles to edit
   * @param roleList The subset of roles
   */
  public void setRoles(String[] roleList) {
    roles.setSelectedOptions(roleList);
  }

  /**
   * <p />
   * Retrieve the current subset of roles data
   * @return The subset of roles
   */
  public String[] getRoles() {
    Object[] list = roles.getSelectedOptions();
    String[] dest = new String[list.length];
    for(int i = 0; i < list.length; i++) {
      // Every selected option must be a String, or this cast throws ClassCastException.
      dest[i] = (String)list[i];
    }
    return dest;
  }

  /**
   * <p />
   * Set the list of possible methods
   * @param beans The list of ejb-jar beans
   * @param trans The class translator for these MetaDataBeans
   */
  public void setMethodOptions(MetaDataBean[] beans, ClassTranslator trans) {
    // Rebuilds the whole method tree and drops all current selections, so call this before
    // setMethods.
    methods.setBeans(beans, trans);
  }

  /**
   * <p />
   * Set the subset of methods to edit
   * @param list The subset of methods
   */
  public void setMethods(MetaDataMethod[] list) {
    // Only adds selections; earlier selections stay. Each match fires a selection event and sets
    // the modified flag.
    methods.setMethods(list);
  }

  /**
   * <p />
   * Retrieve the curent subset of methods from this editor
   * @return The subset of methods
   */
  public MetaDataMethod[] getMethods() {
    return methods.getMethods();
  }

}
