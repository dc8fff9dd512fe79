package com.veldano.apponsor.client.lib;

import com.veldano.apponsor.client.lib.messages.Response;

/**
 * Event handed to IApponsorListener: either a Response or an Exception, tagged with the method it
 * belongs to.
 */
public class ResponseEvent {
	
	/**
	 * Identifier of the method. A Response is possible for the methods find sponsor, register, approve and readState.
	 */
	public static final int METHOD_FIND_SPONSOR = 1;
	
	/**
	 * Identifier of the method. A Response is possible for the methods find sponsor, register, approve and readState.
	 */
	public static final int METHOD_REGISTER = 3;
	
	/**
	 * Identifier of the method. A Response is possible for the methods find sponsor, register, approve and readState.
	 */
	public static final int METHOD_APPROVE = 2;
	
	/**
	 * Identifier of the method. A Response is possible for the methods find sponsor, register, approve and readState.
	 */
	public static final int METHOD_READ_STATE = 0;
	
	/**
	 * Identifier of the method. No Response is possible when the method is undefined.
	 */
	public static final int METHOD_UNDEFINED = -1;
	
	private EventType eventType;
	
	private Response response;
	private Exception exception;
	private int method = METHOD_UNDEFINED;
	
	/**
	 * Leaves eventType null and method METHOD_UNDEFINED until the setters are called.
	 */
	public ResponseEvent(){
		
	}
	
	/**
	 * Marks the event as RESPONSE; the exception stays null.
	 */
	public ResponseEvent(int method, Response response){
		this.eventType = EventType.RESPONSE;
		this.method = method;
		this.response = response;
		
	}
	
	/**
	 * Marks the event as EXCEPTION; the response stays null.
	 */
	public ResponseEvent(int method, Exception exception){
		this.eventType = EventType.EXCEPTION;
		this.method = method;
		this.exception = exception;
	}

	public EventType getEventType() {
		return eventType;
	}

	public Exception getException() {
		return exception;
	}

	public int getMethod() {
		return method;
	}

	public Response getResponse() {
		return response;
	}

	/**
	 * Setters do not keep eventType matching whichever of response or exception is set.
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setResponse(Response response) {
		this.response = response;
	}
}
