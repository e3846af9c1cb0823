// Stand-in for Compose's Applier (readable name); one object, both applier types.
package runtime;

public final class Applier implements A.e_2 {
    public static final Applier INSTANCE = new Applier();
}
