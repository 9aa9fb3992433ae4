package org.ralvitra.deployer.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Chooses a subset of a list of options: the options not chosen are in the left list, the
 * chosen ones in the right list, and buttons between them move the selected items across.
 * Each change of the chosen options is reported to the ListSelectionListeners.
 */
public class TwoBoxListSelector extends JPanel {
    private String[] options = new String[0];
    private DefaultListModel available = new DefaultListModel();
    private DefaultListModel chosen = new DefaultListModel();
    private JList availableList = new JList(available);
    private JList chosenList = new JList(chosen);
    private ArrayList listeners = new ArrayList();

    /**
     * Builds the two lists and the buttons, with no options.
     */
    public TwoBoxListSelector() {
        super(new GridBagLayout());
        JButton add = new JButton(">>");
        JButton remove = new JButton("<<");
        add.setToolTipText("Choose the selected options");
        remove.setToolTipText("Give back the selected options");
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                move(availableList, available, chosen);
            }
        });
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                move(chosenList, chosen, available);
            }
        });
        JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 4));
        buttons.add(add);
        buttons.add(remove);
        add(box("Available", availableList), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        add(buttons, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        add(box("Chosen", chosenList), new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    }

    /**
     * Returns a labelled, scrolling box around a list.
     */
    private static JPanel box(String title, JList list) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(title), BorderLayout.NORTH);
        list.setVisibleRowCount(5);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        return panel;
    }

    /**
     * Moves the items selected in a list from its model to the other model, then tells the
     * listeners.
     */
    private void move(JList list, DefaultListModel from, DefaultListModel to) {
        Object[] moved = list.getSelectedValuesList().toArray();
        if (moved.length == 0)
            return;
        for (int i = 0; i < moved.length; i++) {
            from.removeElement(moved[i]);
            to.addElement(moved[i]);
        }
        fireChanged();
    }

    /**
     * Tells every listener that the chosen options changed.
     */
    private void fireChanged() {
        ListSelectionEvent evt = new ListSelectionEvent(this, 0, Math.max(0, chosen.size() - 1), false);
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((ListSelectionListener)ls[i]).valueChanged(evt);
    }

    /**
     * Puts every option not chosen into the left list, in the order of the options.
     */
    private void fillAvailable() {
        available.clear();
        for (int i = 0; i < options.length; i++)
            if (!chosen.contains(options[i]))
                available.addElement(options[i]);
    }

    /**
     * Sets the options to choose from; chosen options that are no longer offered are dropped.
     *
     * @param options  the options, in the order to show them
     */
    public void setOptions(String[] options) {
        this.options = options == null ? new String[0] : options;
        boolean dropped = false;
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (!Arrays.asList(this.options).contains(chosen.get(i))) {
                chosen.remove(i);
                dropped = true;
            }
        }
        fillAvailable();
        if (dropped)
            fireChanged();
    }

    /**
     * Sets the chosen options and tells the listeners.
     *
     * @param selected  the chosen options, in the order to show them
     */
    public void setSelectedOptions(String[] selected) {
        chosen.clear();
        for (int i = 0; selected != null && i < selected.length; i++)
            if (!chosen.contains(selected[i]))
                chosen.addElement(selected[i]);
        fillAvailable();
        fireChanged();
    }

    /**
     * Returns the chosen options, as Strings in the order shown.
     */
    public Object[] getSelectedOptions() {
        return chosen.toArray();
    }

    /**
     * Adds a listener that is told of each change of the chosen options.
     */
    public void addListSelectionListener(ListSelectionListener l) {
        listeners.add(l);
    }
}
