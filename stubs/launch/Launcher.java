// Stand-in for activity's ActivityResultLauncher (readable name): start(input) launches the request.
package launch;

public interface Launcher {
    void start(Object input);
}
