// Stand-in for the game-data library's skin-tag model (not served by any registry): a skin type
// and the URL of its tag image, read from skin_tag.mlbytes by DatabaseHelper.
package com.elfilibustero.mlbbdbc.models;

public final class TagSkin {
    private final String tag;
    private final String image;

    public TagSkin(String tag, String image) {
        this.tag = tag;
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }
}
