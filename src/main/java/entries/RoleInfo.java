package entries;

import items.RoleItem;

/**
 * A role card: two images, the role's name (also its role type) and the heroes it has.
 */
public final class RoleInfo extends RoleItem {
    public final int primaryImageRes;
    public final int secondaryImageRes;
    public final String role;
    public final String availableHeroes;

    public RoleInfo(int primaryImageRes, int secondaryImageRes, String role, String availableHeroes) {
        // The role name also becomes roleType, the extra that opens this role's skin screen.
        super(role);
        this.primaryImageRes = primaryImageRes;
        this.secondaryImageRes = secondaryImageRes;
        this.role = role;
        this.availableHeroes = availableHeroes;
    }
}
