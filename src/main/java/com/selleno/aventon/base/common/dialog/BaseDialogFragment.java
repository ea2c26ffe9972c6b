/*
 * Base for dialogs built from a subclass's theme and layout. onCreate applies the theme,
 * onCreateView inflates the layout and hands it to initView, and onStart passes the dialog window
 * to setWindowStyle. The activity given to the constructor is what show() uses to find a fragment
 * manager. Without that activity, the instance comes from the system's no-argument constructor and
 * dismisses itself without building a view. The framework's cancel and dismiss events are
 * forwarded to the abstract onCancel and onDismiss overloads that take this dialog.
 */
package com.selleno.aventon.base.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 对话框基类：bindTheme() 的样式、bindLayout() 的布局，在 initView 里初始化，show() 直接显示。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by the activity constructor. Null here means onCreate dismisses the dialog and
     * onCreateView builds nothing.
     */
    protected FragmentActivity mActivity;
    protected View mContentView;

    /**
     * The system uses this when it recreates a shown dialog (a turn of the screen, a restored
     * process). Such a dialog has lost its activity and settings, so it closes at once.
     */
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(FragmentActivity activity) {
        mActivity = activity;
    }

    @StyleRes
    public abstract int bindTheme();

    @LayoutRes
    public abstract int bindLayout();

    public abstract void initView(BaseDialogFragment dialog, View contentView);

    public abstract void setWindowStyle(Window window);

    public abstract void onCancel(BaseDialogFragment dialog);

    public abstract void onDismiss(BaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and bindTheme supplies the window theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, bindTheme());
        if (mActivity == null) {
            // Turning off showsDialog before dismissing keeps the fragment from creating and
            // showing a dialog window for this instance.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Same check as onCreate: with no activity, no layout is inflated and the fragment has no
        // view.
        if (mActivity == null) {
            return null;
        }
        // attachToRoot is false, so the fragment system attaches the view. mContentView must be
        // set before initView runs, because setOnClick(id, ...) looks views up in it.
        mContentView = inflater.inflate(bindLayout(), container, false);
        initView(this, mContentView);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only once the dialog has been created. onStart comes
        // after that, so setWindowStyle runs on every start with a real window.
        if (getDialog() != null) {
            setWindowStyle(getDialog().getWindow());
        }
    }

    public void show() {
        // An instance that is already added is ignored, rather than being added to the fragment
        // manager a second time.
        if (isAdded()) {
            return;
        }
        // The class's simple name is the fragment tag. mActivity must be non-null here, so only
        // instances built with the activity constructor can be shown this way.
        show(mActivity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Overload resolution sends this call to the abstract onCancel(BaseDialogFragment), not
        // back into this method.
        onCancel(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // As in onCancel, passing this selects the abstract onDismiss(BaseDialogFragment)
        // overload.
        onDismiss(this);
    }

    /** 防抖点击：500ms 内只响应第一次 */
    protected void setOnClick(@IdRes int id, Consumer<? super View> consumer) {
        setOnClick(mContentView.findViewById(id), consumer);
    }

    protected void setOnClick(View view, Consumer<? super View> consumer) {
        // map replaces each emitted Unit with the clicked view, so the consumer receives the view.
        // observeOn delivers the click to the consumer on the main thread.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(unit -> view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
