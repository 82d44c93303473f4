/*
 * Models one live match row. It is filled by reflection from the match list JSON, and its score
 * fields are updated in place when a broadcast arrives. The summary is cached: getSummary() builds
 * it on first use. After setScore1, setScore2 or setOvers1, a caller must call refresh(), since
 * the setters do not clear the cache. summary, liveState and lastUpdate are transient, so
 * serialization skips them.
 */
package items;

import com.cricket.skyexchange.model.ScoreUpdate;

/**
 * One live match of the live list. Its row shows the summary that refresh() builds from the
 * teams, scores and overs, the status and both logos.
 */
public class MatchItem {
    private int matchId;
    private String seriesId;
    private String teamA;
    private String teamB;
    private String teamALogo;
    private String teamBLogo;
    private String score1;
    private String score2;
    private String overs1;
    private String status;
    private String statusJson;
    private String footerUrl;
    private String footerRed;
    /**
     * Null until first built; any null part is printed as "null".
     */
    private transient String summary;
    /**
     * 1 once a broadcast score has been applied to this item.
     */
    public transient int liveState;
    public transient ScoreUpdate lastUpdate;

    /**
     * Rebuilds the summary line from the current teams, scores and overs.
     */
    public void refresh() {
        // With teamA A11, score1 99/4, overs1 9.3, teamB B11 and an empty score2, this gives "A11
        // 99/4 (9.3)  v  B11 ", ending in a space.
        summary = teamA + " " + score1 + " (" + overs1 + ")  v  " + teamB + " " + score2;
    }

    public String getSummary() {
        if (summary == null) {
            refresh();
        }
        return summary;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setOvers1(String overs1) {
        this.overs1 = overs1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusJson() {
        return statusJson;
    }

    public String getFooterUrl() {
        return footerUrl;
    }

    public String getFooterRed() {
        return footerRed;
    }
}
