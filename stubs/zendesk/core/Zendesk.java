/*
 * Stand-in for the Zendesk support SDK (zendesk.*), a support service that is not rebuilt. It keeps
 * the identity the app set and records, in order, each support screen the app asked to show (help
 * center, messaging with its engines and configuration, request list), logging each with
 * android.util.Log under the tag "Zendesk". No screen is shown.
 */
package zendesk.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public enum Zendesk {
    INSTANCE;

    private static final String TAG = "Zendesk";
    private Identity identity;
    private final List<String> shown = new ArrayList<>();

    public void setIdentity(Identity identity) {
        this.identity = identity;
        Log.i(TAG, "setIdentity " + identity);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Records a screen the app asked to show. */
    public void show(String screen) {
        shown.add(screen);
        Log.i(TAG, "show " + screen);
    }

    /** The screens asked for so far, oldest first. */
    public List<String> getShown() {
        return shown;
    }
}
