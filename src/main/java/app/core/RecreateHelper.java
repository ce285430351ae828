package app.core;

public class RecreateHelper {
}
