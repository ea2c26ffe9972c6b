/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: the Support product, initialised
 * on an initialised Zendesk.
 */
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized();
    }
}
