/*
 * Builds user-agent text from library versions. The set given at construction is joined once into
 * versions, and getUserAgent appends the current contents of the shared holder's set on each call.
 * Both sets are rendered as space-separated name/version entries.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgent {
    public final String versions;
    public final TypedHolder holder;

    public UserAgent(Set set, TypedHolder typedHolder) {
        this.versions = buildVersionString(set);
        this.holder = typedHolder;
    }

    // Joins the entries as "name/version", separated by spaces
    public static String buildVersionString(Set set) {
        // An empty set gives an empty string. Entries follow the set's iteration order, with no
        // space after the last one.
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        TypedHolder typedHolder = this.holder;
        Set globalVersions;
        synchronized ((HashSet) typedHolder.value) {
            globalVersions = Collections.unmodifiableSet((HashSet) typedHolder.value);
        }
        // With no global entries, the fixed string is returned as is, without a trailing space.
        boolean empty = globalVersions.isEmpty();
        String versions = this.versions;
        if (empty) {
            return versions;
        }
        StringBuilder sb = new StringBuilder().append(versions).append(' ');
        Set currentVersions;
        synchronized ((HashSet) typedHolder.value) {
            // A copy, so that no registration can change the set while it is joined below.
            currentVersions = Collections.unmodifiableSet(new HashSet((HashSet) typedHolder.value));
        }
        // For example, versions "a/1" and a global set holding b/2 give "a/1 b/2".
        return sb.append(buildVersionString(currentVersions)).toString();
    }
}
