// Stand-in for Compose's Spacer(modifier) (readable name).
package widgets;

public final class WidgetsKt {
    public static void ActionLinkRow(runtime.Composer composer, M.l_2 modifier) {
        J1.a_2.c(composer, modifier);
    }
}
