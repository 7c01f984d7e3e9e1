/*
 * Static fields keep text color, shadow and offset values shared across the process, starting at
 * zero and the color string "#ffebee".
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.utility;

public class Shadow {
    public static boolean selectTab=false;
    public static int directionXaxis=0;
    public static int directionYaxis=0;
    public static int currentprogressFortextColor=0;
    public static int currentprogressFortextShadow=0;
    public static String currenttextColor = "#ffebee";
    public static String currenttextShadow = "#ffebee";
}
