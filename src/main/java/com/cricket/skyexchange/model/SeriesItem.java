/*
 * Read-only record of one series, with its id, name, time and title as strings, filled by
 * reflection since it has no setters or constructor.
 */
package com.cricket.skyexchange.model;

/**
 * One series: its id, name, time and title.
 */
public class SeriesItem {
    private String seriesId;
    private String seriesName;
    private String seriesTime;
    private String seriesTitle;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesTime() {
        return seriesTime;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }
}
