/*
 * Builds the authentication screen as one composable body. The outer column is scrollable, padded
 * and spaced, and it holds a header row with a fixed title and the zip screen, a mode-dependent
 * block, a link row and a legal notice. The block is chosen from the current AuthScreenMode held
 * in the shared MutableState. In each branch the ModeSwitchAction callbacks are remembered and
 * keyed on that state, while submit actions are built fresh from the coroutine scope, client and
 * language. The groups, node creation and updates are matched by position, so their order must
 * stay fixed between compositions.
 */
package app.onboarding;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerUtil;
import runtime.ContentLambda;
import runtime.EmptyMarker;
import runtime.FileNames;
import runtime.LocalMap;
import runtime.MutableState;


import measure.MeasurePolicy;
import node.ComposeNodeFactory;
import node.ComposeNodeFunctions;
import node.ComposeUpdater;

import materialize.ComposableNode;

import screens.AuthUi;
import screens.LayoutMaterializer;

import layout.Arrangements;
import layout.ButtonScope;
import layout.ColumnPolicies;
import layout.RowPolicies;
import layout.SpacingArrangement;
import layout.VerticalArrangement;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import font.FontWeight;
import style.TextAlign;
import unit.TextUnits;

import text.TextKt;

import kotlin.jvm.functions.Function2;
import functions.Logger;
import functions.ResponseSupplier;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;


import app.client.Client;

import actions.ActionLambda;

import app.language.Language;
import app.language.Strings;

import widgets.WidgetsKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.FillElement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Its two invoke arguments are the composer and the changed flags; it always returns Unit.
 */
public final class OnboardingContent extends Lambda implements Function2 {
    /**
     * Assigned only in the constructor. content holds a ActionResultHandler, callback a CoroutineScope and
     * navigator the ApiClient, and the casts in invoke rely on this.
     */
    public final CoroutineScope callback;
    public final Logger content;
    public final Client navigator;
    public final Language resources;
    /**
     * Holds the current AuthScreenMode. Its value picks the block, and the state object itself is
     * the key for every remembered switch action.
     */
    public final MutableState state;

