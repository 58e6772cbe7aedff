/*
 * Keeps one eagerly built, process-wide instance whose public currentYear field any caller can
 * read or write.
 */
package com.talranex.kzl.talranex.apps;

public class ThingyanYearCurrent {

    private static ThingyanYearCurrent instance = null;
    /**
     * Stays -1 until some caller assigns a year.
     */
    public int currentYear = -1;

    private ThingyanYearCurrent() {
    }

    public static ThingyanYearCurrent getInstance() {
        return instance;
    }

    static {
        try {
            instance = new ThingyanYearCurrent();
        } catch (Exception e) {
            throw new RuntimeException("Exception occured in creating singleton instance");
        }
    }
}
