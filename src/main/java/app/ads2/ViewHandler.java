package app.ads2;

import ui.prompt.AbstractPrompt;

/**
 * Handles dismissing the view and binding a prompt to it.
 */
public interface ViewHandler {
    void dismiss();

    void bind(AbstractPrompt prompt);
}
