/*
 * Holds one emoji string; fromCodePoint builds it from a single code point, as a surrogate pair
 * for supplementary points.
 */
package com.auv.fun.emojilibs.emoji;

/**
 * One emoji: the text it inserts.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
