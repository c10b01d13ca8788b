// Stand-in for Play Games' LeaderboardsClient: the last score sent to each board is kept in memory.
package com.google.android.gms.games;

import java.util.LinkedHashMap;
import java.util.Map;

public class LeaderboardsClient {
    /** Leaderboard id -> last score submitted, for tests. */
    public static final Map<String, Long> submitted = new LinkedHashMap<>();

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        // Keeps the last score, not the best one as Play Games does.
        submitted.put(leaderboardId, score);
    }
}
