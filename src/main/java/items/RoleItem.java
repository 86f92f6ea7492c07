package items;

/**
 * A hero role that opens its own skin screen; roleType goes to RoleActivity as the extra
 * "role_type".
 */
public class RoleItem {
    /**
     * Sent as the extra "role_type"; the skin screen reads its role from it.
     */
    public final String roleType;

    public RoleItem(String roleType) {
        this.roleType = roleType;
    }
}
