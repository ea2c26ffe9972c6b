/*
 * Runs fragment transactions for the main screen's tabs: add/show/hide to switch tabs, replace
 * within a container, and remove everything. Every change goes through commit. Because it uses
 * commitAllowingStateLoss, a call after the state is saved still goes through, but that change may
 * be lost if the activity is recreated.
 */
package com.selleno.aventon.base.common.utils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 主页各 Tab 的 Fragment 管理。事务立即执行，所以调用返回后 isAdded 等状态已更新。
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void removeAll(@NonNull FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        // With no fragments, this returns without opening a transaction.
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        commit(fm, ft);
    }

    /**
     * 在 srcFragment 所在的容器里换上 destFragment（容器原有的 Fragment 都被移除）。
     */
    public static void replace(@NonNull Fragment srcFragment, @NonNull Fragment destFragment) {
        // getFragmentManager is null when srcFragment is not attached, and then nothing happens.
        FragmentManager fm = srcFragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The container is srcFragment.getId(), which is the id of the container view it was added
        // into.
        ft.replace(srcFragment.getId(), destFragment);
        commit(fm, ft);
    }

    /**
     * 显示 showFragment（未添加时先加入 containerId），并隐藏 addedFragments 里其它已添加的 Fragment。
     */
    public static void addShowHide(@NonNull FragmentManager fm, @NonNull Fragment showFragment,
                                   @IdRes int containerId, @NonNull List<Fragment> addedFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        // isAdded is current here because earlier calls ran their transactions at once. Without
        // that, a second quick call could add the same fragment twice.
        if (!showFragment.isAdded()) {
            ft.add(containerId, showFragment);
        }
        ft.show(showFragment);
        for (Fragment fragment : addedFragments) {
            // This is an identity check, not equals, and fragments never added are left alone.
            if (fragment != showFragment && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        // executePendingTransactions must be called on the main thread, so every method here must
        // be too.
        fm.executePendingTransactions();
    }
}
