/*
 * SimpleDateFormat pattern strings kept as constants so screens and DateUtil share one spelling of
 * each layout. DateUtil parses server timestamps with SERVER_DATE_FORMAT_24 and renders parts of
 * them with the YEAR, MONTH, DAY and DATE formats.
 */
package com.garmemex.kindwoodapp.utilities;

public interface DateConstants {
    String YEAR_FORMAT = "yyyy";
    String MONTH_FORMAT = "MMM";
    String THREE_CHARACTER_MONTH_YEAR_FORMAT = "MMM yyyy";
    String MONTH_YEAR_FORMAT = "MMMM yyyy";
    String DAY_FORMAT = "EEEE";
    String DATE_FORMAT = "dd";
    String TIME_FORMAT = "HH:mm:ss";
    String TIME_FORMAT_24_SEC = "HH:mm:ss";
    /**
     * "hh" counts hours 01–12, while "KK" in TIME_FORMAT_AM_PM_REAL counts 00–11, so noon prints
     * as "12:00 PM" here and as "00:00 PM" there.
     */
    String TIME_FORMAT_AM_PM = "hh:mm aa";

    String TIME_FORMAT_AM_PM_REAL = "KK:mm aa";
    String MINUTES_FORMAT = "mm";
    String MILLISECONDS_FORMAT = "SSS";
    String DATE_TIME_FORMAT_AM_PM = "hh:mm aa, dd MMM yyyy";
    String SERVER_DATE_FORMAT_DATE_ONLY = "dd MMMM yyyy";

    /**
     * "hh" reads and writes the hour as 01–12 with no am/pm field; the 24-hour variant below uses
     * "HH" (00–23).
     */
    String SERVER_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";
    String SERVER_DATE_FORMAT_24 = "yyyy-MM-dd HH:mm:ss";
    String ASK_IMAM_QUESTION_DATE_FORMAT = "MMMM dd,yyyy";
    String ANDROID_DATE_FORMAT = "MMM dd, yyyy hh:mm:ss aa";
    String DAY_DATE_FORMAT = "EEEE, dd MMM yyyy";

    String DAY_DATE_FULL_MONTH_FORMAT = "EEEE, dd MMMM yyyy";
    String DATE_FORMAT_SEHAR_O_IFTAR = "yyyy-MM-dd";
    String TWENTY_FOUR_HOUR_TIME_FORMAT = "HH:mm";


}
