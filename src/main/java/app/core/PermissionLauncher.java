package app.core;

// The launcher a composable remembers for an activity result (permissions, picked content): launch
// hands the input to its host's launcher.
public class PermissionLauncher {
    public final LauncherHost host = new LauncherHost();

    public final void launch(Object input) {
        host.start(input);
    }
}
