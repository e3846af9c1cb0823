// Stand-in for Compose's Composer.Empty marker type (readable name).
package runtime;

public class EmptyMarker extends A.d0_2 {
}
