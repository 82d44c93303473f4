/*
 * Reads the nested status code from a live list item's status JSON; status stays null unless the
 * parsed JSON supplies it.
 */
package com.cricket.skyexchange.model;

/**
 * The status JSON a live list item carries, such as {"status":{"code":"1"}}.
 */
public class MatchStatus {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
