// Stand-in for Compose's Modifier.Companion (readable name).
package ui;

public final class ModifierCompanion extends M.i_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null, 0, null);
    }
}
