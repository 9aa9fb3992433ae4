/*
 * Shows every public, non-static home and remote interface method of a set of beans as a two-level
 * checkbox tree. Each bean gets a node holding EJBData, and beneath it one node per method holding
 * MethodData. The tree's selections convert to and from MetaDataMethod arrays. setBeans must run
 * first to build the tree, setMethods then checks entries found in that tree, and getMethods reads
 * them back. The cell editor writes checkbox state into the node objects. A tree model listener
 * keeps bean and method checks consistent and notifies ListSelectionListeners of each change.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataBean;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.MetaDataMethod;

public class MethodSelector extends JComponent {
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JTree trMethods = new JTree();

  /**
   * The hidden root. Its children must all carry EJBData and their children MethodData, because
   * getMethods, getEJBNode and the model listener cast on that basis.
   */
  DefaultMutableTreeNode root = new DefaultMutableTreeNode("Methods");

  public MethodSelector() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.setViewportView(trMethods);
    // One checkbox editor is shared by all rows. getTreeCellEditorComponent records the node being
    // edited, so getCellEditorValue can copy the final checkbox state back into that node's
    // EJBData or MethodData.
    DefaultCellEditor editor = new DefaultCellEditor(new JCheckBox()) {
      DefaultMutableTreeNode lastNode;
      public Component getTreeCellEditorComponent(JTree tree,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        lastNode = node;
        value = node.getUserObject();
        boolean b;
        // Any user object that is not EJBData is taken to be MethodData, so only these two types
        // may be placed in the tree.
        if(value instanceof EJBData) {
          b = ((EJBData)value).selected;
        } else {
          b = ((MethodData)value).selected;
        }
        // Reuses the single JCheckBox, loading it with the node's label and current flag and
        // matching the tree background.
        JCheckBox box = (JCheckBox)editorComponent;
        box.setBackground(tree.getBackground());
        box.setText(value.toString());
        box.setSelected(b);
        return editorComponent;
      }
      // Returns the same user object after updating it. When editing stops, the model stores that
      // object again and fires treeNodesChanged, which drives the cascade in the listener below.
      public Object getCellEditorValue() {
        Object lastObject = lastNode.getUserObject();
        if(lastObject instanceof EJBData) {
          ((EJBData)lastObject).selected = ((JCheckBox)editorComponent).isSelected();
        } else {
          ((MethodData)lastObject).selected = ((JCheckBox)editorComponent).isSelected();

        }
        return lastObject;
      }
    };
    // Editing starts on one click, so a single click toggles a checkbox.
    editor.setClickCountToStart(1);
    trMethods.setCellEditor(editor);
    trMethods.setCellRenderer(new CheckboxRenderer());
    // The Methods root is hidden, and root handles still let each bean node be expanded.
    trMethods.setRootVisible(false);
    trMethods.setShowsRootHandles(true);
    trMethods.setEditable(true);
    DefaultTreeModel model = new DefaultTreeModel(root);
    trMethods.setModel(model);
    model.addTreeModelListener(new TreeModelListener() {
      // Raised while the deferred refreshes run. The treeNodesChanged events they cause then
      // neither cascade a bean's state again nor fire another selection event.
      boolean auto = false;

      public void treeNodesInserted(TreeModelEvent e) { }

      public void treeNodesRemoved(TreeModelEvent e) { }

      public void treeStructureChanged(TreeModelEvent e) { }

      // Runs for user edits and for the nodeChanged calls made by selectBean, selectMethod and the
      // deferred refresh. It collects every node whose flag it alters so those nodes can be
      // repainted.
      public void treeNodesChanged(TreeModelEvent e) {
        TreePath path = e.getTreePath();
        DefaultMutableTreeNode target = (DefaultMutableTreeNode)path.getLastPathComponent();
        // The event path ends at the parent, so the changed node is taken from the first child
        // index.
        target = (DefaultMutableTreeNode)target.getChildAt(e.getChildIndices()[0]);
        final LinkedList nodes = new LinkedList();
        if(target.getUserObject() instanceof EJBData) {
          // Checking or unchecking a bean copies its state onto every method node below it. For
          // example, unchecking a bean with three checked methods clears all three and queues them
          // for refresh. The breadth-first walk also yields the bean node itself, which the
          // EJBData test skips.
          if(!auto) {
            boolean selected = ((EJBData)target.getUserObject()).selected;
            Enumeration en = target.breadthFirstEnumeration();
            while(en.hasMoreElements()) {
              DefaultMutableTreeNode node = (DefaultMutableTreeNode)en.nextElement();
              if(node.getUserObject() instanceof EJBData) continue;
              MethodData md = (MethodData)node.getUserObject();
              if(md.selected != selected) {
                md.selected = selected;
                nodes.add(node);
              }
            }
          }
        } else {
          // Unchecking a method walks up to the root, clearing any checked ancestor, so a bean no
          // longer counts as wholly selected once one of its methods is off. Checking a method
          // never checks its bean.
          if(!((MethodData)target.getUserObject()).selected) {
            DefaultMutableTreeNode node = target;
            while(node != root) {
              if(node.getUserObject() instanceof EJBData) {
                EJBData data = (EJBData)node.getUserObject();
                if(data.selected) {
                  data.selected = false;
                  nodes.add(node);
                }
              } else {
                MethodData data = (MethodData)node.getUserObject();
                if(data.selected) {
                  data.selected = false;
                  nodes.add(node);
                }
              }
              node = (DefaultMutableTreeNode)node.getParent();
            }
          }
        }
        // The refreshes are deferred to a later event-queue turn instead of being issued inside
        // this model event. auto is raised around them because nodeChanged notifies this listener
        // synchronously.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            auto = true;
            DefaultTreeModel dtm = (DefaultTreeModel)trMethods.getModel();
            int max = nodes.size();
            for(int i = 0; i < max; i++) {
              dtm.nodeChanged((TreeNode)nodes.get(i));
            }
            auto = false;
          }
        });
        // Only the listener's own refresh events are kept from listeners. Changes made through
        // setMethods therefore fire selection events just as user clicks do.
        if(!auto) {
          fireListSelectionEvent();
        }
      }
    });
  }

  /**
   * <p />
   * Set up the component's list of available selections
   * @param beans An array of deployment descriptor beans (providing ejb and class names)
   * @param trans A translator object that binds deployment descriptor classnames to objects
   */
  public void setBeans(MetaDataBean[] beans, ClassTranslator trans) {
    // Both interface names are resolved before either one is read. A bean whose home or remote
    // class cannot be found, or translates to null, contributes no methods at all.
    LinkedList methods = new LinkedList();
    for(int i = 0; i < beans.length; i++) {
      try {
        Class home = trans.getClass(beans[i].getHomeInterfaceName());
        Class remote = trans.getClass(beans[i].getRemoteInterfaceName());
        if(home != null && remote != null) {
          Method[] list = home.getMethods();
          for(int j = 0; j < list.length; j++) {
            // Class.getMethods returns only public members, inherited ones included; static ones
            // are dropped here.
            if(Modifier.isStatic(list[j].getModifiers())) continue;
            if(!Modifier.isPublic(list[j].getModifiers())) continue;
            MethodData data = new MethodData(beans[i].getEJBName(),
                                             true,
                                             list[j].getName(),
                                             list[j].getParameterTypes());
            methods.add(data);
          }
          list = remote.getMethods();
          for(int j = 0; j < list.length; j++) {
            if(Modifier.isStatic(list[j].getModifiers())) continue;
            if(!Modifier.isPublic(list[j].getModifiers())) continue;
            MethodData data = new MethodData(beans[i].getEJBName(),
                                             false,
                                             list[j].getName(),
                                             list[j].getParameterTypes());
            methods.add(data);
          }
        }
      } catch(ClassNotFoundException e) {
        // Ignore for now
      }
    }
    // Sorting by EJB name and then signature puts each bean's methods in one contiguous run, which
    // setMethodOptions needs in order to build one node per bean.
    MethodData[] result = (MethodData[])methods.toArray(new MethodData[methods.size()]);
    Arrays.sort(result);
    this.setMethodOptions(result);
  }

  /**
   * <p />
   * Set the list of methods selected
   * @param methods The list of methods
   */
  public void setMethods(MetaDataMethod[] methods) {
    // Only adds checks to the tree built by the last setBeans call; nothing is cleared first.
    // Entries naming an unknown bean or method are reported on standard output and skipped.
    for(int i = 0; i < methods.length; i++) {
      // A method name of * stands for the whole bean. It is handled by checking the bean node, and
      // the model listener then checks each method under it.
      if(methods[i].getMethodName().equals("*")) {
        selectBean(methods[i].getEJBName());
      } else {
        selectMethod(methods[i]);
      }
    }
  }

  /**
   * <p />
   * Return the list of methods selected
   * @return The list of methods
   */
  public MetaDataMethod[] getMethods() {
    // Walks the beans in tree order, which is the sorted order produced by setBeans.
    int max = root.getChildCount();
    LinkedList list = new LinkedList();
    for(int i = 0; i < max; i++) {
      DefaultMutableTreeNode ejb = (DefaultMutableTreeNode)root.getChildAt(i);
      EJBData data = (EJBData)ejb.getUserObject();
      // A checked bean becomes a single * entry in place of its individual methods. Otherwise each
      // checked method becomes its own entry.
      if(!data.selected) {
        int methodMax = ejb.getChildCount();
        for(int j = 0; j < methodMax; j++) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)ejb.getChildAt(j);
          MethodData mdata = (MethodData)node.getUserObject();
          if(mdata.selected) {
            MetaDataMethod method = new MetaDataMethod();
            method.setEJBName(mdata.ejb);
            method.setMethodName(mdata.name);
            // The descriptor stores a remote flag, which is the inverse of isHome.
            method.setInterfaceRemote(new Boolean(!mdata.isHome));
            method.setArguments(mdata.args);
            list.add(method);
          }
        }
      } else { // Whole bean is selected
        MetaDataMethod method = new MetaDataMethod();
        method.setEJBName(data.ejb);
        method.setMethodName("*");
        list.add(method);
      }
    }
    return (MetaDataMethod[])list.toArray(new MetaDataMethod[list.size()]);
  }

  /**
   * Loaded on first use by whichever listener method runs first. classForName turns a lookup
   * failure into NoClassDefFoundError.
   */
  static Class listSelectionListenerClass; // Cache for the event

  /**
   * <p />
   * Add a ListSelectionListener to this component. This was made necessary
   * since we inherit from a JComponent, but we need to notify others of
   * selection changes made directly to the tree
   * @param listener The listener to add to this component
   */
  public void addListSelectionListener(ListSelectionListener listener) {
    // Uses the listener list inherited from JComponent, keyed by the ListSelectionListener class.
    listenerList.add(listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) :
                     listSelectionListenerClass, listener);
  }

  /**
   * <p />
   * Removes the supplied ListSelectionListener from this component
   * @param listener The listener to remove
   */
  public void removeListSelectionListener(ListSelectionListener listener) {
    listenerList.remove(listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) :
                     listSelectionListenerClass, listener);
  }

  /**
   * <p />
   * Fires a listselection event to registered listeners
   */
  private void fireListSelectionEvent() {
    Object[] listeners = listenerList.getListeners((listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) :
      listSelectionListenerClass));
    // One event object is created lazily and shared by all listeners, so nothing is allocated when
    // none are registered. Its indices give no tree position, so listeners must call getMethods to
    // learn the current state.
    ListSelectionEvent evt = null;
    for (int i = 0; i < listeners.length; i++) {
      if (evt == null) {
        evt = new ListSelectionEvent(this, 0, 0, false);
      }
      ((ListSelectionListener)listeners[i]).valueChanged(evt);
    }
  }

  /**
   * <p />
   * Sets a particular EJB to have all of its methods (both home and remote)
   * selected
   * @param name The EJB name
   */
  private void selectBean(String name) {
    // Setting the bean's flag and calling nodeChanged triggers the model listener, which then
    // checks every method under that bean.
    DefaultMutableTreeNode node = getEJBNode(name);
    if(node == null) {
      System.out.println("Could not find EJB '" + name + "' for method!");
      return;
    }
    EJBData data = (EJBData)node.getUserObject();
    data.selected = true;
    DefaultTreeModel model = (DefaultTreeModel)trMethods.getModel();
    model.nodeChanged(node);
    trMethods.scrollPathToVisible(new TreePath(model.getPathToRoot(node)));
  }

  /**
   * <p />
   * Select a particular MetaDataMethod in the list of methods
   * @param mdm The MetaDataMethod object to select
   */
  private void selectMethod(MetaDataMethod mdm) {
    DefaultTreeModel model = (DefaultTreeModel)trMethods.getModel();
    DefaultMutableTreeNode ejb = getEJBNode(mdm.getEJBName());
    if(ejb == null) {
      System.out.println("No match found for " + mdm);
      return;
    }
    boolean found = false;
    int max = ejb.getChildCount();
    for(int i = 0; i < max; i++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)ejb.getChildAt(i);
      MethodData data = (MethodData)node.getUserObject();
      // Every child with the same name that passes the filters is checked. Without arguments, all
      // overloads match; without an interface flag, both the home and the remote version match.
      if(!data.name.equals(mdm.getMethodName())) continue;
      // Skips a node when the flag equals isHome, meaning a remote request has met a home method
      // or a home request has met a remote method.
      if(mdm.isRemoteInterface() != null && mdm.isRemoteInterface().booleanValue() == data.isHome) continue;
      if(mdm.getArguments() != null) {
        // Argument names are compared with Class.getName, so they must be fully qualified, such as
        // java.lang.String, and not the short form shown in the tree.
        if(!isSameArguments(mdm.getArguments(), data.args)) continue;
      }
      data.selected = true;
      model.nodeChanged(node);
      trMethods.scrollPathToVisible(new TreePath(model.getPathToRoot(node)));
      found = true;
    }
    if(!found) {
      System.out.println("No match found for " + mdm);
    }
  }

  /**
   * <p />
   * Compares an array of String class names with an array of Class types.
   * @param names The array of class names
   * @param cls The array of Class types to compare
   * @return <tt>true</tt> if each element in <tt>names</tt> represents the
   *                       class name of the same element in <tt>cls</tt>
   */
  private static boolean isSameArguments(String[] names, Class[] cls) {
    // The lengths must match first; then each position must match exactly, in order.
    if(names.length != cls.length) return false;
    for(int i = 0; i < names.length; i++) {
      if(!names[i].equals(cls[i].getName())) return false;
    }
    return true;
  }

  /**
   * Searches the bean nodes linearly by EJB name and returns the first match, or null if none
   * matches.
   */
  private DefaultMutableTreeNode getEJBNode(String name) {
    int max = root.getChildCount();
    for(int i = 0; i < max; i++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(i);
      EJBData data = (EJBData)node.getUserObject();
      if(data.ejb.equals(name)) {
        return node;
      }
    }
    return null;
  }

  private void setMethodOptions(MethodData[] methods) {
    DefaultMutableTreeNode node = null;
    // Because node starts as null, the first method always gets a bean node, whatever the starting
    // value of last.
    String last = "";
    // Rebuilding discards the previous nodes, so all earlier checks are lost.
    root.removeAllChildren();
    for(int i = 0; i < methods.length; i++) {
      // A new bean node starts whenever the EJB name changes. For sorted input A, A, B this gives
      // node A with two method children and node B with one.
      if(node == null || !methods[i].ejb.equals(last)) {
        root.add(node = new DefaultMutableTreeNode(new EJBData(last = methods[i].ejb)));
      }
      node.add(new DefaultMutableTreeNode(methods[i]));
    }
    ((DefaultTreeModel)trMethods.getModel()).nodeStructureChanged(root);
  }

  /**
   * <p />
   * Get the class object associated with the supplied <tt>String</tt> object.
   * @param className The name of the clas object that we are interested in
   * @return A <tt>Class</tt>
   */
  static Class classForName(String className) {
    // Wraps Class.forName so the lookup can be used inside an expression without a checked
    // exception.
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
