package thegroup.projectcddb.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Sessions over a socket with the server on its port 7777.
 */
class MultiServerTest {

	@BeforeAll
	static void startServer() {
		Thread server = new Thread(() -> MultiServer.main(new String[0]));
		server.setDaemon(true);
		server.start();
	}

	@Test
	void sessionSendsBannerAnswersAndClosesOnQuit() throws Exception {
		try (Socket socket = connect()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			assertTrue(in.readLine().startsWith("201 discserver.example CDDB server v1.0 ready at "));
			out.println("cddb lscat");
			assertEquals("210 Okay category list follows (until terminating marker)", in.readLine());
			assertEquals("rock", in.readLine());
			assertEquals("disco", in.readLine());
			assertEquals("jazz", in.readLine());
			assertEquals(".", in.readLine());
			out.println("quit");
			assertEquals("230 discserver.example Closing connection. Goodbye.", in.readLine());
			// A null line means the server closed the connection after quit.
			assertNull(in.readLine());
		}
	}

	@Test
	void unknownCommandOrMissingArgumentsGetAnErrorAndTheSessionGoesOn() throws Exception {
		try (Socket socket = connect()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			in.readLine();
			out.println("dance");
			// Errors come back as 500 lines, and the same session still answers the next command.
			assertEquals("500 Unrecognized command", in.readLine());
			out.println("cddb read rock");
			assertEquals("500 Command syntax error", in.readLine());
			out.println("ver");
			assertEquals("200 ProjectCDDB v1.0 Copyright not copyrighted", in.readLine());
		}
	}

	private static Socket connect() throws Exception {
		for (int i = 0;; i++) {
			try {
				return new Socket("127.0.0.1", 7777);
			} catch (ConnectException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
