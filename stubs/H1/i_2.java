// Stand-in for kotlin.jvm.internal.Lambda (obfuscated name H1.i_2).
package H1;

public abstract class i_2 extends kotlin.jvm.internal.Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
