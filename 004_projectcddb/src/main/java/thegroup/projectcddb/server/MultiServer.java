package thegroup.projectcddb.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * Description: A simple class to open a socket on a given port and then accept
 * connections on that port once they have been made.
 * 
 * Class Members: port - the port that this socket is open on
 * 
 * Note: The socket that we open here is not a usual socket. It is actually a
 * ServerSocket and it's only function is to accept other connections. Each
 * accepted connection is handed to its own MultiClientThread.
 * 
 */

public final class MultiServer {

	// default port for this server
	private static final int DEFAULT_PORT = 7777;

	static final Logger log = Logger
			.getLogger("thegroup.projectcddb.server.MultiServer");

	/**
	 * This handler writes to standard output, so log lines appear next to the plain console
	 * prints. Each record is flushed at once.
	 */
	static final StreamHandler handler = new StreamHandler(System.out,
			new SimpleFormatter()) {
		public synchronized void publish(LogRecord record) {
			super.publish(record);
			flush();
		}
	};

	// starts the server
	public static void main(String[] args) {
		new MultiServer(DEFAULT_PORT);
	}

	// constructor
	MultiServer() {
		this(DEFAULT_PORT);
	}

	/**
	 * MultiServer(port)
	 * 
	 * Constructor for the server. Use this to set the port at creating the
	 * server.
	 * 
	 * @param port
	 */
	MultiServer(int port) {

		// Both the handler and the logger are at INFO, so the fine() calls in the client threads
		// are dropped.
		handler.setLevel(Level.INFO);
		log.addHandler(handler);
		log.setLevel(Level.INFO);
		// Without this, records would also go to the parent handlers and print twice.
		log.setUseParentHandlers(false);

		// try to open the connection
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			// Without the port there is nothing to serve: the server exits with status 1.
			log.severe("Unable to open port: " + port);
			System.exit(1);
		}

		// catch the connection and open a socket
		try {
			while (true) {
				// Every client thread gets the same name, so the name cannot tell connections
				// apart in dumps or logs.
				new MultiClientThread(serverSocket.accept(), "ClientThread")
						.start();
			}
		} catch (IOException e) {
			MultiServer.log.severe("Unable to accept connection on port "
					+ port);
			try {
				serverSocket.close();
			} catch (IOException ee) {
				MultiServer.log.warning("Unable to close port " + port);
			}
			System.out.println("Exiting");
			// Exit status 0 is used even though the server stopped on an error.
			System.exit(0);
		}
	}

}
