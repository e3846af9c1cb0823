// Stand-in for Compose's Modifier (obfuscated name M.l_2): a chain of elements applied to a view.
package M;

public interface l_2 {
    /** Adds this modifier's elements, outermost first, to spec. */
    void collect(i_2.Spec spec);
}
