/*
 * Writes electricity records to a one-sheet .xls file in two steps. initExcel creates the file
 * with a header row, and writeObjListToExcel later reopens it and appends one row per record. The
 * append reads the existing workbook and writes a writable copy back over the same file. Only the
 * append reports a result, through ExporInterface on its worker thread.
 */
package com.selleno.aventon.base.common.utils;

import android.content.Context;

import com.selleno.aventon.base.common.greendao.ElectricityData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 电压电流记录导出为 .xls（JExcelApi）：initExcel 建表写表头，writeObjListToExcel 在子线程追加数据行。
 */
public class ExcelUtils {

    private static final String SHEET_NAME = "Record";

    public interface ExporInterface {
        /**
         * 在写文件的子线程回调。
         */
        void exportResult(boolean success);
    }

    /**
     * 新建（覆盖）filePath，第一行写入列名。
     */
    public static void initExcel(String filePath, String[] colName) {
        // Failures here are only logged and the caller gets no result. close runs in finally, so
        // the workbook is closed on every path.
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(SHEET_NAME, 0);
            for (int col = 0; col < colName.length; col++) {
                // The Label arguments are (column, row, text); row 0 holds the headers.
                sheet.addCell(new Label(col, 0, colName[col]));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    /**
     * 在子线程把每条记录写成一行（时间、电压、电流），接在表头之后，完成后回调结果。
     */
    public static void writeObjListToExcel(List<ElectricityData> objList, String fileName, Context c,
                                           ExporInterface exporInterface) {
        new Thread(() -> {
            boolean success = false;
            Workbook source = null;
            WritableWorkbook workbook = null;
            try {
                File file = new File(fileName);
                // The current file is read first, then a writable copy aimed at the same path is
                // opened. Both are closed in finally.
                source = Workbook.getWorkbook(file);
                workbook = Workbook.createWorkbook(file, source);
                WritableSheet sheet = workbook.getSheet(0);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // getRows counts the rows in use, so new rows start directly below existing
                // content. After initExcel alone that is row 1.
                int row = sheet.getRows();
                for (ElectricityData data : objList) {
                    // Column 0 holds the formatted time, empty for a null date. Columns 1 and 2
                    // hold voltage and current as numeric cells.
                    sheet.addCell(new Label(0, row, data.getDate() == null ? "" : format.format(new Date(data.getDate()))));
                    sheet.addCell(new Number(1, row, data.getVValue()));
                    sheet.addCell(new Number(2, row, data.getAValue()));
                    row++;
                }
                workbook.write();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // success stays true only if both the write and the close succeed. A null
                // workbook, when opening failed, also makes close return false.
                success &= close(workbook);
                if (source != null) {
                    source.close();
                }
            }
            if (exporInterface != null) {
                exporInterface.exportResult(success);
            }
        }).start();
    }

    /**
     * Returns false both for a null workbook and for a close that throws, so the caller can fold
     * the result into success.
     */
    private static boolean close(WritableWorkbook workbook) {
        if (workbook == null) {
            return false;
        }
        try {
            workbook.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
