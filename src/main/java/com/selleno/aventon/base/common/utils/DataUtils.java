/*
 * Holds static helpers for a riding app, in three groups. One group packs and unpacks big-endian
 * byte arrays and renders bytes as bit or hex text. Another turns ride totals into display
 * numbers: hours, carbon, calories, trees, distance in km or miles, and speed. The last formats
 * second counts and hour slots as text. The methods do not call each other outside their own
 * overloads and private helpers. The only outside state read is the app context, which
 * getTimePeriod uses for the 12/24-hour setting and the am/pm strings.
 */
package com.selleno.aventon.base.common.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.selleno.aventon.App;
import com.selleno.aventon.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class DataUtils {

    /**
     * Gives eight 0/1 characters, most significant bit first, so 5 gives "00000101" and -1 gives
     * "11111111". Masking each shift with 1 discards sign extension, and the leading "" makes +
     * join strings instead of adding numbers.
     */
    public static String byteToBit(byte b) {
        return "" + (byte) ((b >> 7) & 0x1) +
                (byte) ((b >> 6) & 0x1) +
                (byte) ((b >> 5) & 0x1) +
                (byte) ((b >> 4) & 0x1) +
                (byte) ((b >> 3) & 0x1) +
                (byte) ((b >> 2) & 0x1) +
                (byte) ((b >> 1) & 0x1) +
                (byte) ((b >> 0) & 0x1);
    }

    /**
     * Reads the first four bytes as an unsigned big-endian 32-bit value, so the array needs at
     * least four elements. The closing long mask undoes sign extension, so FF 00 00 01 gives
     * 4278190081, not a negative number.
     */
    public static long parseRidingNum(byte[] value) {
        return ((value[3] & 0xff)
                | ((value[2] & 0xff) << 8) & 0x0000ffff
                | ((value[1] & 0xff) << 16) & 0x00ffffff
                | ((value[0] & 0xff) << 24) & 0xffffffff) & 0xffffffffL;
    }

    /**
     * Builds an unsigned 16-bit value from two bytes; masking l stops its sign bits from covering
     * h, so h=0x12 and l=(byte)0xFE give 0x12FE (4862).
     */
    public static int toOneByte(byte h, byte l) {
        return (h << 8 | l & 0xff) & 0xffff;
    }

    /**
     * Places h in the upper 16 bits and the low 16 bits of l below it; the upper half of h is
     * shifted out.
     */
    public static int toOneInt(int h, int l) {
        return (h << 16 | l & 0xffff) & 0xffffffff;
    }

    /**
     * Divides seconds by 3600 to get hours, so 5400 gives 1.5.
     */
    public static double getAllTime(float allTime) {
        return allTime / 3600;
    }

    /**
     * Scales by ten so changeCarbonEmission works on tenths; in effect it returns distance times
     * 0.174, rounded to one decimal.
     */
    public static double getCarbonEmission(double allRidingDistance) {
        return changeCarbonEmission(allRidingDistance * 10f);
    }

    private static double changeCarbonEmission(double mileage) {
        // Adds 0.5 and truncates to round half-up for positive input, then divides by 10; 12.3
        // becomes 123, then 21.402 + 0.5 truncates to 21, giving 2.1.
        return new BigDecimal((int) (mileage * 0.174f + 0.5))
                .divide(new BigDecimal(10))
                .doubleValue();
    }

    public static double getCalorie(double allRidingTime) {
        return allRidingTime * 1.8;
    }

    /**
     * Ride type 0 scales a fixed 750 by enjoyTime over an hour using integer division. Other types
     * use the integer quotient decidePower / middlePower, with 0 when middlePower is 0. For
     * example, type 0 with enjoyTime 1800 gives 375, and distance 4000 gives 375 × 4 × 0.239 =
     * 358. The product 750 * enjoyTime overflows int above 2,863,311.
     */
    public static int getCalorie(int rideTypes, int middlePower, int decidePower, int enjoyTime, double afterPower, int allRidingDistance) {
        int power;
        if (rideTypes == 0) {
            power  = 750 * enjoyTime / 3600;
        } else {
            if (middlePower != 0) {
                power = decidePower / middlePower;
            } else {
                power = 0;
            }
        }
        return (int) (power * (allRidingDistance / 1000.0) * 0.23900573f);
    }

    public static double getEconomyTree(double allRidingDistance) {
        return allRidingDistance * 0.0136;
    }

    public static double getElevation(double allRidingDistance) {
        return allRidingDistance * 3.28;
    }

    /**
     * Treats the input as tenths, so 123 becomes 12.3.
     */
    public static double getMileage(float allRidingDistance) {
        return allRidingDistance / 10.0;
    }

    /**
     * Divides by 60, so 90 gives 1.5.
     */
    public static double getRidingTime(float ridingTime) {
        return ridingTime / 60.0f;
    }

    public static double getMileage(float allRidingDistance, boolean isMetric) {
        // Metric input is simply divided by 10; otherwise changeMile applies the mile factor to
        // the same tenths value.
        return isMetric ? allRidingDistance / 10.0 : changeMile(allRidingDistance);
    }

    private static double changeMile(float mileage) {
        // Converts tenths to miles rounded to one decimal: 100 becomes 62.137 + 0.5, which
        // truncates to 62, giving 6.2.
        return new BigDecimal((int) (mileage * 0.62137119 + 0.5))
                .divide(new BigDecimal(10))
                .doubleValue();
    }

    private static double rawChangeMile(float mileage) {
        // Same factor as changeMile but without rounding to an integer first, so the full fraction
        // survives the divide by 10.
        return new BigDecimal(mileage * 0.62137119)
                .divide(new BigDecimal(10))
                .doubleValue();
    }

    public static double getAvgSpeed(double mileage, double hours) {
        // Returns 0 for zero hours instead of dividing into Infinity or NaN.
        if (hours == 0) return 0;
        return mileage / hours;
    }

    public static double getMph(float speed) {
        // Multiplying by ten cancels changeMile's divide, so 25.0 gives 250, then 155.34 + 0.5
        // truncates to 155, giving 15.5.
        return changeMile(speed * 10.0f);
    }

    public static double getRawMph(float speed) {
        return rawChangeMile(speed * 10.0f);
    }

    public static String stringForTime(long timeMs) {

        // Treats the argument as seconds, so 3725 gives "01:02:05"; hours keep counting past 24.
        long secs = timeMs % 60;
        long mins = (timeMs / 60) % 60;
        long hours   = timeMs / 3600;

        Formatter mFormatter = new Formatter();
        return mFormatter.format("%02d:%02d:%02d", hours, mins, secs).toString();
    }

    /**
     * Keeps hours and minutes only and drops leftover seconds. 3605 gives "1h 0m " and 7380 gives
     * "2h 3m ", each with a trailing space. Anything under one minute, including negatives, gives
     * "0m".
     */
    public static String intForTimeM(int intTimeSecond) {

        String lastTime = "";
        if ((intTimeSecond / 60) > 0) {

            int hours = 0, mins = 0;
            if (intTimeSecond >= 3600) {
                hours = intTimeSecond / (60 * 60);
                intTimeSecond = intTimeSecond % (60 * 60);
                lastTime = hours + "h ";
            }
            if (intTimeSecond >= 60) {
                mins = intTimeSecond / 60;
                intTimeSecond = intTimeSecond % 60;
                lastTime = lastTime + mins + "m ";
            }else{
                if (!TextUtils.isEmpty(lastTime)) {
                    lastTime = lastTime + "0m ";
                }
            }

        } else {
            lastTime = "0m";
        }
        return lastTime;
    }

    /**
     * Like intForTimeM but appends the seconds: 3605 gives "1h 0m 5s" and 59 gives "59s". Zero
     * gives "0s", and a negative value passes through as, for example, "-5s".
     */
    public static String intForTimeS(int intTimeSecond) {


        String lastTime = "";
        if (intTimeSecond != 0) {

            int hours = 0, mins = 0;
            if (intTimeSecond >= 3600) {
                hours = intTimeSecond / (60 * 60);
                intTimeSecond = intTimeSecond % (60 * 60);
                lastTime = hours + "h ";
            }
            if (intTimeSecond >= 60) {
                mins = intTimeSecond / 60;
                intTimeSecond = intTimeSecond % 60;
                lastTime = lastTime + mins + "m ";
            }else{
                if (!TextUtils.isEmpty(lastTime)) {
                    lastTime = lastTime + "0m ";
                }
            }
            lastTime = lastTime + intTimeSecond + "s";

        } else {
            lastTime = "0s";
        }
        return lastTime;
    }

    public static String getTimePeriod(int hour) {
        // In 24-hour mode, 9 gives "09:00-10:00" and 23 gives "23:00-24:00".
        if (DateFormat.is24HourFormat(App.getmContext())) {

            Formatter mFormatter = new Formatter();
            return mFormatter.format("%02d:00-%02d:00", hour, hour + 1).toString();
        } else {
            String am = App.getmContext().getResources().getString(R.string.am);
            String dstr;
            // 11 to 12 and 23 to 0 cross between am and pm, so the start hour gets its own suffix
            boolean bcommon = hour == 11 || hour == 23;
            String startSuffix = hour == 23 ? App.getmContext().getResources().getString(R.string.pm) : am;
            // Traces of the 12-hour branch: 14 gives "2-3pm", 0 gives "12-1am" and 12 gives
            // "12-1pm". The crossing cases use startSuffix: 11 gives "11am-12pm" and 23 gives
            // "11pm-12am", with the suffix text taken from the string resources.
            int startHour = hour + 1;
            if (startHour >= 12) {
                startHour = (startHour == 12) ? startHour : (startHour - 12);
                dstr = App.getmContext().getResources().getString(hour == 23 ? R.string.am : R.string.pm);
            } else {
                dstr = App.getmContext().getResources().getString(R.string.am);
            }
            if (hour > 12) {
                hour = hour - 12;
            } else {
                hour = (hour == 12 || hour == 0) ? 12 : hour;
            }
            Formatter mFormatter;
            if (bcommon) {
                mFormatter = new Formatter();
                return mFormatter.format("%d%s-%d" + dstr, hour, startSuffix, startHour).toString();
            } else {
                mFormatter = new Formatter();
                return mFormatter.format("%d-%d"+dstr, hour, startHour).toString();
            }
        }
    }

    public static byte[] mergeBytes(byte[] b1, byte[] b2) {
        // Copies b1 first and b2 right after it, so the result length is the sum of both lengths.
        byte[] bs = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, bs, 0, b1.length);
        System.arraycopy(b2, 0, bs, b1.length, b2.length);
        return bs;
    }

    public static byte[] mergeBytes(List<byte[]> byteList) {
        int allLenght = 0;
        for (int i = 0; i < byteList.size(); i++) {
            allLenght += byteList.get(i).length;
        }
        byte[] newByte = new byte[allLenght];
        // The offset grows by the previous array's length before each copy, so lengths 2, 3, 1 are
        // copied at offsets 0, 2, 5 into a 6-byte result. An empty list gives an empty array.
        int lenghtCount = 0;
        for (int i = 0; i < byteList.size(); i++) {
            if (i != 0) {
                lenghtCount += (byteList.get(i - 1)).length;
            }
            System.arraycopy(byteList.get(i), 0, newByte, lenghtCount, (byteList.get(i)).length);
        }
        return newByte;
    }

    public static Byte getLowByte(int value) {
        byte[] buf = new byte[1];
        // Keeps bits 0–7, so 0x1234 gives 0x34; the second mask and cast leave that byte
        // unchanged.
        buf[0] = (byte) (value & 0xFF);
        return (byte) (buf[0] & 0xFF);
    }

    public static byte getTimeZone() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // Uses the raw zone offset without daylight saving, in whole hours truncated toward zero.
        // Non-negative hours are returned as they are. Negative hours become 0xF0 plus the
        // absolute value: -5 becomes 0xF5, which is stored as byte -11.
        int ret = cal.get(Calendar.ZONE_OFFSET) / 60 / 60 / 1000;
        int timeZone = ret >= 0 ? ret : Integer.valueOf("F" + Integer.toHexString(Math.abs(ret)), 16);
        return (byte)timeZone;
    }

    public static Byte getHighByte(int value) {
        byte[] buf = new byte[1];
        // Takes bits 8–15, so 0x1234 gives 0x12.
        buf[0] = (byte) ((value & 0xFF00) >> 8);
        return (byte) (buf[0] & 0xFF);
    }

    public static byte[] int2Byte(long intValue) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Writes the low 32 bits of the long in big-endian order, so 0x01020304 gives
            // {1,2,3,4}; higher bits are dropped.
            b[i] = (byte) (intValue >> 8 * (3 - i) & 0xFF);
        }
        return b;
    }

    public static byte[] int2Byte(long intValue, byte[] b, boolean isAfter) {
        byte[] src = new byte[b.length + 4];
        // With isAfter the four value bytes follow b, so b={0xAA} and value 1 give AA 00 00 00 01;
        // otherwise they come first, giving 00 00 00 01 AA.
        if (isAfter) {
            for (int i = 0; i < src.length; i++) {
                if (i < b.length) {
                    src[i] = b[i];
                } else {
                    src[i] = (byte) (intValue >> 8 * (3 - (i - b.length)) & 0xFF);
                }
            }
        } else {
            for (int i = 0; i < src.length; i++) {
                if (i < 4) {
                    src[i] = (byte) (intValue >> 8 * (3 - i) & 0xFF);
                } else {
                    src[i] = b[i - 4];
                }
            }
        }
        return src;
    }


    public static byte[] int2Byte(long intValue, byte b, boolean isAfter) {
        return int2Byte(intValue, new byte[]{b}, isAfter);
    }

    /**
     * For values up to 16 bits it returns the high byte, then the low byte, as hex padded to two
     * digits each: 0x1234 gives "1234" and 5 gives "0005". For wider values the loop appends
     * further bytes after the low byte: 0x123456 gives "12" + "56" + "34" = "125634".
     */
    public static String highLow(int intValue) {
        int power = intValue >> 8;

        String highHex = Integer.toHexString(power);

        String lowHex = Integer.toHexString(intValue & 0x000000ff);

        StringBuilder lowBytes = new StringBuilder(lowHex);

        // keep shifting while the high part still spans more than one byte
        if (highHex.length() > 2) {

            int i = 1;
            do {
                if (i > 1) {
                    power = power >> 8;
                }
                highHex = Integer.toHexString(power >> 8);
                String byteHex = Integer.toHexString(power & 0x000000ff);
                if (byteHex.length() < 2)
                    byteHex = "0" + byteHex;

                lowBytes.append(byteHex);

                i++;
            } while (highHex.length() > 2);

        }

        if (highHex.length() < 2)
            highHex = "0" + highHex;

        if (lowBytes.length() < 2)
            lowBytes.insert(0, "0");

        highHex = highHex + lowBytes;

        return highHex;
    }

    /**
     * with byte[] to hexString
     *
     * @param b :the convert byte[] object
     * @return the hexString
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps negative bytes from becoming "ffffffxx", so {0x0A,
            // (byte)0xFF} gives "0AFF" in uppercase.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Reads the byte as unsigned 0–255, so -1 gives 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }


    public static String byteTo16(byte ope) {
        // Returns both digits.
        return byteTo16(ope, false);
    }

    public static String byteTo16(byte ope, boolean only) {
        final String[] byte16 = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
        // Shifting then masking the high nibble cancels sign extension. (byte)0xAB gives "ab" in
        // lowercase, or just "b" when only is true.
        int low = ope & 0xf;
        int high = (ope >> 4) & 0xf;
        if (only) {
            return byte16[low];
        }
        return byte16[high] + byte16[low];

    }

}
