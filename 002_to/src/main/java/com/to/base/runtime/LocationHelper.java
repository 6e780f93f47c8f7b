/*
 * Keeps the last location given to the public listener, plus the first geocoded address found for
 * it. Until a location arrives, the getters return 0 or an empty string. Callers register the
 * listener with a location source; this class does not.
 */
package com.to.base.runtime;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.to.base.ActivityStackManager;

import java.util.List;
import java.util.Locale;

public class LocationHelper {

    private static class SingletonHolder {
        private static final LocationHelper instance = new LocationHelper();
    }

    public static LocationHelper getInstance() {
        return SingletonHolder.instance;
    }

    private Location lastLocation;
    private Address address;

    private LocationHelper() {
    }


    public LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
            // getFromLocation does a blocking lookup on whichever thread delivers the update.
            updateAddress(lastLocation);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * An exception, a null location or an empty result keeps the previous address, so address can
     * belong to an earlier fix than lastLocation.
     */
    private void updateAddress(Location location) {
        List<Address> addressList = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(ActivityStackManager.getApplication(), Locale.getDefault());
                addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (addressList != null && !addressList.isEmpty()) {
            address = addressList.get(0);
        }
    }

    /**
     * Returns 0 when there is no fix yet. The same value is also a real coordinate, so it cannot
     * tell the two cases apart.
     */
    public Double getLatitude() {
        return lastLocation != null ? lastLocation.getLatitude() : 0d;
    }

    public Double getLongitude() {
        return lastLocation != null ? lastLocation.getLongitude() : 0d;
    }

    public String getAdminArea() {
        return address != null ? address.getAdminArea() : "";
    }

    public String getLocality() {
        return address != null ? address.getLocality() : "";
    }

    /**
     * getAddressLine(0) returns null when the address has no lines.
     */
    public String getAddressLine() {
        return address != null ? address.getAddressLine(0) : "";
    }

}
