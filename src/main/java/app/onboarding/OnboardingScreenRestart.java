/*
 * Re-runs OnboardingScreen with the view model it first resolved, so the restarted call gets the
 * same instance.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

// Restart of OnboardingScreen with the view model it resolved.
public final class OnboardingScreenRestart extends Lambda implements Function2 {
    public final TransferViewModel viewModel;
    public final int flags;

    public OnboardingScreenRestart(TransferViewModel viewModel, int flags, int kind) {
        super(2);
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // flags | 1 sets the lowest bit before the value goes through A.v_2.N; for example, 6
        // becomes 7.
        OnboardingScreensKt.OnboardingScreen(viewModel, (A.t_2) composer, A.v_2.N(flags | 1));
        return Unit.INSTANCE;
    }
}
