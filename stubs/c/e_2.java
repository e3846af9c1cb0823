// Stand-in for activity-compose's ManagedActivityResultLauncher (obfuscated name c.e_2): launches through
// the activity with a request code from app/core's ClientConfig registry; the result goes to onResult.
package c;

import android.app.Activity;

public final class e_2 extends app.core.PermissionLauncher {
    public kotlin.jvm.functions.Function1 onResult;

    public e_2(f.b_2 contract, Activity activity) {
        host.launcher = input -> {
            int code = app.core.ClientConfig.client.register(result -> onResult.invoke(result));
            contract.start(activity, code, input);
        };
    }
}
