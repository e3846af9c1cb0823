// Stand-in for material3 OutlinedTextField (readable name): an EditText whose edits go to onValueChange;
// its selection menu goes through app/actionmode's ActionModeCallbackWrapper.
package material;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextFieldKt {
    public static void OutlinedTextField(String value, kotlin.jvm.functions.Function1 onValueChange, String label, boolean password,
            runtime.Composer composer) {
        EditText field = composer.beginNode(-1800, c -> {
            EditText e = new EditText(c);
            // Always single-line, unlike material3's OutlinedTextField, whose singleLine defaults
            // to false.
            e.setSingleLine(true);
            selection.ActionModeHandler menu = new selection.ActionModeHandler();
            menu.firstItemAction = (functions.ResponseSupplier) () -> e.onTextContextMenuItem(android.R.id.copy);
            menu.secondItemAction = (functions.ResponseSupplier) () -> e.onTextContextMenuItem(android.R.id.paste);
            menu.thirdItemAction = (functions.ResponseSupplier) () -> e.onTextContextMenuItem(android.R.id.cut);
            menu.fourthItemAction = (functions.ResponseSupplier) () -> e.onTextContextMenuItem(android.R.id.selectAll);
            e.setCustomSelectionActionModeCallback(new app.actionmode.ActionModeCallbackWrapper(menu));
            return e;
        });
        field.setHint(label);
        // A field that is not a password gets the email-address input type here, whereas material3
        // defaults to plain text keyboard options.
        int inputType = password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        if (field.getInputType() != inputType) field.setInputType(inputType);
        Object old = field.getTag();
        if (old instanceof TextWatcher) field.removeTextChangedListener((TextWatcher) old);
        if (!value.contentEquals(field.getText())) field.setText(value);
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                onValueChange.invoke(s.toString());
            }
        };
        field.addTextChangedListener(watcher);
        field.setTag(watcher);
        M.i_2.apply(androidx.compose.foundation.layout.c_2.a, field, field);
        composer.endNode();
    }
}
