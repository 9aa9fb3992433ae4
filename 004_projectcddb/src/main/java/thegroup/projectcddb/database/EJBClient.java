/*
 * Wraps the two bean homes for other code: constructing an EJBClient opens a context and narrows
 * the CDEntryBean and TrackBean homes, which the instance then reuses. getDiscTitle returns the
 * title of the first entry for a disc id. getFile builds a text record for a disc from its entry
 * and its tracks. Both return null when no entry matches, and both print finder and remote errors
 * before rethrowing them.
 */
package thegroup.projectcddb.database;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EJBClient  {

	/**
	 * Field initializers run as part of every constructor, so a NamingException from getContext or
	 * from a lookup surfaces from new EJBClient(). This is why the constructor declares throws
	 * Exception.
	 */
	Context ctx = getContext();
	CDEntryHome home = (CDEntryHome)
	    PortableRemoteObject.narrow( ctx.lookup("CDEntryBean"),
					 CDEntryHome.class );
	TrackHome trackHome = (TrackHome)
                PortableRemoteObject.narrow( ctx.lookup("TrackBean"),
					 TrackHome.class );
    public EJBClient() throws Exception {
    }

    public String getDiscTitle(String disc_id)
	throws RemoteException, FinderException {

	System.out.println("attemptiong to find disc " + disc_id);
	CDEntryRemote temp = null;
	Collection results = null;
	try{
	    results= home.findByCDID(disc_id);
	} catch (FinderException e){
	    e.printStackTrace();
	    throw e;
	} catch(RemoteException e){
	    e.printStackTrace();
	    throw e;
	}
	
	// An empty collection means no entry exists for the disc id, which callers see as a null
	// result rather than an exception.
	if( results == null || !results.iterator().hasNext() ){
	    return null;
	}
	// When several entries share one disc id, only the first in iteration order is used.
	temp = (CDEntryRemote) results.iterator().next();
	
	String title = null;
	try{
	    title = temp.getTitle();
	} catch(RemoteException e){
	    e.printStackTrace();
	    throw e;
	}
	System.out.println("returning " + title);
	return title;
    }

    public String getFile(String disc_id)
	throws RemoteException, FinderException {
        //load the disc. if we don't have it, return null
        //else create the file from the disc, and return it
        Collection results = null;

	// A finder error is printed and thrown on, so that a failure is not taken for a missing disc.
	try{
	    results = home.findByCDID(disc_id);
	}catch(FinderException e){
	    e.printStackTrace();
	    throw e;
	}catch(RemoteException e){
	    e.printStackTrace();
	    throw e;
	}
	if( results == null || !results.iterator().hasNext() ){
	    return null;
	}
        CDEntryRemote temp = (CDEntryRemote) results.iterator().next();
	Collection<TrackRemote> trackResults = null;
	Iterator<TrackRemote> trackIter = null;
        String discFile = null;
        try{
            // Builds one key=value line per field. For disc id "d1", title "Blue", year "1999",
            // genre "jazz" and tracks 1 "Intro" and 2 "Outro", the lines are DISCID=d1,
            // DTITLE=Blue, DYEAR=1999, DGENRE=jazz, TTITLE1=Intro, TTITLE2=Outro, EXTD= with the
            // extended data, and an empty PLAYORDER=. A value that already ends in a newline
            // leaves a blank line after its key.
            discFile = "DISCID=" + temp.getDiscId() + "\n" +
                "DTITLE=" + temp.getTitle() + "\n" +
                "DYEAR=" + temp.getYear() + "\n" +
                "DGENRE=" + temp.getGenre() + "\n";
	    // Tracks are fetched by the caller's disc_id, not the one read from the entry. The TTITLE
	    // lines follow the finder's iteration order and carry each track's stored number.
	    trackResults = trackHome.findByCDID( disc_id );
	    trackIter = trackResults.iterator();
	    TrackRemote trackTemp;
	    while( trackIter.hasNext() ){
		// The raw Collection from TrackHome is used as Collection<TrackRemote>, so the cast
		// happens here; an element of another type would throw ClassCastException.
		trackTemp = trackIter.next();
		discFile += "TTITLE" + trackTemp.getTrackNumber() + "=" 
		    + trackTemp.getTrackName() + "\n";
	    }
	    discFile += "EXTD=" + temp.getExtendedData() + "\n";
	    discFile += "PLAYORDER=" + "\n";
        }catch(RemoteException e){
            e.printStackTrace();
	    System.err.println(e.getMessage());
            throw e;
        }
	catch(FinderException e){
	    e.printStackTrace();
	    System.err.println(e.getMessage());
	    throw e;
	}
        return discFile;
    }

	
    //util methods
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
    
    public static void main(String args[])
    {
	try{
	    EJBClient test = new EJBClient();
	    // Prints the record for one fixed disc id, or "null" when no entry matches. Any exception,
	    // including one from the constructor, is printed rather than rethrown.
	    System.out.println( test.getFile( "000e0c14" ) );
	} catch(Exception e) {
	    e.printStackTrace();
	}
    }
    
}
