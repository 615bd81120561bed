// Stand-in for Google's User Messaging Platform (consent forms, not rebuilt here).
package com.google.android.ump;

public class FormError {
}
