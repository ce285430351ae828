/*
 * Runs one HTTP request described by an ActivityResultListener, picking the fetch by request.mode:
 * 0 uses fetch, 1 fetchSimple and 2 fetchRetry, and any other mode does nothing. Modes 0 and 2
 * either hand the raw response over when request.state is 4, or parse it and apply the result.
 * Mode 1 only marks the request finished. A status of 400 or more, an error payload or a thrown
 * exception each becomes a ResultException passed to dispatch.
 */
package app.core;

public final class RetryingRequestTask implements Runnable {
    public final ActivityResultListener request;
    public final int uid;
    public final int attemptCount;

    public RetryingRequestTask(final ActivityResultListener request) {
        this.request = request;
        // uid and attemptCount are copied once here, so later changes on the request are not
        // reflected in them.
        this.uid = request.uid;
        this.attemptCount = request.attemptCount;
    }

    @Override
    public void run() {
        ActivityResultListener request = this.request;
        Response2 response = null;
        int mode = request.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    try {
                        response = HttpHelper.fetchRetry(request);
                        // State 4 skips the status check and parsing entirely; handleResponse gets
                        // the response as is.
                        if (request.state == 4) {
                            request.handleResponse(response);
                        } else {
                            int responseCode = response.statusCode;
                            // Any status of 400 or more fails, so 404 dispatches an error while
                            // 399 is parsed.
                            if (responseCode >= 400) {
                                ResultException error = new ResultException(response);
                                BitmapLoader2.resolveImage(error, request);
                                RetryingRequestTask.dispatch(error, request);
                                // Returning here still runs the finally block, so the body is
                                // closed on this path too.
                                return;
                            }
                            final ButtonBinding result = request.parseResult(response);
                            // A non-null payload on the parsed result is treated as the failure
                            // instead of applying the result.
                            final ResultException error = (ResultException) result.payload;
                            if (error == null) {
                                request.applyResult(result);
                            } else {
                                RetryingRequestTask.dispatch(error, request);
                            }
                        }
                    } catch (final Exception e) {
                        RetryingRequestTask.dispatch(new ResultException(e), request);
                    } finally {
                        // Also runs when the fetch threw, in which case response is still null.
                        ViewUtils.closeBody(request, response);
                    }
                }
            } else {
                try {
                    response = HttpHelper.fetchSimple(request);
                    int responseCode = response.statusCode;
                    if (responseCode >= 400) {
                        final ResultException error = new ResultException(response);
                        BitmapLoader2.resolveImage(error, request);
                        RetryingRequestTask.dispatch(error, request);
                    } else {
                        // Mode 1 reads only the status code, and finished is set before
                        // onCompleted runs.
                        request.finished = true;
                        request.onCompleted();
                    }
                } catch (final Exception e1) {
                    RetryingRequestTask.dispatch(new ResultException(e1), request);
                }
            }
        } else {
            try {
                response = HttpHelper.fetch(request);
                if (request.state == 4) {
                    request.handleResponse(response);
                } else {
                    int responseCode = response.statusCode;
                    if (responseCode >= 400) {
                        final ResultException error = new ResultException(response);
                        BitmapLoader2.resolveImage(error, request);
                        RetryingRequestTask.dispatch(error, request);
                        return;
                    }
                    final ButtonBinding result = request.parseResult(response);
                    final ResultException error = (ResultException) result.payload;
                    if (error == null) {
                        request.applyResult(result);
                    } else {
                        RetryingRequestTask.dispatch(error, request);
                    }
                }
            } catch (final Exception e) {
                RetryingRequestTask.dispatch(new ResultException(e), request);
                return;
            } finally {
                ViewUtils.closeBody(request, response);
            }
            return;
        }
    }

    /**
     * Errors leave this thread: a MeasurementTask of kind 8 carrying the error is queued on the
     * shared serialExecutor.
     */
    public static void dispatch(final ResultException error,
                                final ActivityResultListener request) {
        ((ThreadPools) ExecutorSupplier.getInstance().executors).serialExecutor.execute(new MeasurementTask(request, 8, error));
    }
}
