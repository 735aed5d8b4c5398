package com.valvivia.libad.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.valvivia.libad.R;

/**
 * Template dialog. Subclasses supply the layout, and onCreate runs findViews, init and bindViews
 * in that order, then sets up the window.
 */
public abstract class BaseDialog extends Dialog {

    protected abstract int getLayoutId();

    public BaseDialog(Context context , int theme) {
        // A theme of 0 means the library's default BaseDialog style.
        super(context, theme == 0 ? R.style.BaseDialog : theme);
    }

    protected void afterCreate() {
        //Override this method to do something, do not change ,just override it!!!
    }

    protected void init() {
        //Override this method to do something, do not change ,just override it!!!
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCancelable() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        findViews();
        // init runs before bindViews, so it may read views but must not depend on listeners.
        init();
        bindViews();

        Window window = getWindow();
        // The window is sized after the content is set; subclasses change the size in afterCreate,
        // which runs last.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(getGravity());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());//点击界面以外区域是否会自动关闭
        setCancelable(isCancelable());//点击返回键是否自动关闭
        afterCreate();
    }

    //Override this method to do something, do not change ,just override it!!!
    protected void bindViews() {
    }

    //Override this method to do something, do not change ,just override it!!!
    protected void findViews() {
    }

    /**
     * Not called by onCreate; subclasses call it after show() to update views for the current
     * state.
     */
    protected void refresh() {
    }
}
