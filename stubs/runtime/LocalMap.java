// Stand-in for Compose's PersistentCompositionLocalMap (readable name).
package runtime;

public class LocalMap extends A.u0_2 {
}
