// Stand-in: NanoHTTPD 2.3.1's HTTPSession (one connection's request reader) with the fields the server reads.
package http;

import fi.iki.elonen.NanoHTTPD;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class HttpSession extends HttpServerBase.Session {
    public String uri;
    public Map<String, List<String>> params;
    public Map<String, String> headers;
    public final BufferedInputStream input;

    public HttpSession(HttpServerBase server, NanoHTTPD.TempFileManager t, InputStream in, OutputStream out) {
        server.super(t, in, out);
        this.input = (BufferedInputStream) getInputStream();
    }

    /** Refreshed for each request on a keep-alive connection. */
    void load() {
        uri = getUri();
        params = getParameters();
        headers = getHeaders();
    }

    public void handleRequest() throws IOException { execute(); }
}
