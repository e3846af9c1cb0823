// Stand-in for Compose's ProvidableCompositionLocal (obfuscated name A.Q_2); values come from the composer's locals.
package A;

public final class Q_2 {
    public final String name;

    public Q_2(String name) {
        this.name = name;
    }
}
