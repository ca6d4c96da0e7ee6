/*
 * Declares the contract for handing ASM requests from the client to an authenticator layer.
 * register, authenticate and deregister return nothing, so their results must come back through
 * the environment's Callback, while getInfo and getRegistrations return an AsmResponse directly.
 * An OperationEnvironment is made by a Builder seeded from a ClientOperationEnvironment, and
 * callback() must be set before build().
 */
package com.welrotec.fido.uaf.internal.client.port;

import android.content.Context;

import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.FidoUiCallbacks;
import com.welrotec.fido.uaf.internal.client.ClientOperationEnvironment;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;

public interface ClientAsmPort {

	void register(AsmRequest request, OperationEnvironment environment);

	void authenticate(AsmRequest request, OperationEnvironment environment);

	void deregister(AsmRequest request, OperationEnvironment environment);

	AsmResponse getInfo(AsmRequest request);

	AsmResponse getRegistrations(AsmRequest request, Context context);

	class OperationEnvironment {

		private final Context context;
		private final Callback clientAsmPortCallback;
		private final FidoUiCallbacks uiCallbacks;
		private Authenticator authenticator;

		/**
		 * All fields are copied first and then checked. build() throws IllegalStateException when
		 * the seeding environment gave a null context or null UI callbacks, or when callback() was
		 * never called or was given null. The authenticator is not checked and may be null.
		 */
		private OperationEnvironment(Builder builder) {
			this.context = builder.context;
			this.clientAsmPortCallback = builder.clientAsmPortCallback;
			this.uiCallbacks = builder.uiCallbacks;
			this.authenticator = builder.authenticator;

			if (context == null) {
				throw new IllegalStateException();
			}
			if (clientAsmPortCallback == null) {
				throw new IllegalStateException();
			}
			if (uiCallbacks == null) {
				throw new IllegalStateException();
			}
		}

		public Context getAndroidContext() {
			return context;
		}

		public Callback getCallback() {
			return clientAsmPortCallback;
		}

		public FidoUiCallbacks getUiCallbacks() {
			return uiCallbacks;
		}

		public Authenticator getAuthenticator() {
			return authenticator;
		}

		public static class Builder {
			private Context context;
			private Callback clientAsmPortCallback;
			private FidoUiCallbacks uiCallbacks;
			private Authenticator authenticator;

			/**
			 * Takes the context, UI callbacks and authenticator from the given environment. A null
			 * environment throws IllegalArgumentException here at once, rather than later in
			 * build().
			 */
			public Builder(ClientOperationEnvironment clientOperationEnvironment) {
				if(clientOperationEnvironment == null) throw new IllegalArgumentException();
				this.uiCallbacks = clientOperationEnvironment.getUiCallbacks();
				this.context = clientOperationEnvironment.getAndroidContext();
				this.authenticator = clientOperationEnvironment.getAuthenticator();
			}

			public OperationEnvironment build() {
				return new OperationEnvironment(this);
			}

			public Builder callback(Callback clientAsmPortCallback) {
				this.clientAsmPortCallback = clientAsmPortCallback;
				return this;
			}
		}
	}

	/**
	 * Receives the outcome of the void operations, each paired with the request it answers:
	 * onResponded with the response, or onError with the failure.
	 */
	interface Callback {
		void onResponded(AsmRequest request, AsmResponse response);

		void onError(AsmRequest request, Exception exception);
	}
}
