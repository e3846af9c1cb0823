// Stand-in for lifecycle-viewmodel's CreationExtras.Empty (obfuscated name S0.a_2).
package S0;

public final class a_2 {
    public static final androidx.lifecycle.viewmodel.CreationExtras b = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
}
