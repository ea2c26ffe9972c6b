/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: the pre-chat form settings handed
 * to the messaging screen.
 */
package zendesk.chat;

import zendesk.messaging.Configuration;

public class ChatConfiguration implements Configuration {
    private final PreChatFormFieldStatus name;
    private final PreChatFormFieldStatus email;
    private final PreChatFormFieldStatus phone;

    private ChatConfiguration(PreChatFormFieldStatus name, PreChatFormFieldStatus email, PreChatFormFieldStatus phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "ChatConfiguration{name=" + name + ", email=" + email + ", phone=" + phone + "}";
    }

    public static class Builder {
        private PreChatFormFieldStatus name = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus email = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus phone = PreChatFormFieldStatus.OPTIONAL;

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            name = status;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            email = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            phone = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(name, email, phone);
        }
    }
}
