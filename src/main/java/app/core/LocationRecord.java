package app.core;

/**
 * One branch or ATM of the locate-us list (DataLoader reads them from the bank's reply): the lines
 * that ListAdapter3 shows, the place's coordinates for AppHelper's directions, and value, its
 * distance in kilometres from the user's last known location.
 */
public final class LocationRecord {
    public String name;
    public String secondLine;
    public String thirdLine;
    public String fourthLine;
    public String phone;
    public double latitude;
    public double longitude;
    public double value;
}
