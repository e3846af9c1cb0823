// Stand-in: NanoHTTPD 2.3.1's NanoHTTPD.Response.Status, the constants the server uses; hands on to them.
package http;

import fi.iki.elonen.NanoHTTPD.Response.IStatus;
import fi.iki.elonen.NanoHTTPD.Response.Status;

public enum HttpStatus implements IStatus {
    OK(Status.OK),
    PARTIAL_CONTENT(Status.PARTIAL_CONTENT),
    BAD_REQUEST(Status.BAD_REQUEST),
    UNAUTHORIZED(Status.UNAUTHORIZED),
    NOT_FOUND(Status.NOT_FOUND),
    RANGE_NOT_SATISFIABLE(Status.RANGE_NOT_SATISFIABLE),
    INTERNAL_ERROR(Status.INTERNAL_ERROR);

    private final Status status;

    HttpStatus(Status status) { this.status = status; }

    @Override public String getDescription() { return status.getDescription(); }

    @Override public int getRequestStatus() { return status.getRequestStatus(); }
}
