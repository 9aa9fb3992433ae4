package thegroup.projectcddb.server;

import java.util.Date;
import java.util.StringTokenizer;

import thegroup.projectcddb.database.EJBClient;

/**
 * <CODE>processInput</CODE>
 * takes a command from the client and returns the appropriate output for that
 * command. It is not as modular as other programs and hence does not scale
 * well, but is appropriate for a small program.
 * 
 */
public final class ServerProtocol {

	/**
	 * This is a StringTokenizer used to read client's commands.
	 */
	private StringTokenizer reader;

	/**
	 * String to hold client's command.
	 */
	private String clientCommand;

	/**
	 * This is the status shown to the client in the banner.
	 */
	private int status;
	
	/**
	 * Default hostname
	 */
	private static String hostname = "discserver.example";

	/**
	 * Version number.
	 */
	private static String version = "v1.0";

	/**
	 * Date tracker.
	 */
	private Date todaysDate;

	/**
	 * Displays date
	 */
	private String date;
	
	/**
	 * Object for opening connection and getting XMCD file
	 */
	private EJBClient xmcdFileOpener;

	/**
	 * Creates a communication protocol. Initializes the status to 201.
	 */
	ServerProtocol() {
		// Status 201 is the first number in the banner sent on connect.
		this(201);
	}

	/**
	 * Creates a communication protocol with the designated status.
	 * 
	 * @param status -
	 *            desired banner status
	 */
	ServerProtocol(int status) {
		todaysDate = new Date();
		date = todaysDate.toString();
		this.status = status;
		clientCommand = null;
		reader = null;
	}

	/**
	 * Takes a command as input and calls the appropriate method to produce the
	 * response. <br>
	 * Returns null for an unknown command; a command with missing arguments
	 * causes an exception.
	 * 
	 * @param input -
	 *            command sent from the client to the server
	 * @return the appropriate response to be sent from the server to the client
	 */
	public String processInput(String input) throws Exception {
		clientCommand = input;
		// Tokens are split on single spaces only, so tabs stay part of a token. An empty or
		// all-space line has no tokens and nextToken throws.
		reader = new StringTokenizer(clientCommand, " ");
		// A missing token throws NoSuchElementException; the client thread answers it with a syntax
		// error and ends the session on any other exception.
		String token = reader.nextToken();
		// CDDB Commands
		if (token.compareTo("cddb") == 0) {
			token = reader.nextToken();
			// Handshake
			if (token.compareTo("hello") == 0) {
				return this.handshake();
			}
			// lscat
			else if (token.compareTo("lscat") == 0) {
				return this.listGenre();
			}
			// query
			else if (token.compareTo("query") == 0) {
				return this.queryResponse();
			}
			// read
			else if (token.compareTo("read") == 0) {
				return this.readEntry();
			}
			// unlink
			else if (token.compareTo("unlink") == 0) {
				return "401 permission denied";
			}
			// write
			else if (token.compareTo("write") == 0) {
				return "401 permission denied";
			}
		}
		// discid
		else if (token.compareTo("discid") == 0) {
			return "500 Command Syntax error: discid calculation not yet supported";
		}
		// get
		else if (token.compareTo("get") == 0) {
			return "401 permission denied.";
		}
		// help
		else if (token.compareTo("help") == 0) {
			return "401 no help information available";
		}
		// log
		else if (token.compareTo("log") == 0) {
			return "402 No log information available";
		}
		// motd
		else if (token.compareTo("motd") == 0) {
			return this.motd();
		}
		// proto
		else if (token.compareTo("proto") == 0) {
			return this.protocolLevel();
		}
		// put
		else if (token.compareTo("put") == 0) {
			return "401 permission denied";
		}
		// quit
		else if (token.compareTo("quit") == 0) {
			// The client thread closes the connection only when the raw line is exactly "quit".
			// "quit " with a trailing space gets this reply but the session stays open.
			return "230 "+hostname+" Closing connection. Goodbye.";
		}
		// sites
		else if (token.compareTo("sites") == 0) {
			// Multi-line replies hold embedded newlines and end with a lone "."; the client thread
			// sends each line separately.
			return "210 OK, site information follows (until terminating `.')\n127.0.0.1 7777 N034.42 W119.86 Santa Barbara, CA USA\n.";
		}
		// stat
		else if (token.compareTo("stat") == 0) {
			return "210 OK, status information follows (until terminating `.')\n1\n1\nno\nno\nno\nno\n1\n9\nno\n999999\n category1\n category2\n.";
		}
		// update
		else if (token.compareTo("update") == 0) {
			return "401 Permission denied.";
		}
		// validate
		else if (token.compareTo("validate") == 0) {
			return "503 Validation not required.";
		}
		// ver
		else if (token.compareTo("ver") == 0) {
			return "200 ProjectCDDB " + version + " Copyright not copyrighted";
		}
		// whom
		else if (token.compareTo("whom") == 0) {
			return "401 No user information available.";
		}
		return null;
	}

