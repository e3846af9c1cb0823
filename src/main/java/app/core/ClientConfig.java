package app.core;

import common.HttpClient;
import common.Serializer;

// Holds the shared HttpClient, created from the Serializer instance and the null-returning source.
public abstract class ClientConfig {
    public static final HttpClient client;
    static {
        // Built once at class load; the supplier handed in always returns null.
        client = new HttpClient(Serializer.INSTANCE, RandomIdSource.nullSource);
    }
}
