/*
 * Maps skin series display names to drawable resource ids, where 0 means the series has no icon.
 * getNames collects the names from every constant, optionally drops "Backup", and sorts them for
 * display, while getSkinTagFrom turns a name back into its icon by a case-insensitive search over
 * the same constants.
 */
package app.skin;

import com.talletec.gfx.R;

import java.util.Arrays;
import java.util.stream.Stream;

public enum SkinSeries {
    /**
     * Backup and Basic carry icon 0, the same value getSkinTagFrom returns for an unknown name, so
     * looking up either cannot be told apart from a miss.
     */
    BACKUP("Backup", 0),
    BASIC("Basic", 0),
    ELITE("Elite", R.drawable.f_elite),
    SPECIAL("Special", R.drawable.f_special),
    SUMMER("Summer", R.drawable.f_summer),
    VALENTINE("Valentine", R.drawable.f_valentine),
    HALLOWEEN("Halloween", R.drawable.f_halloween),
    CHRISTMAS("Christmas", R.drawable.f_christmas),
    EPIC("Epic", R.drawable.f_epic),
    LUCKYBOX("LuckyBox", R.drawable.f_luckybox),
    LEGEND("Legend", R.drawable.f_legend),
    MYTHIC("Mythic", R.drawable.f_mythic),
    COLLECTOR("Collector", R.drawable.f_collector),
    CREATE("Create", R.drawable.f_creat),
    CHAMPION("Champion", R.drawable.f_champion),
    LIMITED("Limited", R.drawable.f_limited),
    LIGHTBORN("Lightborn", R.drawable.f_lightborn),
    LUNARFEST("Lunarfest", R.drawable.f_lunarfest),
    MCPASS("MCPass", R.drawable.f_mcpass),
    SABER("S.A.B.E.R", R.drawable.f_saber),
    STUN("S.T.U.N", R.drawable.f_stun),
    VENOM("V.E.N.O.M", R.drawable.f_venom),
    ZODIAC("Zodiac", R.drawable.f_zodiac),
    BLAZING_BOUNTIES("Blazing Bounties", R.drawable.bb),
    DRAGON_TAMER("Dragon Tamer", R.drawable.f_dragon_tamer),
    DUCATI("Ducati", R.drawable.f_ducati),
    ATTACK_ON_TITAN("Attack on Titan", R.drawable.aot),
    JUJUTSU_KAISEN("Jujutsu Kaisen", R.drawable.jjk),
    /**
     * Both Hunter X Hunter entries share one drawable, so "HxH" and "Hunter X Hunter" resolve to
     * the same icon.
     */
    HUNTER_X_HUNTER_INITIAL("HxH", R.drawable.hxh),
    HUNTER_X_HUNTER("Hunter X Hunter", R.drawable.hxh),
    NARUTO_SHIPPUDEN("Naruto Shippuden", R.drawable.ns),
    SAINT_SEIYA("Saint Seiya", R.drawable.ss),
    SANRIO_CHARACTERS("Sanrio Characters", R.drawable.sc),
    KING_OF_FIGHTERS("King of Fighters", R.drawable.kof),
    KUNG_FU_PANDA("Kung Fu Panda", R.drawable.kfp),
    TRANSFORMERS("Transformers", R.drawable.tf),
    STAR_WARS("Star Wars", R.drawable.sw),
    MISTBENDER("Mistbender", R.drawable.mistbender),
    M_ONE("M1", R.drawable.m1),
    M_TWO("M2", R.drawable.m2),
    M_THREE("M3", R.drawable.m3),
    M_FOUR("M4", R.drawable.m4),
    M_FIVE("M5", R.drawable.m5),
    M_SIX("M6", R.drawable.m6),
    MPL("MPL", R.drawable.mpl),
    MAGICAL("Magical", R.drawable.magical),
    MSC_2018("MSC 2018", R.drawable.msc2018),
    MSC_2019("MSC 2019", R.drawable.msc2019),
    MSC_2021("MSC 2021", R.drawable.msc2021),
    MSC_2022("MSC 2022", R.drawable.msc2022),
    MSC_2023("MSC 2023", R.drawable.msc2023),
    MSC_2024("MSC 2024", R.drawable.msc2024),
    MSC_2025("MSC 2025", R.drawable.msc2025),
    MWORLD("MWorld", R.drawable.mworld),
    MYTH_2023("Myth2023", R.drawable.myth2023),
    NEOBEAST("Neobeast", R.drawable.neobeast),
    NEYMAR_JR("Neymar Jr", R.drawable.neymar_jr),
    PACQUIAO("Pacquiao", R.drawable.pacquiao),
    PRIME("Prime", R.drawable.prime),
    ELEVEN_ELEVEN("11.11", R.drawable.f_11_11),
    FIVE_ONE_FIVE("515", R.drawable.f_515),
    ATOMIC("Atomic Pop", R.drawable.f_atomic),
    ALLSTARS("Allstars", R.drawable.f_allstar),
    CLOUDS("Clouds", R.drawable.f_clouds),
    DAWNING_STARS("Dawning Stars", R.drawable.f_dawning_stars),
    ANNUAL_STARLIGHT("Annual Starlight", R.drawable.f_annual_starlight),
    STARLIGHT("Starlight", R.drawable.f_starlight),
    SPARKLE("Sparkle", R.drawable.f_sparkle),
    ANNIVERSARY("Anniversary", R.drawable.f_anniversary),
    ABYSS("Abyss", R.drawable.f_abyss),
    ZENITH("Zenith", R.drawable.f_zenith),
    ASPIRANTS("Aspirants", R.drawable.f_aspirants),
    EXORCISTS("Exorcists", R.drawable.f_exorcists),
    NEW("New", R.drawable.f_new),
    ALLSTAR("Allstar", R.drawable.f_allstar_2),
    KISHIN_DENSETSU("Kishin Densetsu", R.drawable.f_kishin),
    SOUL_VESSELS("Soul Vessels", R.drawable.f_soul_vessels),
    FMVP("FMVP", R.drawable.f_fmvp),
    PAINTED("Painted", R.drawable.f_painted),
    FAT_CAT("Fatcat", R.drawable.f_fatcat),
    GOLDER_MONTH("Golden Month", R.drawable.f_golden_month),
    MYSTIC_MEOW("Mystic Meow", R.drawable.f_mysticmeow),
    ALL_STAR_2025("Allstar 2025", R.drawable.f_allstar_2025),
    DINO_PALS("Dino Pals", R.drawable.f_dino_pals);

