// Stand-in for lifecycle's findViewTreeViewModelStoreOwner (obfuscated name androidx.lifecycle.K_2):
// the owner is the view's context when that is a ViewModelStoreOwner.
package androidx.lifecycle;

public final class K_2 {
    public static ViewModelStoreOwner f(android.view.View view) {
        return view != null && view.getContext() instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) view.getContext() : null;
    }
}
