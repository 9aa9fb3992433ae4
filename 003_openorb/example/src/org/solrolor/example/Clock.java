package org.solrolor.example;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** A remote clock, for the IDLProcess example. */
public interface Clock extends Remote {

    long now() throws RemoteException;
}
