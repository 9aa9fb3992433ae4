/*
 * Edits one security constraint with text fields, a transport combo and a two-list role selector.
 * The role names on offer come from setRoleOptions and the chosen subset from setRoles; getRoles
 * copies the selector's current choices into a String array. The constructor connects the selector
 * to the panel's changes listener, so moving a role between the lists is reported the same way as
 * other edits.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22.gui;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.ralvitra.deployer.gui.TwoBoxListSelector;

/**
 * Editor of one security constraint: the roles allowed and the transport guarantee.
 */
public class SecurityConstraintEditor extends EditorPanel {
   JTextField tfAuthDescription = addField("Auth Description:");
   /**
    * addRow gets no label and a weight of 1.0. Its result is cast back because the field needs the
    * selector type to call setOptions and getSelectedOptions.
    */
   TwoBoxListSelector roles = (TwoBoxListSelector)addRow(null, new TwoBoxListSelector(), 1.0);
   JTextField tfTransportDescription = addField("Transport Description:");
   /**
    * The leading empty choice lets the guarantee be left blank.
    */
   JComboBox cbTransport = addCombo("Transport Guarantee:", false, new String[] { "", "NONE", "INTEGRAL", "CONFIDENTIAL" });

   public SecurityConstraintEditor() {
      roles.setBorder(BorderFactory.createTitledBorder("Roles"));
      roles.addListSelectionListener(changes);
   }

   public String getAuthDescription() { return tfAuthDescription.getText(); }
   public void setAuthDescription(String desc) { tfAuthDescription.setText(desc); }
   public void setRoleOptions(String[] options) { roles.setOptions(options); }
   public void setRoles(String[] selected) { roles.setSelectedOptions(selected); }

   public String[] getRoles() {
      Object[] selected = roles.getSelectedOptions();
      String[] result = new String[selected.length];
      // System.arraycopy checks each element as it stores it into the String array, so a choice
      // that is not a String throws ArrayStoreException. An empty selection gives an empty array.
      System.arraycopy(selected, 0, result, 0, selected.length);
      return result;
   }

   public String getTransportDescription() { return tfTransportDescription.getText(); }
   public void setTransportDescription(String desc) { tfTransportDescription.setText(desc); }
   public String getTransportGuarantee() { return getText(cbTransport); }
   public void setTransportGuarantee(String guarantee) { setText(cbTransport, guarantee); }
}
