/*
 * Draws one of three outbox status fragments for the stored language, chosen by kind. Kind 0 shows
 * the language code in upper case at 12 sp. Kind 1 emits a column with a bold headline under
 * outbox_status_paused and a muted 13 sp line under outbox_need_server. Any other kind emits the
 * same kind of column with an accent-colored check mark before the outbox_status_done headline and
 * a muted hint under it. All text except the code comes from Strings.translate with the stored
 * language.
 */
package app.onboarding;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerUtil;
import runtime.ContentLambda;
import runtime.FileNames;
import runtime.LocalMap;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.language.Language;
import app.language.Strings;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;

import measure.MeasurePolicy;
import node.ComposeNodeFactory;
import node.ComposeNodeFunctions;
import node.ComposeUpdater;

import materialize.ComposableNode;

import screens.LayoutMaterializer;

import layout.Arrangements;
import layout.RowPolicies;
import layout.SpacingArrangement;
import layout.VerticalArrangement;

import font.FontWeight;
import text.TextKt;
import unit.TextUnits;

import kotlin.Unit;

import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OutboxStatusNotice extends Lambda implements Function2 {
    /**
     * Only 0 and 1 have their own branches; every other value shows the done notice.
     */
    public final int kind;
    public final Language resources;

    public OutboxStatusNotice(int i, Language language) {
        super(2);
        this.kind = i;
        this.resources = language;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int i = this.kind;
        Language language = this.resources;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                // Each branch runs the same skip test: when the flags masked with 11 equal 2 and
                // the composer is skipping, nothing is emitted.
                if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Upper-casing with Locale.ROOT does not depend on the device locale. For
                    // example, code "it" becomes "IT" even where Turkish casing rules would turn
                    // the i into a dotted capital.
                    String upperCase = language.code.toUpperCase(Locale.ROOT);
                    TextKt.Text(upperCase, null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                if ((number2.intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier d = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 14);
                    VerticalArrangement top = Arrangements.TOP_ARRANGEMENT;
                    // Both column kinds put 6 units of space between their headline and hint.
                    SpacingArrangement spacing = new SpacingArrangement((float) 6);
                    // Fixed group keys let the composer match this column across compositions.
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy a = RowPolicies.columnPolicy(spacing, Alignments.START, composer2);
                    composer2.startReplaceableGroup(-1323940314);
                    // The hash and local map are captured before the node is emitted and written
                    // into it below.
                    int i2 = composer2.compoundKeyHash;
                    LocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFunctions.CONSTRUCTOR;
                    ComposableNode a2 = LayoutMaterializer.toComposable(d);
                    // The node is emitted only when the applier is an Applier. The else branch
                    // calls throwInvalidApplier and never returns normally.
                    if (composer2.applier instanceof Applier) {
                        composer2.validateNodeExpected();
                        // A new node is created while inserting; on later compositions the
                        // existing one is reused.
                        if (composer2.inserting) {
                            composer2.createNode(composeNodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposerUtil.setUpdate(composer2, ComposeNodeFunctions.SET_MEASURE_POLICY, a);
                        ComposerUtil.setUpdate(composer2, ComposeNodeFunctions.SET_LOCAL_MAP, currentCompositionLocalMap);
                        ComposeUpdater composeUpdater = ComposeNodeFunctions.SET_COMPOUND_KEY;
                        // The compound key is written only when inserting or when the remembered
                        // value differs from the current hash.
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), (Object) Integer.valueOf(i2))) {
                            FileNames.updateNode(i2, composer2, i2, composeUpdater);
                        }
                        ContentLambda contentLambda = new ContentLambda(composer2);
                        runtime.OutlinedSteps.r(0, a2, contentLambda, composer2, 2058660585);
                        Map entries = Strings.english;
                        // The headline is drawn at 15 sp bold in the default color.
                        TextKt.Text(Strings.translate("outbox_status_paused", language), null, 0L, TextUnits.sp(15), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030);
                        // The second line is drawn smaller, at 13 sp, in the shared muted color.
                        TextKt.Text(Strings.translate("outbox_need_server", language), null, OnboardingScreensKt.mutedColor, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                        runtime.OutlinedSteps.s(composer2, false, true, false, false);
                    } else {
                        ComposerUtil.throwInvalidApplier();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 shows the done notice.
            default:
                Composer composer3 = (Composer) obj;
                Number number3 = (Number) obj2;
                if ((number3.intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier d2 = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 14);
                    VerticalArrangement top2 = Arrangements.TOP_ARRANGEMENT;
                    SpacingArrangement spacing2 = new SpacingArrangement((float) 6);
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy a3 = RowPolicies.columnPolicy(spacing2, Alignments.START, composer3);
                    composer3.startReplaceableGroup(-1323940314);
                    int i3 = composer3.compoundKeyHash;
                    LocalMap currentCompositionLocalMap2 = composer3.currentCompositionLocalMap();
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeFunctions.CONSTRUCTOR;
                    ComposableNode a4 = LayoutMaterializer.toComposable(d2);
                    // Same node emission as kind 1, with its own locals and the same guard.
                    if (composer3.applier instanceof Applier) {
                        composer3.validateNodeExpected();
                        if (composer3.inserting) {
                            composer3.createNode(composeNodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        ComposerUtil.setUpdate(composer3, ComposeNodeFunctions.SET_MEASURE_POLICY, a3);
                        ComposerUtil.setUpdate(composer3, ComposeNodeFunctions.SET_LOCAL_MAP, currentCompositionLocalMap2);
                        ComposeUpdater composeUpdater2 = ComposeNodeFunctions.SET_COMPOUND_KEY;
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), (Object) Integer.valueOf(i3))) {
                            FileNames.updateNode(i3, composer3, i3, composeUpdater2);
                        }
                        ContentLambda contentLambda2 = new ContentLambda(composer3);
                        runtime.OutlinedSteps.r(0, a4, contentLambda2, composer3, 2058660585);
                        Map entries2 = Strings.english;
                        // A check mark and a space are put in front of the translated headline; a
                        // translation of "Sent" would be drawn as "✓ Sent" in the accent color.
                        TextKt.Text("✓ ".concat(Strings.translate("outbox_status_done", language)), null, OnboardingScreensKt.accentColor, TextUnits.sp(15), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 131026);
                        // The hint uses the same size and muted color as the paused variant's
                        // second line.
                        TextKt.Text(Strings.translate("outbox_status_done_hint", language), null, OnboardingScreensKt.mutedColor, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3456, 0, 131058);
                        runtime.OutlinedSteps.s(composer3, false, true, false, false);
                    } else {
                        ComposerUtil.throwInvalidApplier();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
