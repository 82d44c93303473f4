package com.cricket.skyexchange.model;

/**
 * One match of a series; it carries the same fields as MatchInfo.
 */
public class UpcomingMatch extends MatchInfo {
}
