/*
 * Home interface for tracks. create makes a track from a disc id, name, number and extra text, and
 * findByPrimaryKey returns one track by its integer key. findByCDID returns the tracks for a disc
 * id as a raw Collection that callers cast to TrackRemote.
 */
package thegroup.projectcddb.database;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface TrackHome extends EJBHome 
{
    public TrackRemote create(String discId, 
			      String trackName,
			      Integer trackNumber,
			      String ext )

	throws CreateException, RemoteException;
    public TrackRemote findByPrimaryKey(Integer id)
	throws FinderException, RemoteException;
    public Collection findByCDID( String discid )
	throws FinderException, RemoteException;
}
