// Stand-in for Compose's RecomposeScope (obfuscated name A.A0_2); the stand-in recomposes from the root only.
package A;

public class A0_2 {
    public kotlin.jvm.functions.Function2 d;
}
