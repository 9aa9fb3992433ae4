package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one web resource of a security constraint.
 */
public class EntryWebResource extends BaseEntry {
   public EntryWebResource(WebResourceMetaData data, CategoryWebResource cat) {
      super(data, cat);
   }

   public String toString() { return label(((WebResourceMetaData)data).getResourceName(), "Web Resource"); }
}
