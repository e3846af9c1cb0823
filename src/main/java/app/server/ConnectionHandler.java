/*
 * Runs one client connection to completion: it records the peer's address in the server's
 * requestScratch, builds an HttpSession over the socket's streams, and calls handleRequest
 * repeatedly until the socket is closed. A socket error, a timeout or any other exception ends the
 * loop. Each of these is logged through the server's log callback, except timeouts and socket
 * errors marked as shutdown. The finally block closes the output, input and socket and clears
 * requestScratch, so nothing tied to this connection is left set after run returns.
 */
package app.server;

import common.SessionConfig;

import kotlin.Result.Failure;

import http.HttpSession;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Serves the requests arriving on one accepted socket.
 */
public final class ConnectionHandler implements Runnable {

    /**
     * inputAlias and clientSocket hold the same objects as input and socket, but run reads only
     * the latter pair.
     */
    public final InputStream inputAlias;
    public final Socket clientSocket;
    public final ShareServer server;
    public final InputStream input;
    public final Socket socket;

    public ConnectionHandler(ShareServer shareServer, InputStream input, Socket socket) {
        this.server = shareServer;
        this.input = input;
        this.socket = socket;
        this.inputAlias = input;
        this.clientSocket = socket;
    }

    @Override
    public final void run() {
        InputStream in = this.input;
        Socket s = this.socket;
        OutputStream out = null;
        Object hostObj;
        // Any Throwable from the address lookup is captured as a failure value instead of being
        // thrown, so a lookup problem cannot stop the connection from being served.
        try {
            InetAddress ia = s.getInetAddress();
            hostObj = ia != null ? ia.getHostAddress() : null;
        } catch (Throwable t) {
            hostObj = ResultKt.createFailure(t);
        }
        // A captured failure and a null address both become "?", so a socket with no connected
        // peer is recorded as "?".
        String hostStr = (String)(!(hostObj instanceof Failure) ? hostObj : null);
        if (hostStr == null) hostStr = "?";
        final ShareServer srv = this.server;
        srv.requestScratch.set(hostStr);
        try {
            out = s.getOutputStream();
            srv.config.getClass();
            SessionConfig headerConfig = new SessionConfig(3);
            // The session is built once and reused, so every request on this connection reads and
            // writes the same two streams.
            HttpSession session = new HttpSession(srv, headerConfig, in, out);
            // serve requests until the socket is closed
            while (!s.isClosed()) session.handleRequest();
        } catch (SocketException se) {
            String msg = se.getMessage();
            // Socket errors whose message starts with "NanoHttpd Shutdown" are not logged.
            if (msg == null || !StringsKt.startsWith(msg, "NanoHttpd Shutdown", false))
                srv.log.invoke("nano io: " + se.getMessage());
        } catch (SocketTimeoutException ste) {
            // idle timeout: ignored
        } catch (Exception e) {
            srv.log.invoke("nano error: " + e.getMessage());
        } finally {
            // Each close has its own try, so a failure closing one stream still lets the others
            // and the socket close. Close failures are discarded.
            if (out != null) try { out.close(); } catch (Throwable t) { ResultKt.createFailure(t); }
            try { in.close(); } catch (Throwable t) { ResultKt.createFailure(t); }
            try { s.close(); } catch (Throwable t) { ResultKt.createFailure(t); }
            // requestScratch is cleared last, after the closes, whichever path ended the loop.
            srv.requestScratch.remove();
        }
    }
}
