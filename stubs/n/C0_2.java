// Stand-in for Compose's ScrollState (obfuscated name n.C0_2).
package n;

public final class C0_2 extends androidx.compose.foundation.ScrollState {
}
