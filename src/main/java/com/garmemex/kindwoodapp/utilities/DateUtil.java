/*
 * Converts date text between SimpleDateFormat patterns and pulls the weekday, day of month, month
 * and year out of server timestamps shaped like "yyyy-MM-dd HH:mm:ss". It also turns today's date
 * into a Hijri day, month and month name through Joda-Time's Islamic chronology. Every method
 * builds its own formatter objects and keeps no state, so calls may come in any order. Parse
 * failures are caught and printed: most string methods then return an empty string, and
 * fromStringToDate returns null. getHourFromServerTime and getMinsFromServerTime read fixed
 * character positions of "HH:mm:ss" text instead of parsing it.
 */
package com.garmemex.kindwoodapp.utilities;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.HijrahChronology;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class DateUtil {
    /**
     * Parses with fromFormat and re-renders with toFormat; both formatters use the device's
     * default locale and time zone.
     */
    public static String changeFormattedDate(String date, String fromFormat, String toFormat) {
        SimpleDateFormat fromFormatObject = new SimpleDateFormat(fromFormat);
        Date parsed = null;
        try {
            parsed = fromFormatObject.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat(toFormat);
        return format.format(parsed);
    }

    /**
     * Both formatters are built outside the try, so a malformed pattern throws, while a null or
     * non-matching date yields "". Example: "2021-03-05 14:30:00" read with SERVER_DATE_FORMAT_24
     * and written with MONTH_YEAR_FORMAT gives "March 2021" in an English locale.
     */
    @SuppressLint("LongLogTag")
    public static String getFormattedDate(String date, String fromFormat, String toFormat) {
        SimpleDateFormat fromFormatObject = new SimpleDateFormat(fromFormat);
        SimpleDateFormat toFormatObject = new SimpleDateFormat(toFormat);
        try {
            return toFormatObject.format(fromFormatObject.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * This and the next three getters each parse a 24-hour server timestamp and then format one
     * part of it. For "2021-03-05 14:30:00" they return "Friday", "05", "Mar" and "2021" in an
     * English locale, and they return "" when the text has another layout.
     */
    public static String getDayFromDate(String date) {
        String result = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat FORMATTER = new SimpleDateFormat(DateConstants.SERVER_DATE_FORMAT_24);
        SimpleDateFormat format = new SimpleDateFormat(DateConstants.DAY_FORMAT);
        try {
            result = format.format(FORMATTER.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDateFromDate(String date) {
        String result = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat FORMATTER = new SimpleDateFormat(DateConstants.SERVER_DATE_FORMAT_24);
        SimpleDateFormat format = new SimpleDateFormat(DateConstants.DATE_FORMAT);
        try {
            result = format.format(FORMATTER.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMonthFromDate(String date) {
        String result = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat FORMATTER = new SimpleDateFormat(DateConstants.SERVER_DATE_FORMAT_24);
        SimpleDateFormat formatter = new SimpleDateFormat(DateConstants.MONTH_FORMAT);
        try {
            result = formatter.format(FORMATTER.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getYearFromDate(String date) {
        String result = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat FORMATTER = new SimpleDateFormat(DateConstants.SERVER_DATE_FORMAT_24);
        SimpleDateFormat formatter = new SimpleDateFormat(DateConstants.YEAR_FORMAT);
        try {
            result = formatter.format(FORMATTER.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats the current instant in the default time zone; for example, DATE_FORMAT_SEHAR_O_IFTAR
     * gives today as "yyyy-MM-dd".
     */
    public static String getCurrentDate(String format) {
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Returns the Hijri day, month number, year and month name for today moved by differenceDays
     * days. The name comes from the islamicMonthsArray resource, which needs one entry per Hijri
     * month, starting with the first.
     */
    public static IslamicDate getCurrentIslamicDate(Context context, int differenceDays) {
        IslamicDate islamicDate = new IslamicDate();
        String[] huMonths = context.getResources().getStringArray(R.array.islamicMonthsArray);
        Date todayDate = new Date();
        DateTime date = null;

        // Any non-zero offset moves the date except -3, which is handled like 0: an offset of 1
        // gives tomorrow's Hijri date, -1 gives yesterday's and -3 gives today's.
        if ((differenceDays > 0 || differenceDays < 0) && differenceDays != -3) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);
            calendar.add(Calendar.DATE, differenceDays);
            date = new DateTime(calendar.getTime());
        } else {
            date = new DateTime(todayDate);
        }

        // Joda's Islamic chronology in the default time zone; withChronology below keeps the same
        // instant and only changes how its year, month and day are counted.
        org.joda.time.Chronology ic = IslamicChronology.getInstance();

        // Now Change the point of view to an islamic
        date = date.withChronology(ic);

        // Get some part of date such as year
        int year = date.getMonthOfYear();
        int day = date.getDayOfMonth();
        int currentYear = date.getYear();
        int currentMonth = date.getMonthOfYear();

        islamicDate.setDay(day);
        islamicDate.setYear(currentYear);
        islamicDate.setMonth(currentMonth);
        // Hijri months run from 1 to 12, so month 1 reads index 0 of the array.
        islamicDate.setMonthName(huMonths[date.getMonthOfYear() - 1]);
        return islamicDate;
    }

    /**
     * Builds today's Gregorian year, month and day from Calendar and converts them with
     * java.time's HijrahChronology.
     */
    public static void getCurrentIslamicDate() {
        Date todayDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todayDate);
        int gregYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, while LocalDate.of expects 1–12, hence the +1.
        int gregMonth = calendar.get(Calendar.MONTH) + 1;
        int gregDay = calendar.get(Calendar.DAY_OF_MONTH);
        ChronoLocalDate muhDate = HijrahChronology.INSTANCE.date(LocalDate.of(gregYear, gregMonth, gregDay));
    }

    /**
     * Shortcut for input in the 24-hour server layout; any other input gives "".
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFormattedDate(String date, String outPutFormat) {
        return getFormattedDate(date, DateConstants.SERVER_DATE_FORMAT_24, outPutFormat);
    }

    /**
     * Returns null when the text does not match dateFormat, so callers must check the result
     * before using it. A successful parse is also printed to standard output.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date fromStringToDate(String stringInput, String dateFormat) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try {
            date = format.parse(stringInput);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Shifts the instant by the default zone's offset at that moment. Example: in a +05:00 zone
     * the offset is 18,000,000 ms, so 10:00 UTC becomes 15:00 UTC, and formatting the result in
     * UTC shows the local clock time.
     */
    public static Date getDateFromGMT(Date dateToConvert) {
        long dateInLong = dateToConvert.getTime();
        long mTimeZoneOffset = TimeZone.getDefault().getOffset(dateInLong);
        Date mDate = new Date(dateInLong+mTimeZoneOffset);
        return mDate;
    }

    /**
     * Reads the first two characters of an "HH:mm:ss" string, so "14:05:30" gives 14. A length
     * other than 8 gives 0, and non-digits there make Integer.valueOf throw NumberFormatException.
     */
    public static int getHourFromServerTime(String time){
        int hr = 0;
        if (time.length() == 8)
        {
         hr = Integer.valueOf(time.substring(0,2));
        }
        return hr;
    }

    /**
     * Reads characters 3–4 of an "HH:mm:ss" string, so "14:05:30" gives 5, and other lengths give
     * 0; the local named hr holds minutes.
     */
    public static int getMinsFromServerTime(String time){
        int hr = 0;
        if (time.length() == 8)
        {
            hr = Integer.valueOf(time.substring(3,5));
        }
        return hr;
    }
}
