/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: builder().withEngines(..).show(..)
 * records the messaging (chat) screen with its engines and configurations on Zendesk.INSTANCE.
 */
package zendesk.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.core.Zendesk;

public class MessagingActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<String> engines = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            for (Engine engine : engines) {
                this.engines.add(engine.getName());
            }
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            Zendesk.INSTANCE.show("messaging engines=" + engines + " configurations=" + Arrays.toString(configurations));
        }
    }
}
