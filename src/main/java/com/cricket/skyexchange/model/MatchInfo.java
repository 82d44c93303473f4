/*
 * One decoded entry of the matchInfo reply, which arrives as a list. It holds the team names, the
 * logo names, the title, the date and the venue, all as strings, and it offers only getters.
 */
package com.cricket.skyexchange.model;

/**
 * Summary of one match: its teams, their logos, title, date and venue.
 */
public class MatchInfo {
    private String teamA;
    private String teamB;
    private String teamALogo;
    private String teamBLogo;
    private String matchTitle;
    private String matchDate;
    private String venue;

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getVenue() {
        return venue;
    }
}
