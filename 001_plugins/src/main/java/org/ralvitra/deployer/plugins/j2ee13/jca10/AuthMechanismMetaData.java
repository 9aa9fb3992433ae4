/*
 * Holds the three string fields of one authentication mechanism as plain get/set pairs:
 * description, mechanism type and credential interface. Each stays null until it is set.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

public class AuthMechanismMetaData {

  private String description;
  private String authType;
  private String credential;
  
  public String getDescription() {
    return description;
  }
  public void setDescription(String desc) {
    description = desc;
  }
  public String getAuthMechType() {
    return authType;
  }
  public void setAuthMechType(String type) {
    authType = type;
  }
  public String getCredentialInterface() {
    return credential;
  }
  public void setCredentialInterface(String ci) {
    credential = ci;
  }
}
