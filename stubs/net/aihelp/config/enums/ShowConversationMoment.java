// Stand-in for AIHelp (net.aihelp.config.enums): when the FAQ offers a conversation.
package net.aihelp.config.enums;

public enum ShowConversationMoment {
    NEVER(1),
    ALWAYS(2),
    ONLY_IN_ANSWER_PAGE(3),
    AFTER_MARKING_UNHELPFUL(4);

    private final int value;

    ShowConversationMoment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
