// Stand-in for lifecycle-viewmodel's ViewModelProvider as the inline viewModel() builds it (obfuscated
// name A.v0_2); b hands on to the real androidx.lifecycle.ViewModelProvider.
package A;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class v0_2 {
    public final d1 b;

    public v0_2(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.b = new d1(ViewModelProvider.create(store, factory, extras));
    }
}
