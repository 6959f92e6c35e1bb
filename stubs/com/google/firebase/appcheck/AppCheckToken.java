// Stand-in for an App Check token (not served here).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
}