	/**
	 * Implements the handshake command. This involves only the creation of its
	 * response.
	 * 
	 * @return response to serve
	 */
	private String handshake() {
		// This needs four more tokens after "cddb hello", or nextToken throws.
		return "200 hello and welcome " + reader.nextToken() + "@"
				+ reader.nextToken() + " running " + reader.nextToken() + " "
				+ reader.nextToken();
	}

	/**
	 * Creates the list of acceptable genres for the Freedb system.
	 * 
	 * @return A String containing a list of acceptable genres for the Freedb
	 *         system.
	 */
	private String listGenre() {
		String response = "210 Okay category list follows (until terminating marker)";
		response += "\nrock";
		response += "\ndisco";
		response += "\njazz";
		response += "\n.";
		return response;
	}

	/**
	 * Consumes the query arguments and answers with the title of the disc that
	 * the first argument names.
	 * 
	 * @return the response to be sent to the client
	 */
	private String queryResponse() throws Exception {
		String discID = reader.nextToken();
		String size = reader.nextToken();
		String segments = "";

		// Size is parsed again on every pass; a non-numeric value throws NumberFormatException.
		// For example, size 3 consumes three offset tokens, then one length token.
		for (int i = 0; i < Integer.parseInt(size); i++) {
			segments += reader.nextToken();
			segments += " ";
		}

		// The length is read only so that a missing argument throws; the reply does not use it.
		String length = reader.nextToken();
		System.out.println("Attempting to getDiscTitle");
		xmcdFileOpener = new EJBClient();
		String discTitle = " " + xmcdFileOpener.getDiscTitle(discID) + " ";
		return "200 categ " + discID + discTitle;
	}

	/**
	 * This method will read the contents of an entry.
	 * 
	 * @return the response to be sent to the client
	 */
	private String readEntry() throws Exception {
		String genre = reader.nextToken();
		String discID = reader.nextToken();
		
		//instantiating our EJB client for retrieving the file
		xmcdFileOpener = new EJBClient();
		
		// The file text is placed between the header line and the closing "." line.
		return "210 " + genre + " " + discID + "\n" + xmcdFileOpener.getFile(discID) + "\n.";
	}

	/**
	 * Retrieves the "message of the day".
	 * 
	 * @return the response to be sent to the client
	 */
	private String motd() {
		return "210 Last modified: 01/27/05 22:52:14 MOTD follows (until terminating marker) \nThanks for using ProjectCDDB\n.";
	}

	/**
	 * This method will read the user's specified level and produce the
	 * appropriate response.
	 * 
	 * @return the response to be sent to the client
	 */
	private String protocolLevel() {
		// Only "1" gets 502; any other level gets 501. A missing level argument throws.
		if (reader.nextToken().compareTo("1") == 0) {
			return "502 CDDB protocol level: current 1, supported 1";
		} else {
			return "501 CDDB protocol level: current 1, supported 1";
		}
	}

	/**
	 * Returns a banner indicating that the server is ready to connect.
	 * 
	 * @return the string containing the banner.
	 */
	public String getBanner() {
		// This uses the Date taken when the protocol object was built, so the banner shows the
		// session start time.
		return status + " " + hostname + " CDDB server " + version + " ready at "
				+ todaysDate;
	}

	/**
	 * Allows for user to set status.
	 * 
	 * @param newStatus -
	 *            new status desired
	 */
	public void setStatus(int newStatus) {
		status = newStatus;
	}

}
