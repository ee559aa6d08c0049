package com.mivizo.base.utils;

/**
 * The state of a screen task and, once it has one, its data; observed through LiveData.
 */
public class ScopeTaskResult<T> {

    public static final class State {
        public static final String START = "START";
        public static final String SUCCESS = "SUCCESS";
        public static final String ERROR = "ERROR";

        private State() {
        }
    }

    private String state;
    private T data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ScopeTaskResult(state=" + state + ", data=" + data + ")";
    }
}
