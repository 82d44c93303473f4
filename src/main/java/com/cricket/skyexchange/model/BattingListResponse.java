/*
 * Holds a decoded batting reply: a list of batsmen, each with a team, a name, an image name, and
 * runs, balls, fours and sixes. All the figures are strings, so BowlerAdapter joins them into text
 * without parsing; the class offers only getters.
 */
package com.cricket.skyexchange.model;

import java.util.ArrayList;

/**
 * Batting list of a match, one entry a batsman.
 */
public class BattingListResponse {
    private ArrayList<Batsman> data;

    public ArrayList<Batsman> getData() {
        return data;
    }

    public static class Batsman {
        private String team;
        private String playerName;
        private String playerImage;
        private String runs;
        private String balls;
        private String fours;
        private String sixes;

        public String getTeam() {
            return team;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }
    }
}
