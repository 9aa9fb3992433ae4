package org.ralvitra.deployer.plugins.j2ee12.serv22;

import org.ralvitra.deployer.plugins.CannotCreateException;
import org.ralvitra.deployer.plugins.CannotRemoveException;
import org.ralvitra.deployer.plugins.Category;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.Plugin;

/**
 * The abstract superclass for category handlers that provides a number of useful
 * default methods
 */
public abstract class BaseCategory implements Category {

   /**
    * Set to null by close(). After that, getPlugin() returns null.
    */
   protected Servlet22Plugin plugin;

   public BaseCategory(Servlet22Plugin plugin) {
      this.plugin = plugin;
   }

   /**
    *  Get the parent plugin.
    */
   public Plugin getPlugin() {
      return plugin;
   }

   public abstract boolean isContentsChanged();

   public abstract void setContentsChanged();

   public abstract void removeEntry(Entry entry) throws CannotRemoveException;

   public abstract EditAction editEntry();

   public abstract Entry createEntry() throws CannotCreateException;

   public abstract Entry[] getEntries();

   public abstract Entry getParentEntry();

   public abstract String getName();

   /**
    * Default implementation for getCreateDescription() - just indicate the category
    * name, without a trailing "s" and with an appropriate article
    * ("a" vs "an") before the name.
    */
   public String getCreateDescription() {
      // getName() must be non-empty and must not be just "s", or charAt(0) throws
      // StringIndexOutOfBoundsException.
      String name = getName();
      if(name.endsWith("s")) {
         name = name.substring(0, (name.length() - 1));
      }
      // The article depends only on the lowercased first letter. For example, "Error Pages" gives
      // "Create an Error Page" and "Mime Mappings" gives "Create a Mime Mapping".
      char c = Character.toLowerCase(name.charAt(0));

      if(c=='a' || c=='e' || c=='i' || c=='o' || c=='u') {
         name = "an " + name;
      } else {
         name = "a " + name;
      }

      return "Create " + name;
   }

   /**
    * Clear the category of object references.
    */
   void close() {
      plugin = null;
   }
}
