/*
 * A Runnable whose run does nothing for any kind; the stored kind is never read, so every instance
 * behaves the same.
 */
package dialogs;

/**
 * Merged close actions of dialogs, picked by kind. Kind 17 runs when the language screen's
 * full-screen native ad closes (TaskDispatcher kind 23); no caller tells of more to do then.
 */
public final class DialogAction implements Runnable {
    private final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 17 (the only kind used): the dialog is already closed; nothing more to do.
    }
}
