package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one error page, shown by its error code or else its exception type.
 */
public class EntryErrorPage extends BaseEntry {
   public EntryErrorPage(ErrorPageMetaData data, CategoryErrorPage cat) {
      super(data, cat);
   }

   public String toString() {
      ErrorPageMetaData page = (ErrorPageMetaData)data;
      return label(page.getErrorCode(), label(page.getExceptionType(), "Error Page"));
   }
}
