package com.talletec.gfx;

import android.os.Bundle;

import com.elfilibustero.mlbbdbc.models.Skin;

import dialogs.HeroDetailFragment;

/**
 * What the main screen's lists and its settings sheet report to it: they reach the screen through
 * activity, and a skin chosen in a list opens its hero's sheet.
 */
public final class MainActivityCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onSkinClick(Skin skin) {
        HeroDetailFragment fragment = new HeroDetailFragment();
        Bundle args = new Bundle();
        // The sheet gets only the hero's id, not the skin that was clicked.
        args.putInt("hero_id", skin.getHeroId());
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "BottomHeroDetailFragment");
    }
}
