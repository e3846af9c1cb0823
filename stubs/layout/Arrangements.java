// Stand-in for Compose's Arrangement.Top (readable name).
package layout;

public final class Arrangements {
    public static final VerticalArrangement TOP_ARRANGEMENT = new SpacingArrangement(0);
}
