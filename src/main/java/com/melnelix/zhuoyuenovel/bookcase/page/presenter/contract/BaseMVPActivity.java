/*
 * Base activity that ties a presenter of type T to itself, so each screen supplies only a layout
 * id, a presenter and optional setup hooks. The presenter lives from processLogic until onDestroy,
 * and the activity itself is what gets attached as the view.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melnelix.zhuoyuenovel.R;

/**
 * MVP 的 Activity 基类
 * onCreate runs: setContentView(getContentId()), initData, setUpToolbar (when the layout has a
 * toolbar), initWidget, initClick, processLogic. The presenter is bound and attached in
 * processLogic, so subclasses use mPresenter after calling super.processLogic().
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity {

    /**
     * Null until processLogic runs; stays null if a subclass overrides processLogic without
     * calling super.
     */
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initData(savedInstanceState);
        initToolbar();
        initWidget();
        initClick();
        processLogic();
    }

    /**
     * Looks up R.id.toolbar in the layout that setContentView just set, so layouts without a
     * toolbar skip setUpToolbar rather than passing it null.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setUpToolbar(toolbar);
        }
    }

    protected abstract int getContentId();

    protected abstract T bindPresenter();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void setUpToolbar(Toolbar toolbar) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    @SuppressWarnings("unchecked")
    protected void processLogic() {
        // T is raw here, so the compiler cannot check that this activity implements the view type
        // the presenter expects; hence the suppressed warning, and a mismatch only fails at run
        // time.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because mPresenter is set only in processLogic; detaching lets the presenter
        // drop its reference to this destroyed activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
