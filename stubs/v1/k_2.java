// Stand-in: kotlin.collections.CollectionsKt.firstOrNull.
package v1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static Object q0(List list) { return CollectionsKt.firstOrNull(list); }
}
