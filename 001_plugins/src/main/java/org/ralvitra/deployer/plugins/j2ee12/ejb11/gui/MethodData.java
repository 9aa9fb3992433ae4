/*
 * Describes one bean interface method for the selection tree: its checked flag, a label made of
 * the method name and short argument type names, and an order by bean name and then that label.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

class MethodData implements Comparable {
  String ejb;
  boolean isHome;
  String name;
  Class[] args;
  boolean selected;
  private String cachedName;

  public MethodData(String ejb, boolean home, String name, Class[] args) {
    this.ejb = ejb;
    this.isHome = home;
    this.name = name;
    this.args = args;
    this.selected = false;
  }

  public String toString() {
    if(isHome)
      return "home." + rawString();
    else
      return rawString();
  }

  /**
   * The label is built once and cached. For example, name find with String and int[][] arguments
   * gives find(String, int[][]), and toString adds a home. prefix for home methods.
   */
  private String rawString() {
    if(cachedName == null) {
      StringBuffer buf = new StringBuffer();
      buf.append(name).append("(");
      for(int i = 0; i < args.length; i++) {
        if(i > 0) buf.append(", ");
        buildName(buf, args[i]);
      }
      buf.append(")");
      cachedName = buf.toString();
    }
    return cachedName;
  }

  /**
   * Home and remote methods with the same bean and signature compare equal, because the home.
   * prefix is left out. Any other object gives -1.
   */
  public int compareTo(Object target) {
    if(target instanceof MethodData) {
      MethodData md = (MethodData)target;
      int i = ejb.compareTo(md.ejb);
      if(i != 0) return i;
      else return rawString().compareTo(md.rawString());
    }
    return -1;
  }

  private static void buildName(StringBuffer buf, Class cls) {
    if(cls.isArray()) {
      buildName(buf, cls.getComponentType());
      buf.append("[]");
    } else {
      buf.append(stripPackage(cls.getName()));
    }
  }

  private static String stripPackage(String source) {
    int pos = source.lastIndexOf('.');
    if(pos > -1) {
      return source.substring(pos + 1);
    } else {
      return source;
    }
  }


}