    /**
     * Display name used for listing and matching, which differs from the constant's own name, e.g.
     * MSC_2018 holds "MSC 2018".
     */
    private final String name;
    /**
     * Drawable resource id, or 0 for a series without an icon.
     */
    private final int icon;

    /**
     * Keeps "Backup" in the list, since the filter removes it only when extra is true.
     */
    public static String[] getNames() {
        return getNames(false);
    }

    public static String[] getNames(boolean extra) {
        // Names come from values() in declaration order and nothing removes duplicates, though the
        // declared names are all distinct.
        String[] names = Stream.of(values())
                .map(SkinSeries::getName)
                .filter(name -> acceptsName(name, extra))
                .toArray(String[]::new);

        // String natural order is case-sensitive and by character code, so "11.11" and "515" come
        // before any letter and "MCPass" precedes "MPL" because 'C' precedes 'P'.
        Arrays.sort(names); // sorts alphabetically
        return names;
    }

    public static boolean acceptsName(String name, boolean extra) {
        // Accepts every name when extra is false; when extra is true only the exact,
        // case-sensitive "Backup" is rejected.
        return !extra || !name.equals("Backup");
    }

    public static String[] newStringArray(int size) {
        // Every slot of the new array is null.
        return new String[size];
    }

    /**
     * Returns the icon of the first constant in declaration order whose name matches ignoring
     * case, so "mpl" gives the MPL drawable; a null or unknown name gives 0.
     */
    public static int getSkinTagFrom(String name) {
        for (SkinSeries skin : SkinSeries.values()) {
            if (skin.getName().equalsIgnoreCase(name)) {
                return skin.getIcon();
            }
        }
        return 0;
    }

    SkinSeries(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
