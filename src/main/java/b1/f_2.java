package b1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The auth forms' success handler: nothing to do, the root follows the account state.
public final class f_2 extends Lambda implements Function0 {
    public static final f_2 b = new f_2();

    private f_2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
