package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.AbstractEntry;
import org.ralvitra.deployer.plugins.Category;

/**
 * Base of the serv22 entries: the metadata and the category they were made with.
 */
public abstract class BaseEntry extends AbstractEntry {
   protected Object data;
   protected Category cat;

   public BaseEntry(Object data, Category cat) {
      this.data = data;
      this.cat = cat;
   }

   public Object getMetaData() { return data; }
   public Category getParentCategory() { return cat; }

   /**
    * Afterwards getMetaData and getParentCategory return null.
    */
   public void close() {
      data = null;
      cat = null;
   }

   /**
    * Returns the text, or the fallback when the text is null or empty.
    */
   static String label(String text, String fallback) {
      return (text == null || text.length() == 0) ? fallback : text;
   }
}
