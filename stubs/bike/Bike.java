// Stand-in for the e-bike's bike computer, the BLE device the app talks to (a device is not
// rebuilt). It advertises, and answers the app's command frames (ble/CmdUtils: 55 cmd len payload
// check) with the notify frames that ble/BleAnalyseBean parses, built from the public state below;
// writes change that state. com.clj.fastble.BleManager reaches it.
//
// How a run or test uses it:
//   Bike bike = new Bike("C8:47:8C:00:00:01", "My bike", "A1");  // MAC, name, model code
//   bike.battery = 80; bike.totalKm = 123.4; bike.unit = 1;         // any state field, any time
//   bike.enterRange();    // scans find it and connects succeed from now on
//   bike.leaveRange();    // the link drops (the app sees an unexpected disconnect)
//   Bike.clearRange();    // every bike leaves; between tests also BleManager.getInstance().destroy()
// The app must use the bike's GATT UUIDs (CarDeviceBean.bleUUID from the backend: ffe0/ffe4 notify,
// ffe5/ffe9 write); others fail like on a device. Nothing but 0x02 is answered before a right
// authentication string (LocalFileUtils.getAuthenticationStr()), and every connection starts
// unauthenticated.
// A fault (faultCode != 0) is reported with 0x08 after the handshake and after each 0x31 until
// the app acknowledges it. Offline records (offlineDays) are offered with 0x62 after the
// handshake and each 0x31, and sent as 0x64 once the app answers 0x63; an acknowledged day is
// removed. Units are as shown to the user in km: the bike converts to the frame's tenths.
package bike;

