/*
 * Calls ServerProtocol.processInput directly for read and query, which need the container's sample
 * data, so the class waits through Container.await first.
 */
package thegroup.projectcddb.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thegroup.projectcddb.database.Container;

/**
 * The protocol's commands that read the sample data from the container.
 */
class ServerProtocolIT {

	@BeforeAll
	static void container() throws Exception {
		Container.await();
	}

	@Test
	void readAndQueryAnswerFromTheDatabase() throws Exception {
		ServerProtocol protocol = new ServerProtocol();
		// The read reply is the status line, the disc fields and one TTITLE per track, then an
		// empty line and the "." terminator, all joined by \n.
		assertEquals("210 rock 000e0c14\nDISCID=000e0c14\n"
				+ "DTITLE=The Loopback Trio / Songs From Port 7777\nDYEAR=2004\nDGENRE=rock\n"
				+ "TTITLE0=Opening Handshake\nTTITLE1=Query Response\nTTITLE2=Read Entry\n"
				+ "EXTD=Sample disc of ProjectCDDB\nPLAYORDER=\n\n.",
				protocol.processInput("cddb read rock 000e0c14"));
		// A query reply ends with a space after the title.
		assertEquals("200 categ 000e0c14 The Loopback Trio / Songs From Port 7777 ",
				protocol.processInput("cddb query 000e0c14 3 150 20000 40000 900"));
		assertEquals("200 categ 1f0a2b03 Parameter Quartet / Bound Values ",
				protocol.processInput("cddb query 1f0a2b03 2 150 30000 800"));
	}
}
