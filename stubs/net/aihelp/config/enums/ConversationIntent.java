// Stand-in for AIHelp (net.aihelp.config.enums): which support a conversation opens with.
package net.aihelp.config.enums;

public enum ConversationIntent {
    BOT_SUPPORT(1),
    HUMAN_SUPPORT(2);

    private final int value;

    ConversationIntent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
