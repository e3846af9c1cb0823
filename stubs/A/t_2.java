// Stand-in for Compose's Composer (obfuscated name A.t_2); the one composer class, its readable
// subclass is runtime.Composer. Groups hold remembered slots and child groups; node groups hold a real
// Android view. Every composition runs the whole content from the root (no skipping).
package A;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class t_2 {
    /** inserting */
    public boolean M;
    /** compoundKeyHash */
    public int N;
    /** applier */
    public Object a = e_2.INSTANCE;
    /** parent composition context: {@code b.g()} gives the effect coroutine context */
    public t_2 b = this;

    public static final class Group {
        final int key;
        final boolean node;
        boolean inserted = true;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        int lastRead = -1;
        /** node groups: the view, and the outer view added to the parent (a ScrollView wrapper or the view) */
        public View view;
        public View outer;
        StringBuilder label;

        Group(int key, boolean node) {
            this.key = key;
            this.node = node;
        }
    }

    public final Context context;
    public final Map<Object, Object> locals = new HashMap<>();
    final Group root;
    final ArrayList<Group> stack = new ArrayList<>();

    public t_2(Context context, ViewGroup rootView) {
        this.context = context;
        root = new Group(0, true);
        root.view = rootView;
        root.outer = rootView;
    }

    // ---- composition driving --------------------------------------------------------------

    /** Runs one whole pass: content is called with (composer, changed 0). */
    public void compose(kotlin.jvm.functions.Function2<Object, Object, Object> content) {
        stack.clear();
        root.slotCursor = 0;
        root.childCursor = 0;
        root.lastRead = -1;
        stack.add(root);
        sync();
        content.invoke(this, Integer.valueOf(0));
        finishGroup(root);
        root.inserted = false;
        stack.clear();
    }

    /** Forgets everything remembered (the activity is going away). */
    public void dispose() {
        for (Group g : root.children) forgetGroup(g);
        root.children.clear();
        for (Object o : root.slots) forget(o);
        root.slots.clear();
    }

    Group current() {
        return stack.get(stack.size() - 1);
    }

    protected void sync() {
        Group g = current();
        M = g.inserted;
        int h = 0;
        for (Group s : stack) h = h * 31 + s.key;
        N = h;
    }

    Group openGroup(int key, boolean node) {
        Group parent = current();
        Group found = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            Group c = parent.children.get(i);
            if (c.key == key && c.node == node) {
                found = c;
                if (i != parent.childCursor) {
                    parent.children.remove(i);
                    parent.children.add(parent.childCursor, c);
                }
                break;
            }
        }
        if (found == null) {
            found = new Group(key, node);
            parent.children.add(parent.childCursor, found);
        }
        parent.childCursor++;
        found.slotCursor = 0;
        found.childCursor = 0;
        found.lastRead = -1;
        stack.add(found);
        sync();
        return found;
    }

    void closeGroup(boolean node) {
        Group g = current();
        if (g.node != node || stack.size() < 2) {
            throw new IllegalStateException("unbalanced group end: key " + g.key + (node ? " (node expected)" : " (group expected)"));
        }
        finishGroup(g);
        if (g.node) attachChildren(g);
        g.inserted = false;
        stack.remove(stack.size() - 1);
        sync();
    }

    void finishGroup(Group g) {
        while (g.children.size() > g.childCursor) forgetGroup(g.children.remove(g.children.size() - 1));
        while (g.slots.size() > g.slotCursor) forget(g.slots.remove(g.slots.size() - 1));
        if (g == root) attachChildren(g);
    }

    void forgetGroup(Group g) {
        for (Object o : g.slots) forget(o);
        for (Group c : g.children) forgetGroup(c);
    }

    static void forget(Object o) {
        if (o instanceof F_2) ((F_2) o).forget();
        else if (o instanceof a0_2) ((a0_2) o).forget();
    }

    static void collectNodes(Group g, List<View> out) {
        for (Group c : g.children) {
            if (c.node) {
                if (c.outer != null) out.add(c.outer);
            } else {
                collectNodes(c, out);
            }
        }
    }

    /** Makes the node's container hold exactly the views of its child nodes, in order. */
    void attachChildren(Group g) {
        if (!(g.view instanceof ViewGroup) || g.view instanceof Button) return;
        ViewGroup vg = (ViewGroup) g.view;
        ArrayList<View> want = new ArrayList<>();
        collectNodes(g, want);
        boolean same = vg.getChildCount() == want.size();
        for (int i = 0; same && i < want.size(); i++) same = vg.getChildAt(i) == want.get(i);
        if (same) return;
        vg.removeAllViews();
        for (View v : want) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            vg.addView(v);
        }
    }

    // ---- helpers for the library stand-ins ------------------------------------------------

    /** The nearest node group being composed. */
    public Group currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) if (stack.get(i).node) return stack.get(i);
        return root;
    }

    /** Opens a node group under a keyed group; creates its view on first use and returns it. */
    @SuppressWarnings("unchecked")
    public <V extends View> V beginNode(int key, java.util.function.Function<Context, V> factory) {
        openGroup(key, false);
        Group g = openGroup(125, true);
        if (g.view == null) {
            g.view = factory.apply(context);
            g.outer = g.view;
        }
        if (g.view instanceof Button) g.label = new StringBuilder();
        return (V) g.view;
    }

    public void endNode() {
        Group g = current();
        if (g.label != null && g.view instanceof Button) {
            String s = g.label.toString();
            if (!s.contentEquals(((Button) g.view).getText())) ((Button) g.view).setText(s);
        }
        closeGroup(true);
        closeGroup(false);
    }

    /** A node without content. */
    public <V extends View> V leaf(int key, java.util.function.Function<Context, V> factory) {
        V v = beginNode(key, factory);
        endNode();
        return v;
    }

    /** Text inside a Button node becomes the button's text. */
    public Button labelTarget() {
        Group g = currentNode();
        return g.label != null && g.view instanceof Button ? (Button) g.view : null;
    }

    public void appendLabel(String s) {
        Group g = currentNode();
        if (g.label.length() > 0) g.label.append(' ');
        g.label.append(s);
    }

    /** Wraps the current node in a ScrollView (verticalScroll); returns it. */
    public ScrollView scrollWrap() {
        Group g = currentNode();
        if (!(g.outer instanceof ScrollView)) {
            ScrollView sv = new ScrollView(context);
            sv.setFillViewport(true);
            sv.addView(g.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            g.outer = sv;
        }
        return (ScrollView) g.outer;
    }

    /** Remembers a value produced on first use in its own keyed group. */
    public Object remember(int key, kotlin.jvm.functions.Function0<Object> init) {
        openGroup(key, false);
        Object v = J();
        if (v == m_2.a) {
            v = init.invoke();
            d0(v);
        }
        closeGroup(false);
        return v;
    }

    // ---- composer API (obfuscated names) --------------------------------------------------

    /** startRestartGroup */
    public void T(int key) {
        openGroup(key, false);
    }

    /** endRestartGroup: root recomposition needs no restart scopes */
    public A0_2 v() {
        closeGroup(false);
        return null;
    }

    /** startReplaceableGroup */
    public void S(int key) {
        openGroup(key, false);
    }

    /** end group (false) or end node (true) */
    public void t(boolean node) {
        closeGroup(node);
    }

    /** getSkipping: never, every pass runs all content */
    public boolean A() {
        return false;
    }

    /** skipToGroupEnd: unreachable while A() is false */
    public void N() {
        throw new IllegalStateException("skipping is not supported");
    }

    /** startDefaults */
    public void P() {
        openGroup(-127, false);
    }

    /** getDefaultsInvalid */
    public boolean z() {
        return true;
    }

    /** endDefaults */
    public void u() {
        closeGroup(false);
    }

    /** rememberedValue */
    public Object J() {
        Group g = current();
        if (g.slotCursor < g.slots.size()) {
            g.lastRead = g.slotCursor;
            return g.slots.get(g.slotCursor++);
        }
        g.lastRead = -1;
        return m_2.a;
    }

    /** updateRememberedValue */
    public void d0(Object value) {
        Group g = current();
        if (g.lastRead >= 0) {
            Object old = g.slots.set(g.lastRead, value);
            if (old != value) forget(old);
            g.lastRead = -1;
        } else {
            g.slots.add(g.slotCursor++, value);
        }
        if (value instanceof a0_2) ((a0_2) value).remember();
    }

    /** changed(Object): stores the value in its own slot, true when it differs */
    public boolean g(Object value) {
        Object old = J();
        boolean changed = old == m_2.a || !java.util.Objects.equals(old, value);
        if (changed) d0(value);
        return changed;
    }

    public boolean h(boolean value) {
        return g(Boolean.valueOf(value));
    }

    public boolean e(int value) {
        return g(Integer.valueOf(value));
    }

    /** changedInstance */
    public boolean i(Object value) {
        Object old = J();
        boolean changed = old != value;
        if (changed) d0(value);
        return changed;
    }

    /** start a node group */
    public void U() {
        openGroup(125, true);
    }

    /** createNode: the layout container (orientation comes with its measure policy) */
    public void o(f0.j_2 factory) {
        Group g = current();
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        g.view = l;
        g.outer = l;
    }

    /** useNode: the view is kept in the group */
    public void g0() {
    }

    public u0_2 p() {
        return u0_2.INSTANCE;
    }

    /** consume(CompositionLocal) */
    public Object m(Q_2 local) {
        return locals.get(local);
    }

    /** effect coroutine context */
    public CoroutineContext g() {
        return Dispatchers.getMain();
    }
}
