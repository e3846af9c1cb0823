/*
 * Composes the log panel from the current UI state. invoke reads uiState once, draws the bold
 * title, then sets up a column node and emits one muted 11 sp line per log entry inside it. The
 * column's fixed height and its scrolling come from the modifier built with scrollState, so the
 * scroll position lives in that object and not in this lambda.
 */
package app.onboarding;

import app.language.Language;
import app.language.Strings;
import font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import layout.RowPolicies;
import layout.SpacingArrangement;
import runtime.Composer;
import runtime.ComposerUtil;
import runtime.ContentLambda;
import runtime.FileNames;
import runtime.State;
import node.ComposeNodeFunctions;
import ui.Alignments;
import kotlin.jvm.internal.Intrinsics;

/**
 * The log: its title, then every line in a column of bounded height that scrolls with scrollState
 * (the log's effect scrolls it to its end).
 */
public final class LogListContent extends Lambda implements Function3 {
    public final n.C0_2 scrollState;
    public final Language lang;
    public final State uiState;

    public LogListContent(n.C0_2 scrollState, Language lang, State uiState) {
        super(3);
        this.scrollState = scrollState;
        this.lang = lang;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A single read means the title and every line come from the same UiState value.
        UiState ui = (UiState) uiState.getValue();
        StepOneContent.line(Strings.translate("log", lang), 0L, 15, FontWeight.BOLD, composer);
        // Column(Modifier.height(180).verticalScroll(scrollState)) { one Text per line }
        ui.Modifier modifier = screens.AuthUi.fillWidth(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 180), scrollState);
        // These group keys must stay the same on every pass, or the column's remembered slots are
        // lost.
        composer.startReplaceableGroup(-483455358);
        measure.MeasurePolicy policy = RowPolicies.columnPolicy(new SpacingArrangement(2), Alignments.START, composer);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = composer.compoundKeyHash;
        runtime.LocalMap locals = composer.currentCompositionLocalMap();
        materialize.ComposableNode materializer = screens.LayoutMaterializer.toComposable(modifier);
        composer.validateNodeExpected();
        // The column node is created only while inserting, and later passes reuse it.
        if (composer.inserting) composer.createNode(ComposeNodeFunctions.CONSTRUCTOR);
        else composer.useNode();
        ComposerUtil.setUpdate(composer, ComposeNodeFunctions.SET_MEASURE_POLICY, policy);
        ComposerUtil.setUpdate(composer, ComposeNodeFunctions.SET_LOCAL_MAP, locals);
        // The compound key is written again only on insert or when the remembered value differs
        // from keyHash.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            FileNames.updateNode(keyHash, composer, keyHash, ComposeNodeFunctions.SET_COMPOUND_KEY);
        }
        runtime.OutlinedSteps.r(0, materializer, new ContentLambda(composer), composer, 2058660585);
        // Entries are drawn in list order, and String.valueOf turns a null entry into the text
        // null. An empty log leaves the title above an empty column.
        for (Object line : ui.log) StepOneContent.line(String.valueOf(line), OnboardingScreensKt.mutedColor, 11, null, composer);
        runtime.OutlinedSteps.s(composer, false, true, false, false);
        return Unit.INSTANCE;
    }
}
