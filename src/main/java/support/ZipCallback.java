package support;

import app.server.ShareServer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The ZIP streamer's failure callback: passes its message on to the server log.
 */
public final class ZipCallback extends Lambda implements Function1 {
    public final ShareServer server;
    public final int id;

    public ZipCallback(ShareServer server, int id) {
        super(1);
        this.server = server;
        this.id = id;
    }

    @Override
    public final Object invoke(Object message) {
        server.log.invoke("zip: " + message);
        return Unit.INSTANCE;
    }
}
