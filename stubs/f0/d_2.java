// Stand-in for Compose's ComposeUiNode setter type (obfuscated name f0.d_2).
package f0;

public class d_2 {
}
