// Stand-in: NanoHTTPD 2.3.1's NanoHTTPD.Response (a length of -1 gives a chunked response).
package http;

import fi.iki.elonen.NanoHTTPD;
import java.io.InputStream;

public class HttpResponse extends NanoHTTPD.Response {
    public HttpResponse(HttpStatus status, String mime, InputStream data, long length) { super(status, mime, data, length); }
}
