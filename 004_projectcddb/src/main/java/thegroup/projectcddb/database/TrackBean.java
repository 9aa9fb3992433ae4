/*
 * Holds one track of a CD in public fields, tied to its disc through discId. ejbCreate fills the
 * fields from TrackHome.create, the getters match TrackRemote, and toString renders the track as
 * an SQL INSERT into a tracks table. trackName and ext start as empty strings, which setTrackName
 * depends on when it appends. All lifecycle hooks are empty.
 */
package thegroup.projectcddb.database;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** Track Bean is a single Track on a CD.
  */
public class TrackBean implements EntityBean
{
    public String discId;

    public String trackName = "";

    public Integer id;
    public String ext = "";
    public Integer trackNumber;

    public EntityContext context;

    public TrackBean()
    {
    }

    // appends to the current name
    public void setTrackName( String trackName )
    {
	// Starting from the initial "", setTrackName("Love ") followed by setTrackName("Song") leaves
	// "Love Song". If ejbCreate has stored a null name, the next call yields "null" followed by
	// the argument.
	this.trackName += trackName;
    }

    public void setExt( String ext )
    {
	this.ext = ext;
    }

    public void setTrackNumber( Integer trackNumber )
    {
	this.trackNumber = trackNumber;
    }

    //discID is required because it ties the table to the CDEntry table
    public void setDiscId( String discId )
    {
	this.discId = discId;
    }

    public void setId( Integer id )
    {
	this.id = id;
    }

    public void setEntityContext(EntityContext context) throws EJBException, RemoteException
    {
	this.context = context;
    }
   
    public void unsetEntityContext() throws EJBException, RemoteException
    {
    }
    
    public String getTrackName()
    {
	return trackName;
    }

    public String getExt()
    {
	return ext;
    }

    public Integer getTrackNumber()
    {
	return trackNumber;
    }

    public String getDiscId()
    {
	return discId;
    }

    public Integer getId()
    {
	return id;
    }

    public String toString()
    {
	// Values are concatenated straight into the statement text. For disc id "d1", number 3, name
	// "Intro" and ext "", the result is INSERT INTO tracks ( fkey, track_number, track_name,
	// track_info ) VALUES ( 'd1', 3, 'Intro', '' ); followed by a newline. A null number appears
	// as null, without quotes.
	return "INSERT INTO tracks ( fkey, " +
	    "track_number, " +
	    "track_name, " +
	    "track_info ) " +
                "VALUES ( '" +
	    getDiscId() + "', " +
	    getTrackNumber() + ", '" +
	    getTrackName() + "', '" +
	    getExt() + "' ); \n";
    }
    
    public void ejbActivate() throws EJBException, RemoteException
    {
    }

    public void ejbLoad() throws EJBException, RemoteException
    {
    }

    public void ejbPassivate() throws EJBException, RemoteException
    {
    }

    public void ejbRemove()  throws EJBException, RemoteException, RemoveException
    {
    }

    public void ejbStore() throws EJBException, RemoteException
    {
    }	

    /**
     * Copies the arguments, replacing trackName rather than appending to it, and leaves id unset.
     * Like CDEntryBean, it returns null and leaves the primary key to the container.
     */
    public Integer ejbCreate  ( String discId, String trackName, Integer number, String ext )
	throws CreateException
    {
	this.discId = discId;
	this.trackName = trackName;
	trackNumber = number;
	this.ext = ext;
	return null;
    }

    public void ejbPostCreate ( String discId, String trackName, Integer number, String ext)
	throws CreateException
    {
    }
}
