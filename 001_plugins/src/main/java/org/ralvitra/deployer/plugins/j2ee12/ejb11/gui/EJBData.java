/*
 * Holds a bean's name, used as its tree label, and its checked flag.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

class EJBData {
  String ejb;
  boolean selected;

  public EJBData(String ejb) {
    this.ejb = ejb;
    this.selected = false;
  }

  public String toString() {
    return ejb;
  }
}
