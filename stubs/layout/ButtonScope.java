// Stand-in for Compose's RowScope (readable name); defaultModifier() is Modifier.weight(1f).
package layout;

public final class ButtonScope extends q.E_2 {
    public static ui.Modifier defaultModifier() {
        return (ui.Modifier) a();
    }
}
