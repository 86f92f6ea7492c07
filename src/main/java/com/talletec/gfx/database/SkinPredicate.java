/*
 * Text-matching filter with several kinds. Kind 0 checks a skin's hero sort labels, kind 1 runs a
 * free-text search across a skin and its hero's info, kind 2 checks a tag name, and kind 3 and any
 * other kind check plain string equality ignoring case, kind 3 with a non-empty check. Hero
 * details come from DatabaseHelper.getHeroInfo, so kind 0 tests, and kind 1 tests that reach the
 * hero lookup, go through the MLBBDatabase singleton.
 */
package com.talletec.gfx.database;

import catalog.SwitchMapper;

import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.TagSkin;

import filters.FilterPredicate;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

// The kind selects which text match this predicate performs.
public final class SkinPredicate implements Predicate {
    public final int kind;

    public final String query;

    public SkinPredicate(final String query, final int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0: {
                Skin skin = (Skin)object;
                Map<String, Object> heroInfo = DatabaseHelper.getHeroInfo(skin.getHeroId());
                if (heroInfo != null && !heroInfo.isEmpty() && heroInfo.containsKey("sortlabel")) {
                    Object sortLabel = heroInfo.get("sortlabel");
                    if (sortLabel instanceof List) {
                        // The hero's labels pass FilterPredicate(5) and SwitchMapper(2), then a
                        // kind 3 predicate checks whether any of them equals the query ignoring
                        // case.
                        return ((List<?>)sortLabel).stream()
                            .filter(new FilterPredicate(5))
                            .map(new SwitchMapper(2))
                            .anyMatch(new SkinPredicate(query, 3));
                    }
                }
                return false;
            }
            case 1: {
                Skin skin = (Skin)object;
                String query = this.query;
                if (skin == null) {
                    return false;
                }
                // The skin's own name and type are checked first; the hero lookup runs only when
                // neither contains the query.
                if (DatabaseHelper.containsIgnoreCase(skin.getSkinName(), query) || DatabaseHelper.containsIgnoreCase(skin.getSkinType(), query)) {
                    return true;
                }
                Map<String, Object> heroInfo = DatabaseHelper.getHeroInfo(skin.getHeroId());
                // The last term sits outside the heroInfo check. A query contained in "Skins",
                // such as "kin" or an empty query, therefore matches every non-null skin even
                // without hero info.
                return heroInfo != null && (
                    (heroInfo.containsKey("name") && DatabaseHelper.containsIgnoreCase(heroInfo.get("name").toString(), query)) || 
                    (heroInfo.containsKey("story") && DatabaseHelper.containsIgnoreCase(heroInfo.get("story").toString(), query)) || 
                    DatabaseHelper.listFieldContains(heroInfo, "sortlabel", query) ||
                    DatabaseHelper.listFieldContains(heroInfo, "roadsortlabel", query) ||
                    DatabaseHelper.listFieldContains(heroInfo, "speciality", query)
                ) || DatabaseHelper.containsIgnoreCase("Skins", query);
            }
            case 2: {
                TagSkin tagSkin = (TagSkin)object;
                return tagSkin.getTag().equalsIgnoreCase(this.query);
            }
            case 3: {
                String string = (String)object;
                // Because of the non-empty check, an empty query never matches here, unlike the
                // default case.
                return !string.isEmpty() && string.equalsIgnoreCase(this.query);
            }
            default: {
                String string = (String)object;
                return string.equalsIgnoreCase(this.query);
            }
        }
    }
}
