package com.torlanex.library.core.observer;

import com.torlanex.library.core.base.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Lets through only successful replies: a reply whose code is not 0 becomes an error with the
 * server's message.
 */
public class ResponseHandler<T> implements Consumer<BaseResponse<T>> {
    @Override
    public void accept(BaseResponse<T> response) throws Exception {
        if (response == null) {
            throw new ApiException(-1, null);
        }
        if (response.getCode() != 0) {
            throw new ApiException(response.getCode(), response.getMsg());
        }
    }

    /**
     * A reply that the server marked as failed.
     */
    public static class ApiException extends com.torlanex.library.core.exception.ParamException {
        public ApiException(int code, String msg) {
            super(code, msg);
        }

        public int getCode() {
            return getErrorCode();
        }
    }
}
