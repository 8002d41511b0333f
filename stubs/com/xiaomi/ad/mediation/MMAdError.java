package com.xiaomi.ad.mediation;

/** Stand-in for the Xiaomi mediation SDK's ad error. */
public class MMAdError {
    public static final int ERROR_APP_ID = -100;
    public static final int ERROR_NOT_INIT = -200;
    public static final int ERROR_NO_FILL = -300;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{" + errorCode + ", " + errorMessage + "}";
    }
}
