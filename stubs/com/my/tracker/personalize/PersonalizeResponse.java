// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.personalize;

public class PersonalizeResponse {
}
