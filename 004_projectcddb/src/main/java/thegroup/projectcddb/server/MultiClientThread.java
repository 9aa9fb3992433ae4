package thegroup.projectcddb.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Description: 
 * This class is provides the I/O between a client socket and a server socket. 
 * 
 * Class Members:
 * socket  - this is the socket we connect to
 * clientInput - this is the input from the client
 * serverOutput - this is the output to the client
 * parsedResponse - this tokenizes the response by newlines so that each line
 * is sent to the client separately
 * 
 */
final class MultiClientThread extends Thread {

	// our main socket
	private Socket socket = null;

	// on input from the client
	private BufferedReader clientInput = null;

	// output stream to the client
	private PrintWriter serverOutput = null;

	// parsed response breaks up output into lines
	private StringTokenizer parsedResponse = null;

	// produces the responses to the client's commands
	private ServerProtocol serverProtocol = null;

	/**
	 * MultiClientThread(Socket, String)
	 * 
	 * Creates a daemon thread serving the given client socket.
	 * 
	 * @param socket
	 * @param name
	 */
	MultiClientThread(Socket socket, String name) {

		super(name);
		this.socket = socket;
		// Daemon status lets the JVM exit while client threads are still running; they do not keep
		// the process alive.
		setDaemon(true);
	}

	/**
	 * run()
	 * 
	 * Sends the banner, then reads commands from the client and writes the
	 * protocol's responses line by line until the client sends "quit" or an
	 * error occurs. The connection is closed afterwards.
	 */
	public void run() {

		System.out.println("Connected to: " + socket.getInetAddress());
		MultiServer.log.fine("Connected to: " + socket.getInetAddress());
		String output = null;
		String inputLine = null;
		// This always holds, so the body always runs and close() is reached on every path.
		if (true) {

			// open the streams
			getIOStreams();

			serverProtocol = new ServerProtocol();

			// start switch loop
			while (true) {
				// The outer loop never repeats: every path through it ends in a break.
				try {
					// output banner at first connect
					serverOutput.println(serverProtocol.getBanner());
					System.out.println(serverProtocol.getBanner());
					MultiServer.log.fine(serverProtocol.getBanner());
					while (true) {

						// busy-wait delay before reading the next line
						for (int i = 0; i < 100000; i++) {
						}

						// readLine returns null when the client disconnects; processInput then
						// fails on the null and the generic catch ends the session.
						inputLine = clientInput.readLine();
						System.out.println(inputLine);
						MultiServer.log.fine(inputLine);

						// output level 2; a command with missing arguments or an unknown command
						// gets an error reply and the session goes on
						try {
							output = serverProtocol.processInput(inputLine);
						} catch (NoSuchElementException e) {
							output = "500 Command syntax error";
						}
						if (output == null) {
							output = "500 Unrecognized command";
						}

						parsedResponse = new StringTokenizer(output, "\n");

						// print all lines to client (and server console)
						while (parsedResponse.hasMoreTokens()) {
							String token = parsedResponse.nextToken();
							serverOutput.println(token);
							for (int i = 0; i < 100000; i++) {
							}
							System.out.println(token);
							MultiServer.log.fine(token);
						}

						// The quit reply is already sent before this check, so the client receives
						// the goodbye line before the connection closes.
						if (inputLine.equals("quit")) {
							break;
						}
					}
					// break out of everything
					break;
				} catch (IOException e) {
					MultiServer.log.severe("Unable to receive input from client at "
							+ socket.getInetAddress());
					break;
				} catch (Exception e) {
					// any other failure while handling input ends the session; a client
					// that disconnected (no line) is not an error
					if (inputLine != null) {
						MultiServer.log.severe("Unable to answer \"" + inputLine + "\" from "
								+ socket.getInetAddress() + ": " + e);
					}
					break;
				}
			}

		}

		close();
	}

	/**
	 * getIOStreams()
	 * 
	 * Creates the serverOutput and clientInput streams of the server socket.
	 * 
	 */
	private void getIOStreams() {
		try {
			clientInput = new BufferedReader(new InputStreamReader(socket
					.getInputStream()));
			// Autoflush is on, so each println reaches the client at once without an explicit
			// flush.
			serverOutput = new PrintWriter(socket.getOutputStream(), true);
		} catch (IOException e) {
			// If opening fails the streams stay null, and the first use in run() throws and ends
			// the session.
			MultiServer.log.severe("Unable to open I/O Streams to "
					+ socket.getInetAddress());
		}
	}

	/**
	 * close()
	 * 
	 * Closes all streams and the socket.
	 */
	private void close() {
		try {
			// If clientInput is null this throws a NullPointerException, which is not caught here,
			// and the socket stays open.
			clientInput.close();
			serverOutput.close();
			socket.close();
		} catch (IOException e) {
			MultiServer.log
					.severe("Unable to close I/O Streams or connection at "
							+ socket.getInetAddress());
		}
	}

}
