/*
 * Exception that carries either a Response2 in error or a wrapped Throwable cause.
 */
package app.core;

public final class ResultException extends Exception {

	public Response2 error;
	public String message;

	public ResultException(Response2 result) {
		this.error = result;
	}

	public ResultException(Throwable th) {
		super(th);
	}
}
