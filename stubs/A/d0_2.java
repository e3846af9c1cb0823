// Stand-in for Compose's Composer.Empty marker type (obfuscated name A.d0_2).
package A;

public class d0_2 {
}
