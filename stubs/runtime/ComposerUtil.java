// Stand-in for Compose runtime helpers (readable name of A.v_2).
package runtime;

public final class ComposerUtil extends A.v_2 {
    public static void throwInvalidApplier() {
        C();
    }

    public static void setUpdate(Composer composer, node.ComposeUpdater updater, Object value) {
        M(composer, updater, value);
    }

    public static int updateChangedFlags(int flags) {
        return N(flags);
    }

    public static Object mutableStateOf(Object value) {
        return G(value);
    }
}
