// Stand-in for Compose's ComposeUiNode.Companion (obfuscated name f0.f_2).
package f0;

public final class f_2 {
    public static final f_2 S = new f_2();
}
