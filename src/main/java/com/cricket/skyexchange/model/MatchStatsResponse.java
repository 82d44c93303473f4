/*
 * Holds a match stats reply: a success flag and a list of entries, each pairing a detail text with
 * up to three title and url pairs. With no setters or constructor, its fields are filled only by
 * reflection, as JSON parsers do.
 */
package com.cricket.skyexchange.model;

import java.util.ArrayList;

/**
 * Stats of a match: a detail text and up to three titled pages.
 */
public class MatchStatsResponse {
    private boolean success;
    private ArrayList<MatchStats> matchStats;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MatchStats> getMatchStats() {
        return matchStats;
    }

    public static class MatchStats {
        private String detail;
        private String title;
        private String url;
        /**
         * May be empty; the stats test expects a page whose title is empty to get no tab.
         */
        private String title2;
        private String url2;
        private String title3;
        private String url3;

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle2() {
            return title2;
        }

        public String getUrl2() {
            return url2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getUrl3() {
            return url3;
        }
    }
}
