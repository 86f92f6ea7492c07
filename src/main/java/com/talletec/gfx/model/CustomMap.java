package com.talletec.gfx.model;

import item.ListItem;

import com.google.gson.annotations.SerializedName;

public class CustomMap implements ListItem {
    @SerializedName("title") private String title;
    @SerializedName("image") private String image;
    @SerializedName("script") private String script;
    /**
     * The JSON key "graphics" is stored in type.
     */
    @SerializedName("graphics") private String type;

    public CustomMap() {}
    public CustomMap(String title, String image, String script, String type) {
        this.title = title;
        this.image = image;
        this.script = script;
        this.type = type;
    }
    /**
     * Every map reports the same weight, 10.
     */
    @Override
    public final int getWeight() {
        return 10;
    }
    public final String getImage() {
        return image;
    }
    public final String getScript() {
        return script;
    }
    public final String getTitle() {
        return title;
    }
    public final String getType() {
        return type;
    }
}
