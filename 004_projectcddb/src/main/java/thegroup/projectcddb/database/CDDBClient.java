/*
 * Connects to an OpenEJB server through JNDI, gets the home interfaces of CDEntryBean and
 * TrackBean, and runs one fixed demonstration. It finds the entry whose primary key is 13 and
 * prints its fields. It then uses that entry's disc id to fetch the first entry that findByCDID
 * returns, and to list the tracks stored under that disc id. The java.naming.provider.url system
 * property can override the provider, but the login is fixed.
 */
package thegroup.projectcddb.database;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/** A <code>main()</code> tester for the ejbs.
  */
public class CDDBClient
{
    public CDDBClient()
    {
    }
    
    /** Run the client and query the CDEntryBean and TrackBean's.
	  */
    public static void main( String [] args ) 
	throws Exception
    {
	Properties p = new Properties();
	p.put( Context.INITIAL_CONTEXT_FACTORY,
	       "org.openejb.client.RemoteInitialContextFactory" );
	// System.getProperty uses the built-in provider only when the property is unset.
	p.put( Context.PROVIDER_URL, 
	       System.getProperty( Context.PROVIDER_URL, "203.0.113.10:4201" ) );
	p.put( Context.SECURITY_PRINCIPAL, "fakeuser" );
	p.put( Context.SECURITY_CREDENTIALS, "fakepass" );

	Context ctx = new InitialContext( p );

	Object objRef = ctx.lookup("CDEntryBean");

	// A remote lookup returns a CORBA-style stub, so narrow is used instead of a plain cast before
	// any home method is called.
	CDEntryHome home = (CDEntryHome)
	    PortableRemoteObject.narrow(objRef, CDEntryHome.class );

	Object objRef2 = ctx.lookup("TrackBean");
	
	TrackHome trackHome = (TrackHome)
	    PortableRemoteObject.narrow(objRef2, TrackHome.class );

	CDEntryRemote bean = home.findByPrimaryKey(new Integer(13));

	System.out.println("!!find a CDEntry using the primary key!!");

	System.out.println("[EJB] Found Bean");
	System.out.println("[EJB] Primary Key: " + bean.getId());
	System.out.println("[EJB] Discid: " + bean.getDiscId());
	System.out.println("[EJB] Genre: " + bean.getGenre());
	System.out.println("[EJB] Title: " + bean.getTitle());
	System.out.println("[EJB] Year: " + bean.getYear());
	System.out.println("[EJB] Extended: " + bean.getExtendedData());
	
	String discid = bean.getDiscId();
	Collection results = null;

	results = home.findByCDID( discid );
	// Only the first match is used; if the finder returns an empty collection, next() throws
	// NoSuchElementException.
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

	results = trackHome.findByCDID( discid );

	Iterator keys = results.iterator();

	TrackRemote trackBean;

	System.out.println("!!find all the tracks associated with a discid!!");

	// Tracks print in the finder collection's iteration order; an empty collection prints only the
	// heading above.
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
