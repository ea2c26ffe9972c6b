/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: an engine that answers in the
 * messaging screen, known here by its name.
 */
package zendesk.messaging;

public interface Engine {
    String getName();
}
