package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * Loads a list from a server reply, by kind. Kind 24 gives the locate-us places (PreLoginLocationDetails):
 * the records that LocationFinder counted in the reply, as LocationRecords, each with its distance from
 * the user's last fix, nearest first.
 */
public final class DataLoader {
    public final int kind;

    public DataLoader(int kind) {
        this.kind = kind;
    }

    /**
     * The places of the reply that offer service (their services field names it; an empty service
     * keeps every place). A reply that is not JSON gives an empty list.
     */
    public ArrayList resolve(String reply, String service) {
        String[] keys = ResourceKeys.locationFieldKeys;
        ArrayList places = new ArrayList();
        for (Object item : new ResponseParser(null, reply).getItems(ResourceKeys.serviceCodes[0])) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map fields = (Map) item;
            String services = StringUtils.toTrimmedString(fields.get(keys[7]));
            if (!ParseUtils.nullToEmpty(service).isEmpty() && !services.contains(service)) {
                continue;
            }
            LocationRecord place = new LocationRecord();
            place.name = StringUtils.toTrimmedString(fields.get(keys[0]));
            place.secondLine = StringUtils.toTrimmedString(fields.get(keys[1]));
            place.thirdLine = StringUtils.toTrimmedString(fields.get(keys[2]));
            place.fourthLine = StringUtils.toTrimmedString(fields.get(keys[3]));
            place.phone = StringUtils.toTrimmedString(fields.get(keys[4]));
            place.latitude = toDouble(fields.get(keys[5]));
            place.longitude = toDouble(fields.get(keys[6]));
            place.value = distanceKm(LocationFinder.latitude, LocationFinder.longitude, place.latitude, place.longitude);
            places.add(place);
        }
        Collections.sort(places, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Double.compare(((LocationRecord) a).value, ((LocationRecord) b).value);
            }
        });
        return places;
    }

    private static double toDouble(Object value) {
        try {
            return Double.parseDouble(StringUtils.toTrimmedString(value));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Great-circle distance in kilometres (haversine, earth radius 6371 km). */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
