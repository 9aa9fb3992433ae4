package org.ralvitra.deployer.plugins.j2ee13.jca10;

/**
 * Plain holder of one security-permission. Every field is null until set.
 */
public class SecurityPermissionMetaData {

  private String description;
  private String spec;

  public String getDescription() {
    return description;
  }
  public void setDescription(String desc) {
    description = desc;
  }
  public String getPermissionSpec() {
    return spec;
  }
  public void setPermissionSpec(String spec) {
    this.spec = spec;
  }
}
