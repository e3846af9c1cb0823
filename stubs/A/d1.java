// Stand-in for lifecycle-viewmodel's ViewModelProviderImpl (obfuscated name A.d1): get(kclass, key).
package A;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class d1 {
    private final ViewModelProvider provider;

    d1(ViewModelProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public ViewModel h(H1.d_2 kclass, String key) {
        return provider.get(key, kotlin.jvm.JvmClassMappingKt.getKotlinClass((Class<ViewModel>) kclass.a));
    }
}
