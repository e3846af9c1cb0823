// Stand-in for Compose's Arrangement.spacedBy(dp) (readable name).
package layout;

public final class SpacingArrangement extends q.c_2 implements VerticalArrangement {
    public SpacingArrangement(float space) {
        super(space);
    }
}
