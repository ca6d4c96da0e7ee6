package com.welrotec.fido.uaf.internal.client;

/**
 * Matches when the criteria name no attachment hint, or the authenticator has one of its bits.
 */
class AttachmentHintMatcher implements Matchable {
    @Override
    public boolean isMatch(Args args) {
        if (args.criteria.attachmentHint() == null) {
            return true;
        }
        return (args.authenticator.attachmentHint() & args.criteria.attachmentHint().intValue()) != 0;
    }
}
