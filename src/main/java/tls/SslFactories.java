package tls;

import fi.iki.elonen.NanoHTTPD;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * The server's TLS socket factory from a PKCS12 key store file.
 */
public final class SslFactories {
    /** The password of the app's key store (and of the key in it). */
    public static final String PASSWORD = "localtransfer";

    private SslFactories() {}

    public static SSLServerSocketFactory create(String certPath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(certPath)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        return NanoHTTPD.makeSSLSocketFactory(keyStore, kmf);
    }
}
