/*
 * Queries an NTP server over UDP port 123. It sends a 48-byte request stamped with the local
 * wall-clock time and reads back the originate, receive and transmit timestamps. From them it
 * estimates the server's time at the moment the reply arrived. That estimate is stored together
 * with the elapsedRealtime of that moment, so the current server time is serverTime plus the
 * elapsed time since lastSyncRealtime. Both fields stay 0 until the first successful requestTime.
 */
package com.calderio.util;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpClient {

    // Server time in milliseconds, estimated at lastSyncRealtime
    private long serverTime;
    private long lastSyncRealtime;

    private long readUInt32(byte[] buffer, int i) {
        long result = 0;
        for (int j = 0; j < 4; j++) {
            int v = buffer[i + j];
            // Turns the signed byte into its unsigned value. For example, 0xFF is read as -1, has
            // the high bit set, and becomes 128 + 127 = 255.
            if ((v & 0x80) == 0x80) v = 128 + (v & 0x7f);
            result += (long) v << (8 * (3 - j));
        }
        return result;
    }

    private long readTimestamp(byte[] buffer, int i) {
        long seconds = readUInt32(buffer, i);
        long fraction = readUInt32(buffer, i + 4);
        // 2208988800 is the number of seconds from the NTP epoch in 1900 to the Unix epoch in
        // 1970. The fraction counts units of 1/2^32 second, so 0x80000000 becomes 500 ms.
        return (seconds - 2208988800L) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private void writeTimestamp(byte[] buffer, int i, long timestamp) {
        long seconds = timestamp / 1000;
        long milliseconds = timestamp - seconds * 1000;
        seconds += 2208988800L;

        for (int j = 0; j < 4; j++) {
            buffer[i + j] = (byte) (seconds >> 8 * (3 - j));
        }
        i += 4;

        for (int j = 0; j < 4; j++) {
            buffer[i + j] = (byte) ((milliseconds * 0x100000000L / 1000) >> 8 * (3 - j));
        }

        // Replaces the lowest fraction byte with a random value. This changes the timestamp by
        // under 60 nanoseconds, far below millisecond resolution.
        buffer[i + 3] = (byte) (Math.random() * 255.0);
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getLastSyncRealtime() {
        return lastSyncRealtime;
    }

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {

            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);

            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            buffer[0] = 0x1B;

            long requestTicks = System.currentTimeMillis();
            long requestTicksRealtime = SystemClock.elapsedRealtime();
            // Byte offset 40 is the transmit field. The server returns this value in the originate
            // field at offset 24, which is read back below.
            writeTimestamp(buffer, 40, requestTicks);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTicksRealtime = SystemClock.elapsedRealtime();
            // The arrival time is derived from the monotonic elapsed clock rather than a second
            // wall-clock read, so a clock change during the round trip does not skew it.
            long responseTicks = requestTicks + (responseTicksRealtime - requestTicksRealtime);
            long originTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);

            // The server time is the arrival time plus the averaged offset. For example, with
            // origin 1000, receive 1100, transmit 1101 and arrival 1020, the offset is (100 + 81)
            // / 2 = 90, so serverTime is 1110.
            serverTime = responseTicks + ((receiveTime - originTime) + (transmitTime - responseTicks)) / 2;
            lastSyncRealtime = responseTicksRealtime;
            return true;
        } catch (Exception e) {
            // Any failure, including a timeout or unknown host, leaves the previous server time and
            // sync time unchanged.
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
