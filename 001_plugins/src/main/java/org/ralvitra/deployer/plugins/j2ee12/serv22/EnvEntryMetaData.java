/*
 * Holds one environment entry's description, name, type and value as plain strings.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <env-entry> of a web.xml file.
 */
public class EnvEntryMetaData {
   /**
    * All fields start null and the setters store any string unchecked, so type has no default
    * here.
    */
   private String description, name, type, value;

   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
   public String getName() { return name; }
   public void setName(String name) { this.name = name; }
   public String getType() { return type; }
   public void setType(String type) { this.type = type; }
   public String getValue() { return value; }
   public void setValue(String value) { this.value = value; }
}
