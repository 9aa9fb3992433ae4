package thegroup.projectcddb.database;

/** Waits for the container that the build starts before the integration tests.
  */
public final class Container
{
    public static void await()
	throws Exception
    {
	long end = System.currentTimeMillis() + 120000;
	while( true )
	{
	    try
	    {
		EJBClient.getContext().lookup( "CDEntryBean" );
		return;
	    }
	    catch( Exception e )
	    {
		if( System.currentTimeMillis() > end )
		    throw e;
		Thread.sleep( 500 );
	    }
	}
    }
}
