/*
 * Calls processInput on a fresh ServerProtocol for the commands it answers without a database,
 * comparing whole reply strings. getBanner starts with the same greeting line the socket test
 * reads first.
 */
package thegroup.projectcddb.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

/**
 * The protocol's commands that are answered without the container.
 */
class ServerProtocolTest {

	@Test
	void answersLocalCommands() throws Exception {
		ServerProtocol protocol = new ServerProtocol();
		assertTrue(protocol.getBanner().startsWith(
				"201 discserver.example CDDB server v1.0 ready at "));
		assertEquals("200 hello and welcome me@here running app 1.0",
				protocol.processInput("cddb hello me here app 1.0"));
		assertEquals("210 Okay category list follows (until terminating marker)\nrock\ndisco\njazz\n.",
				protocol.processInput("cddb lscat"));
		assertEquals("401 permission denied", protocol.processInput("cddb write rock 000e0c14"));
		// Protocol level 1 gives 502 and level 5 gives 501, each with the same level text.
		assertEquals("502 CDDB protocol level: current 1, supported 1", protocol.processInput("proto 1"));
		assertEquals("501 CDDB protocol level: current 1, supported 1", protocol.processInput("proto 5"));
		assertEquals("200 ProjectCDDB v1.0 Copyright not copyrighted", protocol.processInput("ver"));
		assertEquals("230 discserver.example Closing connection. Goodbye.", protocol.processInput("quit"));
	}

	@Test
	void unknownCommandsGiveNullAndMissingArgumentsThrow() throws Exception {
		ServerProtocol protocol = new ServerProtocol();
		// Unknown commands, both at top level and after "cddb", give null rather than an error
		// line.
		assertNull(protocol.processInput("dance"));
		assertNull(protocol.processInput("cddb dance"));
		// Input with too few words throws NoSuchElementException instead of producing a reply, and
		// empty input does the same.
		assertThrows(NoSuchElementException.class, () -> protocol.processInput(""));
		assertThrows(NoSuchElementException.class, () -> protocol.processInput("cddb hello me here"));
		assertThrows(NoSuchElementException.class, () -> protocol.processInput("cddb query 000e0c14 2 150"));
		assertThrows(NoSuchElementException.class, () -> protocol.processInput("cddb read rock"));
	}
}
