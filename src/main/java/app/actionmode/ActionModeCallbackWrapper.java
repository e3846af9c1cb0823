/*
 * Adapts an ActionModeHandler to Android's ActionMode.Callback2. Each callback forwards to the
 * handler's methods or reads its fields, so the handler holds all menu state and actions while
 * this class only translates the framework's calls into them. Creation fills the menu, preparation
 * refreshes items 1 to 4, and clicks and destruction are routed back to the handler.
 */
package app.actionmode;

import functions.ResponseSupplier;

import geometry.ContentRect;

import selection.ActionModeHandler;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    public final ActionModeHandler delegate;

    public ActionModeCallbackWrapper(ActionModeHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onItemClicked(mode, item);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        delegate.onCreateMenu(mode, menu);
        // Returning true tells the framework to go ahead and start the action mode.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        ResponseSupplier callback = (ResponseSupplier) delegate.onDestroy;
        // A null onDestroy means nothing runs on teardown.
        if (callback != null) callback.invoke();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        ContentRect rect = (ContentRect) delegate.contentRect;
        if (outRect != null) {
            // Each edge is narrowed to int with a plain cast before being written into the
            // framework's rect.
            outRect.set((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ActionModeHandler handler = this.delegate;
        boolean prepared;
        // When either argument is null, the items are left untouched and false is returned, which
        // tells the framework nothing was updated.
        if (mode != null && menu != null) {
            ResponseSupplier firstAction = (ResponseSupplier) handler.firstItemAction;
            prepared = true;
            ActionModeHandler.updateMenuItem(menu, 1, firstAction);
            ActionModeHandler.updateMenuItem(menu, 2, (ResponseSupplier) handler.secondItemAction);
            ActionModeHandler.updateMenuItem(menu, 3, (ResponseSupplier) handler.thirdItemAction);
            ActionModeHandler.updateMenuItem(menu, 4, (ResponseSupplier) handler.fourthItemAction);
        } else {
            prepared = false;
        }
        return prepared;
    }
}
