// Stand-in for Compose's outlined "set compound key hash" (readable name of A.c_2.r).
package runtime;

public final class FileNames {
    public static void updateNode(int key, Composer composer, int key2, node.ComposeUpdater updater) {
        A.c_2.r(key, composer, key2, updater);
    }
}
