/*
 * Holds the attached view for subclasses and nothing else; any further cleanup on detach is up to
 * them.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract;

/**
 * Presenter 基类，持有 View
 * mView is null before attachView and after detachView.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Dropping the reference lets a destroyed activity be collected even if this presenter is
        // still referenced.
        this.mView = null;
    }
}
