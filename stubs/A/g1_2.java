// Stand-in for Compose's State (obfuscated name A.g1_2).
package A;

public interface g1_2 {
    Object getValue();
}
