// Stand-in for Compose's State (readable name).
package runtime;

public interface State extends A.g1_2 {
}
