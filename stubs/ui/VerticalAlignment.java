// Stand-in for Compose's Alignment.Vertical (readable name).
package ui;

public final class VerticalAlignment extends M.c_2 {
    public VerticalAlignment(int gravity) {
        super(gravity);
    }
}
