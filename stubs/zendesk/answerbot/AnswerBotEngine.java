/*
 * Stand-in for the Zendesk support SDK (zendesk.*), not rebuilt: the answer bot engine of the
 * messaging screen.
 */
package zendesk.answerbot;

import zendesk.messaging.Engine;

public class AnswerBotEngine implements Engine {

    public static Engine engine() {
        return new AnswerBotEngine();
    }

    @Override
    public String getName() {
        return "AnswerBot";
    }
}
