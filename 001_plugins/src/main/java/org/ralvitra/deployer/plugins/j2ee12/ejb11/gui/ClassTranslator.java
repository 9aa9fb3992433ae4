package org.ralvitra.deployer.plugins.j2ee12.ejb11.gui;

/**
 * <p />
 * This interface allows classes to implement a method to translate 
 * between strings (representing class names) and Class objects.
 * 
 */
public interface ClassTranslator {
  
  /**
   * <p />
   * Translates a String (representing a class name) into a Class object.
   * 
   * @param name The name of the requested class.
   * @return The requested class
   * @throws ClassNotFoundException If the class data could not be read
   */
  public Class getClass(String name) throws ClassNotFoundException;
  
}
