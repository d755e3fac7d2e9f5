package app.host;

import ui.prompt.AbstractPrompt;

/**
 * Binds a prompt to the view, which shows it.
 */
public interface PromptHost {
    /**
     * Takes any AbstractPrompt subclass, so one host shows every prompt kind.
     */
    void showPrompt(AbstractPrompt prompt);
}
