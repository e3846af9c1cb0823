package app.core;

import launch.Launcher;

// Holds an optional launcher and forwards start requests to it.
public final class LauncherHost {
    public Launcher launcher;

    // Starts the launcher with the given argument; throws if it has not been initialized.
    public final void start(Object arg) {
        Launcher l = launcher;
        // Reads the field once so the null check and the call always see the same launcher.
        if (l != null) l.start(arg); else throw new IllegalStateException("Launcher has not been initialized".toString());
    }
}
