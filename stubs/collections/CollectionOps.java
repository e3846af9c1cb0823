// Stand-in: kotlin.collections.CollectionsKt helpers (firstOrNull, joinToString$default, plus).
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionOps {
    private CollectionOps() {}

    public static Object first(List list) { return CollectionsKt.firstOrNull(list); }

    /** joinToString$default as R8 left it: a null prefix or postfix means "". */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    public static List plus(Collection items, Iterable more) { return CollectionsKt.plus(items, more); }
}