import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.ble.CmdUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bike {

    /**
     * The connection that carries the bike's notify frames; set by BleManager while connected.
     */
    public interface Link {
        void notify(byte[] frame);

        void lost();
    }

    private static final List<Bike> IN_RANGE = new CopyOnWriteArrayList<>();

    // Advert and GATT
    public String mac;
    public String name;
    /** Two-character model code in the advert, matched against bike/model/info/list. */
    public String modelCode;
    /** The type character after the code in the advert. */
    public char advertType = '1';
    /** Gives the advert a wrong CRC-8, so the app must not list the bike. */
    public boolean badCrc;
    public String notifyService = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public String notifyCharacteristic = "0000ffe4-0000-1000-8000-00805f9b34fb";
    public String writeService = "0000ffe5-0000-1000-8000-00805f9b34fb";
    public String writeCharacteristic = "0000ffe9-0000-1000-8000-00805f9b34fb";

    // Ride data
    public int battery = 100;
    public double speedKmh;
    public double tripKm;
    public double totalKm;
    public long rideTimeS;
    public long calories;
    public double maxSpeedKmh;
    public double avgSpeedKmh;
    public int powerW;
    public int ratedPowerW = 250;
    public int assistRatio = 1;
    public int torque;

    // Settings, as the 0x32 indexes name them
    public int light;          // 1
    public int autoOffMin = 10; // 2
    public int speedLimit = 32; // 3, km/h
    public int unit;           // 4: 0 km, 1 miles
    public int assistGear = 1; // 5
    public int lock;           // 6
    public int backlight = 3;  // 7
    public int startMode;      // 8
    public int cruise;         // 9
    public int[] gearSpeeds = {10, 15, 20, 25, 32};

    public int faultCode;
    /** One bit per self-check item, first item in the top bit; 1 means normal. */
    public int selfCheck = 0xFF;
    public int voltageMv = 36000;
    public int currentMa;
    public List<OfflineDay> offlineDays = new ArrayList<>();

    // Firmware
    /** Three-character instrument code (used by the app as computerModel), or "" for none. */
    public String instrumentCode = "A01";
    public int[] firmwareVersion = {1, 0, 0};
    public int firmwareVersionCode = 1;
    /** The last firmware image received and verified. */
    public byte[] firmwareImage;

    // Link state
    /** The last time payload (0x06) received: zone, year%100, month, day, hour, minute, second. */
    public byte[] clock;
    private Link link;
    private boolean authenticated;
    private int ackedFault;
    private boolean offering;
    private int sentHours;
    private int chunkHours;
    private int fileLength = -1;
    private byte fileCrc;
    private ByteArrayOutputStream file;

    /** A day of the bike's own hourly records, sent in one or more 0x64 frames. */
    public static class OfflineDay {
        public long date;
        public List<int[]> hours = new ArrayList<>();

        public OfflineDay(long date) {
            this.date = date;
        }

        /** Adds an hour: duration, max speed, calorie, hour of day and mileage, raw as stored. */
        public OfflineDay add(int duration, int maxSpeed, int calorie, int hour, int mileage) {
            hours.add(new int[]{duration, maxSpeed, calorie, hour, mileage});
            return this;
        }
    }

    public Bike(String mac, String name, String modelCode) {
        this.mac = mac;
        this.name = name;
        this.modelCode = modelCode;
    }

    public void enterRange() {
        if (!IN_RANGE.contains(this)) {
            IN_RANGE.add(this);
        }
    }

    public void leaveRange() {
        IN_RANGE.remove(this);
        if (link != null) {
            link.lost();
        }
    }

    public static void clearRange() {
        for (Bike bike : IN_RANGE) {
            bike.leaveRange();
        }
    }

    public static List<Bike> inRange() {
        return new ArrayList<>(IN_RANGE);
    }

    public static Bike find(String mac) {
        for (Bike bike : IN_RANGE) {
            if (bike.mac.equalsIgnoreCase(mac)) {
                return bike;
            }
        }
        return null;
    }

    public boolean isConnected() {
        return link != null;
    }

    public void attach(Link link) {
        this.link = link;
        authenticated = false;
        offering = false;
    }

    public void detach() {
        link = null;
        authenticated = false;
    }

    /**
     * Advertising data: flags, the name, then manufacturer data holding the frame
     * 55 code0 code1 type crc8 04 55, where the CRC-8 covers code0, code1 and type.
     */
    public byte[] scanRecord() {
        byte[] record = new byte[62];
        byte[] nameBytes = name == null ? new byte[0] : name.getBytes();
        int n = Math.min(nameBytes.length, 20);
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (n + 1);
        record[i++] = 0x09;
        System.arraycopy(nameBytes, 0, record, i, n);
        i += n;
        byte[] code = {(byte) modelCode.charAt(0), (byte) modelCode.charAt(1), (byte) advertType};
        record[i++] = 8;
        record[i++] = (byte) 0xFF;
        record[i++] = 0x55;
        System.arraycopy(code, 0, record, i, 3);
        i += 3;
        record[i++] = (byte) (crc8(code, code.length) + (badCrc ? 1 : 0));
        record[i++] = 4;
        record[i] = 0x55;
        return record;
    }

    /** CRC-8, polynomial 0x07, initial value 0, no reflection. */
    static int crc8(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
                crc &= 0xFF;
            }
        }
        return crc;
    }

    private void send(int command, byte[] payload) {
        if (link != null) {
            link.notify(CmdUtils.cmdSum((byte) command, payload));
        }
    }

    private static boolean valid(byte[] f) {
        if (f == null || f.length < 4 || f[0] != 0x55 || (f[2] & 0xFF) != f.length - 4) {
            return false;
        }
        int x = 0;
        for (int i = 0; i < f.length - 1; i++) {
            x ^= f[i];
        }
        return f[f.length - 1] == (byte) ~x;
    }

    /**
     * Reads one command frame written by the app and answers it. Frames with a bad check byte,
     * and everything but 0x02 before authentication, get no answer.
     */
    public void receive(byte[] f) {
        if (!valid(f)) {
            return;
        }
        int command = f[1] & 0xFF;
        byte[] p = Arrays.copyOfRange(f, 3, f.length - 1);
        if (command == 0x02) {
            authenticated = Arrays.equals(p, new LocalFileUtils().getAuthenticationStr());
            send(0x03, new byte[]{(byte) (authenticated ? 0 : 1)});
            return;
        }
        if (!authenticated) {
            return;
        }
        try {
            answer(command, p);
        } catch (ArrayIndexOutOfBoundsException shortPayload) {
            // A payload too short for its command is ignored, as the bike's firmware does.
        }
    }

    private void answer(int command, byte[] p) {
        switch (command) {
            case 0x06:
                clock = p;
                send(0x07, new byte[]{0});
                pending();
                break;
            case 0x09:
                ackedFault = faultCode;
                break;
            case 0x04:
                byte[] v = new byte[9];
                int at = instrumentCode.length() == 3 ? 4 : 3;
                for (int i = 0; i < 3; i++) {
                    if (at == 4) {
                        v[i] = (byte) instrumentCode.charAt(i);
                    }
                    v[at + i] = (byte) firmwareVersion[i];
                }
                v[at + 3] = (byte) (firmwareVersionCode >> 8);
                v[at + 4] = (byte) firmwareVersionCode;
                send(0x05, Arrays.copyOf(v, at + 5));
                break;
            case 0x20:
                file = null;
                send(0x21, null);
                break;
            case 0x22:
                // CRC-8 of the image, then its length
                fileCrc = p[0];
                fileLength = (int) be(p, 1, 4);
                file = new ByteArrayOutputStream();
                send(0x23, new byte[]{(byte) (fileLength > 0 ? 1 : 0)});
                break;
            case 0x24:
                boolean next = file != null && be(p, 0, 4) * 128 == file.size();
                if (next) {
                    file.write(p, 4, p.length - 4);
                }
                send(0x25, new byte[]{(byte) (next ? 0 : 1)});
                break;
            case 0x26:
                byte[] image = file == null ? new byte[0] : file.toByteArray();
                boolean ok = image.length == fileLength && (byte) crc8(image, image.length) == fileCrc;
                if (ok) {
                    firmwareImage = image;
                }
                file = null;
                send(0x27, new byte[]{(byte) (ok ? 1 : 0)});
                break;
            case 0x30:
                byte[] d = new byte[24];
                put(d, 0, 4, Math.round(totalKm * 10));
                put(d, 4, 4, rideTimeS);
                put(d, 8, 4, calories);
                put(d, 12, 2, Math.round(maxSpeedKmh * 10));
                put(d, 14, 2, Math.round(avgSpeedKmh * 10));
                d[16] = (byte) battery;
                d[17] = (byte) assistGear;
                d[18] = (byte) light;
                d[19] = (byte) autoOffMin;
                d[20] = (byte) speedLimit;
                d[21] = (byte) unit;
                d[22] = (byte) lock;
                d[23] = (byte) backlight;
                send(0x31, d);
                pending();
                break;
            case 0x32:
                int value = (int) be(p, 1, 2);
                if (p[0] == 5) {
                    // The assist gear is stepped: 1 one gear up, 0 one gear down; the answer holds the new gear.
                    value = Math.max(0, Math.min(9, assistGear + (value == 1 ? 1 : -1)));
                }
                if (!set(p[0], value)) {
                    break;
                }
                send(0x33, new byte[]{p[0], (byte) (value >> 8), (byte) value});
                break;
            case 0x34:
                send(0x35, new byte[]{(byte) selfCheck});
                break;
            case 0x37:
                if (p[0] == 1) {
                    byte[] s = new byte[22];
                    s[0] = 1;
                    put(s, 1, 4, Math.round(totalKm * 10));
                    put(s, 5, 4, rideTimeS);
                    put(s, 9, 4, calories);
                    put(s, 13, 2, Math.round(maxSpeedKmh * 10));
                    put(s, 15, 2, Math.round(avgSpeedKmh * 10));
                    s[17] = (byte) battery;
                    s[18] = (byte) assistGear;
                    s[19] = (byte) light;
                    s[20] = (byte) unit;
                    s[21] = (byte) lock;
                    send(0x38, s);
                } else if (p[0] == 2) {
                    send(0x38, new byte[]{2, (byte) backlight, (byte) autoOffMin, (byte) speedLimit,
                            (byte) startMode, (byte) cruise});
                }
                break;
            case 0x3B:
                byte[] g = new byte[5];
                for (int i = 0; i < 5; i++) {
                    // 0xFF leaves a gear as it is, so ff x5 only reads them.
                    if (p[i] != (byte) 0xFF) {
                        gearSpeeds[i] = p[i] & 0xFF;
                    }
                    g[i] = (byte) gearSpeeds[i];
                }
                send(0x3C, g);
                break;
            case 0x60:
                byte[] r = new byte[15];
                put(r, 0, 2, powerW);
                put(r, 2, 2, ratedPowerW);
                r[4] = (byte) assistGear;
                put(r, 5, 2, Math.round(speedKmh * 10));
                put(r, 7, 4, Math.round(tripKm * 10));
                r[11] = (byte) assistRatio;
                r[12] = (byte) torque;
                put(r, 13, 2, Math.min(rideTimeS / 60, 0xFFFF));
                send(0x61, r);
                break;
            case 0x63:
                sendDay();
                break;
            case 0x65:
                if (!offlineDays.isEmpty()) {
                    sentHours += chunkHours;
                    if (sentHours >= offlineDays.get(0).hours.size()) {
                        offlineDays.remove(0);
                        sentHours = 0;
                    }
                }
                if (offlineDays.isEmpty()) {
                    offering = false;
                } else {
                    sendDay();
                }
                break;
            case 0xF0:
                byte[] e = new byte[8];
                put(e, 0, 4, voltageMv);
                put(e, 4, 4, currentMa);
                send(0xF1, e);
                break;
            default:
                break;
        }
    }

    /** Applies a 0x32 setting; false for an index the bike does not have. */
    private boolean set(int index, int value) {
        switch (index) {
            case 1: light = value; break;
            case 2: autoOffMin = value; break;
            case 3: speedLimit = value; break;
            case 4: unit = value; break;
            case 5: assistGear = value; break;
            case 6: lock = value; break;
            case 7: backlight = value; break;
            case 8: startMode = value; break;
            case 9: cruise = value; break;
            default: return false;
        }
        return true;
    }

    /** Reports an unacknowledged fault and offers stored records. */
    private void pending() {
        if (faultCode != 0 && faultCode != ackedFault) {
            send(0x08, new byte[]{(byte) (faultCode >> 8), (byte) faultCode});
        }
        if (!offlineDays.isEmpty() && !offering) {
            offering = true;
            send(0x62, null);
        }
    }

    /** Sends the first stored day from the first unsent hour, at most 13 hours a frame. */
    private void sendDay() {
        if (offlineDays.isEmpty()) {
            return;
        }
        OfflineDay day = offlineDays.get(0);
        chunkHours = Math.min(13, day.hours.size() - sentHours);
        byte[] p = new byte[4 + 9 * chunkHours];
        put(p, 0, 4, day.date);
        for (int i = 0; i < chunkHours; i++) {
            int[] h = day.hours.get(sentHours + i);
            int o = 4 + 9 * i;
            put(p, o, 2, h[0]);
            put(p, o + 2, 2, h[1]);
            put(p, o + 4, 2, h[2]);
            p[o + 6] = (byte) h[3];
            put(p, o + 7, 2, h[4]);
        }
        send(0x64, p);
    }

    /** Writes value big-endian into n bytes at offset. */
    private static void put(byte[] b, int offset, int n, long value) {
        for (int i = 0; i < n; i++) {
            b[offset + i] = (byte) (value >> 8 * (n - 1 - i));
        }
    }

    private static long be(byte[] b, int offset, int n) {
        long v = 0;
        for (int i = 0; i < n; i++) {
            v = v << 8 | (b[offset + i] & 0xFF);
        }
        return v;
    }
}
