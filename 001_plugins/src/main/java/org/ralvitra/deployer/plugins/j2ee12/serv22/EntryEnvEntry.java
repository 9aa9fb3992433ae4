/*
 * Labels an environment entry by its name, or "Env Entry" when that name is null or empty.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one environment entry.
 */
public class EntryEnvEntry extends BaseEntry {
   public EntryEnvEntry(EnvEntryMetaData data, CategoryEnvEntry cat) {
      super(data, cat);
   }

   public String toString() { return label(((EnvEntryMetaData)data).getName(), "Env Entry"); }
}
