/*
 * Receives UDP datagrams on port 8904 in a blocking loop and hands each one, decoded as trimmed
 * UTF-8 text, to one registered consumer; the static send method broadcasts text to port 8903 on a
 * new thread. The class is a Runnable so the listen loop can run on an executor, and a Wi-Fi
 * multicast lock created from a WifiManager is held for as long as the loop runs. addObserver must
 * be called before the loop starts, otherwise each message fails inside the loop and is only
 * logged.
 */
package com.example.lib_common.utils;

import android.net.wifi.WifiManager;
import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UdpHelper implements Runnable{

	//UDP通信接收用的Socket
	DatagramSocket mDatagramSocket;
	//UDP组播锁，允许或禁用用于处理多播数据包的WiFi
	private static WifiManager.MulticastLock lock;

	InetAddress mInetAddress;

	/**
	 * Read only between packets; receive blocks, so setting this stops the loop only after the
	 * next datagram arrives.
	 */
	public Boolean IsThreadDisable=false;
	private String tag="UDPListener";

	public UdpHelper() {

	}

    public UdpHelper(WifiManager wifiManager) {
		lock = wifiManager.createMulticastLock("UDPwifi");

	}

	private Consumer<String> consumer;

	/**
	 * Holds a single consumer; a later call replaces the earlier one.
	 */
	public void addObserver(Consumer<String> consumer){
		this.consumer = consumer;
	}

	public  void StartListen() {
		// Kept in a local so the release at the end targets the same lock that was acquired, even
		// if the static field is replaced meanwhile.
		WifiManager.MulticastLock heldLock = lock;
		if (heldLock != null) heldLock.acquire();
		try {
			// 创建一个UDP数据包Socket用于接收服务
			mDatagramSocket = new DatagramSocket(8904);
			mDatagramSocket.setBroadcast(true);

			try {
				while (!IsThreadDisable) {
					// A fresh 64512-byte buffer for each packet, so a message passed to the
					// consumer is never overwritten by the next receive.
					byte[] buffer = new byte[64512];
					//创建接受的数据报
					DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
					 //接收到一条信息
					mDatagramSocket.receive(datagramPacket);
					// getData returns the whole buffer, not just getLength bytes; trim strips the
					// trailing NUL characters that pad the unused part.
					String strMsg=new String(datagramPacket.getData(), "UTF-8").trim();
					Log.d(tag,datagramPacket.getAddress().getHostAddress());

					try {
						//将信息交给观察者
						consumer.accept(strMsg);
					} catch (Exception ex) {
						// A failing consumer, including a null one, only loses that one message;
						// the loop keeps listening.
						Log.e(tag, "observer failed to handle message", ex);
						continue;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				if(mDatagramSocket!=null)mDatagramSocket.close();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on every path, since all exceptions above are caught.
		if (heldLock != null) heldLock.release();

	}

	/**
	 * Each call opens its own socket on its own thread; the text is encoded with the platform
	 * default charset and sent to the limited broadcast address.
	 */
	public static void send(String message){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (DatagramSocket ds = new DatagramSocket()) {
					InetAddress serverAddress =InetAddress.getByName("255.255.255.255");
					byte data[]=message.getBytes();
					//创建一个数据包对象，数据保存在data数组中的
					DatagramPacket pa=new DatagramPacket(data,data.length,serverAddress,8903);
					// 发送数据报（数据包）
					ds.send(pa);
					ds.close(); //关闭数据包套接字
					Log.i("UdpHelper", "udp发送完毕="+message);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}).start();

	}
	@Override
	public void run() {
		StartListen();

	}
}
