/*
 * Gathers device and app facts for the running Android context: telephony ID, Android ID, OS
 * version, language tag, app version, installed apps as JSON, root detection, Wi-Fi MAC and SSID.
 * The methods are independent static helpers with no shared state. The one chain is getMacAddress,
 * which picks one of three MAC lookups by SDK level. getMacByInterface in turn depends on
 * getLocalInetAddress to choose the network interface.
 */
package com.to.base.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils2 {
	private static final int[] phonePrefixes = { 185, 186, 187, 188,

			189, 180, 139, 138, 137, 136, 135, 134,

			159, 158, 157, 152, 151, 150, 188, 187,

			130, 131, 132, 155, 156, 186, 185, 133, 153, 189, 180,
	};

	public static String getDeviceId(Context cx) {
		// A null context, a missing READ_PHONE_STATE grant and any exception all give an empty
		// string rather than null.
		if (cx == null)
			return "";
		try {
			int permission = ActivityCompat.checkSelfPermission(cx,
					Manifest.permission.READ_PHONE_STATE);
			if (permission != PackageManager.PERMISSION_GRANTED) {
				return "";
			}
			TelephonyManager tm = (TelephonyManager) cx
					.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*** android唯一ID */
	public static String getAndroidId(Context cx) {
		return cx != null ? Settings.Secure.getString(
				cx.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

	public static String getLanguage() {
		Locale curLocal = Locale.getDefault();
		String deviceLang = curLocal.getLanguage();
		// Only Chinese gets the country appended, so zh with country CN yields zh-CN, while
		// English stays just en.
		if ("zh".equalsIgnoreCase(deviceLang)) {
			deviceLang = deviceLang + "-" + curLocal.getCountry();
		}
		return deviceLang;
	}

	/**
	 * 获取版本名
	 */
	public static String getVersionName(Context cx) {
		try {
			PackageManager pm = cx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(cx.getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The lookup only fails if the package name is unknown to the package manager; callers
		// then get this fixed text instead of null.
		return "unknow version name";
	}

	/**
	 * 获取版本号
	 */
	public static int getVersionCode(Context cx) {
		try {
			PackageManager pm = cx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(cx.getPackageName(), 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static int toInt(String intStr) {
		int num = 0;
		try {
			// A non-numeric string such as 12a, or a null string, ends with 0, so 0 cannot be told
			// apart from a failed parse.
			num = Integer.parseInt(intStr);
		} catch (NumberFormatException e) {
		}
		return num;
	}

	public static float toFloat(String floatStr) {
		float num = 0;
		try {
			num = Float.parseFloat(floatStr);
		} catch (NumberFormatException e) {
		}
		return num;
	}

	public static String getInstalledAppsJson(Context cx) {
		PackageManager pm = cx.getPackageManager();
		List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
		try {
			JSONArray jsonArray = new JSONArray();
			for (PackageInfo info : packageInfoList) {
				JSONObject appObj = new JSONObject();
				// Builds one object per installed package, for example {mName: label, mPackage:
				// package name}, in the order the package manager returns them.
				String appName = info.applicationInfo.loadLabel(pm).toString();
				String packageName = info.packageName;
				appObj.put("mName", appName);
				appObj.put("mPackage", packageName);
				jsonArray.put(appObj);
			}
			return jsonArray.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 检查设备是否root
	 */
	public static boolean isDeviceRooted() {
		try {
			// Splits PATH on colons and lists each existing directory, reporting true as soon as
			// any entry is named exactly su. Any exception counts as not rooted.
			String path = System.getenv("PATH");
			if (!TextUtils.isEmpty(path)) {
				String[] paths = path.split(":");
				int index = 0;
				int length = paths.length;
				while (index < length) {
					String file = paths[index];
					index++;
					File suFile = new File(file);
					if (suFile.exists() && suFile.isDirectory()) {
						File[] files = suFile.listFiles();
						if (files != null) {
							for (File rootFile : files) {
								if (TextUtils.equals(rootFile.getName(), "su")) {
									return true;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	// 获取MAC
	public static String getMacAddress(Context context) {
		String macAddress;
		// Picks the lookup by SDK level: below 23 asks WifiManager, 23 reads the wlan0 address
		// file, and 24 or higher reads the hardware address of the interface found by
		// getLocalInetAddress.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			macAddress = getWifiMacAddress(context);
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				macAddress = getWlanMacFromFile();
			} else {
				macAddress = getMacByInterface();
			}
		}
		return macAddress;
	}

	@SuppressLint("HardwareIds")
	public static String getWifiMacAddress(final Context context) {
		// Returns an empty string for a null context but null when no connection info is
		// available, so callers must handle both.
		String macAddress = "";
		if (context == null) {
			return macAddress;
		}

		WifiManager wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = null;
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == wifiInfo) {
			return null;
		}

		macAddress = wifiInfo.getMacAddress();
		if (!TextUtils.isEmpty(macAddress)) {
			macAddress = macAddress.toUpperCase(Locale.ENGLISH);
		}
		return macAddress;
	}

	public static String getWlanMacFromFile() {
		String macSerial = null;
		String line = "";
		try {
			// Runs cat as a shell process and keeps only the first line, trimmed. If the file
			// yields no line, the result stays null.
			Process process = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address");
			InputStreamReader ir = new InputStreamReader(process.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			// The loop ends after the first non-null line is read, or when readLine returns null
			// at end of stream.
			for (; null != line;) {
				line = input.readLine();
				if (line != null) {
					macSerial = line.trim();
					break;
				}
			}
			input.close();
			process.destroy();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return macSerial;
	}

	public static String getMacByInterface() {
		String hex = null;
		String macSerial = null;
		try {
			// If getLocalInetAddress finds nothing, or the interface has no hardware address, the
			// resulting exception is swallowed and null is returned.
			NetworkInterface ne = NetworkInterface
					.getByInetAddress(getLocalInetAddress());
			byte[] macBytes = ne.getHardwareAddress();
			StringBuffer mac = new StringBuffer();
			for (int i = 0; i < macBytes.length; i++) {
				if (i != 0) {
					mac.append(':');
				}
				hex = Integer.toHexString(macBytes[i] & 0xFF);
				// Pads single hex digits: byte 0x0A gives a, then 0a, then 0A after upper-casing.
				// A full address looks like 0A:1B:2C:3D:4E:5F.
				mac.append(hex.length() == 1 ? 0 + hex : hex);
			}
			macSerial = mac.toString().toUpperCase();
		} catch (Exception e) {
		}
		return macSerial;
	}

	private static InetAddress getLocalInetAddress() {
		InetAddress ip = null;
		try {
			Enumeration<NetworkInterface> en_netInterface = NetworkInterface
					.getNetworkInterfaces();
			while (en_netInterface.hasMoreElements()) {
				NetworkInterface ni = en_netInterface.nextElement();
				Enumeration<InetAddress> en_ip = ni.getInetAddresses();
				while (en_ip.hasMoreElements()) {
					// Keeps the first address that is neither loopback nor contains a colon, which
					// skips IPv6. A rejected address is reset to null so the outer loop only stops
					// on a match.
					ip = en_ip.nextElement();
					if (ip.isLoopbackAddress()
							|| ip.getHostAddress().indexOf(":") != -1)
						ip = null;
					else
						break;
				}
				if (ip != null) {
					break;
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return ip;
	}

	public static String getWifiSsid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			// The SSID is returned exactly as WifiInfo reports it, with no trimming or unquoting.
			return wifiInfo.getSSID();
		}
		return null;
	}

}
