// Stand-in for material3 Switch (readable name): an Android Switch whose flips go to onCheckedChange.
package material;

import android.widget.Switch;

public final class SwitchKt {
    public static void Switch(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, M.l_2 modifier, boolean enabled,
            runtime.Composer composer, int changed) {
        Switch s = composer.leaf(-1900, Switch::new);
        s.setOnCheckedChangeListener(null);
        s.setChecked(checked);
        s.setEnabled(enabled);
        s.setOnCheckedChangeListener((v, on) -> onCheckedChange.invoke(Boolean.valueOf(on)));
        M.i_2.apply(modifier, s, s);
    }
}
