// Stand-in: kotlin.collections.CollectionsKt.listOf(element).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List of(Object element) { return CollectionsKt.listOf(element); }
}
