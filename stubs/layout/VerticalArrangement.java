// Stand-in for Compose's Arrangement.Vertical (readable name).
package layout;

public interface VerticalArrangement extends q.d_2 {
}
