// Stand-in: NanoHTTPD 2.3.1's SecureServerSocketFactory (hostName is its sslProtocols; null means the defaults).
package sockets;

import fi.iki.elonen.NanoHTTPD;
import java.io.IOException;
import java.net.ServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

public final class ServerSocketConfig implements NanoHTTPD.ServerSocketFactory {
    public SSLServerSocketFactory socketFactory;
    public String[] hostName;

    @Override
    public ServerSocket create() throws IOException {
        return new NanoHTTPD.SecureServerSocketFactory(socketFactory, hostName).create();
    }
}
