/*
 * Lists hero factions, each with a numeric code and a display label; codes run from 0 to 29 in
 * declaration order, one per constant. Both lookups scan values() linearly and return null when
 * nothing matches, and getNames returns the labels in declaration order.
 */
package catalog;

public enum HeroFaction {

    SABER(0, "S.A.B.E.R"),
    VENOM(1, "V.E.N.O.M"),
    STUN(2, "S.T.U.N"),
    ZODIAC(3, "Zodiac"),
    LIGHTBORN(4, "Lightborn"),
    BLAZING_BOUNTIES(5, "Blazing Bounties"),
    DRAGON_TAMER(6, "Dragon Tamer"),
    DUCATI(7, "Ducati"),
    ATTACK_ON_TITAN(8, "Attack on Titan"),
    JUJUTSU_KAISEN(9, "Jujutsu Kaisen"),
    SAINT_SEIYA(10, "Saint Seiya"),
    SANRIO_CHARACTERS(11, "Sanrio Characters"),
    KING_OF_FIGHTERS(12, "King of Fighters"),
    KUNG_FU_PANDA(13, "Kung Fu Panda"),
    TRANSFORMERS(14, "Transformers"),
    STAR_WARS(15, "Star Wars"),
    MISTBENDERS(16, "Mistbender"),
    NEOBEAST(17, "Neobeast"),
    PRIME(18, "Prime"),
    ELEVEN_ELEVEN(19, "11.11"),
    FIVE_ONE_FIVE(20, "515"),
    ATOMIC(21, "Atomic Pop"),
    ALLSTARS(22, "Allstars"),
    CLOUDS(23, "Clouds"),
    DAWNING_STARS(24, "Dawning Stars"),
    SPARKLE(25, "Sparkle"),
    ABYSS(26, "Abyss"),
    ZENITH(27, "Zenith"),
    ASPIRANTS(28, "Aspirants"),
    EXORCISTS(29, "Exorcists");

    private final int type;
    private final String name;

    HeroFaction(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The label match is exact and case-sensitive, so "S.A.B.E.R" finds SABER but "SABER" or
     * "Saber" returns null; a null argument also returns null.
     */
    public static HeroFaction getByName(String name) {
        for (HeroFaction faction : HeroFaction.values()) {
            if (faction.getName().equals(name)) {
                return faction;
            }
        }
        return null;
    }

    /**
     * Any code outside 0 to 29 returns null.
     */
    public static HeroFaction getByType(int type) {
        for (HeroFaction faction : HeroFaction.values()) {
            if (faction.getType() == type) {
                return faction;
            }
        }
        return null;
    }

    /**
     * Codes equal declaration positions, so in this new array index i holds the label of the
     * constant with code i.
     */
    public static String[] getNames() {
        HeroFaction[] factions = HeroFaction.values();
        String[] names = new String[factions.length];
        for (int i = 0; i < factions.length; i++) {
            names[i] = factions[i].getName();
        }
        return names;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }
}
