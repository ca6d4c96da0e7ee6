/*
 * Builds an alert dialog's view tree by hand from stored texts, listeners and views.
 * DialogParams.apply copies a builder's fields into the controller, and it has to run before
 * installContent, because the icon, custom view, list and buttons are read only there. The title
 * and message can still change afterwards, since their setters write through to the views once
 * those exist. The key handlers hand events to the message's scroll view so that a long message
 * can be scrolled.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The content of an AlertDialogCompat: title, message, custom view or list, and up to three
 * buttons (positive -1, negative -2, neutral -3), laid out in the dialog's window when the
 * dialog is created. A button click reaches its listener and then dismisses the dialog.
 * DialogParams holds what AlertDialogCompat.Builder collects and applies it to a controller.
 */
public final class DialogController2 {

    private final Context context;
    private final Dialog dialog;
    private final Window window;
    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View customView;
    private ListAdapter adapter;
    /**
     * Called with the dialog and the position of the clicked row.
     */
    private DialogInterface.OnClickListener listListener;
    /**
     * Row shown as checked when the list is single-choice; -1 means no row starts checked.
     */
    private int checkedItem = -1;
    private boolean singleChoice;
    /**
     * The three button arrays share one index, the slot: 0 positive, 1 negative, 2 neutral. A null
     * text in a slot leaves that button out of the layout.
     */
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private final Message[] buttonMessages = new Message[3];
    /**
     * These views stay null until installContent creates them; the setters and the key handlers
     * check for that before using them.
     */
    private TextView titleView;
    private TextView messageView;
    private ScrollView scrollView;

    public DialogController2(Context context, Dialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
    }

    // args[0] is the controller and args[1] the message it shows.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ((DialogController2) args[0]).setMessage((CharSequence) args[1]);
        return null;
    }

    /**
     * Before installContent only the field changes, and installContent shows it later; afterwards
     * the visible view is updated at once.
     */
    public void setTitleText(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener,
                          Message message, Drawable icon) {
        // Maps the DialogInterface constants to array slots: BUTTON_POSITIVE (-1) gives 0,
        // BUTTON_NEGATIVE (-2) gives 1, BUTTON_NEUTRAL (-3) gives 2.
        int slot = -1 - whichButton;
        buttonTexts[slot] = text;
        buttonListeners[slot] = listener;
        buttonMessages[slot] = message;
    }

    /**
     * Stacks the title, the message, the custom view, the list and the button row from top to
     * bottom, then makes the stack the window's content, full width and only as tall as it needs.
     */
    public void installContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // An empty title is hidden as well as a null one, while the message area is hidden only
        // when the message is null.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        content.addView(titleView);
        scrollView = new ScrollView(context);
        messageView = new TextView(context);
        messageView.setText(message);
        scrollView.addView(messageView);
        scrollView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        content.addView(scrollView);
        if (customView != null) {
            content.addView(customView);
        }
        if (adapter != null) {
            content.addView(createList());
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons appear left to right in slot order: positive, negative, neutral.
        for (int slot = 0; slot < 3; slot++) {
            if (buttonTexts[slot] != null) {
                buttons.addView(createButton(slot));
            }
        }
        content.addView(buttons);
        window.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private ListView createList() {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // Rows are marked as checked only in single-choice mode.
        if (singleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (checkedItem > -1) {
                list.setItemChecked(checkedItem, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listListener != null) {
                listListener.onClick(dialog, position);
            }
            // A single-choice list keeps the dialog open so the pick can be changed; any other
            // list closes the dialog on its first click.
            if (!singleChoice) {
                dialog.dismiss();
            }
        });
        return list;
    }

    private Button createButton(int slot) {
        Button button = new Button(context);
        button.setText(buttonTexts[slot]);
        // Turns the slot back into the DialogInterface constant the listener expects, for example
        // slot 1 gives -2.
        int which = -1 - slot;
        button.setOnClickListener(view -> {
            if (buttonListeners[slot] != null) {
                buttonListeners[slot].onClick(dialog, which);
            }
            if (buttonMessages[slot] != null) {
                // A copy is sent, so the stored message itself stays unsent and can be copied
                // again on the next click.
                Message.obtain(buttonMessages[slot]).sendToTarget();
            }
            // Each button closes the dialog after its listener and message have run.
            dialog.dismiss();
        });
        return button;
    }

    public boolean handleKeyDown(KeyEvent event) {
        // True only when the scroll view used the event, for example an arrow key that scrolls the
        // message.
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean handleKeyUp(KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    /** What AlertDialogCompat.Builder collects for one dialog. */
    public static final class DialogParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public Drawable icon;
        public View customView;
        public CharSequence buttonText;
        public DialogInterface.OnClickListener buttonListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;
        public ListAdapter adapter;
        public DialogInterface.OnClickListener listListener;
        public int checkedItem = -1;
        public boolean checked;

        public DialogParams(Context context) {
            this.context = context;
        }

        /**
         * Buttons whose text is null are not set, so their slots stay empty and installContent
         * leaves them out; checked turns the list's single-choice mode on.
         */
        public void apply(DialogController2 controller) {
            controller.setTitleText(title);
            controller.icon = icon;
            controller.setMessage(message);
            controller.customView = customView;
            if (buttonText != null) {
                controller.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, buttonListener, null, null);
            }
            if (negativeText != null) {
                controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener, null, null);
            }
            if (neutralText != null) {
                controller.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener, null, null);
            }
            controller.adapter = adapter;
            controller.listListener = listListener;
            controller.checkedItem = checkedItem;
            controller.singleChoice = checked;
        }
    }
}
