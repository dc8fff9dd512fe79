package com.veldano.apponsor.client.lib.messages;

/**
 * Whether the user approved the registration on the register screen.
 */
public class ApproveResponse extends Response {

	private boolean approved;

	public ApproveResponse(boolean approved) {
		this.approved = approved;
		// The key ends in "yes" or "no", as in apponsor.messages.response.approve.yes.
		this.messageKey = "apponsor.messages.response.approve." + (approved ? "yes" : "no");
	}

	public boolean isApproved() {
		return approved;
	}
}
