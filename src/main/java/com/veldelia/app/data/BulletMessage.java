/*
 * Holds one bullet-chat line: the text, two independent boolean flags, and the sending member's
 * nickname and level. The accessors store and return values unchanged; the flag setters are named
 * setGongGao and setWarning, without the is prefix the fields carry.
 */
package com.veldelia.app.data;

/**
 * A line of the call's bullet chat.
 */
public class BulletMessage {

    private boolean isGongGao;
    private boolean isWarning;
    private Member member;
    private String text_content;

    public boolean isGongGao() {
        return isGongGao;
    }

    public void setGongGao(boolean isGongGao) {
        this.isGongGao = isGongGao;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setWarning(boolean isWarning) {
        this.isWarning = isWarning;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    /**
     * Sender details; the message's member stays null until setMember is called. level_num
     * defaults to 0 and nick_name to null.
     */
    public static class Member {

        private int level_num;

        private String nick_name;

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
