/*
 * Command-line lookup against the same OpenEJB server. main opens a context through getContext,
 * narrows the CDEntryBean and TrackBean homes, then acts on its two arguments. With "id" it finds
 * one entry by numeric primary key and prints its fields. With "discid" it prints the first entry
 * found for that disc id and then the tracks stored under it.
 */
package thegroup.projectcddb.database;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/** CDDBLookup queries the openejb database and does some amount of formatting of output.
  */
public class CDDBLookup
{
    /**
     * Every call builds a new InitialContext with the same provider (property
     * java.naming.provider.url, else the default address) and login.
     */
    public static Context getContext()
	throws NamingException
    {
	Properties p = new Properties();
	p.put( Context.INITIAL_CONTEXT_FACTORY,
	       "org.openejb.client.RemoteInitialContextFactory" );
	p.put( Context.PROVIDER_URL, 
	       System.getProperty( Context.PROVIDER_URL, "203.0.113.10:4201" ) );
	p.put( Context.SECURITY_PRINCIPAL, "fakeuser" );
	p.put( Context.SECURITY_CREDENTIALS, "fakepass" );
	
	return new InitialContext( p );
    }
    /** Run the client and query the CDEntryBean and TrackBean's.
      */
    public static void main( String [] args ) 
	throws Exception
    {
	Context ctx = getContext();

	Object objRef = ctx.lookup("CDEntryBean");

	CDEntryHome home = (CDEntryHome)
	    PortableRemoteObject.narrow(objRef, CDEntryHome.class );

	Object objRef2 = ctx.lookup("TrackBean");
	
	TrackHome trackHome = (TrackHome)
	    PortableRemoteObject.narrow(objRef2, TrackHome.class );

	// args must hold a mode and a key; with fewer values, args[0] or args[1] throws
	// ArrayIndexOutOfBoundsException. A mode other than id or discid matches neither test, and the
	// program ends without output.
	if( args[0].equals( "id" ) )
	{
	    // The key is parsed with new Integer, so a non-numeric value such as "abc" throws
	    // NumberFormatException before any lookup.
	    CDEntryRemote bean = home.findByPrimaryKey(new Integer(args[1]));

	    System.out.println("!!find a CDEntry using the primary key!!");


	    System.out.println("[EJB] Found Bean");
	    System.out.println("[EJB] Primary Key: " + bean.getId());
	    System.out.println("[EJB] Discid: " + bean.getDiscId());
	    System.out.println("[EJB] Genre: " + bean.getGenre());
	    System.out.println("[EJB] Title: " + bean.getTitle());
	    System.out.println("[EJB] Year: " + bean.getYear());
	    System.out.println("[EJB] Extended: " + bean.getExtendedData());
	}

	if( args[0].equals( "discid" ) )
	{	
	    String discid = args[1];
	    Collection results = null;
	    CDEntryRemote bean;
	    
	    results = home.findByCDID( discid );
	    // An unknown disc id leaves the collection empty.
	    if( !results.iterator().hasNext() )
	    {
		System.out.println("[EJB] No CDEntry with discid " + discid);
		return;
	    }
	    // iterator() is called afresh here, so next() returns the first element, which the check
	    // above has shown exists.
	    bean = (CDEntryRemote) results.iterator().next();
	    
	    System.out.println("!!find a CDEntry using the discid!!");
	    
	    System.out.println("[EJB] Found Bean");
	    System.out.println("[EJB] Primary Key: " + bean.getId());
	    System.out.println("[EJB] Discid: " + bean.getDiscId());
	    System.out.println("[EJB] Genre: " + bean.getGenre());
	    System.out.println("[EJB] Title: " + bean.getTitle());
	    System.out.println("[EJB] Year: " + bean.getYear());
	    System.out.println("[EJB] Extended: " + bean.getExtendedData());

	    results  = null;
	    
	    // Tracks are found by the disc id from the command line, not by the id read back from the
	    // entry.
	    results = trackHome.findByCDID( discid );
	    
	    Iterator keys = results.iterator();
	    
	    TrackRemote trackBean;
	    
	    System.out.println("!!find all the tracks associated with a discid!!");
	    
	    // Each element is cast to TrackRemote; for a disc id that has an entry but no tracks, the
	    // loop body never runs.
	    while( keys.hasNext() )
	    {
		trackBean = (TrackRemote) keys.next();
		
		System.out.println("[EJB]===TRACK====================");
		System.out.println("[EJB] Track for DiscID: " + trackBean.getDiscId() );
		System.out.println("[EJB] Track Number: " + trackBean.getTrackNumber() );
		System.out.println("[EJB] Track Name:" + trackBean.getTrackName() );
	    }
	}
    }
}
