/*
 * Contracts for a presenter that a view is attached to and detached from, and for the completion
 * and error callbacks every view must offer.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract;

/**
 * MVP 的基础接口
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
