/*
 * Holds the base addresses of backend endpoints and the plant image folder as shared static
 * strings.
 */
package com.peltador.ayurveda.util;

public class Webservice {
    public static String tips = "http://backend.example/aurveda/tips.php?";
    public static String plants = "http://backend.example/aurveda/medi.php?";
    public static String plantsimage = "http://backend.example/aurveda/plants/";
}
