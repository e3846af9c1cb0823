// Stand-in for Compose's ComposeUiNode.Constructor type (obfuscated name f0.j_2).
package f0;

public class j_2 {
}
