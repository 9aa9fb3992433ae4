/*
 * Holds the four values of one config-property in plain fields, with no checks. XMLWriter skips a
 * property whose name is empty and warns when its type is empty.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

/**
 * Plain holder of one config-property. Every field is null until set.
 */
public class ConfigPropertyMetaData {

  private String description;
  private String name;
  private String type;
  private String value;

  public String getDescription() {
    return description;
  }
  public void setDescription(String desc) {
    description = desc;
  }
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }
  public String getDefaultValue() {
    return value;
  }
  public void setDefaultValue(String value) {
    this.value = value;
  }
}
