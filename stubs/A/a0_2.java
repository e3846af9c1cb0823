// Stand-in for Compose's LaunchedEffectImpl (obfuscated name A.a0_2): launches its task on the main
// looper when remembered and cancels it when forgotten.
package A;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class a0_2 {
    private final CoroutineContext context;
    private final Function2 task;
    private Job job;

    public a0_2(CoroutineContext context, Function2 task) {
        this.context = context;
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    void remember() {
        if (job == null) job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    void forget() {
        if (job != null) job.cancel(null);
    }
}
