package com.talletec.gfx;

import android.text.Editable;
import android.text.TextWatcher;

import com.talletec.gfx.database.DatabaseHelper;
import com.talletec.gfx.database.SkinPredicate;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class SearchTextWatcher implements TextWatcher {
    public final RoleActivity activity;

    public SearchTextWatcher(RoleActivity roleActivity) {
        this.activity = roleActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Null or empty text passes the full skin list. Otherwise the query is lowercased in the
     * default locale and filtered into a new list, leaving roleActivity.skins unchanged.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        RoleActivity roleActivity = this.activity;
        List list = roleActivity.skins;
        HashSet entries = DatabaseHelper.tagIds;
        if (text != null && !text.isEmpty()) {
            list = (List) list.stream().filter(new SkinPredicate(text.toLowerCase(Locale.getDefault()), 1)).collect(Collectors.toList());
        }
        roleActivity.updateSkins(list);
    }
}
