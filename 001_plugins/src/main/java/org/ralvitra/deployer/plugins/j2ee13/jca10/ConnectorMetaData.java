/*
 * Holds everything written to one ra.xml: scalar fields with getters and setters, an optional
 * license, and three lists of config properties, auth mechanisms and security permissions. The
 * list getters return new typed arrays, so changes must go through the add and remove methods to
 * stick. Category classes such as SecurityPermissionCategory build their entries from these
 * arrays, and XMLWriter reads them in list order.
 */
package org.ralvitra.deployer.plugins.j2ee13.jca10;

import java.util.ArrayList;
import java.util.List;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.MetaData;

/**
 * The contents of one ra.xml. The transaction type is a code: -3 none (the default), -5 local, -7 XA.
 */
public class ConnectorMetaData implements MetaData {
  /**
   * Set once in the constructor and never changed here.
   */
  private StoreManager store;
  private String description;
  private String displayName;
  private String icon;
  private String vendorName;
  /**
   * The only string field with a starting value; the others are null until set.
   */
  private String specVersion = "1.0";
  private String eisType;
  private String version;
  private LicenseMetaData license;
  private String mcfClass;
  private String cfInterface;
  private String cfClass;
  private String connInterface;
  private String connClass;
  /**
   * Starts at the no-transaction code.
   */
  private byte transactionType = -3;
  /**
   * False until set; XMLWriter always writes it as the text true or false.
   */
  private boolean reauthentication;
  /**
   * Each list keeps insertion order, which is the order of the entries in the categories and in
   * the written XML. Duplicates are allowed.
   */
  private List configProperties = new ArrayList();
  private List authMechanisms = new ArrayList();
  private List securityPermissions = new ArrayList();

  public ConnectorMetaData(StoreManager store) {
    this.store = store;
  }

  public StoreManager getStoreManager() {
    return store;
  }
  public String getDescription() {
    return description;
  }
  public void setDescription(String desc) {
    description = desc;
  }
  public String getDisplayName() {
    return displayName;
  }
  public void setDisplayName(String name) {
    displayName = name;
  }
  public String getIcon() {
    return icon;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }
  public String getVendorName() {
    return vendorName;
  }
  public void setVendorName(String name) {
    vendorName = name;
  }
  public String getSpecVersion() {
    return specVersion;
  }
  public void setSpecVersion(String version) {
    specVersion = version;
  }
  public String getEISType() {
    return eisType;
  }
  public void setEISType(String type) {
    eisType = type;
  }
  public String getVersion() {
    return version;
  }
  public void setVersion(String version) {
    this.version = version;
  }
  /** Null when the adapter has no license. */
  public LicenseMetaData getLicense() {
    return license;
  }
  public void setLicense(LicenseMetaData license) {
    this.license = license;
  }
  public String getManagedConnectionFactoryClass() {
    return mcfClass;
  }
  public void setManagedConnectionFactoryClass(String name) {
    mcfClass = name;
  }
  public String getConnectionFactoryInterface() {
    return cfInterface;
  }
  public void setConnectionFactoryInterface(String name) {
    cfInterface = name;
  }
  public String getConnectionFactoryClass() {
    return cfClass;
  }
  public void setConnectionFactoryClass(String name) {
    cfClass = name;
  }
  public String getConnectionInterface() {
    return connInterface;
  }
  public void setConnectionInterface(String name) {
    connInterface = name;
  }
  public String getConnectionClass() {
    return connClass;
  }
  public void setConnectionClass(String name) {
    connClass = name;
  }
  public byte getTransactionType() {
    return transactionType;
  }
  /**
   * No range check: any byte is stored, and XMLWriter writes every value other than -7 and -5 as
   * NoTransaction.
   */
  public void setTransactionType(byte type) {
    transactionType = type;
  }
  public boolean isReauthentication() {
    return reauthentication;
  }
  public void setReauthentication(boolean reauth) {
    reauthentication = reauth;
  }

  public ConfigPropertyMetaData[] getConfigProperties() {
    // toArray fills the presized array. The caller gets a new array on each call, so changing it
    // leaves this list as it is.
    return (ConfigPropertyMetaData[]) configProperties.toArray(new ConfigPropertyMetaData[configProperties.size()]);
  }
  public void addConfigProperty(ConfigPropertyMetaData prop) {
    configProperties.add(prop);
  }
  public void removeConfigProperty(ConfigPropertyMetaData prop) {
    // List.remove takes out the first element equal to prop and does nothing if none matches. The
    // same holds for the other two remove methods.
    configProperties.remove(prop);
  }
  public AuthMechanismMetaData[] getAuthMechanisms() {
    return (AuthMechanismMetaData[]) authMechanisms.toArray(new AuthMechanismMetaData[authMechanisms.size()]);
  }
  public void addAuthMechanism(AuthMechanismMetaData auth) {
    authMechanisms.add(auth);
  }
  public void removeAuthMechanism(AuthMechanismMetaData auth) {
    authMechanisms.remove(auth);
  }
  public SecurityPermissionMetaData[] getSecurityPermissions() {
    return (SecurityPermissionMetaData[]) securityPermissions.toArray(new SecurityPermissionMetaData[securityPermissions.size()]);
  }
  public void addSecurityPermission(SecurityPermissionMetaData perm) {
    securityPermissions.add(perm);
  }
  public void removeSecurityPermission(SecurityPermissionMetaData perm) {
    securityPermissions.remove(perm);
  }
}
