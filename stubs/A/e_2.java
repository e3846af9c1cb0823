// Stand-in for Compose's Applier (obfuscated name A.e_2); the one applier object is runtime.Applier's.
package A;

public interface e_2 {
    e_2 INSTANCE = runtime.Applier.INSTANCE;
}
