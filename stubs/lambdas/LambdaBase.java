// Stand-in for kotlin.jvm.internal.Lambda (readable name); not final, callers cast its instances.
package lambdas;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
