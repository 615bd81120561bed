// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.personalize;

import recorder.Recorder;

public class PersonalizeApiClient {
    public static void a(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, String value) {
        Recorder.record("PersonalizeApiClient.a", client, listener, request, value);
    }

    public static void c(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, PersonalizeResponse response) {
        Recorder.record("PersonalizeApiClient.c", client, listener, request, response);
    }

    public interface OnCompleteListener {
    }
}
