// Stand-in for Compose's Arrangement.Horizontal (obfuscated name q.d_2).
package q;

public interface d_2 {
}
