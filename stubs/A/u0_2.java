// Stand-in for Compose's PersistentCompositionLocalMap (obfuscated name A.u0_2); locals live in the composer.
package A;

public class u0_2 {
    public static final u0_2 INSTANCE = new runtime.LocalMap();
}