    /**
     * The arguments are stored unchanged: the handler goes into content, the scope into callback
     * and the client into navigator.
     */
    public OnboardingContent(Language language, MutableState mutableState, ActionResultHandler zipCallback, CoroutineScope navigator, Client apiClient) {
        super(2);
        this.resources = language;
        this.state = mutableState;
        this.content = zipCallback;
        this.callback = navigator;
        this.navigator = apiClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Object obj3 = obj2;
        // When the flags masked with 11 equal 2 and the composer is skipping, none of the layout
        // below is emitted.
        if ((((Number) obj3).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // AuthUi.rememberScroll runs through this composer, so the scroll state is tied to
            // this call position in the composition.
            Modifier fillWidth = AuthUi.fillWidth(androidx.compose.foundation.layout.c_2.b, AuthUi.rememberScroll(composer));
            Modifier e = androidx.compose.foundation.layout.b_2.e(fillWidth, 20, 24);
            VerticalArrangement top = Arrangements.TOP_ARRANGEMENT;
            // The 16-unit spacing between the outer column's children is passed to the measure
            // policy built next.
            SpacingArrangement spacing = new SpacingArrangement((float) 16);
            // Fixed group keys let the composer match this group across compositions; changing or
            // reordering them breaks that matching.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy a = RowPolicies.columnPolicy(spacing, Alignments.START, composer);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash and the local map are captured before the node is emitted,
            // because both are written into it further down.
            int i = composer.compoundKeyHash;
            LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            ComposeNodeFactory composeNodeFactory = ComposeNodeFunctions.CONSTRUCTOR;
            ComposableNode a2 = LayoutMaterializer.toComposable(e);
            // Emission needs the composer's applier to be an Applier. Otherwise
            // throwInvalidApplier runs, and the throw null after it marks the branch as never
            // returning.
            if (!(composer.applier instanceof Applier)) {
                ComposerUtil.throwInvalidApplier();
                throw null;
            }
            composer.validateNodeExpected();
            // On the first composition a node is built with the CONSTRUCTOR factory; on later ones
            // the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater setMeasurePolicy = ComposeNodeFunctions.SET_MEASURE_POLICY;
            // The measure policy and local map go into the node through their updaters. Both
            // updaters are kept in locals so the inner node below can use them again.
            ComposerUtil.setUpdate(composer, setMeasurePolicy, a);
            ComposeUpdater setLocalMap = ComposeNodeFunctions.SET_LOCAL_MAP;
            ComposerUtil.setUpdate(composer, setLocalMap, currentCompositionLocalMap);
            ComposeUpdater composeUpdater = ComposeNodeFunctions.SET_COMPOUND_KEY;
            // The compound key is written only when inserting or when the remembered value differs
            // from the hash. If the remembered value is 42 and the hash is still 42, no update
            // happens.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(i))) {
                FileNames.updateNode(i, composer, i, composeUpdater);
            }
            ContentLambda contentLambda = new ContentLambda(composer);
            runtime.OutlinedSteps.r(0, a2, contentLambda, composer, 2058660585);
            // This modifier is reused for the legal text at the bottom, so the inner row and that
            // text share the same width behaviour.
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            VerticalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
            composer.startReplaceableGroup(693286680);
            // Second layout node with children centered horizontally; it follows the same emit
            // pattern and reuses the factory and updaters from the outer node.
            MeasurePolicy b = ColumnPolicies.columnPolicy(Arrangements.TOP_ARRANGEMENT, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int i3 = composer.compoundKeyHash;
            LocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            ComposableNode a3 = LayoutMaterializer.toComposable(fillModifier);
            if (!(composer.applier instanceof Applier)) {
                ComposerUtil.throwInvalidApplier();
                throw null;
            }
            composer.validateNodeExpected();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.setUpdate(composer, setMeasurePolicy, b);
            ComposerUtil.setUpdate(composer, setLocalMap, currentCompositionLocalMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(i3))) {
                FileNames.updateNode(i3, composer, i3, composeUpdater);
            }
            ContentLambda contentLambda2 = new ContentLambda(composer);
            runtime.OutlinedSteps.r(0, a3, contentLambda2, composer, 2058660585);
            // Fixed title string at 22 sp, bold, in the title color, using ButtonScope's default
            // modifier.
            TextKt.Text("SmenaFon", ButtonScope.defaultModifier(), AuthColors.titleColor, TextUnits.sp(22), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
            // This cast holds because the constructor only ever stores a ActionResultHandler in content.
            ActionResultHandler zipCallback = (ActionResultHandler) this.content;
            // Changed flags of 0 are passed, so ZipScreen gets no changed-flag hints from this
            // caller.
            AuthUi.ZipScreen(this.resources, zipCallback, composer, 0);
            runtime.OutlinedSteps.s(composer, false, true, false, false);
            MutableState state2 = this.state;
            // Only ordinals 0, 1 and 2 build buttons. Any other ordinal still opens and closes an
            // empty group.
            int ordinal = ((AuthScreenMode) state2.getValue()).ordinal();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Each screen mode remembers its actions keyed on the mode state
            switch (ordinal) {
                case 0: {
                    // The outer group wraps the whole branch, and each remembered action has its
                    // own nested group so its slot stays separate.
                    composer.startReplaceableGroup(-1567166025);
                    composer.startReplaceableGroup(-1567163623);
                    boolean changed = composer.changed(state2);
                    Object remembered = composer.rememberedValue();
                    // A new action is stored when the state object changed or nothing has been
                    // remembered yet, which the EMPTY sentinel signals. Otherwise the cached
                    // instance is reused and keeps the same identity across compositions.
                    if (changed || remembered == empty) {
                        remembered = new ModeSwitchAction(state2, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ResponseSupplier actionLambda = (ResponseSupplier) remembered;
                    // Each nested group is closed before the next one opens, so the two remembered
                    // slots never share a group.
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1567161735);
                    boolean changed2 = composer.changed(state2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ModeSwitchAction(state2, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    ResponseSupplier actionLambda2 = (ResponseSupplier) remembered2;
                    composer.endGroup(false);
                    // TwoModeButtons gets the kind 1 action first and the kind 2 action second.
                    AuthUi.TwoModeButtons(this.resources, actionLambda, actionLambda2, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    composer.startReplaceableGroup(-1567158334);
                    composer.startReplaceableGroup(-1567156771);
                    boolean changed = composer.changed(state2);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ModeSwitchAction(state2, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    ResponseSupplier actionLambda3 = (ResponseSupplier) remembered;
                    composer.endGroup(false);
                    // This cast holds because the constructor stores a CoroutineScope in callback.
                    CoroutineScope navigatorHost = (CoroutineScope) this.callback;
                    // Unlike the switch actions, these two are built anew on every composition.
                    // Both use the same scope, client and language and differ only by class.
                    AuthSubmitAction submitAction = new AuthSubmitAction(navigatorHost, this.navigator, this.resources, 0);
                    ActionLambda actionLambda4 = new ActionLambda(navigatorHost, this.navigator, this.resources, 1);
                    composer.startReplaceableGroup(-1567133863);
                    boolean changed2 = composer.changed(state2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // This kind 4 action is remembered under its own key, separate from the
                        // kind 3 action above.
                        remembered2 = new ModeSwitchAction(state2, 4);
                        composer.updateRememberedValue(remembered2);
                    }
                    ResponseSupplier actionLambda5 = (ResponseSupplier) remembered2;
                    composer.endGroup(false);
                    // Argument order is language, remembered kind 3 action, submit action,
                    // ActionLambda, then the remembered kind 4 action.
                    AuthUi.ModeSwitchWithForm(this.resources, actionLambda3, submitAction, actionLambda4, actionLambda5, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                case 2: {
                    composer.startReplaceableGroup(-1567130735);
                    composer.startReplaceableGroup(-1567128899);
                    boolean changed = composer.changed(state2);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ModeSwitchAction(state2, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    ResponseSupplier actionLambda6 = (ResponseSupplier) remembered;
                    composer.endGroup(false);
                    // Only one submit action (kind 1) is needed here; like the others in branch 1,
                    // it is not remembered.
                    AuthSubmitAction actionLambda7 = new AuthSubmitAction((CoroutineScope) this.callback, this.navigator, this.resources, 1);
                    composer.startReplaceableGroup(-1567114727);
                    boolean changed2 = composer.changed(state2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // Kind 0 finishes the set: across the three branches every kind from 0 to
                        // 5 is used exactly once.
                        remembered2 = new ModeSwitchAction(state2, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    ResponseSupplier actionLambda8 = (ResponseSupplier) remembered2;
                    composer.endGroup(false);
                    // Argument order is language, remembered kind 5 action, submit action, then
                    // the remembered kind 0 action.
                    AuthUi.ModeSwitchWithSubmit(this.resources, actionLambda6, actionLambda7, actionLambda8, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                default:
                    // The empty group keeps a group at this position for every mode, so switching
                    // modes replaces the group rather than removing it.
                    composer.startReplaceableGroup(-1335858557);
                    composer.endGroup(false);
                    break;
            }
            // The link row comes after the mode block in every mode, including the default one.
            WidgetsKt.ActionLinkRow(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, 8));
            // The legal text is looked up under auth_legal in the current language and drawn at 12
            // sp in the subtitle color, spanning fillModifier and aligned by TextAlign(3).
            TextKt.Text(Strings.translate("auth_legal", this.resources), fillModifier, AuthColors.subtitleColor, TextUnits.sp(12), null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544);
            runtime.OutlinedSteps.s(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
