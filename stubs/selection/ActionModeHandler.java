// Stand-in for Compose's TextActionModeCallback (readable name): the text field's selection menu
// (1 copy, 2 paste, 3 cut, 4 select all), each item shown while its action is set.
package selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeHandler {
    public Object onDestroy;
    public Object firstItemAction;
    public Object secondItemAction;
    public Object thirdItemAction;
    public Object fourthItemAction;
    public Object contentRect;

    private static final int[] TITLES = {android.R.string.copy, android.R.string.paste, android.R.string.cut, android.R.string.selectAll};

    public boolean onItemClicked(ActionMode mode, MenuItem item) {
        Object[] actions = {firstItemAction, secondItemAction, thirdItemAction, fourthItemAction};
        int id = item.getItemId();
        if (id < 1 || id > 4 || actions[id - 1] == null) return false;
        ((kotlin.jvm.functions.Function0) actions[id - 1]).invoke();
        if (mode != null) mode.finish();
        return true;
    }

    public boolean onCreateMenu(ActionMode mode, Menu menu) {
        updateMenuItem(menu, 1, (kotlin.jvm.functions.Function0) firstItemAction);
        updateMenuItem(menu, 2, (kotlin.jvm.functions.Function0) secondItemAction);
        updateMenuItem(menu, 3, (kotlin.jvm.functions.Function0) thirdItemAction);
        updateMenuItem(menu, 4, (kotlin.jvm.functions.Function0) fourthItemAction);
        return true;
    }

    public static void updateMenuItem(Menu menu, int id, kotlin.jvm.functions.Function0 action) {
        if (action != null && menu.findItem(id) == null) menu.add(0, id, id, TITLES[id - 1]);
        else if (action == null && menu.findItem(id) != null) menu.removeItem(id);
    }
}
