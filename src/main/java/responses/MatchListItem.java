/*
 * Read-only record of one match list entry: title, date and venue strings, set only by
 * reflection-based parsing.
 */
package responses;

/**
 * One entry of the match list: its title, date and venue.
 */
public class MatchListItem {
    private String matchTitle;
    private String matchDate;
    private String venue;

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
