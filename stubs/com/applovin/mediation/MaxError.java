// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): a load or display error.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError: " + message;
    }
}
