package delegate;

/**
 * The list adapter that holds module rows, as its rows see it: a row asks it to drop a user's rows.
 */
public interface ModuleDelegateAdapter {

    /** Removes every row of user uid (after blocking or unfollowing the user). */
    void deleteUserWithId(int uid);
}
