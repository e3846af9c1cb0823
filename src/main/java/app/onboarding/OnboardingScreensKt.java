package app.onboarding;

import A.A0_2;
import A.M0_2;
import A.d0_2;
import A.i0_2;
import A.u0_2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;

import java.util.HashMap;

import n.C0_2;

import y.N0_2;
import y.l0_2;

import app.client.Client;
import api.client.AuthState;
import app.language.Language;
import app.language.Strings;
import app.outbox.OutboxStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnboardingScreensKt {

    public static final int stable = 0;

    /**
     * Colours are written as 0xAARRGGBB; the leading FF makes all four fully opaque. The
     * composables below share these four.
     */
    public static final long accentColor = S.z_2.b(0xFF1A7F37L);

    public static final long pendingColor = S.z_2.b(0xFF1D1D1FL);

    public static final long mutedColor = S.z_2.b(0xFF6E6E73L);

    public static final long borderColor = S.z_2.b(0xFFE5E5EAL);

    public static final void LanguageChooser(Language language, ActionResultHandler onSelect, A.t_2 composer, int changed) {
        composer.T(-893623683);
        // Each parameter owns a 3-bit slot in the flags: language uses bits 1..3 and onSelect bits
        // 4..6. A slot the caller left at zero is filled here with 4 or 2, depending on composer.g
        // or composer.i, for language and 32 or 16 for onSelect.
        int changedLanguage = (changed & 0xE) == 0 ? (composer.g(language) ? 4 : 2) | changed : changed;
        int changedOnSelect = (changed & 0x70) == 0 ? (composer.i(onSelect) ? 32 : 16) | changedLanguage : changedLanguage;
        
        // 0x5B keeps bit 0 and the low two bits of both slots. 18 is 2 + 16, the "unchanged" codes
        // of language and onSelect. The body is skipped only when both match and composer.A() also
        // holds.
        if ((changedOnSelect & 0x5B) == 18 && composer.A()) {
            composer.N();
        } else {
            M.c_2 alignment = M.a_2.e;
            composer.S(693286680);
            M.i_2 companion = M.i_2.b;
            d0.v_2 rowMeasurePolicy = q.D_2.a(q.h_2.a, alignment, composer);
            composer.S(-1323940314);
            int groupByCompositionKey = composer.N;
            u0_2 localMap = composer.p();
            f0.f_2.S.getClass();
            f0.j_2 applier = f0.e_2.b;
            I.d_2 composableLambda = screens.LayoutMaterializer.toComposable(companion);
            if (!(composer.a instanceof A.e_2)) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) {
                composer.o(applier);
            } else {
                composer.g0();
            }
            A.v_2.M(composer, f0.e_2.e, rowMeasurePolicy);
            A.v_2.M(composer, f0.e_2.d, localMap);
            f0.d_2 groupByCompositionKeyChanged = f0.e_2.f;
            if (composer.M || !Intrinsics.areEqual(composer.J(), groupByCompositionKey)) {
                A.c_2.r(groupByCompositionKey, composer, groupByCompositionKey, groupByCompositionKeyChanged);
            }
            runtime.OutlinedSteps.r(0, composableLambda, new M0_2(composer), composer, 2058660585);
            
            boolean selectedEn = language == Language.EN;
            composer.S(497922629);
            // A value of 32 in the onSelect slot means the handler was reported as different. The
            // stored click handler is then rebuilt around the new onSelect instead of reusing the
            // old one.
            int extraFlags1 = (changedOnSelect & 0x70) == 32 ? 1 : 0;
            var nextSlotEn = composer.J();
            var emptyEn = A.m_2.a;
            // A handler is also built when the slot reads back as the emptyEn marker.
            if (extraFlags1 != 0 || nextSlotEn == emptyEn) {
                nextSlotEn = new LanguageChipClick(1, onSelect);
                composer.d0(nextSlotEn);
            }
            Function0 onClickEn = (Function0) nextSlotEn;
            composer.t(false);
            y.t_2.a(selectedEn, onClickEn, SignUpButtonStyle.enLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            
            J1.a_2.c(composer, androidx.compose.foundation.layout.c_2.i(companion, 4));
            
            boolean selectedRu = language == Language.RU;
            composer.S(497928645);
            int extraFlags2 = (changedOnSelect & 0x70) == 32 ? 1 : 0;
            var nextSlotRu = composer.J();
            // Same rule as for English. emptyEn is the shared marker and is not tied to English.
            if (extraFlags2 != 0 || nextSlotRu == emptyEn) {
                nextSlotRu = new LanguageChipClick(2, onSelect);
                composer.d0(nextSlotRu);
            }
            Function0 onClickRu = (Function0) nextSlotRu;
            composer.t(false);
            y.t_2.a(selectedRu, onClickRu, SignUpButtonStyle.ruLabel, null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            
            runtime.OutlinedSteps.s(composer, false, true, false, false);
        }
        A0_2 lastScope = composer.v();
        if (lastScope != null) {
            // Keeps the caller's original changed value, not the computed flags, together with
            // both arguments for the restarted call.
            lastScope.d = new ScreenWrapper(language, onSelect, changed, 1);
        }
    }

    public static final void OnboardingScreen(TransferViewModel viewModel, A.t_2 composer, int flags) {
        composer.T(572431130);
        
        TransferViewModel activeViewModel;
        // OR-ing in 2 forces the view model slot to read as unchanged. The skip then depends only
        // on bits 0 and 3 being clear (mask 0xB) and on composer.A().
        if (((flags | 2) & 0xB) == 2 && composer.A()) {
            composer.N();
            activeViewModel = viewModel;
        } else {
            composer.P();
            if ((flags & 1) != 0 && !composer.z()) {
                composer.N();
                activeViewModel = viewModel;
            } else {
                // Default argument: the view model of the current ViewModelStoreOwner
                composer.S(1729797275);
                A.Q_2 ownerLocal = T0.b_2.a;
                composer.S(-584162872);
                androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) composer.m(T0.b_2.a);
                // When the local provides no owner, the owner attached to the current View tree is
                // tried next.
                if (owner == null) {
                    composer.S(1382572291);
                    owner = androidx.lifecycle.K_2.f((View) composer.m(g0.U_2.f));
                    composer.t(false);
                }
                composer.t(false);
                
                // If neither source yields an owner, no view model can be obtained and the screen
                // fails with IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                
                // Owners with defaults supply their own factory and creation extras. Other owners
                // fall back to the default factory and empty extras.
                boolean hasDefaults = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory;
                androidx.lifecycle.viewmodel.CreationExtras creationExtras;
                if (hasDefaults) {
                    creationExtras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    creationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
                kotlin.reflect.KClass classKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                composer.S(1673618944);
                
                Intrinsics.checkNotNullParameter(creationExtras, "extras");
                androidx.lifecycle.ViewModelProvider factory;
                if (hasDefaults) {
                    androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                    androidx.lifecycle.ViewModelProvider.Factory baseFactory = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner)
                            .getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullParameter(store, "store");
                    Intrinsics.checkNotNullParameter(baseFactory, "factory");
                    factory = androidx.lifecycle.ViewModelProvider.create(store, baseFactory, creationExtras);
                } else {
                    androidx.lifecycle.ViewModelProvider.Factory fallbackFactory;
                    if (hasDefaults) {
                        fallbackFactory = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner)
                                .getDefaultViewModelProviderFactory();
                    } else {
                        fallbackFactory = androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory.INSTANCE;
                    }
                    androidx.lifecycle.viewmodel.CreationExtras fallbackExtras;
                    if (hasDefaults) {
                        fallbackExtras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner)
                                .getDefaultViewModelCreationExtras();
                    } else {
                        fallbackExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    }
                    Intrinsics.checkNotNullParameter(fallbackFactory, "factory");
                    Intrinsics.checkNotNullParameter(fallbackExtras, "extras");
                    factory = androidx.lifecycle.ViewModelProvider.create(owner.getViewModelStore(), fallbackFactory, fallbackExtras);
                }
                
                Class<?> clazz = kotlin.jvm.JvmClassMappingKt.getJavaClass(classKey);
                Intrinsics.checkNotNullParameter(clazz, "jClass");
                String keyGen = null;
                // Anonymous and local classes leave keyGen null, which is rejected just below. An
                // array of a non-primitive type gives "kotlin.Array".
                if (!clazz.isAnonymousClass() && !clazz.isLocalClass()) {
                    HashMap primitiveNames = H1.d_2.c;
                    if (clazz.isArray()) {
                        Class<?> componentType = clazz.getComponentType();
                        String primMap = componentType.isPrimitive() ? (String) primitiveNames.get(componentType.getName()) : null;
                        keyGen = primMap != null ? primMap.concat("Array") : "kotlin.Array";
                    } else {
                        String primMap = (String) primitiveNames.get(clazz.getName());
                        keyGen = primMap != null ? primMap : clazz.getCanonicalName();
                    }
                }
                if (keyGen == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                }
                
                // The key is a fixed prefix plus the class name, so every lookup of this class
                // from the same owner resolves to one shared TransferViewModel. For example, a
                // top-level app.onboarding.TransferViewModel gives the prefix followed by that
                // name.
                String modelKeyStr = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(keyGen);
                androidx.lifecycle.ViewModel baseModel = factory.get(modelKeyStr, classKey);
                composer.t(false);
                composer.t(false);
                activeViewModel = (TransferViewModel) baseModel;
            }
            composer.u();
            
            Context context = (Context) composer.m(g0.U_2.b);
            i0_2 lifecycleState = A.v_2.t(activeViewModel.state, composer);
            Language currentLang = ((UiState) lifecycleState.getValue()).lang;
            
            composer.S(-1868851718);
            Object obj = composer.J();
            d0_2 emptyObj = A.m_2.a;
            // Client.Companion.getInstance runs only when the slot reads back as emptyObj.
            // Otherwise the Client stored earlier is reused.
            if (obj == emptyObj) {
                obj = Client.Companion.getInstance(context);
                composer.d0(obj);
            }
            Client client = (Client) obj;
            composer.t(false);
            
            i0_2 clientLifecycleState = A.v_2.t(client.state, composer);
            
            composer.S(773894976);
            composer.S(-492369756);
            Object coroutineObj = composer.J();
            // The scope wrapper is built only when its slot is empty. After that the stored
            // wrapper and its scope are reused.
            if (coroutineObj == emptyObj) {
                kotlinx.coroutines.CoroutineScope context2 = A.v_2.x(composer);
                A.F_2 coroutineWrapper = new A.F_2(context2);
                composer.d0(coroutineWrapper);
                coroutineObj = coroutineWrapper;
            }
            composer.t(false);
            kotlinx.coroutines.CoroutineScope coroutineScope = ((A.F_2) coroutineObj).a;
            composer.t(false);
            
            composer.S(-1868838368);
            Object errObj = composer.J();
            // errState and retryState both start as null. Both are passed on to StepOneContent,
            // and errState also goes to ClearErrorEffect.
            if (errObj == emptyObj) {
                errObj = A.v_2.G(null);
                composer.d0(errObj);
            }
            i0_2 errState = (i0_2) errObj;
            composer.t(false);
            
            composer.S(-1868836288);
            Object retryObj = composer.J();
            if (retryObj == emptyObj) {
                retryObj = A.v_2.G(null);
                composer.d0(retryObj);
            }
            i0_2 retryState = (i0_2) retryObj;
            composer.t(false);
            
            Unit emptyContext = Unit.INSTANCE;
            A.v_2.d(composer, new LoadAuthConfigAction(context, null), emptyContext);
            
            Boolean authorized = ((UiState) lifecycleState.getValue()).running;
            String errorMessage = ((UiState) lifecycleState.getValue()).error;
            String displayError = (String) errState.getValue();
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
            ClearErrorEffect clearErrorEffect = new ClearErrorEffect(scope, errState, lifecycleState, client, null);
            // Effect restarted whenever one of its three keys changes
            composer.S(-54093371);
            kotlin.coroutines.CoroutineContext effectContext = composer.b.g();
            composer.S(1618982084);
            // Uses | rather than || so that all three composer.g calls run on every pass, even
            // after an earlier one reports a change.
            boolean keysChanged = composer.g(authorized) | composer.g(errorMessage) | composer.g(displayError);
            Object effectSlot = composer.J();
            // A new effect entry is stored when authorized, errorMessage or the local displayError
            // is reported as changed, or when the slot is empty.
            if (keysChanged || effectSlot == emptyObj) {
                composer.d0(new A.a0_2(effectContext, clearErrorEffect));
            }
            composer.t(false);
            composer.t(false);

            java.util.List permissions = kotlin.collections.CollectionsKt.createListBuilder(10);
            permissions.add("android.permission.READ_CONTACTS");
            permissions.add("android.permission.WRITE_CONTACTS");
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). The array
            // therefore holds the two contacts permissions, plus this one on API 33 and above.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            String[] permissionArray = (String[]) kotlin.collections.CollectionsKt.build(permissions).toArray(new String[0]);
            // MapToUnitFunction maps the request result to Unit, so grants and denials are not
            // read here.
            c.e_2 requestLauncher = QuotaBlockedKt.rememberLauncherForActivityResult(new f.b_2(1), MapToUnitFunction.INSTANCE, composer, 56);
            A.v_2.d(composer, new RequestPermissionsEffect(requestLauncher, permissionArray, null), emptyContext);
            
            // intentLauncher results go to ActionResultHandler with tag 1. The language chooser
            // below uses tag 0 with the same view model and context.
            ActionResultHandler intentLauncherHandle = new ActionResultHandler(activeViewModel, context, 1);
            c.e_2 intentLauncher = QuotaBlockedKt.rememberLauncherForActivityResult(new f.b_2(0), intentLauncherHandle, composer, 8);
            
            M.i_2 companionModifier = M.i_2.b;
            
            M.l_2 modifier = androidx.compose.foundation.layout.b_2.d(
                    QuotaBlockedKt.verticalScroll(androidx.compose.foundation.layout.c_2.b, QuotaBlockedKt.rememberScrollState(composer)), 16);
            
            q.d_2 arrangementFrame = q.h_2.a;
            // Children of the outer column are spaced 12 apart.
            q.c_2 arrangementColumn = new q.c_2(12);
            composer.S(-483455358);
            d0.v_2 colMeasure = q.q_2.a(arrangementColumn, M.a_2.f, composer);
            composer.S(-1323940314);
            int colKey = composer.N;
            u0_2 colLocals = composer.p();
            f0.f_2.S.getClass();
            f0.j_2 applier = f0.e_2.b;
            I.d_2 colLambda = screens.LayoutMaterializer.toComposable(modifier);
            boolean validApplier = composer.a instanceof A.e_2;
            if (!validApplier) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier);
            else composer.g0();
            
            f0.d_2 setMeasurePolicy = f0.e_2.e;
            A.v_2.M(composer, setMeasurePolicy, colMeasure);
            f0.d_2 setLocals = f0.e_2.d;
            A.v_2.M(composer, setLocals, colLocals);
            f0.d_2 colChanged = f0.e_2.f;
            if (composer.M || !Intrinsics.areEqual(composer.J(), colKey)) {
                A.c_2.r(colKey, composer, colKey, colChanged);
            }
            runtime.OutlinedSteps.r(0, colLambda, new M0_2(composer), composer, 2058660585);
            
            // Row block
            M.c_2 vAlign = M.a_2.e;
            composer.S(693286680);
            d0.v_2 rowMeasure = q.D_2.a(q.h_2.a, vAlign, composer);
            composer.S(-1323940314);
            int rowKey = composer.N;
            u0_2 rowLocals = composer.p();
            I.d_2 rowLambda = screens.LayoutMaterializer.toComposable(companionModifier);
            if (!validApplier) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier);
            else composer.g0();
            
            A.v_2.M(composer, setMeasurePolicy, rowMeasure);
            A.v_2.M(composer, setLocals, rowLocals);
            if (composer.M || !Intrinsics.areEqual(composer.J(), rowKey)) {
                A.c_2.r(rowKey, composer, rowKey, colChanged);
            }
            runtime.OutlinedSteps.r(0, rowLambda, new M0_2(composer), composer, 2058660585);
            
            N0_2.b(Strings.translate("app_title", currentLang), q.E_2.a(), 0L, z0.s_2.c(24), null, s0.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131028);
            
            LanguageChooser(currentLang, new ActionResultHandler(activeViewModel, context, 0), composer, 0);
            runtime.OutlinedSteps.s(composer, false, true, false, false);
            
            AccountCardKt.AccountCard(client, (AuthState) clientLifecycleState.getValue(), currentLang, composer, 3080);
            
            composer.S(340069943);
            // The sign-in content is shown only while no account is known.
            if (((UiState) lifecycleState.getValue()).ip == null) {
                y.y_2.b(null, null, null, null, null, I.i_2.b(composer, -48302755, new AuthButtonContent(11, currentLang)), composer, 196608, 31);
            }
            composer.t(false);
            
            // Step 1 is complete once authorized. It is pending when an account exists but
            // authorization has not happened yet. With neither, it is drawn neutral.
            StepCard(1, Strings.translate("step_1_title", currentLang), Strings.translate("step_1_hint", currentLang), Strings.translate("step_label", currentLang), Strings.translate("step_done", currentLang), ((UiState) lifecycleState.getValue()).running, !((UiState) lifecycleState.getValue()).running && ((UiState) lifecycleState.getValue()).ip != null, composer, 6);
            
            y.y_2.b(null, null, null, null, null, I.i_2.b(composer, 1261451010, new StepOneContent(lifecycleState, currentLang, activeViewModel, clientLifecycleState, context, errState, scope, retryState, client)), composer, 196608, 31);
            
            composer.S(340211512);
            // Step 2 appears only after authorization and once stepTwoInfo is set. It is always
            // passed as pending, never as complete.
            if (((UiState) lifecycleState.getValue()).running && ((UiState) lifecycleState.getValue()).qr != null) {
                StepCard(2, Strings.translate("step_2_title", currentLang), Strings.translate("step_2_hint", currentLang), Strings.translate("step_label", currentLang), Strings.translate("step_done", currentLang), false, true, composer, 1769478);
                y.y_2.b(null, null, null, null, null, I.i_2.b(composer, 969825492, new StepDetailsContent(currentLang, lifecycleState, 0)), composer, 196608, 31);
            }
            composer.t(false);
            
            composer.S(340251699);
            if (((UiState) lifecycleState.getValue()).running) {
                // Step 3 counts as filled once any of the four counters is positive. All zero (0 +
                // 0 + 0 + 0) keeps it pending.
                boolean filled = ((UiState) lifecycleState.getValue()).photos + ((UiState) lifecycleState.getValue()).videos + ((UiState) lifecycleState.getValue()).files + ((UiState) lifecycleState.getValue()).contacts > 0;
                StepCard(3, Strings.translate("step_3_title", currentLang), Strings.translate("step_3_hint", currentLang), Strings.translate("step_label", currentLang), Strings.translate("step_done", currentLang), filled, !filled, composer, 6);
                
                y.y_2.b(null, null, null, null, null, I.i_2.b(composer, 75890581, new StepDetailsContent(currentLang, lifecycleState, 1)), composer, 196608, 31);
                
                // Step 4 is complete only on OutboxStatus.DONE. It is pending while outbox items
                // exist and the status is not DONE. An empty outbox that is not DONE is neither
                // complete nor pending.
                StepCard(4, Strings.translate("step_4_title", currentLang), Strings.translate("step_4_hint", currentLang), Strings.translate("step_label", currentLang), Strings.translate("step_done", currentLang), ((UiState) lifecycleState.getValue()).outboxSendStatus == OutboxStatus.DONE, !((UiState) lifecycleState.getValue()).outbox.isEmpty() && ((UiState) lifecycleState.getValue()).outboxSendStatus != OutboxStatus.DONE, composer, 6);
                y.y_2.b(null, null, null, null, null, I.i_2.b(composer, 172422988, new StepFourContent(currentLang, lifecycleState, intentLauncher, activeViewModel, 0)), composer, 196608, 31);
            }
            composer.t(false);
            
            composer.S(340365101);
            // The log block and its scroll effect exist only while there are log lines.
            if (!((UiState) lifecycleState.getValue()).log.isEmpty()) {
                C0_2 rowState = QuotaBlockedKt.rememberScrollState(composer);
                Integer listSize = ((UiState) lifecycleState.getValue()).log.size();
                composer.S(340368066);
                // The scroll effect object is rebuilt when rowState is reported as changed.
                // listSize, the line count, is passed as its key.
                boolean rowStateChanged = composer.g(rowState);
                Object coroutineCheck = composer.J();
                if (rowStateChanged || coroutineCheck == emptyObj) {
                    coroutineCheck = new RetryDelayCoroutine(rowState);
                    composer.d0(coroutineCheck);
                }
                kotlin.jvm.functions.Function2 retryParam = (kotlin.jvm.functions.Function2) coroutineCheck;
                composer.t(false);
                A.v_2.d(composer, retryParam, listSize);
                
                y.y_2.b(null, null, null, null, null, I.i_2.b(composer, -818044330, new LogListContent(rowState, currentLang, lifecycleState)), composer, 196608, 31);
            }
            
            runtime.OutlinedSteps.s(composer, false, false, true, false);
            composer.t(false);
        }
        A0_2 lastScope = composer.v();
        if (lastScope != null) {
            // Keeps activeViewModel rather than the viewModel argument, so a view model resolved
            // by the default lookup is reused on the restarted call.
            lastScope.d = new OnboardingScreenRestart(activeViewModel, flags, 3);
        }
    }

    public static final void StepCard(int stepNumber, String title, String description, String label, String buttonText, boolean isCompleted, boolean isPending, A.t_2 composer, int flags) {
        composer.T(-1424531510);
        int changedFlags;
        // The seven parameters follow the same 3-bit layout: stepNumber in bits 1..3, title 4..6,
        // description 7..9, label 10..12, buttonText 13..15, isCompleted 16..18 and isPending
        // 19..21.
        if ((flags & 0xe) == 0) {
            changedFlags = (composer.e(stepNumber) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }
        if ((flags & 0x70) == 0) {
            changedFlags |= composer.g(title) ? 32 : 16;
        }
        if ((flags & 0x380) == 0) {
            changedFlags |= composer.g(description) ? 256 : 128;
        }
        if ((flags & 0x1c00) == 0) {
            changedFlags |= composer.g(label) ? 2048 : 1024;
        }
        if ((0xe000 & flags) == 0) {
            changedFlags |= composer.g(buttonText) ? 16384 : 8192;
        }
        if ((0x70000 & flags) == 0) {
            changedFlags |= composer.h(isCompleted) ? 131072 : 65536;
        }
        if ((0x380000 & flags) == 0) {
            changedFlags |= composer.h(isPending) ? 1048576 : 524288;
        }
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the "unchanged" code in each of
        // the seven slots. 0x2db6db masks those slot bits plus bit 0.
        if ((0x2db6db & changedFlags) == 599186 && composer.A()) {
            composer.N();
        } else {
            // Colors of the step circle, its number and the title
            long circleBg;
            long textColor;
            long titleColor;
            // isCompleted takes precedence when both isCompleted and isPending are true.
            if (isCompleted) {
                textColor = S.p_2.c;
                circleBg = accentColor;
                titleColor = mutedColor;
            } else if (isPending) {
                textColor = S.p_2.c;
                circleBg = pendingColor;
                titleColor = circleBg;
            } else {
                circleBg = S.p_2.c;
                textColor = mutedColor;
                titleColor = textColor;
            }

            M.c_2 vCenter = M.a_2.e;
            M.i_2 fillWidth = M.i_2.b;
            // The same spacing of 2 is reused as the top padding of the description.
            float spacing = 2;
            M.l_2 rowModifier = androidx.compose.foundation.layout.b_2.f(fillWidth, 0.0F, 6, 0.0F, spacing, 5);
            composer.S(693286680);
            d0.v_2 rowMeasure = q.D_2.a(q.h_2.a, vCenter, composer);
            composer.S(-1323940314);
            int rowKey = composer.N;
            u0_2 rowLocals = composer.p();
            f0.f_2.S.getClass();
            f0.j_2 applier = f0.e_2.b;
            I.d_2 rowLambda = screens.LayoutMaterializer.toComposable(rowModifier);
            boolean validApplier = composer.a instanceof A.e_2;
            if (!validApplier) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier); else composer.g0();
            f0.d_2 setMeasurePolicy = f0.e_2.e;
            A.v_2.M(composer, setMeasurePolicy, rowMeasure);
            f0.d_2 setLocals = f0.e_2.d;
            A.v_2.M(composer, setLocals, rowLocals);
            f0.d_2 colChanged = f0.e_2.f;
            if (composer.M || !Intrinsics.areEqual(composer.J(), rowKey)) {
                A.c_2.r(rowKey, composer, rowKey, colChanged);
            }
            runtime.OutlinedSteps.r(0, rowLambda, new M0_2(composer), composer, 2058660585);

            t.d_2 circleShape = t.e_2.a(999);
            n.s_2 border;
            // Only the neutral state draws a 1-wide border in borderColor. Completed and pending
            // circles get no border.
            if (!isCompleted && !isPending) {
                border = J1.a_2.a(1, borderColor);
            } else {
                border = null;
            }
            
            l0_2.a(androidx.compose.foundation.layout.c_2.g(28), circleShape, circleBg, 0L, 0.0f, 0.0f, border, 
                I.i_2.b(composer, -1848426039, new StatusBadgeContent(isCompleted, stepNumber, textColor)), 
                composer, 12582918, 56);

            J1.a_2.c(composer, androidx.compose.foundation.layout.c_2.i(fillWidth, 10));
            
            M.l_2 colModifier = q.E_2.a();
            composer.S(-483455358);
            d0.v_2 colMeasure = q.q_2.a(q.h_2.b, M.a_2.f, composer);
            composer.S(-1323940314);
            int colKey = composer.N;
            u0_2 colLocals = composer.p();
            I.d_2 colLambda = screens.LayoutMaterializer.toComposable(colModifier);
            if (!validApplier) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier); else composer.g0();
            A.v_2.M(composer, setMeasurePolicy, colMeasure);
            A.v_2.M(composer, setLocals, colLocals);
            if (composer.M || !Intrinsics.areEqual(composer.J(), colKey)) {
                A.c_2.r(colKey, composer, colKey, colChanged);
            }
            colLambda.d(new M0_2(composer), composer, 0);
            
            composer.S(2058660585);
            // For example, label "Step" with stepNumber 3 gives "Step 3.".
            N0_2.b(label + " " + stepNumber + ".", null, mutedColor, z0.s_2.c(12), null, s0.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            
            // Inner text row
            FillElement innerFrame = androidx.compose.foundation.layout.c_2.a;
            q.a_2 innerStartHome = q.h_2.d;
            composer.S(693286680);
            d0.v_2 innerMeasure = q.D_2.a(innerStartHome, vCenter, composer);
            composer.S(-1323940314);
            int innerKey = composer.N;
            u0_2 innerLocals = composer.p();
            I.d_2 innerLambda = screens.LayoutMaterializer.toComposable(innerFrame);
            if (!validApplier) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier); else composer.g0();
            A.v_2.M(composer, setMeasurePolicy, innerMeasure);
            A.v_2.M(composer, setLocals, innerLocals);
            if (composer.M || !Intrinsics.areEqual(composer.J(), innerKey)) {
                A.c_2.r(innerKey, composer, innerKey, colChanged);
            }
            runtime.OutlinedSteps.r(0, innerLambda, new M0_2(composer), composer, 2058660585);
            
            long textSize = z0.s_2.c(16);
            s0.k_2 titleWeight = s0.k_2.e;
            // (changedFlags >> 3) & 0xe moves the title slot (bits 4..6) into the first slot (bits
            // 1..3) of this text call, so its changed state carries over.
            N0_2.b(title, androidx.compose.foundation.layout.b_2.f(q.E_2.a(), 0.0f, 0.0f, 8, 0.0f, 11), titleColor, textSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changedFlags >> 3) & 0xe | 0x30C00, 0, 131024);

            composer.S(-842691206);
            // buttonText is shown only on completed steps, in accentColor. Its slot (bits 13..15)
            // is moved down by >> 12 in the same way as the title.
            if (isCompleted) {
                long labelSize = z0.s_2.c(12);
                N0_2.b(
                    buttonText,
                    null,
                    accentColor,
                    labelSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    (changedFlags >> 12) & 0xe | 0x30D80,
                    3456,
                    118738
                );
            }
            runtime.OutlinedSteps.s(composer, false, false, true, false);
            composer.t(false);
            
            composer.S(1977939157);
            if (!kotlin.text.StringsKt.isBlank(description)) {
                long descSize = z0.s_2.c(12);
                // Here >> 6 moves the description slot (bits 7..9) into bits 1..3.
                N0_2.b(
                    description,
                    androidx.compose.foundation.layout.b_2.f(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13),
                    mutedColor,
                    descSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (changedFlags >> 6) & 0xe | 0xDB0,
                    0,
                    131056
                );
            }
            runtime.OutlinedSteps.s(composer, false, false, true, false);
            runtime.OutlinedSteps.s(composer, false, false, true, false);
            composer.t(false);
        }
        A0_2 lastScope = composer.v();
        if (lastScope != null) {
            lastScope.d = new StatusPanelWrapper(stepNumber, title, description, label, buttonText, isCompleted, isPending, flags);
        }
    }

    public static final void IphoneOutboxInstructions(Language language, A.t_2 composer, int flags) {
        composer.T(-703381498);
        int changedLanguage = (flags & 0xE) == 0 ? (composer.g(language) ? 4 : 2) | flags : flags;
        
        // 0xB keeps bit 0 and the low bits of the language slot. A result of 2 means language was
        // reported unchanged.
        if ((changedLanguage & 0xB) == 2 && composer.A()) {
            composer.N();
        } else {
            q.d_2 arrangeCol = q.h_2.a;
            q.c_2 spacing = new q.c_2(6);
            composer.S(-483455358);
            M.i_2 fill = M.i_2.b;
            d0.v_2 colMeasure = q.q_2.a(spacing, M.a_2.f, composer);
            composer.S(-1323940314);
            int colKey = composer.N;
            u0_2 colLocals = composer.p();
            f0.f_2.S.getClass();
            f0.j_2 applier = f0.e_2.b;
            I.d_2 colLambda = screens.LayoutMaterializer.toComposable(fill);
            if (!(composer.a instanceof A.e_2)) {
                A.v_2.C();
                throw null;
            }
            composer.U();
            if (composer.M) composer.o(applier); else composer.g0();
            A.v_2.M(composer, f0.e_2.e, colMeasure);
            A.v_2.M(composer, f0.e_2.d, colLocals);
            f0.d_2 colChanged = f0.e_2.f;
            if (composer.M || !Intrinsics.areEqual(composer.J(), colKey)) {
                A.c_2.r(colKey, composer, colKey, colChanged);
            }
            runtime.OutlinedSteps.r(0, colLambda, new M0_2(composer), composer, 2058660585);
            
            N0_2.b(Strings.translate("outbox_iphone_title", language), null, 0L, z0.s_2.c(14), null, s0.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            
            // The step numbers are prefixed here, so the three translated step strings must not
            // carry their own "1.", "2." or "3.".
            String firstStep = "1. ".concat(Strings.translate("outbox_iphone_step1", language));
            long bodySize = z0.s_2.c(13);
            long lineHeight = z0.s_2.c(18);
            N0_2.b(firstStep, null, mutedColor, bodySize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
            N0_2.b("2. ".concat(Strings.translate("outbox_iphone_step2", language)), null, mutedColor, z0.s_2.c(13), null, null, null, 0L, null, null, z0.s_2.c(18), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
            N0_2.b("3. ".concat(Strings.translate("outbox_iphone_step3", language)), null, mutedColor, z0.s_2.c(13), null, null, null, 0L, null, null, z0.s_2.c(18), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
            
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
        }
        A0_2 lastScope = composer.v();
        if (lastScope != null) {
            lastScope.d = new OutboxTextLambda(flags, 1, language);
        }
    }

    public static final void OutboxStatusText(OutboxStatus status, int totalCells, int idleCount, boolean androidExempted, Language language, A.t_2 composer, int flags) {
        composer.T(1458978576);
        int changedFlags;
        if ((flags & 0xe) == 0) {
            changedFlags = (composer.g(status) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }
        if ((flags & 0x70) == 0) {
            changedFlags |= composer.e(totalCells) ? 32 : 16;
        }
        if ((flags & 0x380) == 0) {
            changedFlags |= composer.e(idleCount) ? 256 : 128;
        }
        if ((flags & 0x1c00) == 0) {
            changedFlags |= composer.h(androidExempted) ? 2048 : 1024;
        }
        
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "unchanged" codes of all five parameters. The
        // language slot is filled only when the caller left bits 13..15 at zero.
        if ((((0xe000 & flags) == 0 ? changedFlags | (composer.g(language) ? 16384 : 8192) : changedFlags) & 0xb6db) == 9362
                && composer.A()) {
            composer.N();
        } else if (totalCells == 0) {
            composer.S(979355593);
            String emptyText = Strings.translate("outbox_status_empty", language);
            long textSize = z0.s_2.c(13);
            N0_2.b(emptyText, null, mutedColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.t(false);
        } else if (!androidExempted) {
            composer.S(979541810);
            // Same amber colours as the PARTIAL notice below.
            l0_2.a(null, t.e_2.a(14), S.z_2.b(0xFFFFF4E5L), 0L, 0.0f, 0.0f, J1.a_2.a(1, S.z_2.b(0xFFF5C16CL)), 
                I.i_2.b(composer, 2058677716, new OutboxStatusNotice(1, language)), 
                composer, 14156160, 57);
            composer.t(false);
        } else if (status == OutboxStatus.DONE) {
            composer.S(980112768);
            l0_2.a(null, t.e_2.a(14), S.z_2.b(0xFFE8F5E9L), 0L, 0.0f, 0.0f, J1.a_2.a(1, S.z_2.b(0xFF9FD4A8L)), 
                I.i_2.b(composer, -1805372779, new OutboxStatusNotice(2, language)), 
                composer, 14156160, 57);
            composer.t(false);
        } else if (status == OutboxStatus.PARTIAL) {
            composer.S(980923666);
            l0_2.a(null, t.e_2.a(14), S.z_2.b(0xFFFFF4E5L), 0L, 0.0f, 0.0f, J1.a_2.a(1, S.z_2.b(0xFFF5C16CL)), 
                I.i_2.b(composer, -1374455978, new OutboxStatusContent(idleCount, totalCells, language)), 
                composer, 14156160, 57);
            composer.t(false);
        } else {
            // Any other status, with cells present and the exemption granted, gets the blue notice
            // built from totalCells.
            composer.S(981836833);
            l0_2.a(null, t.e_2.a(14), S.z_2.b(0xFFEAF3FFL), 0L, 0.0f, 0.0f, J1.a_2.a(1, S.z_2.b(0xFFB8D4F0L)), 
                I.i_2.b(composer, 1208074548, new OutboxTextLambda(totalCells, language)), 
                composer, 14156160, 57);
            composer.t(false);
        }
        A0_2 lastScope = composer.v();
        if (lastScope != null) {
            lastScope.d = new OutboxStatusRow(status, totalCells, idleCount, androidExempted, language, flags);
        }
    }
}
