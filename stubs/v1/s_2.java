// Stand-in: kotlin.collections.EmptyList.INSTANCE (emptyList()).
package v1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class s_2 {
    private s_2() {}

    public static final List a = CollectionsKt.emptyList();
}
