// Stand-in for Compose's Modifier (readable name).
package ui;

public interface Modifier extends M.l_2 {
}
