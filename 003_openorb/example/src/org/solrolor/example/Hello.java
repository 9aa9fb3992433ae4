package org.solrolor.example;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** A remote greeting, for the IDLProcess example. */
public interface Hello extends Remote {

    String greet(String name) throws RemoteException;
}
