/*
 * A selectable region with a long id, a code, a name, an icon, a letter and a popular flag. The
 * class only stores these values; it does no grouping by letter and no filtering by popular.
 */
package com.veldelia.app.data;

public class ProfileRegion {

    private long id;
    private String code;
    private String name;
    private String icon;
    private String letter;
    private boolean popular;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Exposed as getPopular rather than isPopular, like the other boolean getters in this package.
     */
    public boolean getPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

}
