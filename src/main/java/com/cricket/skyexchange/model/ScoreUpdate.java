/*
 * Holds one broadcast score: the id of the match it targets plus score, overs and status strings.
 * A field the broadcast omits stays null, or 0 for the id.
 */
package com.cricket.skyexchange.model;

/**
 * A live score update, as the score feed broadcasts it.
 */
public class ScoreUpdate {
    private int matchId;
    private String score1;
    private String score2;
    private String overs1;
    private String status;

    public int getMatchId() {
        return matchId;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getOvers1() {
        return overs1;
    }

    public String getStatus() {
        return status;
    }
}
