/*
 * Holds a decoded upcomingMatches reply: a status flag and a list of matches, each with a title,
 * two team names and a date as strings. UpcomingMatchAdapter shows these matches.
 */
package app.response;

import java.util.ArrayList;

/**
 * Matches still to be played, with a status flag.
 */
public class UpcomingMatchResponse {
    /**
     * A primitive, so it reads false when the reply leaves it out.
     */
    private boolean status;
    private ArrayList<Match> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Match> getData() {
        return data;
    }

    public static class Match {
        private String matchTitle;
        private String teamA;
        private String teamB;
        private String matchDate;

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getMatchDate() {
            return matchDate;
        }
    }
}
