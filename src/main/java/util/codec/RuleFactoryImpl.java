/*
 * Rule factory whose createRule ignores its node, context and router and always returns an
 * EmptyRule named after the factory. That rule's validate returns an empty set for every input.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Set;

public final class RuleFactoryImpl extends RuleFactory {
    public RuleFactoryImpl(String name) {
        super(name);
    }

    @Override
    public final Result2 createRule(String name, JsonNode node, RuleContext ruleContext, CallRouter callRouter) {
        // The byte argument only selects EmptyRule's package-visible constructor, which discards
        // it.
        return new EmptyRule(this.getName(), ((byte) 0));
    }

    // Rule that never reports anything.
    static final class EmptyRule extends FindingRule {
        EmptyRule(String name, byte unused) {
            this(name);
        }

        private EmptyRule(String name) {
            super(name);
        }

        @Override
        public final Set<Message2> validate(JsonNode node, JsonNode parentNode, String path) {
            return Collections.emptySet();
        }
    }
}
