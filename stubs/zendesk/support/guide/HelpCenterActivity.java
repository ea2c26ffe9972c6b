/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: builder().show(..) records the
 * help center screen on Zendesk.INSTANCE.
 */
package zendesk.support.guide;

import android.content.Context;

import zendesk.core.Zendesk;

public class HelpCenterActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context) {
            Zendesk.INSTANCE.show("help center");
        }
    }
}
