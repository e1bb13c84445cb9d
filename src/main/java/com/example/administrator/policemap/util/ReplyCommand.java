package com.example.administrator.policemap.util;

import rx.functions.Action1;

/**
 * A command a binding can run with a value, e.g. the last visible position for load-more.
 */
public class ReplyCommand<T> {

    private Action1<T> mExecute;

    public ReplyCommand(Action1<T> execute) {
        mExecute = execute;
    }

    public void execute(T parameter) {
        if (mExecute != null) {
            mExecute.call(parameter);
        }
    }
}
