/*
 * Holds a decoded odds reply: the innings lines, each with a number, an id, a title and odds, all
 * as strings. OddsAdapter shows the title and the odds of each line.
 */
package com.cricket.skyexchange.model;

import java.util.ArrayList;

/**
 * Odds of a match, one entry per innings line.
 */
public class InningsResponse {
    private ArrayList<Innings> innings;

    public ArrayList<Innings> getInnings() {
        return innings;
    }

    public static class Innings {
        private String inningsNumber;
        private String inningsId;
        private String title;
        private String odds;

        public String getInningsNumber() {
            return inningsNumber;
        }

        public String getInningsId() {
            return inningsId;
        }

        public String getTitle() {
            return title;
        }

        public String getOdds() {
            return odds;
        }
    }
}
