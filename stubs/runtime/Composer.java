// Stand-in for Compose's Composer (readable name) and its root: the only composer class that is ever
// created. It sets a content function into a view and composes it again, from the root, on the main
// looper whenever a state it may read changes.
package runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public class Composer extends A.t_2 {
    public boolean inserting;
    public int compoundKeyHash;
    public Object applier = Applier.INSTANCE;

    private static final ArrayList<Composer> live = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final Function2<Object, Object, Object> content;

    public Composer(Context context, ViewGroup rootView, Function2<Object, Object, Object> content) {
        super(context, rootView);
        this.content = content;
        locals.put(g0.U_2.b, context);
        locals.put(g0.U_2.f, rootView);
    }

    /** Composes content into rootView now and again whenever a state changes, until dispose(). */
    public static Composer setContent(Context context, ViewGroup rootView, Object owner, Function2<Object, Object, Object> content) {
        Composer c = new Composer(context, rootView, content);
        c.locals.put(T0.b_2.a, owner);
        live.add(c);
        c.compose(content);
        return c;
    }

    public void recompose() {
        compose(content);
    }

    @Override
    public void dispose() {
        live.remove(this);
        super.dispose();
    }

    /** A state was written: recompose every live composition once, on the main looper. */
    public static void invalidateAll() {
        // At most one pass waits in the queue; no flag, since a looper reset (between tests) drops it.
        main.removeCallbacks(RECOMPOSE);
        main.post(RECOMPOSE);
    }

    private static final Runnable RECOMPOSE = () -> {
        for (Composer c : new ArrayList<>(live)) c.recompose();
    };

    @Override
    protected void sync() {
        super.sync();
        inserting = M;
        compoundKeyHash = N;
    }

    public boolean getSkipping() {
        return A();
    }

    public void skipToGroupEnd() {
        N();
    }

    public void skipCurrentGroup() {
        N();
    }

    public void startReplaceableGroup(int key) {
        S(key);
    }

    public void endGroup(boolean node) {
        t(node);
    }

    public void endReplaceableGroup(boolean node) {
        t(node);
    }

    public boolean changed(Object value) {
        return g(value);
    }

    public Object rememberedValue() {
        return J();
    }

    public void updateRememberedValue(Object value) {
        d0(value);
    }

    public LocalMap currentCompositionLocalMap() {
        return (LocalMap) p();
    }

    public void validateNodeExpected() {
        U();
    }

    public void createNode(node.ComposeNodeFactory factory) {
        o(factory);
    }

    public void useNode() {
        g0();
    }
}
