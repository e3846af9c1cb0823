// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller (obfuscated name A.F_2): a remembered
// coroutine scope, cancelled when it leaves the composition.
package A;

public class F_2 {
    public final kotlinx.coroutines.CoroutineScope a;
    Object source;

    public F_2(kotlinx.coroutines.CoroutineScope scope) {
        this.a = scope;
    }

    void forget() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(a, null);
    }
}
