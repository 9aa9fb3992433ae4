/*
 * Plain holder with no checks: the description starts null and required starts false. XMLWriter
 * writes the flag as the text true or false.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

/**
 * Plain holder of the resource adapter's license.
 */
public class LicenseMetaData {

  private String description;
  private boolean required;

  public String getDescription() {
    return description;
  }
  public void setDescription(String desc) {
    description = desc;
  }
  public boolean isRequired() {
    return required;
  }
  public void setRequired(boolean required) {
    this.required = required;
  }
}
