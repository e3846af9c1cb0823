// Stand-in for Compose's FillElement (fillMaxWidth / fillMaxSize).
package androidx.compose.foundation.layout;

/**
 * Takes no fraction and always fills fully, unlike Compose's FillElement.
 */
public final class FillElement implements ui.Modifier {
    final int kind;

    FillElement(int kind) {
        this.kind = kind;
    }

    @Override
    public void collect(M.i_2.Spec spec) {
        M.i_2.add(spec, kind, null);
    }
}
