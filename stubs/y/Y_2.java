// Stand-in for material3 LinearProgressIndicator(progress) (obfuscated name y.Y_2): a horizontal ProgressBar.
package y;

import android.widget.ProgressBar;

public final class Y_2 {
    /**
     * color, trackColor and strokeCap are ignored, unlike Material3.
     */
    public static void b(kotlin.jvm.functions.Function0 progress, M.l_2 modifier, long color, long trackColor, int strokeCap,
            A.t_2 composer, int changed) {
        ProgressBar bar = composer.leaf(-1600, c -> new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal));
        bar.setMax(1000);
        bar.setProgress(Math.round(((Number) progress.invoke()).floatValue() * 1000));
        M.i_2.apply(modifier, bar, bar);
    }
}
