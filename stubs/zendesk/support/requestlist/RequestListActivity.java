/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: builder().show(..) records the
 * request list screen on Zendesk.INSTANCE.
 */
package zendesk.support.requestlist;

import android.content.Context;

import zendesk.core.Zendesk;

public class RequestListActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context) {
            Zendesk.INSTANCE.show("request list");
        }
    }
}
