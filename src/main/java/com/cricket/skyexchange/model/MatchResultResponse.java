/*
 * Holds a decoded results reply: a list of finished matches, each with a numeric id, a match name,
 * team names and result text. MatchResultAdapter shows the name, the teams and the result.
 */
package com.cricket.skyexchange.model;

import java.util.ArrayList;

/**
 * One page of finished matches.
 */
public class MatchResultResponse {
    private ArrayList<Match> data;

    public ArrayList<Match> getData() {
        return data;
    }

    public static class Match {
        /**
         * An int, so it reads 0 when the reply leaves it out.
         */
        private int matchId;
        private String matchT;
        private String match;
        private String teamA;
        private String teamB;
        private String result;

        public int getMatchId() {
            return matchId;
        }

        public String getMatchT() {
            return matchT;
        }

        public String getMatch() {
            return match;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getResult() {
            return result;
        }
    }
}
