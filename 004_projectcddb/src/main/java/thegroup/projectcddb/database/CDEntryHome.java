/*
 * Home interface for CD entries. create makes an entry from five strings, and findByPrimaryKey
 * returns one entry by its integer key. findByCDID returns a raw Collection whose elements callers
 * cast to CDEntryRemote.
 */
package thegroup.projectcddb.database;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface CDEntryHome extends EJBHome 
{
    public CDEntryRemote create(String discId, 
				String title, 
				String year, 
				String genre, 
				String extendedData )
	throws CreateException, RemoteException;
    public CDEntryRemote findByPrimaryKey(Integer id)
	throws FinderException, RemoteException;
    public Collection findByCDID( String discid )
	throws FinderException, RemoteException;
}
