package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <error-page> of a web.xml file: an HTTP error code or an exception type, and its location.
 */
public class ErrorPageMetaData {
   private String errorCode, exceptionType, location;

   public String getErrorCode() { return errorCode; }
   public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
   public String getExceptionType() { return exceptionType; }
   public void setExceptionType(String exceptionType) { this.exceptionType = exceptionType; }
   public String getLocation() { return location; }
   public void setLocation(String location) { this.location = location; }
}
