package com.example.lib_common.wifi;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to a device over an already connected socket and reports to the handler:
 * what 1 connecting, 2 connected (streams ready), 3 data sent, 4 send failed, 6 reply received
 * (obj: the reply as text). Replies are read until the socket closes.
 */
public class ConnectThread extends Thread {

    public static final int DEVICE_CONNECTING = 1;
    public static final int DEVICE_CONNECTED = 2;
    public static final int SEND_MSG_SUCCSEE = 3;
    public static final int SEND_MSG_ERROR = 4;
    public static final int GET_MSG = 6;

    private final Socket socket;
    private final Handler handler;
    private volatile OutputStream outputStream;

    public ConnectThread(Socket socket, Handler handler) {
        setName("ConnectThread");
        this.socket = socket;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (socket == null) return;
        handler.sendEmptyMessage(DEVICE_CONNECTING);
        try {
            InputStream inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            handler.sendEmptyMessage(DEVICE_CONNECTED);
            byte[] buffer = new byte[1024];
            int bytes;
            while ((bytes = inputStream.read(buffer)) != -1) {
                if (bytes > 0) {
                    Message message = handler.obtainMessage(GET_MSG,
                            new String(buffer, 0, bytes, StandardCharsets.UTF_8));
                    handler.sendMessage(message);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends text (UTF-8). Call off the main thread.
     */
    public void sendData(String data) {
        sendData(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends raw bytes. Call off the main thread.
     */
    public void sendData(byte[] data) {
        OutputStream out = outputStream;
        if (out == null) {
            handler.sendEmptyMessage(SEND_MSG_ERROR);
            return;
        }
        try {
            out.write(data);
            out.flush();
            handler.sendEmptyMessage(SEND_MSG_SUCCSEE);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(SEND_MSG_ERROR);
        }
    }

    /**
     * Closes the socket, which also ends the reading loop.
     */
    public void closes() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
