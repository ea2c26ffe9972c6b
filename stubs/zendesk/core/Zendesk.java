/*
 * Stand-in for the Zendesk support SDK (zendesk.*), a support service that is not rebuilt. It keeps
 * the settings of init, the identity the app set and records, in order, each support screen the app
 * asked to show (help center, messaging with its engines and configuration, request list), logging
 * each with android.util.Log under the tag "Zendesk". No screen is shown. Like the SDK, it keeps no
 * identity before init, and no screen before Support is initialised as well: it logs the refusal.
 */
package zendesk.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Support;

public enum Zendesk {
    INSTANCE;

    private static final String TAG = "Zendesk";
    private String url;
    private Identity identity;
    private final List<String> shown = new ArrayList<>();

    public void init(Context context, String url, String appId, String clientId) {
        this.url = url;
        Log.i(TAG, "init " + url + " appId=" + appId + " clientId=" + clientId);
    }

    public boolean isInitialized() {
        return url != null;
    }

    public void setIdentity(Identity identity) {
        if (!isInitialized()) {
            Log.w(TAG, "setIdentity refused: Zendesk is not initialised");
            return;
        }
        this.identity = identity;
        Log.i(TAG, "setIdentity " + identity);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Records a screen the app asked to show. */
    public void show(String screen) {
        if (!Support.INSTANCE.isInitialized()) {
            Log.w(TAG, "show " + screen + " refused: Support is not initialised");
            return;
        }
        shown.add(screen);
        Log.i(TAG, "show " + screen);
    }

    /** The screens asked for so far, oldest first. */
    public List<String> getShown() {
        return shown;
    }
}
