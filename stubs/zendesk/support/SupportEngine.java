/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: the support (ticket) engine of the
 * messaging screen.
 */
package zendesk.support;

import zendesk.messaging.Engine;

public class SupportEngine implements Engine {

    public static Engine engine() {
        return new SupportEngine();
    }

    @Override
    public String getName() {
        return "Support";
    }
}
