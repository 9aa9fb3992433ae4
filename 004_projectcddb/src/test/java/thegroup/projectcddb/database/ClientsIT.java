/*
 * Runs the command-line lookup clients and the EJB homes against a running container with its
 * sample data, waiting for it first through Container.await. output swaps System.out for an
 * in-memory stream during one main call. It restores System.out in finally, even when the call
 * throws, and turns platform line separators into \n so the expected text can use \n throughout.
 * ENTRY and TRACKS hold the sample disc's printed entry and track lines, which several expected
 * outputs share.
 */
package thegroup.projectcddb.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The command-line clients and the homes against the container and its sample data.
  */
class ClientsIT
{
    /**
     * These are the printed fields of the sample row with primary key 13.
     */
    static final String ENTRY = "[EJB] Primary Key: 13\n[EJB] Discid: 000e0c14\n[EJB] Genre: rock\n"
	+ "[EJB] Title: The Loopback Trio / Songs From Port 7777\n[EJB] Year: 2004\n"
	+ "[EJB] Extended: Sample disc of ProjectCDDB\n";
    static final String TRACKS = "!!find all the tracks associated with a discid!!\n"
	+ "[EJB]===TRACK====================\n[EJB] Track for DiscID: 000e0c14\n"
	+ "[EJB] Track Number: 0\n[EJB] Track Name:Opening Handshake\n"
	+ "[EJB]===TRACK====================\n[EJB] Track for DiscID: 000e0c14\n"
	+ "[EJB] Track Number: 1\n[EJB] Track Name:Query Response\n"
	+ "[EJB]===TRACK====================\n[EJB] Track for DiscID: 000e0c14\n"
	+ "[EJB] Track Number: 2\n[EJB] Track Name:Read Entry\n";

    @BeforeAll
    static void container()
	throws Exception
    {
	Container.await();
    }

    static String output( Executable main )
	throws Throwable
    {
	PrintStream out = System.out;
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	// Autoflush is on, so each println reaches the buffer before it is read.
	System.setOut( new PrintStream( buffer, true ) );
	try
	{
	    main.execute();
	}
	finally
	{
	    System.setOut( out );
	}
	return buffer.toString().replace( System.lineSeparator(), "\n" );
    }

    @Test
    void lookupById()
	throws Throwable
    {
	assertEquals( "!!find a CDEntry using the primary key!!\n[EJB] Found Bean\n" + ENTRY,
		      output( () -> CDDBLookup.main( new String[] { "id", "13" } ) ) );
    }

    @Test
    void lookupByDiscId()
	throws Throwable
    {
	assertEquals( "!!find a CDEntry using the discid!!\n[EJB] Found Bean\n" + ENTRY + TRACKS,
		      output( () -> CDDBLookup.main( new String[] { "discid", "000e0c14" } ) ) );
    }

    @Test
    void clientFindsEntryByKeyAndDiscIdAndItsTracks()
	throws Throwable
    {
	// With no arguments, CDDBClient prints a primary-key lookup followed by a disc id lookup with
	// its tracks.
	assertEquals( "!!find a CDEntry using the primary key!!\n[EJB] Found Bean\n" + ENTRY
		      + "!!find a CDEntry using the discid!!\n[EJB] Found Bean\n" + ENTRY + TRACKS,
		      output( () -> CDDBClient.main( new String[0] ) ) );
    }

    @Test
    void fileIsBuiltFromEntryAndTracks()
	throws Exception
    {
	EJBClient client = new EJBClient();
	// The file lists the entry fields, one TTITLE line per track in track order, then EXTD and an
	// empty PLAYORDER.
	assertEquals( "DISCID=1f0a2b03\nDTITLE=Parameter Quartet / Bound Values\nDYEAR=2005\n"
		      + "DGENRE=jazz\nTTITLE0=Prepared Statement\nTTITLE1=Question Mark Blues\n"
		      + "EXTD=Second sample disc\nPLAYORDER=\n",
		      client.getFile( "1f0a2b03" ) );
	// An unknown disc id gives null for both the file and the title.
	assertNull( client.getFile( "ffffffff" ) );
	assertNull( client.getDiscTitle( "ffffffff" ) );
    }

    @Test
    void createdEntryAndTrackAreFoundAgain()
	throws Exception
    {
	EJBClient client = new EJBClient();
	CDEntryRemote entry = client.home.create( "0badf00d", "Made / In Test", "2026", "misc", "x" );
	TrackRemote track = client.trackHome.create( "0badf00d", "Only Track", Integer.valueOf( 0 ), "y" );
	// The rows are removed in finally, track then entry, so the sample data the other tests read
	// stays as it was.
	try
	{
	    CDEntryRemote found = client.home.findByPrimaryKey( entry.getId() );
	    assertEquals( "Made / In Test", found.getTitle() );
	    assertEquals( entry.getId(), ( (CDEntryRemote) client.home.findByCDID( "0badf00d" )
					   .iterator().next() ).getId() );
	    TrackRemote foundTrack = (TrackRemote) client.trackHome.findByCDID( "0badf00d" )
		.iterator().next();
	    assertEquals( "Only Track", foundTrack.getTrackName() );
	    assertEquals( "y", foundTrack.getExt() );
	    // getFile also picks up a track created through the track home.
	    assertTrue( client.getFile( "0badf00d" ).contains( "TTITLE0=Only Track\n" ) );
	}
	finally
	{
	    track.remove();
	    entry.remove();
	}
    }
}
