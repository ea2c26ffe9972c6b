/*
 * Stand-in for the Zendesk support SDK (zendesk.*), a support service that no registry serves and
 * that is not rebuilt: the user identity the app hands to Zendesk.
 */
package zendesk.core;

public interface Identity {
}
