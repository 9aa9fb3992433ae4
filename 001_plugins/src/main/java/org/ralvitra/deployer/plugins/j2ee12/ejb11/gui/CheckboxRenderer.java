package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders the bean and method nodes of MethodSelector as check boxes, other nodes as labels.
 */
public class CheckboxRenderer implements TreeCellRenderer {
  private JCheckBox box = new JCheckBox();
  private DefaultTreeCellRenderer plain = new DefaultTreeCellRenderer();

  /** Returns a check box showing the node's label and selected state. */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    Object data = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)value).getUserObject() : value;
    if(data instanceof EJBData) {
      box.setSelected(((EJBData)data).selected);
    } else if(data instanceof MethodData) {
      box.setSelected(((MethodData)data).selected);
    } else {
      return plain.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
    box.setText(data.toString());
    box.setBackground(tree.getBackground());
    return box;
  }
}
