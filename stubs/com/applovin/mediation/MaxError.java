package com.applovin.mediation;

/** Stand-in for the ad SDK's error: a code and a message. */
public class MaxError {
    /** A load for a blank ad unit id. */
    public static final int INVALID_AD_UNIT_ID = -1;
    /** A show with no loaded ad. */
    public static final int AD_NOT_READY = -2;
    private final int code;
    private final String message;

    public MaxError(int code, String message) { this.code = code; this.message = message; }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
