// Stand-in for Compose's ComposableLambda (obfuscated name I.d_2): either a materializer that applies a
// modifier to the current node, or a content block invoked by arity inside its own group.
package I;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class d_2 {
    final int key;
    final Object block;
    final M.l_2 modifier;

    public d_2(int key, Object block, M.l_2 modifier) {
        this.key = key;
        this.block = block;
        this.modifier = modifier;
    }

    /** Calls the block with (p1, composer, changed); p1 is a scope or, for materializers, the updater. */
    public Object d(Object p1, Object composer, Object changed) {
        A.t_2 c = (A.t_2) composer;
        if (block == null) {
            A.t_2.Group g = c.currentNode();
            androidx.compose.foundation.ScrollState scroll = M.i_2.scrollOf(modifier);
            if (scroll != null) scroll.attach(c.scrollWrap());
            M.i_2.apply(modifier, g.view, g.outer);
            return kotlin.Unit.INSTANCE;
        }
        c.S(key);
        Object r = block instanceof Function3 ? ((Function3) block).invoke(p1, c, changed) : ((Function2) block).invoke(c, changed);
        c.t(false);
        return r;
    }

    /** Two-argument content (Surface, chip label). */
    public Object invoke(Object composer, Object changed) {
        return d(null, composer, changed);
    }
}
