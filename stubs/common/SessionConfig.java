// Stand-in: NanoHTTPD 2.3.1's DefaultTempFileManager (what DefaultTempFileManagerFactory.create() returns).
package common;

import fi.iki.elonen.NanoHTTPD;

public class SessionConfig extends NanoHTTPD.DefaultTempFileManager {
    public SessionConfig(int kind) { super(); }
}
