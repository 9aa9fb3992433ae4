/*
 * Holds one CD entry's data in public fields: id, disc id, title, year, genre and extended data.
 * The container calls setEntityContext and the lifecycle hooks. ejbCreate fills the fields from
 * the arguments of CDEntryHome.create, and the getters match the methods of CDEntryRemote.
 * ejbLoad, ejbStore, ejbActivate, ejbPassivate and ejbRemove are empty, so the bean itself never
 * reads or writes a database.
 */
package thegroup.projectcddb.database;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** An entity Bean representing an entry in the CDDB.
  */
public class CDEntryBean implements EntityBean
{
    public String discId;

    public Integer id;
    public String title;
    public String year;
    public String genre;
    public String extendedData;
    
    public EntityContext context;
    
    public CDEntryBean()
    {
    }

    public void setId(  Integer i )
    {
	id = i;
    }

    public void setTitle( String title )
    {
	// Appends a newline, so setTitle("Blue") stores "Blue\n"; a null argument becomes the string
	// "null\n".
	this.title = title + "\n";
    }

    public void setYear( String year )
    {
	this.year = year;
    }

    public void setGenre( String genre )
    {
	this.genre = genre;
    }

    public void setExtendedData( String extended )
    {
	// As with the title, a newline is appended, so "live set" is stored as "live set\n".
	this.extendedData = extended + "\n";
    }

    public void setDiscid( String disc )
    {
	discId = disc;
    }

    public void setEntityContext(EntityContext context) throws EJBException, RemoteException
    {
	this.context = context;
    }
    
    public void unsetEntityContext() throws EJBException, RemoteException
    {
    }
    
    public Integer getId() throws RemoteException
    {
	return id;
    }

    public String getTitle() throws RemoteException
    {
	return title;
    }

    public String getYear() throws RemoteException
    {
	return year;
    }

    public String getGenre() throws RemoteException
    {
	return genre;
    }

    public String getExtendedData() throws RemoteException
    {
	return extendedData;
    }

    public String getDiscId()
    {
	return discId;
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
     * Copies the arguments as given, without the trailing newline that setTitle and
     * setExtendedData add, and leaves id unset. Returning null leaves the primary key to the
     * container, as the EJB rules for container-managed persistence require.
     */
    public Integer ejbCreate(String discId, 
			     String title, 
			     String year, 
			     String genre, 
			     String extendedData)
	throws CreateException
    {
	this.discId = discId;
	this.title = title;
	this.year = year;
	this.genre = genre;
	this.extendedData = extendedData;
	return null;
    }

    /**
     * Does nothing after creation; its parameter list mirrors ejbCreate, as the EJB rules require
     * for each create method.
     */
    public void ejbPostCreate(String discId, 
			      String title, 
			      String year, 
			      String genre, 
			      String extendedData)
	throws CreateException
    {
    }
    
}
