/*
 * Lets the user pick a start and end time, loads the records queried between them through the
 * electricity data utility of the greenDAO store, plots them on a line chart and exports the
 * latest result to an .xls sheet. The search button fills quereResult and the chart. The title
 * bar's right button reads that same list and writes the sheet into a Record folder. On Android 10
 * and later, RecordPresenter then copies the sheet into the shared Documents collection. The
 * isExport flag and the loading dialog span the whole export, across the ExcelUtils callback and
 * the copy thread.
 */
package com.selleno.aventon.modules.login.collection.record;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.ChartUtils;
import com.selleno.aventon.base.common.utils.ExcelUtils;
import com.selleno.aventon.base.common.utils.TimeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.ChooseDateTimeDialog;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.login.collection.ChartDetailsMarkerView;
import com.github.mikephil.charting.charts.LineChart;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class RecordActivity extends BaseActivity<RecordView> implements RecordView {
    private String TAG = getClass().getSimpleName();
    /**
     * Three sheet column headers filled in initView from string resources, the second and third
     * suffixed with (V) and (A); being static, all instances share the array last assigned.
     */
    private static String[] title;

    @Inject
    RecordPresenter presenter;

    @BindView(R.id.start_time_value)
    TextView start_time_value;
    @BindView(R.id.end_time_value)
    TextView end_time_value;

    /**
     * One dialog serves both time fields; showTimeDialogType tells its callback which field to
     * update.
     */
    ChooseDateTimeDialog chooseDateTimeDialog;

    /**
     * 1 means the start field is being edited, 2 the end field; each click handler sets it just
     * before showing the dialog.
     */
    int showTimeDialogType = 1;
    ChartUtils chartUtils = new ChartUtils();
    /**
     * Raw list from the latest search; export refuses when it is null or empty, so nothing can be
     * exported before a search returns rows.
     */
    List quereResult;
    /**
     * Set while an export runs and cleared on each completion path, so pressing export again
     * meanwhile only shows a toast.
     */
    public boolean isExport = false;
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field because the export callback and handleWriteExternalStorage need the same
     * name after exportExcel has returned.
     */
    private String fileName;


    @Override
    protected BasePresenter<RecordView> createPresenter() {
        // Returns the Dagger-injected presenter instead of building one, so the base class works
        // with the instance supplied by RecordModule.
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.main_menu_02));
        mTitleBar.setRightText(getString(R.string.export));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
        // Headers are read here rather than in a field initializer because string resources need
        // the created activity.
        title = new String[]{getString(R.string.time), getString(R.string.self_checking_01) + "(V)", getString(R.string.electricity) + "(A)"};
        initLine();
        // The start field defaults to the zero hour of today as computed by TimeUtils; the end
        // field shows today's date as converted by localDateToTimestamp.
        long l = TimeUtils.changZeroOfTheDay(LocalDate.now());
        start_time_value.setText(TimeUtils.timestampToTimes(l));
        end_time_value.setText(TimeUtils.timestampToTimes(TimeUtils.localDateToTimestamp(LocalDate.now())));
        // Request code 1 is only passed on; onRequestPermissionsResult just forwards to the
        // superclass, so the outcome gets no handling in this class.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClickRightCtv() {
        super.onClickRightCtv();
        // Export runs after the base handler and uses whatever the last search stored.
        exportExcel();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_collect_data;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both dialogs are created once here and reused for every click.
        loadingDialog = new LoadingDialog(this);
        chooseDateTimeDialog = new ChooseDateTimeDialog(this);
        chooseDateTimeDialog.setOnChooseDateListener(new ChooseDateTimeDialog.OnChooseDateListener() {
            @Override
            public void onChooseDate(int year, int month, int day, int hour, int minute) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so a 1-based month from the dialog, for example
                // 3, becomes 2 (March). Seconds and milliseconds keep the current clock values
                // because only year to minute are set; dividing by 1000 hands TimeUtils a value in
                // seconds.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                if (showTimeDialogType == 1) {
                    start_time_value.setText(TimeUtils.timestampToTimes(calendar.getTime().getTime() / 1000));
                } else {
                    end_time_value.setText(TimeUtils.timestampToTimes(calendar.getTime().getTime() / 1000));
                }
            }
        });
        setOnClick(start_time_value, o -> {
            // Parses the text currently shown so the dialog opens on the time already selected.
            Date strDate = TimeUtils.StrTimeToTimestamp(start_time_value.getText().toString());
            showTimeDialogType = 1;
            chooseDateTimeDialog.setDate(strDate);
            chooseDateTimeDialog.show();
        });
        setOnClick(end_time_value, o -> {
            Date strDate = TimeUtils.StrTimeToTimestamp(end_time_value.getText().toString());
            showTimeDialogType = 2;
            chooseDateTimeDialog.setDate(strDate);
            chooseDateTimeDialog.show();
        });

        setOnClick(R.id.search, o -> {
            // Both texts are parsed back to Date and taken in milliseconds; the check lets equal
            // start and end times through.
            long startTime = TimeUtils.StrTimeToTimestamp(start_time_value.getText().toString()).getTime();
            long endTime = TimeUtils.StrTimeToTimestamp(end_time_value.getText().toString()).getTime();
            if (endTime < startTime) {
                ToastUtils.showLong(R.string.endTimeLess);
                return;
            }

            // Both bounds are exclusive: with start 1000 and end 5000, rows whose DATE is exactly
            // 1000 or 5000 are left out, and equal start and end times match no rows. The
            // millisecond counts are passed as string arguments.
            quereResult = DaoUtilsStore.getInstance().getElectricityDataUtils().queryByNativeSql("where DATE > ? and DATE < ?", new String[]{startTime + "", endTime + ""});

            Log.e("TAG", "processLogic: " + quereResult.size());
            // The chart is redrawn from the same list that a later export will write.
            chartUtils.addEntry(quereResult);

        });
    }

    /**
     * Styles the chart through ChartUtils and attaches a marker view bound back to the same chart,
     * so tapping a point shows its details.
     */
    private void initLine() {
        LineChart mChartSt = findViewById(R.id.liner);
        chartUtils.initStateChart(mChartSt);
        ChartDetailsMarkerView mv = new ChartDetailsMarkerView(this);
        mv.setChartView(mChartSt);
        mChartSt.setMarker(mv);
    }


    /**
     * Checks that a search produced rows and that no export is running, then creates the Record
     * folder and an empty sheet with the headers, and fills the sheet with quereResult through
     * ExcelUtils. A success on Android 10 or later hands over to handleWriteExternalStorage, which
     * resets the flag and dialog itself. Every other result toasts on the UI thread and resets
     * them in the callback.
     */
    public void exportExcel() {
        if (quereResult == null || quereResult.size() == 0) {
            ToastUtils.showShort(getString(R.string.noData));
            return;
        }
        if (isExport) {
            ToastUtils.showShort(getString(R.string.exporting));
            return;
        }
        isExport = true;
        loadingDialog.show();

        File saveFile = new File(getPath(this) + "/Record");
        Log.e("TAG", "exportExcel: " + getPath(this) + "/Record");

        makeDir(saveFile);
        // H:m:s is not zero-padded, so 9 h 5 min 7 s gives 9:5:7; two exports within the same
        // second get the same name.
        String format = new SimpleDateFormat("yyyy-MM-dd H:m:s").format(new Date());
        fileName = getString(R.string.recordTable) + format + ".xls";
        String filePath = saveFile.getAbsolutePath() + "/" + fileName;
        ExcelUtils.initExcel(filePath, title);
        // Built from the same getPath result, /Record/ and fileName as filePath, so the sheet
        // initialized above is the one written here.
        String excelfile = getPath(RecordActivity.this) + "/Record/" + fileName;
        ExcelUtils.writeObjListToExcel(quereResult, excelfile, this, new ExcelUtils.ExporInterface() {
            @Override
            public void exportResult(boolean reslult) {
                // Below Android 10 the Record folder is directly under the external storage root,
                // so only a toast with its path is shown.
                if (reslult && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    handleWriteExternalStorage(getPath(RecordActivity.this) + "/Record", fileName);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (reslult) {
                                ToastUtils.showShort(getString(R.string.filePath) + excelfile);
                            } else {
                                ToastUtils.showShort(getString(R.string.exportFail));
                            }
                        }
                    });
                    // The flag and dialog are reset after posting the toast, so a failed export
                    // also frees the button.
                    isExport = false;
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Returns the external storage root as a string, checking only whether the mounted state is
     * reported.
     */
    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory(); //获取根目录
        }
        return sdDir.toString();
    }

    /**
     * Chooses the base export folder: the app's own external files directory on Android 10 and
     * later, the external storage root before that, and the system root directory when external
     * storage is not mounted. exportExcel calls it again to rebuild the same path for the
     * callbacks.
     */
    public String getPath(Context context) {
        String filepath = "";
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File file = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = context.getExternalFilesDir(null);
            } else {
                file = Environment.getExternalStorageDirectory();//SD卡
            }
            filepath = file.toString();
        } else {
            filepath = Environment.getRootDirectory().toString(); //文件系统下
        }
        return filepath;
    }

    /**
     * Creates missing ancestors first by recursing on the parent, then the folder itself; mkdir's
     * result is ignored, so an existing folder is accepted.
     */
    public void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the finished sheet from the app folder into shared storage. The existence check runs
     * on the calling thread; the MediaStore insert and byte copy run on a new thread, and the
     * result toast is posted back to the UI thread.
     */
    public void handleWriteExternalStorage(String path, String name) {
        final File sandFile = new File(path + File.separator + name);
        if (!sandFile.exists()) {
            ToastUtils.showShort(R.string.noFile);
            isExport = false;
            loadingDialog.dismiss();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10 the target is the sheet's own file Uri.
                    uri = Uri.fromFile(new File(path + File.separator + name));
                } else {
                    ContentResolver resolver = getContentResolver();
                    //设置保存参数到ContentValues中
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    // Inserting a row with a display name and RELATIVE_PATH Documents makes the
                    // resolver return a Uri for a new file in the shared Documents collection; the
                    // copy then writes the sheet's bytes to it.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
                    //插入文件
                    uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                }
                boolean isCopySuccessful = presenter.copySandFileToExternalUri(RecordActivity.this, sandFile.getAbsolutePath(), uri);
                Log.e(TAG, "run: " + isCopySuccessful + uri);
                runOnUiThread(() -> {
                    if (isCopySuccessful) {
                        // The toast shows Documents/ plus the name, matching RELATIVE_PATH above.
                        ToastUtils.showShort(getString(R.string.filePath) + "Documents/" + name);
                    } else {
                        ToastUtils.showShort(getString(R.string.exportFail));
                    }
                });
                // Reset happens on the worker thread after the toast is posted, ending the export
                // started in exportExcel.
                isExport = false;
                loadingDialog.dismiss();
            }
        }).start();
    }
}
