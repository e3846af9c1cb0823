// Stand-in for Compose's Arrangement.HorizontalOrVertical (obfuscated name q.a_2).
package q;

public interface a_2 extends d_2 {
}
