/*
 * Reports whether the active network carries a VPN transport, and returns false when there is no
 * active network or no capabilities for it; the match screens end their task when it returns true.
 */
package com.velbeto.emontour;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class VpnDetection {
	
	public static boolean IsVpnConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Network _network = _connectivityManager.getActiveNetwork();
		NetworkCapabilities _capabilities = _network == null ? null : _connectivityManager.getNetworkCapabilities(_network);
		return _capabilities != null && _capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
	}
}
