// Stand-in for Compose's SkippableUpdater (obfuscated name A.M0_2).
package A;

public class M0_2 {
    public final t_2 composer;

    public M0_2(t_2 composer) {
        this.composer = composer;
    }
}
