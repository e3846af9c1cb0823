// Stand-in: kotlin.collections.EmptyList.INSTANCE (emptyList()).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NoItems {
    private NoItems() {}

    public static final List INSTANCE = CollectionsKt.emptyList();
}
