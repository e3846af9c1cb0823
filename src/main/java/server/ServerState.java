package server;

import java.util.List;

/** What the transfer service publishes about its share server; UiStateBuilder reads the fields. */
public final class ServerState {
    public final boolean running;
    public final int port;
    public final String pin;
    /** HTTPS was asked for. */
    public final boolean tls;
    /** HTTPS really started (ShareServer.tlsEnabled). */
    public final boolean tlsReady;
    public final int photos;
    public final int videos;
    public final int files;
    public final int contacts;
    public final List log;
    public final String error;

    public ServerState(boolean running, int port, String pin, boolean tls, boolean tlsReady, int photos, int videos,
            int files, int contacts, List log, String error) {
        this.running = running;
        this.port = port;
        this.pin = pin;
        this.tls = tls;
        this.tlsReady = tlsReady;
        this.photos = photos;
        this.videos = videos;
        this.files = files;
        this.contacts = contacts;
        this.log = log;
        this.error = error;
    }
}
