/*
 * Holds a decoded bowling reply: a list of bowlers, each with a team, a name, an image name, and
 * overs, maidens, runs and wickets. The figures are strings, which FallOfWicketAdapter joins as
 * "overs-maidens-runs-wickets" without parsing; the class offers only getters.
 */
package com.cricket.skyexchange.model;

import java.util.ArrayList;

/**
 * Bowling list of a match, one entry a bowler.
 */
public class BowlingListResponse {
    private ArrayList<Bowler> data;

    public ArrayList<Bowler> getData() {
        return data;
    }

    public static class Bowler {
        private String team;
        private String playerName;
        private String playerImage;
        private String overs;
        private String maidens;
        private String runs;
        private String wickets;

        public String getTeam() {
            return team;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }
    }
}
