/*
 * Hosts the whole UI in a plain Activity that is its own ViewModelStoreOwner. onCreate applies the
 * saved language, builds a vertical root, gets TransferViewModel from its store and sets composed
 * content that calls appRoot. On each composition appRoot collects the client's account state and
 * the language state, then picks either the signed-out card built from OnboardingContent or
 * OnboardingScreen. Activity results and permission results are forwarded to
 * ClientConfig.client.dispatch, and onDestroy disposes the composition before clearing the store.
 */
package com.example.localtransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import account.SignedOutState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.client.Client;
import app.core.ClientConfig;
import app.language.Language;
import app.language.LanguageManager;
import app.onboarding.ActionResultHandler;
import app.onboarding.ConstantSupplier;
import app.onboarding.OnboardingContent;
import app.onboarding.OnboardingScreensKt;
import app.onboarding.TransferViewModel;
import composables.ComposableLambdaKt;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtil;
import runtime.MutableState;
import runtime.State;

/**
 * The launcher activity: signed out it shows the auth screen, otherwise the main screen, and it
 * switches when the account state changes. Activity results go to the launchers that asked.
 */
public class MainActivity extends Activity implements ViewModelStoreOwner {
    private final ViewModelStore store = new ViewModelStore();
    private Composer composer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager.applySavedLanguage(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        // The same view model OnboardingScreen's default lookup finds (same store, same default key).
        TransferViewModel viewModel = ViewModelProvider.Companion.create(store, androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory.INSTANCE, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + TransferViewModel.class.getCanonicalName(),
                        kotlin.jvm.JvmClassMappingKt.getKotlinClass(TransferViewModel.class));
        // The client is fetched once here and shared by every composition of appRoot.
        Client client = Client.Companion.getInstance(this);
        composer = Composer.setContent(this, root, this, (c, changed) -> {
            appRoot(client, viewModel, (Composer) c);
            return Unit.INSTANCE;
        });
    }

    private void appRoot(Client client, TransferViewModel viewModel, Composer composer) {
        State account = ComposerUtil.t(client.state, composer);
        State language = ComposerUtil.t(LanguageManager.languageState, composer);
        // Only the exact SignedOutState value selects the auth branch; any other account value
        // shows the main screen.
        if (SignedOutState.INSTANCE.equals(account.getValue())) {
            composer.startReplaceableGroup(-1180001);
            // mode starts from ConstantSupplier.EMPTY_TITLE and is kept across recompositions of
            // this branch.
            MutableState mode = (MutableState) composer.remember(-1180002, ConstantSupplier.EMPTY_TITLE);
            A.F_2 scope = (A.F_2) composer.remember(-1180003, () -> new A.F_2(ComposerUtil.x(composer)));
            // A new OnboardingContent is built on each recomposition, but it reads the remembered
            // mode, so the form's mode carries over.
            OnboardingContent content = new OnboardingContent((Language) language.getValue(), mode, new ActionResultHandler(viewModel, this, 0), scope.a, client);
            y.l0_2.a(androidx.compose.foundation.layout.c_2.b, null, app.onboarding.AuthColors.white, 0L, 0f, 0f, null,
                    ComposableLambdaKt.composableLambda(composer, -1180004, content), composer, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceableGroup(-1180005);
            OnboardingScreensKt.OnboardingScreen(null, composer, 0);
            composer.endGroup(false);
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that dispatch does not take (it returns false) falls through to the Activity
        // default; permission results below are dispatched with no fallback.
        if (!ClientConfig.client.dispatch(requestCode, f.b_2.contentResult(resultCode, data))) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ClientConfig.client.dispatch(requestCode, f.b_2.permissionsResult(permissions, grantResults));
    }

    @Override
    protected void onDestroy() {
        // composer is null only if onCreate never reached setContent. The composition is disposed
        // first, and then the store is cleared, which ends the view models it holds.
        if (composer != null) composer.dispose();
        store.clear();
        super.onDestroy();
    }
}
