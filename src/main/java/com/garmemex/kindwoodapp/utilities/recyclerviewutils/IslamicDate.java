/*
 * A plain mutable holder with one getter and setter per field and no checks, so any int, even zero
 * or out of range, is kept as given.
 */
package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

/**
 * A Hijri date: day, month (1 to 12), year and the month's display name.
 */
public class IslamicDate {

    /**
     * Until a setter runs, the ints are 0 and monthName is null.
     */
    private int day;
    private int month;
    private int year;
    private String monthName;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
