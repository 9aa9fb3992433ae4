/*
 * Holds one file-extension-to-MIME-type pair. XMLWriter writes it only when the extension is
 * non-empty, and passes the type on as stored.
 */
package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * One <mime-mapping> of a web.xml file.
 */
public class MimeMappingMetaData {
   private String fileExtension, mimeType;

   public String getFileExtension() { return fileExtension; }
   public void setFileExtension(String fileExtension) { this.fileExtension = fileExtension; }
   public String getMimeType() { return mimeType; }
   public void setMimeType(String mimeType) { this.mimeType = mimeType; }
}
