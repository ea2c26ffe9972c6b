/*
 * Bottom-anchored country picker whose list is loaded through LocalFileUtils each time the view is
 * built. Names appear in English when the current locale's language contains "en", and in Chinese
 * otherwise. The preset country is matched against the name in that same language. Confirm passes
 * the chosen name to the listener and dismisses; cancel only dismisses.
 */
package com.selleno.aventon.modules.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.CountryWheelAdapter;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.network.parameter.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义国家选择
 */
public class CityDialog extends BaseDialogFragment {
    private WheelView mCountry;

    /**
     * Set only by the two-argument constructor; initView calls it to load the countries, so the
     * dialog needs that constructor.
     */
    private LocalFileUtils localFileUtils;
    private List<CountryBean> countryList = new ArrayList<>();
    private boolean isEn;
    /**
     * Country name to preselect, compared with the en or zh field according to the locale.
     */
    private String currentCountry;

    public void setCurrentItem(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public interface OnCityDialogListener {
        void onChooseCity(String country);
    }

    private CityDialog.OnCityDialogListener onCityDialogListener;

    public CityDialog() {
    }

    public CityDialog(FragmentActivity context, LocalFileUtils localFileUtils) {
        super(context);
        this.localFileUtils = localFileUtils;
    }

    public void setOnCityDialogListener(CityDialog.OnCityDialogListener onCityDialogListener) {
        this.onCityDialogListener = onCityDialogListener;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_city;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        isEn = LanguageUtils.getCurrentLocale().getLanguage().contains("en");

        countryList = localFileUtils.getCountryBean();

        mCountry = view.findViewById(R.id.country);
        // Takes the first exact match; an empty preset or no match leaves position 0, the first
        // country.
        int currentIndex = 0;
        for (int i = 0; i < countryList.size(); i++) {
            String itemCountry = isEn ? countryList.get(i).en : countryList.get(i).zh;
            if (!TextUtils.isEmpty(currentCountry) && itemCountry.equals(currentCountry)) {
                currentIndex = i;
                break;
            }
        }

        CountryWheelAdapter countryWheelAdapter = new CountryWheelAdapter(countryList, isEn);
        mCountry.setAdapter(countryWheelAdapter);
        mCountry.setCurrentItem(currentIndex);
        init(mCountry);

        setOnClick(R.id.cancel, v -> {
            this.dismiss();
        });
        setOnClick(R.id.confirm, v -> {
            returnOnChooseDateListener();
        });
    }

    /**
     * Shared wheel style: wide line spacing, five visible rows and no wrap-around.
     */
    private void init(WheelView wheel) {
        wheel.setLineSpacingMultiplier(2.8f);
        wheel.setItemsVisibleCount(5);
        wheel.setCyclic(false);
    }

    /**
     * Reads the name from the selected entry in the language being shown, and keeps it as
     * currentCountry so that reopening this instance preselects it.
     */
    private void returnOnChooseDateListener() {
        int position = mCountry.getCurrentItem();
        String country = isEn ? countryList.get(position).en : countryList.get(position).zh;
        currentCountry = country;
        if (onCityDialogListener != null) {
            onCityDialogListener.onChooseCity(country);
        }
        dismiss();
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

}
