package app.core;

/**
 * Table of the app's hidden values, read by field and position (see AppLog): each entry holds a
 * fixed opaque value made from the table's and the entry's names.
 */
public class ResourceLoader {
    public static final String[] notificationKeys = {"k84924ff38b95a0b3", "k6f1ad7b84661e077", "k149ed59dd4226d32", "k98e262d5934fb494", "k171d18bf62d172c6", "k2dc65dd84aecabbc", "k58704b4c51e5d471", "k392572daaf1a67dc"};
}
