// Stand-in: kotlin.collections.CollectionsKt.addAll(destination, elements), arguments as the decompiled calls pass them.
package v1;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {}

    public static boolean m0(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }
}
