/*
 * Holds a parameter's name, value and description as plain strings. XMLWriter.writeParams skips a
 * parameter whose name is null or empty, and writes the description only as an optional child.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <context-param> or <init-param> of a web.xml file.
 */
public class ParameterMetaData {
   private String name, value, description;

   public String getName() { return name; }
   public void setName(String name) { this.name = name; }
   public String getValue() { return value; }
   public void setValue(String value) { this.value = value; }
   public String getDescription() { return description; }
   public void setDescription(String description) { this.description = description; }
}
