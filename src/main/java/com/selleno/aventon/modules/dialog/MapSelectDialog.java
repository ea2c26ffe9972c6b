/*
 * A bottom sheet that offers navigation to one stored coordinate and place name in external map
 * apps. The four-argument constructor wraps the latitude and longitude in MyLatLng. initView shows
 * or hides two of the entries depending on whether their apps are installed. Every entry dismisses
 * the dialog before handing the coordinate, converted where needed, to NavigationUtils.
 */
package com.selleno.aventon.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.AppUtils;
import com.selleno.aventon.base.common.utils.GpsToBaidu;
import com.selleno.aventon.base.common.utils.NavigationUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.map.MyLatLng;

public class MapSelectDialog extends BaseDialogFragment {
    /**
     * Set only by the four-argument constructor; with the empty constructor, both this and name
     * stay null.
     */
    private MyLatLng myLatLng;

    private View baidu_map_view;
    private TextView baidu_map;

    private View tx_map_view;
    private TextView tx_map;
    private String name;

    public MapSelectDialog() {
    }

    public MapSelectDialog(FragmentActivity activity, double mLatitude, double mLongitude, String name) {
        super(activity);
        myLatLng = new MyLatLng(mLatitude, mLongitude);
        this.name = name;
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        baidu_map_view = rootView.findViewById(R.id.baidu_map_view);
        baidu_map = rootView.findViewById(R.id.baidu_map);
        tx_map_view = rootView.findViewById(R.id.tx_map_view);
        tx_map = rootView.findViewById(R.id.tx_map);


        // The tx_map and baidu_map rows and their separators are visible only when the matching
        // package is installed; the null checks tolerate a layout that lacks one of these views.
        if (!AppUtils.isAppInstalled("com.tencent.map")) {
            if (tx_map_view != null) tx_map_view.setVisibility(View.GONE);
            if (tx_map != null) tx_map.setVisibility(View.GONE);
        } else {
            if (tx_map_view != null) tx_map_view.setVisibility(View.VISIBLE);
            if (tx_map != null) tx_map.setVisibility(View.VISIBLE);
        }

        if (!AppUtils.isAppInstalled("com.baidu.BaiduMap")) {

            if (baidu_map_view != null) baidu_map_view.setVisibility(View.GONE);
            if (baidu_map != null) baidu_map.setVisibility(View.GONE);
        } else {
            if (baidu_map_view != null) baidu_map_view.setVisibility(View.VISIBLE);
            if (baidu_map != null) baidu_map.setVisibility(View.VISIBLE);
        }


        //取消事件
        setOnClick(R.id.cancel, view -> dismiss());

        // The google_map and gaode_map entries are never hidden, so they check installation at
        // click time and show an error toast instead of launching when the app is missing.
        setOnClick(R.id.google_map, view -> {
            dismiss();
            if (AppUtils.isAppInstalled("com.google.android.apps.maps"))
                NavigationUtils.startGoogleNavi(myLatLng);
            else
                ToastUtils.showLong(R.string.error_29);

        });

        // This handler and the tx_map one pass the point through NavigationUtils.convertGps
        // together with the place name.
        setOnClick(R.id.gaode_map, view -> {
            dismiss();
            if (!AppUtils.isAppInstalled("com.autonavi.minimap"))
                ToastUtils.showLong(R.string.error_30);
            else
                NavigationUtils.toGaodeNavi(NavigationUtils.convertGps(myLatLng), name);


        });

        setOnClick(R.id.baidu_map, view -> {
            dismiss();
            // The baidu handler instead gets the point converted by GpsToBaidu.wgs2bd and has no
            // install check; its row is shown only when the package is installed.
            NavigationUtils.toBaiduNavi(GpsToBaidu.wgs2bd(myLatLng));
        });
        setOnClick(R.id.tx_map, view -> {
            dismiss();
            NavigationUtils.toTencentNavi(NavigationUtils.convertGps(myLatLng), name);

        });
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_map_select;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }


}
