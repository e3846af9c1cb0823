// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner (obfuscated name T0.b_2).
package T0;

public final class b_2 {
    public static final A.Q_2 a = new A.Q_2("LocalViewModelStoreOwner");
}
