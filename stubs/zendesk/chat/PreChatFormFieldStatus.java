/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: whether a pre-chat form field
 * must be filled.
 */
package zendesk.chat;

public enum PreChatFormFieldStatus {
    REQUIRED, OPTIONAL, HIDDEN
}
