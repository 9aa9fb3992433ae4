package thegroup.projectcddb.database;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** The CD Entry remote gives external access to the data of a CD entry.
  */
public interface CDEntryRemote
    extends EJBObject
{    
    public Integer getId()
	throws java.rmi.RemoteException;

    /**
     * The disc id links an entry to its tracks through TrackHome.findByCDID.
     */
    public String getDiscId()
	throws java.rmi.RemoteException;

    public String getTitle()
	throws java.rmi.RemoteException;

    public String getYear()
	throws java.rmi.RemoteException;

    public String getGenre()
	throws java.rmi.RemoteException;
    
    public String getExtendedData()
	throws java.rmi.RemoteException;
}
