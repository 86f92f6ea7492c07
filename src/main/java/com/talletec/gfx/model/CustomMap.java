/*
 * A data row for one map entry, filled by Gson from the JSON keys title, image, script and
 * graphics. The no-argument constructor lets Gson create instances before it sets the fields; the
 * four-argument one sets them directly.
 */
package com.talletec.gfx.model;

import entries.ListItem;

import com.google.gson.annotations.SerializedName;

public class CustomMap implements ListItem {
    @SerializedName("title") private String title;
    @SerializedName("image") private String image;
    @SerializedName("script") private String script;
    /**
     * JSON key "graphics" is read into this field, so getType returns that value.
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
     * Every map is a row of the same kind, 10.
     */
    @Override
    public final int getViewType() {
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
