// Stand-in for Play Core's local-testing failure (Play library, not rebuilt here).
package com.google.android.play.core.common;

public class LocalTestingException extends Exception {
    public LocalTestingException(String message) {
        super(message);
    }
}
