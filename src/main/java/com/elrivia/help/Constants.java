package com.elrivia.help;

/**
 * App-wide settings. Every base address comes from the system property "doctor.server".
 */
public class Constants {
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8360/";

    public static final String SERVER = server();
    public static final String SERVER_SA = SERVER;

    /**
     * Set once the mobile-data notice of the video screen has been shown in this process.
     */
    public static boolean NETNOTICE = false;

    public static H5parameter H5 = H5parameter.getInstance();

    static String server() {
        String server = System.getProperty("doctor.server", DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }
}
