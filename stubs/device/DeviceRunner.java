// Stand-in for the device: not app code. A phone (here Robolectric, see Phone) with the backend stand-in
// beside it. It starts BackendStandIn on a free loopback port, points api.base at it before any app class
// loads, and runs Phone, which boots the app and takes taps and typing from standard input.
// Start: mvn -q test-compile exec:exec@device   (see the README)
package device;

import backend.BackendStandIn;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class DeviceRunner {
    /** The port TransferViewModel.startTransfer asks for. */
    static final int SHARE_PORT = 8080;

    public static void main(String[] args) throws Exception {
        // Real pixels where Robolectric's native graphics is built (Linux x86-64, macOS, Windows); not on Linux Arm.
        boolean nativeGraphics = !(System.getProperty("os.name").startsWith("Linux") && !System.getProperty("os.arch").matches("amd64|x86_64"));
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        BackendStandIn backend = new BackendStandIn(0);
        System.setProperty("api.base", backend.baseUrl());
        // The address the app shows in its URL and QR: this machine's loopback, where the share server is reached.
        if (System.getProperty("local.ip") == null) System.setProperty("local.ip", "127.0.0.1");
        System.out.println("backend stand-in: " + backend.baseUrl() + " (api.base)");
        System.out.println("share server: on Start it listens on port " + SHARE_PORT + ", here http://127.0.0.1:" + SHARE_PORT + "/");
        System.out.println("booting the device (Robolectric, SDK 35)...");
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) System.err.println("the app stopped: " + failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
