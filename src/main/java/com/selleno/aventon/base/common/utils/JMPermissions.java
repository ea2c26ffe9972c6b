/*
 * Requests Android runtime permissions through a headless fragment added to the host activity, so
 * the result does not depend on the requesting fragment staying alive. requestPermissions first
 * filters out permissions already granted. If none remain, the listener fires synchronously.
 * Otherwise a PermissionFragment carries the remaining permissions, the listener and the caller's
 * tag. The fragment sends the request in onCreate, sorts the results into denied and
 * denied-forever lists, removes itself and then reports to the listener.
 */
package com.selleno.aventon.base.common.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 运行时权限申请。请求由挂在宿主 Activity 上的无界面 Fragment 发出并接收结果，所以发起请求的 Fragment
 * （如随即关闭的 PhotoDialog）不必等到结果返回。
 */
public final class JMPermissions {

    private static final String FRAGMENT_TAG = "JMPermissions";
    /**
     * Lets the result handler ignore results that did not come from this fragment's own request.
     */
    private static final int REQUEST_CODE = 0x4A4D;

    private JMPermissions() {
    }

    public interface OnRequestPermissionsListener {
        /**
         * 全部权限已授予；tag 为发起请求时传入的值。
         */
        <T> void onAllPermissionsGranted(T tag);

        /**
         * @param deniedPermissions        被拒绝、仍可再次申请的权限
         * @param deniedForeverPermissions 被拒绝且不再询问（或系统不允许申请）的权限
         */
        void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> deniedForeverPermissions);
    }

    /**
     * 所给权限是否都已授予。
     */
    public static boolean isGranted(String... permissions) {
        // Checks against the application context; an empty argument list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static <T> void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
                                              @NonNull OnRequestPermissionsListener listener, T tag) {
        // Delegates to the activity overload, so the headless fragment attaches to the activity
        // rather than to this fragment; requireActivity throws if the fragment is not attached.
        requestPermissions(fragment.requireActivity(), permissions, listener, tag);
    }

    /**
     * 已全部授予时立即回调 onAllPermissionsGranted(tag)；否则只申请未授予的权限，结果回调 listener。
     */
    public static <T> void requestPermissions(@NonNull FragmentActivity activity, @NonNull String[] permissions,
                                              @NonNull OnRequestPermissionsListener listener, T tag) {
        // Only permissions not yet granted are passed on. For example, asking for camera and
        // storage with camera already granted requests storage alone.
        ArrayList<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            listener.onAllPermissionsGranted(tag);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = notGranted.toArray(new String[0]);
        fragment.listener = listener;
        fragment.tag = tag;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state; the transaction runs asynchronously, so the request begins when the fragment's
        // onCreate runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 无界面的请求 Fragment：onCreate 时发出请求，收到结果后回调并移除自己。
     */
    public static class PermissionFragment extends Fragment {
        /**
         * These fields are set directly before the fragment is added and are not stored in the
         * fragment's arguments.
         */
        String[] permissions;
        OnRequestPermissionsListener listener;
        Object tag;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A non-null savedInstanceState means the fragment is being restored, so the request
            // is not sent again; the null check on permissions covers an instance built by the
            // system without these fields.
            if (savedInstanceState == null && permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            ArrayList<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A missing grant result at index i counts as not granted.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                // A rationale flag of false after a denial is what puts a permission in the
                // deniedForever list.
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    denied.add(permissions[i]);
                } else {
                    deniedForever.add(permissions[i]);
                }
            }
            FragmentManager fm = getParentFragmentManager();
            // The fragment removes itself before any callback, even when there is no listener, so
            // it does not stay in the activity.
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            // 结果为空表示请求被中断，按全部拒绝处理。
            if (permissions.length == 0) {
                // Here the result arrays are empty and the loop added nothing, so the originally
                // requested permissions are taken from the field instead.
                deniedForever.addAll(Arrays.asList(this.permissions));
            }
            // Both lists empty means every returned result was granted.
            if (denied.isEmpty() && deniedForever.isEmpty()) {
                listener.onAllPermissionsGranted(tag);
            } else {
                listener.onPermissionsDenied(denied, deniedForever);
            }
        }
    }
}
