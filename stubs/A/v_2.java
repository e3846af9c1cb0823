// Stand-in for Compose runtime helpers (obfuscated name A.v_2): Updater.set, updateChangedFlags,
// mutableStateOf, LaunchedEffect, collectAsState, createCompositionCoroutineScope.
package A;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class v_2 {
    public static void C() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Updater.set(value, block) on the current node: the measure policy lays the node out. */
    public static void M(t_2 composer, f0.d_2 setter, Object value) {
        if (value instanceof d0.v_2) ((d0.v_2) value).applyTo(composer.currentNode().view, composer.context);
    }

    public static int N(int flags) {
        return flags;
    }

    public static Object G(Object initial) {
        return new i0_2(initial);
    }

    /** LaunchedEffect(key, block): relaunched when key changes, cancelled when it leaves. */
    public static void d(t_2 composer, Object block, Object key) {
        composer.S(1036442245);
        boolean changed = composer.g(key);
        Object slot = composer.J();
        if (changed || slot == m_2.a) composer.d0(new a0_2(composer.b.g(), (Function2) block));
        composer.t(false);
    }

    /** collectAsState(): the flow's current value, refreshed by a collector on the main looper. */
    @SuppressWarnings("unchecked")
    public static i0_2 t(Object flow, t_2 composer) {
        StateFlow<Object> f = (StateFlow<Object>) flow;
        composer.S(-1439883919);
        Object state = composer.J();
        if (state == m_2.a) {
            state = new i0_2(f.getValue());
            composer.d0(state);
        }
        i0_2 s = (i0_2) state;
        Object holder = composer.J();
        if (holder == m_2.a || ((F_2) holder).source != flow) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            F_2 h = new F_2(scope);
            h.source = flow;
            FlowKt.launchIn(FlowKt.onEach(f, (v, cont) -> {
                s.setValue(v);
                return Unit.INSTANCE;
            }), scope);
            composer.d0(h);
        }
        composer.t(false);
        return s;
    }

    /** The coroutine scope of rememberCoroutineScope(). */
    public static kotlinx.coroutines.CoroutineScope x(t_2 composer) {
        return CoroutineScopeKt.CoroutineScope(composer.b.g().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
    }
}
