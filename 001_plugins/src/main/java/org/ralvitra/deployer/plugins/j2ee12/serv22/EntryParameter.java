package org.ralvitra.deployer.plugins.j2ee12.serv22;

/**
 * Entry of one context or init parameter.
 */
public class EntryParameter extends BaseEntry {
   public EntryParameter(ParameterMetaData data, CategoryParameter cat) {
      super(data, cat);
   }

   public String toString() { return label(((ParameterMetaData)data).getName(), "Parameter"); }
}
