/*
 * Connects a dialog that lists a menu's items to that menu. A click runs the chosen item's action,
 * dismissing the dialog closes the menu through presenter, and a menu-closed callback dismisses
 * the dialog. onKey tracks MENU and BACK from press to release, so the dialog closes only on a
 * full press, and it sends other keys to the menu's shortcuts. The dialog and presenter fields
 * must be set before these callbacks fire.
 */
package util.vrk;

import util.codec.AlertDialogCompat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuHost.Callback2 {
    AlertDialogCompat dialog;
    private MenuHost.Callback2 callback;
    AnchorInfo menu;
    SecureRegistry presenter;

    public MenuDialogHelper(final AnchorInfo menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onMenuClosed(final AnchorInfo closedMenu, final boolean allMenusClosing) {
        // Dismisses when every menu is closing or when the closed menu is this helper's own.
        // Closes of other menus are ignored.
        if (allMenusClosing || closedMenu == this.menu) {
            final Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The clicked position n indexes the presenter's adapter, so the adapter must list the
        // same items, in the same order, as the dialog.
        this.menu.performItemAction((ListItem) this.presenter.getAdapter().getItem(n), 0);
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.presenter.closeMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        // 82 is KeyEvent.KEYCODE_MENU and 4 is KeyEvent.KEYCODE_BACK.
        if (n == 82 || n == 4) {
            // On the first down event (action 0 with no repeat), tracking starts on the decor
            // view's dispatcher state, so the matching up event can be recognised.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                final Window window = this.dialog.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null) {
                        final KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                final Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    final View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        final KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            this.menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Keys not consumed above fall through to the menu's shortcut handling. This includes MENU
        // or BACK when no window, decor view or dispatcher state is available.
        return this.menu.performShortcut(n, keyEvent, 0);
    }

    @Override
    public final boolean onSubMenuOpened(final AnchorInfo anchorInfo) {
        return false;
    }
}
