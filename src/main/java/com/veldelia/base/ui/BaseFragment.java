/*
 * Base fragment: onCreateView inflates contentViewId into contentView, and findViewById searches
 * that view. Subscriptions added through addDisposableObserve are cleared when the view is
 * destroyed, and the loading dialog, created on first show, is dismissed in onDestroy.
 * setUserVisibleHint calls onFragmentVisibleToUser only when the fragment is added and its host is
 * not finishing.
 */
package com.veldelia.base.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veldelia.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import dialog.LoadingDialog;

abstract public class BaseFragment extends Fragment {
    protected View contentView;
    protected LoadingDialog loadingDialog = null;
    protected boolean isVisibleTouser = false;
    private CompositeDisposable rxDisposables;

    /**
     * Subscriptions belong to the current view: onDestroyView clears them but keeps the container
     * for the next view.
     */
    protected void addDisposableObserve(Disposable rxDisposable) {
        if (rxDisposables == null) {
            rxDisposables = new CompositeDisposable();
        }
        rxDisposables.add(rxDisposable);
    }

    abstract protected int contentViewId();

    public void dismissLoadingDlg() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Works only after onCreateView; before that contentView is null and this throws a
     * NullPointerException.
     */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public int getColour(int id) {
        // The null theme leaves theme attributes in color state lists unresolved.
        return getResources().getColor(id, null);
    }

    /**
     * Same object either way; since the return type is FragmentActivity, reaching BaseActivity
     * members needs a cast.
     */
    public FragmentActivity getMActivity() {
        FragmentActivity activity = super.getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return activity;
    }

    /**
     * With no host attached it reports true, so callers treat a detached fragment as finishing.
     */
    protected boolean isActivityFinishing() {
        if (getActivity() != null) {
            return getActivity().isFinishing();
        } else {
            return true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(contentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDlg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes all tracked subscriptions without disposing the container itself.
        if (rxDisposables != null)
            rxDisposables.clear();
    }

    protected void onFragmentVisibleToUser(boolean visibleToUser) {
    }

    protected void onLoadingDlgDismiss() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void setLoadingDialogMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleTouser) {
        super.setUserVisibleHint(isVisibleTouser);
        // Updated before the checks, so it reflects the last hint even if the hook does not run.
        this.isVisibleTouser = isVisibleTouser;
        if (isActivityFinishing()) return;
        if (!isAdded()) return;
        onFragmentVisibleToUser(isVisibleTouser);
    }

    protected void showLoadingDlg() {
        showLoadingDlg(getString(R.string.app_net_loading));
    }

    /**
     * Needs an attached host for the dialog's context; the same dialog is reused across calls, and
     * cancelling it calls onLoadingDlgDismiss.
     */
    protected void showLoadingDlg(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDlgDismiss();
                }
            });
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }
}
