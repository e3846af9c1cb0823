// Stand-in: NanoHTTPD 2.3.1's fi.iki.elonen.NanoHTTPD under the name the server uses (a thin adapter:
// the TLS socket factory, the request bridge to serve(HttpSession), and a hook that serves each accepted socket).
package http;

import fi.iki.elonen.NanoHTTPD;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import sockets.ServerSocketConfig;

public abstract class HttpServerBase extends NanoHTTPD {
    protected ServerSocketConfig socketConfig;
    public final TempFileManagerFactory config = getTempFileManagerFactory();

    protected HttpServerBase(int port) { super(port); }

    /** Opens NanoHTTPD's protected HTTPSession so http.HttpSession can extend it. */
    public class Session extends HTTPSession {
        public Session(TempFileManager t, InputStream in, OutputStream out) { super(t, in, out); }
    }

    public abstract HttpResponse serve(HttpSession session);

    @Override
    public final Response serve(IHTTPSession s) {
        HttpSession h = (HttpSession) s;
        h.load();
        return serve(h);
    }

    @Override
    public ServerSocketFactory getServerSocketFactory() {
        return socketConfig != null ? socketConfig : super.getServerSocketFactory();
    }

    /** The Runnable that serves one accepted socket. */
    protected abstract Runnable newConnection(Socket socket, InputStream in);

    @Override
    protected ClientHandler createClientHandler(final Socket socket, final InputStream in) {
        final Runnable r = newConnection(socket, in);
        return new ClientHandler(in, socket) {
            @Override
            public void run() {
                try { r.run(); } finally { asyncRunner.closed(this); }
            }
        };
    }

    public static HttpResponse newResponse(HttpStatus status, String mime, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        String type = mime.toLowerCase(Locale.ROOT).contains("charset=") ? mime : mime + "; charset=utf-8";
        return new HttpResponse(status, type, new ByteArrayInputStream(b), b.length);
    }
}
