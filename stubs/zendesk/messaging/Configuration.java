/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: a setting handed to the
 * messaging screen.
 */
package zendesk.messaging;

public interface Configuration {
}
