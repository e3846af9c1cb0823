package backend;

import java.io.IOException;

/**
 * One backend stand-in per test run: ApiClient reads api.base once when it loads, and Robolectric
 * shares its classes between test classes, so every test class must talk to the same one.
 */
public final class TestBackend {
    private static BackendStandIn instance;

    private TestBackend() {}

    public static synchronized BackendStandIn get() throws IOException {
        if (instance == null) {
            instance = new BackendStandIn(0);
            System.setProperty("api.base", instance.baseUrl());
        }
        return instance;
    }
}
