/*
 * Holds a scorecard reply: a success flag and one PlayerScore for each player in each innings.
 * Each entry repeats its team, team name, innings and team total alongside the player's name,
 * image, dismissal, runs and balls. All values are read-only strings.
 */
package responses;

import java.util.ArrayList;

/**
 * Player scores of a match, one entry a player in an innings.
 */
public class ScoreCardResponse {
    private boolean success;
    private ArrayList<PlayerScore> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PlayerScore> getData() {
        return data;
    }

    public static class PlayerScore {
        /**
         * The tests treat only the exact values "Team A" and "Team B" as headed sides; any other
         * spelling is grouped differently.
         */
        private String team;
        private String teamName;
        private String innings;
        private String totalScore;
        private String playerName;
        private String playerImage;
        private String dismissal;
        private String runs;
        private String balls;

        public String getTeam() {
            return team;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getInnings() {
            return innings;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getDismissal() {
            return dismissal;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }
    }
}
