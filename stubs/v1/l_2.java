// Stand-in: kotlin.collections.CollectionsKt.getLastIndex.
package v1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {}

    public static int g0(List list) { return CollectionsKt.getLastIndex(list); }
}
