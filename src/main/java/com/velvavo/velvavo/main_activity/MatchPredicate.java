/*
 * Tells whether a UserProfile has the same tag as the stored profile u. It is used with noneMatch
 * to keep duplicate entries out of the lists.
 */
package com.velvavo.velvavo.main_activity;

import java.util.function.Predicate;

import app.pvp.UserProfile;

public final class MatchPredicate implements Predicate {
    public final int type;

    public final UserProfile u;

    @Override
    public final boolean test(Object other) {
        // type picks the helper: 0 for invited rooms, 1 for owned rooms, and any other value for
        // the user list. All three compare tags the same way.
        switch(this.type) {
            case 0:
                return InvitedRoomsListener.sameTag(u, (UserProfile)other);
            case 1:
                return OwnedRoomsListener.sameTag(u, (UserProfile)other);
            default:
                return UserListListener.sameTag(u, (UserProfile)other);
        }
    }

    public MatchPredicate(UserProfile u, int type) {
        this.type = type;
        this.u = u;
    }
}
